/*
 * JPA entity for a price section within a venue schema, holding a named section with a display
 * color and an area-map string. It is keyed by idVenueSchema plus cdPriceSection through the
 * PriceSectionPk id class, and Price rows carry the same two values as plain fields. Annotations
 * sit on the getters, so the provider uses property access. equals, hashCode and toString run over
 * all five fields in declaration order.
 */
package com.galrebex.cms.pojo.table;

import com.galrebex.cms.pojo.pk.PriceSectionPk;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(PriceSectionPk.class)
@Table(name = "[PriceSection]")
public class PriceSection implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idVenueSchema = null;
	private String cdPriceSection = null;
	private String nmPriceSection = null;
	/**
	 * A nullable Integer; a null color adds 0 to the hash and matches only another null.
	 */
	private Integer cdColor = null;
	/**
	 * Kept as a single String; this class neither parses nor checks its contents.
	 */
	private String cdAreaMap = null;


	/**
	 * Empty constructor that JPA needs to create instances before populating them.
	 */
	public PriceSection() { }

	public PriceSection(
			Integer idVenueSchema,
			String cdPriceSection,
			String nmPriceSection,
			Integer cdColor,
			String cdAreaMap ){
		this.idVenueSchema = idVenueSchema;
		this.cdPriceSection = cdPriceSection;
		this.nmPriceSection = nmPriceSection;
		this.cdColor = cdColor;
		this.cdAreaMap = cdAreaMap;
	}

	/**
	 * @return the idVenueSchema
	 */
	@Id
	public Integer getIdVenueSchema() {
		return idVenueSchema;
	}

	/**
	 * @return the cdPriceSection
	 */
	@Id
	public String getCdPriceSection() {
		return cdPriceSection;
	}

	/**
	 * @return the nmPriceSection
	 */
	public String getNmPriceSection() {
		return nmPriceSection;
	}

	/**
	 * @return the cdColor
	 */
	public Integer getCdColor() {
		return cdColor;
	}

	/**
	 * @return the cdAreaMap
	 */
	public String getCdAreaMap() {
		return cdAreaMap;
	}

	/**
	 * @param idVenueSchema the idVenueSchema to set
	 */
	public void setIdVenueSchema(Integer idVenueSchema) {
		this.idVenueSchema = idVenueSchema;
	}

	/**
	 * @param cdPriceSection the cdPriceSection to set
	 */
	public void setCdPriceSection(String cdPriceSection) {
		this.cdPriceSection = cdPriceSection;
	}

	/**
	 * @param nmPriceSection the nmPriceSection to set
	 */
	public void setNmPriceSection(String nmPriceSection) {
		this.nmPriceSection = nmPriceSection;
	}

	/**
	 * @param cdColor the cdColor to set
	 */
	public void setCdColor(Integer cdColor) {
		this.cdColor = cdColor;
	}

	/**
	 * @param cdAreaMap the cdAreaMap to set
	 */
	public void setCdAreaMap(String cdAreaMap) {
		this.cdAreaMap = cdAreaMap;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof PriceSection))
			return false;
		else {
			PriceSection priceSection = (PriceSection) O;

			// The first two checks cover the key; the remaining three make rows with the same key
			// but a different name, color or map unequal.
			if (priceSection.idVenueSchema == null ? idVenueSchema != null : !priceSection.idVenueSchema.equals(this.idVenueSchema))
				return false;

			if (priceSection.cdPriceSection == null ? this.cdPriceSection != null : !priceSection.cdPriceSection.equals(this.cdPriceSection))
				return false;

			if (priceSection.nmPriceSection == null ? this.nmPriceSection != null : !priceSection.nmPriceSection.equals(this.nmPriceSection))
				return false;

			if (priceSection.cdColor == null ? this.cdColor != null : !priceSection.cdColor.equals(this.cdColor))
				return false;

			if (priceSection.cdAreaMap == null ? this.cdAreaMap != null : !priceSection.cdAreaMap.equals(this.cdAreaMap))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		// Worked example: idVenueSchema 1 with all other fields null gives 17*37+1 = 630, then
		// 630*37^4 = 1180721430.
		int hashCode = 17;

		hashCode = 37 * hashCode + (idVenueSchema == null ? 0 : idVenueSchema.hashCode());
		hashCode = 37 * hashCode + (cdPriceSection == null ? 0 : cdPriceSection.hashCode());
		hashCode = 37 * hashCode + (nmPriceSection == null ? 0 : nmPriceSection.hashCode());
		hashCode = 37 * hashCode + (cdColor == null ? 0 : cdColor.hashCode());
		hashCode = 37 * hashCode + (cdAreaMap == null ? 0 : cdAreaMap.hashCode());

		return hashCode;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("PriceSection(");

		// idVenueSchema and cdColor print unquoted, and the three string fields print quoted.
		sb.append("(PK) idVenueSchema = ").append(this.idVenueSchema == null ? "null" : this.idVenueSchema.toString()).append(", ");
		sb.append("(PK) cdPriceSection = '").append(this.cdPriceSection).append("', ");
		sb.append("nmPriceSection = '").append(this.nmPriceSection).append("', ");
		sb.append("cdColor = ").append(this.cdColor == null ? "null" : this.cdColor.toString()).append(", ");
		sb.append("cdAreaMap = '").append(this.cdAreaMap).append("'");

		sb.append(")");

		return sb.toString();
	}


}
