/*
 * Scroll pane that shows a JPsPanel through a JPsViewport. JPsPanel casts its parent to
 * JPsViewport when it resizes, so the panel is placed as this viewport's view.
 */
package com.galrebex.jets.cse.gui.ps;

import java.awt.Color;

import javax.swing.JScrollPane;

public class JPsScrollPane extends JScrollPane {
	
	private static final long serialVersionUID = 1L;

	private JPsPanel jPsPanel = null;
	private JPsViewport jPsViewport = null;

	public JPsScrollPane() {
		super();
		
	    jPsViewport = new JPsViewport();
	    setViewport(jPsViewport);
		jPsPanel = new JPsPanel();
	    jPsPanel.setBackground(Color.WHITE);
	    jPsViewport.setView(jPsPanel);
	}
	
	public JPsPanel getJPsPanel() {
		return jPsPanel;
	}
	
	public JPsViewport getJPsViewport() {
		return jPsViewport;
	}
	
}
