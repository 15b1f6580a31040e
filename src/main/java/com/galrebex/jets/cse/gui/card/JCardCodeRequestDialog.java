/*
 * Modal dialog that asks for a card and a card code for one product item and seat, and checks them
 * through the JetsComm singleton. The three-argument constructor first asks JetsComm for the
 * product item's cards, then builds the content pane, whose combo box reads the card list back
 * from JetsComm. OK sends the chosen card and code through JetsComm and reads the outcome from
 * getCardCodeResponseInfo; a rejection shows an error and keeps the dialog open, while a valid
 * card closes it. Cancel closes it. Callers show the dialog and read getIsValidated once the modal
 * call returns.
 */
package com.galrebex.jets.cse.gui.card;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.CardCodeResponseInfo;
import com.galrebex.jets.common.CardInfo;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class JCardCodeRequestDialog extends JDialog implements ActionListener {
	
	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JLabel jCardLabel = null;
	private JLabel jCardCodeLabel = null;
	private JComboBox jCardComboBox = null;
	private JTextField jCardCodeField = null;
	private JPanel jButtonPanel = null;
	private JButton jOkButton = null;
	private JButton jCancelButton = null;
	
	private Integer idProductItem = null;
	/**
	 * Result read through getIsValidated. It starts false and is set true only on a VALID_CARD
	 * response, so Cancel or closing the window leaves it false.
	 */
	private Boolean isValidated = false;
	private Integer idSeat = null;

	/**
	 * Builds no content. Only the three-argument constructor calls initialize.
	 */
	public JCardCodeRequestDialog(Frame owner) {
		super(owner);
	}
	
	public JCardCodeRequestDialog(Frame owner, Integer idProductItem, Integer idSeat) {
		super(owner);
		this.idProductItem = idProductItem;
		this.idSeat = idSeat;
		initialize();
	}
	
	private void initialize() {
		try {
			// Runs before getJContentPane, whose combo box takes its items from
			// JetsComm.getCardInfoList. A failure is only printed, and the dialog is built anyway.
			JetsComm.getInstance().getCardForProductItem(Parameter.getCdApplication(), Parameter.getCdLanguage(), idProductItem);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		setSize(400, 150);
        // Modal, so a caller's setVisible(true) blocks until a valid card or Cancel hides the
        // dialog.
        setModal(true);
        setPreferredSize(new Dimension(400, 150));
        setTitle(Parameter.getString("jccdTitle"));
        setName("Please insert the card code");
		setContentPane(getJContentPane());
		// pack sizes the dialog from its preferred size, which is the 400 by 150 set above.
		pack();
	}
	
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.setName("ee");
			
			// Two-column grid: labels in column 0, inputs in column 1, and the button panel spans
			// both columns in row 2.
			GridBagConstraints gbc00 = new GridBagConstraints();
			gbc00.gridx = 0;
			gbc00.gridy = 0;
            GridBagConstraints gbc10 = new GridBagConstraints();
            gbc10.gridx = 1;
            gbc10.gridy = 0;
            GridBagConstraints gbc01 = new GridBagConstraints();
            gbc01.gridx = 0;
            gbc01.gridy = 1;
            GridBagConstraints gbc11 = new GridBagConstraints();
            gbc11.gridx = 1;
            gbc11.gridy = 1;
            GridBagConstraints gbcBtn = new GridBagConstraints();
            gbcBtn.gridx = 0;
            gbcBtn.gridy = 2;
            gbcBtn.gridwidth = 2;
            gbcBtn.fill = GridBagConstraints.HORIZONTAL;

            jCardLabel = new JLabel();
            jCardLabel.setText(Parameter.getString("jccdCard"));
            jCardLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            jCardLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            jCardLabel.setSize(new Dimension(200, 25));
            jContentPane.add(jCardLabel, gbc00);
            jContentPane.add(getJCardComboBox(), gbc10);
            
            jCardCodeLabel = new JLabel();
            jCardCodeLabel.setText(Parameter.getString("jccdCardCode"));
            jCardCodeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
            jCardCodeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            jCardCodeLabel.setSize(new Dimension(200, 25));
            jContentPane.add(jCardCodeLabel, gbc01);
			jContentPane.add(getJCardCodeField(), gbc11);
			
			jContentPane.add(getJButtonPanel(), gbcBtn);
		}
		return jContentPane;
	}
	
	private JPanel getJButtonPanel() {
		if (jButtonPanel == null) {
			jButtonPanel = new JPanel();
			// The width of 10 matters little because gbcBtn fills horizontally. The 32 sets the
			// button row's height.
			jButtonPanel.setPreferredSize(new Dimension(10, 32));
			jButtonPanel.setLayout(new FlowLayout());
			jButtonPanel.add(getJOkButton(), null);
			jButtonPanel.add(getJCancelButton(), null);
		}
		return jButtonPanel;
	}
	
	private JButton getJOkButton() {
		if (jOkButton == null) {
			jOkButton = new JButton();
			jOkButton.setPreferredSize(new Dimension(56, 20));
			jOkButton.setText(Parameter.getString("jccdBtnOk"));
			// actionPerformed tells the buttons apart by these command strings, not by source.
			jOkButton.setActionCommand("OK");
			jOkButton.addActionListener(this);
		}
		return jOkButton;
	}
	
	private JButton getJCancelButton() {
		if (jCancelButton == null) {
			jCancelButton = new JButton();
			jCancelButton.setPreferredSize(new Dimension(80, 20));
			jCancelButton.setText(Parameter.getString("jccdBtnCanc"));
			jCancelButton.setActionCommand("CANCEL");
			jCancelButton.addActionListener(this);
		}
		return jCancelButton;
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		if ("OK".equals(cmd)) {
			String cdCardCode = jCardCodeField.getText();
			// An empty code never reaches JetsComm. The error is shown and the dialog stays open.
			if ( (cdCardCode == null) || (cdCardCode.equals("")) ) {
				/* Empty CardCode */
				JOptionPane.showMessageDialog(this, Parameter.getString("jccdEmptyCardCode"), Parameter.getString("txtErr"), JOptionPane.ERROR_MESSAGE);
				isValidated = false;
				return;
			}
	    	/* Validation */
            JetsComm jetsComm = JetsComm.getInstance();
			// The call's outcome is not returned here. It is read afterwards from
			// getCardCodeResponseInfo. An exception is only printed, and a null response is then
			// reported as a communication error.
			try {
				jetsComm.validateCardForProductItem(
						Parameter.getCdApplication(),
						((CardInfo)jCardComboBox.getSelectedItem()).getCdCard(),
						cdCardCode,
						Parameter.getIdProduct(),
						idProductItem,
						idSeat);
			} catch (Exception ex) {
				System.out.println(ex.getMessage());
			}
			CardCodeResponseInfo ccri = jetsComm.getCardCodeResponseInfo();
			/* Comm Err */
			if (ccri == null) {
				JOptionPane.showMessageDialog(this, Parameter.getString("jccdCommErr"), Parameter.getString("txtErr"), JOptionPane.ERROR_MESSAGE);
				isValidated = false;
				return;
			}
			/* INVALID : NotEnabledCard */
			if (ccri.getCardCodeResponseCode().equals(CardCodeResponseInfo.NOT_ENABLED_CARD)) {
				JOptionPane.showMessageDialog(this, Parameter.getString("jccdCardIsDisabled"), Parameter.getString("txtErr"), JOptionPane.ERROR_MESSAGE);
				System.out.println("INVALID- "+ccri.toString());
				isValidated = false;
				return;
			}
			/* INVALID : NotExistingCard */
			if (ccri.getCardCodeResponseCode().equals(CardCodeResponseInfo.NOT_EXISTING_CARD)) {
				JOptionPane.showMessageDialog(this, Parameter.getString("jccdCardDoesNotExist"), Parameter.getString("txtErr"), JOptionPane.ERROR_MESSAGE);
				System.out.println("INVALID- "+ccri.toString());
				// Only the unknown-card case clears the entered code.
				jCardCodeField.setText(null);
				isValidated = false;
				return;
			}
			/* INVALID : CardAlreadyUsed */
			if (ccri.getCardCodeResponseCode().equals(CardCodeResponseInfo.CARD_ALREADY_USED)) {
				JOptionPane.showMessageDialog(this, Parameter.getString("jccdCardAlreadyUsed"), Parameter.getString("txtErr"), JOptionPane.ERROR_MESSAGE);
				System.out.println("INVALID- "+ccri.toString());
				isValidated = false;
				return;
			}
			/* INVALID : CardNotValidForSection */
			if (ccri.getCardCodeResponseCode().equals(CardCodeResponseInfo.CARD_NOT_VALID_FOR_SECTION)) {
				JOptionPane.showMessageDialog(this, Parameter.getString("jccdCardNotValidForSection"), Parameter.getString("txtErr"), JOptionPane.ERROR_MESSAGE);
				System.out.println("JCardCodeRequestDialog - idSeat: "+idSeat);
				System.out.println("INVALID_SECTION- "+ccri.toString());
				isValidated = false;
				return;
			}
			/* VALID */
			if (ccri.getCardCodeResponseCode().equals(CardCodeResponseInfo.VALID_CARD)) {
				// Hiding the dialog ends the caller's modal setVisible(true).
				setVisible(false);
				dispose();
				isValidated = true;
				return;
			}
		} else if ("CANCEL".equals(cmd)) {
			setVisible(false);
			dispose();
			isValidated = false;
		}
	}

	private JTextField getJCardCodeField() {
		if (jCardCodeField == null) {
			jCardCodeField = new JTextField();
			jCardCodeField.setText("");
			jCardCodeField.setPreferredSize(new Dimension(200, 25));
		}
		return jCardCodeField;
	}
	
	private JComboBox getJCardComboBox() {
		if (jCardComboBox == null)  {
			jCardComboBox = new JComboBox();
			jCardComboBox.setSize(new Dimension(200, 25));
			JetsComm jetsComm = JetsComm.getInstance();
			// Filled once, when the pane is first built. Later changes to JetsComm's card list do
			// not reach this box.
			for (CardInfo cardInfo : jetsComm.getCardInfoList()) {
				jCardComboBox.addItem(cardInfo);
				System.out.println(cardInfo.toString());
			}
		}
		return jCardComboBox;
	}
	
	/**
	 * Unboxes the Boolean field. It is meaningful once the modal dialog has returned.
	 */
	public boolean getIsValidated() {
		return isValidated;
	}

}
