/*
 * Models one seat on a seat map. It computes the seat's clickable rectangle from grid coordinates,
 * keeps the selection flag, and paints the seat. The seat-type icons are static and downloaded by
 * the first instance only, and the fonts and metrics are created on the first paint and shared by
 * all seats. paint chooses a background colour from the price section and the basket's product
 * group. It then picks an oval colour from status, preemption, WWW mode, hold code and the view's
 * colour cycle, and draws the row and seat text or the hold code, followed by any type icon.
 */
package com.galrebex.jets.cse.gui.seat;

import com.galrebex.jets.comm.JetsComm;
import com.galrebex.jets.common.BasketItemInfo;
import com.galrebex.jets.common.Constant;
import com.galrebex.jets.common.ProductItemInfo;
import com.galrebex.jets.common.SeatInfo;
import com.galrebex.jets.common.SeatSelectionInfo;
import com.galrebex.jets.common.SeatStatusInfo;
import com.galrebex.jets.cse.gui.view.JView;
import com.galrebex.jets.cse.parameter.Parameter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class JSeat {
	// フォント定義
	private static Font verdanaSmall = null;
	private static Font verdanaSmallest = null;
	private static FontMetrics verdanaSmallMetrics = null;
	private static FontMetrics verdanaSmallestMetrics = null;

	// Stroke(描線)定義
	private static Stroke selectedStroke = new BasicStroke(3.0f);
	/**
	 * This is set after the first attempt even if a download fails. Failed images stay null and
	 * are never retried, and paint skips null images.
	 */
	private static boolean init=false;						// 画像初期化済みフラグ

	private static BufferedImage disabledSeatImg = null;
	private static BufferedImage obstructedSeatImg = null;
	private static BufferedImage accompanyingSeatImg = null;

	private JView jView = null;
	private SeatInfo seatInfo = null;
	private SeatStatusInfo seatStatusInfo = null;
	private SeatSelectionInfo seatSelectionInfo = null;
	private boolean isSelected = false;										// 該当Seatがセレクト済み
	/**
	 * The rectangle is filled in by the constructor. getBoundingBox returns this same object, not
	 * a copy.
	 */
	private Rectangle bb = new Rectangle();
	private Color priceSectionColor = null;

	// コンストラクタ
	public JSeat(JView jView, SeatInfo seatInfo, SeatStatusInfo seatStatusInfo,
				 SeatSelectionInfo seatSelectionInfo, Color priceSectionColor ) {
		if(!init) {
		    // 車椅子席,視界不良席,親連れ席、は以下の画像をダウンロード
			try {
				// The icon URLs are built relative to the handler location.
				disabledSeatImg     = ImageIO.read( new URL(JetsComm.getJetsHandlerLocation()+"/../ico/disabledSeat.gif") );			// Wheel Chair
				obstructedSeatImg   = ImageIO.read( new URL(JetsComm.getJetsHandlerLocation()+"/../ico/obstructedView.gif") );		// Invisible back
				accompanyingSeatImg = ImageIO.read( new URL(JetsComm.getJetsHandlerLocation()+"/../ico/accompanyingPerson.gif") );	// Small person
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
	        init = true;		// 画像の初期化完了
		}

		// 引数の設定
		this.jView = jView;
		this.seatInfo = seatInfo;
		this.seatStatusInfo = seatStatusInfo;
		this.seatSelectionInfo = seatSelectionInfo;
		this.priceSectionColor = priceSectionColor;

		updateBoundingBox();
	}

	// Bounding boxの設定
	private void updateBoundingBox() {
		// For example, cdX = 3 puts the left edge at MARGIN_LEFT + 3 * SEAT_STEP_X. The y edge
		// follows the same rule with cdY.
		bb.x = (int) (Constant.MARGIN_LEFT+seatInfo.getCdX()*Constant.SEAT_STEP_X);
		bb.y = (int) (Constant.MARGIN_TOP+seatInfo.getCdY()*Constant.SEAT_STEP_Y);
		bb.width = Constant.SEAT_WIDTH;		// Bounding boxの幅(X)
		bb.height = Constant.SEAT_HEIGHT;		// Bounding boxの幅(Y)

		// grow moves every edge outward by the margin values, and negative margins move them
		// inward. Both hit and the oval use the result, while paint reverses the change for the
		// background square.
		bb.grow(Constant.SEAT_MARGIN_X, Constant.SEAT_MARGIN_Y);	// Bounding boxを各辺「4」ずつ縮小している
	}

	// Bounding boxの取得
	public Rectangle getBoundingBox() {
		return bb;
	}

	// 座席選択の状態
	public boolean getIsSelected() {
		return isSelected;
	}

	// 座席選択済みフラグをセット
	public void setIsSelected(boolean isSelected) {
		// 価格区分が設定された座席のみ選択状態を変更
		if(seatInfo.getCdPriceSection() != null) {
			this.isSelected = isSelected;
		}
	}

	// Posが当該座席かを確認
	public boolean hit(int x, int y) {
		return bb.contains(x, y);
	}

	// 当該座席を画面に描画
	public void paint(Graphics2D g2) {
		// Font定義
		if(verdanaSmallest == null) {
			verdanaSmallest = new Font("Verdana", Font.PLAIN, 8);
		}
		if(verdanaSmall == null) {
			verdanaSmall = new Font("Verdana", Font.PLAIN, 12);
		}
		if(verdanaSmallMetrics == null) {
			verdanaSmallMetrics = g2.getFontMetrics(verdanaSmall);
		}
		if(verdanaSmallestMetrics == null) {
			verdanaSmallestMetrics = g2.getFontMetrics(verdanaSmallest);
		}

		JetsComm jetsComm = JetsComm.getInstance();
		BasketItemInfo basketItemInfo = jetsComm.getProductPkgBasketItemInfo();
		
		Boolean isSelectable = true;		// 座席選択可能フラグ
		// Only while the basket holds a product package: a priced seat whose price section differs
		// from that product's is unselectable and drawn grey. Seats without a price section skip
		// this check.
		if(basketItemInfo != null) {
			// バスケット上に商品グループが存在
			if(seatInfo.getCdPriceSection() != null) {
				ProductItemInfo productItemInfo = jetsComm.getProductItemInfo(basketItemInfo.getIdProductItem());
				if(!productItemInfo.getCdPriceSection().equals(seatInfo.getCdPriceSection())) {
					// 座席カテゴリの不一致
					isSelectable = false;
				}
			}
		}

		// 座席色設定
		Color seatColor = null;
		if( (seatInfo.getCdPriceSection() != null) && (isSelectable == true) ) {
			seatColor = priceSectionColor;				// 通常座席色
		} else {
			seatColor = Color.lightGray;				// データなし、または選択できない座席
		}
         
        g2.setColor(seatColor);	              // 枠の座席色を設定
        
        // 枠の描画
        Rectangle bb2 = (Rectangle)bb.clone();
        // Reversing the grow gives the seat's raw rectangle, which is filled with the background
        // colour behind the oval.
        bb2.grow(-Constant.SEAT_MARGIN_X, -Constant.SEAT_MARGIN_Y);
        g2.fillRect(bb2.x, bb2.y, bb2.width, bb2.height);
		
		// This branch covers a nonzero status on a seat not selected here, and a preempted seat
		// seen by a non-admin user. A preempted seat with status 2, 3 or 5 gets that status's
		// colour, because those tests come before the pink one.
		if ( ((seatStatusInfo.getIdSeatStatus().byteValue() != 0) && !isSelected)
			 || (seatStatusInfo.getIsPreempt() && !Parameter.getIsTicketAdmin()) ) {
			// WWWの場合は購入済みの座席を赤で表示
			if (Parameter.getIsWWW()) {
				g2.setColor(Color.red);
			}
	        // Status により座席色を設定    
	        else {
	            if (!isSelectable) {
	                g2.setColor(Color.gray);
	            } else {        
	                if (seatStatusInfo.getIdSeatStatus().byteValue() == 2) 		// 仮予約
	                    g2.setColor(Color.yellow);
	                else if (seatStatusInfo.getIdSeatStatus().byteValue() == 3)	// 作業中
	                    g2.setColor(Color.red);
	                else if (seatStatusInfo.getIdSeatStatus().byteValue() == 5)	// 解放中
	                	g2.setColor(Color.orange);
	                else if (seatStatusInfo.getIdSeatStatus().byteValue() == 4 || seatStatusInfo.getIsPreempt())	//	手配済み
	                    g2.setColor(Color.pink);
	                else 							// 販売済み
		                g2.setColor(Color.red);
	            }
			}
		}
		else {
			// This is reached by a free or selected seat. A preempted seat can arrive here only
			// when the user is a ticket admin.
			if (Parameter.getIsWWW()) {
	            if (!isSelectable) {
	                g2.setColor(Color.gray);
	            } 
	            else {
	            	if (seatInfo.getIdHoldCode() == null)
	            		g2.setColor(Color.green);
	            	else
	            		g2.setColor(Color.red);
	            }
			}
	        // Status により座席色を設定    
			else {
	            if (!isSelectable) {
	                g2.setColor(Color.gray);
	    		} else {
	    			if (seatStatusInfo.getIsPreempt()) 
	    				g2.setColor(Color.pink);
			    	else {
						// An odd colour cycle shows a held seat in blue with its hold code in
						// white. An even cycle shows it in green with row and seat, so the seat
						// appears to blink as the cycle changes.
						if (seatInfo.getIdHoldCode() != null && (jView.getColorCycle() & 1) != 0)
							g2.setColor(Color.blue);
						else
							g2.setColor(Color.green);
	    			}
			    }
			}
		}
	             
		g2.fillOval(bb.x, bb.y, bb.width, bb.height);       
		g2.setColor(Color.black);

		// 選択された座席を太線で表示
		Stroke oldStroke = g2.getStroke();
		// The stroke is saved and restored so that later drawing keeps its normal width.
		if (isSelected) {
			g2.setStroke(selectedStroke);
		}
        //枠の描画
		g2.drawOval(bb.x, bb.y, bb.width, bb.height);
		g2.setStroke(oldStroke);
        
        // 枠の中の文字を設定
		if (Parameter.getIsWWW() || seatInfo.getIdHoldCode() == null || (jView.getColorCycle() & 1) == 0) {
			// 行番号や座席番号を表示
			g2.setColor(Color.black);
			// 行番号
			String cdRow = seatInfo.getCdRow();
			Rectangle2D cdRowR2d = verdanaSmallestMetrics.getStringBounds(cdRow, g2);
			// 座席番号
	        String idSeat = String.valueOf(seatInfo.getCdSeat());
	        Rectangle2D idSeatR2d = verdanaSmallMetrics.getStringBounds(idSeat, g2);
	        
	        // Two text lines are centred vertically. For example, heights of 10 and 15 give a
	        // total of 25, so the row baseline sits at centerY - 12 + ascent + 2, and the seat
	        // number sits 12 pixels lower.
	        int totHeight = (int) (cdRowR2d.getHeight() + idSeatR2d.getHeight());
	        int startYCdRow = (int)(bb.getCenterY()-(totHeight/2))+verdanaSmallestMetrics.getAscent()+2;
	        int startYIdSeat = (int)(startYCdRow+cdRowR2d.getHeight()+2);
	        
	        g2.setFont(verdanaSmallest);
	        // Subtracting the bounds' centerX from the box centre centres each string
	        // horizontally.
	        g2.drawString(cdRow, (int)(bb.getCenterX()-cdRowR2d.getCenterX()), startYCdRow);
	        
	        g2.setFont(verdanaSmall);
	        g2.drawString(idSeat, (int)(bb.getCenterX()-idSeatR2d.getCenterX()), startYIdSeat);

		} else {
			// Hold コードを表示
			g2.setColor(Color.white);
			String idHC = seatInfo.getIdHoldCode().toString();
			Rectangle2D idHCR2d = verdanaSmallMetrics.getStringBounds(idHC, g2);
	        g2.setFont(verdanaSmall);
	        // String bounds are measured from the baseline, so their centerY is negative.
	        // Subtracting it lowers the baseline so that the text's middle falls on the seat
	        // centre.
	        g2.drawString(idHC, (int)(bb.getCenterX()-idHCR2d.getCenterX()), (int)(bb.getCenterY()-idHCR2d.getCenterY()));
		}
		
		// 座席種別表示画像を設定(車椅子や親連れなど)
		Byte idSeatType = seatInfo.getIdSeatType();
		if (idSeatType != null) {
			// The icon is drawn at the box's top-left corner, over the text. Types other than 2, 3
			// and 4 get no icon.
			if (idSeatType.byteValue() == 2 && disabledSeatImg != null) {
				// 車いす画像セット
				g2.drawImage(disabledSeatImg, null, bb.x, bb.y);
			} else if (idSeatType.byteValue() == 3 && obstructedSeatImg != null) {
				// 視界不良席画像セット
				g2.drawImage(obstructedSeatImg, null, bb.x, bb.y);
				
			} else if (idSeatType.byteValue() == 4 && accompanyingSeatImg != null) {
				// 親連れ席画像セット
				g2.drawImage(accompanyingSeatImg, null, bb.x, bb.y);
			}
		}
	}

	// アクセサ
	public SeatInfo getSeatInfo() {
		return seatInfo;
	}

	public SeatStatusInfo getSeatStatusInfo() {
		return seatStatusInfo;
	}

	public SeatSelectionInfo getSeatSelectionInfo() {
		return seatSelectionInfo;
	}

	public void setSeatSelectionInfo(SeatSelectionInfo seatSelectionInfo) {
		this.seatSelectionInfo = seatSelectionInfo;
	}
}
