/*
 * JPA entity for a hold code row, keyed by the pair idHold and idHoldCode through the HoldCodePk
 * id class, and carrying a name, a password code and a numeric color. The @Id annotations are on
 * getters, so the provider reaches all five properties through the getter and setter pairs.
 * HoldCodePk must declare idHold and idHoldCode properties with matching names and types. equals,
 * hashCode and toString each cover all five fields in declaration order.
 */
package com.galrebex.cms.pojo.table;

import com.galrebex.cms.pojo.pk.HoldCodePk;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(HoldCodePk.class)
@Table(name = "[HoldCode]")
public class HoldCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idHold = null;
	/**
	 * Byte limits this second key part to the range -128 to 127.
	 */
	private Byte idHoldCode = null;
	private String nmHoldCode = null;
	private String cdPassword = null;
	private Integer cdColor = null;

	/**
	 * Empty constructor that JPA needs to create instances before populating them.
	 */
	public HoldCode() { }

	/**
	 * Argument order matches field order: the two key parts come first, then name, password code
	 * and color.
	 */
	public HoldCode(
			Integer idHold,
			Byte idHoldCode,
			String nmHoldCode,
			String cdPassword,
			Integer cdColor) {
		this.idHold = idHold;
		this.idHoldCode = idHoldCode;
		this.nmHoldCode = nmHoldCode;
		this.cdPassword = cdPassword;
		this.cdColor = cdColor;
	}

	/**
	 * @return the idHold
	 */
	@Id
	public Integer getIdHold() {
		return idHold;
	}

	/**
	 * @return the idHoldCode
	 */
	@Id
	public Byte getIdHoldCode() {
		return idHoldCode;
	}

	/**
	 * @return the nmHoldCode
	 */
	public String getNmHoldCode() {
		return nmHoldCode;
	}

	/**
	 * @return the cdPassword
	 */
	public String getCdPassword() {
		return cdPassword;
	}

	/**
	 * @return the cdColor
	 */
	public Integer getCdColor() {
		return cdColor;
	}

	/**
	 * @param idHold the idHold to set
	 */
	public void setIdHold(Integer idHold) {
		this.idHold = idHold;
	}

	/**
	 * @param idHoldCode the idHoldCode to set
	 */
	public void setIdHoldCode(Byte idHoldCode) {
		this.idHoldCode = idHoldCode;
	}

	/**
	 * @param nmHoldCode the nmHoldCode to set
	 */
	public void setNmHoldCode(String nmHoldCode) {
		this.nmHoldCode = nmHoldCode;
	}

	/**
	 * @param cdPassword the cdPassword to set
	 */
	public void setCdPassword(String cdPassword) {
		this.cdPassword = cdPassword;
	}

	/**
	 * @param cdColor the cdColor to set
	 */
	public void setCdColor(Integer cdColor) {
		this.cdColor = cdColor;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof HoldCode))
			return false;
		else {
			HoldCode holdCode = (HoldCode) O;

			// Every field, key and non-key, must match, so two copies of the same key with
			// different names or colors are unequal.
			if (holdCode.idHold == null ? idHold != null : !holdCode.idHold.equals(this.idHold))
				return false;

			if (holdCode.idHoldCode == null ? this.idHoldCode != null : !holdCode.idHoldCode.equals(this.idHoldCode))
				return false;

			if (holdCode.nmHoldCode == null ? this.nmHoldCode != null : !holdCode.nmHoldCode.equals(this.nmHoldCode))
				return false;

			if (holdCode.cdPassword == null ? this.cdPassword != null : !holdCode.cdPassword.equals(this.cdPassword))
				return false;

			if (holdCode.cdColor == null ? this.cdColor != null : !holdCode.cdColor.equals(this.cdColor))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		// Five rounds of multiplying by 37; with all fields null the result is 17*37^5 =
		// 1178847269, still within int range, and non-null hashes add on top with normal int
		// wraparound.
		int hashCode = 17;

		hashCode = 37 * hashCode + (idHold == null ? 0 : idHold.hashCode());
		hashCode = 37 * hashCode + (idHoldCode == null ? 0 : idHoldCode.hashCode());
		hashCode = 37 * hashCode + (nmHoldCode == null ? 0 : nmHoldCode.hashCode());
		hashCode = 37 * hashCode + (cdPassword == null ? 0 : cdPassword.hashCode());
		hashCode = 37 * hashCode + (cdColor == null ? 0 : cdColor.hashCode());

		return hashCode;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("HoldCode(");

		// Numeric fields print unquoted and strings quoted, so a null string appears as 'null' in
		// quotes.
		sb.append("(PK) idHold = ").append(this.idHold == null ? "null" : this.idHold.toString()).append(", ");
		sb.append("(PK) idHoldCode = ").append(this.idHoldCode == null ? "null" : this.idHoldCode.toString()).append(", ");
		sb.append("nmHoldCode = '").append(this.nmHoldCode).append("', ");
		sb.append("cdPassword = '").append(this.cdPassword).append("', ");
		sb.append("cdColor = ").append(this.cdColor == null ? "null" : this.cdColor.toString());

		sb.append(")");

		return sb.toString();
	}

}
