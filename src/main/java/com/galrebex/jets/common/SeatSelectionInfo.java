/*
 * Serializable link between a transaction id, a seat (its id plus section, row and seat codes) and
 * a product item id. Values come either from the six-argument constructor or one at a time through
 * the setters after the empty constructor. Nothing is validated, so any field may be null. It
 * defines no toString, so logging it prints Object's default class name and hash.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class SeatSelectionInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer idJetsTransaction=null;
	private Integer idSeat=null;
	private String cdSection=null;
	private String cdRow=null;
	private String cdSeat=null;
	private Integer idProductItem=null;

	public SeatSelectionInfo() {
	}

	public SeatSelectionInfo(Integer idJetsTransaction,
			Integer idSeat,
			String cdSection,
			String cdRow,
			String cdSeat,
			Integer idProductItem) {
		this.idJetsTransaction=idJetsTransaction;
		this.idSeat=idSeat;
		this.cdSection=cdSection;
		this.cdRow=cdRow;
		this.cdSeat=cdSeat;
		this.idProductItem=idProductItem;
	}
	
	public String getCdRow() {
		return this.cdRow;
	}
	
	public void setCdRow(String cdRow) {
		this.cdRow=cdRow;
	}
	
	public String getCdSeat() {
		return this.cdSeat;
	}
	
	public void setCdSeat(String cdSeat) {
		this.cdSeat=cdSeat;
	}
	
	public String getCdSection() {
		return this.cdSection;
	}
	
	public void setCdSection(String cdSection) {
		this.cdSection=cdSection;
	}

	public Integer getIdJetsTransaction() {
		return this.idJetsTransaction;
	}

	public void setIdJetsTransaction(Integer idJetsTransaction) {
		this.idJetsTransaction = idJetsTransaction;
	}

	public Integer getIdProductItem() {
		return this.idProductItem;
	}

	public void setIdProductItem(Integer idProductItem) {
		this.idProductItem = idProductItem;
	}

	public Integer getIdSeat() {
		return this.idSeat;
	}

	public void setIdSeat(Integer idSeat) {
		this.idSeat = idSeat;
	}
}
