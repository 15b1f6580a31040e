/*
 * A serializable carrier for an add-to-basket request. It holds an application code, basket and
 * item ids, product and package ids, a delivery code, a SeatSelectionInfo list, card code and
 * number, and a delivery voucher id. Every field starts null and changes only through the
 * constructor or the setters, and nothing here validates the values.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.ArrayList;

public class AddToBasketInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String cdApplication = null;
	private Integer idBasket = null;;
	private Integer idBasketItem = null;;
	private Integer idProduct = null;;
	private Integer idProductPkg = null;;
	private String cdDelivery = null;
	/**
	 * Serializing this object with a non-empty list requires each SeatSelectionInfo element to be
	 * serializable.
	 */
	private ArrayList<SeatSelectionInfo> seatSelectionInfo = null;;
	private String cdCard = null;
	private String cdCardCode = null;
	private String cdDeliveryVoucherId = null;

	public AddToBasketInfo() {
	}

	/**
	 * Parameters follow the field order, and the adjacent Integer and String arguments let a
	 * swapped pair compile. The last parameter is spelled cdDeliveryVoucherid but fills
	 * cdDeliveryVoucherId.
	 */
	public AddToBasketInfo(String cdApplication, Integer idBasket,
			Integer idBasketItem, Integer idProduct, Integer idProductPkg,
			String cdDelivery, ArrayList<SeatSelectionInfo> seatSelectionInfo,
			String cdCard, String cdCardCode, String cdDeliveryVoucherid) {
		this.cdApplication = cdApplication;
		this.idBasket = idBasket;
		this.idBasketItem = idBasketItem;
		this.idProduct = idProduct;
		this.idProductPkg = idProductPkg;
		this.cdDelivery = cdDelivery;
		// The list is stored by reference, so changes the caller later makes to it show through
		// getSeatSelectionInfo.
		this.seatSelectionInfo = seatSelectionInfo;
		this.cdCard = cdCard;
		this.cdCardCode = cdCardCode;
		this.cdDeliveryVoucherId = cdDeliveryVoucherid;
	}

	public String getCdDelivery() {
		return cdDelivery;
	}
	public void setCdDelivery(String cdDelivery) {
		this.cdDelivery = cdDelivery;
	}
	public Integer getIdBasket() {
		return idBasket;
	}
	public void setIdBasket(Integer idBasket) {
		this.idBasket = idBasket;
	}
	public Integer getIdBasketItem() {
		return idBasketItem;
	}
	public void setIdBasketItem(Integer idBasketItem) {
		this.idBasketItem = idBasketItem;
	}
	public ArrayList<SeatSelectionInfo> getSeatSelectionInfo() {
		return seatSelectionInfo;
	}
	public void setSeatSelectionInfo(ArrayList<SeatSelectionInfo> seatSelectionInfo) {
		this.seatSelectionInfo = seatSelectionInfo;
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

	public String getCdApplication() {
		return cdApplication;
	}

	public void setCdApplication(String cdApplication) {
		this.cdApplication = cdApplication;
	}

	public String getCdCard() {
		return cdCard;
	}

	public void setCdCard(String cdCard) {
		this.cdCard = cdCard;
	}

	public String getCdCardCode() {
		return cdCardCode;
	}

	public void setCdCardCode(String cdCardCode) {
		this.cdCardCode = cdCardCode;
	}

	public String getCdDeliveryVoucherId() {
		return cdDeliveryVoucherId;
	}

	public void setCdDeliveryVoucherId(String cdDeliveryVoucherId) {
		this.cdDeliveryVoucherId = cdDeliveryVoucherId;
	}
}
