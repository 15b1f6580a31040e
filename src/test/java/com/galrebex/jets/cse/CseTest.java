/*
 * End-to-end tests of the seat-selection program. Each test calls start with name=value
 * parameters, which brings up Cse.main against a JetsServer loaded with the demo data. It then
 * presses buttons, clicks or drags on the seat map, and checks Swing components, painted pixels,
 * the JetsComm singleton's lists and the server's seat history. Most seat actions need a view
 * opened first, by its button or through the area map, because seat() reads the current view's
 * seat list. Requests for the buy and cancel pages are checked through the showDocument lines the
 * program prints, which CseTestSupport captures.
 */
package com.galrebex.jets.cse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.gui.ps.JPsPanel;
import com.galrebex.jets.cse.gui.section.JViewAngleDialog;
import com.galrebex.jets.cse.gui.seat.JNewSeatHistoryDialog;
import com.galrebex.jets.cse.gui.view.JView;
import com.galrebex.jets.cse.gui.view.JViewButtonPanel;
import com.galrebex.jets.cse.gui.view.JViewImagePanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The jobs of the program, run as a user runs them: Cse.main against the ticketing server's
 * stand-in.
 */
class CseTest extends CseTestSupport {

	/**
	 * A map point on the Stalls view's link: x = 64 + 176 + 10 = 250, y = 64 + 76 + 7 = 147, in
	 * the same 64-offset, 8-per-cell layout that seat() uses.
	 */
	private static final Point VIEW_LINK = new Point(64 + 22 * 8 + 10, 64 + 76 + 7);

	private JTable basket() {
		// The basket is told apart from other tables by its four columns; the table in the
		// seat-history dialog is not searched because the search starts at the frame.
		return find(frame, JTable.class, t -> t.getColumnCount() == 4);
	}

	private static BufferedImage paint(JComponent component) {
		// Paints into an RGB image of the component's current size, so a component still sized 0
		// by 0 would make the BufferedImage constructor throw.
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		component.paint(image.getGraphics());
		return image;
	}

	/** The colour of the seat's oval, left of its numbers. */
	private Color seatColour(BufferedImage map, int idSeat) {
		// onPanel applies the zoom, so the sample follows the seat at any zoom level.
		Point p = onPanel(seat(idSeat));
		// Samples 8 pixels left of the seat's centre, where its status oval is painted.
		return new Color(map.getRGB(p.x - 8, p.y));
	}

	@Test
	void startShowsTheTitleInTheServersTimeZoneAndTheToolbar() throws Exception {
		start("idProduct=1");

		// Starting the program sets the JVM's default time zone, which is why the title's 21:00 is
		// in the server's zone.
		assertEquals("America/Sao_Paulo", TimeZone.getDefault().getID());
		assertNotNull(find(frame, JLabel.class, l -> "Winter Concert 24/12/2026 21:00".equals(l.getText())));
		AbstractButton zoomIn = find(frame, AbstractButton.class, b -> "Zoom in".equals(b.getText()));
		assertEquals("Enlarge the seat map", zoomIn.getToolTipText());
		assertFalse(zoomIn.isEnabled());

		// The product loaded again gives items equal to the first ones, which hash alike.
		JetsComm jetsComm = JetsComm.getInstance();
		// A HashSet only finds the reloaded items equal if ProductItemInfo's equals and hashCode
		// agree, so this checks both.
		Set<ProductItemInfo> items = new HashSet<ProductItemInfo>(jetsComm.getProductItemInfoList());
		jetsComm.loadCom("BOX", "en", null, 1);
		assertEquals(items, new HashSet<ProductItemInfo>(jetsComm.getProductItemInfoList()));
	}

	@ParameterizedTest
	@CsvSource({ "cdApplication, Parameter cdApplication is missing.",
			"cdLanguage, Parameter cdLanguage is missing.",
			"idProduct, Parameter idProduct is missing or not a number.",
			"idBasket, Parameter idBasket cannot be null if idProductPkg is present.",
			"urlBuyLocation, Parameter urlBuyLocation is missing.",
			"urlCancelLocation, Parameter urlCancelLocation is missing." })
	void aMissingRequiredParameterShowsItsErrorAndNoPanel(String missing, String error) {
		// The parameters are applied in order, so "idProduct=1" followed by the bare "idProduct"
		// sets the value and then removes it. The idBasket case instead starts in package mode,
		// where idBasket is never given.
		start(missing.equals("idBasket") ? "idProductPkg=100" : "idProduct=1", missing);

		assertEquals(error, message());
		press("OK");
		// After the error the program never puts its main panel in place.
		assertFalse(cse().getContentPane() instanceof JMainPanel);
	}

	@Test
	void severalViewsShowOneButtonEachAndBackReturnsToThem() throws Exception {
		start("idProduct=1");
		assertTrue(find(frame, JViewButtonPanel.class, p -> true).isShowing());

		pressInFrame("Balcony");
		assertTrue(viewPanel().isShowing());
		// Opening the Balcony view replaces JetsComm's seat list with that view's seats, whose
		// first id is 1201.
		assertEquals(1201, JetsComm.getInstance().getSeatInfoList().get(0).getIdSeat());

		pressInFrame("Back");
		assertTrue(find(frame, JViewButtonPanel.class, p -> true).isShowing());
	}

	/** Clicks the 400x300 area map, which is scaled to fit and centred, at a map point. */
	private void clickAreaMap(int mapX, int mapY) {
		JViewImagePanel areaMap = find(frame, JViewImagePanel.class, p -> p.isShowing());
		// The map is painted once before the click so that the click has a laid-out image to hit.
		act(() -> areaMap.paintImmediately(areaMap.getVisibleRect()));
		// Worked example: a parent 800 by 300 gives zoom = min(2.0, 1.0) = 1.0, so map point (300,
		// 150) lands at x = (800 - 400) / 2 + 300 = 500 and y = 0 + 150 = 150.
		double zoom = Math.min(areaMap.getParent().getWidth() / 400.0, areaMap.getParent().getHeight() / 300.0);
		int x = (int) ((areaMap.getParent().getWidth() - 400 * zoom) / 2 + mapX * zoom);
		int y = (int) ((areaMap.getParent().getHeight() - 300 * zoom) / 2 + mapY * zoom);
		act(() -> areaMap.dispatchEvent(new MouseEvent(areaMap, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	void aClickInAnAreaMapPolygonOpensItsView() {
		start("idProduct=2");
		// The Gallery polygon is the map's right half.
		clickAreaMap(300, 150);

		assertTrue(viewPanel().isShowing());
		assertEquals(2201, JetsComm.getInstance().getSeatInfoList().get(0).getIdSeat());
	}

	@Test
	void theSeatMapShowsStatusesAndZooms() {
		start("idProduct=1");
		pressInFrame("Stalls");
		BufferedImage map = paint(viewPanel());
		// Each seat's status has its own colour: 1101 green, 1105 red, 1106 yellow and 1107 pink.
		assertEquals(Color.green, seatColour(map, 1101));
		assertEquals(Color.red, seatColour(map, 1105));
		assertEquals(Color.yellow, seatColour(map, 1106));
		assertEquals(Color.pink, seatColour(map, 1107));
		// A GA section with no price section paints without its price box.
		JetsComm.getInstance().getSectionGaInfoList().get(0).setCdPriceSection(null);
		// Painting again after clearing the GA section's price section must not throw.
		paint(viewPanel());

		Dimension atOne = viewPanel().getPreferredSize();
		pressInFrame("Zoom in");
		paint(viewPanel());
		assertTrue(viewPanel().getPreferredSize().width > atOne.width);

		pressInFrame("Fit");
		paint(viewPanel());
		Dimension fitted = viewPanel().getPreferredSize();
		Dimension visible = viewPanel().getParent().getSize();
		assertTrue(fitted.width <= visible.width && fitted.height <= visible.height);
		// Fit must keep the map inside the viewport and fill it along at least one side; the
		// one-pixel slack absorbs rounding of the scaled size.
		assertTrue(fitted.width >= visible.width - 1 || fitted.height >= visible.height - 1);

		// The zoom level is static on JView, so it is set directly and the panel is revalidated
		// and painted to pick up the new preferred size.
		JView.setZoomLevel(4.0);
		act(() -> viewPanel().revalidate());
		paint(viewPanel());
		// Validating the viewport gives it the larger view's size; without this, Move to could not
		// scroll and the position would stay at 0.
		act(() -> viewPanel().getParent().validate());
		pressInFrame("Move to");
		click(new Point(300, 150));
		assertTrue(((JViewport) viewPanel().getParent()).getViewPosition().x > 0);
	}

	@Test
	void thePriceScaleShowsEachPriceSectionsColour() {
		start("idProduct=1", "showPs=true");
		pressInFrame("Stalls");
		JPsPanel priceScale = find(frame, JPsPanel.class, p -> true);
		BufferedImage image = paint(priceScale);

		List<Color> bars = new ArrayList<Color>();
		// Walks down the column at x = 20 and keeps each colour that is neither background nor
		// outline, in the order first seen, so the assertion also checks the bars' top-to-bottom
		// order.
		for (int y = 0; y < image.getHeight(); y++) {
			Color colour = new Color(image.getRGB(20, y));
			if (!colour.equals(Color.white) && !colour.equals(Color.black) && !bars.contains(colour)) {
				bars.add(colour);
			}
		}
		assertEquals(List.of(new Color(0xE57373), new Color(0x64B5F6), new Color(0x81C784)), bars);
	}

	@Test
	void clickingASeatHoldsItAndClickingAgainReleasesIt() throws Exception {
		start("idProduct=1");
		pressInFrame("Stalls");

		click(seat(1101));
		// The server records a HOLD for the seat in performance 10, and the selection gains one
		// entry; a second click records RELEASE and empties the selection.
		assertEquals("HOLD", lastOperation(10, 1101));
		assertEquals(1, JetsComm.getInstance().getSeatSelectionInfoList().size());

		click(seat(1101));
		assertEquals("RELEASE", lastOperation(10, 1101));
		assertEquals(0, JetsComm.getInstance().getSeatSelectionInfoList().size());
	}

	@Test
	void draggingABoxHoldsEveryFreeSeatInIt() throws Exception {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");

		// The box starts 10 map units above and to the left of seat 1101's centre and ends on seat
		// 1104's centre, and the basket gets four rows.
		drag(new Point(seat(1101).x - 10, seat(1101).y - 10), seat(1104));

		assertEquals(4, basket().getRowCount());
		assertEquals("HOLD", lastOperation(10, 1104));
	}

	@Test
	void aGaSectionHoldsTheAskedQuantityWithTheChosenHoldCode() throws Exception {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");

		click(GA_SECTION);
		// Pressing "2" on the dialog's keypad asks for two places, which come in as the rows
		// Standing/-/1 and Standing/-/2.
		press("2");
		press("OK");
		assertEquals("Standing/-/1", basket().getValueAt(0, 0));
		assertEquals("Standing/-/2", basket().getValueAt(1, 0));

		click(GA_SECTION);
		JComboBox<?> holdCodes = find(dialog(), JComboBox.class, c -> true);
		// Choosing the second hold code holds seat 1305 (Standing/-/5). Seat 1303 gets no
		// operation at all, so the seat comes from the chosen code and not from the next free
		// number.
		act(() -> holdCodes.setSelectedIndex(1));
		press("1");
		press("OK");
		assertEquals("Standing/-/5", basket().getValueAt(2, 0));
		assertEquals("HOLD", lastOperation(10, 1305));
		assertEquals(null, lastOperation(10, 1303));
	}

	@Test
	void aViewLinkOpensTheViewAnglePicture() {
		start("idProduct=1");
		pressInFrame("Stalls");

		click(VIEW_LINK);

		JViewAngleDialog viewAngle = null;
		// The view-angle window is looked for directly, not through dialog(), and the last showing
		// one found is kept.
		for (Window window : Window.getWindows()) {
			if (window instanceof JViewAngleDialog && window.isShowing()) {
				viewAngle = (JViewAngleDialog) window;
			}
		}
		assertNotNull(viewAngle);
		// The picture component takes the size of the fetched 320 by 240 image.
		assertEquals(new Dimension(320, 240), viewAngle.getContentPane().getComponent(0).getPreferredSize());
		assertNotNull(find(frame, JLabel.class, l -> "View angle".equals(l.getText())));

		// A picture that cannot be fetched opens the dialog empty.
		viewAngle.dispose();
		// With the server stopped the picture cannot be loaded, and the dialog must still open.
		server.stop();
		click(VIEW_LINK);
		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JViewAngleDialog && w.isShowing()));
	}

	@Test
	void theRightButtonShowsTheSeatsHistoryOldestFirst() {
		start("idProduct=1");
		pressInFrame("Stalls");

		// A right-button click opens the seat's history instead of holding the seat.
		click(seat(1105), MouseEvent.BUTTON3);

		JNewSeatHistoryDialog history = (JNewSeatHistoryDialog) dialog();
		assertEquals("Seat history: section A, row 2, seat 1", history.getTitle());
		JTable rows = find(history, JTable.class, t -> true);
		// Rows come oldest first: the RESERVE entry comes before the SALE entry.
		assertEquals("RESERVE", rows.getValueAt(0, 1));
		assertEquals("SALE", rows.getValueAt(1, 1));
		press("OK");
	}

	@Test
	void theBasketListsHeldSeatsAndItsRemoveButtonReleasesOne() throws Exception {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");
		click(seat(1101));
		click(seat(1109));
		JTable basket = basket();

		assertEquals("Stalls A/1/1", basket.getValueAt(0, 0));
		assertEquals("Premium adult", basket.getValueAt(0, 1).toString());
		assertEquals("52.00", basket.getValueAt(0, 2).toString());
		// The item column's editor is a combo box offering the two product items that seat 1101's
		// price section allows.
		JComboBox<?> items = (JComboBox<?>) basket.getCellEditor(0, 1).getTableCellEditorComponent(basket, basket.getValueAt(0, 1), false, 0, 1);
		assertEquals(2, items.getItemCount());
		assertNotNull(find(frame, JLabel.class, l -> "Selected seats: 2".equals(l.getText()) && l.isShowing()));

		// Column 3 edits as a remove button; clicking it asks for confirmation before the release
		// is sent.
		act(() -> basket.editCellAt(0, 3));
		act(() -> ((AbstractButton) basket.getEditorComponent()).doClick());
		assertEquals("Are you sure?", message());
		press("Yes");

		assertEquals(1, basket.getRowCount());
		// Seat 1109's row moves up to row 0 once 1101's row is gone.
		assertEquals("Stalls B/3/1", basket.getValueAt(0, 0));
		assertEquals("RELEASE", lastOperation(10, 1101));
	}

	@Test
	void removeAllDeliveryAndTheBasketToggle() throws Exception {
		start("idProduct=1");
		pressInFrame("Stalls");
		click(seat(1101));
		click(seat(1102));

		pressInFrame("Show basket");
		assertTrue(basket().isShowing());
		// The delivery list is found by its two items and its current choice; picking index 0 sets
		// JetsComm's delivery code to POST.
		JComboBox<?> delivery = find(frame, JComboBox.class, c -> c.getItemCount() == 2 && "Box office pick-up".equals(String.valueOf(c.getSelectedItem())));
		act(() -> delivery.setSelectedIndex(0));
		assertEquals("POST", JetsComm.getInstance().getCdDelivery());

		pressInFrame("Remove all");
		press("Yes");
		assertEquals(0, basket().getRowCount());
		assertEquals("RELEASE", lastOperation(10, 1102));

		pressInFrame("Show map");
		assertNotNull(find(frame, AbstractButton.class, b -> "Show basket".equals(b.getText())));
	}

	@Test
	void aCardItemAsksTheCardCodeAndBuyUsesItUp() throws Exception {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");
		click(seat(1109));
		JTable basket = basket();

		// Setting item 105 in the item column opens the card-code dialog before the change is
		// accepted; code 1111 is accepted and the row then shows Standard member.
		act(() -> basket.setValueAt(JetsComm.getInstance().getProductItemInfo(105), 0, 1));
		act(() -> find(dialog(), JTextField.class, f -> true).setText("1111"));
		press("OK");
		assertEquals("Standard member", basket.getValueAt(0, 1).toString());

		pressInFrame("Buy");
		// Buy prints the card code together with each seat:item pair it sends.
		assertTrue(printed().contains("card MB 1111 seats 1109:105"));
	}

	@Test
	void buyAddsToTheBasketAndShowsTheBuyPage() throws Exception {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");
		click(seat(1101));

		pressInFrame("Buy");

		assertTrue(printed().contains("showDocument http://localhost/buy _self"));
		// Buy moves the held seat into the basket on the server (BASKET) and disables the Buy
		// button so it cannot be pressed twice.
		assertEquals("BASKET", lastOperation(10, 1101));
		assertFalse(find(frame, AbstractButton.class, b -> "Buy".equals(b.getText())).isEnabled());
	}

	@Test
	void cancelHomeAndExitShowTheCancelPage() {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");

		pressInFrame("Cancel");
		pressInFrame("Home");
		pressInFrame("Exit");

		// Splitting with limit -1 keeps the trailing empty piece, so the number of pieces minus
		// one counts the occurrences: three presses give exactly three cancel requests.
		assertEquals(3, printed().split("showDocument http://localhost/cancel _self", -1).length - 1);
	}

	@Test
	void packageModeSellsEachBasketItemInTurn() throws Exception {
		start("idProductPkg=100", "idBasket=500", "showBasket=true");
		pressInFrame("Stalls");
		JetsComm jetsComm = JetsComm.getInstance();
		// In package mode only the current basket item's product item is offered, and only one
		// delivery choice.
		assertEquals(1, jetsComm.getProductItemInfoList().size());
		JComboBox<?> delivery = find(frame, JComboBox.class, c -> "Postal delivery".equals(String.valueOf(c.getSelectedItem())));
		assertEquals(1, delivery.getItemCount());

		click(seat(1101));
		// Seat 1101 is not the basket item's seat, so clicking it adds nothing.
		assertEquals(0, basket().getRowCount());
		// A box passes over a free seat with no price section and takes the item's seat.
		jetsComm.getSeatInfo(1101).setCdPriceSection(null);
		// The box from (60, 60) to seat 1109 passes over 1101, which now has no price section, and
		// holds 1109 with the package item's product item.
		drag(new Point(60, 60), seat(1109));
		assertEquals("Standard adult", basket().getValueAt(0, 1).toString());

		pressInFrame("Buy");
		assertTrue(printed().contains("ADDTOBASKET basket 500 item 501 product null package 100 delivery POST"));
		// After Buy, the title switches to the package's next product.
		assertNotNull(find(frame, JLabel.class, l -> "Opera Gala 15/01/2027 20:00".equals(l.getText())));

		// The next item's seat shows that item's price, and the Delivery list shows its delivery.
		clickAreaMap(100, 150);
		click(seat(2101));
		assertEquals("80.00", basket().getValueAt(0, 2).toString());
		assertEquals(1, delivery.getItemCount());
		assertEquals("Box office pick-up", String.valueOf(delivery.getSelectedItem()));

		// The package loaded again starts at its first basket item.
		jetsComm.loadProductPkgInfo("BOX", "en", null, 100, 500);
		assertEquals(501, jetsComm.getProductPkgBasketItemInfo().getIdBasketItem());
	}

	@Test
	void closingTheProgramReleasesTheSeatsStillHeld() throws Exception {
		start("idProduct=1");
		pressInFrame("Stalls");
		click(seat(1101));
		click(seat(1102));

		// what the window's closing handler does before it ends the process
		act(() -> {
			// Calls stop before destroy, the order the closing handler uses; seats still held must
			// be released before the process ends.
			cse().stop();
			cse().destroy();
		});

		assertEquals("RELEASE", lastOperation(10, 1101));
		assertEquals("RELEASE", lastOperation(10, 1102));
	}
}
