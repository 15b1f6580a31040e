/*
 * Builds the seat selection screen: a delivery selector and info label at the top, the seat
 * selection table in the centre, and Buy, Remove-all and Cancel buttons at the bottom, plus
 * Apply-first-to-all outside web mode. The children are created lazily by the getters, but only
 * initialize calls them, so it must run before setJInfoLabelText or refresh. The chosen delivery
 * code is written into the JetsComm instance whenever the combo box selection changes. Buy adds
 * the selection to the basket, then either opens the buy document or resets the screen for the
 * next package basket item.
 */
package com.galrebex.jets.cse.gui.seatselection;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.DeliveryInfo;
import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class JSeatSelectionTableContainer extends JPanel implements ActionListener, ItemListener
{
	private static final long serialVersionUID = 1L;
	private JPanel jDeliveryPanel = null;
	private JLabel jDeliveryLabel = null;
	private JComboBox jDeliveryComboBox = null;
	private JLabel jInfoLabel = null;
	private JButton jApplyFirstToAll = null;
	private JPanel jButtonPanel = null;
	private JButton jBuyButton = null;
	private JButton jEmptyButton = null;
	private JButton jCancelButton = null;
	private JSeatSelectionTable jSeatSelectionTable = null;
	private JMainPanel jMainPanel = null;

	private Font baseFont = null;

	public JSeatSelectionTableContainer(JMainPanel jMainPanel)
	{
		super();

		setFocusable(true);
		this.jMainPanel = jMainPanel;
	}
	
	/**
	 * Initialization of the screen.
	 */
	
	public void initialize()
	{
		this.setSize(300,200);

		// baseFont must be set before the getters below run, because each getter applies it only
		// once, when it creates its component.
		if (Parameter.getIsWWW())	
		{
			baseFont = new Font("Dialog", Font.BOLD, 12);			
		}
		else
		{
			baseFont = new Font("Dialog", Font.BOLD, 20);									
		}

		BorderLayout layBor = new BorderLayout();
		
		this.setLayout(layBor);
		this.add(getJDeliveryPanel(), BorderLayout.NORTH);
		this.add(getJSeatSelectionTable(), BorderLayout.CENTER);
		this.add(getJButtonPanel(), BorderLayout.SOUTH);

		// This runs after getJDeliveryPanel has created the combo box that it fills.
		initializeDeliveryList();

		jSeatSelectionTable.initialize();
	}

	/**
	 * Fills the delivery list from the current product, or from the package basket item. A new
	 * model replaces the old entries, so Buy can fill it again for the next basket item.
	 */
	private void initializeDeliveryList()
	{
		jDeliveryComboBox.setModel(new DefaultComboBoxModel());

		// Add the delivery list
		JetsComm jetsComm = JetsComm.getInstance();
		ArrayList<DeliveryInfo> deliveryInfoList =
			jetsComm.getDeliveryInfoList();

		DeliveryInfo deliveryInfoDefault = null;

		// When a package basket item exists, only deliveries whose code equals its delivery code
		// are listed and considered.
		BasketItemInfo basketItemInfo = jetsComm.getProductPkgBasketItemInfo();

		for (DeliveryInfo deliveryInfo : deliveryInfoList)		
		{
			// The first matching entry is taken, and any later matching entry flagged as default
			// replaces it. For example, with A (not default), B (default) and C (default), the
			// choice goes A, then B, then C, so the last default wins, or the first entry if none
			// is flagged.
			if ((basketItemInfo==null || basketItemInfo.getCdDelivery().equals(deliveryInfo.getCdDelivery())) &&
				(deliveryInfoDefault==null || deliveryInfo.getIsDefault()))

			{
				deliveryInfoDefault = deliveryInfo;	
			}

			if (basketItemInfo==null || basketItemInfo.getCdDelivery().equals(deliveryInfo.getCdDelivery()))
				jDeliveryComboBox.addItem(deliveryInfo);	
		}
		
		// Changing the selection can fire itemStateChanged, which copies the selected code into
		// JetsComm.
		jDeliveryComboBox.setSelectedItem(deliveryInfoDefault);

		// The code is filled only when JetsComm holds none, so a code already chosen is kept.
		if (jetsComm.getCdDelivery()==null)
			jetsComm.setCdDelivery(deliveryInfoDefault.getCdDelivery());	
	}

	/**
	 * This method initializes jDeliveryPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */

	private JPanel getJDeliveryPanel()
	{
		if (jDeliveryPanel == null)
		{
			jDeliveryPanel = new JPanel();

			FlowLayout layFlo = new FlowLayout();

			jDeliveryPanel.setLayout(layFlo);
			jDeliveryPanel.add(getJDeliveryLabel(), null);
			jDeliveryPanel.add(getJDeliveryComboBox(), null);		
			jDeliveryPanel.add(getJInfoLabel(), null);
		}

		return jDeliveryPanel;
	}

	/**
	 * This method initializes jDeliveryLabel
	 * 	
	 * @return javax.swing.JLabel
	 */

	private JLabel getJDeliveryLabel()
	{
		if (jDeliveryLabel == null)
		{
			jDeliveryLabel = new JLabel();
			jDeliveryLabel.setText(Parameter.getString("jsstcDlv") + ":");	
			jDeliveryLabel.setFont(baseFont);
		}

		return jDeliveryLabel;
	}

	/**
	 * This method initializes jInfoLabel
	 * 	
	 * @return javax.swing.JLabel
	 */

	private JLabel getJInfoLabel()
	{
		if (jInfoLabel == null)
		{
			jInfoLabel = new JLabel();
			jInfoLabel.setFont(baseFont);
		}

		return jInfoLabel;
	}
	
	/**
	 * This method sets the text of the infoLabel
	 * 	
	 */

	public void setJInfoLabelText(String text)
	{
		jInfoLabel.setText(text);
	}	

	/**
	 * This method initializes jDeliveryComboBox	
	 * 	
	 * @return javax.swing.JComboBox	
	 */

	private JComboBox getJDeliveryComboBox()
	{
		if (jDeliveryComboBox == null) 
		{
			jDeliveryComboBox = new JComboBox();	
			jDeliveryComboBox.setFont(baseFont);

			// This class is the item listener, so every selection change, including the ones made
			// while the list is filled, reaches itemStateChanged.
			jDeliveryComboBox.addItemListener(this);
		}
		return jDeliveryComboBox;
	}

	/**
	 * This method initializes jApplyFirstToAll
	 * 	
	 * @return javax.swing.JButton
	 */

	private JButton getJApplyFirstToAll()
	{
		if (jApplyFirstToAll == null)
		{
			jApplyFirstToAll = new JButton();
			jApplyFirstToAll.setText(Parameter.getString("jsstcATA")); 
			jApplyFirstToAll.setActionCommand("AFTA");
			jApplyFirstToAll.addActionListener(this);
			jApplyFirstToAll.setFont(baseFont);
		}

		return jApplyFirstToAll;
	}

	/**
	 * This method initializes jButtonPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */

	private JPanel getJButtonPanel()
	{
		if (jButtonPanel == null)
		{
			jButtonPanel = new JPanel();

			FlowLayout layFlo = new FlowLayout();
			jButtonPanel.setLayout(layFlo);			
			jButtonPanel.add(getJBuyButton(), null);
			jButtonPanel.add(getJEmptyButton(), null);
			jButtonPanel.add(getJCancelButton(), null);
			
			// Apply-first-to-all is offered only when the web flag is off.
			if (!Parameter.getIsWWW())
			{
				jButtonPanel.add(getJApplyFirstToAll(), null);				
			}
		}

		return jButtonPanel;
	}

	/**
	 * This method initializes jBuyButton
	 * 	
	 * @return javax.swing.JButton
	 */

	private JButton getJBuyButton()
	{
		if (jBuyButton == null)
		{
			jBuyButton = new JButton();
			jBuyButton.setText(Parameter.getString("jsstcBuy")); 
			jBuyButton.setActionCommand("BUY");
			jBuyButton.addActionListener(this);
			jBuyButton.setFont(baseFont);
		}

		return jBuyButton;
	}

	/**
	 * This method initializes jEmptyButton
	 * 	
	 * @return javax.swing.JButton
	 */

	private JButton getJEmptyButton()
	{
		if (jEmptyButton == null)
		{
			jEmptyButton = new JButton();
			jEmptyButton.setText(Parameter.getString("jsstcRA")); 
			jEmptyButton.setActionCommand("EMPTY");
			jEmptyButton.addActionListener(this);
			jEmptyButton.setFont(baseFont);
		}

		return jEmptyButton;
	}

	/**
	 * This method initializes jCancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */

	private JButton getJCancelButton()
	{
		if (jCancelButton == null)
		{
			jCancelButton = new JButton();
			jCancelButton.setText(Parameter.getString("jsstcCanc")); 
			jCancelButton.setActionCommand("CANC");
			jCancelButton.addActionListener(this);
			jCancelButton.setFont(baseFont);				
		}

		return jCancelButton;
	}

	/**
	 * This method initializes jSeatSelectionTable	
	 * 	
	 * @return JSeatSelectionTable	
	 */

	private JSeatSelectionTable getJSeatSelectionTable()
	{
		if (jSeatSelectionTable == null)
			jSeatSelectionTable = new JSeatSelectionTable(jMainPanel);

		return jSeatSelectionTable;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();

		if ("BUY".equals(cmd))
		{			
			JetsComm jetsComm = 
				JetsComm.getInstance();

			// Buy is refused with an error dialog when no seat is selected or no delivery code is
			// set.
			if (jetsComm.getSeatSelectionInfoList().size()==0)
			{
				JOptionPane.showMessageDialog(this, Parameter.getString("jsstcNSS"), Parameter.getString("txtERR"), JOptionPane.ERROR_MESSAGE);			
				return;	
			}								

			if (jetsComm.getCdDelivery()==null)
			{
				JOptionPane.showMessageDialog(this, Parameter.getString("jsstcNDS"), Parameter.getString("txtERR"), JOptionPane.ERROR_MESSAGE);									
				return;
			}

			try
			{
				jetsComm.addToBasket();

				// A false result means there is no further package item, so the buy document is
				// shown and Buy is disabled. Otherwise the screen is rebuilt for the next item.
				if (!jetsComm.moveToNextProductPkgBasketItemInfo())
				{
					jMainPanel.showDocument(Parameter.getUrlBuyLocation());				
					jBuyButton.setEnabled(false);
				}
				else
				{
					// The order matters: JetsComm is reset and the main panel reinitialized before
					// initializeDeliveryList reads the new current package basket item. The rows
					// are then cleared with removeAllRowNoSeatRelease rather than the removeAllRow
					// used by EMPTY.
					jetsComm.reset();					
					jMainPanel.initialize();
					initializeDeliveryList();

					jSeatSelectionTable.getJSeatSelectionTableModel().removeAllRowNoSeatRelease();
					jMainPanel.showMap();
					jMainPanel.viewListView();
					jMainPanel.refreshView();
				}
			}
			catch (Exception ex)
			{
				// Cancel is switched back on here because the CANC branch disables it.
				jCancelButton.setEnabled(true);	
				ex.printStackTrace(System.err);
				JOptionPane.showMessageDialog(this, ex, Parameter.getString("txtERR"), JOptionPane.ERROR_MESSAGE);									
				return;		
			}
		}
		else if ("EMPTY".equals(cmd))
		{
			jSeatSelectionTable.getJSeatSelectionTableModel().removeAllRow();					
		}
		else if ("CANC".equals(cmd)) 
		{
			// Cancel is disabled before the cancel document is shown, and only the Buy error path
			// enables it again.
			jCancelButton.setEnabled(false);	
			jMainPanel.showDocument(Parameter.getUrlCancelLocation());				
		}
		else if ("AFTA".equals(cmd)) 
		{
			jSeatSelectionTable.getJSeatSelectionTableModel().applyFirstToAll();
		}
   	}

	public void refresh()
	{
		jSeatSelectionTable.refreshList();		
	}

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		JetsComm jetsComm = JetsComm.getInstance();
		// The code is taken from the current selection, not from the event item, so both the
		// DESELECTED and the SELECTED events write the same current choice.
		DeliveryInfo deliveryInfo = (DeliveryInfo) jDeliveryComboBox.getSelectedItem();		
		jetsComm.setCdDelivery(deliveryInfo.getCdDelivery());			
	}
}
