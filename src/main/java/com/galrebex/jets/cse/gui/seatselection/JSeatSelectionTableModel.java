/*
 * Backs a four-column Swing table of seat selections with a list of SeatSelectionInfo rows and a
 * list of ProductItemInfo, both taken from the JetsComm singleton in initialize or refreshList.
 * Both fields start null, so initialize must run before the table asks for rows or values. Each
 * row shows the section name (or its code when no SectionInfo is found), the row and optionally
 * the seat, then the chosen product item, that item's price and a remove label. Choosing an item
 * that needs a card code first opens a validation dialog. Removing rows asks for confirmation and
 * hands each removed seat id to the main panel's view panel.
 */
package com.galrebex.jets.cse.gui.seatselection;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.common.SeatSelectionInfo;
import com.galrebex.jets.common.SectionInfo;
import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.gui.card.JCardCodeRequestDialog;
import com.galrebex.jets.cse.gui.view.JViewPanel;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class JSeatSelectionTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;
	/**
	 * Column indexes, in the same order as columnNames and the switch cases in getColumnClass,
	 * getValueAt and setValueAt; reordering one without the others mislabels cells.
	 */
	public static final int CDSECTIONROWSEAT_INDEX = 0;
	public static final int IDPRODUCTITEM_INDEX = 1;
	public static final int AMPRICE_INDEX = 2;
	public static final int DELETE_INDEX = 3;
	protected JMainPanel jMainPanel = null;
	/**
	 * Header texts are read from Parameter once, when the class loads, so they stay fixed for the
	 * session.
	 */
	protected static final String[] columnNames =
	new String[] {
		Parameter.getString("jsstmSRS"),
		Parameter.getString("jsstmItm"),
		Parameter.getString("jsstmPrc"),
		Parameter.getString("jsstmRem")
	};
	/**
	 * Null until initialize or refreshList runs; every row index the table passes in is an index
	 * into this list.
	 */
	protected ArrayList<SeatSelectionInfo> seatSelectionInfoList;
	protected ArrayList<ProductItemInfo> productItemInfoList;
	/**
	 * Product item ids whose card code passed validation in setValueAt; ids are only ever added,
	 * never removed, so the same id can appear more than once.
	 */
	protected ArrayList<Integer> validIdProductItemCardList = new ArrayList<Integer>();

	public JSeatSelectionTableModel(JMainPanel jMainPanel) {
		this.jMainPanel = jMainPanel;
	}

	/* (Non Javadoc)
	 * 生成
	 */
	public void initialize() {
		JetsComm jetsComm = JetsComm.getInstance();
		this.seatSelectionInfoList = jetsComm.getSeatSelectionInfoList();
		this.productItemInfoList = jetsComm.getProductItemInfoList();
	}

	/* (Non Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(final int column) {
		return columnNames[column];
	}

	/* (Non Javadoc)
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(final int row, final int column) {
		if (column == IDPRODUCTITEM_INDEX || column == DELETE_INDEX) {
			return true;	//商品明細コードと削除欄は編集可能
		}
		return false;
	}

	/* (Non Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	public Class getColumnClass(final int column) {
		/* カラムに応じた型を設定 */
		switch (column) {
		case CDSECTIONROWSEAT_INDEX :
			return String.class;
		case IDPRODUCTITEM_INDEX :
			return ProductItemInfo.class;
		case AMPRICE_INDEX :
			return BigDecimal.class;
		case DELETE_INDEX :
			return String.class;
		}
		return Object.class;
	}

	/* (Non Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(final int row, final int column) {

		// The row must be within the list; an out-of-range index throws IndexOutOfBoundsException.
		SeatSelectionInfo seatSelectionInfo = this.seatSelectionInfoList.get(row);
		switch (column) {
		case CDSECTIONROWSEAT_INDEX :
			JetsComm jetsComm = JetsComm.getInstance();
			// Example: section code A with no SectionInfo and row 3 gives "A/3"; with seat numbers
			// shown and seat 12 it gives "A/3/12".
			SectionInfo sectionInfo = jetsComm.getSectionInfo(seatSelectionInfo.getCdSection());
			String text;
			if (sectionInfo == null) {
				text = seatSelectionInfo.getCdSection() + "/" + seatSelectionInfo.getCdRow();
			} else {
				text = sectionInfo.getNmSection() + "/" + seatSelectionInfo.getCdRow();
			}
			if (Parameter.getShowSeatNumber()) {
				text = text + "/" + seatSelectionInfo.getCdSeat();
			}
			return text;
		case IDPRODUCTITEM_INDEX :
			// This looks in the list JetsComm holds now, while the price column uses the field
			// list; an id that matches no item leaves the cell empty.
			if (seatSelectionInfo.getIdProductItem() != null) {
				jetsComm = JetsComm.getInstance();
                ArrayList<ProductItemInfo> productItemInfoList = jetsComm.getProductItemInfoList();
				for (ProductItemInfo productItemInfo : productItemInfoList) {
					if (productItemInfo.getIdProductItem().equals(seatSelectionInfo.getIdProductItem())) {
						return productItemInfo;
					}
				}
			}
			return null;
		case AMPRICE_INDEX :
			// An unset product item matches nothing, because equals with null is false, so its
			// price cell is empty. Prices come from the list read in initialize or refreshList.
			for (ProductItemInfo productItemInfo : this.productItemInfoList) {
				if (productItemInfo.getIdProductItem().equals(seatSelectionInfo.getIdProductItem())) {
					return productItemInfo.getAmPrice();
				}
			}
			return null;
		case DELETE_INDEX :
			return Parameter.getString("jsstmRem");
		}
		return null;
	}

	/* (Non Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(final Object value, final int row, final int column) {

		// Only the product item column changes the row; edits to any other column still fire an
		// update event but alter nothing.
		SeatSelectionInfo seatSelectionInfo = this.seatSelectionInfoList.get(row);
		switch (column) {
		case IDPRODUCTITEM_INDEX:
			// The editor must pass a ProductItemInfo; any other type fails this cast with
			// ClassCastException.
			ProductItemInfo productItemInfo = (ProductItemInfo) value;
			//カードコード有効性チェック
			if (productItemInfo.getIsCardRequired()) {
				Frame frame = JOptionPane.getFrameForComponent(this.jMainPanel);
				JCardCodeRequestDialog jDialog = new JCardCodeRequestDialog(frame, productItemInfo.getIdProductItem(), seatSelectionInfo.getIdSeat());
				jDialog.setLocationRelativeTo(this.jMainPanel);
				jDialog.setVisible(true);
				// A failed or cancelled card check returns here, so the row keeps its old item and
				// no update event is sent.
				if (!jDialog.getIsValidated()) {
					return;
				}
				//有効なIDProductItemをリストに入れる
				validIdProductItemCardList.add(productItemInfo.getIdProductItem());
			}
			//カードコード有効、または商品明細コードがカードコードを要求しない場合
			seatSelectionInfo.setIdProductItem(productItemInfo.getIdProductItem());
			break;
		}

		// The event covers only the edited cell, so any refresh of the price cell is left to the
		// table.
		fireTableCellUpdated(row, column);
	}

	/* (Non Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return this.seatSelectionInfoList.size();
	}

	/* (Non Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/* (Non Javadoc)
	 * 末尾に空行があるかどうか
	 */
	public boolean hasEmptyRow() {
		// An empty list has no last row, so it counts as having no empty row.
		if (this.seatSelectionInfoList.size() == 0) {
			return false;
		}
		//最終行が空行かどうか
		SeatSelectionInfo seatSelectionInfo = this.seatSelectionInfoList.get(this.seatSelectionInfoList.size() - 1);

		// A row counts as empty only when all five fields are null; setting any one of them makes
		// it a real row.
		if (seatSelectionInfo.getIdJetsTransaction()==null
		&&seatSelectionInfo.getCdSection()==null
		&&seatSelectionInfo.getCdRow()==null
		&&seatSelectionInfo.getCdSeat()==null
		&&seatSelectionInfo.getIdProductItem()==null) {
			return true;
		}
		return false;
	}

	/* (Non Javadoc)
	 * 空行を追加
	 */
	public void addEmptyRow() {
		// The new row is always appended at the end, which is where hasEmptyRow looks for it.
		this.seatSelectionInfoList.add(new SeatSelectionInfo());
		fireTableRowsInserted(this.seatSelectionInfoList.size() - 1, this.seatSelectionInfoList.size() - 1);
	}

	/* (Non Javadoc)
	 * 指定のリストの削除
	 */
	public void removeRow(final int position) {
		// Only Yes removes the row. Any other answer leaves the list unchanged.
		int r = JOptionPane.showConfirmDialog(
				null,
				Parameter.getString("txtAYS"),
				Parameter.getString("txtDelRows"),
				JOptionPane.YES_NO_OPTION
			);
		if (r == JOptionPane.YES_OPTION) {
			//リストから削除
			SeatSelectionInfo seatSelectionInfo = this.seatSelectionInfoList.remove(position);
			if (seatSelectionInfo != null) {
				JViewPanel jViewPanel = this.jMainPanel.getJViewPanel();
				jViewPanel.releaseSeat(seatSelectionInfo.getIdSeat());
			}
			fireTableRowsDeleted(position, position);
		}
	}

	/* (Non Javadoc)
	 * 全てのリストの削除
	 */
	public void removeAllRow() {
		int r = JOptionPane.showConfirmDialog(
				null,
				Parameter.getString("txtAYS"),
				Parameter.getString("txtDelARows"),
				JOptionPane.YES_NO_OPTION
			);
		if (r == JOptionPane.YES_OPTION) {
			int n = this.seatSelectionInfoList.size();
			// Removing from the end backwards keeps each remaining index valid; for n = 3 it
			// removes index 2, then 1, then 0.
			for (int i = n - 1; i >= 0; i--) {
				//リストから削除
				SeatSelectionInfo seatSelectionInfo = this.seatSelectionInfoList.remove(i);
				if (seatSelectionInfo != null) {
					JViewPanel jViewPanel = this.jMainPanel.getJViewPanel();
					jViewPanel.releaseSeat(seatSelectionInfo.getIdSeat());
				}
			}
			fireTableRowsDeleted(0, n);
		}
	}

	/**
	 * 全てのリストの削除（会場図の選択解除を伴なわず）
	 */
	public void removeAllRowNoSeatRelease() {
		// The size is read before clear, which would make it 0; no seat ids are passed to
		// releaseSeat here.
		int n = this.seatSelectionInfoList.size();
		this.seatSelectionInfoList.clear();
		this.fireTableRowsDeleted(0, n);
	}

	/* (Non Javadoc)
	 * 先頭行の購入者区分を他の全行に適用
	 */
	public void applyFirstToAll() {
		int n = this.seatSelectionInfoList.size();
		// With one row or none there is no other row to copy to.
		if (n <= 1) {
			return;
		}
		JetsComm jetsComm = JetsComm.getInstance();
		ProductItemInfo refProductItemInfo = jetsComm.getProductItemInfo(this.seatSelectionInfoList.get(0).getIdProductItem());
		// A first row with no product item has nothing to copy, and rows with none (such as the
		// empty row) are skipped.
		if (refProductItemInfo == null) {
			return;
		}
		for (int i = 1; i < n; i++) {
			ProductItemInfo productItemInfoOld = jetsComm.getProductItemInfo(this.seatSelectionInfoList.get(i).getIdProductItem());
			if (productItemInfoOld == null) {
				continue;
			}
			// Each row keeps its own price section but takes the first row's buyer type. Example:
			// the first row has buyer type B and row 2 is in price section P, so row 2 gets the
			// item for (P, B). When no such item exists, row 2 keeps its item.
			ProductItemInfo productItemInfoNew = jetsComm.getProductItemInfo(productItemInfoOld.getCdPriceSection(), refProductItemInfo.getCdBuyerType());
			if (productItemInfoNew != null) {
				this.seatSelectionInfoList.get(i).setIdProductItem(productItemInfoNew.getIdProductItem());
			}
		}
		fireTableRowsInserted(0, n);
	}

	/* (Non Javadoc)
	 * リストの再読込
	 */
	public void refreshList() {
		JetsComm jetsComm = JetsComm.getInstance();
		// Both lists are re-read, since moving on to the next package basket item replaces them.
		this.seatSelectionInfoList = jetsComm.getSeatSelectionInfoList();
		this.productItemInfoList = jetsComm.getProductItemInfoList();
		fireTableRowsInserted(0, this.seatSelectionInfoList.size());

		// Example: 3 rows with a package basket item of quantity 4 gives the stInfo text followed
		// by ": 3 / 4". Without a package item it ends ": 3".
		String text = Parameter.getString("stInfo")+": " + this.seatSelectionInfoList.size();
		BasketItemInfo basketItemInfo = jetsComm.getProductPkgBasketItemInfo();
		if (basketItemInfo != null) {
			text += " / " + basketItemInfo.getQtQty();
		}
		this.jMainPanel.setStatusBarText(text);
		this.jMainPanel.setJInfoLabelText(text);
		this.jMainPanel.refreshView();
	}
}
