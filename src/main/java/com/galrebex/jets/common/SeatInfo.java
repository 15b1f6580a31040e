/*
 * Serializable description of one seat: identifier, two Double position values, section, row and
 * seat codes, price section, hold code and seat type. The three constructors set no fields, only
 * the id, or all fields, and anything not passed stays null. toString renders every field for
 * logging and tolerates null in each one.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class SeatInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Integer idSeat=null;
	private Double cdX=null;
	private Double cdY=null;
	private String cdSection=null;
	private String cdRow=null;
	private String cdSeat=null;
	private String cdPriceSection=null;
	private Byte idHoldCode=null;
	private Byte idSeatType=null;

	public SeatInfo() {
	
	}
	
	/**
	 * Id-only form, for when just the seat's identity is needed; every other field remains null.
	 */
	public SeatInfo(Integer idSeat) {
		this.idSeat=idSeat;
	}
	
	public SeatInfo(Integer idSeat,
			Double cdX,
			Double cdY,
			String cdSection,
			String cdRow,
			String cdSeat,
			String cdPriceSection,
			Byte idHoldCode,
			Byte idSeatType) {
		this.idSeat=idSeat;
		this.cdX=cdX;
		this.cdY=cdY;
		this.cdSection=cdSection;
		this.cdRow=cdRow;
		this.cdSeat=cdSeat;
		this.cdPriceSection=cdPriceSection;
		this.idHoldCode=idHoldCode;
		this.idSeatType=idSeatType;
	}

	public String getCdPriceSection() {
		return this.cdPriceSection;
	}

	public void setCdPriceSection(String cdPriceSection) {
		this.cdPriceSection = cdPriceSection;
	}

	public String getCdRow() {
		return this.cdRow;
	}

	public void setCdRow(String cdRow) {
		this.cdRow = cdRow;
	}

	public String getCdSeat() {
		return this.cdSeat;
	}

	public void setCdSeat(String cdseat) {
		this.cdSeat = cdseat;
	}

	public String getCdSection() {
		return this.cdSection;
	}

	public void setCdSection(String section) {
		this.cdSection = section;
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

	public Byte getIdHoldCode() {
		return this.idHoldCode;
	}

	public void setIdHoldCode(Byte idHoldCode) {
		this.idHoldCode = idHoldCode;
	}

	public Integer getIdSeat() {
		return this.idSeat;
	}

	public void setIdSeat(Integer idSeat) {
		this.idSeat = idSeat;
	}

	public Byte getIdSeatType() {
		return this.idSeatType;
	}

	public void setIdSeatType(Byte idSeatType) {
		this.idSeatType = idSeatType;
	}
	
	/**
	 * Boxed numeric fields are null-tested and written as the text null, while Double and String
	 * fields rely on StringBuilder.append, which also writes null for a null reference, so the
	 * method never throws. Example: new SeatInfo(7).toString() begins "SeatInfo(idSeat = 7, cdX =
	 * 'null', ..."; String and Double values appear in single quotes, the byte and integer ones do
	 * not.
	 */
	public String toString() {
		return new StringBuilder("SeatInfo(")
			.append("idSeat = ").append((this.idSeat == null)?"null":this.idSeat.toString()).append(", ")
			.append("cdX = '").append(this.cdX).append("', ")
			.append("cdY = '").append(this.cdY).append("', ")
			.append("cdSection = '").append(this.cdSection).append("', ")
			.append("cdRow = '").append(this.cdRow).append("', ")
			.append("cdSeat = '").append(this.cdSeat).append("', ")
			.append("cdPriceSection = '").append(this.cdPriceSection).append("', ")
			.append("idHoldCode = ").append((this.idHoldCode == null)?"null":this.idHoldCode.toString()).append(", ")
			.append("idSeatType = ").append((this.idSeatType == null)?"null":this.idSeatType.toString()).append(")")
			.toString();
	}

}
