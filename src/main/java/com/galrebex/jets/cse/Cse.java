/*
 * Runs the seat-selection client as an applet, or standalone through main with CseStub supplying
 * parameters. init reads and checks the launch parameters, copies them into static Parameter
 * settings, prepares JetsComm, loads the time zone and only then installs JMainPanel. Any failed
 * check returns early, so the content pane is never set. destroy asks JetsComm to release seats,
 * and showDocument lets other code navigate the browser page.
 */
package com.galrebex.jets.cse;

import com.galrebex.cms.sequencer.remote.SequencerManagerRemote;
import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.parameter.Parameter;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Cse extends JApplet {
    private static final long serialVersionUID = 1L;
    private JMainPanel jMainPanel = null;

    /**
     * Hosts the applet in an AWT Frame. Closing the window runs stop and destroy, so seats are
     * released before the process exits.
     */
    public static void main(String[] argv) {
	Applet applet = new Cse();
	Frame frame = new Frame("MyApplet");
	frame.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent ev) {
		applet.stop();
		applet.destroy();
		System.exit(0);
	    }
	});
	frame.add("Center", applet);
	CseStub stub = new CseStub(argv, applet);
	// The stub must be attached before init, because init reads every setting through
	// getParameter.
	applet.setStub(stub);
	frame.setVisible(true);
	applet.init();
	applet.start();
	// pack runs after init, so the frame is sized to the content pane that init installed.
	frame.pack();
    }

    public void init() {
	// Falls back to a local handler URL when none is given. SequencerManagerRemote gets it before
	// any other check can abort init.
	String wJetsHandlerLocation = this.getParameter("jetsHandlerLocation");
	if (wJetsHandlerLocation == null)
	    wJetsHandlerLocation = "http://localhost/jets";
	SequencerManagerRemote.setJetsHandlerLocation(wJetsHandlerLocation);
	String wCdApplication = this.getParameter("cdApplication");
	if (wCdApplication == null) {
	    JOptionPane.showMessageDialog(this, "Parameter cdApplication is missing.", "Error", JOptionPane.ERROR_MESSAGE);
	    return;
	}
	String wCdLanguage = this.getParameter("cdLanguage");
	if (wCdLanguage == null) {
	    JOptionPane.showMessageDialog(this, "Parameter cdLanguage is missing.", "Error", JOptionPane.ERROR_MESSAGE);
	    return;
	}
	// new Integer(null) throws NumberFormatException, so a missing or non-numeric idProductPkg
	// silently stays null.
	Integer wIdProductPkg = null;
	try {
	    wIdProductPkg = new Integer(this.getParameter("idProductPkg"));
	} catch (NumberFormatException e) {
	}
	Integer wIdBasket = null;
	// idBasket is required only for a package. For example, idProductPkg=5 with no idBasket aborts
	// init, while with no package a missing basket simply stays null.
	try {
	    wIdBasket = new Integer(this.getParameter("idBasket"));
	} catch (NumberFormatException nfe) {
	    if (wIdProductPkg != null) {
		JOptionPane.showMessageDialog(this, "Parameter idBasket cannot be null if idProductPkg is present.", "Error",
			JOptionPane.ERROR_MESSAGE);
		nfe.printStackTrace(System.err);
		return;
	    }
	}
	Integer wIdProduct = null;
	// idProduct is read only when no package is given. If idProductPkg is present, idProduct stays
	// null even when supplied.
	if (wIdProductPkg == null) {
	    try {
		wIdProduct = new Integer(this.getParameter("idProduct"));
	    } catch (NumberFormatException nfe) {
		JOptionPane.showMessageDialog(this, "Parameter idProduct is missing or not a number.", "Error",
			JOptionPane.ERROR_MESSAGE);
		nfe.printStackTrace(System.err);
		return;
	    }
	}
	Integer wIdAccount = null;
	try {
	    wIdAccount = new Integer(this.getParameter("idAccount"));
	} catch (NumberFormatException e) {
	}
	String wUrlBuyLocation = this.getParameter("urlBuyLocation");
	if (wUrlBuyLocation == null) {
	    JOptionPane.showMessageDialog(this, "Parameter urlBuyLocation is missing.", "Error", JOptionPane.ERROR_MESSAGE);
	    return;
	}
	String wUrlCancelLocation = this.getParameter("urlCancelLocation");
	if (wUrlCancelLocation == null) {
	    JOptionPane.showMessageDialog(this, "Parameter urlCancelLocation is missing.", "Error",
		    JOptionPane.ERROR_MESSAGE);
	    return;
	}
	// Each flag keeps its default when absent. When present, Boolean(String) yields true only for
	// "true" in any case, so "yes" or "1" becomes false.
	Boolean wShowTitle = true;
	if (this.getParameter("showTitle") != null) {
	    wShowTitle = new Boolean(this.getParameter("showTitle"));
	}
	Boolean wShowBasket = false;
	if (this.getParameter("showBasket") != null) {
	    wShowBasket = new Boolean(this.getParameter("showBasket"));
	}
	Boolean wShowPs = false;
	if (this.getParameter("showPs") != null) {
	    wShowPs = new Boolean(this.getParameter("showPs"));
	}
	Boolean wIsTS = true;
	if (this.getParameter("isTS") != null)
	    wIsTS = new Boolean(this.getParameter("isTS"));
	Boolean wIsWWW = false;
	if (this.getParameter("isWWW") != null)
	    wIsWWW = new Boolean(this.getParameter("isWWW"));
	Boolean wIsTicketAdmin = false;
	if (this.getParameter("isTicketAdmin") != null)
	    wIsTicketAdmin = new Boolean(this.getParameter("isTicketAdmin"));
	Boolean wShowSeatNumber = true;
	if (this.getParameter("showSeatNumber") != null)
	    wShowSeatNumber = new Boolean(this.getParameter("showSeatNumber"));
	Boolean wIsHoldCode = false;
	if (this.getParameter("isHoldCode") != null)
	    wIsHoldCode = new Boolean(this.getParameter("isHoldCode"));
	// Missing or non-numeric sizes fall back to defaults. Width becomes 800, height 600 and
	// widthSectionRowSeat 200.
	Integer wWidth = null;
	try {
	    wWidth = new Integer(this.getParameter("width"));
	} catch (NumberFormatException nfe) {
	    wWidth = 800;
	}
	Integer wHeight = null;
	try {
	    wHeight = new Integer(this.getParameter("height"));
	} catch (NumberFormatException nfe) {
	    wHeight = 600;
	}
	Integer wWidthSectionRowSeat = null;
	try {
	    wWidthSectionRowSeat = new Integer(this.getParameter("widthSectionRowSeat"));
	} catch (NumberFormatException nfe) {
	    wWidthSectionRowSeat = 200;
	}
	ResourceBundle wResourceBundle;
	try {
	    // cdLanguage is used as the locale language code. A missing bundle aborts init with only a
	    // printed stack trace and no dialog.
	    Locale wLocale = new Locale(wCdLanguage);
	    wResourceBundle = ResourceBundle.getBundle("com/galrebex/jets/cse/Text", wLocale);
	    Parameter.setResourceBundle(wResourceBundle);
	} catch (MissingResourceException mre) {
	    mre.printStackTrace();
	    return;
	}
	// None of these setters runs if any check above returned early.
	Parameter.setJetsHandlerLocation(wJetsHandlerLocation);
	Parameter.setCdApplication(wCdApplication);
	Parameter.setCdLanguage(wCdLanguage);
	Parameter.setIdProduct(wIdProduct);
	Parameter.setIdProductPkg(wIdProductPkg);
	Parameter.setIdAccount(wIdAccount);
	Parameter.setIdBasket(wIdBasket);
	Parameter.setUrlBuyLocation(wUrlBuyLocation);
	Parameter.setUrlCancelLocation(wUrlCancelLocation);
	Parameter.setShowTitle(wShowTitle);
	Parameter.setShowBasket(wShowBasket);
	Parameter.setShowPs(wShowPs);
	Parameter.setIsTS(wIsTS);
	Parameter.setIsWWW(wIsWWW);
	Parameter.setWidth(wWidth);
	Parameter.setHeight(wHeight);
	Parameter.setIsTicketAdmin(wIsTicketAdmin);
	Parameter.setShowSeatNumber(wShowSeatNumber);
	Parameter.setIsHoldCode(wIsHoldCode);
	Parameter.setWidthSectionRowSeat(wWidthSectionRowSeat);
	// init must run before getInstance. If the time zone load fails, init stops after the error
	// dialog and the applet shows no main panel.
	JetsComm.init();
	JetsComm.setJetsHandlerLocation(wJetsHandlerLocation);
	JetsComm wJetsComm = JetsComm.getInstance();
	try {
	    wJetsComm.loadTimeZone();
	} catch (Exception ex) {
	    JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
	    ex.printStackTrace(System.err);
	    return;
	}
	this.setContentPane(this.getJMainPanel());
    }

    public String[][] getParameterInfo() {
	return null;
    }

    /**
     * Creates the panel once and reuses it on later calls.
     */
    private JPanel getJMainPanel() {
	if (jMainPanel == null) {
	    jMainPanel = new JMainPanel(this);
	}
	return jMainPanel;
    }

    /**
     * Any failure while releasing seats is only printed, so super.destroy still runs.
     */
    public void destroy() {
	try {
	    JetsComm wJetsComm = JetsComm.getInstance();
	    wJetsComm.releaseSeats();
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
	super.destroy();
    }

    /**
     * Replaces the current browser page ("_self") with url. A malformed URL or a missing applet
     * context is only printed.
     */
    public void showDocument(String url) {
	try {
	    AppletContext ac = this.getAppletContext();
	    ac.showDocument(new URL(url), "_self");
	} catch (Exception ex) {
	    ex.printStackTrace(System.err);
	}
    }
}
