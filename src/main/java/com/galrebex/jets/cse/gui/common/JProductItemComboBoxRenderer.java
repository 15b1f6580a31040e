package com.galrebex.jets.cse.gui.common;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Shows the row's product item in a JProductItemComboBox, as the editor does.
 */
public class JProductItemComboBoxRenderer extends JProductItemComboBox implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		setSelectedItem(value);
		return this;
	}
}
