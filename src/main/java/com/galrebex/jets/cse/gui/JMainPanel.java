/*
 * Builds the main seat-selection screen from the JetsComm singleton and the static Parameter
 * settings. The constructor can first load a product package, and then initialize loads the
 * product, puts a toolbar (with the product title above it when enabled) at the top, either a
 * venue view list or one venue view in the center, and a status bar at the bottom. Child
 * components are created lazily by getters and cached in fields, and the toolbar buttons report to
 * actionPerformed. That method switches between the list and a view, zooms through static JView
 * calls, and toggles between basket and map by moving a split divider. The toolbar must exist
 * before viewView or viewListView run, because both enable or disable its zoom buttons without
 * null checks.
 */
package com.galrebex.jets.cse.gui;

import com.galrebex.cms.pojo.table.VenueSchemaView;
import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.cse.Cse;
import com.galrebex.jets.cse.gui.ps.JPsScrollPane;
import com.galrebex.jets.cse.gui.seatselection.JSeatSelectionTableContainer;
import com.galrebex.jets.cse.gui.view.JView;
import com.galrebex.jets.cse.gui.view.JViewListPanel;
import com.galrebex.jets.cse.gui.view.JViewPanel;
import com.galrebex.jets.cse.gui.view.JViewScrollPane;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;

/**
 * Each toolbar button made by makeJButton registers this panel as its listener, so the button's
 * action command string picks the branch of actionPerformed.
 */
public class JMainPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Used only by showDocument, which hands a location to this instance.
	 */
	private Cse cse = null;

	/**
	 * Built only when the title is shown; it stacks the product name label above the toolbar.
	 */
	private JSplitPane jSplitPaneTop = null;

	private JToolBar jToolBar = null;

	// Top, center = Product Name
	private JLabel jProductNameLabel = null;

	// Bottom = Toolbar buttons
	private JButton jHomeButton = null;

	private JButton jBackButton = null;

	private JButton jShowMapButton = null;

	private JButton jZoomInButton = null;

	private JButton jZoomOutButton = null;

	private JButton jZoomFitButton = null;

	private JButton jZoomGoTo = null;

	private JButton jExitButton = null;

	/**
	 * Its action command flips between SHOW_BASKET and SHOW_MAP. It stays null when the basket is
	 * shown from the start or in hold code mode, so showMap checks it before use.
	 */
	private JButton jShowHideBasket = null;

	// Status Bar
	private JPanel jStatusBarPanel = null;

	private JLabel jStatusBarLabel = null;

	// Main panel options
	private JViewListPanel jViewListPanel = null;

	private JSplitPane jSplitPane = null;

	private JSplitPane jSplitPanePs = null;

	private JViewScrollPane jViewScrollPane = null;

	/**
	 * Taken from jViewScrollPane when that pane is first built and null until then, which is why
	 * refreshView checks it.
	 */
	private JViewPanel jViewPanel = null;

	// Price Scale Panel
	private JPsScrollPane jPsScrollPane = null;

	/**
	 * Created only when the split pane is built, which does not happen in hold code mode;
	 * setJInfoLabelText checks it for null.
	 */
	private JSeatSelectionTableContainer jSeatSelectionTableContainer = null;

	/**
	 * Create a panel with borders and fill with ticketing objects
	 * 
	 * @param cse
	 *            Owning Cse instance
	 */
	public JMainPanel(Cse cse) {
		this.cse = cse;
		JetsComm jetsComm = JetsComm.getInstance();
		try {
			// A package is loaded only when both a product package id and a basket id are given;
			// otherwise initialize falls back to the single product id.
			if (Parameter.getIdProductPkg() != null && Parameter.getIdBasket() != null) {
				jetsComm.loadProductPkgInfo(Parameter.getCdApplication(), Parameter.getCdLanguage(),
						Parameter.getIdAccount(), Parameter.getIdProductPkg(), Parameter.getIdBasket());
			}
		} catch (Exception ex) {
			// On failure the constructor returns before initialize, leaving the panel with no
			// layout or children.
			JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace(System.err);
			return;
		}
		initialize();
	}

	/**
	 * Create this panel space
	 */
	public void initialize() {
		// Refresh data based on environment settings...
		JetsComm jetsComm = JetsComm.getInstance();
		try {
			// When a package is loaded, the product comes from the package's basket item instead
			// of Parameter. Its delivery code is copied into JetsComm, and the product item list
			// is replaced by a one-element list holding just that item.
			if (jetsComm.getProductPkgInfo() != null) {
				BasketItemInfo basketItemInfo = jetsComm.getProductPkgBasketItemInfo();
				// A package with no basket item goes to the catch below like any load failure.
				if (basketItemInfo == null)
					throw new Exception("No BasketItem found for DynamicPackage.");

				jetsComm.loadCom(Parameter.getCdApplication(), Parameter.getCdLanguage(), Parameter.getIdAccount(),
						basketItemInfo.getIdProduct());

				jetsComm.setCdDelivery(basketItemInfo.getCdDelivery());

				ArrayList<ProductItemInfo> productItemInfoList = new ArrayList<ProductItemInfo>();
				productItemInfoList.add(jetsComm.getProductItemInfo(basketItemInfo.getIdProductItem()));
				jetsComm.setProductItemInfoList(productItemInfoList);
			} else {
				jetsComm.loadCom(Parameter.getCdApplication(), Parameter.getCdLanguage(), Parameter.getIdAccount(),
						Parameter.getIdProduct());
			}
		} catch (Exception ex) {
			// After a failed load, nothing is laid out: no toolbar, center or status bar.
			JOptionPane.showMessageDialog(this, ex, "Error", JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace(System.err);
			return;
		}

		// Sizing comes before viewView on purpose, because the split pane divider positions are
		// computed from getSize() when the panes are first built.
		setSize(Parameter.getWidth(), Parameter.getHeight());
		setLayout(new BorderLayout());

		// Either branch calls getJToolBar, so the zoom buttons exist before viewView below enables
		// them.
		if (Parameter.getShowTitle()) {
			this.add(getJSplitPaneTop(), BorderLayout.NORTH);
		} else
			this.add(getJToolBar(), BorderLayout.NORTH);

		// A single view opens directly. With several views, a non-WWW session opens the first one
		// flagged default, and a WWW session or a list with no default shows the list panel. For
		// example, with three views where the second is default and WWW is off, the second view
		// opens. A null list leaves the center empty.
		ArrayList<VenueSchemaView> venueSchemaViewList = jetsComm.getVenueSchemaViewList();
		if (venueSchemaViewList != null) {
			Integer idVenueSchemaView = null;
			if (venueSchemaViewList.size() == 1) {
				idVenueSchemaView = venueSchemaViewList.get(0).getIdVenueSchemaView();
			} else {
				if (!Parameter.getIsWWW()) {
					for (VenueSchemaView venueSchemaView : venueSchemaViewList) {
						if (venueSchemaView.getIsDefault()) {
							idVenueSchemaView = venueSchemaView.getIdVenueSchemaView();
							break;
						}
					}
				}
			}
			if (idVenueSchemaView == null) {
				this.add(getJViewListPanel(), BorderLayout.CENTER);
			} else {
				viewView(idVenueSchemaView);
			}
		}

		this.add(getJStatusBarPanel(), BorderLayout.SOUTH);
	}

	private JPanel getJStatusBarPanel() {
		if (jStatusBarPanel == null) {
			FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
			flowLayout.setHgap(1);
			flowLayout.setVgap(1);

			jStatusBarPanel = new JPanel();
			jStatusBarPanel.setLayout(flowLayout);
			// In the SOUTH slot, BorderLayout uses this preferred height of 26 and stretches the
			// width to fill the panel.
			jStatusBarPanel.setPreferredSize(new Dimension(100, 26));
			jStatusBarPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jStatusBarPanel.add(getJStatusBarLabel(), null);
		}
		return jStatusBarPanel;
	}

	private JLabel getJStatusBarLabel() {
		if (jStatusBarLabel == null) {
			jStatusBarLabel = new JLabel();
		}
		// Size, preferred size and "Ready." are reapplied on every call, so fetching the label
		// again overwrites any text set through setStatusBarText.
		jStatusBarLabel.setSize(new Dimension(100, 20));
		jStatusBarLabel.setPreferredSize(new Dimension(780, 20));
		jStatusBarLabel.setText("Ready.");
		return jStatusBarLabel;
	}

	private JSplitPane getJSplitPaneTop() {
		if (jSplitPaneTop == null) {
			jSplitPaneTop = new JSplitPane();
		}
		// A divider of size 0 at location 30 gives the product label a fixed 30-pixel strip with
		// no visible divider. These settings are reapplied on each call.
		jSplitPaneTop.setDividerLocation(30);
		jSplitPaneTop.setTopComponent(getJProductNameLabel());
		jSplitPaneTop.setBottomComponent(getJToolBar());
		jSplitPaneTop.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPaneTop.setDividerSize(0);
		return jSplitPaneTop;
	}

	private JLabel getJProductNameLabel() {
		if (jProductNameLabel == null) {
			jProductNameLabel = new JLabel();
			jProductNameLabel.setHorizontalAlignment(JLabel.CENTER);
			jProductNameLabel.setPreferredSize(new Dimension(800, 32));
			jProductNameLabel.setFont(new Font("Dialog", Font.BOLD, 20));
		}
		// The text is rebuilt on each call from the current performance info: the product name,
		// plus a day/month/year hour:minute stamp when a date exists. With no performance info,
		// the previous text is kept.
		JetsComm jetsComm = JetsComm.getInstance();
		if (jetsComm.getPerformanceInfo() != null) {
			String text = jetsComm.getPerformanceInfo().getNmProduct();
			if (jetsComm.getPerformanceInfo().getDhProduct() != null) {
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
				text += (" " + sdf.format(jetsComm.getPerformanceInfo().getDhProduct()));
			}
			jProductNameLabel.setText(text);
		}
		return jProductNameLabel;
	}

	private JToolBar getJToolBar() {
		// The early return builds the toolbar only once. The null checks on each button below
		// therefore matter only during that first build.
		if (jToolBar != null) {
			return jToolBar;
		}

		jToolBar = new JToolBar();
		jToolBar.setFloatable(false);
		jToolBar.setPreferredSize(new Dimension(18, 32));

		// Create home button if not WWW
		if (!(Parameter.getIsWWW()) && (jHomeButton == null)) {
			jHomeButton = makeJButton("btnHome.gif", "HOMEPAGE", Parameter.getString("btnHP"),
					Parameter.getString("ttHP"));
			jHomeButton.setEnabled(true);
			jToolBar.add(jHomeButton);
		}

		// Create back button if not WWW
		if (!(Parameter.getIsWWW())) {
			if (jBackButton == null) {
				jBackButton = makeJButton("btnBack.gif", "BACK", Parameter.getString("btnBK"),
						Parameter.getString("ttBK"));
				jBackButton.setEnabled(false);
				jToolBar.add(jBackButton);
			}
		} else {
			// Create show map button for WWW
			if (jShowMapButton == null) {
				jShowMapButton = makeJButton("btnShowMap.gif", "SHOWMAP", Parameter.getString("btnSM"),
						Parameter.getString("ttSM"));
				jShowMapButton.setEnabled(false);
				jToolBar.add(jShowMapButton);
			}
		}

		// Create zoom in button
		if (jZoomInButton == null) {
			// Zoom and go-to buttons start disabled and are enabled only by viewView, once a venue
			// view is loaded.
			jZoomInButton = makeJButton("btnZoomIn.gif", "ZOOM_IN", Parameter.getString("btnZI"),
					Parameter.getString("ttZI"));
			jZoomInButton.setEnabled(false);
			jToolBar.add(jZoomInButton);
		}

		// Create zoom out button
		if (jZoomOutButton == null) {
			jZoomOutButton = makeJButton("btnZoomOut.gif", "ZOOM_OUT", Parameter.getString("btnZO"),
					Parameter.getString("ttZO"));
			jZoomOutButton.setEnabled(false);
			jToolBar.add(jZoomOutButton);
		}

		// Create zoom fit button
		if (jZoomFitButton == null) {
			jZoomFitButton = makeJButton("btnZoomFit.gif", "ZOOM_FIT", Parameter.getString("btnFI"),
					Parameter.getString("ttFI"));
			jZoomFitButton.setEnabled(false);
			jToolBar.add(jZoomFitButton);
		}

		// Create go to button
		if (jZoomGoTo == null) {
			jZoomGoTo = makeJButton("btnGoTo.gif", "ZOOM_GOTO", Parameter.getString("btnMT"),
					Parameter.getString("ttMT"));
			jZoomGoTo.setEnabled(false);
			jToolBar.add(jZoomGoTo);
		}

		// Create exit button
		if (jExitButton == null) {
			jExitButton = makeJButton("btnGoTo.gif", "EXIT", Parameter.getString("btnExit"),
					Parameter.getString("ttExit"));
			// Exit is usable from the start and sends the user to the same cancel location as
			// Home.
			jExitButton.setEnabled(true);
			jToolBar.add(jExitButton);
		}

		// Create show/hide basket button if the basket is hidden
		// and not in hold code mode
		if (!(Parameter.getShowBasket()) && !(Parameter.getIsHoldCode()) && (jShowHideBasket == null)) {
			jShowHideBasket = makeJButton("btnBasket.gif", "SHOW_BASKET", Parameter.getString("btnSB"),
					Parameter.getString("ttSB"));
			jShowHideBasket.setEnabled(true);
			jToolBar.add(jShowHideBasket);
		}

		return jToolBar;
	}

	/**
	 * Make the buttons on the toolbar
	 * 
	 * @param imageName
	 *            File name (icons)
	 * @param actionCommand
	 *            Button action name to handle
	 * @param altText
	 *            Button text or alt
	 * @param toolTipText
	 *            Button hover text
	 */
	protected JButton makeJButton(String imageName, String actionCommand, String altText, String toolTipText) {
		JButton button = new JButton();
		button.setActionCommand(actionCommand);
		button.setToolTipText(toolTipText);
		// Registering this panel here is what routes every button's clicks into actionPerformed.
		button.addActionListener(this);
		button.setText(altText);
		Dimension dim = new Dimension(500, 20);
		button.setPreferredSize(dim);
		button.setSize(dim);
		return button;
	}

	/**
	 * Show Panel with full venue list
	 * 
	 * @return JViewListPanel
	 */
	private JViewListPanel getJViewListPanel() {
		// The panel is reused, but initialize runs on every fetch, so each return to the list
		// rebuilds it.
		if (jViewListPanel == null) {
			jViewListPanel = new JViewListPanel(this);
		}
		jViewListPanel.initialize();
		return jViewListPanel;
	}

	/**
	 * This method initializes jSplitPane
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getJSplitPane() {
		// Built once, with the price scale and view split on top and the seat table below. With
		// the basket hidden, the divider goes to 1000 so the table is pushed out of sight.
		// Otherwise it sits at 60% of the panel height, for example 360 for a height of 600. When
		// getIsTS is set, the divider is widened to 20.
		if (jSplitPane == null) {
			jSplitPane = new JSplitPane();
			jSplitPane.setTopComponent(getJSplitPanePs());
			jSplitPane.setBottomComponent(getJSeatSelectionTableContainer());
			jSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
			jSplitPane.setOneTouchExpandable(true);
			jSplitPane.setResizeWeight(0.5);
			if (!Parameter.getShowBasket())
				jSplitPane.setDividerLocation(1000);
			else
				jSplitPane.setDividerLocation((int) (this.getSize().height * .6));

			if (Parameter.getIsTS())
				jSplitPane.setDividerSize(20);

		}
		return jSplitPane;
	}

	private JSplitPane getJSplitPanePs() {
		if (jSplitPanePs == null) {
			jSplitPanePs = new JSplitPane();
			jSplitPanePs.setTopComponent(getJPsScrollPane());
			jSplitPanePs.setBottomComponent(getJViewScrollPane());
			// In a horizontal split the top component sits on the left, so the price scale is left
			// of the venue view; at a width of 800 the shown divider lands at 240.
			jSplitPanePs.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
			jSplitPanePs.setOneTouchExpandable(true);
			jSplitPanePs.setResizeWeight(0.5);

			// When the price scale is hidden, divider 0 collapses its pane. When shown, the
			// divider is placed at 30% of the panel width.
			if (Parameter.getShowPs())
				jSplitPanePs.setDividerLocation((int) (this.getSize().width * .3));
			else
				jSplitPanePs.setDividerLocation(0);

			if (Parameter.getIsTS())
				jSplitPanePs.setDividerSize(20);
		}
		return jSplitPanePs;
	}

	private JSeatSelectionTableContainer getJSeatSelectionTableContainer() {
		if (jSeatSelectionTableContainer == null)
			jSeatSelectionTableContainer = new JSeatSelectionTableContainer(this);
		// initialize runs on every fetch, but this getter is reached only while the split pane is
		// first built.
		jSeatSelectionTableContainer.initialize();
		return jSeatSelectionTableContainer;
	}

	private JViewScrollPane getJViewScrollPane() {
		if (jViewScrollPane == null) {
			jViewScrollPane = new JViewScrollPane(this);
			// This is the only place jViewPanel is assigned.
			jViewPanel = jViewScrollPane.getJViewPanel();
		}
		return jViewScrollPane;
	}

	private JPsScrollPane getJPsScrollPane() {
		if (jPsScrollPane == null) {
			jPsScrollPane = new JPsScrollPane();
			// JSplitPane honors minimum sizes when the divider is dragged, so the price scale
			// keeps at least 160 pixels of width.
			jPsScrollPane.setMinimumSize(new Dimension(160, 100));
		}
		return jPsScrollPane;
	}

	/**
	 * Switch to Venue List View
	 */
	public void viewListView() {
		// The back and show map buttons are guarded because only one exists. The zoom buttons are
		// assumed to exist from the toolbar build.
		if (jBackButton != null)
			jBackButton.setEnabled(false);
		if (jShowMapButton != null)
			jShowMapButton.setEnabled(false);
		jZoomInButton.setEnabled(false);
		jZoomOutButton.setEnabled(false);
		jZoomFitButton.setEnabled(false);
		jZoomGoTo.setEnabled(false);

		// The child swap is bracketed by setVisible calls so the new center is laid out and
		// repainted as a whole.
		setVisible(false);
		// The removal must mirror what viewView added: the split pane normally, or only the view
		// scroll pane in hold code mode.
		if (!Parameter.getIsHoldCode())
			remove(getJSplitPane());
		else
			remove(getJViewScrollPane());
		add(getJViewListPanel(), BorderLayout.CENTER);
		setVisible(true);
	}

	/**
	 * Show Panel with Single View
	 * 
	 * @param idView
	 *            Specific Venue View
	 */
	public void viewView(Integer idView) {
		// The selected id is stored globally first and then read back for the load. The load also
		// needs performance info to be present.
		Parameter.setSelectedIdVenueSchemaView(idView);

		// Refresh data based on environment settings...
		JetsComm jetsComm = JetsComm.getInstance();
		try {
			jetsComm.loadView(Parameter.getSelectedIdVenueSchemaView(), jetsComm.getPerformanceInfo().getIdPerformance(),
					Parameter.getCdLanguage());
		} catch (Exception ex) {
			// On a failed load the error title is localized, and the buttons and center are left
			// unchanged.
			JOptionPane.showMessageDialog(this, ex, Parameter.getString("txtERR"), JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace(System.err);
			return;
		}
		if (jBackButton != null)
			jBackButton.setEnabled(true);
		if (jShowMapButton != null)
			jShowMapButton.setEnabled(true);
		jZoomInButton.setEnabled(true);
		jZoomOutButton.setEnabled(true);
		jZoomFitButton.setEnabled(true);
		jZoomGoTo.setEnabled(true);

		setVisible(false);
		// getJViewListPanel also reinitializes the list, even though it is only fetched here to be
		// removed.
		remove(getJViewListPanel());
		if (!Parameter.getIsHoldCode())
			add(getJSplitPane(), BorderLayout.CENTER);
		else
			add(getJViewScrollPane(), BorderLayout.CENTER);
		// jViewPanel is set at this point because either add branch has just run
		// getJViewScrollPane. update is called after the add so the newly loaded view is drawn.
		jViewPanel.update();
		setVisible(true);
	}

	/*
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.
	 * ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// HOMEPAGE and EXIT both go to the cancel location. "SHOWMAP", from the WWW button,
		// returns to the list and differs from "SHOW_MAP", which comes from the basket toggle.
		String cmd = e.getActionCommand();
		if ("HOMEPAGE".equals(cmd)) {
			showDocument(Parameter.getUrlCancelLocation());
		} else if ("BACK".equals(cmd) || "SHOWMAP".equals(cmd)) {
			viewListView();
		} else if ("ZOOM_FIT".equals(cmd)) {
			// Zoom state lives in static JView members, so each zoom change is followed by a
			// repaint of the view panel. ZOOM_FIT passes -1 as the level.
			JView.setZoomLevel(-1);
			jViewPanel.repaint();
		} else if ("ZOOM_IN".equals(cmd)) {
			JView.zoomIn();
			jViewPanel.repaint();
		} else if ("ZOOM_OUT".equals(cmd)) {
			JView.zoomOut();
			jViewPanel.repaint();
		} else if ("ZOOM_GOTO".equals(cmd)) {
			// Go-to only puts the view panel into a mode, and the panel's own handling completes
			// the action.
			jViewPanel.setGoToAction(true);
		} else if ("EXIT".equals(cmd)) {
			showDocument(Parameter.getUrlCancelLocation());
		} else if ("SHOW_BASKET".equals(cmd)) {
			showBasket();
		} else if ("SHOW_MAP".equals(cmd)) {
			showMap();
		}
	}

	/**
	 * Moving the divider to 0 gives the whole height to the seat table below, and the button then
	 * offers the map instead.
	 */
	public void showBasket() {
		jShowHideBasket.setText(Parameter.getString("btnSM"));
		jShowHideBasket.setToolTipText(Parameter.getString("ttSM"));
		jShowHideBasket.setActionCommand("SHOW_MAP");
		if (jSplitPane != null) {
			jSplitPane.setDividerLocation(0);
		}
	}

	public void showMap() {
		if (jShowHideBasket != null) {
			jShowHideBasket.setText(Parameter.getString("btnSB"));
			jShowHideBasket.setToolTipText(Parameter.getString("ttSB"));
			jShowHideBasket.setActionCommand("SHOW_BASKET");
		}
		if (jSplitPane != null) {
			// A divider at 10000 goes past any realistic height, so the seat table collapses and
			// the map fills the area.
			jSplitPane.setDividerLocation(10000);
		}
	}
	
	public void refreshView() {
		if (jViewPanel != null) {
			jViewPanel.repaint();
		}
	}

	public void setStatusBarText(String message) {
		// The label exists only after initialize has added the status bar. A failed load returns
		// earlier and never creates it.
		jStatusBarLabel.setText(message);
	}

	public void refreshSeatSelectionTable() {
		// This depends on the container having been created along with the split pane, which hold
		// code mode never builds.
		jSeatSelectionTableContainer.refresh();
	}

	public JViewPanel getJViewPanel() {
		return jViewPanel;
	}

	public void showDocument(String location) {
		cse.showDocument(location);
	}

	public void setJInfoLabelText(String text) {
		// The null check covers hold code mode and the time before any venue view is opened.
		if (jSeatSelectionTableContainer != null)
			jSeatSelectionTableContainer.setJInfoLabelText(text);
	}

}
