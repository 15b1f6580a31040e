package com.galrebex.jets.cse;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Applet stub and context of Cse when Cse.main runs it outside a browser. The parameters are the
 * name=value arguments of the command line.
 */
public class CseStub implements AppletStub, AppletContext {

    private Applet applet = null;
    private Hashtable<String, String> parameters = new Hashtable<String, String>();
    private Hashtable<String, InputStream> streams = new Hashtable<String, InputStream>();

    /**
     * An argument without '=' is ignored.
     */
    public CseStub(String[] argv, Applet applet) {
	this.applet = applet;
	for (String arg : argv) {
	    int i = arg.indexOf('=');
	    if (i > 0)
		parameters.put(arg.substring(0, i), arg.substring(i + 1));
	}
    }

    public boolean isActive() {
	return true;
    }

    public URL getDocumentBase() {
	return getCodeBase();
    }

    /**
     * The working directory stands in for the page's location.
     */
    public URL getCodeBase() {
	try {
	    return new File("").getAbsoluteFile().toURI().toURL();
	} catch (MalformedURLException ex) {
	    return null;
	}
    }

    public String getParameter(String name) {
	return parameters.get(name);
    }

    public AppletContext getAppletContext() {
	return this;
    }

    public void appletResize(int width, int height) {
	applet.setSize(width, height);
    }

    public AudioClip getAudioClip(URL url) {
	return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
	return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
	return null;
    }

    public Enumeration<Applet> getApplets() {
	return Collections.enumeration(Collections.singletonList(applet));
    }

    public void showDocument(URL url) {
	showDocument(url, "_self");
    }

    /**
     * Outside a browser there is no page to replace, so the document is printed on standard output.
     */
    public void showDocument(URL url, String target) {
	System.out.println("showDocument " + url + " " + target);
    }

    public void showStatus(String status) {
	System.out.println(status);
    }

    public void setStream(String key, InputStream stream) {
	streams.put(key, stream);
    }

    public InputStream getStream(String key) {
	return streams.get(key);
    }

    public Iterator<String> getStreamKeys() {
	return streams.keySet().iterator();
    }
}
