/*
 * Shows a modal dialog that asks for a hold code through an on-screen keypad of digits 0-9 and
 * DEL, with OK and Cancel buttons. Every button reports to actionPerformed, which picks the action
 * by its command string. Digit and DEL commands edit the password field. OK compares the field
 * with the expected password. On a match it sets the valid flag and closes the dialog; otherwise
 * it shows an error and stays open. The caller builds the dialog, shows it, then reads
 * getIsValidPassword once the modal call returns.
 */
package com.galrebex.jets.cse.gui.seat;

import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

//*************************************************************************
// Class Name	: JHoldCodeRequestDialog
// Function		: Holdコード入力画面
// Package		: com.galrebex.jets.cse.gui.seat
//*************************************************************************
public class JHoldCodeRequestDialog extends JDialog implements ActionListener {
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane			= null;							// JDialog Panel
    private JLabel jPasswordLabel		= null;							// Password Label
    private JPasswordField jPasswordField = null;
    private JPanel jNumericButtonPanel	= null;							// Numeric Panel
    private JPanel jButtonPanel			= null;							// Button Panel
    private JButton jOkButton			= null;							// OK Button
    private JButton jCancelButton		= null;							// Cancel Button
    /**
     * Expected hold code. Both constructors turn null into "", so the equals call in
     * actionPerformed never runs on null.
     */
    private String holdCodePassword		= null;							// パスワード 
    /**
     * Only a matching OK sets this to true, and that same OK closes the dialog. A wrong entry,
     * Cancel or closing the window leaves it false.
     */
    private boolean isValidPassword		= false;						// パスワード有効フラグ

    // Constructor
    public JHoldCodeRequestDialog( Frame owner ) {
        super( owner );
        // No password given counts as a null one: only an empty entry is accepted.
        this.holdCodePassword = "";
        initialize();
    }

    public JHoldCodeRequestDialog( Frame owner, String holdCodePassword ) {
 	   super( owner );
       this.holdCodePassword = holdCodePassword;
       // With a null code, only an empty field passes OK.
       if( this.holdCodePassword == null )
           this.holdCodePassword = "";

       initialize();
    }

    // 画面サイズ、表示位置設定
    private void initialize() {
        // setSize fixes the shown size at 281x192. The preferred size only matters to a layout or
        // a pack call.
        this.setSize( 281, 192 );
        // Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
        // hidden or disposed.
        this.setModal(true);
        this.setPreferredSize( new Dimension(384, 140) );
        this.setTitle( Parameter.getString("jhcdTitle") );

        this.setName("holdCodePasswordRequestDialog");
        this.setContentPane( getJContentPane() );
    }

    // 各行パネルの追加
    private JPanel getJContentPane() {
        // The panel is built once; later calls return the same panel.
        if( jContentPane == null ) {
        	// The grid puts the label at (0,0) and the field at (1,0). The keypad and the
        	// OK/Cancel row each span both columns, on rows 1 and 2. The field's weightx of 1.0
        	// gives its column the spare width, and the west anchor keeps the field at its
        	// preferred 128 pixels.
        	GridBagConstraints gridBagConstraints11 = new GridBagConstraints();		// OK/Cancelボタン用グリッド
        	gridBagConstraints11.gridx = 0;
        	gridBagConstraints11.gridwidth = 2;
        	gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
        	gridBagConstraints11.gridy = 2;
        	GridBagConstraints gridBagConstraints2 = new GridBagConstraints();		// テンキー用グリッド
        	gridBagConstraints2.gridx = 0;
        	gridBagConstraints2.gridwidth = 2;
        	gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        	gridBagConstraints2.gridy = 1;
        	GridBagConstraints gridBagConstraints1 = new GridBagConstraints();		// PasswordField用グリッド
        	gridBagConstraints1.fill = GridBagConstraints.NONE;
        	gridBagConstraints1.gridy = 0;
        	gridBagConstraints1.weightx = 1.0;
        	gridBagConstraints1.anchor = GridBagConstraints.WEST;
        	gridBagConstraints1.gridx = 1;
        	GridBagConstraints gridBagConstraints = new GridBagConstraints();		// Passwordラベル用グリッド
        	gridBagConstraints.gridx = 0;
        	gridBagConstraints.gridy = 0;
        	jPasswordLabel = new JLabel();											// Password Label
        	jPasswordLabel.setText("Password:");
        	jPasswordLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        	jPasswordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        	jPasswordLabel.setPreferredSize(new Dimension(80, 16));
        	jContentPane = new JPanel();
        	jContentPane.setLayout(new GridBagLayout());
        	jContentPane.setName("");
        	jContentPane.add(jPasswordLabel, gridBagConstraints);					// ラベル
        	jContentPane.add(getJPasswordField(), gridBagConstraints1);				// 先頭行のパスワード入力欄
        	jContentPane.add(getJNumericButtonPanel(), gridBagConstraints2);		// 2行目のテンキーパネル
        	jContentPane.add( getJButtonPanel(), gridBagConstraints11);				// 3行目のOKキャンセルパネル
        }
        return jContentPane;
    }

    // 先頭行のPassword Field
    private JTextField getJPasswordField() {
        // The return type is JTextField, but the object is a JPasswordField, and actionPerformed
        // reads it through getPassword.
        if( jPasswordField == null ) {
            jPasswordField = new JPasswordField();
            jPasswordField.setText("");
            jPasswordField.setPreferredSize(new Dimension(128, 20));
        }
        return jPasswordField;
    }

    // 数値ボタンパネル
    private JPanel getJNumericButtonPanel() {
        if( jNumericButtonPanel == null ) {
        	jNumericButtonPanel = new JPanel();
        	jNumericButtonPanel.setLayout(new FlowLayout());
        	jNumericButtonPanel.setPreferredSize(new Dimension(100, 92));

        	// ボタン(0-9)の並び
        	Font buttonFont = new Font("Dialog", Font.BOLD, 10);
        	// Each button's action command is its digit, and actionPerformed appends any command
        	// it does not recognise. Pressing button 7 therefore adds "7" to the field.
        	for( int i = 0; i < 10; i++ ) {
        		JButton jButton = new JButton();
        		jButton.setActionCommand(String.valueOf(i));
        		jButton.setText(String.valueOf(i));
        		jButton.setFont(buttonFont);
        		jButton.addActionListener( this );
                jNumericButtonPanel.add(jButton, null);
            }

           // DELボタン
        	JButton jButton = new JButton();
        	// Only the label comes from Parameter. The "DEL" command must match the literal tested
        	// in actionPerformed.
        	jButton.setActionCommand( "DEL" );
        	jButton.setText( Parameter.getString("btnDel") );		// DEL
            jButton.setFont( buttonFont );
            jButton.addActionListener( this );
            jNumericButtonPanel.add(jButton, null);
        }
        return jNumericButtonPanel;
    }

    // 下段ボタンパネル
    private JPanel getJButtonPanel() {
        if( jButtonPanel == null ) {
            jButtonPanel = new JPanel();
            jButtonPanel.setPreferredSize(new Dimension(10, 32));
            jButtonPanel.setLayout(new FlowLayout());
            jButtonPanel.add(getJOkButton(), null);		// OKボタン
            jButtonPanel.add(getJCancelButton(), null);	// キャンセルボタン
        }
        return jButtonPanel;
    }

    // OKボタン
    private JButton getJOkButton() {
        if( jOkButton == null ) {
            jOkButton = new JButton();
            jOkButton.setPreferredSize(new Dimension(56, 20));
            jOkButton.setText( Parameter.getString("btnOk") );		// OK
            // "OK" here and "CANCEL" below must match the literals in actionPerformed, or the
            // press falls through to the digit branch and is appended as text.
            jOkButton.setActionCommand("OK");
            jOkButton.addActionListener( this );
        }
        return jOkButton;
    }
    
    // Cancelボタン
    private JButton getJCancelButton() {
        if (jCancelButton == null) {
        	jCancelButton = new JButton();
            jCancelButton.setPreferredSize(new Dimension(80, 20));
            jCancelButton.setText( Parameter.getString("btnCanc") );	// Cancel
            jCancelButton.setActionCommand("CANCEL");
            jCancelButton.addActionListener( this );
        }
        return jCancelButton;
    }

    // イベントの処理
    public void actionPerformed( ActionEvent e ) {
        // Commands are checked in order DEL, OK, CANCEL. Anything else is treated as keypad input.
        String cmd = e.getActionCommand();
        // DELキーの場合
        if( "DEL".equals(cmd) ) {
        	// 先頭行のEditBoxに表示されたパスワードの末尾1文字を削除
            String pwd = new String(jPasswordField.getPassword());
            // A String built from a char array is never null, so only the length test matters. For
            // example, "123" becomes "12", and an empty field stays unchanged.
            if ((pwd != null) && (pwd.length() > 0)) {
                pwd = pwd.substring(0, pwd.length() - 1);
                jPasswordField.setText(pwd);
            }
        }
        // OKボタン処理
        else if( "OK".equals(cmd) ) {
            String pwd = new String( jPasswordField.getPassword() );
            // パスワードが不正の場合
            if (!holdCodePassword.equals(pwd)) {
            	JOptionPane.showMessageDialog(this, 
            			Parameter.getString("txtErrBP"),
            			Parameter.getString("txtErr"), JOptionPane.ERROR_MESSAGE);

                isValidPassword = false;
                return;
            }

            isValidPassword = true;			// 妥当パスワード

            // Hiding and disposing ends the modal wait, so the caller goes on with isValidPassword
            // already true.
            this.setVisible(false);
            this.dispose();

            return;
        }
        // Cancelボタンの場合
        else if( "CANCEL".equals( cmd ) ) {
            // Cancel leaves isValidPassword untouched.
            this.setVisible(false);
            this.dispose();
            return;
        }

        else {
           // 先頭の Password Field に表示されたパスワードに押されたキーの数値を追加
            String pwd = new String(jPasswordField.getPassword());
            // For example, a field holding "12" plus command "3" gives "123". Text typed on the
            // keyboard joins the same string.
            pwd = pwd + cmd;
            jPasswordField.setText(pwd);
        }

    }

    // Holdコード妥当フラグの取得 
    public boolean getIsValidPassword() {
    	// This is meaningful only after the modal dialog has returned.
    	return isValidPassword;
    }

}
