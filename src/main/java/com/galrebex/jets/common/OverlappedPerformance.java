/*
 * Holds identifying data for one performance: its id, product id, name, start time and hold id. A
 * constructor sets all five, and each has a getter and setter.
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.sql.Timestamp;

public class OverlappedPerformance implements Serializable {
    private Integer idProduct=null;
    private String nmPerformance=null;
    private Timestamp dhStart=null;
    private Integer idPerformance=null;
    private Integer idHold=null;

	/**
	 * Parameters come in a different order from the fields: performance id first, then product id,
	 * name, start time and hold id. Swapping the two leading Integer ids still compiles.
	 */
	public OverlappedPerformance(Integer _idPerformance,
    							Integer _idProduct,
								String _nmPerformance,
								Timestamp _dhStart,
								Integer  _idHold) {
    	idPerformance=_idPerformance;
    	idProduct=_idProduct;
    	nmPerformance=_nmPerformance;
    	dhStart=_dhStart;
    	idHold=_idHold;

    }
	public void setIdProduct(Integer idProduct) {
		this.idProduct=idProduct;
	}
	public Integer getIdProduct() {
		return idProduct;
	}
	public void setNmPerformance(String nmPerformance) {
		this.nmPerformance=nmPerformance;
	}
	public String getNmPerformance() {
		return nmPerformance;
	}
	public void setDhStart(Timestamp dhStart) {
		this.dhStart=dhStart;
	}
	public Timestamp getDhStart() {
		return dhStart;
	}
	public Integer getIdPerformance() {
		return idPerformance;
	}
	public void setIdPerformance(Integer idPerformance) {
		this.idPerformance=idPerformance;
	}
	public Integer getIdHold() {
		return idHold;
	}
	public void setIdHold(Integer idHold) {
		this.idHold=idHold;
	}
}
