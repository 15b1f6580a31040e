/*
 * Hands out sequence numbers for one sequencer code from blocks fetched over HTTP at the address
 * that SequencerManagerRemote holds. Each SequencerBlock gives a start and a size, and the
 * instance counts the size down locally, refilling only when the block runs out.
 */
package com.galrebex.cms.sequencer.remote;

import com.galrebex.cms.sequencer.common.SequencerBlock;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.URL;
import java.net.URLConnection;

public class SequencerInstanceRemote {

	private String cdSequencer              = null;
	private Integer idNextAvailable			= 0;// The next available Pool item of this Sequencer Block
	private Integer qtPoolSize			= 0;// The Sequencer Block size
	
	protected SequencerInstanceRemote(String cdSequencer) throws Exception {
		this.cdSequencer = cdSequencer;
	}
	
	/**
	 * The method is synchronized, so the countdown and any refill, including the HTTP call, run
	 * under one lock per instance. Starting from size 0 the first call refills; with start 100 and
	 * size 3, the calls return 100, 101 and 102, and the fourth call refills.
	 */
	public synchronized Integer getIdNextAvailable() throws Exception {
				
		// The decrement happens before the test, so after a failed refill the count stays at zero
		// or below and the next call tries again.
		if( --qtPoolSize > 0 ) {
			++idNextAvailable;
		} else {
			final String location = SequencerManagerRemote.getJetsHandlerLocation() + "?cmd=SEQUENCER" 
					+ "&cdSequencer=" + cdSequencer;

			ObjectInputStream ois = null;
			InputStream is = null;
			
			try {
					
				URL url = new URL(location);

				URLConnection urlConnection = url.openConnection();
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				
				urlConnection.setUseCaches(false);
				urlConnection.setDefaultUseCaches(false);
				urlConnection.setRequestProperty("Content-Type", "application/java-object");
				
		       	is = urlConnection.getInputStream();
		       	ois = new ObjectInputStream(is) {
		       		@Override
		       		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		       			String name = desc.getName();
		       			// Only SequencerBlock, Integer and Number may be resolved from the
		       			// response; any other class name ends the read with InvalidClassException.
		       			if (!SequencerBlock.class.getName().equals(name)
		       					&& !Integer.class.getName().equals(name)
		       					&& !Number.class.getName().equals(name)) {
		       				throw new InvalidClassException(name, "Unexpected class in sequencer response");
		       			}
		       			return super.resolveClass(desc);
		       		}
		       	};
				
			    SequencerBlock sb = (SequencerBlock)ois.readObject();
			    
			    idNextAvailable	= sb.getIdNextAvailable();
			    qtPoolSize		= sb.getQtPoolSize();

			} finally {
		    	// Closing the object stream also closes the stream it wraps, so only one close is
		    	// needed.
		    	if (ois != null) ois.close();
		    	else if (is != null) is.close();
			}
		}

		return idNextAvailable;
	}

}
