/*
 * A JPA entity for one row of the VenueSchemaView table, with an integer key, an idVenueSchema, a
 * name, four Double values cdMinX to cdMaxY, a cdColor, a cdAreaMap string and an isDefault flag.
 * Every property is a nullable wrapper, so a column that was never set reads as null rather than
 * zero or false. The @Id sits on a getter, so the persistence provider works through the getter
 * and setter pairs. equals, hashCode and toString each cover all ten properties.
 */
package com.galrebex.cms.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="[VenueSchemaView]")
public class VenueSchemaView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idVenueSchemaView = null;
	private Integer idVenueSchema = null;
	private String nmVenueSchemaView = null;
	private Double cdMinX = null;
	private Double cdMinY = null;
	private Double cdMaxX = null;
	private Double cdMaxY = null;
	private Integer cdColor = null;
	private String cdAreaMap = null;
	private Boolean isDefault = null;

	/**
	 * JPA needs this no-argument constructor to create instances before filling them through the
	 * setters; it leaves every property null.
	 */
	public VenueSchemaView() {
	}

	/**
	 * Parameters follow the field order, and the adjacent Double and Integer parameters mean a
	 * swapped pair still compiles, so call sites must keep this order.
	 */
	public VenueSchemaView(Integer idVenueSchemaView, Integer idVenueSchema, String nmVenueSchemaView,
			Double cdMinX, Double cdMinY, Double cdMaxX, Double cdMaxY,
			Integer cdColor, String cdAreaMap, Boolean isDefault) {
		this.idVenueSchemaView = idVenueSchemaView;
		this.idVenueSchema = idVenueSchema;
		this.nmVenueSchemaView = nmVenueSchemaView;
		this.cdMinX = cdMinX;
		this.cdMinY = cdMinY;
		this.cdMaxX = cdMaxX;
		this.cdMaxY = cdMaxY;
		this.cdColor = cdColor;
		this.cdAreaMap = cdAreaMap;
		this.isDefault = isDefault;
	}

	@Id
	public Integer getIdVenueSchemaView() {
		return this.idVenueSchemaView;
	}

	public Integer getIdVenueSchema() {
		return this.idVenueSchema;
	}

	public String getNmVenueSchemaView() {
		return this.nmVenueSchemaView;
	}
	
	public Double getCdMinX() {
		return this.cdMinX;
	}

	public Double getCdMinY() {
		return this.cdMinY;
	}

	public Double getCdMaxX() {
		return this.cdMaxX;
	}

	public Double getCdMaxY() {
		return this.cdMaxY;
	}

	public Integer getCdColor() {
		return this.cdColor;
	}

	public String getCdAreaMap() {
		return this.cdAreaMap;
	}
	
	public Boolean getIsDefault() {
		return this.isDefault;
	}

	public void setIdVenueSchemaView(Integer idVenueSchemaView) {
		this.idVenueSchemaView = idVenueSchemaView;
	}

	public void setIdVenueSchema(Integer idVenueSchema) {
		this.idVenueSchema = idVenueSchema;
	}

	public void setNmVenueSchemaView(String nmVenueSchemaView) {
		this.nmVenueSchemaView = nmVenueSchemaView;
	}
	
	public void setCdMinX(Double cdMinX) {
		this.cdMinX = cdMinX;
	}

	public void setCdMinY(Double cdMinY) {
		this.cdMinY = cdMinY;
	}

	public void setCdMaxX(Double cdMaxX) {
		this.cdMaxX = cdMaxX;
	}

	public void setCdMaxY(Double cdMaxY) {
		this.cdMaxY = cdMaxY;
	}

	public void setCdColor(Integer cdColor) {
		this.cdColor = cdColor;
	}

	public void setCdAreaMap(String cdAreaMap) {
		this.cdAreaMap = cdAreaMap;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Equality is by value over all ten properties, not the key alone, so two rows with the same
	 * id but a different name are unequal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VenueSchemaView)) {
			return false;
		}
		final VenueSchemaView that = (VenueSchemaView) obj;
		// Two nulls count as equal and a null against a non-null as unequal; the same pattern
		// repeats for each property below.
		if ((that.idVenueSchemaView==null)? (this.idVenueSchemaView!=null) : !that.idVenueSchemaView.equals(this.idVenueSchemaView)) {
			return false;
		}
		if ((that.idVenueSchema==null)? (this.idVenueSchema!=null) : !that.idVenueSchema.equals(this.idVenueSchema)) {
			return false;
		}
		if ((that.nmVenueSchemaView==null)? (this.nmVenueSchemaView!=null) : !that.nmVenueSchemaView.equals(this.nmVenueSchemaView)) {
			return false;
		}
		// Double.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0 do not match.
		if ((that.cdMinX==null)? (this.cdMinX!=null) : !that.cdMinX.equals(this.cdMinX)) {
			return false;
		}
		if ((that.cdMinY==null)? (this.cdMinY!=null) : !that.cdMinY.equals(this.cdMinY)) {
			return false;
		}
		if ((that.cdMaxX==null)? (this.cdMaxX!=null) : !that.cdMaxX.equals(this.cdMaxX)) {
			return false;
		}
		if ((that.cdMaxY==null)? (this.cdMaxY!=null) : !that.cdMaxY.equals(this.cdMaxY)) {
			return false;
		}
		if ((that.cdColor==null)? (this.cdColor!=null) : !that.cdColor.equals(this.cdColor)) {
			return false;
		}
		if ((that.cdAreaMap==null)? (this.cdAreaMap!=null) : !that.cdAreaMap.equals(this.cdAreaMap)) {
			return false;
		}
		if ((that.isDefault==null)? (this.isDefault!=null) : !that.isDefault.equals(this.isDefault)) {
			return false;
		}
		return true;
	}

	/**
	 * Mixes in exactly the properties that equals compares; changing any of them after the
	 * instance is placed in a hash-based collection changes its hash.
	 */
	@Override
	public int hashCode() {
		// Each property is folded in as 37 * result + hash, with null as 0. For example, a key of
		// 1 gives 17*37+1 = 630 after the first step, and overflow wraps silently.
		int result = 17;
		result = 37 * result + ((this.idVenueSchemaView == null) ? 0 : this.idVenueSchemaView.hashCode());
		result = 37 * result + ((this.idVenueSchema == null) ? 0 : this.idVenueSchema.hashCode());
		result = 37 * result + ((this.nmVenueSchemaView == null) ? 0 : this.nmVenueSchemaView.hashCode());
		result = 37 * result + ((this.cdMinX == null) ? 0 : this.cdMinX.hashCode());
		result = 37 * result + ((this.cdMinY == null) ? 0 : this.cdMinY.hashCode());
		result = 37 * result + ((this.cdMaxX == null) ? 0 : this.cdMaxX.hashCode());
		result = 37 * result + ((this.cdMaxY == null) ? 0 : this.cdMaxY.hashCode());
		result = 37 * result + ((this.cdColor == null) ? 0 : this.cdColor.hashCode());
		result = 37 * result + ((this.cdAreaMap == null) ? 0 : this.cdAreaMap.hashCode());
		result = 37 * result + ((this.isDefault == null) ? 0 : this.isDefault.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The two String properties are appended inside quotes, so a null name prints as 'null'
		// with quotes while other nulls print bare.
		return new StringBuilder("VenueSchemaView((PK) ")
		.append("idVenueSchemaView = ").append((this.idVenueSchemaView == null) ? "null" : this.idVenueSchemaView.toString()).append(", ")
		.append("idVenueSchema = ").append((this.idVenueSchema == null) ? "null" : this.idVenueSchema.toString()).append(", ")
		.append("nmVenueSchemaView = '").append(this.nmVenueSchemaView).append("', ")
		.append("cdMinX = ").append((this.cdMinX == null) ? "null" : this.cdMinX.toString()).append(", ")
		.append("cdMinY = ").append((this.cdMinY == null) ? "null" : this.cdMinY.toString()).append(", ")
		.append("cdMaxX = ").append((this.cdMaxX == null) ? "null" : this.cdMaxX.toString()).append(", ")
		.append("cdMaxY = ").append((this.cdMaxY == null) ? "null" : this.cdMaxY.toString()).append(", ")
		.append("cdColor = ").append((this.cdColor == null) ? "null" : this.cdColor.toString()).append(", ")
		.append("cdAreaMap = '").append(this.cdAreaMap).append("', ")
		.append("isDefault = ").append((this.isDefault == null) ? "null" : this.isDefault.toString())
		.append(")").toString();
	}
	
}
