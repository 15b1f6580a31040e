/*
 * Combo box of product items that lists only the items of the selected item's price section, drawn
 * in a bold Dialog font that is 12 points in web mode and 20 otherwise. Selecting an item from a
 * different section rebuilds the list from JetsComm's product item list, then selects the item.
 */
package com.galrebex.jets.cse.gui.common;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JComboBox;

public class JProductItemComboBox extends JComboBox {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Section the current items were filtered by. It is null until the first non-null selection.
	 */
	private String cdPriceSection = null;
	private Font baseFont = null;
	
	public JProductItemComboBox() {
		initialize();
	}
	
	public JProductItemComboBox(Object[] values) {
		super(values);
		initialize();
	}
	
	private void initialize() {
		if (Parameter.getIsWWW()) {
			baseFont = new Font("Dialog", Font.BOLD, 12);
		} else {
			baseFont = new Font("Dialog", Font.BOLD, 20);
		}
		setFont(baseFont);
	}
	
	public void setSelectedItem(Object value) {
		// Values must be ProductItemInfo or the cast throws. A null value is ignored and the
		// current selection stays.
		ProductItemInfo productItemInfoSelected = (ProductItemInfo) value;
		if (productItemInfoSelected == null) {
			return;
		}
		// For example, with section A's items shown, selecting an item of section B clears the box
		// and refills it with every B item from JetsComm before selecting it. Selecting within A
		// keeps the list as it is.
		if ( (cdPriceSection == null) || !cdPriceSection.equals(productItemInfoSelected.getCdPriceSection())) {
			cdPriceSection = productItemInfoSelected.getCdPriceSection();
			JetsComm jetsComm = JetsComm.getInstance();
			ArrayList<ProductItemInfo> productItemInfoList = jetsComm.getProductItemInfoList();
			removeAllItems();
			for (ProductItemInfo productItemInfo : productItemInfoList) {
				if (productItemInfoSelected.getCdPriceSection().equals(productItemInfo.getCdPriceSection())) {
					addItem(productItemInfo);
				}
			}
		}
		super.setSelectedItem(productItemInfoSelected);
	}
	
}
