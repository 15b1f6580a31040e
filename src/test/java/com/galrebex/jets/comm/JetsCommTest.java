package com.galrebex.jets.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrebex.cms.pojo.table.Hold;
import com.galrebex.cms.pojo.table.HoldCode;
import com.galrebex.cms.pojo.table.HoldSeat;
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
		JetsComm.init();
		JetsComm.setJetsHandlerLocation(handler);
		jetsComm = JetsComm.getInstance();
	}

	private static TicketCommand ticketCommand(byte idCommand, Integer idOrder, Integer idTicketNumber) {
		return new TicketCommand(idCommand, "BOX", "en", null, 5, 7, idOrder, idTicketNumber, null, null, false, 1, null, false, null, false, null);
	}

	@Test
	void refreshViewReadsTheCurrentSeatStatuses() throws Exception {
		jetsComm.loadCom("BOX", "en", null, 1);
		jetsComm.loadView(11, 10, "en");
		jetsComm.holdSeat(jetsComm.getSeatInfo(1101));

		jetsComm.refreshView(11, 10);

		assertEquals((byte) 3, jetsComm.getSeatStatusInfo(1101).getIdSeatStatus());
		assertEquals((byte) 1, jetsComm.getSeatStatusInfo(1105).getIdSeatStatus());
	}

	@Test
	void aSavedVenueSchemaLoadsBackWithItsPerformance() throws Exception {
		jetsComm.load(1, 10);
		assertTrue(jetsComm.getSectionList().isEmpty());
		assertEquals("Winter Concert", jetsComm.getPerformanceInfo().getNmProduct());
		assertEquals("Wheelchair", jetsComm.getSeatTypeI18N((byte) 2));
		assertEquals(2, jetsComm.getLanguageList().size());

		jetsComm.setSectionList(new ArrayList<Section>(List.of(new Section("A"))));
		jetsComm.getPerformanceSeatTable().put(1101, new PerformanceSeat());
		jetsComm.save(1, 10);
		connect();
		jetsComm.load(1, 10);

		assertEquals("A", jetsComm.getSection("A").getCdSection());
		assertTrue(jetsComm.getPerformanceSeatTable().containsKey(1101));
	}

	@Test
	void holdsAreSavedCopiedAndGivenToSeats() throws Exception {
		jetsComm.load(1, null);
		jetsComm.getHoldList().add(new Hold(1));
		jetsComm.getHoldCodeList().add(new HoldCode(1, (byte) 1, "Press", "1234", 0));
		jetsComm.getHoldSeatList().add(new HoldSeat(1, 1101, (byte) 1));
		jetsComm.saveHoldCode(1);

		jetsComm.copyHold(1, new Hold(), 1);
		assertEquals(2, jetsComm.getHoldList().get(1).getIdHold());
		assertEquals("Press", jetsComm.getHoldCodeList().get(1).getNmHoldCode());
		assertEquals(2, jetsComm.getHoldCodeList().get(1).getIdHold());
		assertEquals(1101, jetsComm.getHoldSeatList().get(1).getIdSeat());
		connect();
		jetsComm.load(1, null);
		assertEquals(2, jetsComm.getHoldSeatList().size());

		jetsComm.loadCom("BOX", "en", null, 1);
		jetsComm.loadView(11, 10, "en");
		jetsComm.holdSeat(jetsComm.getSeatInfo(1101));
		jetsComm.getSeatInfo(1101).setIdHoldCode((byte) 2);
		jetsComm.updateHoldCodeSeat();
		jetsComm.loadView(11, 10, "en");
		assertEquals((byte) 2, jetsComm.getSeatInfo(1101).getIdHoldCode());
	}

	@Test
	void ticketPrintingDataComesByOrderAndMarkingIsRecorded() throws Exception {
		assertEquals("Thermal ticket printer (1)", jetsComm.getPrinterTypeInfoList().get(0).toString());
		assertEquals(2, jetsComm.getTicketStockInfoList(7).size());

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
		Exception refused = assertThrows(Exception.class,
				() -> jetsComm.sendFiscalSeal(new FiscalSealInfo(1001, FiscalSealInfo.CMD_IS, "FM99", "S1", 1, 1, BigDecimal.TEN, new Timestamp(0))));
		assertEquals("Unknown fiscal machine FM99", refused.getMessage());
	}

	@Test
	void theRfidCheckKnowsTheAntenna() throws Exception {
		assertTrue(jetsComm.sendRfidCommand(new RfidInfo(RfidInfo.CMD_CHECK_ANTENNA, "ANT-1")).getIsValid());
		assertFalse(jetsComm.sendRfidCommand(new RfidInfo(RfidInfo.CMD_CHECK_ANTENNA, "ANT-9")).getIsValid());
	}

	@Test
	void theSequencerHandsOutIdsBlockByBlock() throws Exception {
		SequencerManagerRemote.setJetsHandlerLocation(handler);
		SequencerInstanceRemote sequencer = SequencerManagerRemote.getInstance().getSequencerInstanceRemote("TICKET");

		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < 5; i++) {
			ids.add(sequencer.getIdNextAvailable());
		}

		assertEquals(List.of(1, 2, 3, 4, 5), ids);
	}

	@Test
	void aFailedLoadLeavesNoListsOfTheLastOne() throws Exception {
		jetsComm.load(1, 10);
		jetsComm.loadCom("BOX", "en", null, 1);
		jetsComm.loadView(11, 10, "en");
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
