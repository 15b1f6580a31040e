package com.galrebex.jets.cse.gui.common;

import java.text.SimpleDateFormat;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a Date cell as day/month/year and 24-hour time, like the title.
 */
public class DateRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	protected void setValue(Object value) {
		setText(value == null ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm").format(value));
	}
}
