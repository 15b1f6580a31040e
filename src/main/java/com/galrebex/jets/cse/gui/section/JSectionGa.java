/*
 * Wraps one section's data for drawing and mouse hit testing on the seat map. Its position comes
 * from the section's minimum and maximum grid coordinates, scaled by the shared margin and seat
 * step constants into a pixel rectangle. paint draws a translucent rectangle with a label tab
 * above it. When a price section is set, it also draws an inset box with the price code centred in
 * it. Selectability compares the price section of the current product package basket item, read
 * from the JetsComm singleton, with this section's price section. It decides both the gray fill
 * and whether hit reports clicks; the static fonts are created on the first paint and shared by
 * every instance.
 */
package com.galrebex.jets.cse.gui.section;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.Constant;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.common.SectionGaInfo;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

/**
 * セクションGA情報をグラフィックとして制御するコンポーネントのデータ構造
 */
public class JSectionGa {

	/**
	 * These fonts and metrics are measured against the Graphics2D of the first paint call and
	 * reused afterwards without being measured again.
	 */
	private static Font verdanaBig = null;
	private static FontMetrics verdanaBigMetrics = null;
	private static Font verdanaBig2 = null;
	private static FontMetrics verdanaBigMetrics2 = null;
	
	private SectionGaInfo sectionGaInfo = null;

	/**
	 * コンストラクタ
	 * @param sectionGaInfo
	 */
	public JSectionGa(SectionGaInfo sectionGaInfo) {
		super();
		this.sectionGaInfo = sectionGaInfo;
	}
	
	/**
	 * セクショングラフィックが占める境界を取得
	 * @return Rectangle
	 */
	public Rectangle getBoundingBox() {
        // Each grid value is multiplied by its seat step and offset by its margin, and size is the
        // max-min span times the step, truncated to int; for a step of 10 and a margin of 20, minX
        // 2 and maxX 5 give x 40 and width 30.
        return new Rectangle(
        	(int)(Constant.MARGIN_LEFT + sectionGaInfo.getCdMinX().doubleValue() * Constant.SEAT_STEP_X),
        	(int)(Constant.MARGIN_TOP + sectionGaInfo.getCdMinY().doubleValue() * Constant.SEAT_STEP_Y), 
        	(int)((sectionGaInfo.getCdMaxX().doubleValue() - sectionGaInfo.getCdMinX().doubleValue()) * Constant.SEAT_STEP_X), 
        	(int)((sectionGaInfo.getCdMaxY().doubleValue() - sectionGaInfo.getCdMinY().doubleValue()) * Constant.SEAT_STEP_Y) 
        );
	}

	/**
	 * グラフィックを描画
	 * ・セクショングラフィックを色付き矩形で表し、グラフィック内に価格セクションを一回り小さい矩形で重ねて表す。
	 * ・座席購入のウィザードが起因する場合、セクションGAの選択が可能であるかを価格セクションの比較を行って判断。
	 *   選択できない場合はセクションGAの位置に灰色矩形を塗りつぶして表す。
	 * @param g2 graphics2Dオブジェクト
	 */
	public void paint(Graphics2D g2) {
		Rectangle r = getBoundingBox();
        
        if(r == null)
        	return;
        
        if(verdanaBig == null) {
	        verdanaBig = new Font("Verdana", Font.BOLD | Font.ITALIC, 11);
	        verdanaBigMetrics = g2.getFontMetrics(verdanaBig);
        }
        
        if(verdanaBig2 == null) {
	        verdanaBig2 = new Font("Verdana", Font.BOLD, 32);
	        verdanaBigMetrics2 = g2.getFontMetrics(verdanaBig2);
        }
        
        g2.setFont(verdanaBig);
        // The two spaces on each side make the tab wider than the text itself.
        String cdSection = "  " + sectionGaInfo.getCdSection() + " - " + sectionGaInfo.getNmSection() + "  ";
        
        Rectangle2D r2d = verdanaBigMetrics.getStringBounds(cdSection, g2);
        
        // Caps the tab at the section's width so it does not extend past the rectangle's right
        // edge; the string itself is still drawn at full length.
        if(r2d.getWidth() > r.width) {
        	r2d.setRect(r2d.getMinX(), r2d.getMinY(), r.width, r2d.getHeight());
        }
        
        Integer cdColor = sectionGaInfo.getCdSectionColor();
        
        // Gray overrides any colour code when the section can't be chosen, and yellow is used when
        // no colour code is set.
        if(!isSelectable())
        	g2.setColor(Color.gray);
        else if(cdColor == null)
        	g2.setColor(Color.yellow);
        else
        	g2.setColor(new Color(cdColor.intValue()));
        // Both fills below are drawn at 30% opacity over what is already painted.
        AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f);
        Composite oldComposite = g2.getComposite();
        g2.setComposite(ac);
        g2.fillRect(r.x, r.y, r.width, r.height);
        // The tab sits directly above the rectangle's top-left corner, with the label's
        // string-bounds height.
        g2.fillRect(r.x, (r.y - (int)r2d.getHeight()), (int)r2d.getWidth(), (int)r2d.getHeight());
        
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(oldStroke);
        g2.setStroke(new BasicStroke(2));
        // Restoring the composite before the outline keeps the lines and label text fully opaque.
        g2.setComposite(oldComposite);
        g2.setColor(Color.black);
        // These six lines trace the tab and the section as one outline and leave out the part of
        // the rectangle's top edge that lies under the tab.
        g2.drawLine(r.x, r.y - (int)r2d.getHeight(), r.x + (int)r2d.getWidth(), r.y - (int)r2d.getHeight());
        g2.drawLine(r.x + (int)r2d.getWidth(), r.y - (int)r2d.getHeight(), r.x + (int)r2d.getWidth(), r.y);
        g2.drawLine(r.x + (int)r2d.getWidth(), r.y, r.x + r.width, r.y);
        g2.drawLine(r.x + r.width, r.y , r.x + r.width, r.y + r.height);
        g2.drawLine(r.x + r.width, r.y + r.height, r.x, r.y + r.height);
        g2.drawLine(r.x, r.y  + r.height, r.x, r.y - (int)r2d.getHeight());
        
        // The baseline is placed one ascent below the tab's top, so the text fills the tab.
        g2.drawString(cdSection, r.x, r.y-(int)r2d.getHeight()+verdanaBigMetrics.getAscent());
        
        // A section with no price section has no inner price box.
        if(sectionGaInfo.getCdPriceSection() == null) {
        	g2.setStroke(oldStroke);
        	return;
        }
        
        // Shrinks by 8 pixels on each side: a 100x60 box becomes 84x44 at x+8, y+8.
        r.grow(-8, -8);
        
        // The colour code is unboxed directly, so a section with a price section code also needs a
        // price section colour.
        g2.setColor(new Color(sectionGaInfo.getCdPriceSectionColor().intValue()));
        g2.fillRect(r.x, r.y, r.width, r.height);
        
        g2.setColor(Color.black);
        g2.drawRect(r.x, r.y, r.width, r.height);

        // Bounds are relative to the baseline origin, so subtracting their centre from the box
        // centre puts the text's visual centre in the middle; the centre y is negative, which
        // moves the baseline below the box centre.
        r2d = verdanaBigMetrics2.getStringBounds(sectionGaInfo.getCdPriceSection(), g2);
        
        g2.setFont(verdanaBig2);
        g2.drawString(sectionGaInfo.getCdPriceSection(), 
        		(int)(r.getCenterX() - r2d.getCenterX()), 
        		(int)(r.getCenterY() - r2d.getCenterY())
        );
        // Only the stroke is restored; the colour and font set here stay on g2.
        g2.setStroke(oldStroke);
	}

	/**
	 * マウス位置でのHit判定
	 * @param x
	 * @param y
	 * @return boolean
	 */
	public boolean hit(int x, int y) {
		// A section that can't be chosen never reports a hit, whatever the coordinates.
		if(isSelectable()) {
			Rectangle bb = getBoundingBox();
			
			if(bb != null)
				return bb.contains(x, y);
		}
		
		return false;
	}
	
	/**
	 * 選択可否の判定
	 * @return Boolean 選択可の場合はtrue
	 */
	private Boolean isSelectable() {
		
		// Starts as true, so the restriction applies only while a product package basket item
		// exists and this section has a price section; in that case the two price section codes
		// must be equal.
		Boolean isSelectable = true;
		JetsComm jetsComm = JetsComm.getInstance();
		BasketItemInfo basketItemInfo = jetsComm.getProductPkgBasketItemInfo();
		
		if((basketItemInfo != null) && ( sectionGaInfo.getCdPriceSection() != null)) {
			ProductItemInfo productItemInfo = jetsComm.getProductItemInfo(basketItemInfo.getIdProductItem());
			
			if(!productItemInfo.getCdPriceSection().equals(sectionGaInfo.getCdPriceSection()))
				isSelectable = false;
		}
		
		return isSelectable;
	}

	/**
	 * セクションGA情報を取得
	 * @return SectionGaInfo セクションGA情報
	 */
	public SectionGaInfo getSectionGaInfo() {
		return sectionGaInfo;
	}
}
