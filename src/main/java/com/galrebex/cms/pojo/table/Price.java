/*
 * JPA entity for a price row, holding a price amount and a presale amount for one combination of
 * performance, venue schema, price section, buyer type and ticket model. Unlike the other tables
 * here, it has a single surrogate key, idPrice, whose value the provider generates on insert. The
 * section and buyer type are held as plain codes rather than as JPA relations, so nothing here
 * loads a PriceSection or BuyerTypeI18N row. equals, hashCode and toString cover all eight fields
 * in declaration order.
 */
package com.galrebex.cms.pojo.table;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "[Price]")
public class Price implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Generated key; on a new instance built with the empty constructor it stays null until the
	 * provider assigns a value on insert.
	 */
	private Integer idPrice = null;
	private Integer idPerformance = null;
	private Integer idVenueSchema = null;
	/**
	 * Together with idVenueSchema, this holds the same two values that key a PriceSection row,
	 * stored as plain columns.
	 */
	private String cdPriceSection = null;
	private String cdBuyerType = null;
	/**
	 * BigDecimal keeps the exact decimal amount rather than a binary floating-point approximation.
	 */
	private BigDecimal amPrice = null;
	private BigDecimal amPresale = null;
	private Integer idTicketModel = null;

	/**
	 * Empty constructor that JPA needs to create instances before populating them.
	 */
	public Price() { }

	/**
	 * Sets all eight fields in declaration order, including idPrice; the BigDecimal arguments are
	 * stored as the references passed in.
	 */
	public Price(
			Integer idPrice,
			Integer idPerformance,
			Integer idVenueSchema,
			String cdPriceSection,
			String cdBuyerType,
			BigDecimal amPrice,
			BigDecimal amPresale,
			Integer idTicketModel) {
		this.idPrice = idPrice;
		this.idPerformance = idPerformance;
		this.idVenueSchema = idVenueSchema;
		this.cdPriceSection = cdPriceSection;
		this.cdBuyerType = cdBuyerType;
		this.amPrice = amPrice;
		this.amPresale = amPresale;
		this.idTicketModel = idTicketModel;
	}

	/**
	 * @return the idPrice
	 */
	@Id
	@GeneratedValue
	public Integer getIdPrice() {
		return idPrice;
	}

	/**
	 * @return the idPerformance
	 */
	public Integer getIdPerformance() {
		return idPerformance;
	}

	/**
	 * @return the idVenueSchema
	 */
	public Integer getIdVenueSchema() {
		return idVenueSchema;
	}

	/**
	 * @return the cdPriceSection
	 */
	public String getCdPriceSection() {
		return cdPriceSection;
	}

	/**
	 * @return the cdBuyerType
	 */
	public String getCdBuyerType() {
		return cdBuyerType;
	}

	/**
	 * @return the amPrice
	 */
	public BigDecimal getAmPrice() {
		return amPrice;
	}

	/**
	 * @return the amPresale
	 */
	public BigDecimal getAmPresale() {
		return amPresale;
	}

	/**
	 * @return the idTicketModel
	 */
	public Integer getIdTicketModel() {
		return idTicketModel;
	}

	/**
	 * @param idPrice the idPrice to set
	 */
	public void setIdPrice(Integer idPrice) {
		this.idPrice = idPrice;
	}

	/**
	 * @param idPerformance the idPerformance to set
	 */
	public void setIdPerformance(Integer idPerformance) {
		this.idPerformance = idPerformance;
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
	 * @param cdBuyerType the cdBuyerType to set
	 */
	public void setCdBuyerType(String cdBuyerType) {
		this.cdBuyerType = cdBuyerType;
	}

	/**
	 * @param amPrice the amPrice to set
	 */
	public void setAmPrice(BigDecimal amPrice) {
		this.amPrice = amPrice;
	}

	/**
	 * @param amPresale the amPresale to set
	 */
	public void setAmPresale(BigDecimal amPresale) {
		this.amPresale = amPresale;
	}

	/**
	 * @param idTicketModel the idTicketModel to set
	 */
	public void setIdTicketModel(Integer idTicketModel) {
		this.idTicketModel = idTicketModel;
	}

	@Override
	public boolean equals(Object O) {

		if (this == O)
			return true;

		if (!(O instanceof Price))
			return false;
		else {
			Price price = (Price) O;

			// idPrice is compared too, so an instance with a null idPrice never equals one with an
			// assigned id, even when every other field matches.
			if (price.idPrice == null ? idPrice != null : !price.idPrice.equals(this.idPrice))
				return false;

			if (price.idPerformance == null ? this.idPerformance != null : !price.idPerformance.equals(this.idPerformance))
				return false;

			if (price.idVenueSchema == null ? this.idVenueSchema != null : !price.idVenueSchema.equals(this.idVenueSchema))
				return false;

			if (price.cdPriceSection == null ? this.cdPriceSection != null : !price.cdPriceSection.equals(this.cdPriceSection))
				return false;

			if (price.cdBuyerType == null ? this.cdBuyerType != null : !price.cdBuyerType.equals(this.cdBuyerType))
				return false;

			// BigDecimal.equals compares value and scale, so amounts of 5.5 and 5.50 make two
			// prices unequal; hashCode depends on scale in the same way.
			if (price.amPrice == null ? this.amPrice != null : !price.amPrice.equals(this.amPrice))
				return false;

			if (price.amPresale == null ? this.amPresale != null : !price.amPresale.equals(this.amPresale))
				return false;

			if (price.idTicketModel == null ? this.idTicketModel != null : !price.idTicketModel.equals(this.idTicketModel))
				return false;

		}

		return true;
	}

	@Override
	public int hashCode() {

		// Eight rounds of multiplying by 37 exceed int range even with every field null (17*37^8),
		// so the int wraps around; the result is still deterministic and consistent with equals.
		int hashCode = 17;

		hashCode = 37 * hashCode + (idPrice == null ? 0 : idPrice.hashCode());
		hashCode = 37 * hashCode + (idPerformance == null ? 0 : idPerformance.hashCode());
		hashCode = 37 * hashCode + (idVenueSchema == null ? 0 : idVenueSchema.hashCode());
		hashCode = 37 * hashCode + (cdPriceSection == null ? 0 : cdPriceSection.hashCode());
		hashCode = 37 * hashCode + (cdBuyerType == null ? 0 : cdBuyerType.hashCode());
		hashCode = 37 * hashCode + (amPrice == null ? 0 : amPrice.hashCode());
		hashCode = 37 * hashCode + (amPresale == null ? 0 : amPresale.hashCode());
		hashCode = 37 * hashCode + (idTicketModel == null ? 0 : idTicketModel.hashCode());

		return hashCode;
	}

	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("Price(");

		// Amounts print through BigDecimal.toString, which can use exponent form for some scales,
		// for example 1E+3.
		sb.append("(PK) idPrice = ").append(this.idPrice == null ? "null" : this.idPrice.toString()).append(", ");
		sb.append("idPerformance = ").append(this.idPerformance == null ? "null" : this.idPerformance.toString()).append(", ");
		sb.append("idVenueSchema = ").append(this.idVenueSchema == null ? "null" : this.idVenueSchema.toString()).append(", ");
		sb.append("cdPriceSection = '").append(this.cdPriceSection).append("', ");
		sb.append("cdBuyerType = '").append(this.cdBuyerType).append("', ");
		sb.append("amPrice = ").append(this.amPrice == null ? "null" : this.amPrice.toString()).append(", ");
		sb.append("amPresale = ").append(this.amPresale == null ? "null" : this.amPresale.toString()).append(", ");
		sb.append("idTicketModel = ").append(this.idTicketModel == null ? "null" : this.idTicketModel.toString());

		sb.append(")");

		return sb.toString();
	}

}
