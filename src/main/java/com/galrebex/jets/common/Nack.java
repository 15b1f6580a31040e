/*
 * Records a negative acknowledgement message together with the moment it was created.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.Date;

public class Nack implements Serializable {
	private final static long serialVersionUID=1L;
	private String dsNack=null;
    private Date dhNack=null;		// time the nack was created

    public Nack(String dsNack){
    	// The creation time comes from the system clock at construction; setDhNack can overwrite
    	// it later.
    	this.dhNack=new Date();
    	this.dsNack=dsNack;
    }
	public String getDsNack() {
		return dsNack;
	}
	public void setDsNack(String dsNack) {
		this.dsNack = dsNack;
	}
	public Date getDhNack() {
		return dhNack;
	}
	public void setDhNack(Date dhNack) {
		this.dhNack = dhNack;
	}
}
