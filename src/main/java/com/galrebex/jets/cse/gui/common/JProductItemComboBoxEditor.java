/*
 * Table cell editor backed by a JProductItemComboBox. Each edit passes the cell value to the box's
 * setSelectedItem, which limits the choices to that value's price section.
 */
package com.galrebex.jets.cse.gui.common;

import javax.swing.DefaultCellEditor;

public class JProductItemComboBoxEditor extends DefaultCellEditor {
	
	private static final long serialVersionUID = 1L;
	
	public JProductItemComboBoxEditor() {
		super(new JProductItemComboBox());
	}
	
	public JProductItemComboBoxEditor(Object[] items) {
		super(new JProductItemComboBox(items));
	}
	
}
