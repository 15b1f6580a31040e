/*
 * Carries the data of one fiscal seal: ticket number, seal type, machine code, seal code, daily
 * and overall counters, price and issue time. It is a serializable value holder whose fields are
 * set through the constructor or setters with no checks. The two command constants are exposed for
 * other code and are not used inside the class.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class FiscalSealInfo implements Serializable {
	private final static long serialVersionUID=1L;
	private Integer idTicketNumber=null;
	private String cdFiscalSealType=null;
	private String cdFiscalMachine=null;
	private String cdSeal=null;
	private Integer qtCounterDaily=null;
	private Integer qtCounter=null;
	private BigDecimal amPrice=null;
	/**
	 * The field is declared as Date while the constructor takes a Timestamp. Timestamp extends
	 * Date, so the constructor stores it as is and getDhIssue returns that Timestamp typed as
	 * Date, while setDhIssue accepts any Date.
	 */
	private Date dhIssue=null;
    /**
     * Fiscal seal command codes
     */
    public final static String CMD_IS="IS";
    public final static String CMD_VD="VD";

    /**
     * Leaves every field null until a setter fills it.
     */
    public FiscalSealInfo(){}
    public FiscalSealInfo(Integer idTicketNumber,
    						String cdFiscalSealType,
							  String cdFiscalMachine,
                              String cdSeal,
                              Integer qtCounterDaily,
                              Integer qtCounter,
                              BigDecimal amPrice,
                              Timestamp dhIssue){
    	this.idTicketNumber=idTicketNumber;
    	this.cdFiscalSealType=cdFiscalSealType;
    	this.cdFiscalMachine=cdFiscalMachine;
        this.cdSeal=cdSeal;
        this.qtCounterDaily=qtCounterDaily;
        this.qtCounter=qtCounter;
        this.amPrice=amPrice;
        this.dhIssue=dhIssue;
    }

    public Integer getIdTicketNumber() {
		return idTicketNumber;
	}
	public void setIdTicketNumber(Integer idTicketNumber) {
		this.idTicketNumber = idTicketNumber;
	}
	public String getCdFiscalSealType() {
		return cdFiscalSealType;
	}
	public void setCdFiscalSealType(String cdFiscalSealType) {
		this.cdFiscalSealType = cdFiscalSealType;
	}
	public String getCdFiscalMachine() {
		return cdFiscalMachine;
	}
	public void setCdFiscalMachine(String cdFiscalMachine) {
		this.cdFiscalMachine = cdFiscalMachine;
	}
	public String getCdSeal() {
		return cdSeal;
	}
	public void setCdSeal(String cdSeal) {
		this.cdSeal = cdSeal;
	}
	public Date getDhIssue() {
		return dhIssue;
	}
	public void setDhIssue(Date dhIssue) {
		this.dhIssue = dhIssue;
	}
	public Integer getQtCounterDaily() {
		return qtCounterDaily;
	}
	public void setQtCounterDaily(Integer qtCounterDaily) {
		this.qtCounterDaily = qtCounterDaily;
	}
	public Integer getQtCounter() {
		return qtCounter;
	}
	public void setQtCounter(Integer qtCounter) {
		this.qtCounter = qtCounter;
	}
	public BigDecimal getAmPrice() {
		return amPrice;
	}
	public void setAmPrice(BigDecimal amPrice) {
		this.amPrice = amPrice;
	}
}
