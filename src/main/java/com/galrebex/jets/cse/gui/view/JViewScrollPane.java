/*
 * Wraps a white JViewPanel in a JViewViewport, and exposes both through getters.
 */
package com.galrebex.jets.cse.gui.view;

import com.galrebex.jets.cse.gui.JMainPanel;

import java.awt.Color;

import javax.swing.JScrollPane;

public class JViewScrollPane extends JScrollPane {

	private static final long	serialVersionUID	= 1L;

	private JViewPanel			jViewPanel				= null;
	private JViewViewport		jViewViewport			= null;

	public JViewScrollPane(JMainPanel jMainPanel) {

		jViewViewport = new JViewViewport();
		// Installed before setView so the panel lands inside the custom viewport rather than the
		// default one.
		setViewport(jViewViewport);

		jViewPanel = new JViewPanel(jMainPanel);
		jViewPanel.setBackground(Color.WHITE);
		jViewViewport.setView(jViewPanel);
	}

	public JViewPanel getJViewPanel() {
		return jViewPanel;
	}

	public JViewViewport getJViewViewport() {
		return jViewViewport;
	}
}
