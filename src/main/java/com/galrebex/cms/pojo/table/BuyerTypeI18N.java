/*
 * JPA entity for one row of the buyer-type name table, holding a display name for a buyer type
 * code in one language. The code and language together form the key, declared through
 * BuyerTypeI18NPk, whose property names and types must match the two @Id getters here. Because the
 * annotations sit on getters, the provider reads and writes state through these getter and setter
 * pairs rather than through the fields directly.
 */
package com.galrebex.cms.pojo.table;

import com.galrebex.cms.pojo.pk.BuyerTypeI18NPk;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(BuyerTypeI18NPk.class)
@Table(name = "[BuyerTypeI18N]")
public class BuyerTypeI18N implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdBuyerType = null;
	private String cdLanguage = null;
	private String nmBuyerType = null;

	/**
	 * Empty constructor that JPA needs to create instances before populating them through the
	 * setters.
	 */
	public BuyerTypeI18N() { }

	public BuyerTypeI18N(
			String cdBuyerType,
			String cdLanguage,
			String nmBuyerType) {
		this.cdBuyerType = cdBuyerType;
		this.cdLanguage = cdLanguage;
		this.nmBuyerType = nmBuyerType;
	}

	/**
	 * @return the cdBuyerType
	 */
	@Id
	public String getCdBuyerType() {
		return cdBuyerType;
	}

	/**
	 * @return the cdLanguage
	 */
	@Id
	public String getCdLanguage() {
		return cdLanguage;
	}

	/**
	 * @return the nmBuyerType
	 */
	public String getNmBuyerType() {
		return nmBuyerType;
	}

	/**
	 * @param cdBuyerType the cdBuyerType to set
	 */
	public void setCdBuyerType(String cdBuyerType) {
		this.cdBuyerType = cdBuyerType;
	}

	/**
	 * @param cdLanguage the cdLanguage to set
	 */
	public void setCdLanguage(String cdLanguage) {
		this.cdLanguage = cdLanguage;
	}

	/**
	 * @param nmBuyerType the nmBuyerType to set
	 */
	public void setNmBuyerType(String nmBuyerType) {
		this.nmBuyerType = nmBuyerType;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof BuyerTypeI18N))
			return false;
		else {
			BuyerTypeI18N buyerTypeI18N = (BuyerTypeI18N) O;

			// Unlike the key class, equality here also compares nmBuyerType, so two instances with
			// the same key but different names are not equal.
			if (buyerTypeI18N.cdBuyerType == null ? cdBuyerType != null : !buyerTypeI18N.cdBuyerType.equals(this.cdBuyerType))
				return false;

			if (buyerTypeI18N.cdLanguage == null ? this.cdLanguage != null : !buyerTypeI18N.cdLanguage.equals(this.cdLanguage))
				return false;

			if (buyerTypeI18N.nmBuyerType == null ? this.nmBuyerType != null : !buyerTypeI18N.nmBuyerType.equals(this.nmBuyerType))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		// Uses the same 17/37 steps as the key class, extended by the name, so the hash stays
		// consistent with equals over all three fields; with all fields null it is 23273*37 =
		// 861101.
		int hashCode = 17;

		hashCode = 37 * hashCode + (cdBuyerType == null ? 0 : cdBuyerType.hashCode());
		hashCode = 37 * hashCode + (cdLanguage == null ? 0 : cdLanguage.hashCode());
		hashCode = 37 * hashCode + (nmBuyerType == null ? 0 : nmBuyerType.hashCode());

		return hashCode;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("BuyerTypeI18N(");

		// StringBuilder.append prints a null String as null, so these nullable codes need no
		// explicit check before appending.
		sb.append("(PK) cdBuyerType = '").append(this.cdBuyerType).append("', ");
		sb.append("(PK) cdLanguage = '").append(this.cdLanguage).append("', ");
		sb.append("nmBuyerType = '").append(this.nmBuyerType).append("'");

		sb.append(")");

		return sb.toString();
	}

}
