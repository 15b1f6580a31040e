/*
 * Serializable record of one ticket stock: its code, organizer id and name, set through the
 * constructor or setters and read back through getters.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class TicketStockInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdTicketStock;
	private Integer idOrganizer;
	private String nmTicketStock;

	/**
	 * Leaves all three fields null until setters are called.
	 */
	public TicketStockInfo() {
	}

	/**
	 * Stores the three values as given, null included.
	 */
	public TicketStockInfo(String cdTicketStock, Integer idOrganizer,
			String nmTicketStock) {
		this.cdTicketStock = cdTicketStock;
		this.idOrganizer = idOrganizer;
		this.nmTicketStock = nmTicketStock;
	}

	public String getCdTicketStock() {
		return cdTicketStock;
	}

	public void setCdTicketStock(String cdTicketStock) {
		this.cdTicketStock = cdTicketStock;
	}

	public Integer getIdOrganizer() {
		return idOrganizer;
	}

	public void setIdOrganizer(Integer idOrganizer) {
		this.idOrganizer = idOrganizer;
	}

	public String getNmTicketStock() {
		return nmTicketStock;
	}

	public void setNmTicketStock(String nmTicketStock) {
		this.nmTicketStock = nmTicketStock;
	}
}
