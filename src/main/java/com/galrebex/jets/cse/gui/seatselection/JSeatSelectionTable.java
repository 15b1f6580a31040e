/*
 * Shows the seat selection model in a JTable inside this scroll pane. The font and row height
 * depend on the web flag, the product item column gets a combo box editor and renderer, and the
 * delete column gets a button column. A listener on the model calls the model's refreshList on
 * every UPDATE event, and the constructor ends by calling the model's initialize.
 */
package com.galrebex.jets.cse.gui.seatselection;

import com.galrebex.jets.cse.gui.JMainPanel;
import com.galrebex.jets.cse.gui.common.JButtonColumn;
import com.galrebex.jets.cse.gui.common.JProductItemComboBoxEditor;
import com.galrebex.jets.cse.gui.common.JProductItemComboBoxRenderer;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class JSeatSelectionTable extends JScrollPane
{
   private static final long serialVersionUID = 1L;

   private JTable jTable = null;
   private JSeatSelectionTableModel jSeatSelectionTableModel = null;
      
   private Font baseFont = null;
   
   public JSeatSelectionTable(JMainPanel jMainPanel) 
   {
	   jSeatSelectionTableModel = new JSeatSelectionTableModel(jMainPanel);
	   // The listener is attached before the table is built, so every later UPDATE from the model
	   // reaches refreshList.
	   jSeatSelectionTableModel.addTableModelListener(new InteractiveTableModelListener());

	   jTable = new JTable();
	   jTable.setModel(jSeatSelectionTableModel);

	   // A key typed into a cell passes focus to that cell's editor component, such as the product
	   // item combo box.
	   jTable.setSurrendersFocusOnKeystroke(true);

	   // Web mode uses a 12 point font with rows 20 pixels high; otherwise the font is 20 point
	   // with rows 32 pixels high.
	   if (Parameter.getIsWWW())
		{
			baseFont = new Font("Dialog", Font.BOLD, 12);			
		}
		else
		{
			baseFont = new Font("Dialog", Font.BOLD, 20);									
		}
   
		jTable.setFont(baseFont);

		// Width of the first column
		TableColumn firstColumn = jTable.getColumnModel().getColumn(JSeatSelectionTableModel.CDSECTIONROWSEAT_INDEX);

      // A configured width is used when one is set, and 200 pixels otherwise.
      if (Parameter.getWidthSectionRowSeat()!=null)
			firstColumn.setPreferredWidth(Parameter.getWidthSectionRowSeat());
	  else
		  firstColumn.setPreferredWidth(200);

		// Shows the JComboBox for the product item column
		TableColumn col = jTable.getColumnModel().getColumn(JSeatSelectionTableModel.IDPRODUCTITEM_INDEX);
		col.setCellEditor(new JProductItemComboBoxEditor());
		col.setCellRenderer(new JProductItemComboBoxRenderer());

		// Button column
	    new JButtonColumn(jTable,JSeatSelectionTableModel.DELETE_INDEX);

		// Row height
		if (Parameter.getIsWWW())
		{
			jTable.setRowHeight(20);			
		}
		else
		{
			jTable.setRowHeight(32);			
		}

		col = jTable.getColumnModel().getColumn(JSeatSelectionTableModel.IDPRODUCTITEM_INDEX);
		col.setPreferredWidth(150);

		setViewportView(jTable);

		// The model is initialized only after the table, editors and viewport are in place.
		initialize();
   }

   public void initialize()
   {
	  jSeatSelectionTableModel.initialize();
   }

   /**
    * Only UPDATE events trigger a refresh; INSERT and DELETE events are ignored.
    */
   public class InteractiveTableModelListener implements TableModelListener 
   {
   	  public void tableChanged(TableModelEvent evt) 
	  {
		 if (evt.getType() == TableModelEvent.UPDATE) 
		 {
			refreshList();
		 }
	  }
   }

   public void refreshList()
   {
	  jSeatSelectionTableModel.refreshList();
   }

   public JSeatSelectionTableModel getJSeatSelectionTableModel()
   {
      return jSeatSelectionTableModel;
   }
}
