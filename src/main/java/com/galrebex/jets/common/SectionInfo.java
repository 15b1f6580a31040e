/*
 * Serializable code and name pair for a section, both set by the only constructor and editable
 * through setters. Unlike SectionGaInfo, it carries no position, colour or price data.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class SectionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cdSection;
	private String nmSection;
	public SectionInfo(String cdSection, String nmSection) {
		this.cdSection = cdSection;
		this.nmSection = nmSection;
	}
	public String getCdSection() {
		return cdSection;
	}
	public void setCdSection(String cdSection) {
		this.cdSection = cdSection;
	}
	public String getNmSection() {
		return nmSection;
	}
	public void setNmSection(String nmSection) {
		this.nmSection = nmSection;
	}
	
}
