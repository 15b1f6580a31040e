package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable description of one performance together with its product and venue. Every field may
 * be null, and nothing is validated here.
 */
public class PerformanceInfo implements Serializable{
	
    private final static long serialVersionUID=1L;
    private String nmProduct=null;
    private Date dhProduct=null;
    private Integer idPerformance=null;
    private String nmPerformance=null;
    private Date dhStart=null;
    private Integer idVenue=null;
    private Integer idVenueSchema=null;
    private Integer idHold=null;
    private Integer idMultimediaView=null;
    /**
     * No range check: null, zero or negative values are stored as given.
     */
    private Integer qtQtyMax=null;

    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public PerformanceInfo(){}
    /**
     * Five Integer parameters run in a row, from idVenue to qtQtyMax, so passing them in the wrong
     * order compiles silently. Both Dates are stored by reference, so changing the caller's Date
     * changes this object.
     */
    public PerformanceInfo( String nmProduct, Date dhProduct,
    								Integer idPerformance, String nmPerformance,
	                              Date dhStart,
	                              Integer idVenue,
	                              Integer idVenueSchema,
	                              Integer idHold,
	                              Integer idMultimediaView,
	                              Integer qtQtyMax){
    	this.nmProduct=nmProduct;
    	this.dhProduct=dhProduct;
		this.idPerformance=idPerformance;
		this.nmPerformance=nmPerformance;
		this.dhStart=dhStart;
    	this.idVenue=idVenue;
    	this.idVenueSchema=idVenueSchema;
    	this.idHold=idHold;
        this.idMultimediaView=idMultimediaView;
        this.qtQtyMax=qtQtyMax;
    }
    
    /**
     * @return Returns the dhProduct.
     */
    public Date getDhProduct() {
        return dhProduct;
    }
    /**
     * @param dhProduct The dhProduct to set.
     */
    public void setDhProduct(Date dhProduct) {
        this.dhProduct = dhProduct;
    }
    /**
     * @return Returns the idHold.
     */
    public Integer getIdHold() {
        return idHold;
    }
    /**
     * @param idHold The idHold to set.
     */
    public void setIdHold(Integer idHold) {
        this.idHold = idHold;
    }
    /**
     * @return Returns the idMultimediaView.
     */
    public Integer getIdMultimediaView() {
        return idMultimediaView;
    }
    /**
     * @param idMultimediaView The idMultimediaView to set.
     */
    public void setIdMultimediaView(Integer idMultimediaView) {
        this.idMultimediaView = idMultimediaView;
    }
    /**
     * @return Returns the idPerformance.
     */
    public Integer getIdPerformance() {
        return idPerformance;
    }
    /**
     * @param idPerformance The idPerformance to set.
     */
    public void setIdPerformance(Integer idPerformance) {
        this.idPerformance = idPerformance;
    }
    /**
     * @return Returns the idVenue.
     */
    public Integer getIdVenue() {
        return idVenue;
    }
    /**
     * @param idVenue The idVenue to set.
     */
    public void setIdVenue(Integer idVenue) {
        this.idVenue = idVenue;
    }
    /**
     * @return Returns the idVenueSchema.
     */
    public Integer getIdVenueSchema() {
        return idVenueSchema;
    }
    /**
     * @param idVenueSchema The idVenueSchema to set.
     */
    public void setIdVenueSchema(Integer idVenueSchema) {
        this.idVenueSchema = idVenueSchema;
    }
    /**
     * @return Returns the nmPerformance.
     */
    public String getNmPerformance() {
        return nmPerformance;
    }
    /**
     * @param nmPerformance The nmPerformance to set.
     */
    public void setNmPerformance(String nmPerformance) {
        this.nmPerformance = nmPerformance;
    }
    /**
     * @return Returns the nmProduct.
     */
    public String getNmProduct() {
        return nmProduct;
    }
    /**
     * @param nmProduct The nmProduct to set.
     */
    public void setNmProduct(String nmProduct) {
        this.nmProduct = nmProduct;
    }
    /**
     * @return Returns the qtQtyMax.
     */
    public Integer getQtQtyMax() {
        return qtQtyMax;
    }
    /**
     * @param qtQtyMax The qtQtyMax to set.
     */
    public void setQtQtyMax(Integer qtQtyMax) {
        this.qtQtyMax = qtQtyMax;
    }
    /**
     * @return Returns the dhStart.
     */
    public Date getDhStart() {
        // Returns the stored Date itself, not a copy, so changing it alters this object;
        // getDhProduct behaves the same.
        return dhStart;
    }
    /**
     * @param dhStart The dhStart to set.
     */
    public void setDhStart(Date dhStart) {
        this.dhStart = dhStart;
    }
}
