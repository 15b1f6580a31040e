/*
 * Holds one text item ready to draw, built either from a TextInfo or from separate values. The
 * font family id selects a font name, and the style mask bits select bold and italic. The angle is
 * converted from degrees to radians, and the colour int becomes a Color. A text that is exactly
 * {@img=digits} becomes a link: the digits are kept as the multimedia id and paint shows "View"
 * instead of the raw text. paint rotates around the text's anchor point and restores the transform
 * afterwards.
 */
package com.galrebex.jets.cse.gui.text;

import com.galrebex.jets.common.Constant;
import com.galrebex.jets.common.TextInfo;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * テキスト情報をグラフィック描画する際のデータ構造
 */
public class JText{

	private Font font = null;
	private int x = 0;
	private int y = 0;
	private double angle = 0.0;
	private String text = null;
	private Color color = null;
	private boolean isLink = false;
	public static int VAW = 52; // width and
	public static int VAH = 15; // height

	private String idMultimediaStringValue = null;
	
	/**
	 * コンストラクタ　その1
	 * @param textInfo
	 */
	public JText(TextInfo textInfo) {

		String fontName;
		// Unboxes the family id, and any value outside 1 to 6 falls back to Arial.
		switch(textInfo.getIdFontFamily()) {
			case 1:
				fontName = "Arial";
				break;
			case 2:
				fontName = "SansSerif";
				break;
			case 3:
				fontName = "Times New Roman";
				break;
			case 4:
				fontName = "Verdana";
				break;
			case 5:
				fontName = "Tahoma";
				break;
			case 6:
				fontName = "Lucida Grande";
				break;
			default:
				fontName = "Arial";	
		}
		
		// getMultimedia needs at least one digit, so it returns a non-empty id or null, and null
		// keeps the item a plain text.
		idMultimediaStringValue = getMultimedia(textInfo.getNmVenueSchemaText());
		if(!isNullOrEmpty(idMultimediaStringValue))
			isLink = true;
		else
			idMultimediaStringValue = null;
		
		int fontStyle = Font.PLAIN;
		// Bit 1 adds bold and bit 2 adds italic, so a mask of 3 gives bold italic.
		if((textInfo.getIdFontStyleMask().intValue() & 1) == 1)
			fontStyle |= Font.BOLD;
		if((textInfo.getIdFontStyleMask().intValue() & 2) == 2)
			fontStyle |= Font.ITALIC;
		
	    // Uses the same grid-to-pixel mapping as the section boxes: grid value times seat step
	    // plus margin.
	    x = (int)(Constant.MARGIN_LEFT + textInfo.getCdX() * Constant.SEAT_STEP_X);
	    y = (int)(Constant.MARGIN_TOP + textInfo.getCdY() * Constant.SEAT_STEP_Y);
	    // Degrees become radians, so 90 gives PI/2.
	    angle = Math.PI/180 * textInfo.getCdAngle();
	    font = new Font(fontName, fontStyle, textInfo.getCdSize());
	    text = textInfo.getNmVenueSchemaText();
		color = new Color(textInfo.getCdColor().intValue());
	}

	/**
	 * コンストラクタ　その2（表示ソフト管理の割引表示フォーマット等を表すTEXTの作成に使用）
	 * @param cdX
	 * @param cdY
	 * @param cdAngle
	 * @param idFontFamily
	 * @param idFontStyleMask
	 * @param cdSize
	 * @param cdColor
	 * @param nmVenueSchemaText
	 */
	public JText(
			Short cdX, 
			Short cdY, 
			Short cdAngle, 
			Integer idFontFamily, 
			Integer idFontStyleMask, 
			Integer cdSize, 
			Integer cdColor, 
			String nmVenueSchemaText) {
		
		String fontName;
		switch(idFontFamily) {
			case 1:
				fontName = "Arial";
				break;
			case 2:
				fontName = "SansSerif";
				break;
			case 3:
				fontName = "Times New Roman";
				break;
			case 4:
				fontName = "Verdana";
				break;
			case 5:
				fontName = "Tahoma";
				break;
			case 6:
				fontName = "Lucida Grande";
				break;
			default:
				fontName = "Arial";	
		}
		
		idMultimediaStringValue = getMultimedia(nmVenueSchemaText);
		if(!isNullOrEmpty(idMultimediaStringValue))
			isLink = true;
		else
			idMultimediaStringValue = null;

		int fontStyle = Font.PLAIN;
		if((idFontStyleMask.intValue() & 1) == 1 )
			fontStyle |= Font.BOLD;
		if((idFontStyleMask.intValue() & 2) == 2 )
			fontStyle |= Font.ITALIC;

	    // Unlike the TextInfo constructor, these coordinates are used directly as pixels, with no
	    // margin or step applied.
	    x = cdX.shortValue();
	    y = cdY.shortValue();
	    angle = Math.PI/180 * cdAngle.shortValue();
	    font = new Font(fontName, fontStyle, cdSize.intValue());
	    text = nmVenueSchemaText;
		color = new Color(cdColor.intValue());	    
	}

	/**
	 * グラフィックを描画
	 * @param g2 graphics2Dオブジェクト
	 */
	public void paint(Graphics2D g2){
		g2.setFont(font);

		AffineTransform at = g2.getTransform();
		// Rotating about the anchor makes the text turn around the start of its own baseline.
		g2.rotate(angle, x, y);
		g2.setColor(color);

        // For a link, only "View" is drawn: 4 pixels below the anchor when getIsWWW is true, 6
        // otherwise.
        if (isLink && Parameter.getIsWWW())
        	g2.drawString("View", x, y + 4);
        else
        	if (isLink && !Parameter.getIsWWW())
        		g2.drawString("View", x, y + 6);
        	else
        		g2.drawString(text, x, y);

		// Restoring the saved transform keeps later drawing unrotated; the font and colour set
		// here stay on g2.
		g2.setTransform(at);
	}

	/**
	 * 引数を正規表現でマッチングを行い、相互運用機能に用いるmm?id={value}のidを取り出す。
	 * @param value
	 * @return String Multimedia ID
	 */
	private static String getMultimedia(String value) {
		
		String idMultimediaString = null;
		// The whole string must be "{@img=" then 1 to 10 digits then "}", and value must not be
		// null; for "{@img=123}", start+6 skips "{@img=" and end-1 drops "}", giving "123".
		Pattern pattern  = Pattern.compile("^\\{@img\\=\\d{1,10}\\}$");
		Matcher matcher = pattern.matcher(value);
		if(matcher.matches()) {
			idMultimediaString = value.substring(matcher.start()+6, matcher.end()-1);
		}

		return idMultimediaString;
	}

	/**
	 * null or emptyである文字列の評価はtrueを返す。
	 * @param value
	 * @return Boolean
	 */
	private static Boolean isNullOrEmpty(String value) {
		return ((value == null) || (value.equals("")));
	}
	
	/**
	 * id_multimediaを返す。リンクを持たない場合はnullを返す。
	 * @return String
	 */
	public String getIdMultimediaStringValue() {
		return idMultimediaStringValue;
	}
	
	/**
	 * リンクを持っているかどうか
	 * @return boolean
	 */
	public boolean isLink(){
		
		return isLink;
	}
	
	/**
	 * X座標を返す
	 * @return int
	 */
	public int getX() {
		return x;
	}
	
	/**
	 * Y座標を返す
	 * @return int
	 */
	public int getY() {
		return y;
	}
}
