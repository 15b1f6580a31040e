/*
 * Groups a package id with a list of basket items. The list reference passed to the constructor or
 * setter is stored and returned directly, so changes made through that reference elsewhere show up
 * here.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.List;

public class ProductPkgInfo implements Serializable {
	private final static long serialVersionUID=1L;
    private Integer idProductPkg=null;
    private List<BasketItemInfo> basketItemInfo=null;

    public ProductPkgInfo(){}
    public ProductPkgInfo(	Integer idProductPkg,
			 				List<BasketItemInfo> basketItemInfo) {
    	this.idProductPkg=idProductPkg;
    	this.basketItemInfo=basketItemInfo;
    }
    
	public Integer getIdProductPkg() {
		return idProductPkg;
	}
	public void setIdProductPkg(Integer _idProductPkg) {
		idProductPkg=_idProductPkg;
	}
	public List<BasketItemInfo> getBasketItemInfo() {
		return basketItemInfo;
	}
	public void setBasketItemInfo(List<BasketItemInfo> basketItemInfo) {
		this.basketItemInfo = basketItemInfo;
	}
    
    
}
