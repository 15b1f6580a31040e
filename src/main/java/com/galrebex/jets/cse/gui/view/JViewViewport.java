package com.galrebex.jets.cse.gui.view;

import javax.swing.JViewport;

/**
 * Viewport of JViewScrollPane, holding the JViewPanel.
 */
public class JViewViewport extends JViewport {

	private static final long	serialVersionUID	= 1L;

}
