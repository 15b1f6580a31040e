package com.galrebex.cms.sequencer.remote;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/** 
 * Remote Sequencer Manager, keeps one remote Sequencer Instance per sequencer code
 */
public class SequencerManagerRemote {
	
	private static final SequencerManagerRemote sequencerManagerRemote = new SequencerManagerRemote();

	/**
	 * Must be set before any instance fetches a block; otherwise the request URL starts with null.
	 */
	private static String jetsHandlerLocation	= null;
	private static ConcurrentHashMap<String, SequencerInstanceRemote> sequencerTable	= new ConcurrentHashMap<String, SequencerInstanceRemote>();

    private ReentrantLock reentrantLock 	= new ReentrantLock();

	private SequencerManagerRemote() { }
	
	public static void setJetsHandlerLocation(String jetsHandlerLocation) {
		SequencerManagerRemote.jetsHandlerLocation = jetsHandlerLocation;
	}
	
	public static String getJetsHandlerLocation() {
		return jetsHandlerLocation;
	}
	
	public static SequencerManagerRemote getInstance() {
		return sequencerManagerRemote;
	}
			
	/** 
	 * Gets the Sequencer Instance
	 * 
	 * @return SequencerInstanceRemote
	 */
	public SequencerInstanceRemote getSequencerInstanceRemote(String cdSequencer) throws Exception {
		// Instance the specific Sequencer
		SequencerInstanceRemote sir = sequencerTable.get(cdSequencer);
		
		// The lock is taken only on a miss. Rechecking under the lock makes threads asking for a
		// new code get the same instance, so they share one block instead of each fetching its
		// own.
		if( sir == null ) {
			try {
				reentrantLock.lock();
				// Checks if this Sequencer Instance was already created, so returns it
				if( sequencerTable.containsKey(cdSequencer) ) {
					sir = sequencerTable.get(cdSequencer);
				} else {
					// This Sequencer Instance wasn't created, so creates and puts it in the map
					sir = new SequencerInstanceRemote(cdSequencer);
					sequencerTable.putIfAbsent(cdSequencer, sir);
				}
			} finally {
				reentrantLock.unlock();
			}
		}
		
		return sir;
	}
    
}
