/*
 * Composite key of a price section: a venue schema id plus a section code string. Equality goes
 * field by field, and the hash is built from the same two fields, so equal keys always hash alike.
 */
package com.galrebex.cms.pojo.pk;

import java.io.Serializable;

/**
 * Key of PriceSection: a price section code inside one venue schema.
 */
public class PriceSectionPk implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idVenueSchema;
	private String cdPriceSection;

	public PriceSectionPk() {
		this.idVenueSchema = null;
		this.cdPriceSection = null;
	}

	public PriceSectionPk(
			Integer idVenueSchema,
			String cdPriceSection) {
		this.idVenueSchema = idVenueSchema;
		this.cdPriceSection = cdPriceSection;
	}

	public void setIdVenueSchema(Integer idVenueSchema) {
		this.idVenueSchema = idVenueSchema;
	}
	public void setCdPriceSection(String cdPriceSection) {
		this.cdPriceSection = cdPriceSection;
	}

	public Integer getIdVenueSchema() {
		return this.idVenueSchema;
	}
	public String getCdPriceSection() {
		return this.cdPriceSection;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof PriceSectionPk))
			return false;
		else {
			PriceSectionPk priceSectionPk = (PriceSectionPk) O;

			// In each field, null matches only null. The code string is compared with
			// String.equals, so letter case counts.
			if (priceSectionPk.idVenueSchema == null ? idVenueSchema != null : !priceSectionPk.idVenueSchema.equals(this.idVenueSchema))
				return false;

			if (priceSectionPk.cdPriceSection == null ? this.cdPriceSection != null : !priceSectionPk.cdPriceSection.equals(this.cdPriceSection))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		int hashCode = 17;

		// A null field adds 0, so a key with both fields null hashes to 37*(37*17) = 23273.
		hashCode = 37 * hashCode + (idVenueSchema == null ? 0 : idVenueSchema.hashCode());
		hashCode = 37 * hashCode + (cdPriceSection == null ? 0 : cdPriceSection.hashCode());

		return hashCode;
	}

}
