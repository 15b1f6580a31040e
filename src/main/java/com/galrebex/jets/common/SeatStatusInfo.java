/*
 * Serializable snapshot of a seat's state: its id, a byte status code and two Boolean flags. All
 * four are boxed, so null stands for unknown, which is distinct from false or 0. toString reports
 * every field and writes null explicitly.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class SeatStatusInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer idSeat=null;
	private Byte idSeatStatus=null;
	/**
	 * Three-valued: null until set, then true or false; unboxing a null value into a boolean
	 * throws NullPointerException.
	 */
	private Boolean isPrinted = null;
	private Boolean isPreempt = null;
	
	public SeatStatusInfo() {
		
	}

	public SeatStatusInfo(Integer idSeat,
			Byte idSeatStatus,
			Boolean isPrinted,
			Boolean isPreempt) {
		this.idSeat=idSeat;
		this.idSeatStatus=idSeatStatus;
		this.isPrinted = isPrinted;
		this.isPreempt = isPreempt;
	}


	public Integer getIdSeat() {
		return this.idSeat;
	}

	public void setIdSeat(Integer idSeat) {
		this.idSeat = idSeat;
	}

	public Byte getIdSeatStatus() {
		return this.idSeatStatus;
	}

	public void setIdSeatStatus(Byte idSeatStatus) {
		this.idSeatStatus = idSeatStatus;
	}

	public Boolean getIsPrinted() {
		return this.isPrinted;
	}

	public void setIsPrinted(Boolean isPrinted) {
		this.isPrinted = isPrinted;
	}

	public Boolean getIsPreempt() {
		return this.isPreempt;
	}

	public void setIsPreempt(Boolean isPreempt) {
		this.isPreempt = isPreempt;
	}
	
	/**
	 * Each field is null-checked before toString is called on it, so an empty instance prints
	 * "SeatStatusInfo(idSeat = null, idSeatStatus = null, isPrinted = null, isPreempt = null)".
	 */
	public String toString() {
		return new StringBuilder("SeatStatusInfo(")
			.append("idSeat = ").append((this.idSeat == null)?"null":this.idSeat.toString()).append(", ")
			.append("idSeatStatus = ").append((this.idSeatStatus == null)?"null":this.idSeatStatus.toString()).append(", ")
			.append("isPrinted = ").append((this.isPrinted == null)?"null":this.isPrinted.toString()).append(", ")
			.append("isPreempt = ").append((this.isPreempt == null)?"null":this.isPreempt.toString()).append(")")
			.toString();
	}

}
