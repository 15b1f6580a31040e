/*
 * Serializable description of one ticket model: its id, stock code, width and height, flags for
 * color, RFID and smart cards, and the list of TicketModelField entries that belong to it. It is
 * filled either at once through the constructor or field by field after the no-arg constructor,
 * and it only stores and returns these values.
 */
package com.galrebex.jets.common;

import com.galrebex.cms.pojo.table.TicketModelField;

import java.io.Serializable;
import java.util.List;

public class TicketModelInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field null, so callers reading the boxed Integer and Boolean getters must
	 * handle null before unboxing.
	 */
	public TicketModelInfo() {
		
	}
	
	private Integer idTicketModel = null;
	private String cdTicketStock = null;
	private Integer qtWidth = null;
	private Integer qtHeight = null;
	private Boolean isColor = null;
	private Boolean isRfid = null;
	/**
	 * Serializing an instance with a non-empty list also serializes each TicketModelField, which
	 * Java only allows when that type is serializable.
	 */
	private List<TicketModelField> ticketModelFieldList = null;
	private Boolean isSmartCard = null;
	private Boolean isSamSmartCardRequired = null;
	
	/**
	 * The field list is stored by reference, so later changes to the caller's list show through
	 * getTicketModelFieldList.
	 */
	public TicketModelInfo(Integer idTicketModel, String cdTicketStock,
			Integer qtWidth, Integer qtHeight, Boolean isColor, Boolean isRfid,
			List<TicketModelField> ticketModelFieldList, Boolean isSmartCard,
			Boolean isSamSmartCardRequired) {
		super();
		this.idTicketModel = idTicketModel;
		this.cdTicketStock = cdTicketStock;
		this.qtWidth = qtWidth;
		this.qtHeight = qtHeight;
		this.isColor = isColor;
		this.isRfid = isRfid;
		this.ticketModelFieldList = ticketModelFieldList;
		this.isSmartCard = isSmartCard;
		this.isSamSmartCardRequired = isSamSmartCardRequired;
	}

	public Integer getIdTicketModel() {
		return idTicketModel;
	}

	public void setIdTicketModel(Integer idTicketModel) {
		this.idTicketModel = idTicketModel;
	}

	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<TicketModelField> getTicketModelFieldList() {
		return ticketModelFieldList;
	}

	public void setTicketModelFieldList(
			List<TicketModelField> ticketModelFieldList) {
		this.ticketModelFieldList = ticketModelFieldList;
	}

	public Integer getQtHeight() {
		return qtHeight;
	}

	public void setQtHeight(Integer qtHeight) {
		this.qtHeight = qtHeight;
	}

	public Integer getQtWidth() {
		return qtWidth;
	}

	public void setQtWidth(Integer qtWidth) {
		this.qtWidth = qtWidth;
	}

	public Boolean getIsRfid() {
		return isRfid;
	}

	public void setIsRfid(Boolean isRfid) {
		this.isRfid = isRfid;
	}

	public Boolean getIsColor() {
		return isColor;
	}

	public void setIsColor(Boolean isColor) {
		this.isColor = isColor;
	}

	public String getCdTicketStock() {
		return cdTicketStock;
	}

	public void setCdTicketStock(String cdTicketStock) {
		this.cdTicketStock = cdTicketStock;
	}

	public Boolean getIsSmartCard() {
		return isSmartCard;
	}

	public void setIsSmartCard(Boolean isSmartCard) {
		this.isSmartCard = isSmartCard;
	}

	public Boolean getIsSamSmartCardRequired() {
		return isSamSmartCardRequired;
	}

	public void setIsSamSmartCardRequired(Boolean isSamSmartCardRequired) {
		this.isSamSmartCardRequired = isSamSmartCardRequired;
	}


}
