/*
 * Tests the rules behind seat selection, each through a user action driven by CseTestSupport. They
 * check which seats a click or box may take depending on the mode parameters (isWWW,
 * isTicketAdmin, isHoldCode), the keypad, card-code and quantity dialogs' checks and messages,
 * Buy's preconditions, and the basket model's Apply first to all. The last test builds JText
 * objects directly to check when a text counts as an image link.
 */
package com.galrebex.jets.cse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.SeatSelectionInfo;
import com.galrebex.jets.common.TextInfo;
import com.galrebex.jets.cse.gui.seat.JHoldCodeRequestDialog;
import com.galrebex.jets.cse.gui.seatselection.JSeatSelectionTableModel;
import com.galrebex.jets.cse.gui.text.JText;

import java.awt.Dialog;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The rules the program's jobs rest on: which seats a click or a box may take, the dialogs' checks
 * and the basket's Apply first to all.
 */
class SeatRulesTest extends CseTestSupport {

	private static ArrayList<SeatSelectionInfo> selection() {
		// The JetsComm singleton's live selection list, read again each time so it reflects the
		// latest actions.
		return JetsComm.getInstance().getSeatSelectionInfoList();
	}

	@Test
	void wwwTakesFreeSeatsOnlyWithoutAskingForHoldCodes() throws Exception {
		start("idProduct=1", "isWWW=true");
		pressInFrame("Stalls");

		// In isWWW mode, seats that are not free (1106, 1107 and 1108) are passed over silently:
		// no dialog and no selection.
		click(seat(1106));
		click(seat(1107));
		click(seat(1108));
		assertNull(dialog());
		assertTrue(selection().isEmpty());

		click(seat(1101));
		assertEquals("HOLD", lastOperation(10, 1101));
	}

	@Test
	void preemptedSeatsAreForTicketAdminsOnly() throws Exception {
		start("idProduct=1");
		pressInFrame("Stalls");
		click(seat(1107));
		assertTrue(selection().isEmpty());

		// A second start disposes the first frame and runs the program again with the admin flag.
		start("idProduct=1", "isTicketAdmin=true");
		pressInFrame("Stalls");
		click(seat(1107));
		assertEquals("HOLD", lastOperation(10, 1107));
	}

	@Test
	void aSeatWithAHoldCodeAsksItsPasswordFirst() throws Exception {
		start("idProduct=1");
		pressInFrame("Stalls");

		click(seat(1108));
		// A single "4" is a wrong code; the first OK closes the error message and Cancel then
		// closes the keypad without holding.
		press("4");
		press("OK");
		assertEquals("Wrong password.", message());
		press("OK");
		press("Cancel");
		assertTrue(selection().isEmpty());

		click(seat(1108));
		for (String digit : new String[] { "1", "2", "3", "4" }) {
			press(digit);
		}
		press("OK");
		assertEquals("HOLD", lastOperation(10, 1108));

		// Built with no password, the dialog takes an empty entry.
		act(() -> new JHoldCodeRequestDialog(frame).setVisible(true));
		press("OK");
		assertNull(dialog());
	}

	@Test
	void aSeatTheServerRefusesStaysAsItWasAndSaysSo() throws Exception {
		start("idProduct=1");
		pressInFrame("Stalls");

		// The server refuses seat 1105, and the program shows the reason and adds nothing.
		click(seat(1105));

		assertEquals("The seat could not be held: it is no longer available.", message());
		press("OK");
		assertTrue(selection().isEmpty());
	}

	@Test
	void theQuantityMaximumStopsABoxAndAClick() throws Exception {
		start("idProduct=1");
		pressInFrame("Stalls");

		// The box from (60, 60) to seat 1112 covers more seats than the maximum; the first six are
		// held and the message follows.
		drag(new Point(60, 60), seat(1112));
		assertEquals("You can select at most 6 seats.", message());
		press("OK");
		assertEquals(6, selection().size());

		click(seat(1111));
		assertEquals("You can select at most 6 seats.", message());
		press("OK");
		assertEquals(6, selection().size());
	}

	@Test
	void holdCodeModeHoldsWithoutASeatTable() throws Exception {
		start("idProduct=1", "isHoldCode=true");
		pressInFrame("Stalls");

		click(seat(1101));

		assertEquals("HOLD", lastOperation(10, 1101));
		// In hold-code mode no table is built at all.
		assertNull(find(frame, JTable.class, t -> true));
	}

	@Test
	void theGaQuantityMustBeAPositiveNumberWithinTheMaximum() {
		start("idProduct=1");
		pressInFrame("Stalls");
		click(GA_SECTION);

		// An empty entry and 0 are both refused, and DEL clears the 0 before 7 is entered, which
		// is over the limit of 6.
		press("OK");
		assertEquals("Please enter a valid quantity.", message());
		press("OK");
		press("0");
		press("OK");
		assertEquals("Please enter a valid quantity.", message());
		press("OK");
		press("DEL");
		press("7");
		press("OK");
		assertEquals("You can select at most 6 seats.", message());
		press("OK");
		press("Cancel");

		assertTrue(selection().isEmpty());

		// Closed by its window button after a refused quantity, the dialog holds nothing.
		click(GA_SECTION);
		press("7");
		press("OK");
		press("OK");
		Dialog gaDialog = dialog();
		// Sends the window-closing event that the title bar's close button would send.
		act(() -> gaDialog.dispatchEvent(new WindowEvent(gaDialog, WindowEvent.WINDOW_CLOSING)));
		assertNull(dialog());
		assertTrue(selection().isEmpty());
	}

	@ParameterizedTest
	@CsvSource({ "Stalls, 1109, '', false, Please enter the card code.",
			"Stalls, 1109, 9999, false, This card code does not exist.",
			"Stalls, 1109, 2222, false, This card is disabled.",
			"Stalls, 1109, 3333, false, This card code has already been used.",
			"Balcony, 1201, 1111, false, This card is not valid for the section of the seat.",
			"Stalls, 1109, 1111, true, The card code could not be checked." })
	void aCardCodeThatIsNotValidKeepsTheItem(String view, int idSeat, String code, boolean serverGone, String error) {
		start("idProduct=1");
		pressInFrame(view);
		click(seat(idSeat));
		JetsComm jetsComm = JetsComm.getInstance();
		JTable basket = find(frame, JTable.class, t -> t.getColumnCount() == 4);

		act(() -> basket.setValueAt(jetsComm.getProductItemInfo(105), 0, 1));
		act(() -> find(dialog(), JTextField.class, f -> true).setText(code));
		if (serverGone) {
			server.stop();
		}
		press("OK");
		assertEquals(error, message());
		press("OK");
		press("Cancel");

		// Every refusal leaves the seat's first item, 103, in place.
		assertEquals(103, selection().get(0).getIdProductItem());
	}

	@Test
	void buyNeedsASeatAndADelivery() {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");

		pressInFrame("Buy");
		assertEquals("No seat is selected.", message());
		press("OK");

		click(seat(1101));
		// Clearing the delivery code after a seat is held reaches the second check.
		JetsComm.getInstance().setCdDelivery(null);
		pressInFrame("Buy");
		assertEquals("No delivery is selected.", message());
		press("OK");
	}

	@Test
	void applyFirstToAllGivesTheFirstBuyerTypeWhereItsPriceSectionHasOne() throws Exception {
		start("idProduct=1", "showBasket=true");
		pressInFrame("Stalls");
		click(seat(1101));
		click(seat(1109));
		click(GA_SECTION);
		press("1");
		press("OK");
		JTable basket = find(frame, JTable.class, t -> t.getColumnCount() == 4);
		act(() -> basket.setValueAt(JetsComm.getInstance().getProductItemInfo(102), 0, 1));

		pressInFrame("Apply first to all");

		// Each later row takes the buyer type of the first row's item for its own price section,
		// giving 104 for seat 1109 and 106 for the GA place.
		assertEquals(102, selection().get(0).getIdProductItem());
		assertEquals(104, selection().get(1).getIdProductItem());
		assertEquals(106, selection().get(2).getIdProductItem());

		// An empty last row has no product item and is passed over.
		JSeatSelectionTableModel model = (JSeatSelectionTableModel) basket.getModel();
		act(model::addEmptyRow);
		// Run straight on the event thread with invokeAndWait; the added empty row has no item and
		// must not disturb the rows before it.
		SwingUtilities.invokeAndWait(model::applyFirstToAll);
		assertEquals(104, selection().get(1).getIdProductItem());
	}

	@Test
	void onlyATextThatIsExactlyAnImageTagIsALink() {
		// Only a text that is exactly the tag, with a non-empty id, is a link; surrounding text,
		// an empty id or an 11-digit id make it plain text.
		assertEquals("12", text("{@img=12}").getIdMultimediaStringValue());
		assertFalse(text("see {@img=12}").isLink());
		assertFalse(text("{@img=}").isLink());
		assertFalse(text("{@img=12345678901}").isLink());
	}

	private static JText text(String nmVenueSchemaText) {
		// Only the last argument, the text, matters to these checks; the other values are fixed.
		return new JText(new TextInfo(1, 0.0, 0.0, 0.0, 1, 0, 12, 0, nmVenueSchemaText));
	}
}
