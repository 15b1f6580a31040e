/*
 * Paints one view-angle image unscaled at the panel's top-left corner.
 */
package com.galrebex.jets.cse.gui.section;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * 視点イメージを描画するパネル
 */
public class ViewAnglePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private BufferedImage viewAngleImage = null;

	public ViewAnglePanel(BufferedImage viewAngleImage) {
		this.viewAngleImage = viewAngleImage;
	}

	@Override
	public void paintComponent(Graphics g) {
		// Clearing the background first means a smaller image leaves no old pixels.
		super.paintComponent(g);
		g.drawImage(viewAngleImage, 0, 0, this);
	}
}
