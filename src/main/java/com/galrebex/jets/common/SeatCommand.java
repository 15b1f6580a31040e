/*
 * Carries one seat operation as a serializable value object: a byte command code from the CMD_
 * constants plus whichever identifiers and parameters that command uses. Each constructor fills a
 * different subset of fields and leaves the rest null, so readers must null-check every getter
 * rather than assume a value. isSuccess is set by no constructor, only by its setter, so an
 * outcome can be written back onto the same object. Every field is a boxed type, which lets null
 * mean "not supplied".
 */
package com.galrebex.jets.common;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatCommand implements Serializable {
	
	/**
	 * Fixed at 1 so serialized instances written by one build can be read by another as long as
	 * the class changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Command codes 0 through 5 for idCommand; nothing in this class checks that idCommand holds
	 * one of them, so any byte is accepted.
	 */
	public static final byte CMD_HOLD = 0;
	public static final byte CMD_RELEASE_SEAT = 1;
	public static final byte CMD_RELEASE_SEATS = 2;
	public static final byte CMD_RELEASE_JETS_TRX = 3;
	public static final byte CMD_UPDATE_HOLD_CODE = 4;
	public static final byte CMD_HOLDS = 5;
	
	private Byte idCommand=null;
	private Integer idJetsTransaction=null;
	private Integer idPerformance=null;
	private Integer idSeat=null;
	private String cdPriceSection=null;
	private String cdSection=null;
	private Integer qtSeats=null;
	private Byte idHoldCode=null;
	private Byte idSeatStatus=null;
	private Boolean isSuccess=null;
	private Boolean releaseAllSeats=null;
	/**
	 * Stored by reference in both the constructor and the setter, so later changes to the caller's
	 * list show through this object.
	 */
	private ArrayList<SeatInfo> seatInfoList=null;
	
	/**
	 * Single-seat form with a release-all flag; seatInfoList, idSeatStatus, the section codes,
	 * qtSeats and idHoldCode stay null.
	 */
	public SeatCommand(Byte idCommand,
			Integer idJetsTransaction,
			Integer idPerformance,
			Integer idSeat,
			Boolean releaseAllSeats) {
		this.idCommand = idCommand; 
		this.idJetsTransaction =idJetsTransaction ;
		this.idPerformance = idPerformance;
		this.idSeat = idSeat;
		this.releaseAllSeats = releaseAllSeats;
	}
	
	/**
	 * Same as the single-seat form but takes a list of seats, so idSeat stays null here.
	 */
	public SeatCommand(Byte idCommand,
			Integer idJetsTransaction,
			Integer idPerformance,
			ArrayList<SeatInfo> seatInfoList,
			Boolean releaseAllSeats) {
		this.idCommand = idCommand; 
		this.idJetsTransaction =idJetsTransaction ;
		this.idPerformance = idPerformance;
		this.seatInfoList = seatInfoList;
		this.releaseAllSeats = releaseAllSeats;
	}
	
	/**
	 * Smallest form: idJetsTransaction, idSeat and releaseAllSeats stay null.
	 */
	public SeatCommand(Byte idCommand,
			Integer idPerformance,
			ArrayList<SeatInfo> seatInfoList) {
		this.idCommand=idCommand;
		this.idPerformance=idPerformance;
		this.seatInfoList=seatInfoList;
	}
	
	
	/**
	 * Differs from the first constructor only in its fifth parameter type (Byte here, Boolean
	 * there), so a bare null in that position is ambiguous and will not compile without a cast.
	 */
	public SeatCommand(Byte idCommand, 
			Integer idJetsTransaction,
			Integer idPerformance,
			Integer idSeat,
			Byte idSeatStatus) {
		this.idCommand=idCommand;
		this.idJetsTransaction=idJetsTransaction;
		this.idPerformance=idPerformance;
		this.idSeat=idSeat;
		this.idSeatStatus=idSeatStatus;
	}
	
	/**
	 * Fullest form: sets seat, price section, section, seat count and hold code, but leaves
	 * idSeatStatus, releaseAllSeats and seatInfoList null.
	 */
	public SeatCommand(Byte idCommand,
			Integer idJetsTransaction,
			Integer idPerformance,
			Integer idSeat,
			String cdPriceSection,
			String cdSection,
			Integer qtSeats,
			Byte idHoldCode) {
		this.idCommand=idCommand;
    	this.idJetsTransaction=idJetsTransaction;
    	this.idPerformance=idPerformance;
    	this.idSeat=idSeat;
    	this.cdPriceSection=cdPriceSection;
    	this.cdSection=cdSection;
    	this.qtSeats=qtSeats;
    	this.idHoldCode=idHoldCode;
	}
	
	public Byte getIdCommand() {
		return this.idCommand;
	}
	
	public void setIdCommand(Byte idCommand) {
		this.idCommand=idCommand;
	}
	
	public Integer getIdJetsTransaction() {
		return this.idJetsTransaction;
	}
	
	public void setIdJetsTransaction(Integer idJetsTransaction) {
		this.idJetsTransaction=idJetsTransaction;
	}
	
	public Integer getIdPerformance() {
		return this.idPerformance;
	}
	
	public void setIdPerformance(Integer idPerformance) {
		this.idPerformance=idPerformance;
	}
	
	public Integer getIdSeat() {
		return this.idSeat;
	}
	
	public void setIdSeat(Integer idSeat) {
		this.idSeat=idSeat;
	}
	
	public Byte getIdSeatStatus() {
		return this.idSeatStatus;
	}
	
	public void setIdSeatStatus(Byte idSeatStatus) {
		this.idSeatStatus=idSeatStatus;
	}
	
	/**
	 * Null until setIsSuccess is called, so null means no outcome recorded, which is distinct from
	 * false.
	 */
	public Boolean getIsSuccess() {
		return this.isSuccess;
	}
	
	public void setIsSuccess(Boolean isSuccess) {
		this.isSuccess=isSuccess;
	}
	
	public String getCdSection() {
		return this.cdSection;
	}
	
	public void setCdSection(String cdSection) {
		this.cdSection=cdSection;
	}
	
	public Integer getQtSeats() {
		return this.qtSeats;
	}
	
	public void setQtSeats(Integer qtSeats) {
		this.qtSeats=qtSeats;
	}
	
	
	public Byte getIdHoldCode() {
		return this.idHoldCode;
	}
	
	public void setIdHoldCode(Byte idHoldCode) {
		this.idHoldCode=idHoldCode;
	}

	public ArrayList<SeatInfo> getSeatInfoList() {
		return this.seatInfoList;
	}
	
	public void setSeatInfoList(ArrayList<SeatInfo> seatInfoList) {
		this.seatInfoList=seatInfoList;
	}

	public String getCdPriceSection() {
		return this.cdPriceSection;
	}

	public void setCdPriceSection(String cdPriceSection) {
		this.cdPriceSection = cdPriceSection;
	}

	public Boolean getReleaseAllSeats() {
		return releaseAllSeats;
	}

	public void setReleaseAllSeats(Boolean releaseAllSeats) {
		this.releaseAllSeats = releaseAllSeats;
	}

}
