package com.galrebex.jets.common;

import java.io.Serializable;

/**
 * Discount code validation response class
 */
public class CardCodeResponseInfo implements Serializable {

	// /< Card validation response codes
	public static final Integer NOT_EXISTING_CARD = 0; // Card code does not
														// exists
	public static final Integer NOT_ENABLED_CARD = 1; // Card code not enabled
	public static final Integer CARD_ALREADY_USED = 2; // Card code already
														// used
	public static final Integer VALID_CARD = 3;		// Valid Card
	public static final Integer CARD_NOT_VALID_FOR_SECTION = 4;		// Card not valid for this section

	/**
	 * Kept at 1L so the stream version survives recompiling. The static code constants are not
	 * part of the stream; only the numeric code travels.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Holds one of the codes 0 to 4 above. Compare with equals, not ==: a deserialized Integer is
	 * a new object, so == against VALID_CARD can be false even when the values match.
	 */
	private Integer cardCodeResponseCode;// / Card Validation Response Code
	private String cardCodeResponseMessage;// / Card Validation Response Message
	private Integer qtQtyBought;// / quantity bought with this Card
	private String cdCard;// / Card code
	private String cdCardCode;// / Card number

	public CardCodeResponseInfo() {
	}

	/**
	 * Stores the arguments as given, with no check that the code is one of the constants above.
	 */
	public CardCodeResponseInfo(final Integer cardCodeResponseCode,
			final String cardCodeResponseMessage, final Integer qtQtyBought,
			final String cdCard, final String cdCardCode) {

		this.cardCodeResponseCode = cardCodeResponseCode;
		this.cardCodeResponseMessage = cardCodeResponseMessage;
		this.qtQtyBought = qtQtyBought;
		this.cdCard = cdCard;
		this.cdCardCode = cdCardCode;
	}

	/**
	 * Sets the Card Validation Response Code
	 * 
	 * @param cardCodeResponseCode
	 *            of type Integer
	 */
	public void setCardCodeResponseCode(final Integer cardCodeResponseCode) {
		this.cardCodeResponseCode = cardCodeResponseCode;
	}

	/**
	 * Gets the Card Validation Response Code
	 * 
	 * @return Integer
	 */
	public Integer getCardCodeResponseCode() {
		return cardCodeResponseCode;
	}

	/**
	 * Sets the Card Validation Response Message
	 * 
	 * @param cardCodeResponseMessage
	 *            of type String
	 */
	public void setCardCodeResponseMessage(
			final String cardCodeResponseMessage) {
		this.cardCodeResponseMessage = cardCodeResponseMessage;
	}

	/**
	 * Gets the Card Validation Response Message
	 * 
	 * @return String
	 */
	public String getCardCodeResponseMessage() {
		return cardCodeResponseMessage;
	}

	/**
	 * Sets the quantity bought with this Card
	 * 
	 * @param qtQtyBought
	 *            of type Integer
	 */
	public void setQtQtyBought(final Integer qtQtyBought) {
		this.qtQtyBought = qtQtyBought;
	}

	/**
	 * Gets the quantity bought with this Card
	 * 
	 * @return Integer
	 */
	public Integer getQtQtyBought() {
		return qtQtyBought;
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

	/**
	 * Lists the code, message, card number and quantity on separate lines; cdCard is not printed.
	 * Null values print as null.
	 */
	@Override
	public String toString() {
		return new StringBuilder()
				.append("cardCodeResponseCode : ")
				.append(cardCodeResponseCode == null ? "null"
						: cardCodeResponseCode.toString()).append("\n")
				.append("cardCodeResponseMessage : ")
				.append(cardCodeResponseMessage == null ? "null"
						: cardCodeResponseMessage).append("\n")
				.append("cdCardCode : ")
				.append(cdCardCode == null ? "null" : cdCardCode).append("\n")
				.append("qtQtyBought : ")
				.append(qtQtyBought == null ? "null" : qtQtyBought.toString())
				.toString();
	}
}
