package com.galrebex.jets.cse.gui.view;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.PerformanceInfo;
import com.galrebex.jets.cse.gui.JMainPanel;

import javax.swing.JScrollPane;

/**
 * ビュー一覧パネル
 */
public class JViewListPanel extends JScrollPane {

	/**
	 * Shows either the image map or the button list as its scrolled content, chosen by whether the
	 * performance has a multimedia id.
	 */
	private static final long serialVersionUID = 1L;

	private JViewButtonPanel jViewButtonPanel = null;
	private JViewImagePanel jViewImagePanel = null;
	
	private JMainPanel			jMainPanel	= null;

	public JViewListPanel() {
		initialize();
	}
	
	/**
	 * Unlike the no-argument constructor, this one does not call initialize, so the pane has no
	 * content until initialize is called.
	 */
	public JViewListPanel(JMainPanel jMainPanel) {
		this.jMainPanel = jMainPanel;
	}
	
	/**
	 * 画像があれば画像パネル、無ければボタンパネルを表示
	 */
	public void initialize() {

		setSize(300, 200);
		
		JetsComm jetsComm = JetsComm.getInstance();
		PerformanceInfo performanceInfo = jetsComm.getPerformanceInfo();
		if (performanceInfo.getIdMultimediaView() != null) {
			setViewportView(getJViewImagePanel());
		} else {
			setViewportView(getJViewButtonPanel());
		}
		// Reloads polygons and the image, since the image panel's constructor already ran
		// initialize once.
		if (jViewImagePanel != null) {
			jViewImagePanel.initialize();
		}
	}
	
	private JViewButtonPanel getJViewButtonPanel() {
		if (jViewButtonPanel == null) {
			jViewButtonPanel = new JViewButtonPanel(jMainPanel);
		}
		return jViewButtonPanel;
	}
	
	private JViewImagePanel getJViewImagePanel() {
		if (jViewImagePanel == null) {
			jViewImagePanel = new JViewImagePanel(jMainPanel);
		}
		return jViewImagePanel;
	}
}
