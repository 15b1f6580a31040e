/*
 * Acts as the client-side cache and transport for a seat-ticketing server, sending each request to
 * the static handler location as a query-string command over a URLConnection and exchanging
 * Java-serialized objects, mostly gzip-compressed in at least one direction. One lazily created
 * singleton holds everything the server returns: venue layout lists from load, product and price
 * data from loadCom or loadProductPkgInfo, and seat views from loadView and refreshView. Seat-hold
 * commands use that cached state to build SeatSelectionInfo entries, and addToBasket sends them
 * on. Callers must set the handler location and load the needed data before any lookup or hold
 * method, since those read the cached lists directly.
 */
package com.galrebex.jets.comm;

import com.galrebex.cms.pojo.table.BestSeatType;
import com.galrebex.cms.pojo.table.BuyerTypeI18N;
import com.galrebex.cms.pojo.table.Gate;
import com.galrebex.cms.pojo.table.GateI18N;
import com.galrebex.cms.pojo.table.GateSection;
import com.galrebex.cms.pojo.table.Hold;
import com.galrebex.cms.pojo.table.HoldCode;
import com.galrebex.cms.pojo.table.HoldSeat;
import com.galrebex.cms.pojo.table.Language;
import com.galrebex.cms.pojo.table.PerformanceSeat;
import com.galrebex.cms.pojo.table.Price;
import com.galrebex.cms.pojo.table.PriceSection;
import com.galrebex.cms.pojo.table.Row;
import com.galrebex.cms.pojo.table.Seat;
import com.galrebex.cms.pojo.table.SeatTypeI18N;
import com.galrebex.cms.pojo.table.Section;
import com.galrebex.cms.pojo.table.Venue;
import com.galrebex.cms.pojo.table.VenueSchema;
import com.galrebex.cms.pojo.table.VenueSchemaText;
import com.galrebex.cms.pojo.table.VenueSchemaTextI18N;
import com.galrebex.cms.pojo.table.VenueSchemaView;
import com.galrebex.jets.common.Ack;
import com.galrebex.jets.common.AddToBasketInfo;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.CardCodeResponseInfo;
import com.galrebex.jets.common.CardInfo;
import com.galrebex.jets.common.DeliveryInfo;
import com.galrebex.jets.common.FiscalMachineInfo;
import com.galrebex.jets.common.FiscalSealInfo;
import com.galrebex.jets.common.Nack;
import com.galrebex.jets.common.PerformanceInfo;
import com.galrebex.jets.common.PrinterTypeInfo;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.common.ProductPkgInfo;
import com.galrebex.jets.common.RfidInfo;
import com.galrebex.jets.common.SeatCommand;
import com.galrebex.jets.common.SeatHistoryInfo;
import com.galrebex.jets.common.SeatInfo;
import com.galrebex.jets.common.SeatSelectionInfo;
import com.galrebex.jets.common.SeatStatusInfo;
import com.galrebex.jets.common.SectionGaHoldCodeInfo;
import com.galrebex.jets.common.SectionGaInfo;
import com.galrebex.jets.common.SectionInfo;
import com.galrebex.jets.common.TextInfo;
import com.galrebex.jets.common.TicketCommand;
import com.galrebex.jets.common.TicketPackInfo;
import com.galrebex.jets.common.TicketStockInfo;
import com.galrebex.jets.cse.parameter.Parameter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Objects;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class JetsComm {
  /**
   * Single shared instance; getInstance creates it on first use and init drops it so the next
   * getInstance builds a fresh one.
   */
  private static JetsComm jetsComm = null;
  /**
   * Base URL every command is appended to; it is static, so it survives init() and is shared by
   * every instance.
   */
  private static String jetsHandlerLocation = null;
  /**
   * Server-assigned transaction id, adopted from the first successful hold reply and checked
   * against every later hold reply; reset() does not clear it.
   */
  private Integer idJetsTransaction = null;
  private Venue venue = null;
  private VenueSchema venueSchema = null;
  /**
   * Cursor into productPkgInfo's basket item list; loadProductPkgInfo sets it to 0 and
   * moveToNextProductPkgBasketItemInfo advances it.
   */
  private Integer actBasketItemInfo = 0;
  private ProductPkgInfo productPkgInfo = null;
  private ArrayList<PriceSection> priceSectionList = null;
  private ArrayList<Section> sectionList = null;
  private ArrayList<Row> rowList = null;
  private ArrayList<Seat> seatList = null;
  private ArrayList<Hold> holdList = null;
  private ArrayList<HoldCode> holdCodeList = null;
  private ArrayList<HoldSeat> holdSeatList = null;
  private ArrayList<BestSeatType> bestSeatTypeList = null;
  private ArrayList<SeatTypeI18N> seatTypeI18NList = null;
  private ArrayList<VenueSchemaView> venueSchemaViewList = null;
  private ArrayList<VenueSchemaText> venueSchemaTextList = null;
  private ArrayList<VenueSchemaTextI18N> venueSchemaTextI18NList = null;
  private ArrayList<Gate> gateList = null;
  private ArrayList<GateI18N> gateI18NList = null;
  private ArrayList<GateSection> gateSectionList = null;
  private Hashtable<Integer, PerformanceSeat> performanceSeatTable = null;
  private PerformanceInfo performanceInfo = null;
  private ArrayList<ProductItemInfo> productItemInfoList = null;
  private ArrayList<SeatInfo> seatInfoList = null;
  private ArrayList<SeatStatusInfo> seatStatusInfoList = null;
  private String cdDelivery = null;
  private ArrayList<DeliveryInfo> deliveryInfoList = null;
  /**
   * Starts as an empty list rather than null, so holds can add selections before any reset or
   * basket call; reset and addToBasket replace it with a new empty list.
   */
  private ArrayList<SeatSelectionInfo> seatSelectionInfoList = new ArrayList<>();
  private ArrayList<TextInfo> textInfoList = null;
  private ArrayList<SectionGaInfo> sectionGaInfoList = null;
  private ArrayList<SectionGaHoldCodeInfo> sectionGaHoldCodeInfoList = null;
  private ArrayList<BuyerTypeI18N> buyerTypeI18NList = null;
  private ArrayList<Price> priceList = null;
  private ArrayList<SectionInfo> sectionInfoList = null;
  private ArrayList<PrinterTypeInfo> printerTypeInfoList = null;
  private ArrayList<TicketStockInfo> ticketStockInfoList = null;
  private ArrayList<Language> languageList = null;
  private ArrayList<CardInfo> cardInfoList = null;
  private CardCodeResponseInfo cardCodeResponseInfo = null;
  /**
   * Sent with the basket request and cleared after a successful addToBasket, together with
   * cdDelivery.
   */
  private String cdDeliveryVoucherId = null;

  /**
   * Private so instances only come from getInstance.
   */
  private JetsComm() {}

  /**
   * Any instance a caller still references keeps its cached data; only the static reference is
   * dropped.
   */
  public static void init() {
    jetsComm = null;
  }

  /**
   * Drops cached layout, view, product and selection data so each list is reloaded on next use. It
   * leaves venue, venueSchema, productPkgInfo and its cursor, cardInfoList, cardCodeResponseInfo
   * and idJetsTransaction as they are.
   */
  public void reset() {
    priceSectionList = null;
    sectionList = null;
    rowList = null;
    seatList = null;
    holdList = null;
    holdCodeList = null;
    holdSeatList = null;
    bestSeatTypeList = null;
    seatTypeI18NList = null;
    venueSchemaViewList = null;
    venueSchemaTextList = null;
    venueSchemaTextI18NList = null;
    gateList = null;
    gateI18NList = null;
    gateSectionList = null;
    performanceSeatTable = null;
    performanceInfo = null;
    productItemInfoList = null;
    seatInfoList = null;
    seatStatusInfoList = null;
    cdDelivery = null;
    cdDeliveryVoucherId = null;
    deliveryInfoList = null;
    seatSelectionInfoList = new ArrayList<SeatSelectionInfo>();
    textInfoList = null;
    sectionGaInfoList = null;
    sectionGaHoldCodeInfoList = null;
    buyerTypeI18NList = null;
    priceList = null;
    sectionInfoList = null;
    printerTypeInfoList = null;
    ticketStockInfoList = null;
    languageList = null;
  }

  public ArrayList<SectionGaHoldCodeInfo> getSectionGaHoldCodeInfoList() {
    return sectionGaHoldCodeInfoList;
  }

  public static void setJetsHandlerLocation(final String jetsHandlerLocation) {
    JetsComm.jetsHandlerLocation = jetsHandlerLocation;
  }

  public static String getJetsHandlerLocation() {
    return jetsHandlerLocation;
  }

  /**
   * Synchronized so concurrent first calls cannot each create their own instance.
   */
  public static synchronized JetsComm getInstance() {
    if (jetsComm == null) {
      jetsComm = new JetsComm();
    }

    return jetsComm;
  }

  /**
   * Opens a connection ready for both writing a request body and reading a reply, with caching
   * turned off so each command reaches the server. For HTTP URLs, enabling output makes the
   * request a POST; the content type announces a serialized Java object body. Nothing is sent
   * until a caller writes to or reads from the returned connection.
   */
  private URLConnection openConnection(final String location)
      throws IOException {
    final URL url = new URL(location);
    final URLConnection urlConnection = url.openConnection();
    urlConnection.setDoInput(true);
    urlConnection.setDoOutput(true);
    urlConnection.setUseCaches(false);
    urlConnection.setDefaultUseCaches(false);
    urlConnection.setRequestProperty("Content-Type",
        "application/java-object");

    return urlConnection;
  }

  /**
   * Fetches a whole venue schema, and its per-performance seat table when idPerformance is given,
   * reading twenty objects from the gzip reply in a fixed order that must match what the server
   * writes. Any failure clears all twenty fields, including those already read, so callers never
   * see a half-loaded layout, and then rethrows.
   */
  public void load(final Integer idVenueSchema, final Integer idPerformance)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=LOAD&idVenueSchema=" + idVenueSchema;

    // Without an idPerformance the parameter is left out entirely rather than sent as "null".
    if (idPerformance != null) {
      location = location + "&idPerformance=" + idPerformance;
    }

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      // Building an ObjectOutputStream writes the serialization stream header, so the request body
      // holds only that header; this command carries its parameters in the URL.
      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      // Asking for the input stream is what makes the connection send the request and wait for the
      // reply.
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);

      venue = (Venue) ois.readObject();
      venueSchema = (VenueSchema) ois.readObject();
      priceSectionList = (ArrayList<PriceSection>) ois.readObject();
      sectionList = (ArrayList<Section>) ois.readObject();
      rowList = (ArrayList<Row>) ois.readObject();
      seatList = (ArrayList<Seat>) ois.readObject();
      holdList = (ArrayList<Hold>) ois.readObject();
      holdCodeList = (ArrayList<HoldCode>) ois.readObject();
      holdSeatList = (ArrayList<HoldSeat>) ois.readObject();
      bestSeatTypeList = (ArrayList<BestSeatType>) ois.readObject();
      seatTypeI18NList = (ArrayList<SeatTypeI18N>) ois.readObject();
      venueSchemaViewList = (ArrayList<VenueSchemaView>) ois.readObject();
      performanceSeatTable = (Hashtable<Integer, PerformanceSeat>) ois
          .readObject();
      performanceInfo = (PerformanceInfo) ois.readObject();
      venueSchemaTextList = (ArrayList<VenueSchemaText>) ois.readObject();
      venueSchemaTextI18NList = (ArrayList<VenueSchemaTextI18N>) ois.readObject();
      gateList = (ArrayList<Gate>) ois.readObject();
      gateI18NList = (ArrayList<GateI18N>) ois.readObject();
      gateSectionList = (ArrayList<GateSection>) ois.readObject();
      languageList = (ArrayList<Language>) ois.readObject();

    } catch (final Exception ex) { // Clean up to avoid wrong states
      venue = null;
      venueSchema = null;
      priceSectionList = null;
      sectionList = null;
      rowList = null;
      seatList = null;
      holdList = null;
      holdCodeList = null;
      holdSeatList = null;
      bestSeatTypeList = null;
      seatTypeI18NList = null;
      venueSchemaViewList = null;
      performanceSeatTable = null;
      performanceInfo = null;
      venueSchemaTextList = null;
      venueSchemaTextI18NList = null;
      gateList = null;
      gateI18NList = null;
      gateSectionList = null;
      languageList = null;
      throw ex;
    } finally {
      // Closing the object stream also closes the gzip and connection streams beneath it; if the
      // failure came before ois was built, nothing is closed here.
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Reads a TimeZone from the server and makes it the JVM-wide default, which affects every date
   * formatted afterwards in the process. Unlike most commands, this reply is read as plain
   * serialized data without gzip.
   */
  public void loadTimeZone() throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=TIMEZONE";

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      ois = new ObjectInputStream(urlConnection.getInputStream());
      final TimeZone timeZone = (TimeZone) ois.readObject();

      TimeZone.setDefault(timeZone);
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Fills printerTypeInfoList from the server; called lazily by getPrinterTypeInfoList only while
   * that list is null.
   */
  private void getPrinterType() throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=GETPRINTERTYPE";

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      printerTypeInfoList = (ArrayList<PrinterTypeInfo>) ois.readObject();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Stores the server's card list for one product item in cardInfoList, replacing any earlier
   * list. The values are joined into the URL by their string forms, so a null idProductItem is
   * sent as the text "null".
   */
  public void getCardForProductItem(final String cdApplication,
      final String cdLanguage, final Integer idProductItem)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=GETCARDFORPRODUCTITEM" + "&cdApplication="
        + cdApplication + "&cdLanguage=" + cdLanguage + "&idProductItem="
        + idProductItem;
    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);

      cardInfoList = (ArrayList<CardInfo>) ois.readObject();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Asks the server to check a card code for a product item and seat, keeping the reply in
   * cardCodeResponseInfo, which addToBasket later reads to decide whether to send card details.
   * Only cdCardCode is URL-encoded, so it can hold characters such as '&' or spaces without
   * breaking the query string.
   */
  public void validateCardForProductItem(final String cdApplication,
      final String cdCard, final String cdCardCode,
      final Integer idProduct, final Integer idProductItem,
      final Integer idSeat) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=VALIDATECARDFORPRODUCTITEM"
        + "&cdApplication=" + cdApplication + "&cdCard=" + cdCard + "&cdCardCode="
        + URLEncoder.encode(cdCardCode, "UTF-8") + "&idProduct=" + idProduct + "&idProductItem="
        + idProductItem + "&idSeat=" + idSeat;

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      cardCodeResponseInfo = (CardCodeResponseInfo) ois.readObject();
      // Writes the reply's text form to standard output.
      System.out.println(cardCodeResponseInfo.toString());
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Fills ticketStockInfoList for one account; reached through getTicketStockInfoList only while
   * that list is null.
   */
  private void getTicketStock(final Integer idAccount) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=GETTICKETSTOCK" + "&idAccount=" + idAccount;

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      ticketStockInfoList = (ArrayList<TicketStockInfo>) ois.readObject();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Uploads the edited venue schema as a gzip-compressed sequence of objects whose order the
   * server must read in the same way. This order differs from load: best seat types, seat type
   * texts, performance info and languages are not sent, and the performance seat table is appended
   * only when idPerformance is given.
   */
  public void save(final Integer idVenueSchema, final Integer idPerformance)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SAVE&idVenueSchema=" + idVenueSchema;

    if (idPerformance != null) {
      location = location + "&idPerformance=" + idPerformance;
    }

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(venue);
      oos.writeObject(venueSchema);
      oos.writeObject(priceSectionList);
      oos.writeObject(sectionList);
      oos.writeObject(rowList);
      oos.writeObject(seatList);
      oos.writeObject(holdList);
      oos.writeObject(holdCodeList);
      oos.writeObject(holdSeatList);
      oos.writeObject(venueSchemaViewList);
      oos.writeObject(venueSchemaTextList);
      oos.writeObject(venueSchemaTextI18NList);
      oos.writeObject(gateList);
      oos.writeObject(gateI18NList);
      oos.writeObject(gateSectionList);

      if (idPerformance != null) {
        oos.writeObject(performanceSeatTable);
      }

      // Flushing pushes the object stream's buffered bytes into the gzip stream, and finish then
      // writes the gzip trailer; without both the server would get a truncated body.
      oos.flush();
      gzos.finish();
      // Opening and closing the input stream makes the connection send the request and waits for
      // the server to answer; the reply body itself is not read.
      urlConnection.getInputStream().close();
    } catch (final Exception ex) {
      ex.printStackTrace();
      throw ex;
    } finally {
      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Uploads only the hold, hold code and hold seat lists, in that order, for one venue schema,
   * using the same send-then-await pattern as save.
   */
  public void saveHoldCode(final Integer idVenueSchema) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SAVEHOLDCODE";
    location = location + "&idVenueSchema=" + idVenueSchema;

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(holdList);
      oos.writeObject(holdCodeList);
      oos.writeObject(holdSeatList);

      oos.flush();
      gzos.finish();
      urlConnection.getInputStream().close();
    } catch (final Exception ex) {
      ex.printStackTrace();
      throw ex;
    } finally {
      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Sends newHold to the server as a copy of hold idHold, reads back the created hold with its
   * codes and seats, and appends them to the cached lists. The cached hold, hold code and hold
   * seat lists must already be loaded, or the additions throw.
   */
  public void copyHold(final Integer idHold, final Hold newHold,
      final Integer idVenueSchema) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=COPYHOLD";
    location = location + "&idVenueSchema=" + idVenueSchema;
    location = location + "&idHold=" + idHold;

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(newHold);

      oos.flush();
      gzos.finish();

      // The reply is read only after finish, because the server can only parse the request once
      // the gzip body is complete.
      ois = new ObjectInputStream(
          new GZIPInputStream(urlConnection.getInputStream()));

      final Hold holdAdded = (Hold) ois.readObject();
      final ArrayList<HoldCode> holdCodeListAdded = (ArrayList<HoldCode>) ois
          .readObject();
      final ArrayList<HoldSeat> holdSeatListAdded = (ArrayList<HoldSeat>) ois
          .readObject();

      holdList.add(holdAdded);

      for (final HoldCode tempHoldCode : holdCodeListAdded) {
        holdCodeList.add(tempHoldCode);
      }

      for (final HoldSeat tempHoldSeat : holdSeatListAdded) {
        holdSeatList.add(tempHoldSeat);
      }
    } catch (final Exception ex) {
      ex.printStackTrace();
      throw ex;
    } finally {
      if (oos != null) {
        oos.close();
        oos = null;
      }

      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Loads a product package and rewinds the basket item cursor to its first entry. For example, a
   * package with three basket items starts at index 0 after this call. idAccount is added to the
   * URL only when present; on failure productPkgInfo becomes null and the cursor keeps its old
   * value.
   */
  public void loadProductPkgInfo(final String cdApplication,
      final String cdLanguage, final Integer idAccount,
      final Integer idProductPkg, final Integer idBasket) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=PKG&cdApplication=" + cdApplication
        + "&cdLanguage=" + cdLanguage + "&idProductPkg=" + idProductPkg
        + "&idBasket=" + idBasket;

    if (idAccount != null) {
      location = location + "&idAccount=" + idAccount;
    }

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      productPkgInfo = (ProductPkgInfo) ois.readObject();
      actBasketItemInfo = 0;
    } catch (final Exception ex) { // Clean up to avoid wrong states
      productPkgInfo = null;
      throw ex;
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Loads the product-level data that seat holds depend on: performance info, views, price
   * sections, product items, hold codes, delivery options, buyer types, prices and section info,
   * read in that fixed order. holdSeat, holdSeats and holdGaSeat need performanceInfo and
   * productItemInfoList from this call.
   */
  public void loadCom(final String cdApplication, final String cdLanguage,
      final Integer idAccount, final Integer idProduct) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=COM&cdApplication=" + cdApplication
        + "&cdLanguage=" + cdLanguage + "&idProduct=" + idProduct;

    if (idAccount != null) {
      location = location + "&idAccount=" + idAccount;
    }

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      performanceInfo = (PerformanceInfo) ois.readObject();
      venueSchemaViewList = (ArrayList<VenueSchemaView>) ois.readObject();
      priceSectionList = (ArrayList<PriceSection>) ois.readObject();
      productItemInfoList = (ArrayList<ProductItemInfo>) ois.readObject();
      holdCodeList = (ArrayList<HoldCode>) ois.readObject();
      deliveryInfoList = (ArrayList<DeliveryInfo>) ois.readObject();
      buyerTypeI18NList = (ArrayList<BuyerTypeI18N>) ois.readObject();
      priceList = (ArrayList<Price>) ois.readObject();
      sectionInfoList = (ArrayList<SectionInfo>) ois.readObject();
    } catch (final Exception ex) { // Clean up to avoid wrong states
      performanceInfo = null;
      venueSchemaViewList = null;
      productItemInfoList = null;
      holdCodeList = null;
      deliveryInfoList = null;
      buyerTypeI18NList = null;
      priceList = null;
      sectionInfoList = null;
      throw ex;
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Loads the seats, seat statuses, texts and general-admission section data for one schema view
   * in the given language; getSeatInfo and getSeatStatusInfo search the lists it fills.
   */
  public void loadView(final Integer idVenueSchemaView,
      final Integer idPerformance, final String cdLanguage)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=LOADVIEW&idVenueSchemaView="
        + idVenueSchemaView + "&idPerformance=" + idPerformance
        + "&cdLanguage=" + cdLanguage;

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      seatInfoList = (ArrayList<SeatInfo>) ois.readObject();
      seatStatusInfoList = (ArrayList<SeatStatusInfo>) ois.readObject();
      textInfoList = (ArrayList<TextInfo>) ois.readObject();
      sectionGaInfoList = (ArrayList<SectionGaInfo>) ois.readObject();
      sectionGaHoldCodeInfoList = (ArrayList<SectionGaHoldCodeInfo>) ois
          .readObject();
    } catch (final Exception ex) { // Clean up to avoid wrong states
      seatInfoList = null;
      seatStatusInfoList = null;
      textInfoList = null;
      sectionGaInfoList = null;
      sectionGaHoldCodeInfoList = null;
      throw ex;
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Replaces only seatStatusInfoList, keeping the seat geometry from loadView, so it is the
   * lighter call for polling availability; the list becomes null if the call fails.
   */
  public void refreshView(final Integer idVenueSchemaView,
      final Integer idPerformance) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=REFRESHVIEW&idVenueSchemaView="
        + idVenueSchemaView + "&idPerformance=" + idPerformance;

    URLConnection urlConnection = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      seatStatusInfoList = (ArrayList<SeatStatusInfo>) ois.readObject();
    } catch (final Exception ex) { // Clean up to avoid wrong states
      seatStatusInfoList = null;
      throw ex;
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }
  }

  /**
   * Asks the server to hold one seat for the current transaction and, on success, records it as a
   * selection priced with the chosen product item. It returns null when the server refuses, and
   * throws when the reply carries no transaction id or one that differs from the id already
   * adopted. performanceInfo and productItemInfoList must be loaded through loadCom.
   */
  public SeatSelectionInfo holdSeat(final SeatInfo seatInfo)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SEATCMD";

    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);

      SeatCommand seatCommand = new SeatCommand(SeatCommand.CMD_HOLD, idJetsTransaction,
          performanceInfo.getIdPerformance(), seatInfo.getIdSeat(), true);

      oos.writeObject(seatCommand);
      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());
      ois = new ObjectInputStream(gzis);
      seatCommand = (SeatCommand) ois.readObject();

      if (!seatCommand.getIsSuccess()) {
        return null;
      } else {
        // The first successful hold sets the transaction id; every later hold must come back with
        // the same id.
        if (idJetsTransaction == null) {
          if (seatCommand.getIdJetsTransaction() == null) {
            throw new Exception("seatCommand.getIdJetsTransaction() is null");
          }

          idJetsTransaction = seatCommand.getIdJetsTransaction();
        } else {
          if (!idJetsTransaction.equals(seatCommand.getIdJetsTransaction())) {
            throw new Exception("Illegal idJetsTransaction");
          }
        }

        // Chooses the product item for the seat's price section: the first matching item is kept
        // as a fallback and a matching item flagged as default replaces it and ends the search.
        // For example, with items 5 (section A), 6 (section B) and 7 (section A, default), an A
        // seat gets 7, and without item 7 it would get 5. If no item matches, the selection
        // carries null.
        Integer idProductItem = null;

        for (final ProductItemInfo productItemInfo : productItemInfoList) {
          if (!productItemInfo.getCdPriceSection()
              .equals(seatInfo.getCdPriceSection())) {
            continue;
          }

          if (idProductItem == null) {
            idProductItem = productItemInfo.getIdProductItem();
          }

          if (productItemInfo.getIsDefault()) {
            idProductItem = productItemInfo.getIdProductItem();
            break;
          }
        }

        final SeatSelectionInfo seatSelectionInfo = addSeatSelection(
            seatCommand.getIdJetsTransaction(), idProductItem, seatInfo);

        return seatSelectionInfo;
      }
    } finally {
      // If the object stream was never built, the gzip stream is closed directly so the
      // connection's input is still released.
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Batch form of holdSeat: one command holds every seat in the list, and only when the server
   * reports success are all of them added as selections, in input order, each with its own product
   * item chosen as in holdSeat. A refusal returns null and adds nothing, so the list is held all
   * at once or not at all from the client's view.
   */
  public ArrayList<SeatSelectionInfo> holdSeats(
      final ArrayList<SeatInfo> seatInfoList) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SEATCMD";

    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);

      SeatCommand seatCommand = new SeatCommand(SeatCommand.CMD_HOLDS, idJetsTransaction,
          performanceInfo.getIdPerformance(), seatInfoList, true);

      oos.writeObject(seatCommand);
      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      seatCommand = (SeatCommand) ois.readObject();

      if (!seatCommand.getIsSuccess()) {
        return null;
      } else {
        if (idJetsTransaction == null) {
          if (seatCommand.getIdJetsTransaction() == null) {
            throw new Exception("seatCommand.getIdJetsTransaction() is null");
          }

          idJetsTransaction = seatCommand.getIdJetsTransaction();
        } else {
          if (!idJetsTransaction.equals(seatCommand.getIdJetsTransaction())) {
            throw new Exception("Illegal idJetsTransaction");
          }
        }

        // This local list holds only the seats added by this call; the field of the same name
        // keeps all selections.
        final ArrayList<SeatSelectionInfo> seatSelectionInfoList = new ArrayList<SeatSelectionInfo>();

        for (final SeatInfo seatInfo : seatInfoList) {
          Integer idProductItem = null;

          for (final ProductItemInfo productItemInfo : productItemInfoList) {
            if (!productItemInfo.getCdPriceSection()
                .equals(seatInfo.getCdPriceSection())) {
              continue;
            }

            if (idProductItem == null) {
              idProductItem = productItemInfo.getIdProductItem();
            }

            if (productItemInfo.getIsDefault()) {
              idProductItem = productItemInfo.getIdProductItem();
              break;
            }
          }

          final SeatSelectionInfo seatSelectionInfo = addSeatSelection(
              seatCommand.getIdJetsTransaction(), idProductItem, seatInfo);

          seatSelectionInfoList.add(seatSelectionInfo);
        }

        return seatSelectionInfoList;
      }
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Holds a quantity of seats in a general-admission section under a hold code. The request names
   * no seat, and the server's reply lists the seats it picked. Each returned seat becomes a
   * selection with the same product item, chosen from cdPriceSection by the first-match-or-default
   * rule; returns false when the server refuses.
   */
  public boolean holdGaSeat(final String cdPriceSection, final String cdSection,
      final Integer qtSeats, final Byte idHoldCode) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SEATCMD";

    SeatCommand seatCommand = null;
    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);

      seatCommand = new SeatCommand(SeatCommand.CMD_HOLD, idJetsTransaction,
          performanceInfo.getIdPerformance(), null, cdPriceSection, cdSection,
          qtSeats, idHoldCode);

      oos.writeObject(seatCommand);
      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());
      ois = new ObjectInputStream(gzis);
      seatCommand = (SeatCommand) ois.readObject();

      if (!seatCommand.getIsSuccess()) {
        return false;
      }

      if (idJetsTransaction == null) {
        if (seatCommand.getIdJetsTransaction() == null) {
          throw new Exception("seatCommand.getIdJetsTransaction() is null");
        }

        idJetsTransaction = seatCommand.getIdJetsTransaction();
      } else {
        if (!idJetsTransaction.equals(seatCommand.getIdJetsTransaction())) {
          throw new Exception("Illegal idJetsTransaction");
        }
      }

      Integer idProductItem = null;

      for (final ProductItemInfo productItemInfo : productItemInfoList) {
        if (!productItemInfo.getCdPriceSection().equals(cdPriceSection)) {
          continue;
        }

        if (idProductItem == null) {
          idProductItem = productItemInfo.getIdProductItem();
        }

        if (productItemInfo.getIsDefault()) {
          idProductItem = productItemInfo.getIdProductItem();
          break;
        }
      }

      final ArrayList<SeatInfo> seatInfoList = seatCommand.getSeatInfoList();

      for (final SeatInfo seatInfo : seatInfoList) {
        addSeatSelection(seatCommand.getIdJetsTransaction(), idProductItem,
            seatInfo);
      }

      return true;
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Sends every currently selected seat to the server as a hold-code update for this performance,
   * throwing when the server reports failure. Each seat is looked up in seatInfoList, so the view
   * must be loaded; a selected seat missing from that view is sent as a null entry.
   */
  public void updateHoldCodeSeat() throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SEATCMD";

    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);

      final ArrayList<SeatInfo> seatInfoList = new ArrayList<SeatInfo>();

      for (final SeatSelectionInfo seatSelectionInfo : seatSelectionInfoList) {
        seatInfoList.add(getSeatInfo(seatSelectionInfo.getIdSeat()));
      }

      // Unlike the hold commands, this one is built without the transaction id.
      SeatCommand seatCommand = new SeatCommand(SeatCommand.CMD_UPDATE_HOLD_CODE,
          performanceInfo.getIdPerformance(), seatInfoList);

      oos.writeObject(seatCommand);
      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());
      ois = new ObjectInputStream(gzis);
      seatCommand = (SeatCommand) ois.readObject();

      if (!seatCommand.getIsSuccess()) {
        throw new Exception("Error during the HoldCode update.");
      }
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Builds a selection from the seat's id, section, row and seat codes and appends it to the
   * shared selection list, with no server call and no check for a seat already selected. Hold
   * methods call it after a successful server reply; calling it directly records a selection the
   * server may not hold.
   */
  public SeatSelectionInfo addSeatSelection(final Integer idJetsTransaction,
      final Integer idProductItem, final SeatInfo seatInfo) {
    final SeatSelectionInfo seatSelectionInfo = new SeatSelectionInfo(
        idJetsTransaction, seatInfo.getIdSeat(), seatInfo.getCdSection(),
        seatInfo.getCdRow(), seatInfo.getCdSeat(), idProductItem);

    seatSelectionInfoList.add(seatSelectionInfo);

    return seatSelectionInfo;
  }

  /**
   * Removes the first selection whose seat id equals the given seat's, treating two null ids as
   * equal, and returns it, or null when none matches. Returning straight after the removal keeps
   * the loop from continuing over the changed list. No server release is sent.
   */
  public SeatSelectionInfo removeSeatSelection(final SeatInfo seatInfo) {
    for (final SeatSelectionInfo seatSelectionInfo : seatSelectionInfoList) {
      if (Objects.equals(seatInfo.getIdSeat(), seatSelectionInfo.getIdSeat())) {
        seatSelectionInfoList.remove(seatSelectionInfo);

        return seatSelectionInfo;
      }
    }

    return null;
  }

  /**
   * Sends a ticket command and returns the server's ticket pack reply. This uses the same TICKET
   * command as sendTicketCommand but reads the reply object.
   */
  public TicketPackInfo getTicketPackInfo(final TicketCommand ticketCommand)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=TICKET";

    TicketPackInfo ticketPackInfo = null;
    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(ticketCommand);

      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());
      ois = new ObjectInputStream(gzis);
      ticketPackInfo = (TicketPackInfo) ois.readObject();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }

    return ticketPackInfo;
  }

  /**
   * Sends a request object carrying only the station and organizer ids, then returns the object
   * the server sends back in its place.
   */
  public FiscalMachineInfo getFiscalMachineInfo(final Integer idStation,
      final Integer idOrganizer) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=FISCALMACHINEINFO";

    FiscalMachineInfo fiscalMachineInfo = new FiscalMachineInfo();
    fiscalMachineInfo.setIdStation(idStation);
    fiscalMachineInfo.setIdOrganizer(idOrganizer);

    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(fiscalMachineInfo);

      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());
      ois = new ObjectInputStream(gzis);
      fiscalMachineInfo = (FiscalMachineInfo) ois.readObject();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }

    return fiscalMachineInfo;
  }

  /**
   * Sends a fiscal seal and expects an Ack. Any other reply is cast to Nack and its text becomes
   * the thrown exception's message; a reply that is neither type fails with a ClassCastException
   * instead.
   */
  public void sendFiscalSeal(final FiscalSealInfo fiscalSealInfo) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=FISCALSEAL";

    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(fiscalSealInfo);

      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());
      ois = new ObjectInputStream(gzis);

      final Object obj = ois.readObject();

      if (!(obj instanceof Ack)) {
        final Nack nack = (Nack) obj;

        throw new Exception(nack.getDsNack());
      }
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Sends a ticket command without reading any reply; closing the input stream only waits for the
   * server to answer.
   */
  public void sendTicketCommand(final TicketCommand ticketCommand)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=TICKET";

    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(ticketCommand);

      gzos.finish();
      urlConnection.getInputStream().close();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Sends an RFID request and returns the object the server replies with, not the one passed in.
   */
  public RfidInfo sendRfidCommand(RfidInfo rfidCommand)
      throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=RFID";

    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);
      oos.writeObject(rfidCommand);

      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);

      rfidCommand = (RfidInfo) ois.readObject();

      return rfidCommand;
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }


  /**
   * Linear search of the loaded view's seats by id; loadView must have run, since a null list
   * throws here.
   */
  public SeatInfo getSeatInfo(final Integer idSeat) {
    for (final SeatInfo seatInfo : seatInfoList) {
      if (seatInfo.getIdSeat().equals(idSeat)) {
        return seatInfo;
      }
    }

    return null;
  }

  /**
   * Finds the seat's status entry in the current view; the release methods use it to update status
   * locally without a refresh.
   */
  public SeatStatusInfo getSeatStatusInfo(final Integer idSeat) {
    for (final SeatStatusInfo seatStatusInfo : seatStatusInfoList) {
      if (seatStatusInfo.getIdSeat().equals(idSeat)) {
        return seatStatusInfo;
      }
    }

    return null;
  }

  /**
   * Matches by calling equals on each selection's seat id, so every stored selection must have a
   * non-null seat id.
   */
  public SeatSelectionInfo getSeatSelectionInfo(final Integer idSeat) {
    for (final SeatSelectionInfo seatSelectionInfo : seatSelectionInfoList) {
      if (seatSelectionInfo.getIdSeat().equals(idSeat)) {
        return seatSelectionInfo;
      }
    }

    return null;
  }

  /**
   * Releases every held selection in one command and, on success, sets the local status of each
   * selected seat to 0 and empties the selection list. Only selections with a transaction id are
   * sent; when none have one, it returns true without contacting the server and leaves the list as
   * it is. Returns false on refusal, keeping the selections.
   */
  public boolean releaseSeats() throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SEATCMD";

    if ((seatSelectionInfoList == null)
        || (seatSelectionInfoList.size() == 0)) {
      return true;
    } else {
      final ArrayList<SeatInfo> seatInfoListTmp = new ArrayList<SeatInfo>();

      for (final SeatSelectionInfo seatSelectionInfo : seatSelectionInfoList) {
        // Selections without a transaction id were never confirmed as held by a hold reply, so
        // they are left out of the release request.
        if (seatSelectionInfo.getIdJetsTransaction() != null) {
          seatInfoListTmp.add(new SeatInfo(seatSelectionInfo.getIdSeat()));
        }
      }

      if (seatInfoListTmp.size() == 0) {
        return true;
      }

      ObjectInputStream ois = null;
      GZIPInputStream gzis = null;
      ObjectOutputStream oos = null;
      GZIPOutputStream gzos = null;

      try {
        final URLConnection urlConnection = openConnection(location);

        gzos = new GZIPOutputStream(urlConnection.getOutputStream());
        oos = new ObjectOutputStream(gzos);

        // The single-seat slot is passed as null, with a cast to select the constructor; the seats
        // to release go in the seat list set just below.
        SeatCommand seatCommand = new SeatCommand(SeatCommand.CMD_RELEASE_SEATS,
            idJetsTransaction, performanceInfo.getIdPerformance(),
            (Integer) null, true);

        seatCommand.setSeatInfoList(seatInfoListTmp);
        oos.writeObject(seatCommand);

        gzos.finish();

        gzis = new GZIPInputStream(urlConnection.getInputStream());
        ois = new ObjectInputStream(gzis);
        seatCommand = (SeatCommand) ois.readObject();

        if (!seatCommand.getIsSuccess()) {
          return false;
        } else {
          // This loop covers every selection, including those not sent, so their local statuses
          // are reset as well.
          for (final SeatSelectionInfo seatSelectionInfo : seatSelectionInfoList) {
            final SeatStatusInfo seatStatusInfo = getSeatStatusInfo(seatSelectionInfo
                .getIdSeat());

            if (seatStatusInfo != null) {
              seatStatusInfo.setIdSeatStatus((byte) 0);
            }
          }

          seatSelectionInfoList.clear();

          return true;
        }
      } finally {
        if (ois != null) {
          ois.close();
          ois = null;
        } else if (gzis != null) {
          gzis.close();
        }

        if (oos != null) {
          oos.close();
          oos = null;
        }
      }
    }
  }

  /**
   * Releases one seat on the server and, on success, sets its local status to 0 when the seat is
   * in the current view. Its selection entry is not removed here; callers wanting that use
   * removeSeatSelection.
   */
  public boolean releaseSeat(final Integer idSeat) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SEATCMD";

    SeatCommand seatCommand = null;
    ObjectInputStream ois = null;
    GZIPInputStream gzis = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);

      seatCommand = new SeatCommand(SeatCommand.CMD_RELEASE_SEAT, idJetsTransaction,
          performanceInfo.getIdPerformance(), idSeat, true);

      oos.writeObject(seatCommand);

      gzos.finish();

      gzis = new GZIPInputStream(urlConnection.getInputStream());
      ois = new ObjectInputStream(gzis);
      seatCommand = (SeatCommand) ois.readObject();

      if (!seatCommand.getIsSuccess()) {
        return false;
      } else {
        final SeatStatusInfo seatStatusInfo = getSeatStatusInfo(idSeat);

        if (seatStatusInfo != null) {
          seatStatusInfo.setIdSeatStatus((byte) 0);
        }

        return true;
      }
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      } else if (gzis != null) {
        gzis.close();
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Sends the current selections, delivery choice and package basket item to the server as one
   * basket request. Once the server has answered, it clears the delivery code and voucher id and
   * starts a new empty selection list, so the same seats are not sent twice. If anything throws,
   * those fields keep their values.
   */
  public void addToBasket() throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=ADDTOBASKET";

    AddToBasketInfo addToBasketInfo = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;
    GZIPOutputStream gzos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      gzos = new GZIPOutputStream(urlConnection.getOutputStream());
      oos = new ObjectOutputStream(gzos);

      // The package basket item at the current cursor position, or null when no package is loaded
      // or the cursor has passed its end; basket item id and package id are then sent as null.
      final BasketItemInfo basketItemInfo = getProductPkgBasketItemInfo();

      // Card number and card code are sent only when the last card validation reply exists and its
      // code equals VALID_CARD; otherwise both go as null.
      addToBasketInfo = new AddToBasketInfo(Parameter.getCdApplication(),
          Parameter.getIdBasket(), basketItemInfo == null ? null
          : basketItemInfo.getIdBasketItem(),
          Parameter.getIdProduct(),
          basketItemInfo == null ? null : basketItemInfo.getIdProductPkg(),
          cdDelivery, seatSelectionInfoList,
          cardCodeResponseInfo == null ? null
          : !(cardCodeResponseInfo.getCardCodeResponseCode()
              .equals(CardCodeResponseInfo.VALID_CARD)) ? null
              : cardCodeResponseInfo.getCdCard(),
          cardCodeResponseInfo == null ? null
          : !(cardCodeResponseInfo.getCardCodeResponseCode()
              .equals(CardCodeResponseInfo.VALID_CARD)) ? null
              : cardCodeResponseInfo.getCdCardCode(),
          cdDeliveryVoucherId);

      oos.writeObject(addToBasketInfo);

      gzos.finish();

      urlConnection.getInputStream().close();

      cdDelivery = null;
      cdDeliveryVoucherId = null;
      seatSelectionInfoList = new ArrayList<SeatSelectionInfo>();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }

      if (oos != null) {
        oos.close();
        oos = null;
      }
    }
  }

  /**
   * Returns the server's history list for one seat of a performance directly, without caching it.
   */
  public ArrayList<SeatHistoryInfo> getSeatHistoryInfoList(
      final Integer idPerformance, final Integer idSeat) throws Exception {
    String location = jetsHandlerLocation;

    location = location + "?cmd=SEATHISTORY&idPerformance=" + idPerformance
        + "&idSeat=" + idSeat;

    ArrayList<SeatHistoryInfo> seatHistoryInfoList = null;
    ObjectInputStream ois = null;
    ObjectOutputStream oos = null;

    try {
      final URLConnection urlConnection = openConnection(location);

      oos = new ObjectOutputStream(urlConnection.getOutputStream());
      final GZIPInputStream gzis = new GZIPInputStream(
              urlConnection.getInputStream());

      ois = new ObjectInputStream(gzis);
      seatHistoryInfoList = (ArrayList<SeatHistoryInfo>) ois
          .readObject();
    } finally {
      if (ois != null) {
        ois.close();
        ois = null;
      }
    }

    return seatHistoryInfoList;
  }

  public Venue getVenue() {
    return venue;
  }

  public void setVenue(final Venue venue) {
    this.venue = venue;
  }

  public VenueSchema getVenueSchema() {
    return venueSchema;
  }

  public void setVenueSchema(final VenueSchema venueSchema) {
    this.venueSchema = venueSchema;
  }

  public ArrayList<PriceSection> getPriceSectionList() {
    return priceSectionList;
  }

  public void setPriceSectionList(final ArrayList<PriceSection> priceSectionList) {
    this.priceSectionList = priceSectionList;
  }

  public ArrayList<Section> getSectionList() {
    return sectionList;
  }

  /**
   * First section whose code equals cdSection; cdSection must not be null because equals is called
   * on it, and sectionList must be loaded.
   */
  public Section getSection(final String cdSection) {
    for (final Section sectionTmp : sectionList) {
      if (cdSection.equals(sectionTmp.getCdSection())) {
        return sectionTmp;
      }
    }

    return null;
  }

  /**
   * Same lookup over the section info list from loadCom.
   */
  public SectionInfo getSectionInfo(final String cdSection) {
    for (final SectionInfo sectionInfo : sectionInfoList) {
      if (cdSection.equals(sectionInfo.getCdSection())) {
        return sectionInfo;
      }
    }

    return null;
  }

  public void setSectionList(final ArrayList<Section> sectionList) {
    this.sectionList = sectionList;
  }

  public ArrayList<Row> getRowList() {
    return rowList;
  }

  public void setRowList(final ArrayList<Row> rowList) {
    this.rowList = rowList;
  }

  public ArrayList<Seat> getSeatList() {
    return seatList;
  }

  public void setSeatList(final ArrayList<Seat> seatList) {
    this.seatList = seatList;
  }

  public ArrayList<HoldCode> getHoldCodeList() {
    return holdCodeList;
  }

  public void setHoldCodeList(final ArrayList<HoldCode> holdCodeList) {
    this.holdCodeList = holdCodeList;
  }

  public ArrayList<Hold> getHoldList() {
    return holdList;
  }

  public void setHoldList(final ArrayList<Hold> holdList) {
    this.holdList = holdList;
  }

  public ArrayList<HoldSeat> getHoldSeatList() {
    return holdSeatList;
  }

  public void setHoldSeatList(final ArrayList<HoldSeat> holdSeatList) {
    this.holdSeatList = holdSeatList;
  }

  public ArrayList<BestSeatType> getBestSeatTypeList() {
    return bestSeatTypeList;
  }

  public ArrayList<VenueSchemaView> getVenueSchemaViewList() {
    return venueSchemaViewList;
  }

  public void setVenueSchemaViewList(
      final ArrayList<VenueSchemaView> venueSchemaViewList) {
    this.venueSchemaViewList = venueSchemaViewList;
  }

  public PerformanceInfo getPerformanceInfo() {
    return performanceInfo;
  }

  public ArrayList<ProductItemInfo> getProductItemInfoList() {
    return productItemInfoList;
  }

  public void setProductItemInfoList(
      final ArrayList<ProductItemInfo> productItemInfoList) {
    this.productItemInfoList = productItemInfoList;
  }

  /**
   * Searches by product item id, returning null when productItemInfoList was never loaded instead
   * of throwing.
   */
  public ProductItemInfo getProductItemInfo(final Integer idProductItem) {
    if (productItemInfoList != null) {
      for (final ProductItemInfo productItemInfo : productItemInfoList) {
        if (productItemInfo.getIdProductItem().equals(idProductItem)) {
          return productItemInfo;
        }
      }
    }

    return null;
  }

  /**
   * Finds the item matching both price section and buyer type; both codes on each stored item must
   * be non-null, since equals is called on them.
   */
  public ProductItemInfo getProductItemInfo(final String cdPriceSection,
      final String cdBuyerType) {
    if (productItemInfoList != null) {
      for (final ProductItemInfo productItemInfo : productItemInfoList) {
        if (productItemInfo.getCdPriceSection().equals(cdPriceSection)
            && productItemInfo.getCdBuyerType().equals(cdBuyerType)) {
          return productItemInfo;
        }
      }
    }

    return null;
  }

  public ArrayList<SeatInfo> getSeatInfoList() {
    return seatInfoList;
  }

  public ArrayList<SeatStatusInfo> getSeatStatusInfoList() {
    return seatStatusInfoList;
  }

  public ArrayList<SeatSelectionInfo> getSeatSelectionInfoList() {
    return seatSelectionInfoList;
  }

  /**
   * Returns the password of the first hold code with this id, or null; holdCodeList must be
   * loaded.
   */
  public String getHoldCodePassword(final Byte idHoldCode) {
    for (final HoldCode holdCode : holdCodeList) {
      if (holdCode.getIdHoldCode().equals(idHoldCode)) {
        return holdCode.getCdPassword();
      }
    }

    return null;
  }

  public String getCdDelivery() {
    return cdDelivery;
  }

  public void setCdDelivery(final String cdDelivery) {
    this.cdDelivery = cdDelivery;
  }

  public String getCdDeliveryVoucherId() {
    return cdDeliveryVoucherId;
  }

  public void setCdDeliveryVoucherId(final String cdDeliveryVoucherId) {
    this.cdDeliveryVoucherId = cdDeliveryVoucherId;
  }

  public ArrayList<DeliveryInfo> getDeliveryInfoList() {
    return deliveryInfoList;
  }

  public Hashtable<Integer, PerformanceSeat> getPerformanceSeatTable() {
    return performanceSeatTable;
  }

  /**
   * Hashtable lookup keyed by seat id; it throws when the table was not loaded or idSeat is null,
   * since Hashtable rejects null keys.
   */
  public PerformanceSeat getPerformanceSeat(final Integer idSeat) {
    return performanceSeatTable.get(idSeat);
  }

  public ArrayList<TextInfo> getTextInfoList() {
    return textInfoList;
  }

  public ArrayList<SectionGaInfo> getSectionGaInfoList() {
    return sectionGaInfoList;
  }

  public ArrayList<BuyerTypeI18N> getBuyerTypeI18NList() {
    return buyerTypeI18NList;
  }

  public ArrayList<Price> getPriceList() {
    return priceList;
  }

  /**
   * Fetches printer types from the server on first use and returns the cached list after that,
   * until reset clears it.
   */
  public ArrayList<PrinterTypeInfo> getPrinterTypeInfoList() throws Exception {
    if (printerTypeInfoList == null) {
      getPrinterType();
    }

    return printerTypeInfoList;
  }

  /**
   * Cached after the first successful fetch, so later calls return that list whatever idAccount
   * they pass, until reset clears it.
   */
  public ArrayList<TicketStockInfo> getTicketStockInfoList(
      final Integer idAccount) throws Exception {
    if (ticketStockInfoList == null) {
      getTicketStock(idAccount);
    }

    return ticketStockInfoList;
  }

  public ArrayList<VenueSchemaText> getVenueSchemaTextList() {
    return venueSchemaTextList;
  }

  public void setVenueSchemaTextList(
      final ArrayList<VenueSchemaText> venueSchemaTextList) {
    this.venueSchemaTextList = venueSchemaTextList;
  }

  public ArrayList<VenueSchemaTextI18N> getVenueSchemaTextI18NList() {
    return venueSchemaTextI18NList;
  }

  public void setVenueSchemaTextI18NList(
      final ArrayList<VenueSchemaTextI18N> venueSchemaTextI18NList) {
    this.venueSchemaTextI18NList = venueSchemaTextI18NList;
  }

  public ArrayList<Gate> getGateList() {
    return gateList;
  }

  public void setGateList(final ArrayList<Gate> gateList) {
    this.gateList = gateList;
  }

  public ArrayList<GateI18N> getGateI18NList() {
    return gateI18NList;
  }

  public void setGateI18NList(final ArrayList<GateI18N> gateI18NList) {
    this.gateI18NList = gateI18NList;
  }

  public ArrayList<GateSection> getGateSectionList() {
    return gateSectionList;
  }

  public void setGateSectionList(final ArrayList<GateSection> gateSectionList) {
    this.gateSectionList = gateSectionList;
  }

  public ArrayList<Language> getLanguageList() {
    return languageList;
  }

  public ArrayList<SeatTypeI18N> getSeatTypeI18NList() {
    return seatTypeI18NList;
  }

  /**
   * Returns the seat type's display name, or an empty string when the list is not loaded, the id
   * is null or no entry matches, so callers can show the result without a null check.
   */
  public String getSeatTypeI18N(final Byte idSeatType) {
    if ((seatTypeI18NList != null) && (idSeatType != null)) {
      for (final SeatTypeI18N seatTypeI18N : seatTypeI18NList) {
        if (idSeatType.equals(seatTypeI18N.getIdSeatType())) {
          return seatTypeI18N.getNmSeatType();
        }
      }
    }

    return "";
  }

  public ProductPkgInfo getProductPkgInfo() {
    return productPkgInfo;
  }

  /**
   * Returns the basket item at the cursor. For example, with three items the cursor values 0, 1
   * and 2 give items, and 3 or more give null.
   */
  public BasketItemInfo getProductPkgBasketItemInfo() {
    if ((productPkgInfo == null) || (actBasketItemInfo >= productPkgInfo
        .getBasketItemInfo().size())) {
      return null;
    } else {
      return productPkgInfo.getBasketItemInfo().get(actBasketItemInfo);
    }
  }

  /**
   * Advances the cursor and reports whether it still points at an item. With three items, moving
   * from 0 returns true at 1 and 2 and false at 3. The increment happens even when no package is
   * loaded or the end was already passed.
   */
  public Boolean moveToNextProductPkgBasketItemInfo() {
    ++actBasketItemInfo;

    if ((productPkgInfo == null) || (actBasketItemInfo >= productPkgInfo
        .getBasketItemInfo().size())) {
      return false;
    }

    return true;
  }

  public ArrayList<CardInfo> getCardInfoList() {
    return cardInfoList;
  }

  /**
   * Last reply from validateCardForProductItem, or null if none has been made; addToBasket reads
   * it for card details.
   */
  public CardCodeResponseInfo getCardCodeResponseInfo() {
    return cardCodeResponseInfo;
  }
}
