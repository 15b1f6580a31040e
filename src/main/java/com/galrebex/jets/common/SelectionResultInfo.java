/*
 * Serializable holder for one Boolean outcome that starts as null, so null means no result yet,
 * distinct from false.
 */
package com.galrebex.jets.common;

import java.io.Serializable;

public class SelectionResultInfo implements Serializable {
	private Boolean isSelectionSuccessful = null;

	public Boolean getIsSelectionSuccessful() {
		return this.isSelectionSuccessful;
	}

	public void setIsSelectionSuccessful(Boolean isSelectionSuccessful) {
		this.isSelectionSuccessful = isSelectionSuccessful;
	}
}
