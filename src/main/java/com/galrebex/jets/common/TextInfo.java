/*
 * Serializable description of one text item: id, X and Y position, angle, font family, font style
 * mask, size, colour and the text itself. The single constructor takes all nine values together,
 * and setters change them one at a time afterwards. Every numeric field is boxed and may be null,
 * so code that reads one as a primitive must check it first.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class TextInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer idVenueSchemaText;
	private Double cdX;
    private Double cdY;
    /**
     * The angle is stored as given, with no unit or range applied, so for example 370.0 and 10.0
     * remain different values.
     */
    private Double cdAngle;
    private Integer idFontFamily;
    /**
     * Held as a single Integer exactly as passed; this class never reads or combines its bits.
     */
    private Integer idFontStyleMask;
    private Integer cdSize;
    private Integer cdColor;
    private String nmVenueSchemaText;
    
    public TextInfo(Integer idVenueSchemaText, 
    		Double cdX, 
    		Double cdY, 
    		Double cdAngle,
    		Integer idFontFamily,
    		Integer idFontStyleMask,
    		Integer cdSize,
    		Integer cdColor,
    		String nmVenueSchemaText) {
        this.idVenueSchemaText   = idVenueSchemaText;
        this.cdX                 = cdX;
        this.cdY                 = cdY;
        this.cdAngle             = cdAngle;
        this.idFontFamily        = idFontFamily;
        this.idFontStyleMask     = idFontStyleMask;
        this.cdSize              = cdSize;
        this.cdColor             = cdColor;
        this.nmVenueSchemaText	 = nmVenueSchemaText;
    }

	public Double getCdAngle() {
		return this.cdAngle;
	}

	public void setCdAngle(Double cdAngle) {
		this.cdAngle = cdAngle;
	}

	public Integer getCdColor() {
		return this.cdColor;
	}

	public void setCdColor(Integer cdColor) {
		this.cdColor = cdColor;
	}

	public Double getCdX() {
		return this.cdX;
	}

	public void setCdX(Double cdX) {
		this.cdX = cdX;
	}

	public Double getCdY() {
		return this.cdY;
	}

	public void setCdY(Double cdY) {
		this.cdY = cdY;
	}

	public Integer getIdFontFamily() {
		return this.idFontFamily;
	}

	public void setIdFontFamily(Integer idFontFamily) {
		this.idFontFamily = idFontFamily;
	}

	public Integer getIdFontStyleMask() {
		return this.idFontStyleMask;
	}

	public void setIdFontStyleMask(Integer idFontStyleMask) {
		this.idFontStyleMask = idFontStyleMask;
	}

	public Integer getIdVenueSchemaText() {
		return this.idVenueSchemaText;
	}

	public void setIdVenueSchemaText(Integer idVenueSchemaText) {
		this.idVenueSchemaText = idVenueSchemaText;
	}

	public String getNmVenueSchemaText() {
		return this.nmVenueSchemaText;
	}

	public void setNmVenueSchemaText(String nmVenueSchemaText) {
		this.nmVenueSchemaText = nmVenueSchemaText;
	}

	public Integer getCdSize() {
		return this.cdSize;
	}

	public void setCdSize(Integer cdSize) {
		this.cdSize = cdSize;
	}
}
