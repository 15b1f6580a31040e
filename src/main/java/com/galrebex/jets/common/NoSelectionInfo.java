/*
 * A selection result that both constructors mark unsuccessful, optionally carrying a list of
 * overlapping performances.
 */
package com.galrebex.jets.common;

import java.util.LinkedList;

public class NoSelectionInfo extends SelectionResultInfo {

	private LinkedList<OverlappedPerformance> infoList=null;

	public NoSelectionInfo() {
		// no selection was made, so the result is always unsuccessful
		setIsSelectionSuccessful(false);
	}
	/**
	 * Stores the given list reference as is, and it may be null. The no-argument constructor
	 * leaves the list null.
	 */
	public NoSelectionInfo(LinkedList<OverlappedPerformance> _infoList) {
		infoList=_infoList;
		setIsSelectionSuccessful(false);
	}
	public LinkedList<OverlappedPerformance> getInfoList() {
		return infoList;
	}
	public void setInfoList(LinkedList<OverlappedPerformance> _infoList) {
		infoList=_infoList;
	}
}
