/*
 * Serializable record of one operation on a seat: a Date plus two strings, all nullable and stored
 * as passed. The no-arg constructor leaves every field null so the setters can fill them.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.Date;

public class SeatHistoryInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The Date is kept by reference, so changing the passed Date after construction also changes
	 * this record.
	 */
	private Date dhOperation=null;
	private String cdOperation=null;
	private String nmOperation=null;

	public SeatHistoryInfo() {
	}

	public SeatHistoryInfo(Date dhOperation,
			String cdOperation,
			String nmOperation) {
		this.dhOperation=dhOperation;
		this.cdOperation=cdOperation;
		this.nmOperation=nmOperation;
	}
	
	public Date getDhOperation() {
		return this.dhOperation;
	}
	
	public void setDhOperation(Date dhOperation) {
		this.dhOperation=dhOperation;
	}
	
	public String getCdOperation() {
		return this.cdOperation;
	}
	
	public void setCdOperation(String cdOperation) {
		this.cdOperation=cdOperation;
	}
	
	public String getNmOperation() {
		return this.nmOperation;
	}
	
	public void setNmOperation(String nmOperation) {
		this.nmOperation=nmOperation;
	}

}
