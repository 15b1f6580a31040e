/*
 * Builds the drawable model of one seating view from plain data lists and answers painting and
 * hit-testing for it. The constructor pairs each seat with its status, price-section colour and
 * any existing selection, then wraps texts and general-admission sections. paint draws sections,
 * then seats, then texts, so later layers cover earlier ones. getSeatAt and selectSeatByBox apply
 * the booking rules: WWW mode, ticket-admin rights, hold codes, preemption, product-package price
 * section and quantity limit, read from the shared JetsComm instance. Zoom level and the
 * colour-cycle thread are static, so every JView shares them and only the most recently built view
 * keeps a running thread.
 */
package com.galrebex.jets.cse.gui.view;

import com.galrebex.cms.pojo.table.HoldCode;
import com.galrebex.cms.pojo.table.PriceSection;
import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.PerformanceInfo;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.common.SeatInfo;
import com.galrebex.jets.common.SeatSelectionInfo;
import com.galrebex.jets.common.SeatStatusInfo;
import com.galrebex.jets.common.SectionGaInfo;
import com.galrebex.jets.common.TextInfo;
import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.gui.seat.JSeat;
import com.galrebex.jets.cse.gui.section.JSectionGa;
import com.galrebex.jets.cse.gui.text.JText;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;

public class JView {

	private JMainPanel	jMainPanel	= null;

	/**
	 * Shared by every JView; zoomIn and zoomOut keep it between 0.1 and 4.0, but setZoomLevel
	 * stores any value unchecked.
	 */
	private static double	zoomLevel	= 1.0;
	/**
	 * Static so that building a new view can stop the previous view's thread before starting its
	 * own.
	 */
	private static JViewColorCycleThread	jViewColorCycleThread	= null;

	/**
	 * Incremented every two seconds by the colour-cycle thread and exposed through getColorCycle.
	 */
	private int colorCycle = 0;

	private PerformanceInfo				performanceInfo	= null;
	private ArrayList<HoldCode>			holdCodeList		= null;
	private ArrayList<JSeat>		jSeatList		= null;
	private ArrayList<JText>			jTextList		= null;
	private ArrayList<JSectionGa>	jSectionGaList	= null;

	public JView(JMainPanel jMainPanel, PerformanceInfo performanceInfo, ArrayList<HoldCode> holdCodeList, ArrayList<SeatInfo> seatInfoList, ArrayList<SeatStatusInfo> seatStatusInfoList, ArrayList<PriceSection> priceSectionList, ArrayList<SeatSelectionInfo> seatSelectionInfoList, ArrayList<TextInfo> textInfoList, ArrayList<SectionGaInfo> sectionGaInfoList) {
		this.jMainPanel			= jMainPanel;

		this.performanceInfo	= performanceInfo;
		this.holdCodeList		= holdCodeList;

		//
		// 座席作成
		//
		jSeatList = new ArrayList<JSeat>();
		// Each seat scans the status, price-section and selection lists linearly, so construction
		// costs seats times the sum of those list sizes.
		for (SeatInfo seatInfo: seatInfoList) {

			SeatStatusInfo seatStatusInfo = null;

			for (Iterator<SeatStatusInfo> iterator = seatStatusInfoList.iterator(); iterator.hasNext(); ) {
				SeatStatusInfo seatStatusInfoTmp = iterator.next();

				// The first status with an equal seat id wins; later duplicates are ignored.
				if (seatInfo.getIdSeat().equals(seatStatusInfoTmp.getIdSeat())) {
					seatStatusInfo = seatStatusInfoTmp;
					break;
				}
			}

			// 状態の無い座席は作成しない
			if (seatStatusInfo == null) {
				// A seat without a status is never created, so it is not painted, hit-tested,
				// selected or counted in the bounding box.
				continue;
			}

			Color priceSectionColor = null;

			if (seatInfo.getCdPriceSection() != null) {

				PriceSection priceSection = null;

				for (Iterator<PriceSection> iterator = priceSectionList.iterator(); iterator.hasNext(); ) {
					PriceSection priceSectionTmp = iterator.next();

					if (seatInfo.getCdPriceSection().equals(priceSectionTmp.getCdPriceSection())) {
						priceSection = priceSectionTmp;
						break;
					}
				}

				if (priceSection != null) {
					// The colour code is read as a packed RGB int; the colour stays null when the
					// seat has no price-section code or no section matches it.
					priceSectionColor = new Color(priceSection.getCdColor());
				}
			}

			SeatSelectionInfo seatSelectionInfo = null;

			for (Iterator<SeatSelectionInfo> iterator = seatSelectionInfoList.iterator(); iterator.hasNext(); ) {
				SeatSelectionInfo seatSelectionInfoTmp = iterator.next();

				if (seatSelectionInfoTmp.getIdSeat().equals(seatInfo.getIdSeat())) {
					seatSelectionInfo = seatSelectionInfoTmp;
					break;
				}
			}

			JSeat jSeat = new JSeat(this, seatInfo, seatStatusInfo, seatSelectionInfo, priceSectionColor);

			// A seat that already has a selection record starts out selected.
			if (seatSelectionInfo != null) {
				jSeat.setIsSelected(true);
			}

			jSeatList.add(jSeat);
		}

		//
		// 文字列作成
		//
		jTextList = new ArrayList<JText>();
		for (TextInfo textInfo: textInfoList) {
			JText jText = new JText(textInfo);
			jTextList.add(jText);
		}

		//
		// スペース作成
		//
		jSectionGaList = new ArrayList<JSectionGa>();
		for (SectionGaInfo sectionGaInfo: sectionGaInfoList) {
			JSectionGa jSectionGa = new JSectionGa(sectionGaInfo);
			jSectionGaList.add(jSectionGa);
		}

		//
		// 色変更スレッド
		//
		if (jViewColorCycleThread != null) {
			// The old thread's sleep throws InterruptedException and it returns; if it is
			// interrupted while refreshing, its next sleep throws at once.
			jViewColorCycleThread.interrupt();
		}
		jViewColorCycleThread = new JViewColorCycleThread();
		jViewColorCycleThread.start();
	}

	/**
	 *  バウンティイングボックスの取得
	 *
	 *  @return バウンディングボックス
	 */
	public Rectangle getBoundingBox() {
		// Stays null when there are no seats and no sections; texts never widen the box.
		Rectangle bb = null;

		for (JSeat jSeat: jSeatList) {
			if (bb == null) {
				// Cloned so the later grow call cannot resize the seat's own rectangle.
				bb = (Rectangle)jSeat.getBoundingBox().clone();
				continue;
			}
			bb = bb.union(jSeat.getBoundingBox());
		}

		for (JSectionGa jSectionGa: jSectionGaList) {
			if (bb == null) {
				bb = (Rectangle)jSectionGa.getBoundingBox().clone();
				continue;
			}
			bb = bb.union(jSectionGa.getBoundingBox());
		}
		if (bb != null) {
			// Adds an 8-pixel margin on each side, e.g. a union of (10,10,100,50) becomes
			// (2,2,116,66).
			bb.grow(8, 8);
		}
		return bb;
	}

	/**
	 * 表示作成
	 *
	 * @param g2 Graphics2D
	 */
	public void paint(Graphics2D g2) {

		for (JSectionGa jSectionGa: jSectionGaList) {
			jSectionGa.paint(g2);
		}

		for (JSeat jSeat: jSeatList) {
			jSeat.paint(g2);
		}

		for (JText jText: jTextList) {
			jText.paint(g2);
		}
	}

	/**
	 * ズームイン
	 */
	public static void zoomIn() {
		// Each step is 0.05, so from 3.98 one step gives 4.03, which is clamped to 4.0.
		zoomLevel += 0.05;
		if (zoomLevel > 4.0) zoomLevel = 4.0;
	}

	/**
	 * ズームアウト
	 */
	public static void zoomOut() {
		zoomLevel -= 0.05;
		if (zoomLevel < 0.1) zoomLevel = 0.1;
	}

	/**
	 * ズームレベル
	 *
	 * @param zoomLevel
	 */
	public static void setZoomLevel(double zoomLevel) {
		JView.zoomLevel = zoomLevel;
	}

	/**
	 * ズームレベル
	 *
	 * @return zoomLevel
	 */
	public static double getZoomLevel() {
		return zoomLevel;
	}

	/**
	 * 表示の色を変更
	 */
	public void incColorCycle() {
		colorCycle++;
		// Runs on the colour-cycle thread, so refreshView is called from that thread rather than
		// from the Swing event thread.
		jMainPanel.refreshView();
	}

	/**
	 * colorCycle を取得
	 *
	 * @return colorCycle
	 */
	public int getColorCycle() {
		return colorCycle;
	}

	/**
	 * jSeat を取得
	 *
	 * @return JSeat
	 */
	public JSeat getSeatAt(int x, int y) {
	    // Seats are tested in list order and only the first seat whose hit test passes is judged.
	    // A price-section mismatch or, outside WWW mode, a preempted seat for a non-admin returns
	    // null at once. A seat rejected in WWW mode lets the search go on to later seats.
	    JetsComm jetsComm = JetsComm.getInstance();

	    BasketItemInfo productPkgBasketItemInfo = jetsComm.getProductPkgBasketItemInfo();
	    ProductItemInfo productItemInfo = null;
	    if (productPkgBasketItemInfo != null) {
	        // In product-package mode only seats in the package item's price section may be
	        // picked.
	        productItemInfo = jetsComm.getProductItemInfo(productPkgBasketItemInfo.getIdProductItem());
	    }
		for (JSeat jSeat: jSeatList) {
			if (jSeat.hit(x, y)) {

			    if (productItemInfo != null) {
                    if (productItemInfo.getCdPriceSection().equals(jSeat.getSeatInfo().getCdPriceSection())) {
                        ; // nothing
                    } else {
					    return null;
                    }
			    }

				if (Parameter.getIsWWW()) {

					// In WWW mode a seat qualifies only if its status id is 0, it has no hold code
					// and it is not preempted.
					if (jSeat.getSeatStatusInfo().getIdSeatStatus() == 0 && jSeat.getSeatInfo().getIdHoldCode() == null && jSeat.getSeatStatusInfo().getIsPreempt() == false) {
						return jSeat;
					}
				} else {

					if (jSeat.getSeatStatusInfo().getIsPreempt() && Parameter.getIsTicketAdmin() == false) {
						return null;
					}
					return jSeat;
				}
			}
		}
		return null;
	}

	/**
	 * 範囲内の座席を選択
	 *
	 * @return 選択した JSeat の一覧
	 */
	public ArrayList<JSeat> selectSeatByBox(int x, int y, int width, int height, boolean checkQty) {

		ArrayList<JSeat> selectedJSeatList = new ArrayList<JSeat>();

        JetsComm jetsComm = JetsComm.getInstance();

        // Defaults to the performance limit; a product-package basket item replaces it with that
        // item's quantity.
        Integer qtQtyMax = jetsComm.getPerformanceInfo().getQtQtyMax();
        BasketItemInfo productPkgBasketItemInfo = jetsComm.getProductPkgBasketItemInfo();
        if (productPkgBasketItemInfo != null) {
            qtQtyMax = productPkgBasketItemInfo.getQtQty();
        }

        // Counting starts from the seats JetsComm already holds as selected, so the limit covers
        // earlier picks too.
        int selectedSeats = jetsComm.getSeatSelectionInfoList().size();

		Rectangle box = new Rectangle(x, y, width, height);
		for (JSeat jSeat: jSeatList) {

			SeatStatusInfo seatStatusInfo = jSeat.getSeatStatusInfo();
			// Only seats with status id 0 are considered; all others keep their current selection
			// flag untouched.
			if (seatStatusInfo.getIdSeatStatus() == 0) {
				if (seatStatusInfo.getIsPreempt() && Parameter.getIsTicketAdmin() == false) {
					continue;
				}
				if (Parameter.getIsWWW() && jSeat.getSeatInfo().getIdHoldCode() != null) {
					continue;
				}

				{
					// Seats already in JetsComm's selection are skipped, so they keep their state
					// and are not counted twice.
					SeatSelectionInfo seatSelectionInfo = jetsComm.getSeatSelectionInfo(jSeat.getSeatInfo().getIdSeat());
					if (seatSelectionInfo != null) {
						continue;
					}
				}


				Rectangle seatBox = jSeat.getBoundingBox();
				// A seat is taken if its rectangle overlaps the drag box at all; full containment
				// is not required.
				if (box.contains(seatBox) || box.intersects(seatBox)) {

					System.out.println("checkQty: " + checkQty);
					System.out.println("selectedSeats: " + selectedSeats);
					System.out.println("qtQtyMax: " + qtQtyMax);
					// With a limit of 4 and 3 seats already chosen, the first seat in the box
					// raises the count to 4. The next one shows the limit dialog and ends the
					// loop, leaving every later seat untouched.
					if (checkQty && selectedSeats >= qtQtyMax) {
						JOptionPane.showMessageDialog(null, MessageFormat.format(Parameter.getString("jgqrdMS"), qtQtyMax), Parameter.getString("txtINFO"), JOptionPane.INFORMATION_MESSAGE);
						break;
					}

					if (productPkgBasketItemInfo != null) {
						ProductItemInfo productItemInfo = jetsComm.getProductItemInfo(productPkgBasketItemInfo.getIdProductItem());
						if (productItemInfo.getCdPriceSection().equals(jSeat.getSeatInfo().getCdPriceSection())) {
							;
						} else {
							// A wrong-price-section seat inside the box is neither selected nor
							// deselected and does not count toward the limit.
							continue;
						}
					}

					jSeat.setIsSelected(true);
					selectedJSeatList.add(jSeat);

					selectedSeats++;
				} else {
					// Eligible seats outside the box are deselected, so each drag replaces the
					// previous box selection.
					jSeat.setIsSelected(false);
				}
			}
		}
		return selectedJSeatList;
	}

	/**
	 * jSeat を取得
	 *
	 * @return JSeat
	 */
	public JSeat getJSeat(Integer idSeat) {

		// Linear search by seat id using equals; returns null when no seat matches.
		for (JSeat jSeat: jSeatList) {
			if (jSeat.getSeatInfo().getIdSeat().equals(idSeat)) {
				return jSeat;
			}
		}
		return null;
	}

	/**
	 * jSectionGa を取得
	 *
	 * @return JSectionGa
	 */
	public JSectionGa getSectionGaAt(int x, int y) {

		// Returns the first section in list order whose hit test passes, or null.
		for (JSectionGa jSectionGa: jSectionGaList) {
			if (jSectionGa.hit(x, y)) {
				return jSectionGa;
			}
		}
		return null;
	}

	/**
	 * 座席選択の解除
	 */
	public void removeSeatSelection() {

		for (JSeat jSeat: jSeatList) {
			jSeat.setIsSelected(false);
		}
	}

	/**
	 * 色変更スレッド
	 */
	private class JViewColorCycleThread extends Thread {

		/**
		 * An inner, non-static class, so each thread increments the colour cycle of the JView that
		 * started it.
		 */
		public JViewColorCycleThread() {
		}

		/**
		 * スレッド実行
		 */
		@Override
		public void run() {

			// Bumps the color cycle every 2 seconds until a later JView interrupts the thread.
			while (true) {
				try {
					sleep(2000);
				} catch (InterruptedException e) {
					return;
				}
				incColorCycle();
			}
		}
	} //  JViewColorCycleThread

	/**
	 * リンク位置を取得
	 *
	 * @return JText
	 */
	public JText getViewLinkAt(int x, int y) {

		// Only link texts count; the hit area runs inclusively from the text's position to
		// JText.VAW and JText.VAH beyond it, and the first match in list order wins.
		JText viewLink = null;
		for (int i = 0; i < jTextList.size(); i++) {

			JText jText = jTextList.get(i);
			if (jText.isLink() == false) {
				continue;
			}

			if (jText.getX() <= x && x <= jText.getX() + JText.VAW && jText.getY() <= y && y<= jText.getY() + JText.VAH) {
				viewLink = jText;
				break;
			}
		}
		return viewLink;
	}
}
