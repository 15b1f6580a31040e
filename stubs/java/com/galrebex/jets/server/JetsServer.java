/*
 * Stand-in for the ticketing server (the JETS handler that jetsHandlerLocation names), which is
 * not part of this code and cannot be had here. It keeps its state in memory, starts from a JSON
 * data file (JetsData) and answers the requests JetsComm and SequencerInstanceRemote send, in
 * their wire format: ?cmd=... on the handler URL, serialized Java objects in and out, gzipped
 * where the client gzips. It also serves blank placeholder pictures next to the handler URL.
 *
 *   java com.galrebex.jets.server.JetsServer <port> <data file>
 */
package com.galrebex.jets.server;

import com.galrebex.cms.pojo.table.Hold;
import com.galrebex.cms.pojo.table.HoldCode;
import com.galrebex.cms.pojo.table.HoldSeat;
import com.galrebex.cms.pojo.table.PriceSection;
import com.galrebex.cms.pojo.table.Section;
import com.galrebex.cms.pojo.table.Venue;
import com.galrebex.cms.pojo.table.VenueSchema;
import com.galrebex.cms.pojo.table.VenueSchemaView;
import com.galrebex.cms.sequencer.common.SequencerBlock;
import com.galrebex.jets.common.Ack;
import com.galrebex.jets.common.AddToBasketInfo;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.CardCodeResponseInfo;
import com.galrebex.jets.common.CardInfo;
import com.galrebex.jets.common.FiscalMachineInfo;
import com.galrebex.jets.common.FiscalSealInfo;
import com.galrebex.jets.common.Nack;
import com.galrebex.jets.common.PerformanceInfo;
import com.galrebex.jets.common.PrinterTypeInfo;
import com.galrebex.jets.common.ProductPkgInfo;
import com.galrebex.jets.common.RfidInfo;
import com.galrebex.jets.common.SeatCommand;
import com.galrebex.jets.common.SeatHistoryInfo;
import com.galrebex.jets.common.SeatInfo;
import com.galrebex.jets.common.SeatSelectionInfo;
import com.galrebex.jets.common.SeatStatusInfo;
import com.galrebex.jets.common.SectionInfo;
import com.galrebex.jets.common.TicketCommand;
import com.galrebex.jets.common.TicketDataInfo;
import com.galrebex.jets.common.TicketFontInfo;
import com.galrebex.jets.common.TicketModelInfo;
import com.galrebex.jets.common.TicketPackInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * Answers each HTTP request in handle: the raw query becomes decoded parameters, a gzipped body
 * becomes a list of objects, and the request either gets a light-gray PNG or GIF or goes to
 * command, whose objects are written as an object stream, gzipped except for TIMEZONE and
 * SEQUENCER; any exception answers 500 with its text. State is built on first use: seatStates per
 * "idPerformance:idSeat" from the seats indexed at start, and venueSchemas from the matching
 * products, later replaced by SAVE. ADDTOBASKET needs seats that SEATCMD has put at status 3 under
 * the same transaction.
 */
public class JetsServer implements HttpHandler {

	/** A seat of one performance: its current hold code, status, holding transaction and history. */
	private static class SeatState {
		SeatInfo seatInfo;
		SeatStatusInfo seatStatusInfo;
		Integer idJetsTransaction;
		ArrayList<SeatHistoryInfo> history = new ArrayList<SeatHistoryInfo>();

		boolean isFree() {
			return seatStatusInfo.getIdSeatStatus() == 0 && idJetsTransaction == null;
		}
	}

	private static final String[] CARD_MESSAGES = { "Card code does not exist", "Card is not enabled",
			"Card code already used", "Valid card", "Card not valid for this section" };

	private final JetsData data;
	private final HttpServer httpServer;
	private final Map<Integer, SeatInfo> seats = new HashMap<Integer, SeatInfo>();
	private final Map<String, SeatState> seatStates = new HashMap<String, SeatState>();
	/** Per venue schema, its state: the fifteen objects that LOAD answers and SAVE sends, in SAVE's order. */
	private final Map<Integer, Object[]> venueSchemas = new HashMap<Integer, Object[]>();
	private final Map<Integer, Object> performanceSeatTables = new HashMap<Integer, Object>();
	private final Map<String, Integer> sequencers = new HashMap<String, Integer>();
	private int lastIdJetsTransaction = 0;

	public static void main(String[] args) throws IOException {
		JetsServer jetsServer = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Ticketing server stand-in: jetsHandlerLocation=http://localhost:" + jetsServer.getPort() + "/jets/handler");
	}

	/**
	 * Starts on the loopback address; port 0 takes a free port.
	 */
	public static JetsServer start(int port, String dataFile) throws IOException {
		return new JetsServer(JetsData.load(dataFile), port);
	}

	private JetsServer(JetsData data, int port) throws IOException {
		this.data = data;
		for (JetsData.View view : data.views) {
			for (SeatInfo seatInfo : view.seats) {
				seats.put(seatInfo.getIdSeat(), seatInfo);
			}
		}
		for (SeatInfo seatInfo : data.gaPlaces) {
			seats.put(seatInfo.getIdSeat(), seatInfo);
		}
		httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		httpServer.createContext("/", this);
		httpServer.start();
	}

	public int getPort() {
		return httpServer.getAddress().getPort();
	}

	public void stop() {
		httpServer.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				int i = pair.indexOf('=');
				params.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
			List<Object> body = readBody(exchange.getRequestBody().readAllBytes());
			String path = exchange.getRequestURI().normalize().getPath();
			String cmd = params.get("cmd");

			if (cmd == null && path.endsWith("/mm")) {
				sendImage(exchange, "png", data.images.get(intParam(params, "id")));
			} else if (cmd == null && path.contains("/ico/")) {
				sendImage(exchange, "gif", new int[] { data.iconSize, data.iconSize });
			} else {
				send(exchange, command(cmd, params, body), !"TIMEZONE".equals(cmd) && !"SEQUENCER".equals(cmd));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			byte[] message = String.valueOf(ex).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(500, message.length);
			exchange.getResponseBody().write(message);
		} finally {
			exchange.close();
		}
	}

	/**
	 * The objects to answer, in the order the client reads them; null answers with no body.
	 */
	@SuppressWarnings("unchecked")
	private Object[] command(String cmd, Map<String, String> params, List<Object> body) throws Exception {
		switch (String.valueOf(cmd)) {
		case "TIMEZONE":
			return new Object[] { TimeZone.getTimeZone(data.timeZone) };
		case "COM": {
			// The price sections and the hold codes of the performance's hold come from its venue schema.
			JetsData.Product product = product(intParam(params, "idProduct"));
			Object[] saved = venueSchema(product.performanceInfo.getIdVenueSchema());
			ArrayList<HoldCode> holdCodeList = new ArrayList<HoldCode>();
			for (HoldCode holdCode : (ArrayList<HoldCode>) saved[7]) {
				if (holdCode.getIdHold().equals(product.performanceInfo.getIdHold())) {
					holdCodeList.add(holdCode);
				}
			}
			return new Object[] { product.performanceInfo, product.venueSchemaViews, saved[2], product.productItems,
					holdCodeList, product.deliveries, product.buyerTypes, product.prices, product.sections };
		}
		case "PKG":
			return new Object[] { productPkg(intParam(params, "idProductPkg"), intParam(params, "idBasket")) };
		case "LOADVIEW":
		case "REFRESHVIEW": {
			JetsData.View view = view(intParam(params, "idVenueSchemaView"));
			ArrayList<SeatInfo> seatInfoList = new ArrayList<SeatInfo>();
			ArrayList<SeatStatusInfo> seatStatusInfoList = new ArrayList<SeatStatusInfo>();
			for (SeatInfo seatInfo : view.seats) {
				SeatState seatState = seatState(intParam(params, "idPerformance"), seatInfo.getIdSeat());
				seatInfoList.add(seatState.seatInfo);
				seatStatusInfoList.add(seatState.seatStatusInfo);
			}
			if ("REFRESHVIEW".equals(cmd)) {
				return new Object[] { seatStatusInfoList };
			}
			return new Object[] { seatInfoList, seatStatusInfoList, view.texts, view.sectionGas, view.sectionGaHoldCodes };
		}
		case "SEATCMD":
			return new Object[] { seatCommand((SeatCommand) body.get(0)) };
		case "ADDTOBASKET":
			addToBasket((AddToBasketInfo) body.get(0));
			return null;
		case "SEATHISTORY":
			return new Object[] { seatState(intParam(params, "idPerformance"), intParam(params, "idSeat")).history };
		case "GETCARDFORPRODUCTITEM": {
			ArrayList<CardInfo> cardInfoList = new ArrayList<CardInfo>();
			for (JetsData.Card card : data.cards) {
				if (card.idProductItems.contains(intParam(params, "idProductItem"))) {
					cardInfoList.add(new CardInfo(card.cdCard, card.nmCard));
				}
			}
			return new Object[] { cardInfoList };
		}
		case "VALIDATECARDFORPRODUCTITEM":
			return new Object[] { validateCard(params.get("cdCard"), params.get("cdCardCode"), intParam(params, "idProductItem"), intParam(params, "idSeat")) };
		case "LOAD": {
			Object[] saved = venueSchema(intParam(params, "idVenueSchema"));
			Integer idPerformance = intParam(params, "idPerformance");
			PerformanceInfo performanceInfo = null;
			for (JetsData.Product product : data.products) {
				if (product.performanceInfo.getIdPerformance().equals(idPerformance)) {
					performanceInfo = product.performanceInfo;
				}
			}
			Object performanceSeatTable = performanceSeatTables.get(idPerformance);
			return new Object[] { saved[0], saved[1], saved[2], saved[3], saved[4], saved[5], saved[6], saved[7], saved[8],
					new ArrayList<Object>(), data.seatTypes, saved[9],
					performanceSeatTable == null ? new Hashtable<Integer, Object>() : performanceSeatTable, performanceInfo,
					saved[10], saved[11], saved[12], saved[13], saved[14], data.languages };
		}
		case "SAVE":
			venueSchemas.put(intParam(params, "idVenueSchema"), body.subList(0, 15).toArray());
			if (body.size() > 15) {
				performanceSeatTables.put(intParam(params, "idPerformance"), body.get(15));
			}
			return null;
		case "SAVEHOLDCODE": {
			Object[] saved = venueSchema(intParam(params, "idVenueSchema"));
			saved[6] = body.get(0);
			saved[7] = body.get(1);
			saved[8] = body.get(2);
			return null;
		}
		case "COPYHOLD": {
			Object[] saved = venueSchema(intParam(params, "idVenueSchema"));
			return copyHold(intParam(params, "idHold"), (Hold) body.get(0), (ArrayList<Hold>) saved[6], (ArrayList<HoldCode>) saved[7], (ArrayList<HoldSeat>) saved[8]);
		}
		case "GETPRINTERTYPE":
			return new Object[] { data.printerTypes };
		case "GETTICKETSTOCK":
			return new Object[] { data.ticketStocks.getOrDefault(intParam(params, "idAccount"), new ArrayList<>()) };
		case "TICKET":
			return ticket((TicketCommand) body.get(0));
		case "FISCALMACHINEINFO": {
			FiscalMachineInfo asked = (FiscalMachineInfo) body.get(0);
			for (FiscalMachineInfo fiscalMachineInfo : data.fiscalMachines) {
				if (Objects.equals(fiscalMachineInfo.getIdStation(), asked.getIdStation()) && Objects.equals(fiscalMachineInfo.getIdOrganizer(), asked.getIdOrganizer())) {
					return new Object[] { fiscalMachineInfo };
				}
			}
			return new Object[] { asked };
		}
		case "FISCALSEAL": {
			FiscalSealInfo fiscalSealInfo = (FiscalSealInfo) body.get(0);
			for (FiscalMachineInfo fiscalMachineInfo : data.fiscalMachines) {
				if (fiscalMachineInfo.getCdFiscalMachine().equals(fiscalSealInfo.getCdFiscalMachine())) {
					System.out.println("FISCALSEAL machine " + fiscalSealInfo.getCdFiscalMachine() + " ticket " + fiscalSealInfo.getIdTicketNumber() + " seal " + fiscalSealInfo.getCdSeal());
					return new Object[] { new Ack() };
				}
			}
			return new Object[] { new Nack("Unknown fiscal machine " + fiscalSealInfo.getCdFiscalMachine()) };
		}
		case "RFID": {
			RfidInfo rfidInfo = (RfidInfo) body.get(0);
			rfidInfo.setIsValid(data.antennas.contains(rfidInfo.getCdAntenna()));
			return new Object[] { rfidInfo };
		}
		case "SEQUENCER": {
			String cdSequencer = params.get("cdSequencer");
			int idNextAvailable = sequencers.getOrDefault(cdSequencer, 1);
			sequencers.put(cdSequencer, idNextAvailable + data.sequencerBlockSize);
			return new Object[] { new SequencerBlock(idNextAvailable, data.sequencerBlockSize) };
		}
		default:
			throw new IllegalArgumentException("Unknown command " + cmd);
		}
	}

	private static Integer intParam(Map<String, String> params, String name) {
		String value = params.get(name);
		return value == null || value.equals("null") ? null : Integer.valueOf(value);
	}

	private JetsData.Product product(Integer idProduct) {
		for (JetsData.Product product : data.products) {
			if (product.idProduct.equals(idProduct)) {
				return product;
			}
		}
		throw new IllegalArgumentException("Unknown product " + idProduct);
	}

	private JetsData.View view(Integer idVenueSchemaView) {
		for (JetsData.View view : data.views) {
			if (view.idVenueSchemaView.equals(idVenueSchemaView)) {
				return view;
			}
		}
		throw new IllegalArgumentException("Unknown venue schema view " + idVenueSchemaView);
	}

	/**
	 * The package with the basket items of that basket.
	 */
	private ProductPkgInfo productPkg(Integer idProductPkg, Integer idBasket) {
		for (ProductPkgInfo productPkgInfo : data.productPkgs) {
			if (productPkgInfo.getIdProductPkg().equals(idProductPkg)) {
				ArrayList<BasketItemInfo> basketItemInfoList = new ArrayList<BasketItemInfo>();
				for (BasketItemInfo basketItemInfo : productPkgInfo.getBasketItemInfo()) {
					if (basketItemInfo.getIdBasket().equals(idBasket)) {
						basketItemInfoList.add(basketItemInfo);
					}
				}
				return new ProductPkgInfo(idProductPkg, basketItemInfoList);
			}
		}
		throw new IllegalArgumentException("Unknown product package " + idProductPkg);
	}

	/**
	 * A seat of a performance, made on first use from the data file.
	 */
	private SeatState seatState(Integer idPerformance, Integer idSeat) {
		String key = idPerformance + ":" + idSeat;
		SeatState seatState = seatStates.get(key);
		if (seatState == null) {
			SeatInfo seatInfo = seats.get(idSeat);
			if (seatInfo == null) {
				throw new IllegalArgumentException("Unknown seat " + idSeat);
			}
			seatState = new SeatState();
			seatState.seatInfo = new SeatInfo(idSeat, seatInfo.getCdX(), seatInfo.getCdY(), seatInfo.getCdSection(), seatInfo.getCdRow(),
					seatInfo.getCdSeat(), seatInfo.getCdPriceSection(), seatInfo.getIdHoldCode(), seatInfo.getIdSeatType());
			seatState.seatStatusInfo = new SeatStatusInfo(idSeat, (byte) 0, false, false);
			for (SeatStatusInfo seatStatusInfo : data.seatStatuses.getOrDefault(idPerformance, new ArrayList<>())) {
				if (seatStatusInfo.getIdSeat().equals(idSeat)) {
					seatState.seatStatusInfo = seatStatusInfo;
				}
			}
			seatState.history.addAll(data.seatHistory.getOrDefault(key, new ArrayList<>()));
			seatStates.put(key, seatState);
		}
		return seatState;
	}

	private static void setStatus(SeatState seatState, int idSeatStatus, Integer idJetsTransaction, String cdOperation, String nmOperation) {
		seatState.seatStatusInfo.setIdSeatStatus((byte) idSeatStatus);
		seatState.idJetsTransaction = idJetsTransaction;
		seatState.history.add(new SeatHistoryInfo(new Date(), cdOperation, nmOperation));
	}

	/**
	 * Holds take free seats only, all or none; a release takes only the transaction's own seats.
	 * Preempted seats are held like the others: who may pick them is the client's rule.
	 */
	private SeatCommand seatCommand(SeatCommand seatCommand) {
		Integer idPerformance = seatCommand.getIdPerformance();
		if (seatCommand.getIdJetsTransaction() == null) {
			seatCommand.setIdJetsTransaction(++lastIdJetsTransaction);
		}
		Integer idJetsTransaction = seatCommand.getIdJetsTransaction();
		ArrayList<SeatState> seatStateList = new ArrayList<SeatState>();
		if (seatCommand.getIdSeat() != null) {
			seatStateList.add(seatState(idPerformance, seatCommand.getIdSeat()));
		}
		if (seatCommand.getSeatInfoList() != null) {
			for (SeatInfo seatInfo : seatCommand.getSeatInfoList()) {
				seatStateList.add(seatState(idPerformance, seatInfo.getIdSeat()));
			}
		}
		boolean isSuccess = true;

		switch (seatCommand.getIdCommand()) {
		case SeatCommand.CMD_HOLD:
			if (seatCommand.getIdSeat() == null) {
				// General admission: that many free places of the section with that hold code.
				for (SeatInfo seatInfo : data.gaPlaces) {
					SeatState seatState = seatState(idPerformance, seatInfo.getIdSeat());
					if (seatInfo.getCdSection().equals(seatCommand.getCdSection()) && seatState.isFree()
							&& Objects.equals(seatState.seatInfo.getIdHoldCode(), seatCommand.getIdHoldCode())
							&& seatStateList.size() < seatCommand.getQtSeats()) {
						seatStateList.add(seatState);
					}
				}
				isSuccess = seatStateList.size() == seatCommand.getQtSeats();
				ArrayList<SeatInfo> seatInfoList = new ArrayList<SeatInfo>();
				for (SeatState seatState : seatStateList) {
					seatInfoList.add(seatState.seatInfo);
				}
				seatCommand.setSeatInfoList(seatInfoList);
			}
			// falls through: a hold is a list of one
		case SeatCommand.CMD_HOLDS:
			for (SeatState seatState : seatStateList) {
				isSuccess &= seatState.isFree();
			}
			for (SeatState seatState : isSuccess ? seatStateList : new ArrayList<SeatState>()) {
				setStatus(seatState, 3, idJetsTransaction, "HOLD", "Held by transaction " + idJetsTransaction);
			}
			break;
		case SeatCommand.CMD_RELEASE_SEAT:
		case SeatCommand.CMD_RELEASE_SEATS:
			for (SeatState seatState : seatStateList) {
				if (seatState.seatStatusInfo.getIdSeatStatus() == 3 && idJetsTransaction.equals(seatState.idJetsTransaction)) {
					setStatus(seatState, 0, null, "RELEASE", "Released by transaction " + idJetsTransaction);
				} else {
					isSuccess = false;
				}
			}
			break;
		case SeatCommand.CMD_UPDATE_HOLD_CODE:
			for (int i = 0; i < seatStateList.size(); i++) {
				SeatState seatState = seatStateList.get(i);
				seatState.seatInfo.setIdHoldCode(seatCommand.getSeatInfoList().get(i).getIdHoldCode());
				seatState.history.add(new SeatHistoryInfo(new Date(), "HOLDCODE", "Hold code set to " + seatState.seatInfo.getIdHoldCode()));
			}
			break;
		default:
			isSuccess = false;
		}
		seatCommand.setIsSuccess(isSuccess);
		return seatCommand;
	}

	/**
	 * The held seats go to the basket (status 2) and a valid card code is used up.
	 */
	private void addToBasket(AddToBasketInfo addToBasketInfo) {
		StringBuilder line = new StringBuilder("ADDTOBASKET basket ").append(addToBasketInfo.getIdBasket())
				.append(" item ").append(addToBasketInfo.getIdBasketItem()).append(" product ").append(addToBasketInfo.getIdProduct())
				.append(" package ").append(addToBasketInfo.getIdProductPkg()).append(" delivery ").append(addToBasketInfo.getCdDelivery())
				.append(" card ").append(addToBasketInfo.getCdCard()).append(' ').append(addToBasketInfo.getCdCardCode()).append(" seats");
		for (SeatSelectionInfo seatSelectionInfo : addToBasketInfo.getSeatSelectionInfo()) {
			SeatState held = null;
			for (SeatState seatState : seatStates.values()) {
				if (seatState.seatInfo.getIdSeat().equals(seatSelectionInfo.getIdSeat()) && seatState.seatStatusInfo.getIdSeatStatus() == 3
						&& Objects.equals(seatState.idJetsTransaction, seatSelectionInfo.getIdJetsTransaction())) {
					held = seatState;
				}
			}
			if (held == null) {
				throw new IllegalStateException("Seat " + seatSelectionInfo.getIdSeat() + " is not held by transaction " + seatSelectionInfo.getIdJetsTransaction());
			}
			setStatus(held, 2, null, "BASKET", "Basket " + addToBasketInfo.getIdBasket() + ", product item " + seatSelectionInfo.getIdProductItem());
			line.append(' ').append(seatSelectionInfo.getIdSeat()).append(':').append(seatSelectionInfo.getIdProductItem());
		}
		for (JetsData.Card card : data.cards) {
			for (JetsData.CardCode cardCode : card.codes) {
				if (card.cdCard.equals(addToBasketInfo.getCdCard()) && cardCode.cdCardCode.equals(addToBasketInfo.getCdCardCode())) {
					cardCode.isUsed = true;
				}
			}
		}
		System.out.println(line);
	}

	private CardCodeResponseInfo validateCard(String cdCard, String cdCardCode, Integer idProductItem, Integer idSeat) {
		Integer code = CardCodeResponseInfo.NOT_EXISTING_CARD;
		for (JetsData.Card card : data.cards) {
			for (JetsData.CardCode cardCode : card.codes) {
				if (!card.cdCard.equals(cdCard) || !card.idProductItems.contains(idProductItem) || !cardCode.cdCardCode.equals(cdCardCode)) {
					continue;
				}
				if (!cardCode.isEnabled) {
					code = CardCodeResponseInfo.NOT_ENABLED_CARD;
				} else if (cardCode.isUsed) {
					code = CardCodeResponseInfo.CARD_ALREADY_USED;
				} else if (!card.cdSections.isEmpty() && !card.cdSections.contains(seats.get(idSeat).getCdSection())) {
					code = CardCodeResponseInfo.CARD_NOT_VALID_FOR_SECTION;
				} else {
					code = CardCodeResponseInfo.VALID_CARD;
				}
			}
		}
		return new CardCodeResponseInfo(code, CARD_MESSAGES[code], null, cdCard, cdCardCode);
	}

	/**
	 * A venue schema's state, made on first use from the product on it: its price sections,
	 * sections and views, and its performance's hold with the hold codes and a hold seat for each
	 * of the sections' seats that has a hold code. The other lists start empty.
	 */
	private Object[] venueSchema(Integer idVenueSchema) {
		Object[] saved = venueSchemas.get(idVenueSchema);
		if (saved == null) {
			saved = new Object[15];
			for (int i = 2; i < saved.length; i++) {
				saved[i] = new ArrayList<Object>();
			}
			for (JetsData.Product product : data.products) {
				if (product.performanceInfo.getIdVenueSchema().equals(idVenueSchema)) {
					Integer idHold = product.performanceInfo.getIdHold();
					ArrayList<Section> sectionList = new ArrayList<Section>();
					ArrayList<HoldSeat> holdSeatList = new ArrayList<HoldSeat>();
					for (SectionInfo sectionInfo : product.sections) {
						sectionList.add(new Section(sectionInfo.getCdSection()));
						for (SeatInfo seatInfo : seats.values()) {
							if (seatInfo.getCdSection().equals(sectionInfo.getCdSection()) && seatInfo.getIdHoldCode() != null) {
								holdSeatList.add(new HoldSeat(idHold, seatInfo.getIdSeat(), seatInfo.getIdHoldCode()));
							}
						}
					}
					saved[0] = new Venue();
					saved[1] = new VenueSchema();
					saved[2] = new ArrayList<PriceSection>(product.priceSections);
					saved[3] = sectionList;
					saved[6] = new ArrayList<Hold>(List.of(new Hold(idHold)));
					saved[7] = new ArrayList<HoldCode>(product.holdCodes);
					saved[8] = holdSeatList;
					saved[9] = new ArrayList<VenueSchemaView>(product.venueSchemaViews);
				}
			}
			venueSchemas.put(idVenueSchema, saved);
		}
		return saved;
	}

	/**
	 * The new hold takes the next free id and copies of the hold codes and seats of hold idHold.
	 */
	private static Object[] copyHold(Integer idHold, Hold newHold, ArrayList<Hold> holdList, ArrayList<HoldCode> holdCodeList, ArrayList<HoldSeat> holdSeatList) {
		int idNewHold = 1;
		for (Hold hold : holdList) {
			idNewHold = Math.max(idNewHold, hold.getIdHold() + 1);
		}
		newHold.setIdHold(idNewHold);
		ArrayList<HoldCode> newHoldCodeList = new ArrayList<HoldCode>();
		for (HoldCode holdCode : holdCodeList) {
			if (holdCode.getIdHold().equals(idHold)) {
				newHoldCodeList.add(new HoldCode(idNewHold, holdCode.getIdHoldCode(), holdCode.getNmHoldCode(), holdCode.getCdPassword(), holdCode.getCdColor()));
			}
		}
		ArrayList<HoldSeat> newHoldSeatList = new ArrayList<HoldSeat>();
		for (HoldSeat holdSeat : holdSeatList) {
			if (holdSeat.getIdHold().equals(idHold)) {
				newHoldSeatList.add(new HoldSeat(idNewHold, holdSeat.getIdSeat(), holdSeat.getIdHoldCode()));
			}
		}
		holdList.add(newHold);
		holdCodeList.addAll(newHoldCodeList);
		holdSeatList.addAll(newHoldSeatList);
		return new Object[] { newHold, newHoldCodeList, newHoldSeatList };
	}

	/**
	 * Print commands answer the asked tickets (by number, number list or order) with their models,
	 * the fonts and the asked printer type; mark-as-printed commands are recorded on standard output.
	 */
	private Object[] ticket(TicketCommand ticketCommand) {
		byte idCommand = ticketCommand.getIdCommand();
		if (idCommand == TicketCommand.CMD_MARK_TICKET_AS_PRINTED || idCommand == TicketCommand.CMD_MARK_VOUCHER_AS_PRINTED
				|| idCommand == TicketCommand.CMD_MARK_RECEIPT_AS_PRINTED) {
			System.out.println("TICKET " + idCommand + " printed: ticket " + ticketCommand.getIdTicketNumber() + " tickets "
					+ ticketCommand.getIdTicketNumberList() + " order " + ticketCommand.getIdOrder() + " receipt " + ticketCommand.getIdReceipt());
			return null;
		}
		TicketPackInfo ticketPackInfo = new TicketPackInfo();
		for (TicketDataInfo ticketDataInfo : data.tickets) {
			Integer idTicketNumber = ticketDataInfo.getIdTicketNumber();
			if (idTicketNumber.equals(ticketCommand.getIdTicketNumber()) || Objects.equals(ticketDataInfo.getIdOrder(), ticketCommand.getIdOrder())
					|| (ticketCommand.getIdTicketNumberList() != null && ticketCommand.getIdTicketNumberList().contains(idTicketNumber))) {
				ticketPackInfo.addTicketDataInfo(idTicketNumber, ticketDataInfo);
				for (TicketModelInfo ticketModelInfo : data.ticketModels) {
					if (ticketModelInfo.getIdTicketModel().equals(ticketDataInfo.getIdTicketModel())) {
						ticketPackInfo.addTicketModelInfo(ticketModelInfo.getIdTicketModel(), ticketModelInfo);
					}
				}
			}
		}
		for (TicketFontInfo ticketFontInfo : data.ticketFonts) {
			ticketPackInfo.getTicketFontInfoTable().put(ticketFontInfo.getIdTicketFont(), ticketFontInfo);
		}
		for (PrinterTypeInfo printerTypeInfo : data.printerTypes) {
			if (printerTypeInfo.getIdPrinterType().equals(ticketCommand.getIdPrinterType())) {
				ticketPackInfo.addPrinterTypeInfo(printerTypeInfo);
			}
		}
		return new Object[] { ticketPackInfo };
	}

	/**
	 * A request body is an object stream, gzipped when it carries objects; otherwise it holds
	 * only the stream header.
	 */
	private static List<Object> readBody(byte[] bytes) throws IOException, ClassNotFoundException {
		List<Object> objects = new ArrayList<Object>();
		if (bytes.length > 1 && bytes[0] == (byte) 0x1f && bytes[1] == (byte) 0x8b) {
			ObjectInputStream ois = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes)));
			try {
				while (true) {
					objects.add(ois.readObject());
				}
			} catch (EOFException end) {
				ois.close();
			}
		}
		return objects;
	}

	private static void send(HttpExchange exchange, Object[] reply, boolean gzip) throws IOException {
		if (reply == null) {
			exchange.sendResponseHeaders(200, -1);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/java-object");
		exchange.sendResponseHeaders(200, 0);
		OutputStream out = exchange.getResponseBody();
		ObjectOutputStream oos = new ObjectOutputStream(gzip ? new GZIPOutputStream(out) : out);
		for (Object object : reply) {
			oos.writeObject(object);
		}
		oos.close();
	}

	/**
	 * A blank placeholder picture of that size.
	 */
	private static void sendImage(HttpExchange exchange, String format, int[] size) throws IOException {
		BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		g2.setColor(Color.lightGray);
		g2.fillRect(0, 0, size[0], size[1]);
		g2.dispose();
		exchange.sendResponseHeaders(200, 0);
		ImageIO.write(image, format, exchange.getResponseBody());
	}
}
