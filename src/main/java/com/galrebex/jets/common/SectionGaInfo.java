/*
 * Serializable description of one section: code, name and integer colour, minimum and maximum X
 * and Y values, and price-section code, name and colour. The only constructor takes all ten values
 * at once, and setters then allow single changes. Nothing ties the minimum values to the maximum
 * values, so callers must not assume cdMinX <= cdMaxX or cdMinY <= cdMaxY.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class SectionGaInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cdSection;
	private String nmSection;
	private Integer cdSectionColor;
	/**
	 * The four bounds are nullable Doubles; for example, computing cdMaxX - cdMinX throws
	 * NullPointerException on unboxing if either value is null.
	 */
	private Double cdMinX;
	private Double cdMinY;
	private Double cdMaxX;
	private Double cdMaxY;
	/**
	 * The price-section fields sit flat beside the section fields, so a section and its
	 * price-section data travel as one object.
	 */
	private String cdPriceSection;
    private String nmPriceSection;
    private Integer cdPriceSectionColor;

    public SectionGaInfo(String cdSection, String nmSection, Integer cdSectionColor, Double cdMinX, Double cdMinY,
    		Double cdMaxX, Double cdMaxY, String cdPriceSection, String nmPriceSection, Integer cdPriceSectionColor) {
        this.cdSection   	      = cdSection;
        this.nmSection   	      = nmSection;
        this.cdSectionColor       = cdSectionColor;
        this.cdMinX               = cdMinX;
        this.cdMinY               = cdMinY;
        this.cdMaxX              = cdMaxX;
        this.cdMaxY              = cdMaxY;
        this.cdPriceSection       = cdPriceSection;
        this.nmPriceSection       = nmPriceSection;
        this.cdPriceSectionColor  = cdPriceSectionColor;
    }

	public Double getCdMaxX() {
		return cdMaxX;
	}

	public void setCdMaxX(Double cdMaxX) {
		this.cdMaxX = cdMaxX;
	}

	public Double getCdMaxY() {
		return cdMaxY;
	}

	public void setCdMaxY(Double cdMaxY) {
		this.cdMaxY = cdMaxY;
	}

	public Double getCdMinX() {
		return cdMinX;
	}

	public void setCdMinX(Double cdMinX) {
		this.cdMinX = cdMinX;
	}

	public Double getCdMinY() {
		return cdMinY;
	}

	public void setCdMinY(Double cdMinY) {
		this.cdMinY = cdMinY;
	}

	public String getCdPriceSection() {
		return cdPriceSection;
	}

	public void setCdPriceSection(String cdPriceSection) {
		this.cdPriceSection = cdPriceSection;
	}

	public Integer getCdPriceSectionColor() {
		return cdPriceSectionColor;
	}

	public void setCdPriceSectionColor(Integer cdPriceSectionColor) {
		this.cdPriceSectionColor = cdPriceSectionColor;
	}

	public String getCdSection() {
		return cdSection;
	}

	public void setCdSection(String cdSection) {
		this.cdSection = cdSection;
	}

	public Integer getCdSectionColor() {
		return cdSectionColor;
	}

	public void setCdSectionColor(Integer cdSectionColor) {
		this.cdSectionColor = cdSectionColor;
	}

	public String getNmPriceSection() {
		return nmPriceSection;
	}

	public void setNmPriceSection(String nmPriceSection) {
		this.nmPriceSection = nmPriceSection;
	}

	public String getNmSection() {
		return nmSection;
	}

	public void setNmSection(String nmSection) {
		this.nmSection = nmSection;
	}

}
