/*
 * Shared harness for the program's tests. Before each test it starts a JetsServer on the demo
 * data, resets the static zoom and captures standard output; after each test it disposes every
 * window, restores output and stops the server. start runs Cse.main with default parameters merged
 * with the test's own and keeps the resulting frame. Every user action goes through act, which
 * runs the action on the event thread and returns once the action has ended or a modal dialog is
 * showing, so that the tests can answer the dialog. Map coordinates from seat() are turned into
 * panel pixels by onPanel before mouse events are sent.
 */
package com.galrebex.jets.cse;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.SeatHistoryInfo;
import com.galrebex.jets.common.SeatInfo;
import com.galrebex.jets.cse.gui.view.JView;
import com.galrebex.jets.cse.gui.view.JViewPanel;
import com.galrebex.jets.server.JetsServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the ticketing server's stand-in for each test and drives the program as a user does:
 * Cse.main with name=value parameters, mouse events on the seat map, buttons in dialogs.
 */
public abstract class CseTestSupport {

	/** The Stalls view's GA section, in map coordinates. */
	protected static final Point GA_SECTION = new Point(64 + 24 * 8, 64 + 5 * 8);

	/**
	 * A new server per test, so each test starts from the demo data unchanged by earlier tests.
	 */
	protected JetsServer server;
	/**
	 * The handler URL passed to the program, built from the port the server actually bound.
	 */
	protected String handler;
	protected Frame frame;
	/**
	 * One completion flag per action ever started; flags are never removed, so an action still
	 * blocked under an earlier dialog keeps later waits going until some dialog shows.
	 */
	private final List<AtomicBoolean> running = new ArrayList<AtomicBoolean>();
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream stdout;

	@BeforeEach
	void startServer() throws Exception {
		// Asks for port 0 and reads the real port back through getPort.
		server = JetsServer.start(0, "stubs/data/demo.json");
		handler = "http://localhost:" + server.getPort() + "/jets/handler";
		// JView's zoom level is static and would otherwise carry over from an earlier test.
		JView.setZoomLevel(1.0);
		stdout = System.out;
		// Tees standard output: every write goes both to the capture buffer read by printed() and
		// to the real console.
		System.setOut(new PrintStream(printed, true) {
			@Override
			public void write(byte[] buf, int off, int len) {
				super.write(buf, off, len);
				stdout.write(buf, off, len);
			}
		});
	}

	@AfterEach
	void stopServer() {
		// Disposing every window keeps a later test's frame and dialog searches from finding this
		// test's windows.
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
		System.setOut(stdout);
		server.stop();
	}

	/**
	 * Runs Cse.main with the stand-in's handler, the two pages and these name=value parameters (a
	 * bare name leaves that parameter out), and waits until it has started or shows a dialog.
	 */
	protected void start(String... params) {
		// LinkedHashMap keeps the defaults first and overrides in place, so the arguments keep a
		// stable order.
		Map<String, String> args = new LinkedHashMap<String, String>();
		args.put("jetsHandlerLocation", handler);
		args.put("cdApplication", "BOX");
		args.put("cdLanguage", "en");
		args.put("urlBuyLocation", "http://localhost/buy");
		args.put("urlCancelLocation", "http://localhost/cancel");
		for (String param : params) {
			String[] nameValue = param.split("=", 2);
			// A parameter with no "=" is a bare name that removes that argument, for example
			// "cdLanguage" drops the default cdLanguage=en.
			if (nameValue.length == 1) {
				args.remove(param);
			} else {
				args.put(nameValue[0], nameValue[1]);
			}
		}
		String[] argv = args.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toArray(String[]::new);
		// Cse.main runs on its own thread, because it may block in a modal error dialog that the
		// test must then answer.
		track(action -> new Thread(action).start(), () -> Cse.main(argv));
		if (frame != null) {
			// The earlier frame is disposed first so the isDisplayable check below skips it when a
			// test calls start twice.
			frame.dispose();
		}
		for (Frame shown : Frame.getFrames()) {
			// The last displayable frame titled MyApplet wins. If none is found, frame stays null
			// and the setSize call fails.
			if (shown.isDisplayable() && "MyApplet".equals(shown.getTitle())) {
				frame = shown;
			}
		}
		act(() -> {
			frame.setSize(1000, 700);
			frame.validate();
		});
	}

	protected Cse cse() {
		// The program component is the frame's first child.
		return (Cse) frame.getComponent(0);
	}

	/**
	 * Runs the action on the event thread; returns once it has ended or a dialog is showing.
	 */
	protected void act(Runnable action) {
		track(SwingUtilities::invokeLater, action);
	}

	private void track(java.util.function.Consumer<Runnable> executor, Runnable action) {
		AtomicBoolean done = new AtomicBoolean();
		running.add(done);
		executor.accept(() -> {
			try {
				action.run();
			} finally {
				done.set(true);
			}
		});
		// Returns as soon as a modal dialog shows, even while the action is still blocked inside
		// it.
		waitUntil(() -> dialog() != null || running.stream().allMatch(AtomicBoolean::get));
		try {
			// An empty invokeAndWait flushes the events the action queued; a showing modal dialog
			// keeps pumping events, so this returns even then.
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception ex) {
			throw new AssertionError(ex);
		}
	}

	protected static void waitUntil(BooleanSupplier condition) {
		// Polls every 20 ms and fails the test after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException ex) {
				throw new AssertionError(ex);
			}
		}
	}

	/**
	 * The newest modal dialog showing, or null.
	 */
	protected static Dialog dialog() {
		Dialog dialog = null;
		for (Window window : Window.getWindows()) {
			// Only showing modal dialogs count, and the last one in Window.getWindows order is
			// returned.
			if (window instanceof Dialog && window.isShowing() && ((Dialog) window).isModal()) {
				dialog = (Dialog) window;
			}
		}
		return dialog;
	}

	/**
	 * The message of the option pane showing.
	 */
	protected static String message() {
		Dialog dialog = dialog();
		assertNotNull(dialog, "no dialog");
		JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
		// Returns null when the dialog holds no JOptionPane, such as a keypad or card-code dialog.
		return pane == null ? null : String.valueOf(pane.getMessage());
	}

	/**
	 * Presses the button with this text in the dialog showing.
	 */
	protected void press(String text) {
		Dialog dialog = dialog();
		assertNotNull(dialog, "no dialog");
		AbstractButton button = find(dialog, AbstractButton.class, b -> text.equals(b.getText()));
		assertNotNull(button, "no button " + text);
		// doClick goes through act, so a dialog opened by the button makes press return.
		act(button::doClick);
	}

	protected void pressInFrame(String text) {
		// Only showing buttons match, because hidden panels such as the view buttons reuse the
		// same texts.
		AbstractButton button = find(frame, AbstractButton.class, b -> text.equals(b.getText()) && b.isShowing());
		assertNotNull(button, "no button " + text);
		act(button::doClick);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component component : root.getComponents()) {
			if (type.isInstance(component) && test.test((T) component)) {
				return (T) component;
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected JViewPanel viewPanel() {
		return find(frame, JViewPanel.class, p -> true);
	}

	/**
	 * The centre of a seat, in map coordinates.
	 */
	protected static Point seat(int idSeat) {
		for (SeatInfo seatInfo : JetsComm.getInstance().getSeatInfoList()) {
			if (seatInfo.getIdSeat() == idSeat) {
				// Map centre = 64 + cell * 8 + 16 on each axis; for example cdX = 2 gives 64 + 16
				// + 16 = 96. It only finds seats of the view now loaded.
				return new Point((int) (64 + seatInfo.getCdX() * 8 + 16), (int) (64 + seatInfo.getCdY() * 8 + 16));
			}
		}
		throw new AssertionError("no seat " + idSeat);
	}

	/**
	 * Where a map point is on the seat map panel, at the current zoom.
	 */
	protected Point onPanel(Point map) {
		try {
			// The view's bounding box is only reachable through JViewPanel's private jView field.
			Field field = JViewPanel.class.getDeclaredField("jView");
			field.setAccessible(true);
			Rectangle bb = ((JView) field.get(viewPanel())).getBoundingBox();
			// Subtracts the bounding box origin, scales by the zoom and rounds up. With map x 96,
			// bb.x 64 and zoom 2.0 this gives 64.
			return new Point((int) Math.ceil((map.x - bb.x) * JView.getZoomLevel()), (int) Math.ceil((map.y - bb.y) * JView.getZoomLevel()));
		} catch (ReflectiveOperationException ex) {
			throw new AssertionError(ex);
		}
	}

	protected void click(Point map, int button) {
		JViewPanel panel = viewPanel();
		Point p = onPanel(map);
		// The pressed event carries the button's down mask; released and clicked carry none, as a
		// real click does.
		int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		// All three events are sent in one act with the same timestamp, so they reach the panel
		// back to back.
		act(() -> {
			long when = System.currentTimeMillis();
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, when, mask, p.x, p.y, 1, false, button));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, when, 0, p.x, p.y, 1, false, button));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, when, 0, p.x, p.y, 1, false, button));
		});
	}

	protected void click(Point map) {
		click(map, MouseEvent.BUTTON1);
	}

	protected void drag(Point fromMap, Point toMap) {
		JViewPanel panel = viewPanel();
		Point from = onPanel(fromMap);
		Point to = onPanel(toMap);
		act(() -> {
			long when = System.currentTimeMillis();
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, from.x, from.y, 1, false, MouseEvent.BUTTON1));
			// One dragged event straight to the target stands for the whole movement; its click
			// count is 0.
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, when, InputEvent.BUTTON1_DOWN_MASK, to.x, to.y, 0, false, MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, when, 0, to.x, to.y, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * The last operation the server recorded on a seat of a performance: HOLD, RELEASE, BASKET...
	 */
	protected static String lastOperation(int idPerformance, int idSeat) throws Exception {
		// Asks the server for the seat's full history, so this reflects what the server recorded
		// and not the program's own state.
		ArrayList<SeatHistoryInfo> history = JetsComm.getInstance().getSeatHistoryInfoList(idPerformance, idSeat);
		return history.isEmpty() ? null : history.get(history.size() - 1).getCdOperation();
	}

	/**
	 * What the program printed on standard output.
	 */
	protected String printed() {
		return printed.toString();
	}
}
