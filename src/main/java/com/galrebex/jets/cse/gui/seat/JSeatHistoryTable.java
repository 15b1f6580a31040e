/*
 * Wraps a JTable in a scroll pane to show the operation history of one seat in one performance.
 * The data comes from a JSeatHistoryTableModel built from the two ids. Any exception from the
 * model reaches the caller.
 */
package com.galrebex.jets.cse.gui.seat;

import com.galrebex.jets.cse.gui.common.DateRenderer;
import com.galrebex.jets.cse.gui.common.TextAreaRenderer;

import java.util.Date;

import javax.swing.JScrollPane;
import javax.swing.JTable;

//*************************************************************************
// Class Name	: JSeatHistoryTable
// Function		: 履歴情報を表示するテーブルビュー
// Package		: com.galrebex.jets.cse.gui.seat
//*************************************************************************
public class JSeatHistoryTable extends JScrollPane {
	private static final long serialVersionUID = 1L;
	private JTable jTable					= null;							// JTable
	private JSeatHistoryTableModel			
				   jSeatHistoryTableModel	= null;						// テーブルモデル


	// コンストラクタ
	public JSeatHistoryTable( Integer idPerformance,
			                  Integer idSeat ) throws Exception {
		// テーブルモデルを生成
		jSeatHistoryTableModel = new JSeatHistoryTableModel( idPerformance, idSeat );

		// テーブルモデルからJTableを生成
		jTable = new JTable();
		// The column indexes used below come from the model's constants, so the model must define
		// those columns.
		jTable.setModel(jSeatHistoryTableModel);
		jTable.setSurrendersFocusOnKeystroke(true);

        // The operation-name column gets a text-area renderer, and it is the widest column at 1800
        // pixels.
        jTable.getColumnModel().getColumn(JSeatHistoryTableModel.NMOPERATION_INDEX).setCellRenderer(new TextAreaRenderer());
		// With auto-resize off, the preferred widths are kept and the pane scrolls horizontally
		// instead of squeezing the columns.
		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTable.getColumnModel().getColumn(JSeatHistoryTableModel.DHOPERATION_INDEX).setPreferredWidth(120);
		jTable.getColumnModel().getColumn(JSeatHistoryTableModel.CDOPERATION_INDEX).setPreferredWidth(80);
		jTable.getColumnModel().getColumn(JSeatHistoryTableModel.NMOPERATION_INDEX).setPreferredWidth(1800);

		// 日付型のカラムデータをレンダリング
		jTable.setDefaultRenderer(Date.class, new DateRenderer());

		// テーブル行高さの設定
		jTable.setRowHeight(2,100);

 		// JTableをJScrollPaneに設定
		this.setViewportView(jTable);
	}
}
