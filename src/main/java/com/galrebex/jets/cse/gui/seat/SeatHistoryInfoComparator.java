package com.galrebex.jets.cse.gui.seat;

import com.galrebex.jets.common.SeatHistoryInfo;

import java.util.Comparator;

/**
 * Orders seat history rows by operation time, oldest first.
 */
public class SeatHistoryInfoComparator implements Comparator<SeatHistoryInfo> {

	public int compare(SeatHistoryInfo seatHistoryInfo1, SeatHistoryInfo seatHistoryInfo2) {
		return seatHistoryInfo1.getDhOperation().compareTo(seatHistoryInfo2.getDhOperation());
	}
}
