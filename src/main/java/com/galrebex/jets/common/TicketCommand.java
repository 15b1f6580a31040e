/*
 * Carries one print or mark-as-printed request as a serializable value: idCommand picks the action
 * from the byte constants, and the other nullable fields hold the identifiers and flags for that
 * action. Values arrive either all at once through the constructor or one by one through setters,
 * and come back through matching getters. The class checks no field against the chosen command and
 * keeps no state beyond its own fields.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketCommand implements Serializable {

	/**
	 * Fixed at 1; Java serialization rejects a stream whose stored serialVersionUID differs, so
	 * changing it stops commands serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;

	// Values of idCommand
	public static final byte CMD_PRINT_ORDER = 0;
	public static final byte CMD_PRINT_TICKET = 1;
	public static final byte CMD_PRINT_BATCH = 2;
	public static final byte CMD_MARK_TICKET_AS_PRINTED = 3;
	public static final byte CMD_MARK_VOUCHER_AS_PRINTED = 4;
	public static final byte CMD_PRINT_TICKETS = 5;
	public static final byte CMD_PRINT_RECEIPT = 6;
	public static final byte CMD_MARK_RECEIPT_AS_PRINTED = 7;
	public static final byte CMD_PRINT_ORDER_W_ADDRCREDIT = 8;
	public static final byte CMD_PRINT_ORDER_ADDRESS = 9;
	public static final byte CMD_PRINT_TICKETS_W_ADDRCREDIT = 10;
	public static final byte CMD_PRINT_BATCH_W_ADDRCREDIT = 11;
	
	/**
	 * Continues the numbering after 11, so each constant from 0 to 12 is distinct; a new command
	 * needs a byte value not already taken here.
	 */
	public static final byte CMD_PRINT_ORDER_PAYMENT = 12;
	
	/**
	 * Boxed so it can be null; comparing it with a byte constant via == unboxes it and throws
	 * NullPointerException when no command was set.
	 */
	private Byte idCommand = null;
	private String cdApplication = null;
	private String cdLanguage = null;
	private Integer idLocation = null;
	private Integer idStation = null;
	private Integer idAccount = null;

	private Integer idOrder = null;
	private Integer idTicketNumber = null;
	/**
	 * Holds several ticket numbers where idTicketNumber holds one; the list object is kept by
	 * reference, not copied.
	 */
	private ArrayList<Integer> idTicketNumberList = null;
	
	private Integer idBatchPrint = null;
	/**
	 * Boxed Boolean flags have three states, and null means unset; unboxing a null one in a
	 * condition throws NullPointerException.
	 */
	private Boolean isReprintTicket = null;
	private Integer idPrinterType = null;
	private String cdAntenna = null;
	private Boolean useCache = null;
	private Integer idReceipt = null;
	private Boolean isReprintReceipt = null;
	private String aliasCdSupport = null;

	/**
	 * Arguments are positional and many share a type (Integer, Boolean, String), so passing two of
	 * them in swapped order compiles without error; each is stored unchanged, null included, and
	 * the list is shared with the caller rather than copied.
	 */
	public TicketCommand(Byte idCommand, String cdApplication,
			String cdLanguage, Integer idLocation, Integer idStation,
			Integer idAccount, Integer idOrder, Integer idTicketNumber,
			ArrayList<Integer> idTicketNumberList, Integer idBatchPrint,
			Boolean isReprintTicket, Integer idPrinterType, String cdAntenna,
			Boolean useCache, Integer idReceipt, Boolean isReprintReceipt,
			String aliasCdSupport) {

		super();
		this.idCommand = idCommand;
		this.cdApplication = cdApplication;
		this.cdLanguage = cdLanguage;
		this.idLocation = idLocation;
		this.idStation = idStation;
		this.idAccount = idAccount;
		this.idOrder = idOrder;
		this.idTicketNumber = idTicketNumber;
		this.idTicketNumberList = idTicketNumberList;
		this.idBatchPrint = idBatchPrint;
		this.isReprintTicket = isReprintTicket;
		this.idPrinterType = idPrinterType;
		this.cdAntenna = cdAntenna;
		this.useCache = useCache;
		this.idReceipt = idReceipt;
		this.isReprintReceipt = isReprintReceipt;
		this.aliasCdSupport = aliasCdSupport;
	}

	/**
	 * Returns null when the constructor or setter was given null.
	 */
	public Byte getIdCommand() {
		return idCommand;
	}

	public void setIdCommand(Byte idCommand) {
		this.idCommand = idCommand;
	}

	public Integer getIdOrder() {
		return idOrder;
	}

	public void setIdOrder(Integer idOrder) {
		this.idOrder = idOrder;
	}

	public Integer getIdBatchPrint() {
		return idBatchPrint;
	}

	public void setIdBatchPrint(Integer idBatchPrint) {
		this.idBatchPrint = idBatchPrint;
	}

	public Integer getIdTicketNumber() {
		return idTicketNumber;
	}

	public void setIdTicketNumber(Integer idTicketNumber) {
		this.idTicketNumber = idTicketNumber;
	}

	public String getCdLanguage() {
		return cdLanguage;
	}

	public void setCdLanguage(String cdLanguage) {
		this.cdLanguage = cdLanguage;
	}

	public String getCdApplication() {
		return cdApplication;
	}

	public void setCdApplication(String cdApplication) {
		this.cdApplication = cdApplication;
	}

	public Integer getIdAccount() {
		return idAccount;
	}

	public void setIdAccount(Integer idAccount) {
		this.idAccount = idAccount;
	}

	public Integer getIdLocation() {
		return idLocation;
	}

	public void setIdLocation(Integer idLocation) {
		this.idLocation = idLocation;
	}

	public Integer getIdStation() {
		return idStation;
	}

	public void setIdStation(Integer idStation) {
		this.idStation = idStation;
	}

	public Boolean getIsReprintTicket() {
		return isReprintTicket;
	}

	public void setIsReprintTicket(Boolean isReprintTicket) {
		this.isReprintTicket = isReprintTicket;
	}

	public Integer getIdPrinterType() {
		return idPrinterType;
	}

	public void setIdPrinterType(Integer idPrinterType) {
		this.idPrinterType = idPrinterType;
	}

	public String getCdAntenna() {
		return cdAntenna;
	}

	public void setCdAntenna(String cdAntenna) {
		this.cdAntenna = cdAntenna;
	}

	public Boolean getUseCache() {
		return useCache;
	}

	public void setUseCache(Boolean useCache) {
		this.useCache = useCache;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it are visible through this
	 * command and through whoever else holds the list.
	 */
	public ArrayList<Integer> getIdTicketNumberList() {
		return idTicketNumberList;
	}

	public void setIdTicketNumberList(ArrayList<Integer> idTicketNumberList) {
		this.idTicketNumberList = idTicketNumberList;
	}

	public Integer getIdReceipt() {
		return idReceipt;
	}

	public void setIdReceipt(Integer idReceipt) {
		this.idReceipt = idReceipt;
	}

	public Boolean getIsReprintReceipt() {
		return isReprintReceipt;
	}

	public void setIsReprintReceipt(Boolean isReprintReceipt) {
		this.isReprintReceipt = isReprintReceipt;
	}

	public String getAliasCdSupport() {
		return aliasCdSupport;
	}

	public void setAliasCdSupport(String aliasCdSupport) {
		this.aliasCdSupport = aliasCdSupport;
	}

}
