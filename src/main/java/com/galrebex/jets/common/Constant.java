package com.galrebex.jets.common;

/** 
 * Layout constants shared by the drawing components
 */
public abstract class Constant {
	// Margins
    public static final int MARGIN_LEFT		= 64;
    /**
     * All values in this class are compile-time constants inlined into callers, so changing one
     * means recompiling every class that uses it.
     */
    public static final int MARGIN_TOP		= 64;
    public static final int MARGIN_RIGHT	= 64;
    public static final int MARGIN_BOTTOM	= 64;
    // Seat Size
    public static final int SEAT_WIDTH		= 32;
    public static final int SEAT_HEIGHT		= 32;
    // Marging reduction
    public static final int SEAT_MARGIN_X	= -4;
    public static final int SEAT_MARGIN_Y	= -4;
    // Seat points
    public static final int SEAT_STEP		= 4;
    // Seat click points
    public static final int SEAT_STEP_X		= 8;
    public static final int SEAT_STEP_Y		= 8;
}
