/*
 * Shows a venue overview image scaled to fit its parent and turns clicks on polygon hot spots into
 * view changes. initialize parses each view's area map into polygons in image-pixel coordinates
 * and fetches the image by the performance's multimedia id. paintComponent derives the scale and
 * offsets that getIdVenueSchemaView then applies to those polygons. Hit-testing therefore matches
 * what is on screen only after at least one paint. Clicks call JMainPanel.viewView, and mouse
 * movement switches between a hand cursor and the default cursor.
 */
package com.galrebex.jets.cse.gui.view;

import com.galrebex.cms.pojo.table.VenueSchemaView;
import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.PerformanceInfo;
import com.galrebex.jets.cse.gui.JMainPanel;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class JViewImagePanel extends JPanel implements MouseListener, MouseMotionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Written by paintComponent and read by getIdVenueSchemaView; before the first paint they are
	 * 0, 0 and 1.0.
	 */
	private int dx = 0;
	private int dy = 0;
	private double zoomLevel = 1.0;

	private JMainPanel jMainPanel = null;
	
	private BufferedImage bufferedImage = null;

	/**
	 * Maps each view id to its hot-spot polygons, stored unscaled in image coordinates.
	 */
	private Hashtable<Integer, ArrayList<Polygon>> viewPolygonList = null;
	
	public JViewImagePanel(JMainPanel jMainPanel) {
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		
		this.jMainPanel = jMainPanel;
		initialize();
	}
	
	/**
	 * エリアマップの多角形と画像を読み込む
	 */
	public void initialize() {
		// A fresh map on each call, so calling initialize again does not duplicate polygons.
		viewPolygonList = new Hashtable<Integer, ArrayList<Polygon>>();

		JetsComm jetsComm = JetsComm.getInstance();
		PerformanceInfo performanceInfo = jetsComm.getPerformanceInfo();
		// Without a multimedia id there are no polygons and no image, so nothing is painted and no
		// click matches.
		if (performanceInfo.getIdMultimediaView() == null) {
			return;
		}

		ArrayList<VenueSchemaView> venueSchemaViewList = jetsComm.getVenueSchemaViewList();
		for (VenueSchemaView venueSchemaView: venueSchemaViewList) {
			if (venueSchemaView.getCdAreaMap() == null) {
				continue;
			}
			
			// An area map holds polygons separated by "|", each a comma list of x,y pairs, e.g.
			// "0,0,40,0,40,30" gives a triangle.
			String[] xys = venueSchemaView.getCdAreaMap().split("\\|");
			
			for (int d = 0; d < xys.length; d++) {
			
				if (xys[d] == null || xys[d].trim().length() == 0) {
					continue;
				}

				String[] xy = xys[d].split(",");
				
				Polygon p = new Polygon();
				// Pairs are read two values at a time, so an odd trailing value is ignored; a
				// non-numeric value makes parseInt throw out of initialize.
				for (int i = 0; i < xy.length - 1; i+=2) {
					p.addPoint(Integer.parseInt(xy[i]), Integer.parseInt(xy[i+1]));
				}
				if (p.npoints > 0) {
					// Gets or creates the view's list so that several polygons from one area map
					// gather under the same id.
					ArrayList<Polygon> polygonList = viewPolygonList.get(venueSchemaView.getIdVenueSchemaView());
					if (polygonList == null) {
						polygonList = new ArrayList<Polygon>();
					}
					polygonList.add(p);
					viewPolygonList.put(venueSchemaView.getIdVenueSchemaView(), polygonList);
				}
			}
		}

		try {
			// The image is fetched over HTTP relative to the handler location; on failure the
			// trace is printed and bufferedImage keeps its previous value.
			bufferedImage = ImageIO.read(new URL(JetsComm.getJetsHandlerLocation() + "/../mm?id=" + performanceInfo.getIdMultimediaView()));
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * 表示座標にあるビューの ID を取得
	 */
	private Integer getIdVenueSchemaView(int x, int y) {
		
		// Hashtable order is unspecified, so where polygons overlap, which view wins is not fixed.
		for (Integer idVenueSchemaView: viewPolygonList.keySet()) {
			
			ArrayList<Polygon> polygonList = viewPolygonList.get(idVenueSchemaView);
			
			for (Polygon p: polygonList) {
			
				Polygon pT = new Polygon();
				for (int n = 0; n < p.npoints; n++) {
					// Applies the painted scale and offset, e.g. with zoom 1.5 and dx 100, image
					// point (40,0) maps to (160,0).
					pT.addPoint(dx + (int)(p.xpoints[n] * zoomLevel), dy + (int)(p.ypoints[n] * zoomLevel));
				}
				
				if (pT.contains(x, y)) {
					return idVenueSchemaView;
				}
			}
		}
		return null;
	}
	
	/**
	 * 画像を親の大きさに合わせて中央に描画
	 */
	@Override
	public void paintComponent(Graphics g) {
		
		if (bufferedImage != null) {

			// Fits the image to the parent's size, not to this panel's own size.
			double viewWidth = this.getParent().getWidth();
			double viewHeight = this.getParent().getHeight(); 
	  		
			double imgWidth = bufferedImage.getWidth();	
			double imgHeight = bufferedImage.getHeight();	
			
			double scaleX = viewWidth / imgWidth;		
			double scaleY = viewHeight / imgHeight;		
			
			// The smaller scale keeps the whole image visible: a 400×400 image in an 800×600
			// parent gets 1.5, is drawn 600×600, with dx 100 and dy 0.
			if (scaleX > scaleY) {
				zoomLevel = scaleY;
			} else {
				zoomLevel = scaleX;
			}
			
			imgWidth *= zoomLevel;
			imgHeight *= zoomLevel;
			
			dx = (int)((viewWidth - imgWidth) / 2.0);
			// Offsets never go negative, so an oversized image is anchored at the top-left corner.
			if (dx < 0) dx = 0;
			dy = (int)((viewHeight - imgHeight) / 2.0);
			if (dy < 0) dy = 0;

			g.drawImage(bufferedImage, dx, dy, (int)imgWidth, (int)imgHeight, null);
		}
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent me) {

		Integer idVenueSchemaView = getIdVenueSchemaView(me.getX(), me.getY());
		if (idVenueSchemaView != null) {
			System.out.println("idVenueSchemaView = " + idVenueSchemaView);
			jMainPanel.viewView(idVenueSchemaView);
		}		
	}

	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent me) {

		Integer idVenueSchemaView = getIdVenueSchemaView(me.getX(), me.getY());
		if (idVenueSchemaView != null) {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}		
	}
	@Override
	public void mouseDragged(MouseEvent e) {		
	}
}
