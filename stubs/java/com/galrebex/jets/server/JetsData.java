/*
 * Part of the stand-in for the ticketing server (see JetsServer): the shape of its JSON data
 * file, read with Gson straight into the project's own DTO classes.
 */
package com.galrebex.jets.server;

import com.galrebex.cms.pojo.table.BuyerTypeI18N;
import com.galrebex.cms.pojo.table.HoldCode;
import com.galrebex.cms.pojo.table.Language;
import com.galrebex.cms.pojo.table.Price;
import com.galrebex.cms.pojo.table.PriceSection;
import com.galrebex.cms.pojo.table.SeatTypeI18N;
import com.galrebex.cms.pojo.table.VenueSchemaView;
import com.galrebex.jets.common.DeliveryInfo;
import com.galrebex.jets.common.FiscalMachineInfo;
import com.galrebex.jets.common.PerformanceInfo;
import com.galrebex.jets.common.PrinterTypeInfo;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.common.ProductPkgInfo;
import com.galrebex.jets.common.SeatHistoryInfo;
import com.galrebex.jets.common.SeatInfo;
import com.galrebex.jets.common.SeatStatusInfo;
import com.galrebex.jets.common.SectionGaHoldCodeInfo;
import com.galrebex.jets.common.SectionGaInfo;
import com.galrebex.jets.common.SectionInfo;
import com.galrebex.jets.common.TextInfo;
import com.galrebex.jets.common.TicketDataInfo;
import com.galrebex.jets.common.TicketFontInfo;
import com.galrebex.jets.common.TicketModelInfo;
import com.galrebex.jets.common.TicketStockInfo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

class JetsData {

	String timeZone;
	ArrayList<Product> products;
	ArrayList<View> views;
	/** General admission places: seats of a GA section, without a position on the map. */
	ArrayList<SeatInfo> gaPlaces;
	/** Per performance, the seats that are not free or are preempted; the others are free. */
	HashMap<Integer, ArrayList<SeatStatusInfo>> seatStatuses;
	/** Earlier operations, per "idPerformance:idSeat". */
	HashMap<String, ArrayList<SeatHistoryInfo>> seatHistory;
	ArrayList<ProductPkgInfo> productPkgs;
	ArrayList<Card> cards;
	/** Width and height of each multimedia picture (area maps, view angles). */
	HashMap<Integer, int[]> images;
	int iconSize;
	ArrayList<SeatTypeI18N> seatTypes;
	ArrayList<Language> languages;
	ArrayList<PrinterTypeInfo> printerTypes;
	/** Per account. */
	HashMap<Integer, ArrayList<TicketStockInfo>> ticketStocks;
	ArrayList<TicketDataInfo> tickets;
	ArrayList<TicketModelInfo> ticketModels;
	ArrayList<TicketFontInfo> ticketFonts;
	ArrayList<FiscalMachineInfo> fiscalMachines;
	ArrayList<String> antennas;
	int sequencerBlockSize;

	/**
	 * What COM answers for one product. Its price sections and hold codes start the state of its
	 * venue schema, from which COM then answers them.
	 */
	static class Product {
		Integer idProduct;
		PerformanceInfo performanceInfo;
		ArrayList<VenueSchemaView> venueSchemaViews;
		ArrayList<PriceSection> priceSections;
		ArrayList<ProductItemInfo> productItems;
		ArrayList<HoldCode> holdCodes;
		ArrayList<DeliveryInfo> deliveries;
		ArrayList<BuyerTypeI18N> buyerTypes;
		ArrayList<Price> prices;
		ArrayList<SectionInfo> sections;
	}

	/** What LOADVIEW answers for one venue schema view, but the seat statuses. */
	static class View {
		Integer idVenueSchemaView;
		ArrayList<SeatInfo> seats;
		ArrayList<TextInfo> texts;
		ArrayList<SectionGaInfo> sectionGas;
		ArrayList<SectionGaHoldCodeInfo> sectionGaHoldCodes;
	}

	/** A card, the product items that require it, the sections it is valid for (all when empty) and its codes. */
	static class Card {
		String cdCard;
		String nmCard;
		ArrayList<Integer> idProductItems;
		ArrayList<String> cdSections;
		ArrayList<CardCode> codes;
	}

	static class CardCode {
		String cdCardCode;
		boolean isEnabled;
		boolean isUsed;
	}

	/**
	 * Dates are written with their offset, e.g. 2026-12-24T21:00-03:00. The fiscal machine's lock
	 * is not data.
	 */
	static JetsData load(String file) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
			return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mmXXX").setExclusionStrategies(new ExclusionStrategy() {
				public boolean shouldSkipField(FieldAttributes field) {
					return field.getDeclaredClass() == ReentrantLock.class;
				}

				public boolean shouldSkipClass(Class<?> type) {
					return false;
				}
			}).create().fromJson(reader, JetsData.class);
		}
	}
}
