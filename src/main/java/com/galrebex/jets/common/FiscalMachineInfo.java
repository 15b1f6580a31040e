/*
 * Holds one fiscal machine's settings (station and organizer ids, type and machine codes, series,
 * URL, IP address, serial port number and base path) plus a lock that callers take around work on
 * that machine. Fields are stored and returned as given, with no validation. lock and unlock only
 * delegate to the ReentrantLock, so each caller must pair them itself.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.concurrent.locks.ReentrantLock;

public class FiscalMachineInfo implements Serializable {
	private final static long serialVersionUID=1L;
	private Integer idStation=null;
	private Integer idOrganizer=null;
	private String cdFiscalMachineType=null;
	private String cdFiscalMachine=null;
	private String cdSeries=null;
	private String ulURL=null;			// URL
	private String cdIp=null;
	private Integer idSerialPort=null;
	private String cdFiscalBasePath=null;
    /** Lock serialising access to the fiscal machine */
    private ReentrantLock fiscalMachineInfoLock=new ReentrantLock();

    /**
     * Leaves every field null; only the lock is created.
     */
    public FiscalMachineInfo(){}
    public FiscalMachineInfo(Integer idStation, Integer idOrganizer,
	    						String cdFiscalMachineType,
								String cdFiscalMachine,
								String cdSeries,
	                          String ulURL,
	                          String cdIp,
	                          Integer idSerialPort,
	                          String cdFiscalBasePath
	                          ){
    	this.idStation=idStation;
    	this.idOrganizer=idOrganizer;
    	this.cdFiscalMachineType=cdFiscalMachineType;
    	this.cdFiscalMachine=cdFiscalMachine;
    	this.cdSeries=cdSeries;
    	this.ulURL=ulURL;
    	this.cdIp=cdIp;
		this.idSerialPort=idSerialPort;
    	this.cdFiscalBasePath=cdFiscalBasePath;
    }
    
    /**
     * Blocks until the calling thread holds the lock. A thread that already holds it gets it
     * again, and then needs one unlock per lock.
     */
    public void lock() {
    	fiscalMachineInfoLock.lock();
    }
    
    /**
     * Releases one hold. A thread that does not hold the lock gets IllegalMonitorStateException,
     * so call this in a finally block after lock.
     */
    public void unlock() {
    	fiscalMachineInfoLock.unlock();
    }
    
    /**
     * True while any thread holds the lock. The answer can change at once, so use it for status
     * only, not to decide whether to lock.
     */
    public boolean isLocked() {
		return fiscalMachineInfoLock.isLocked();
	}
	
	public String getCdFiscalMachine() {
		return cdFiscalMachine;
	}
	public void setCdFiscalMachine(String cdFiscalMachine) {
		this.cdFiscalMachine = cdFiscalMachine;
	}

	public String getCdIp() {
		return cdIp;
	}
	public void setCdIp(String cdIp) {
		this.cdIp = cdIp;
	}
	public Integer getIdSerialPort() {
		return idSerialPort;
	}
	public void setIdSerialPort(Integer idSerialPort) {
		this.idSerialPort = idSerialPort;
	}
	public Integer getIdStation() {
		return idStation;
	}
	public void setIdStation(Integer idStation) {
		this.idStation = idStation;
	}

	public Integer getIdOrganizer() {
		return idOrganizer;
	}
	public void setIdOrganizer(Integer idOrganizer) {
		this.idOrganizer = idOrganizer;
	}
	public String getCdFiscalMachineType() {
		return cdFiscalMachineType;
	}
	public void setCdFiscalMachineType(String cdFiscalMachineType) {
		this.cdFiscalMachineType = cdFiscalMachineType;
	}
	public String getCdFiscalBasePath() {
		return cdFiscalBasePath;
	}
	public void setCdFiscalBasePath(String cdFiscalBasePath) {
		this.cdFiscalBasePath = cdFiscalBasePath;
	}
	public String getCdSeries() {
		return cdSeries;
	}
	public void setCdSeries(String cdSeries) {
		this.cdSeries = cdSeries;
	}
	public String getUlURL() {
		return ulURL;
	}
	public void setUlURL(String ulURL) {
		this.ulURL = ulURL;
	}
}
