/*
 * Describes one sellable item of a product: id, name, price, maximum quantity, price section code,
 * buyer type code, and default and card-required flags. Beyond getters and setters, it defines
 * value equality over all eight fields and a hash code built from the same fields. Two instances
 * with identical values therefore act as the same key in hash-based collections. toString returns
 * just the name.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductItemInfo implements Serializable {
    private static final long serialVersionUID=1L;
    private Integer idProductItem=null;
    private String nmProductItem=null;
    private BigDecimal amPrice=null;
    private Integer qtQtyMax=null;
    private String cdPriceSection=null;
    private String cdBuyerType=null;
    private Boolean isDefault=null;
    private Boolean isCardRequired=null;

    public ProductItemInfo(){}
    
    /**
     * The last parameter, cardRequired, sets isCardRequired; every other parameter maps to the
     * field of the same name.
     */
    public ProductItemInfo(	Integer idProductItem,
    						String nmProductItem,
							BigDecimal amPrice,
							Integer qtQtyMax,
							String cdPriceSection,
							String cdBuyerType,
							Boolean isDefault,
							Boolean cardRequired){
    	this.idProductItem=idProductItem;
    	this.nmProductItem=nmProductItem;
    	this.amPrice=amPrice;
    	this.qtQtyMax=qtQtyMax;
    	this.cdPriceSection=cdPriceSection;
    	this.cdBuyerType=cdBuyerType;
    	this.isDefault=isDefault;
    	this.isCardRequired=cardRequired;
    }

	public void setAmPrice(BigDecimal _amPrice) {
		amPrice=_amPrice;
	}

	public BigDecimal getAmPrice() {
		return amPrice;
	}

	public void setCdBuyerType(String _cdBuyerType) {
		cdBuyerType=_cdBuyerType;
	}

	public String getCdBuyerType() {
		return cdBuyerType;
	}

	public void setCdPriceSection(String _cdPriceSection) {
		cdPriceSection=_cdPriceSection;
	}

	public String getCdPriceSection() {
		return cdPriceSection;
	}

	public void setIdProductItem(Integer _idProductItem) {
		this.idProductItem=_idProductItem;
	}

	public Integer getIdProductItem() {
		return idProductItem;
	}

	public void setNmProductItem(String _nmProductItem) {
		this.nmProductItem=_nmProductItem;
	}

	public String getNmProductItem() {
		return nmProductItem;
	}

	public void setQtQtyMax(Integer qtQtyMax) {
		this.qtQtyMax=qtQtyMax;
	}
	
	public Integer getQtQtyMax() {
		return qtQtyMax;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}
	
	public void setIsDefault(Boolean _isDefault) {
		isDefault=_isDefault;
	}
	
	/**
	 * Returns null when the name is unset, so callers that display it must handle null.
	 */
	public String toString(){
		return nmProductItem;
	}
	
	public Boolean getIsCardRequired() {
		return isCardRequired;
	}
	public void setIsCardRequired(Boolean isRequired) {
		this.isCardRequired = isRequired;
	}
	
	/**
	 * Each field check treats a pair as matching when both values are null or when they are equal.
	 * amPrice uses BigDecimal.equals, which also compares scale, so 2.5 and 2.50 are not equal.
	 * Any subclass instance passes the instanceof test.
	 */
	@Override
	public boolean equals(Object that) {
	    if (this == that) return true;
	    if (!(that instanceof ProductItemInfo)) return false;
	    ProductItemInfo pii = (ProductItemInfo)that;
	    
	    // Compare attributes.
	    // NULL safe comparison
	    // INTEGER
	    if (pii.idProductItem == null  ? this.idProductItem != null : ! pii.idProductItem.equals(this.idProductItem)) return false;
	    
	    // STRING
	    if (pii.nmProductItem == null  ? this.nmProductItem != null : ! pii.nmProductItem.equals(this.nmProductItem)) return false;
	    
	    // BIGDECIMAL
	    if (pii.amPrice == null  ? this.amPrice != null : ! pii.amPrice.equals(this.amPrice)) return false;
	    
	    // INTEGER
	    if (pii.qtQtyMax == null  ? this.qtQtyMax != null : ! pii.qtQtyMax.equals(this.qtQtyMax)) return false;
	    
	    // STRING
	    if (pii.cdPriceSection == null  ? this.cdPriceSection != null : ! pii.cdPriceSection.equals(this.cdPriceSection)) return false;
	    
	    // STRING
	    if (pii.cdBuyerType == null  ? this.cdBuyerType != null : ! pii.cdBuyerType.equals(this.cdBuyerType)) return false;
	    
	    // BOOLEAN
	    if (pii.isDefault == null  ? this.isDefault != null : ! pii.isDefault.equals(this.isDefault)) return false;
	    
	    // BOOLEAN
	    if (pii.isCardRequired == null  ? this.isCardRequired != null : ! pii.isCardRequired.equals(this.isCardRequired)) return false;
	    
	    // All attributes are the same
	    return true;
	}

	/**
	 * Folds the same eight fields in the same order as equals, with each null counting as 0, so
	 * equal objects always hash alike. For example, starting at 17, an idProductItem of 3 gives
	 * 37*17+3 = 632, and a null name then gives 37*632 = 23384; int overflow simply wraps. Every
	 * setter changes this value, so an instance must not be modified while it is in a HashSet or
	 * used as a HashMap key.
	 */
	@Override
	public int hashCode() {
		int hashCode = 17;

		hashCode = 37 * hashCode + (idProductItem == null ? 0 : idProductItem.hashCode());
		hashCode = 37 * hashCode + (nmProductItem == null ? 0 : nmProductItem.hashCode());
		hashCode = 37 * hashCode + (amPrice == null ? 0 : amPrice.hashCode());
		hashCode = 37 * hashCode + (qtQtyMax == null ? 0 : qtQtyMax.hashCode());
		hashCode = 37 * hashCode + (cdPriceSection == null ? 0 : cdPriceSection.hashCode());
		hashCode = 37 * hashCode + (cdBuyerType == null ? 0 : cdBuyerType.hashCode());
		hashCode = 37 * hashCode + (isDefault == null ? 0 : isDefault.hashCode());
		hashCode = 37 * hashCode + (isCardRequired == null ? 0 : isCardRequired.hashCode());

		return hashCode;
	}
}
