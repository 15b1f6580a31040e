/*
 * Holds the data for one ticket, order payment or order address entry, each kind with its own
 * constructor that fills the matching identifiers plus the model id and weight. Named values for
 * printing go into a string-keyed table through put and come back through get. dump writes the
 * identifiers and every table entry to standard output.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TicketDataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idTicketNumber = null;
	private Integer idTicketModel = null;
	private Integer qtWeight = null;
	
	/**
	 * Every constructor but the last creates an empty table; the last stores the caller's table as
	 * given, and get, put and dump need it to be non-null.
	 */
	private Hashtable<String, Object> ticketDataTable = null;
	
	private Integer idOrder = null;
	private Integer idOrderPayment = null;
	
	private String cdAccountAddressType = null;
	public TicketDataInfo(Integer idTicketNumber, Integer idTicketModel,
			Integer qtWeight) {
		super();
		this.idTicketNumber = idTicketNumber;
		this.idTicketModel = idTicketModel;
		this.qtWeight = qtWeight;
		
		ticketDataTable = new Hashtable<String, Object>();
	}
	
	/**
	 * Fills only idOrderPayment among the identifiers, so idTicketNumber and idOrder stay null.
	 */
	public TicketDataInfo(Integer idOrderPayment, Integer idTicketModel, String actionType, Integer qtWeight) {
		super();
		this.idOrderPayment = idOrderPayment;
		this.idTicketModel = idTicketModel;
		this.qtWeight = qtWeight;
		
		ticketDataTable = new Hashtable<String, Object>();
	}
	
	public TicketDataInfo(Integer idOrder, String cdAccountAddressType,
			Integer idTicketModel, Integer qtWeight) {
		super();
		this.idOrder = idOrder;
		this.cdAccountAddressType = cdAccountAddressType;
		this.idTicketModel = idTicketModel;
		this.qtWeight = qtWeight;

		ticketDataTable = new Hashtable<String, Object>();
	}

	/**
	 * Sets only the table; idTicketNumber, idTicketModel, qtWeight and the order fields all stay
	 * null.
	 */
	public TicketDataInfo(Hashtable<String, Object> ticketDataTable) {
		super();
		this.ticketDataTable = ticketDataTable;
	}
	public Object get(String key) {
		return ticketDataTable.get(key);
	}
	
	/**
	 * A null value is ignored: nothing is stored, any entry already under the key stays, and null
	 * is returned. Otherwise returns the value previously under the key, or null if there was
	 * none; a null key makes the Hashtable throw NullPointerException.
	 */
	public Object put(String key, Object value) {
		if (value == null) {
			return null;
		}
		
		return ticketDataTable.put(key, value);
	}

	public Integer getIdTicketModel() {
		return idTicketModel;
	}

	public void setIdTicketModel(Integer idTicketModel) {
		this.idTicketModel = idTicketModel;
	}

	public Integer getIdTicketNumber() {
		return idTicketNumber;
	}

	public void setIdTicketNumber(Integer idTicketNumber) {
		this.idTicketNumber = idTicketNumber;
	}

	public Integer getQtWeight() {
		return qtWeight;
	}

	public void setQtWeight(Integer qtWeight) {
		this.qtWeight = qtWeight;
	}
	
	public void dump() {
		System.out.println( "--------------------------------------------");
		System.out.println( "TicketDataInfo dump");
		System.out.println( "--------------------------------------------");
		System.out.println( "idTicketNumber = " + idTicketNumber);
		System.out.println( "idTicketModel = " + idTicketModel);
		System.out.println( "qtWeight = " + qtWeight);
		if (this.idOrder != null) {
			System.out.println( "idOrder = " + idOrder);
		}
		if (this.idOrderPayment != null) {
			System.out.println( "idOrderPayment = " + idOrderPayment);
		}
		
		// Hashtable key order is not insertion order, so entries print in no fixed order.
		Enumeration<String> eKeys = ticketDataTable.keys();
		while(eKeys.hasMoreElements()) {
			String key = eKeys.nextElement();
			Object value = ticketDataTable.get(key);
			System.out.println( key + " = " + value);
		}
		System.out.println( "--------------------------------------------");
		
		
	}

	public Integer getIdOrder() {
		return idOrder;
	}

	public void setIdOrder(Integer idOrder) {
		this.idOrder = idOrder;
	}

	public Integer getIdOrderPayment() {
		return idOrderPayment;
	}

	public void setIdOrderPayment(Integer idOrderPayment) {
		this.idOrderPayment = idOrderPayment;
	}

	public String getCdAccountAddressType() {
		return cdAccountAddressType;
	}

	public void setCdAccountAddressType(String cdAccountAddressType) {
		this.cdAccountAddressType = cdAccountAddressType;
	}
	
}
