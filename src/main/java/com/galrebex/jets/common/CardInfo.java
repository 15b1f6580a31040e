/*
 * A serializable pair of card code and display name, printed by toString as the name followed by
 * the code in parentheses.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class CardInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String cdCard;
	private String nmCard;
	
	public CardInfo() {
		super();
	}
	
	public CardInfo(String cdCard, String nmCard) {
		this.cdCard = cdCard;
		this.nmCard = nmCard;
	}
	
	public String getCdCard() {
		return cdCard;
	}
	public void setCdCard(String cdCard) {
		this.cdCard = cdCard;
	}
	public String getNmCard() {
		return nmCard;
	}
	public void setNmCard(String nmCard) {
		this.nmCard = nmCard;
	}
	
	@Override
	public String toString () {
		// String.valueOf keeps a null name from making the builder throw. For example, name X and
		// code Y give "X (Y)".
		return new StringBuilder(String.valueOf(this.nmCard)).append(" (").append(this.cdCard).append(")").toString();
	}
}
