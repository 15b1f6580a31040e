/*
 * Serializable pair of a section code and a byte hold code, set by the only constructor and
 * changeable through setters. There is no no-arg constructor, so both values must be passed at
 * creation, though either may be null.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class SectionGaHoldCodeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cdSection;
    private Byte   idHoldCode;

    public SectionGaHoldCodeInfo(String cdSection, Byte idHoldCode) {
        this.cdSection = cdSection;
        this.idHoldCode = idHoldCode;
    }

    public String getCdSection()  { return cdSection; }
    public Byte   getIdHoldCode() { return idHoldCode; }

    public void setCdSection(String cdSection)   { this.cdSection = cdSection; }
    public void setIdHoldCode(Byte idHoldCode)  { this.idHoldCode = idHoldCode; }

}
