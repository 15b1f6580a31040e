package com.galrebex.jets.cse.gui.view;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.SeatInfo;
import com.galrebex.jets.common.SeatSelectionInfo;
import com.galrebex.jets.common.SectionGaHoldCodeInfo;
import com.galrebex.jets.common.SectionGaInfo;
import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.gui.seat.JHoldCodeRequestDialog;
import com.galrebex.jets.cse.gui.seat.JNewSeatHistoryDialog;
import com.galrebex.jets.cse.gui.seat.JSeat;
import com.galrebex.jets.cse.gui.section.JGaQtyRequestDialog;
import com.galrebex.jets.cse.gui.section.JSectionGa;
import com.galrebex.jets.cse.gui.section.JViewAngleDialog;
import com.galrebex.jets.cse.gui.text.JText;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Seat map panel. Paints the current JView at the shared zoom level, with the map's bounding box
 * at the top-left, and turns the user's clicks and drags into seat holds and releases.
 */
public class JViewPanel extends JPanel implements MouseListener, MouseMotionListener {

	private static final long serialVersionUID = 1L;

	private JMainPanel jMainPanel = null;

	private JView jView = null;

	/**
	 * Set by the Move-to button; the next click centres the map there and clears it.
	 */
	private boolean goToAction = false;

	/**
	 * Rubber band of a left drag, in panel coordinates; null when no drag is going on.
	 */
	private Point dragStart = null;
	private Rectangle rubberBand = null;

	public JViewPanel(JMainPanel jMainPanel) {
		this.addMouseListener(this);
		this.addMouseMotionListener(this);

		this.jMainPanel = jMainPanel;
	}

	/**
	 * 現在のビューを JetsComm から作り直す
	 */
	public void update() {
		JetsComm jetsComm = JetsComm.getInstance();
		jView = new JView(jMainPanel, jetsComm.getPerformanceInfo(), jetsComm.getHoldCodeList(), jetsComm.getSeatInfoList(), jetsComm.getSeatStatusInfoList(), jetsComm.getPriceSectionList(), jetsComm.getSeatSelectionInfoList(), jetsComm.getTextInfoList(), jetsComm.getSectionGaInfoList());
		revalidate();
		repaint();
	}

	public void setGoToAction(boolean goToAction) {
		this.goToAction = goToAction;
	}

	/**
	 * The zoom level to draw with. A negative level asks to fit the bounding box into the
	 * visible area; the fitted level then becomes the zoom level.
	 */
	private double getZoom(Rectangle bb) {
		if (JView.getZoomLevel() < 0) {
			double scaleX = getParent().getWidth() / (double)bb.width;
			double scaleY = getParent().getHeight() / (double)bb.height;
			JView.setZoomLevel(Math.min(scaleX, scaleY));
		}
		return JView.getZoomLevel();
	}

	/**
	 * 表示座標を会場図の座標に変換
	 */
	private Point toView(int x, int y) {
		Rectangle bb = jView.getBoundingBox();
		double zoom = getZoom(bb);
		return new Point(bb.x + (int)(x / zoom), bb.y + (int)(y / zoom));
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (jView == null || jView.getBoundingBox() == null) {
			return;
		}
		Rectangle bb = jView.getBoundingBox();
		double zoom = getZoom(bb);

		// The preferred size follows the zoomed map, so the scroll pane can scroll it.
		Dimension newSize = new Dimension((int)(bb.width * zoom), (int)(bb.height * zoom));
		if (!newSize.equals(getPreferredSize())) {
			setPreferredSize(newSize);
			revalidate();
		}

		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.scale(zoom, zoom);
		g2.translate(-bb.x, -bb.y);
		jView.paint(g2);
		g2.dispose();

		if (rubberBand != null) {
			g.setColor(Color.black);
			g.drawRect(rubberBand.x, rubberBand.y, rubberBand.width, rubberBand.height);
		}
	}

	/**
	 * 座席の選択を解除する（バスケットから削除された座席）
	 */
	public void releaseSeat(Integer idSeat) {
		try {
			JetsComm.getInstance().releaseSeat(idSeat);
		} catch (Exception ex) {
			showError(ex);
		}
		// GA places have no JSeat.
		JSeat jSeat = jView.getJSeat(idSeat);
		if (jSeat != null) {
			jSeat.setIsSelected(false);
			jSeat.setSeatSelectionInfo(null);
		}
		selectionChanged();
	}

	/**
	 * Left click on a seat: release it when selected, otherwise hold it.
	 */
	private void clickSeat(JSeat jSeat) throws Exception {
		JetsComm jetsComm = JetsComm.getInstance();
		SeatInfo seatInfo = jSeat.getSeatInfo();

		if (jetsComm.getSeatSelectionInfo(seatInfo.getIdSeat()) != null) {
			if (jetsComm.releaseSeat(seatInfo.getIdSeat())) {
				jetsComm.removeSeatSelection(seatInfo);
				jSeat.setIsSelected(false);
				jSeat.setSeatSelectionInfo(null);
			}
			return;
		}

		// A held seat needs its hold code's password first.
		if (!Parameter.getIsWWW() && seatInfo.getIdHoldCode() != null) {
			JHoldCodeRequestDialog jDialog = new JHoldCodeRequestDialog(getFrame(), jetsComm.getHoldCodePassword(seatInfo.getIdHoldCode()));
			jDialog.setLocationRelativeTo(this);
			jDialog.setVisible(true);
			if (!jDialog.getIsValidPassword()) {
				return;
			}
		}

		Integer qtQtyMax = jetsComm.getPerformanceInfo().getQtQtyMax();
		BasketItemInfo basketItemInfo = jetsComm.getProductPkgBasketItemInfo();
		if (basketItemInfo != null) {
			qtQtyMax = basketItemInfo.getQtQty();
		}
		if (jetsComm.getSeatSelectionInfoList().size() >= qtQtyMax) {
			JOptionPane.showMessageDialog(this, MessageFormat.format(Parameter.getString("jgqrdMS"), qtQtyMax), Parameter.getString("txtINFO"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}

		SeatSelectionInfo seatSelectionInfo = jetsComm.holdSeat(seatInfo);
		if (seatSelectionInfo == null) {
			showNotAvailable();
			return;
		}
		jSeat.setSeatSelectionInfo(seatSelectionInfo);
		jSeat.setIsSelected(true);
	}

	/**
	 * Left click on a GA section: ask the quantity and hold code, then hold that many places.
	 */
	private void clickSectionGa(JSectionGa jSectionGa) throws Exception {
		JetsComm jetsComm = JetsComm.getInstance();
		SectionGaInfo sectionGaInfo = jSectionGa.getSectionGaInfo();

		ArrayList<SectionGaHoldCodeInfo> sectionGaHoldCodeInfoList = new ArrayList<SectionGaHoldCodeInfo>();
		for (SectionGaHoldCodeInfo sectionGaHoldCodeInfo: jetsComm.getSectionGaHoldCodeInfoList()) {
			if (sectionGaHoldCodeInfo.getCdSection().equals(sectionGaInfo.getCdSection())) {
				sectionGaHoldCodeInfoList.add(sectionGaHoldCodeInfo);
			}
		}

		JGaQtyRequestDialog jDialog = new JGaQtyRequestDialog(getFrame(), sectionGaHoldCodeInfoList, jetsComm.getHoldCodeList());
		jDialog.setLocationRelativeTo(this);
		jDialog.setVisible(true);
		if (jDialog.getSelectedQty() > 0
				&& !jetsComm.holdGaSeat(sectionGaInfo.getCdPriceSection(), sectionGaInfo.getCdSection(), jDialog.getSelectedQty(), jDialog.getSelectedIdHoldCode())) {
			showNotAvailable();
		}
	}

	/**
	 * Left drag: hold every free seat in the box at once; if the server refuses, none stays
	 * selected.
	 */
	private void selectBox(Rectangle box) throws Exception {
		Point p1 = toView(box.x, box.y);
		Point p2 = toView(box.x + box.width, box.y + box.height);
		ArrayList<JSeat> jSeatList = jView.selectSeatByBox(p1.x, p1.y, p2.x - p1.x, p2.y - p1.y, true);
		if (jSeatList.isEmpty()) {
			return;
		}

		ArrayList<SeatInfo> seatInfoList = new ArrayList<SeatInfo>();
		for (JSeat jSeat: jSeatList) {
			seatInfoList.add(jSeat.getSeatInfo());
		}
		ArrayList<SeatSelectionInfo> seatSelectionInfoList = null;
		try {
			seatSelectionInfoList = JetsComm.getInstance().holdSeats(seatInfoList);
		} finally {
			if (seatSelectionInfoList == null) {
				for (JSeat jSeat: jSeatList) {
					jSeat.setIsSelected(false);
				}
			}
		}
		if (seatSelectionInfoList == null) {
			showNotAvailable();
			return;
		}
		for (int i = 0; i < jSeatList.size(); i++) {
			jSeatList.get(i).setSeatSelectionInfo(seatSelectionInfoList.get(i));
		}
	}

	/**
	 * Right click on a seat: its history.
	 */
	private void showSeatHistory(JSeat jSeat) {
		SeatInfo seatInfo = jSeat.getSeatInfo();
		JNewSeatHistoryDialog jDialog = new JNewSeatHistoryDialog(getFrame(), JetsComm.getInstance().getPerformanceInfo().getIdPerformance(), seatInfo.getIdSeat(), seatInfo.getCdSection(), seatInfo.getCdRow(), new Integer(seatInfo.getCdSeat()));
		jDialog.setLocationRelativeTo(this);
		jDialog.setVisible(true);
	}

	/**
	 * Move to: scroll so that the clicked point is in the middle of the visible area.
	 */
	private void goTo(int x, int y) {
		goToAction = false;
		Rectangle visible = getVisibleRect();
		scrollRectToVisible(new Rectangle(x - visible.width / 2, y - visible.height / 2, visible.width, visible.height));
	}

	/**
	 * 選択変更後の表示更新（Hold コードモードには座席表がない）
	 */
	private void selectionChanged() {
		if (!Parameter.getIsHoldCode()) {
			jMainPanel.refreshSeatSelectionTable();
		}
		repaint();
	}

	private Frame getFrame() {
		return JOptionPane.getFrameForComponent(this);
	}

	private void showNotAvailable() {
		JOptionPane.showMessageDialog(this, Parameter.getString("jvpNA"), Parameter.getString("txtINFO"), JOptionPane.INFORMATION_MESSAGE);
	}

	private void showError(Exception ex) {
		JOptionPane.showMessageDialog(this, ex, Parameter.getString("txtERR"), JOptionPane.ERROR_MESSAGE);
		ex.printStackTrace(System.err);
	}

	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent me) {
		if (jView == null) {
			return;
		}
		if (goToAction) {
			goTo(me.getX(), me.getY());
			return;
		}
		Point p = toView(me.getX(), me.getY());
		try {
			if (SwingUtilities.isRightMouseButton(me)) {
				JSeat jSeat = jView.getSeatAt(p.x, p.y);
				if (!Parameter.getIsWWW() && jSeat != null) {
					showSeatHistory(jSeat);
				}
				return;
			}
			if (!SwingUtilities.isLeftMouseButton(me)) {
				return;
			}

			JText jText = jView.getViewLinkAt(p.x, p.y);
			if (jText != null) {
				new JViewAngleDialog(getFrame(), new Integer(jText.getIdMultimediaStringValue()), jMainPanel).setVisible(true);
				return;
			}
			JSeat jSeat = jView.getSeatAt(p.x, p.y);
			JSectionGa jSectionGa = jView.getSectionGaAt(p.x, p.y);
			if (jSeat != null) {
				clickSeat(jSeat);
			} else if (jSectionGa != null) {
				clickSectionGa(jSectionGa);
			} else {
				return;
			}
		} catch (Exception ex) {
			showError(ex);
		}
		selectionChanged();
	}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent me) {
		if (jView != null && !goToAction && SwingUtilities.isLeftMouseButton(me)) {
			dragStart = me.getPoint();
		}
	}

	@Override
	public void mouseDragged(MouseEvent me) {
		if (dragStart != null) {
			rubberBand = new Rectangle(dragStart);
			rubberBand.add(me.getPoint());
			repaint();
		}
	}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent me) {
		Rectangle box = rubberBand;
		dragStart = null;
		rubberBand = null;
		// A band of a few pixels is a shaky click, not a box.
		if (box == null || (box.width < 3 && box.height < 3)) {
			return;
		}
		try {
			selectBox(box);
		} catch (Exception ex) {
			showError(ex);
		}
		selectionChanged();
	}

	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}
}
