/*
 * Describes one printer type: id, name, resolution, a language code, a native flag and an angle,
 * plus a display string built from the name and id. Values are stored as given, and none are
 * checked for range.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class PrinterTypeInfo implements Serializable {
	private final static long serialVersionUID=1L;
    private Integer idPrinterType;	
    private String nmPrinterType;
	// resolution in dots per inch
    private Short qtDPI;
    private String cdPrnLng;
    private Boolean isNative;
    private Short qtAngle;
    
    /**
     * Leaves every field null, so toString returns null until both the id and the name are set.
     */
    public PrinterTypeInfo() {
    }

    /**
     * _IsNative is stored in isNative; no argument is checked.
     */
    public PrinterTypeInfo(Integer _idPrinterType, String _nmPrinterType, Short _qtDPI,
    						String _cdPrnLng, Boolean _IsNative, Short _qtAngle) {
		idPrinterType = _idPrinterType;
		nmPrinterType = _nmPrinterType;
		qtDPI = _qtDPI;
		cdPrnLng = _cdPrnLng;
		isNative = _IsNative;
		qtAngle = _qtAngle;
    }

    public Integer getIdPrinterType() {
        return idPrinterType;
    }

    public void setIdPrinterType(Integer printerTypeId) {
        idPrinterType = printerTypeId;
    }
    
    public String getNmPrinterType() {
        return nmPrinterType;
    }

    public void setNmPrinterType(String nmPrinterType) {
        this.nmPrinterType = nmPrinterType;
    }
    
    /**
     * @return  [nmPrinterType] ([idPrinterType]), or null if either is unset
     */
    public String toString() {
        // Both values are needed. For example, name "Label" and id 7 give "Label (7)", while a
        // missing id gives null rather than a partial string.
        if( (idPrinterType != null) && (nmPrinterType != null) ) {
            return nmPrinterType + " " + "(" + idPrinterType + ")";
        }else {
            return null;
        }
    }
    
	public Short getQtDPI() {
		return qtDPI;
	}
	
	public void setQtDPI(Short qtDPI) {
		this.qtDPI = qtDPI;
	}
	
	public String getCdPrnLng() {
		return cdPrnLng;
	}
	
	public void setCdPrnLng(String cdPrnLng) {
		this.cdPrnLng = cdPrnLng;
	}
	
	public Boolean getIsNative() {
		return isNative;
	}
	
	public void setIsNative(Boolean isNative) {
		this.isNative = isNative;
	}
	
	public Short getQtAngle() {
		return qtAngle;
	}
	
	public void setQtAngle(Short qtAngle) {
		this.qtAngle = qtAngle;
	}
}
