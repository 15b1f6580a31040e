package com.galrebex.jets.cse.gui.common;

import com.galrebex.jets.cse.gui.seatselection.JSeatSelectionTableModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Shows a column as buttons. A click removes its row through the seat selection model, which asks
 * first and releases the seat.
 */
public class JButtonColumn extends AbstractCellEditor implements TableCellRenderer, TableCellEditor, ActionListener {

	private static final long serialVersionUID = 1L;

	private JTable jTable = null;
	private JButton jRenderButton = new JButton();
	private JButton jEditButton = new JButton();
	private int row = -1;

	/**
	 * Installs itself as renderer and editor of the column.
	 */
	public JButtonColumn(JTable jTable, int column) {
		this.jTable = jTable;
		jEditButton.addActionListener(this);
		TableColumn tableColumn = jTable.getColumnModel().getColumn(column);
		tableColumn.setCellRenderer(this);
		tableColumn.setCellEditor(this);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		jRenderButton.setFont(table.getFont());
		jRenderButton.setText(value == null ? "" : value.toString());
		return jRenderButton;
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.row = row;
		jEditButton.setFont(table.getFont());
		jEditButton.setText(value == null ? "" : value.toString());
		return jEditButton;
	}

	public Object getCellEditorValue() {
		return jEditButton.getText();
	}

	/**
	 * Editing ends before the row goes, so the table does not edit a removed row.
	 */
	public void actionPerformed(ActionEvent e) {
		fireEditingStopped();
		((JSeatSelectionTableModel) jTable.getModel()).removeRow(row);
	}
}
