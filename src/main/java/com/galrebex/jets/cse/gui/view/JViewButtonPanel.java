/*
 * Lays out one large button per venue-schema view, taken from JetsComm. Clicking a button passes
 * that view's id to JMainPanel.viewView. With no view list the panel stays empty.
 */
package com.galrebex.jets.cse.gui.view;

import com.galrebex.cms.pojo.table.VenueSchemaView;
import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.cse.gui.JMainPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JViewButtonPanel extends JPanel implements ActionListener {

	private static final long	serialVersionUID	= 1L;

	private JMainPanel			jMainPanel	= null;

	public JViewButtonPanel() {
		initialize();
	}
	public JViewButtonPanel(JMainPanel jMainPanel) {
		this.jMainPanel = jMainPanel;
		initialize();
	}

	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.setRows(1);
		gridLayout.setColumns(2);
		setLayout(gridLayout);

		// Sets a fixed 800×600 size; the enclosing container may still resize the panel.
		setSize(800, 600);

		JetsComm jetsComm = JetsComm.getInstance();
		ArrayList<VenueSchemaView> venueSchemaViewList = jetsComm.getVenueSchemaViewList();
		if (venueSchemaViewList == null) {
			return;
		}
		// With rows set to the view count, GridLayout ignores the column setting, so the buttons
		// stack in a single column.
		gridLayout.setRows(venueSchemaViewList.size());

		Font font = new Font("Dialog", Font.BOLD, 32);
		JButton jButton = null;

		for (VenueSchemaView venueSchemaView: venueSchemaViewList) {
			jButton = new JButton(venueSchemaView.getNmVenueSchemaView());
			jButton.setPreferredSize(new Dimension(128, 48));
			jButton.setFont(font);
			// The view id travels as the action command string and is parsed back into an Integer
			// when the button is clicked.
			jButton.setActionCommand(venueSchemaView.getIdVenueSchemaView().toString());
			jButton.addActionListener(this);
			add(jButton);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		jMainPanel.viewView(new Integer(cmd));
	}
}
