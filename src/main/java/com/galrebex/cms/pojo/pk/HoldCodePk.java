/*
 * Composite key of a hold code: a hold id plus a one-byte code number, compared and hashed field
 * by field, so two keys with the same pair match in hash-based collections.
 */
package com.galrebex.cms.pojo.pk;

import java.io.Serializable;

/**
 * Key of HoldCode: a hold code number inside one hold.
 */
public class HoldCodePk implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idHold;
	private Byte idHoldCode;

	public HoldCodePk() {
		this.idHold = null;
		this.idHoldCode = null;
	}

	public HoldCodePk(
			Integer idHold,
			Byte idHoldCode) {
		this.idHold = idHold;
		this.idHoldCode = idHoldCode;
	}

	public void setIdHold(Integer idHold) {
		this.idHold = idHold;
	}
	public void setIdHoldCode(Byte idHoldCode) {
		this.idHoldCode = idHoldCode;
	}

	public Integer getIdHold() {
		return this.idHold;
	}
	public Byte getIdHoldCode() {
		return this.idHoldCode;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof HoldCodePk))
			return false;
		else {
			HoldCodePk holdCodePk = (HoldCodePk) O;

			// Two null fields count as equal, while a null on only one side makes the keys differ.
			if (holdCodePk.idHold == null ? idHold != null : !holdCodePk.idHold.equals(this.idHold))
				return false;

			if (holdCodePk.idHoldCode == null ? this.idHoldCode != null : !holdCodePk.idHoldCode.equals(this.idHoldCode))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		int hashCode = 17;

		// A null field adds 0. For example, idHold 5 and idHoldCode 2 give 37*(37*17+5)+2 = 23460.
		hashCode = 37 * hashCode + (idHold == null ? 0 : idHold.hashCode());
		hashCode = 37 * hashCode + (idHoldCode == null ? 0 : idHoldCode.hashCode());

		return hashCode;
	}

}
