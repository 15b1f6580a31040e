package com.galrebex.jets.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrebex.cms.pojo.table.Hold;
import com.galrebex.cms.pojo.table.HoldCode;
import com.galrebex.cms.pojo.table.PerformanceSeat;
import com.galrebex.cms.pojo.table.Section;
import com.galrebex.cms.sequencer.remote.SequencerInstanceRemote;
import com.galrebex.cms.sequencer.remote.SequencerManagerRemote;
import com.galrebex.jets.common.FiscalSealInfo;
import com.galrebex.jets.common.RfidInfo;
import com.galrebex.jets.common.TicketCommand;
import com.galrebex.jets.common.TicketPackInfo;
import com.galrebex.jets.cse.CseTestSupport;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The library calls the suite's other programs make, against the ticketing server's stand-in.
 */
class JetsCommTest extends CseTestSupport {

	private JetsComm jetsComm;

	@BeforeEach
	void connect() {
		// init runs before the handler location is set and before getInstance. Tests also call
		// connect partway through to start over before reloading.
		JetsComm.init();
		JetsComm.setJetsHandlerLocation(handler);
		jetsComm = JetsComm.getInstance();
	}

	/**
	 * Builds a ticket command for terminal "BOX" and language "en" with fixed ids 5 and 7. Only
	 * the command, order and ticket number vary between callers.
	 */
	private static TicketCommand ticketCommand(byte idCommand, Integer idOrder, Integer idTicketNumber) {
		return new TicketCommand(idCommand, "BOX", "en", null, 5, 7, idOrder, idTicketNumber, null, null, false, 1, null, false, null, false, null);
	}

	@Test
	void refreshViewReadsTheCurrentSeatStatuses() throws Exception {
		jetsComm.loadCom("BOX", "en", null, 1);
		jetsComm.loadView(11, 10, "en");
		// Seat 1101 is expected to show status 3 after the refresh because it was held, while
		// untouched seat 1105 stays at 1.
		jetsComm.holdSeat(jetsComm.getSeatInfo(1101));

		jetsComm.refreshView(11, 10);

		assertEquals((byte) 3, jetsComm.getSeatStatusInfo(1101).getIdSeatStatus());
		assertEquals((byte) 1, jetsComm.getSeatStatusInfo(1105).getIdSeatStatus());
	}

	@Test
	void aVenueSchemaLoadsFromTheDataAndASavedOneLoadsBack() throws Exception {
		jetsComm.load(1, 10);
		assertEquals(List.of("P1", "P2", "G"), jetsComm.getPriceSectionList().stream().map(p -> p.getCdPriceSection()).toList());
		assertEquals(List.of("A", "B", "C", "GA"), jetsComm.getSectionList().stream().map(s -> s.getCdSection()).toList());
		assertEquals(List.of(11, 12), jetsComm.getVenueSchemaViewList().stream().map(v -> v.getIdVenueSchemaView()).toList());
		assertEquals(1, jetsComm.getHoldList().get(0).getIdHold());
		assertEquals(List.of("Press", "Sponsors"), jetsComm.getHoldCodeList().stream().map(h -> h.getNmHoldCode()).toList());
		assertEquals("Winter Concert", jetsComm.getPerformanceInfo().getNmProduct());
		assertEquals("Wheelchair", jetsComm.getSeatTypeI18N((byte) 2));
		assertEquals(2, jetsComm.getLanguageList().size());

		// Replaces the sections with the single section D and adds a performance seat entry. The
		// save followed by a fresh connect and load checks that both changes come back from the
		// server.
		jetsComm.setSectionList(new ArrayList<Section>(List.of(new Section("D"))));
		jetsComm.getPerformanceSeatTable().put(1101, new PerformanceSeat());
		jetsComm.save(1, 10);
		connect();
		jetsComm.load(1, 10);

		assertEquals(1, jetsComm.getSectionList().size());
		assertEquals("D", jetsComm.getSection("D").getCdSection());
		assertTrue(jetsComm.getPerformanceSeatTable().containsKey(1101));
	}

	@Test
	void holdsAreCopiedSavedAndTheirCodesGivenToSeats() throws Exception {
		jetsComm.load(1, null);
		// Copying hold 1 is expected to create hold 2 with copies of both hold codes and of seat
		// 1108 under code 1. After reconnecting, two holds and four codes load.
		jetsComm.copyHold(1, new Hold(), 1);
		assertEquals(2, jetsComm.getHoldList().get(1).getIdHold());
		assertEquals(List.of("Press", "Sponsors"), jetsComm.getHoldCodeList().stream().filter(h -> h.getIdHold() == 2).map(h -> h.getNmHoldCode()).toList());
		assertTrue(jetsComm.getHoldSeatList().stream().anyMatch(h -> h.getIdHold() == 2 && h.getIdSeat() == 1108 && h.getIdHoldCode() == 1));
		connect();
		jetsComm.load(1, null);
		assertEquals(2, jetsComm.getHoldList().size());
		assertEquals(4, jetsComm.getHoldCodeList().size());

		// Code 3 is only added to the in-memory list, so saveHoldCode is what sends it. loadCom
		// then reads all three codes back in order.
		jetsComm.getHoldCodeList().add(new HoldCode(1, (byte) 3, "Guests", "5555", 0));
		jetsComm.saveHoldCode(1);
		jetsComm.loadCom("BOX", "en", null, 1);
		assertEquals(List.of("Press", "Sponsors", "Guests"), jetsComm.getHoldCodeList().stream().map(h -> h.getNmHoldCode()).toList());

		jetsComm.loadView(11, 10, "en");
		jetsComm.holdSeat(jetsComm.getSeatInfo(1101));
		// The hold code is set on the loaded SeatInfo of a held seat. updateHoldCodeSeat must send
		// it for the reloaded view to show code 3.
		jetsComm.getSeatInfo(1101).setIdHoldCode((byte) 3);
		jetsComm.updateHoldCodeSeat();
		jetsComm.loadView(11, 10, "en");
		assertEquals((byte) 3, jetsComm.getSeatInfo(1101).getIdHoldCode());
	}

	@Test
	void ticketPrintingDataComesByOrderAndMarkingIsRecorded() throws Exception {
		assertEquals("Thermal ticket printer (1)", jetsComm.getPrinterTypeInfoList().get(0).toString());
		assertEquals(2, jetsComm.getTicketStockInfoList(7).size());

		// Order 77 is expected to give a pack of two tickets, with per-ticket data, ticket model 1
		// and printer type 1 looked up by id.
		TicketPackInfo ticketPackInfo = jetsComm.getTicketPackInfo(ticketCommand(TicketCommand.CMD_PRINT_ORDER, 77, null));
		assertEquals(2, ticketPackInfo.getQtTicket());
		assertEquals("A/1/2", ticketPackInfo.getTicketDataInfo(1002).get("cdSeat"));
		assertEquals(800, ticketPackInfo.getTicketModelInfo(1).getQtWidth());
		assertEquals((short) 203, ticketPackInfo.getPrinterTypeInfo(1).getQtDPI());

		jetsComm.sendTicketCommand(ticketCommand(TicketCommand.CMD_MARK_TICKET_AS_PRINTED, null, 1001));
		assertTrue(printed().contains("printed: ticket 1001"));
	}

	@Test
	void theFiscalMachineTakesSealsAndAnUnknownOneIsRefused() throws Exception {
		assertEquals("FM01", jetsComm.getFiscalMachineInfo(5, 3).getCdFiscalMachine());

		jetsComm.sendFiscalSeal(new FiscalSealInfo(1001, FiscalSealInfo.CMD_IS, "FM01", "S1", 1, 1, BigDecimal.TEN, new Timestamp(0)));
		// A seal for an unknown machine code must fail, with the server's message passed through
		// exactly.
		Exception refused = assertThrows(Exception.class,
				() -> jetsComm.sendFiscalSeal(new FiscalSealInfo(1001, FiscalSealInfo.CMD_IS, "FM99", "S1", 1, 1, BigDecimal.TEN, new Timestamp(0))));
		assertEquals("Unknown fiscal machine FM99", refused.getMessage());
	}

	@Test
	void theRfidCheckKnowsTheAntenna() throws Exception {
		// Only antenna ANT-1 is known, so ANT-9 comes back invalid rather than throwing.
		assertTrue(jetsComm.sendRfidCommand(new RfidInfo(RfidInfo.CMD_CHECK_ANTENNA, "ANT-1")).getIsValid());
		assertFalse(jetsComm.sendRfidCommand(new RfidInfo(RfidInfo.CMD_CHECK_ANTENNA, "ANT-9")).getIsValid());
	}

	@Test
	void theSequencerHandsOutIdsBlockByBlock() throws Exception {
		// The sequencer needs its own handler location, set separately from JetsComm's.
		SequencerManagerRemote.setJetsHandlerLocation(handler);
		SequencerInstanceRemote sequencer = SequencerManagerRemote.getInstance().getSequencerInstanceRemote("TICKET");

		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			ids.add(sequencer.getIdNextAvailable());
		}

		// A fresh TICKET sequence hands out 1 to 5 in order over five calls.
		assertEquals(List.of(1, 2, 3, 4, 5), ids);
	}

	@Test
	void aFailedLoadLeavesNoListsOfTheLastOne() throws Exception {
		jetsComm.load(1, 10);
		jetsComm.loadCom("BOX", "en", null, 1);
		jetsComm.loadView(11, 10, "en");
		// With the server stopped, each load must throw and must clear the lists of the earlier
		// successful load rather than keep them.
		server.stop();

		assertThrows(Exception.class, () -> jetsComm.load(1, 10));
		assertNull(jetsComm.getSectionList());
		assertNull(jetsComm.getHoldList());
		assertThrows(Exception.class, () -> jetsComm.loadCom("BOX", "en", null, 1));
		assertNull(jetsComm.getPerformanceInfo());
		assertNull(jetsComm.getDeliveryInfoList());
		assertThrows(Exception.class, () -> jetsComm.loadView(11, 10, "en"));
		assertNull(jetsComm.getSeatInfoList());
		assertNull(jetsComm.getTextInfoList());
	}
}
