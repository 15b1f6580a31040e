/*
 * A serializable request that pairs a card code and card number with a product item id, a quantity
 * left and a section. The fields have no initializers, so they start null.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class CardCodeRequestInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String	cdCard;			// / Card code, ex: AN
	private String	cdCardCode;		// / Card Number
	private Integer	idProductItem;	// / Product Item ID
	private Integer	qtQtyLeft;		// / Quantity left
	private String	cdSection;		// / Section
	
	/**
	 * Leaves all five fields null.
	 */
	public CardCodeRequestInfo() {
		super();
	}
	
	/**
	 * Fields are filled through the public setters; neither the class nor the setters are final,
	 * so a subclass that overrides a setter changes what this constructor stores.
	 */
	public CardCodeRequestInfo(
			final String cdCard,
			final String cdCardCode, 
			final Integer idProductItem, 
			final Integer qtQtyLeft,
			final String cdSection) {
		
		setCdCard(cdCard);
		setCdCardCode(cdCardCode);
		setIdProductItem(idProductItem);
		setQtQtyLeft(qtQtyLeft);
		setCdSection(cdSection);
	}
	
	public void setCdCard(final String cdCard) {
		this.cdCard = cdCard;
	}
	public String getCdCard() {
		return cdCard;
	}	
	public void setCdCardCode(final String cdCardCode) {
		this.cdCardCode = cdCardCode;
	}
	public String getCdCardCode() {
		return cdCardCode;
	}	
	public void setIdProductItem(final Integer idProductItem) {
		this.idProductItem = idProductItem;
	}
	public Integer getIdProductItem() {
		return idProductItem;
	}
	public void setQtQtyLeft(final Integer qtQtyLeft) {
		this.qtQtyLeft = qtQtyLeft;
	}
	public Integer getQtQtyLeft() {
		return qtQtyLeft;
	}
	public String getCdSection() {
		return cdSection;
	}

	public void setCdSection(String cdSection) {
		this.cdSection = cdSection;
	}
}
