/*
 * A serializable delivery option with a code, a display name and a default flag; toString shows
 * only the name, so anything rendering it by toString sees the name alone.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class DeliveryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String cdDelivery = null;
	private String nmDelivery = null;
	private Boolean isDefault = null;

	public DeliveryInfo() {
	}

	public DeliveryInfo(String cdDelivery, String nmDelivery, Boolean isDefault) {
		this.cdDelivery = cdDelivery;
		this.nmDelivery = nmDelivery;
		this.isDefault = isDefault;
	}
	
	@Override
	public String toString () {
		// Returns the field itself, so an instance with no name yields null rather than the text
		// "null".
		return nmDelivery;
	}
	public String getCdDelivery() {
		return cdDelivery;
	}
	public void setCdDelivery(String cdDelivery) {
		this.cdDelivery = cdDelivery;
	}
	public Boolean getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}
	public String getNmDelivery() {
		return nmDelivery;
	}
	public void setNmDelivery(String nmDelivery) {
		this.nmDelivery = nmDelivery;
	}
	
}
