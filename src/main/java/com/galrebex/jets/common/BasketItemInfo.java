/*
 * A serializable value object for one basket line: its id, the owning basket, product, package and
 * product item ids, a quantity and a delivery code. Every field is a nullable wrapper that starts
 * null, with plain accessors and no validation.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class BasketItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer idBasketItem = null;
	private Integer idBasket = null;
	private Integer idProduct = null;
	private Integer idProductPkg = null;
	private Integer idProductItem = null;
	/**
	 * Null means no quantity was given, which is distinct from zero.
	 */
	private Integer qtQty = null;
	private String cdDelivery = null;
	
	public BasketItemInfo() {
	}

	/**
	 * The six leading parameters are all Integer, so the compiler cannot catch a swapped pair;
	 * keep the order idBasketItem, idBasket, idProduct, idProductPkg, idProductItem, qtQty.
	 */
	public BasketItemInfo(Integer idBasketItem, Integer idBasket,
			Integer idProduct, Integer idProductPkg, Integer idProductItem,
			Integer qtQty, String cdDelivery) {
		this.idBasketItem = idBasketItem;
		this.idBasket = idBasket;
		this.idProduct = idProduct;
		this.idProductPkg = idProductPkg;
		this.idProductItem = idProductItem;
		this.qtQty = qtQty;
		this.cdDelivery = cdDelivery;
	}
	
	public Integer getIdBasketItem() {
		return idBasketItem;
	}

	public void setIdBasketItem(Integer idBasketItem) {
		this.idBasketItem = idBasketItem;
	}

	public Integer getIdBasket() {
		return idBasket;
	}

	public void setIdBasket(Integer idBasket) {
		this.idBasket = idBasket;
	}

	public Integer getIdProduct() {
		return idProduct;
	}
	public void setIdProduct(Integer idProduct) {
		this.idProduct = idProduct;
	}
	public Integer getIdProductPkg() {
		return idProductPkg;
	}
	public void setIdProductPkg(Integer idProductPkg) {
		this.idProductPkg = idProductPkg;
	}
	public Integer getIdProductItem() {
		return idProductItem;
	}
	public void setIdProductItem(Integer idProductItem) {
		this.idProductItem = idProductItem;
	}
	public Integer getQtQty() {
		return qtQty;
	}
	public void setQtQty(Integer qtQty) {
		this.qtQty = qtQty;
	}
	public String getCdDelivery() {
		return cdDelivery;
	}
	public void setCdDelivery(String cdDelivery) {
		this.cdDelivery = cdDelivery;
	}
	
}
