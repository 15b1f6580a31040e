/*
 * Bundles what a print job needs in four id-keyed tables: printer types, fonts, ticket models and
 * ticket data. Callers fill them through the add methods or replace whole tables with setters, and
 * read single entries by id or the live tables themselves. Ticket, address and payment data all
 * share the one data table, so getQtTicket counts all three kinds together.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TicketPackInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each table starts empty; Hashtable rejects null keys and null values with
	 * NullPointerException.
	 */
	private Hashtable<Integer, PrinterTypeInfo> printerTypeInfoTable = new Hashtable<Integer, PrinterTypeInfo>();
	private Hashtable<Short, TicketFontInfo> ticketFontInfoTable = new Hashtable<Short, TicketFontInfo>();
	private Hashtable<Integer, TicketModelInfo> ticketModelInfoTable = new Hashtable<Integer, TicketModelInfo>();
	private Hashtable<Integer, TicketDataInfo> ticketDataInfoTable = new Hashtable<Integer, TicketDataInfo>();
	public TicketPackInfo() {
		super();
	}
	
	/**
	 * Returns the live table, not a copy, so changes a caller makes alter this pack.
	 */
	public Hashtable<Integer, TicketDataInfo> getTicketDataInfoTable() {
		return ticketDataInfoTable;
	}
	public void setTicketDataInfoTable(
			Hashtable<Integer, TicketDataInfo> ticketDataInfoTable) {
		this.ticketDataInfoTable = ticketDataInfoTable;
	}
	public Hashtable<Integer, TicketModelInfo> getTicketModelInfoTable() {
		return ticketModelInfoTable;
	}
	public Enumeration<Integer> getTicketModelInfoTableKey() {
		return ticketModelInfoTable.keys();
	}
	public void setTicketModelInfoTable(
			Hashtable<Integer, TicketModelInfo> ticketModelInfoTable) {
		this.ticketModelInfoTable = ticketModelInfoTable;
	}
	
	/**
	 * Replaces any model already stored under that id and returns the replaced one, or null if
	 * there was none.
	 */
	public TicketModelInfo addTicketModelInfo(Integer idTicketModel, TicketModelInfo ticketModelInfo) {
		return ticketModelInfoTable.put(idTicketModel, ticketModelInfo);
	}
	public TicketModelInfo getTicketModelInfo(Integer idTicketModel) {
		return ticketModelInfoTable.get(idTicketModel);
	}
	
	public TicketDataInfo addTicketDataInfo(Integer idTicketNumber, TicketDataInfo ticketDataInfo) {
		return ticketDataInfoTable.put(idTicketNumber, ticketDataInfo);
	} 
	
	/**
	 * Uses the same table and key space as addTicketDataInfo, so an order id equal to a ticket
	 * number replaces that ticket's entry, and the reverse.
	 */
	public TicketDataInfo addTicketAddressDataInfo(Integer idOrder, TicketDataInfo ticketDataInfo){
		return ticketDataInfoTable.put(idOrder, ticketDataInfo);
	}
	
	public TicketDataInfo addPaymentDataInfo(Integer idOrder, TicketDataInfo ticketDataInfo){
		return ticketDataInfoTable.put(idOrder, ticketDataInfo);
	}
	
	public TicketDataInfo getTicketDataInfo(Integer idTicketNumber) {
		return ticketDataInfoTable.get(idTicketNumber);
	}
	
	public Integer getQtTicket() {
		return ticketDataInfoTable.size();
	}
	public PrinterTypeInfo getPrinterTypeInfo(Integer idPrinterType) {
		return printerTypeInfoTable.get(idPrinterType);
	}
	public void setPrinterTypeInfoTable(
			Hashtable<Integer, PrinterTypeInfo> printerTypeInfoTable) {
		this.printerTypeInfoTable = printerTypeInfoTable;
	}
	/**
	 * Keys the entry by the id the PrinterTypeInfo reports, so of two objects with the same id
	 * only the later one stays.
	 */
	public void addPrinterTypeInfo(PrinterTypeInfo printerTypeInfo) {
		this.printerTypeInfoTable.put(printerTypeInfo.getIdPrinterType(), printerTypeInfo);
	}
	
	public Hashtable<Short, TicketFontInfo> getTicketFontInfoTable() {
		return ticketFontInfoTable;
	}
	public void setTicketFontInfoTable(
			Hashtable<Short, TicketFontInfo> ticketFontInfoTable) {
		this.ticketFontInfoTable = ticketFontInfoTable;
	}

	
	

}
