package com.galrebex.cms.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One seat of a hold, with the hold code it is kept under.
 */
@Entity
@Table(name = "[HoldSeat]")
public class HoldSeat implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idHold = null;
	private Integer idSeat = null;
	private Byte idHoldCode = null;

	public HoldSeat() { }

	public HoldSeat(
			Integer idHold,
			Integer idSeat,
			Byte idHoldCode) {
		this.idHold = idHold;
		this.idSeat = idSeat;
		this.idHoldCode = idHoldCode;
	}

	/**
	 * @return the idHold
	 */
	@Id
	public Integer getIdHold() {
		return idHold;
	}

	/**
	 * @return the idSeat
	 */
	@Id
	public Integer getIdSeat() {
		return idSeat;
	}

	/**
	 * @return the idHoldCode
	 */
	public Byte getIdHoldCode() {
		return idHoldCode;
	}

	/**
	 * @param idHold the idHold to set
	 */
	public void setIdHold(Integer idHold) {
		this.idHold = idHold;
	}

	/**
	 * @param idSeat the idSeat to set
	 */
	public void setIdSeat(Integer idSeat) {
		this.idSeat = idSeat;
	}

	/**
	 * @param idHoldCode the idHoldCode to set
	 */
	public void setIdHoldCode(Byte idHoldCode) {
		this.idHoldCode = idHoldCode;
	}

}
