package com.galrebex.cms.sequencer.common;

import java.io.Serializable;

/** 
 * The Sequencer Block
 */
public class SequencerBlock implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * SequencerInstanceRemote deserializes this class and admits only SequencerBlock, Integer and
	 * Number, so any new field must use those types.
	 */
	private Integer idNextAvailable	= 0;// The next available Pool item of this Sequencer Block
	private Integer qtPoolSize			= 0;// The Sequencer Block size

	public SequencerBlock() { }
	
	/**
	 * A null argument makes the int getters throw NullPointerException on unboxing.
	 */
	public SequencerBlock(Integer idNextAvailable, Integer qtPoolSize) {
		
		this.idNextAvailable	= idNextAvailable;
		this.qtPoolSize 		= qtPoolSize;
	}
	
	/** 
	 * Gets next available Pool item of this Sequencer Block
	 * 
	 * @return int
	 */
	public int getIdNextAvailable() { return idNextAvailable; }
	
	/** 
	 * Gets the Sequencer Block size
	 * 
	 * @return int
	 */
	public int getQtPoolSize() { return qtPoolSize; }
	
}
