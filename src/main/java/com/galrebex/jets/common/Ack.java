/*
 * A serializable acknowledgement whose dhAck timestamp is set to the creation time and can be
 * replaced through the setter.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.Date;

public class Ack implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Date dhAck = null;
	
	public Ack() {
		dhAck = new Date();
	}

	public Date getDhAck() {
		return dhAck;
	}

	public void setDhAck(Date dhAck) {
		this.dhAck = dhAck;
	}
	
}
