package com.galrebex.jets.cse.gui.ps;

import javax.swing.JViewport;

/**
 * Viewport of JPsScrollPane. JPsPanel revalidates it when its drawn size changes.
 */
public class JPsViewport extends JViewport {

	private static final long serialVersionUID = 1L;

}
