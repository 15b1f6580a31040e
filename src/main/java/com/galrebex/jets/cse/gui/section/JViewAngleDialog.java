/*
 * Shows a view-angle picture in a separate non-modal dialog that stays on top. The three-argument
 * constructor stores the multimedia id and main panel and then calls initialize. initialize
 * fetches the picture from a URL built from the JetsComm handler location and that id, then sizes
 * the dialog to it. The panels are created lazily, with the picture shown in a ViewAnglePanel
 * inside a FlowLayout content pane. The status bar text is set once the dialog is built.
 */
package com.galrebex.jets.cse.gui.section;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * 視点イメージを別ウィンドウ（ダイアログ）で表示
 */
public class JViewAngleDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jImagePanel = null;

	private Integer idMultimediaViewAngle = null;
	
	private JMainPanel jMainPanel = null;

	/**
	 * @param owner
	 * @param jMainPanel
	 */
	public JViewAngleDialog(Frame owner, JMainPanel jMainPanel) {
		super(owner);
	}

	/**
	 * @param owner
	 * @param idMultimediaViewAngle
	 * @param jMainPanel
	 */
	public JViewAngleDialog(Frame owner, Integer idMultimediaViewAngle, JMainPanel jMainPanel) {
		super(owner);
		this.idMultimediaViewAngle = idMultimediaViewAngle;
		this.jMainPanel = jMainPanel;
		
		// Keeps the picture above the main window while the user goes on working there, since the
		// dialog is not modal.
		setAlwaysOnTop(true);
		
		initialize();
		
		// This runs after initialize, so the status bar changes whether or not the picture could
		// be loaded.
		this.jMainPanel.setStatusBarText(Parameter.getString("jsstcVA")); 
	}

	/**
	 * ダイアログコントロールを作成
	 */
	private void initialize() {
		// build the image buffer
		BufferedImage viewAngleImage = null;
		
		try{                
			// Any failure here, including a null id, is only printed. ImageIO.read also returns
			// null when no reader fits the data; the dialog then opens with an empty picture.
			String location = JetsComm.getJetsHandlerLocation() + "/../mm?id="+idMultimediaViewAngle.toString();
			viewAngleImage = ImageIO.read(new URL(location));
		} catch(Exception ex){
			ex.printStackTrace();
		}
		// A 1x1 placeholder gives the sizing calls below real dimensions when loading failed or
		// returned null.
		if (viewAngleImage == null) {
			viewAngleImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		}

		setContentPane(getJContentPane(viewAngleImage));
		// Both size and preferred size follow the picture, but pack runs last, so the final size
		// comes from preferred sizes rather than from setSize.
		setSize(viewAngleImage.getWidth(),viewAngleImage.getHeight());
		setModal(false);
		setPreferredSize(new Dimension(viewAngleImage.getWidth(),viewAngleImage.getHeight()));
        setTitle(Parameter.getString("jsstcVA"));
        setName("VIEW ANGLE");
		pack();
	}

	/**
	 * ダイアログを貼り付けるJPanelを作成
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane(BufferedImage viewAngleImage) {
		// The pane is built only once, so a later call with another picture returns the existing
		// pane unchanged.
		if(jContentPane == null){
			jContentPane = new JPanel();
			jContentPane.setLayout(new FlowLayout());
			jContentPane.setName("ee");
			jContentPane.add(getJImagePanel(viewAngleImage));
		}
		return jContentPane;
	}

	/**
	 * イメージを貼り付けるJPanelを作成
	 * @return javax.swing.JPanel
	 */
	private JPanel getJImagePanel(BufferedImage viewAngleImage){

		if(jImagePanel == null){
			// Setting the panel's preferred size to the picture's size lets FlowLayout give it the
			// whole picture area.
			jImagePanel = new ViewAnglePanel(viewAngleImage);
			jImagePanel.setPreferredSize(new Dimension(viewAngleImage.getWidth(),viewAngleImage.getHeight()));
		}
		return jImagePanel;
	}
	
	public void actionPerformed(ActionEvent e) {
	}

}
