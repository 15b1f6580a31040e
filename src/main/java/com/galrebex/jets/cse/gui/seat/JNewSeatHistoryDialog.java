/*
 * Shows a modal AWT dialog with the history table of one seat in one performance, and a single OK
 * button that closes it. The performance and seat ids build the table. The section, row and seat
 * codes are used only in the title. All parts are built in initialize from the constructor's
 * values.
 */
package com.galrebex.jets.cse.gui.seat;

import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JPanel;

//*************************************************************************
//Class Name	: JNewSeatHistoryDialog
//Function		: Seat履歴 Dialog
//Package		: com.galrebex.jets.cse.gui.seat
//*************************************************************************
public class JNewSeatHistoryDialog extends Dialog implements ActionListener {
    private static final long serialVersionUID = 1L;
    /**
     * These two ids are handed to JSeatHistoryTable. The three codes below serve only the title.
     */
    private Integer idPerformance	= null;					// パフォーマンスID
	private Integer idSeat			= null;					// 座席ID
	private String cdSection		= null;					// セクションコード
	private String cdRow			= null;					// 行コード
	private Integer cdSeat			= null;					// 座席番号

    private JPanel jButtonPanel		= null;					// ボタンパネル
    private JButton jOkButton		= null;					// OK ボタン
    private JSeatHistoryTable
    	   jSeatHistoryTable		= null;					// 履歴情報表示パネル

    // コンストラクタ
    public JNewSeatHistoryDialog( Frame owner, Integer idPerformance,
    		     				  Integer idSeat, String cdSection, String cdRow, Integer cdSeat ) {
        // The fields are assigned before initialize because initialize reads them for the title
        // and the table.
        super(owner);

        this.idPerformance = idPerformance;
        this.idSeat = idSeat;
        this.cdSection = cdSection;
        this.cdRow = cdRow;
        this.cdSeat = cdSeat;

        initialize();
     }

    // 画面サイズ、表示位置を指定
    private void initialize() {
    	this.setSize(900, 470);
        // MessageFormat fills placeholders {0}, {1} and {2} with section, row and seat, in that
        // order. Because the seat number is an Integer, it is formatted as a number with locale
        // grouping, so 1234 shows as "1,234" in an English locale.
        this.setTitle( MessageFormat.format( Parameter.getString("jnshTitle"),
										cdSection, cdRow, cdSeat) );
        this.setName("SeatHistoryDialog");
        this.setResizable(false);
        this.setModal(true);

        // The second call returns the cached table. If building it failed, the table is skipped
        // and only the button panel is added.
        if( getJSeatHistoryTable() != null )
            this.add( getJSeatHistoryTable(), BorderLayout.CENTER );
        this.add( getJButtonPanel(), BorderLayout.SOUTH );
    }

    // ボタンパネル(OKボタンのみ)
    private JPanel getJButtonPanel() {
        if( jButtonPanel == null ) {

        	FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment( FlowLayout.CENTER );

            jButtonPanel = new JPanel();
            jButtonPanel.setPreferredSize(new Dimension(750, 32));
            jButtonPanel.setLayout( flowLayout );
            jButtonPanel.add( getJOkButton(), null );
        }
        return jButtonPanel;
   }

    // OKボタン
    private JButton getJOkButton() {
        if( jOkButton == null ) {
            jOkButton = new JButton();
            jOkButton.setPreferredSize(new Dimension(56, 20));
            jOkButton.setText( Parameter.getString("btnOk") );			// OK ボタン
            jOkButton.setActionCommand("OK");
            jOkButton.addActionListener( this );
        }
        return jOkButton;
    }

    // イベントの処理
    public void actionPerformed( ActionEvent e ) {
        String cmd = e.getActionCommand();
        // The single button sends "OK", and pressing it hides and disposes the dialog, ending the
        // modal wait.
        if( "OK".equals( cmd ) ) {
        	// ダイアログを閉じる
            this.setVisible(false);
            this.dispose();

            return;
        }
    }

    // 履歴情報表示画面の初期化
    private JSeatHistoryTable getJSeatHistoryTable() {
        // If the constructor throws, the field stays null, and a later call tries again.
        if( jSeatHistoryTable == null ) {
            try {
            	// 履歴テーブルを生成
            	jSeatHistoryTable = new JSeatHistoryTable( idPerformance, idSeat );
        	} catch( Exception e ) {
        		// On failure the exception is only printed and the getter returns null, so the
        		// dialog shows no table.
        		e.printStackTrace( System.err );
        	}
        }
        return jSeatHistoryTable;
    }
}
