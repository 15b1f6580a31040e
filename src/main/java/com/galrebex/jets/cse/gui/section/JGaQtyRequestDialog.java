/*
 * Shows a modal dialog that asks for a quantity as a whole number. Outside the WWW build it also
 * shows a digit keypad and a hold code combo box, built from the two lists passed in. OK checks
 * that the number is positive and that it, added to the seats already selected, stays within a
 * maximum. That maximum is the performance's, or the package basket item's quantity when there is
 * one. After the dialog closes, the caller reads getSelectedQty, where 0 means nothing was
 * accepted, and getSelectedIdHoldCode.
 */
package com.galrebex.jets.cse.gui.section;

import com.galrebex.cms.pojo.table.HoldCode;
import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.SectionGaHoldCodeInfo;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The dialog listens to its own buttons: digit buttons use the digit as their action command, and
 * the others use DEL, OK or CANCEL.
 */
public class JGaQtyRequestDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jQtyLabel = null;
	private JLabel jInfoLabel = null;
	private JTextField jQtyField = null;
	private JPanel jNumericButtonPanel = null;
	private JPanel jButtonPanel = null;
	private JButton jOkButton = null;
	private JButton jCancelButton = null;

	/**
	 * Read by getSelectedQty; it is set to the parsed value on OK and put back to 0 on every error
	 * and on cancel.
	 */
	private Integer qtQty = 0;
	/**
	 * Both lists stay null with the one-argument constructor, and then the combo box offers only
	 * its Public entry.
	 */
	private ArrayList<SectionGaHoldCodeInfo> sectionGaHoldCodeInfoList = null;
	private ArrayList<HoldCode> holdCodeList = null;

	//変数名にJがつく値はswingコンポーネント
	private JLabel jHoldCodeLabel = null;
	private JComboBox jHoldCodeComboBox = null;

	/* (Non Javadoc)
	 * コンストラクタ
	 */
	public JGaQtyRequestDialog(final Frame owner) {
		super(owner);
		this.initialize();
	}

	/**
	 * コンストラクタ
	 *
	 * @param owner
	 */
	public JGaQtyRequestDialog(final Frame owner, ArrayList<SectionGaHoldCodeInfo> sectionGaHoldCodeInfoList, ArrayList<HoldCode> holdCodeList) {
		super(owner);
		this.sectionGaHoldCodeInfoList = sectionGaHoldCodeInfoList;
		this.holdCodeList = holdCodeList;
		initialize();
	}

	/* (Non Javadoc)
	 * 生成
	 */
	private void initialize() {
		this.setSize(260, 270);
		// Being modal, setVisible(true) on this dialog blocks its caller until OK or Cancel closes
		// it, so the results can be read right after.
		this.setModal(true);
		this.setTitle(Parameter.getString("jgqrdQTR"));
		this.setName("gaQtyRequestDialog");
		this.setContentPane(this.getJContentPane());
	}

	/* (Non Javadoc)
	 * 全ての部品の設置
	 */
	private JPanel getJContentPane() {
		// The panel is built only once; later calls return the same panel.
		if (this.jContentPane == null) {
			// Grid rows: 0 is the info label across both columns, 1 the quantity label and field,
			// 2 the hold code label and combo box, 3 the keypad across, and 4 the OK and Cancel
			// buttons across.
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.gridy = 2;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridy = 4;
			gridBagConstraints11.gridwidth = 2;
			gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 3;
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;

			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.gridy = 0;
			gridBagConstraints13.gridwidth = 2;
			gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints13.anchor = GridBagConstraints.NORTH;


			jHoldCodeLabel = new JLabel();
			jHoldCodeLabel.setPreferredSize(new Dimension(80, 16));
			jHoldCodeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jHoldCodeLabel.setText("HoldCode:");
			jHoldCodeLabel.setHorizontalAlignment(SwingConstants.RIGHT);


			jQtyLabel = new JLabel();
			jQtyLabel.setText(Parameter.getString("jgqrdQty")+":");
			jQtyLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jQtyLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			jQtyLabel.setPreferredSize(new Dimension(80, 16));
			this.jContentPane = new JPanel();
			this.jContentPane.setLayout(new GridBagLayout());
			this.jContentPane.setPreferredSize(new Dimension(80, 200));
			this.jContentPane.add(this.jQtyLabel, gridBagConstraints);
			this.jContentPane.add(this.getJQtyField(), gridBagConstraints1);

			// WWW版以外では数字ボタンとHoldCode選択を表示
			if (!Parameter.getIsWWW()) {
				this.jContentPane.add(this.getJNumericButtonPanel(), gridBagConstraints2);

				this.jContentPane.add(jHoldCodeLabel, gridBagConstraints12);
				this.jContentPane.add(getJHoldCodeComboBox(), gridBagConstraints3);
			}

			jInfoLabel = new JLabel();
			jInfoLabel.setText("<html><center>"+Parameter.getString("jgqrdINFO")+"</center><br/></html>");
			jQtyLabel.setHorizontalTextPosition(SwingConstants.CENTER);

			this.jContentPane.add(jInfoLabel, gridBagConstraints13);

			this.jContentPane.add(this.getJButtonPanel(), gridBagConstraints11);
		}
		return this.jContentPane;
	}

	/* (Non Javadoc)
	 * 枚数フィールド
	 */
	private JTextField getJQtyField() {
		if (this.jQtyField == null) {
			this.jQtyField = new JTextField();
			this.jQtyField.setPreferredSize(new Dimension(128, 20));
		}
		return this.jQtyField;
	}

	/* (Non Javadoc)
	 * 数字ボタンを設置したパネル
	 */
	private JPanel getJNumericButtonPanel() {
		if (this.jNumericButtonPanel == null) {
			this.jNumericButtonPanel = new JPanel();
			this.jNumericButtonPanel.setLayout(new FlowLayout());
			this.jNumericButtonPanel.setMinimumSize(new Dimension(100, 90));
			Font buttonFont = new Font("Dialog", Font.BOLD, 10);
			// Ten buttons for digits 0 to 9. Each action command is the digit itself, which
			// actionPerformed's last branch appends to the field.
			for (int i = 0; i < 10; i++) {
				JButton jButton = new JButton();
				jButton.setActionCommand(String.valueOf(i));
				jButton.setText(String.valueOf(i));
				jButton.setFont(buttonFont);
				jButton.addActionListener(this);
				this.jNumericButtonPanel.add(jButton, null);
			}
			//「DEL」ボタン（戻るボタン）
			JButton jButton = new JButton();
			jButton.setActionCommand("DEL");
			jButton.setText(Parameter.getString("jgqrdDEL"));
			jButton.setFont(buttonFont);
			jButton.addActionListener(this);
			this.jNumericButtonPanel.add(jButton, null);
		}
		return this.jNumericButtonPanel;
	}

	/* (Non Javadoc)
	 * 「OK」「キャンセル」ボタンを設置したパネル
	 */
	private JPanel getJButtonPanel() {
		if (this.jButtonPanel == null) {
			this.jButtonPanel = new JPanel();
			this.jButtonPanel.setPreferredSize(new Dimension(10, 32));
            this.jButtonPanel.setLayout(new FlowLayout());
			this.jButtonPanel.add(this.getJOkButton(), null);
			this.jButtonPanel.add(this.getJCancelButton(), null);
		}
		return this.jButtonPanel;
	}

	/* (Non Javadoc)
	 * OKボタン
	 */
	private JButton getJOkButton() {
		if (this.jOkButton == null) {
			this.jOkButton = new JButton();
			this.jOkButton.setPreferredSize(new Dimension(56, 20));
			this.jOkButton.setText(Parameter.getString("jgqrdOk"));
			this.jOkButton.setActionCommand("OK");
			this.jOkButton.addActionListener(this);
		}
		return this.jOkButton;
	}

	/* (Non Javadoc)
	 * キャンセルボタン
	 */
	private JButton getJCancelButton() {
		if (this.jCancelButton == null) {
			this.jCancelButton = new JButton();
			this.jCancelButton.setPreferredSize(new Dimension(80, 20));
			this.jCancelButton.setText(Parameter.getString("jgqrdCanc"));
			this.jCancelButton.setActionCommand("CANCEL");
			this.jCancelButton.addActionListener(this);
		}
		return this.jCancelButton;
	}

	/* (Non Javadoc)
	 * 押されたボタンのアクションイベントの処理
	 */
	public void actionPerformed(final ActionEvent e) {
		String cmd = e.getActionCommand();
		if ("DEL".equals(cmd)) {
			String qtyText = this.jQtyField.getText();
			// On an empty field DEL does nothing; otherwise it drops the last character, so "125"
			// becomes "12".
			if (qtyText != null && qtyText.length() > 0) {
				//一文字削除
				qtyText = qtyText.substring(0, qtyText.length() - 1);
				this.jQtyField.setText(qtyText);
			}
		} else if ("OK".equals(cmd)) {
			try {
				// Text that is empty, non-numeric or outside the int range makes this throw
				// NumberFormatException, which the catch below turns into an error message.
				this.qtQty = new Integer(this.jQtyField.getText());
				// Zero or a negative number takes the same catch path, so the user sees the
				// general txtErrBQ message, not the message given here.
				if (qtQty <= 0) {
					throw new NumberFormatException(Parameter.getString("jgqrdQMPN"));
				}
				JetsComm jetsComm = JetsComm.getInstance();
				Integer qtQtyMax = jetsComm.getPerformanceInfo().getQtQtyMax();
				BasketItemInfo basketItemInfo = jetsComm.getProductPkgBasketItemInfo();
				//パッケージトピックなら購入枚数最大数を変更する
				if (basketItemInfo != null) {
					qtQtyMax = basketItemInfo.getQtQty();
				}
				//購入枚数上限オーバーチェック
				if (this.qtQty + jetsComm.getSeatSelectionInfoList().size() > qtQtyMax) {
					JOptionPane.showMessageDialog(
							this,
							MessageFormat.format(Parameter.getString("jgqrdMS"), qtQtyMax),
							Parameter.getString("txtINFO"),
							JOptionPane.INFORMATION_MESSAGE
						);
					// The dialog stays open so the number can be corrected; closed, it selects none.
					this.qtQty = 0;
					return;
				}
			} catch (NumberFormatException nfe) {
				JOptionPane.showMessageDialog(
						this,
						Parameter.getString("txtErrBQ"),
						Parameter.getString("txtErr"),
						JOptionPane.ERROR_MESSAGE
					);
				this.qtQty = 0;
				return;
			}
			// Once OK passes, qtQty keeps the accepted value, and the caller can still read it
			// after dispose.
			this.setVisible(false);
			this.dispose();
		} else if ("CANCEL".equals(cmd)) {
			// Cancel clears any earlier value so the caller sees 0.
			this.qtQty = 0;
			this.setVisible(false);
			this.dispose();
		} else {
			// Any other command is a keypad digit; it is appended to the field, so pressing 1 then
			// 2 gives "12".
			String qtyText = this.jQtyField.getText();
			if (qtyText == null) {
				qtyText = cmd;
			} else {
				qtyText += cmd;
			}
			this.jQtyField.setText(qtyText);
		}
	}

	/* (Non Javadoc)
	 * 選択した購入枚数を返す
	 */
	public Integer getSelectedQty() {
		return this.qtQty;
	}

	/**
	 * HoldCodeComboボックスで選択された値を返す。
	 *
	 */
	public Byte getSelectedIdHoldCode() {
		if(this.jHoldCodeComboBox == null){
			return null;
		}
		HoldCodeComboItem holdCodeComboItem = (HoldCodeComboItem) this.jHoldCodeComboBox.getSelectedItem();
		// The id -1 marks the Public entry added first in getJHoldCodeComboBox, so choosing Public
		// returns null, the same as having no combo box.
		if(holdCodeComboItem.getIdHoldCode().byteValue() == -1){
			return null;
		}else {
			return holdCodeComboItem.getIdHoldCode();
		}
	}

	private JComboBox getJHoldCodeComboBox() {
		if (jHoldCodeComboBox == null) {
			jHoldCodeComboBox = new JComboBox();
			jHoldCodeComboBox.setPreferredSize(new Dimension(31, 20));

			// Public is added first, so the combo box selects it by default.
			HoldCodeComboItem holdCodeComboItem = new HoldCodeComboItem(Byte.valueOf("-1"), "Public");
			this.jHoldCodeComboBox.addItem(holdCodeComboItem);

			if(sectionGaHoldCodeInfoList != null){

				// Each section hold code id is matched against every HoldCode, following the order
				// of the section list. An id that matches several HoldCodes adds one entry for
				// each, and an id that matches none adds nothing. holdCodeList must be non-null
				// whenever the section list is.
				for(SectionGaHoldCodeInfo sectionGaHoldCodeInfo : sectionGaHoldCodeInfoList){
					for (HoldCode holdCode : holdCodeList) {
						if (sectionGaHoldCodeInfo.getIdHoldCode().equals(holdCode.getIdHoldCode())){
							holdCodeComboItem = new HoldCodeComboItem(holdCode.getIdHoldCode(), holdCode.getNmHoldCode());
							this.jHoldCodeComboBox.addItem(holdCodeComboItem);
						}
					}
				}
			}
		}
		return jHoldCodeComboBox;
	}

	/**
	 * HoldCodeコンボボックスの項目
	 */
	public class HoldCodeComboItem {

		/**
		 * The HoldCode id, or -1 for the Public entry.
		 */
		private Byte idHoldCode;

		private String nmHoldCode;

		public HoldCodeComboItem(Byte idHoldCode, String nmHoldCode) {
			this.idHoldCode = idHoldCode;
			this.nmHoldCode = nmHoldCode;
		}

		public Byte getIdHoldCode() {
			return idHoldCode;
		}

		public void setIdHoldCode(Byte idHoldCode) {
			this.idHoldCode = idHoldCode;
		}

		public String getNmHoldCode() {
			return nmHoldCode;
		}

		public void setNmHoldCode(String nmHoldCode) {
			this.nmHoldCode = nmHoldCode;
		}

		public String toString() {
			return this.nmHoldCode + " (" + this.idHoldCode + ")";
		}
	}
}
