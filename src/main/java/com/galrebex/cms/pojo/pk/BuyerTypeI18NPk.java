/*
 * Composite key value for rows that pair a buyer type code with a language code. It serves as the
 * id class of the buyer-type name entity, whose two @Id getters must match these properties by
 * name and type. equals and hashCode compare both string parts by value, and treat null as a value
 * of its own. Keys built separately for the same pair therefore find the same entry in a
 * persistence context or a hash map.
 */
package com.galrebex.cms.pojo.pk;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class BuyerTypeI18NPk implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdBuyerType;
	private String cdLanguage;

	/**
	 * No-argument constructor that JPA needs to create the key before filling it through the
	 * setters.
	 */
	public BuyerTypeI18NPk() {
		this.cdBuyerType = null;
		this.cdLanguage = null;
	}

	public BuyerTypeI18NPk(
			String cdBuyerType,
			String cdLanguage) {
		this.cdBuyerType = cdBuyerType;
		this.cdLanguage = cdLanguage;
	}

	public void setCdBuyerType(String cdBuyerType) {
		this.cdBuyerType = cdBuyerType;
	}
	public void setCdLanguage(String cdLanguage) {
		this.cdLanguage = cdLanguage;
	}

	public String getCdBuyerType() {
		return this.cdBuyerType;
	}
	public String getCdLanguage() {
		return this.cdLanguage;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		// The instanceof test also rejects a null argument, so equals(null) returns false;
		// subclass instances pass the test and are compared field by field.
		if (!(O instanceof BuyerTypeI18NPk))
			return false;
		else {
			BuyerTypeI18NPk buyerTypeI18NPk = (BuyerTypeI18NPk) O;

			// Null on both sides counts as a match; null on only one side makes the keys unequal.
			if (buyerTypeI18NPk.cdBuyerType == null ? cdBuyerType != null : !buyerTypeI18NPk.cdBuyerType.equals(this.cdBuyerType))
				return false;

			if (buyerTypeI18NPk.cdLanguage == null ? this.cdLanguage != null : !buyerTypeI18NPk.cdLanguage.equals(this.cdLanguage))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		// Starts at 17 and, for each part, multiplies by 37 and adds that part's hash, with null
		// adding 0; with both parts null the result is 17*37*37 = 23273.
		int hashCode = 17;

		hashCode = 37 * hashCode + (cdBuyerType == null ? 0 : cdBuyerType.hashCode());
		hashCode = 37 * hashCode + (cdLanguage == null ? 0 : cdLanguage.hashCode());

		return hashCode;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("BuyerTypeI18NPk(");

		// A null code prints as 'null' inside quotes, which looks the same as the literal string
		// "null".
		sb.append("(PK) cdBuyerType = '").append(this.cdBuyerType == null ? "null" : this.cdBuyerType.toString()).append("', ");
		sb.append("(PK) cdLanguage = '").append(this.cdLanguage == null ? "null" : this.cdLanguage.toString()).append("'");

		sb.append(")");

		return sb.toString();
	}

}
