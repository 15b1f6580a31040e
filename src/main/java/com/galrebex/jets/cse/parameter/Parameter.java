/*
 * Keeps one shared set of settings for the whole program in static fields, each read and written
 * through a matching static getter and setter. No instance is needed, and a value set by one
 * caller is seen by every other. Most fields start null and stay null until their setter runs, so
 * readers must handle null. getString reads localized text from the ResourceBundle given to
 * setResourceBundle, so that setter must run before any lookup.
 */
package com.galrebex.jets.cse.parameter;

import java.io.UnsupportedEncodingException;
import java.util.ResourceBundle;

public abstract class Parameter {
	//ticket gateway location
	private static String jetsHandlerLocation = null;
	//cdApplication
	private static String cdApplication = null;
	//cdLanguage
	private static String cdLanguage = null;
	//idProduct
	private static Integer idProduct = null;
	//idProductPkg
	private static Integer idProductPkg = null;
	//cdCard
	private static String cdCard = null;
	//cdCardCode
	private static String cdCardCode = null;
	//idAccount
	private static Integer idAccount = null;
	//idBasket
	private static Integer idBasket = null;
	//selected idvenueschemaview
	private static Integer selectedIdVenueSchemaView = null;
	//url buy ticket
	private static String urlBuyLocation = null;
	//url cancel 
	private static String urlCancelLocation = null;
	/**
	 * These display flags start null rather than false, so unboxing one into a primitive boolean
	 * before its setter has run throws NullPointerException.
	 */
	private static Boolean showTitle = null;
	private static Boolean showBasket = null;
	private static Boolean showPs = null;
	private static Boolean isTS = null;
	private static Boolean isWWW = null;
	private static Integer width  = null;
	private static Integer height = null;
	private static ResourceBundle resourceBundle = null;
	/**
	 * Unlike the flags above, this one starts false, so getIsTicketAdmin can unbox it safely
	 * before any setter runs.
	 */
	private static Boolean isTicketAdmin = false;
	private static Boolean showSeatNumber = null;
	/**
	 * Also starts false, but getIsHoldCode returns the wrapper, so a caller that unboxes it still
	 * needs a non-null value.
	 */
	private static Boolean isHoldCode = false;
	private static Integer widthSectionRowSeat = null;
	
	public static String getCdApplication() {
		return cdApplication;
	}
	public static void setCdApplication(String cdApplication) {
		Parameter.cdApplication = cdApplication;
	}
	public static String getCdLanguage() {
		return cdLanguage;
	}
	public static void setCdLanguage(String cdLanguage) {
		Parameter.cdLanguage = cdLanguage;
	}
	public static Integer getIdProduct() {
		return idProduct;
	}
	public static void setIdProduct(Integer idProduct) {
		Parameter.idProduct = idProduct;
	}
	public static Integer getIdProductPkg() {
		return idProductPkg;
	}
	public static void setIdProductPkg(Integer idProductPkg) {
		Parameter.idProductPkg = idProductPkg;
	}
	public static String getCdCard() {
		return cdCard;
	}
	public static void setCdCard(String cdCard) {
		Parameter.cdCard = cdCard;
	}
	public static String getCdCardCode() {
		return cdCardCode;
	}
	public static void setCdCardCode(String cdCardCode) {
		Parameter.cdCardCode = cdCardCode;
	}
	public static Integer getIdAccount() {
		return idAccount;
	}
	public static void setIdAccount(Integer idAccount) {
		Parameter.idAccount = idAccount;
	}
	public static String getJetsHandlerLocation() {
		return jetsHandlerLocation;
	}
	public static void setJetsHandlerLocation(String jetsHandlerLocation) {
		Parameter.jetsHandlerLocation = jetsHandlerLocation;
	}
	public static Integer getSelectedIdVenueSchemaView() {
		return selectedIdVenueSchemaView;
	}
	public static void setSelectedIdVenueSchemaView(
			Integer selectedIdVenueSchemaView) {
		Parameter.selectedIdVenueSchemaView = selectedIdVenueSchemaView;
	}
	public static Integer getIdBasket() {
		return idBasket;
	}
	public static void setIdBasket(Integer idBasket) {
		Parameter.idBasket = idBasket;
	}
	public static String getUrlBuyLocation() {
		return urlBuyLocation;
	}
	public static void setUrlBuyLocation(String urlBuyLocation) {
		Parameter.urlBuyLocation = urlBuyLocation;
	}
	public static String getUrlCancelLocation() {
		return urlCancelLocation;
	}
	public static void setUrlCancelLocation(String urlCancelLocation) {
		Parameter.urlCancelLocation = urlCancelLocation;
	}
	public static Boolean getShowTitle() {
		return showTitle;
	}
	public static void setShowTitle(Boolean showTitle) {
		Parameter.showTitle = showTitle;
	}
	public static Boolean getShowBasket() {
		return showBasket;
	}
	public static void setShowBasket(Boolean showBasket) {
		Parameter.showBasket = showBasket;
	}
	public static Boolean getShowPs() {
		return showPs;
	}
	public static void setShowPs(Boolean showPs) {
		Parameter.showPs = showPs;
	}
	public static Boolean getIsTS() {
		return isTS;
	}
	public static void setIsTS(Boolean isTS) {
		Parameter.isTS = isTS;
	}
	public static Boolean getIsWWW() {
		return isWWW;
	}
	public static void setIsWWW(Boolean isWWW) {
		Parameter.isWWW = isWWW;
	}
	public static Integer getHeight() {
		return height;
	}
	public static void setHeight(Integer height) {
		Parameter.height = height;
	}
	public static Integer getWidth() {
		return width;
	}
	public static void setWidth(Integer width) {
		Parameter.width = width;
	}
	/**
	 * There is no getter for the bundle; it is reached only through getString, which fails with
	 * NullPointerException if this has not been called.
	 */
	public static void setResourceBundle(ResourceBundle resourceBundle) {
		Parameter.resourceBundle = resourceBundle;
	}
	/**
	 * Returns a primitive, so the wrapper is unboxed here; passing null to setIsTicketAdmin makes
	 * this call throw NullPointerException.
	 */
	public static boolean getIsTicketAdmin() {
		return isTicketAdmin;
	}
	public static void setIsTicketAdmin(Boolean isTicketAdmin) {
		Parameter.isTicketAdmin = isTicketAdmin;
	}
	// bundle values are read as ISO-8859-1; re-decode them as UTF-8
	public static String getString(String key)
	{
		// An unknown key makes ResourceBundle throw MissingResourceException, which propagates to
		// the caller uncaught.
		String value = resourceBundle.getString(key);
		try {
			// Each char maps back to exactly one byte under ISO-8859-1, so the original file bytes
			// are recovered and then decoded as UTF-8; for example the two chars Ã and © (bytes C3
			// A9) become the single char é. Text that is plain ASCII passes through unchanged.
			return  new String(value.getBytes("ISO-8859-1"),   "UTF-8"); 
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Reached only when a charset name is unsupported; the Java platform requires both
		// ISO-8859-1 and UTF-8 to exist, so in practice the try block returns.
		return null;
	}
	public static Boolean getShowSeatNumber() {
		return showSeatNumber;
	}
	public static void setShowSeatNumber(Boolean showSeatNumber) {
		Parameter.showSeatNumber = showSeatNumber;
	}
	public static Boolean getIsHoldCode() {
		return isHoldCode;
	}
	public static void setIsHoldCode(Boolean isHoldCode) {
		Parameter.isHoldCode = isHoldCode;
	}
	public static Integer getWidthSectionRowSeat() {
		return widthSectionRowSeat;
	}
	/**
	 * Like the other setters, this replaces the shared value for every caller and accepts null,
	 * which returns the field to its unset state.
	 */
	public static void setWidthSectionRowSeat(Integer widthSectionRowSeat) {
		Parameter.widthSectionRowSeat = widthSectionRowSeat;
	}
	
}
