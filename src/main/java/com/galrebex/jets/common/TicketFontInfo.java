/*
 * Serializable holder for one font's id, face name, size and style code, filled through the full
 * constructor or through the no-arg constructor followed by setters.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class TicketFontInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field null; field initializers run before any constructor body even though they
	 * appear below it.
	 */
	public TicketFontInfo() {
		
	}
	
	private Short idTicketFont = null;
	private String nmFaceName = null;
	/**
	 * Short, so sizes above 32767 cannot be stored.
	 */
	private Short qtSize = null;
	private String cdStyle = null;
	
	public TicketFontInfo(Short idTicketFont, String nmFaceName, Short qtSize,
			String cdStyle) {
		super();
		this.idTicketFont = idTicketFont;
		this.nmFaceName = nmFaceName;
		this.qtSize = qtSize;
		this.cdStyle = cdStyle;
	}
	
	public String getCdStyle() {
		return cdStyle;
	}
	public void setCdStyle(String cdStyle) {
		this.cdStyle = cdStyle;
	}
	public Short getIdTicketFont() {
		return idTicketFont;
	}
	public void setIdTicketFont(Short idTicketFont) {
		this.idTicketFont = idTicketFont;
	}
	public String getNmFaceName() {
		return nmFaceName;
	}
	public void setNmFaceName(String nmFaceName) {
		this.nmFaceName = nmFaceName;
	}
	public Short getQtSize() {
		return qtSize;
	}
	public void setQtSize(Short qtSize) {
		this.qtSize = qtSize;
	}
	
}
