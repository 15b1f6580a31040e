/*
 * Composite key value for rows that pair a byte-sized seat type id with a language code, used as
 * the id class of the seat-type name entity. It follows the buyer-type key except that the first
 * part is a Byte, so equals compares boxed values with Byte.equals and hashCode adds the byte
 * value itself.
 */
package com.galrebex.cms.pojo.pk;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class SeatTypeI18NPk implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Byte limits this key part to the range -128 to 127.
	 */
	private Byte idSeatType;
	private String cdLanguage;

	public SeatTypeI18NPk() {
		this.idSeatType = null;
		this.cdLanguage = null;
	}

	public SeatTypeI18NPk(
			Byte idSeatType,
			String cdLanguage) {
		this.idSeatType = idSeatType;
		this.cdLanguage = cdLanguage;
	}

	public void setIdSeatType(Byte idSeatType) {
		this.idSeatType = idSeatType;
	}
	public void setCdLanguage(String cdLanguage) {
		this.cdLanguage = cdLanguage;
	}

	public Byte getIdSeatType() {
		return this.idSeatType;
	}
	public String getCdLanguage() {
		return this.cdLanguage;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof SeatTypeI18NPk))
			return false;
		else {
			SeatTypeI18NPk seatTypeI18NPk = (SeatTypeI18NPk) O;

			// A null id matches only another null id; otherwise the boxed values are compared by
			// value, not by reference.
			if (seatTypeI18NPk.idSeatType == null ? idSeatType != null : !seatTypeI18NPk.idSeatType.equals(this.idSeatType))
				return false;

			if (seatTypeI18NPk.cdLanguage == null ? this.cdLanguage != null : !seatTypeI18NPk.cdLanguage.equals(this.cdLanguage))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		// Worked example: idSeatType 3 and a null language give (17*37+3)*37 = 632*37 = 23384.
		int hashCode = 17;

		hashCode = 37 * hashCode + (idSeatType == null ? 0 : idSeatType.hashCode());
		hashCode = 37 * hashCode + (cdLanguage == null ? 0 : cdLanguage.hashCode());

		return hashCode;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("SeatTypeI18NPk(");

		// The numeric id is printed without quotes, while the language code is quoted.
		sb.append("(PK) idSeatType = ").append(this.idSeatType == null ? "null" : this.idSeatType.toString()).append(", ");
		sb.append("(PK) cdLanguage = '").append(this.cdLanguage == null ? "null" : this.cdLanguage.toString()).append("'");

		sb.append(")");

		return sb.toString();
	}

}
