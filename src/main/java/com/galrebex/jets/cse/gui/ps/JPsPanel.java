/*
 * Paints a price legend. Each price section shows its code (outside web mode) and its name, then
 * one line per buyer-type price, with a coloured swatch beside the block. The section, price and
 * buyer type lists are fetched from JetsComm once at construction and are only read while
 * painting. After painting, the panel sets its preferred size from the widest text and the total
 * height, then revalidates its JPsViewport parent so scrolling follows the content.
 */
package com.galrebex.jets.cse.gui.ps;

import com.galrebex.cms.pojo.table.BuyerTypeI18N;
import com.galrebex.cms.pojo.table.Price;
import com.galrebex.cms.pojo.table.PriceSection;
import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JPanel;

public class JPsPanel extends JPanel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Static and created on first paint, so every instance shares metrics taken from the first
	 * Graphics seen.
	 */
	private static Font verdana = null;
	private static FontMetrics verdanaMetrics = null;
	private static Font verdanaSmall = null;
	private static FontMetrics verdanaSmallMetrics = null;
	private ArrayList<PriceSection> priceSectionList = null;
	private ArrayList<BuyerTypeI18N> buyerTypeI18NList = null;
	private ArrayList<Price> priceList = null;

	public JPsPanel() {
		setFocusable(true);
		requestFocus();
		initialize();
	}
	
	private void initialize() {
		JetsComm jetsComm = JetsComm.getInstance();
		priceSectionList = jetsComm.getPriceSectionList();
		buyerTypeI18NList = jetsComm.getBuyerTypeI18NList();
		priceList = jetsComm.getPriceList();
	}
	
    /**
     * Paints directly without the usual background clear. paintComponent fills the area white
     * itself.
     */
    public void update(Graphics g){
        paint(g);
    }
    
    public void paintComponent(Graphics g) {

    	Graphics2D g2 = (Graphics2D) g;
    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	if (verdana == null) {
        	verdana = new Font("Verdana", Font.BOLD, 13);
    	}
    	if (verdanaMetrics == null) {
    		verdanaMetrics = g2.getFontMetrics(verdana);
    	}
    	if (verdanaSmall == null) {
        	verdanaSmall = new Font("Verdana", Font.PLAIN, 10);
    	}
    	if (verdanaSmallMetrics == null) {
    		verdanaSmallMetrics = g2.getFontMetrics(verdanaSmall);
    	}

    	// If any list is missing, nothing is drawn and the preferred size is left unchanged.
    	if ( (priceSectionList == null) || (buyerTypeI18NList == null) || (priceList == null) ) {
    		return;
    	}
    	g2.setColor(Color.white);
    	g2.fillRect(0,0,getSize().width,getSize().height);
        // y is the baseline of the next line. sy keeps the current section's first baseline, which
        // sets the top of the swatch.
        int y = verdanaMetrics.getHeight()+5;
        int sy = y;
        int offsetX = 40;
        int maxWidth = 0;
        for (PriceSection priceSection : priceSectionList) {
        	g2.setColor(Color.black);
            g2.setFont(verdana);
            if (!Parameter.getIsWWW()) {
	            g2.drawString(priceSection.getCdPriceSection(), offsetX, y);
	            y += verdanaMetrics.getHeight();
            }
            g2.drawString(priceSection.getNmPriceSection(), offsetX, y);
            y += verdanaMetrics.getHeight();
            Rectangle2D r2 = verdanaMetrics.getStringBounds(priceSection.getNmPriceSection(), g2);
            if (r2.getWidth() > maxWidth) {
            	maxWidth = (int)r2.getWidth();
            }
            g2.setFont(verdanaSmall);
    		for (Price price : priceList) {
    			// A price belongs to the section when both its venue schema and its section code
    			// match. Its label comes from the buyer type with the same code, and the amount
    			// shown is price plus presale.
    			if (priceSection.getIdVenueSchema().equals(price.getIdVenueSchema()) && priceSection.getCdPriceSection().equals(price.getCdPriceSection())) {
    				for (BuyerTypeI18N buyerTypeI18N : buyerTypeI18NList) {
    					if (price.getCdBuyerType().equals(buyerTypeI18N.getCdBuyerType())) {
    						BigDecimal amTotal = price.getAmPrice().add(price.getAmPresale());
        					String priceText = buyerTypeI18N.getNmBuyerType() + " " + amTotal.toString();
        		            r2 = verdanaMetrics.getStringBounds(priceText, g2);
        		            if (r2.getWidth() > maxWidth) {
        		            	maxWidth = (int)r2.getWidth();
        		            }
        					g2.drawString(priceText, offsetX, y);
        					y += verdanaSmallMetrics.getHeight();
        				}
        			}
    			}
    		}
    		// Steps back to the last baseline drawn. For example, with a bold height of 16, ascent
    		// 13 and small height 12, outside web mode: sy = 21, the name line is at 37, and two
    		// price lines sit at 53 and 65. The swatch then starts at 7 and is 58 tall, and the
    		// next section starts at 97.
    		y -= verdanaSmallMetrics.getHeight();
            g2.setColor(new Color(priceSection.getCdColor().intValue()));
            g2.fillRect(10, sy - (verdanaMetrics.getAscent()+1), 20, y - (sy - (verdanaMetrics.getAscent()+1)));
            g2.setColor(Color.black);
            g2.drawRect(10, sy - (verdanaMetrics.getAscent()+1), 20, y - (sy - (verdanaMetrics.getAscent()+1)));
            
            y += (verdanaMetrics.getHeight() * 2);
            sy = y;
        }
		// The width adds the 40-pixel text offset. The height is the baseline after the last
		// section's trailing gap.
		Dimension newSize = new Dimension(maxWidth+40, sy);
		Dimension actSize = getPreferredSize();
		if (!newSize.equals(actSize)) {
			setPreferredSize(newSize);
			// Comparing with the current preferred size keeps layout from running again on every
			// paint. The cast requires the panel's parent to be a JPsViewport.
			JPsViewport jPsViewport = (JPsViewport) getParent();
			jPsViewport.revalidate();
			jPsViewport.repaint();
		}
    }
    
}
