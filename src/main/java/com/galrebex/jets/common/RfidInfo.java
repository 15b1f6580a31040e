/*
 * Pairs a command byte and an antenna code with a validity flag. CMD_CHECK_ANTENNA is the only
 * command constant defined here.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class RfidInfo implements Serializable {
    private static final long serialVersionUID=1L;
    public final static byte CMD_CHECK_ANTENNA=(byte)0x00;
    private Byte idCommand=null;
    private String cdAntenna=null;
    private Boolean isValid=null;

    
    /**
     * ctor
     */
    public RfidInfo(Byte idCommand, String cdAntenna){
        // isValid is not set here and stays null until setIsValid is called, so getIsValid returns
        // null until then.
        this.idCommand=idCommand;
        this.cdAntenna=cdAntenna;
    }
    public String getCdAntenna() {
        return cdAntenna;
    }
    public void setCdAntenna(String cdAntenna) {
        this.cdAntenna=cdAntenna;
    }
	/**
	 * @return Returns the command id.
	 */
	public Byte getIdCommand() {
		return idCommand;
	}
	/**
	 * @param idCommand The command id to set.
	 */
	public void setIdCommand(Byte idCommand) {
		this.idCommand = idCommand;
	}
	public Boolean getIsValid() {
		return isValid;
	}
	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}
}
