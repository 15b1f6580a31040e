/*
 * A read-only Swing table model that lists the history records of one seat in one performance. The
 * constructor fetches the records once through the shared JetsComm instance and sorts them with
 * SeatHistoryInfoComparator. Each row maps to one record, and the three columns map to its date,
 * code and name fields. The record list is the only state. setValueAt, addEmptyRow and removeRow
 * change that list and fire the matching table event so an attached JTable redraws.
 */
package com.galrebex.jets.cse.gui.seat;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.SeatHistoryInfo;
import com.galrebex.jets.cse.parameter.Parameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class JSeatHistoryTableModel extends AbstractTableModel
{
   private static final long serialVersionUID = 1L;

   public final static int DHOPERATION_INDEX = 0;
   public final static int CDOPERATION_INDEX = 1;
   public final static int NMOPERATION_INDEX = 2;

   /**
    * The header strings are looked up once, when the class loads, and their order must match the
    * three index constants above.
    */
   protected static final String[] columnNames = { Parameter.getString("jshtmDt"),
											       Parameter.getString("jshtmOp"),
											       Parameter.getString("jshtmDs") };

   /**
    * This list is filled by the constructor, and every row method below reads it directly.
    */
   protected ArrayList<SeatHistoryInfo> seatHistoryInfoList = null;

   /**
    * Any exception from the fetch propagates, so no model is built; the row order after the sort
    * is whatever SeatHistoryInfoComparator defines.
    */
   public JSeatHistoryTableModel(Integer idPerformance, Integer idSeat) throws Exception
   {
      JetsComm jetsComm = 
		 JetsComm.getInstance();
      seatHistoryInfoList = 
		 jetsComm.getSeatHistoryInfoList(idPerformance, idSeat);

      Collections.sort(seatHistoryInfoList, new SeatHistoryInfoComparator());
   }

   public String getColumnName(int column)
   {
      return columnNames[column];
   }

   /**
    * Every cell is read-only, so a JTable never opens an editor here and setValueAt only runs when
    * called directly.
    */
   public boolean isCellEditable(int row, int column)
   {
	  return false;
   }

   /**
    * Reporting Date for column 0 lets the JTable choose its date renderer for that column.
    */
   public Class getColumnClass(int column)
   {
      switch (column)
      {
	  case DHOPERATION_INDEX:	
		 return Date.class;
      case CDOPERATION_INDEX:
         return String.class;
      case NMOPERATION_INDEX:
		 return String.class;
      default:
         return Object.class;
      }
   }

   public Object getValueAt(int row, int column)
   {
      SeatHistoryInfo seatHistoryInfo =
		 seatHistoryInfoList.get(row);   
	
	  switch (column)
      {
	  case DHOPERATION_INDEX:
		 return seatHistoryInfo.getDhOperation();
      case CDOPERATION_INDEX:
		 return seatHistoryInfo.getCdOperation();
      case NMOPERATION_INDEX:
		 return seatHistoryInfo.getNmOperation();
      default:
         return null;
      }
   }

   /**
    * The value is cast to the column's type, so a wrong type throws ClassCastException; an unknown
    * column returns before any update event is fired.
    */
   public void setValueAt(Object value, int row, int column)
   {
	  SeatHistoryInfo seatHistoryInfo =
		 seatHistoryInfoList.get(row);

	  switch (column)
      {
	  case DHOPERATION_INDEX:
		 seatHistoryInfo.setDhOperation((Date) value);
         break;
      case CDOPERATION_INDEX:
		 seatHistoryInfo.setCdOperation((String) value);
         break;
      case NMOPERATION_INDEX:
         seatHistoryInfo.setNmOperation((String) value);
         break;
      default:
         return;
      }
      fireTableCellUpdated(row, column);
   }

   public int getRowCount()
   {
	  return seatHistoryInfoList.size();	
   }

   public int getColumnCount()
   {
      return columnNames.length;
   }

   /**
    * This is true only when the list is not empty and its last record has all three fields null,
    * as after addEmptyRow.
    */
   public boolean hasEmptyRow()
   {
      if (seatHistoryInfoList.size() == 0) 
	  {
         return false;
      }
      
	  SeatHistoryInfo seatHistoryInfo = seatHistoryInfoList.get(seatHistoryInfoList.size() - 1);
      
	  if (seatHistoryInfo.getDhOperation() == null &&
		  seatHistoryInfo.getCdOperation() == null &&
          seatHistoryInfo.getNmOperation() == null) 
	  {
         return true;
      }
      return false;
   }

   public void addEmptyRow()
   {
	  seatHistoryInfoList.add(new SeatHistoryInfo());
      // The event covers just the new last index; for example, with 3 rows the list grows to 4 and
      // rows 3 to 3 are reported.
      fireTableRowsInserted(seatHistoryInfoList.size() - 1, seatHistoryInfoList.size() - 1);
   }

   public void removeRow(int position)
   {
	  // The dialog has no parent, and only YES removes the row; NO or closing the dialog leaves
	  // the list unchanged, and a position out of range throws IndexOutOfBoundsException.
	  int r = JOptionPane.showConfirmDialog(null, Parameter.getString("txtAYS"), Parameter.getString("txtDelRows"), JOptionPane.YES_NO_OPTION);			
		
	  if (r==JOptionPane.YES_OPTION)
		{
			seatHistoryInfoList.remove(position);
			fireTableRowsDeleted(position, position);
		}
   }

}
