/*
 * JPA entity for a seat type's display name in one language, keyed by the byte seat type id and
 * the language code through SeatTypeI18NPk. The provider links them because the id class declares
 * properties with the same names and types as the two @Id getters. equals and hashCode compare the
 * name as well as the key, and toString labels the two key parts with (PK).
 */
package com.galrebex.cms.pojo.table;

import com.galrebex.cms.pojo.pk.SeatTypeI18NPk;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(SeatTypeI18NPk.class)
@Table(name = "[SeatTypeI18N]")
public class SeatTypeI18N implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Byte limits the seat type id to the range -128 to 127, the same type as the matching key
	 * property.
	 */
	private Byte idSeatType = null;
	private String cdLanguage = null;
	private String nmSeatType = null;

	/**
	 * Empty constructor that JPA needs to create instances before populating them.
	 */
	public SeatTypeI18N() { }

	public SeatTypeI18N(
			Byte idSeatType,
			String cdLanguage,
			String nmSeatType) {
		this.idSeatType = idSeatType;
		this.cdLanguage = cdLanguage;
		this.nmSeatType = nmSeatType;
	}

	/**
	 * @return the idSeatType
	 */
	@Id
	public Byte getIdSeatType() {
		return idSeatType;
	}

	/**
	 * @return the cdLanguage
	 */
	@Id
	public String getCdLanguage() {
		return cdLanguage;
	}

	/**
	 * @return the nmSeatType
	 */
	public String getNmSeatType() {
		return nmSeatType;
	}

	/**
	 * @param idSeatType the idSeatType to set
	 */
	public void setIdSeatType(Byte idSeatType) {
		this.idSeatType = idSeatType;
	}

	/**
	 * @param cdLanguage the cdLanguage to set
	 */
	public void setCdLanguage(String cdLanguage) {
		this.cdLanguage = cdLanguage;
	}

	/**
	 * @param nmSeatType the nmSeatType to set
	 */
	public void setNmSeatType(String nmSeatType) {
		this.nmSeatType = nmSeatType;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof SeatTypeI18N))
			return false;
		else {
			SeatTypeI18N seatTypeI18N = (SeatTypeI18N) O;

			// Both key parts and the name must match, and a null matches only another null.
			if (seatTypeI18N.idSeatType == null ? idSeatType != null : !seatTypeI18N.idSeatType.equals(this.idSeatType))
				return false;

			if (seatTypeI18N.cdLanguage == null ? this.cdLanguage != null : !seatTypeI18N.cdLanguage.equals(this.cdLanguage))
				return false;

			if (seatTypeI18N.nmSeatType == null ? this.nmSeatType != null : !seatTypeI18N.nmSeatType.equals(this.nmSeatType))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {

		// Uses the same arithmetic as SeatTypeI18NPk for the two key parts, then one more
		// multiply-by-37 step for the name; for id 3 with a null language and name this gives
		// 23384*37 = 865208, unlike the key's 23384.
		int hashCode = 17;

		hashCode = 37 * hashCode + (idSeatType == null ? 0 : idSeatType.hashCode());
		hashCode = 37 * hashCode + (cdLanguage == null ? 0 : cdLanguage.hashCode());
		hashCode = 37 * hashCode + (nmSeatType == null ? 0 : nmSeatType.hashCode());

		return hashCode;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("SeatTypeI18N(");

		// Unlike SeatTypeI18NPk, the language code is appended directly; StringBuilder still
		// prints a null value as null.
		sb.append("(PK) idSeatType = ").append(this.idSeatType == null ? "null" : this.idSeatType.toString()).append(", ");
		sb.append("(PK) cdLanguage = '").append(this.cdLanguage).append("', ");
		sb.append("nmSeatType = '").append(this.nmSeatType).append("'");

		sb.append(")");

		return sb.toString();
	}

}
