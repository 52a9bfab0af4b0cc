/*
 * Adapts the generic chain cache to sized entries: reads use readSized, copies go through the
 * copier, and dirty marks use the marker's sized methods. Given an acceptor document, each applied
 * entry raises that acceptor's sized counter before its delegate handles it.
 */
package app.cache.chain.forward;

import app.cache.chain.base.model.CacheDocument;
import app.cache.chain.base.model.Counter;
import app.cache.chain.base.model.SizedEntry;
import app.cache.chain.base.model.Source;
import app.cache.chain.store.sync.http.CacheRequest;
import app.cache.chain.store.sync.output.Copier;
import app.cache.chain.store.sync.output.DirtyMarker;

public class SizedCache extends ChainCache<SizedEntry>
{
	public Counter.Value counter = null;
	public CacheDocument.Delegate delegate = null;

	public SizedCache( CacheRequest request, CacheDocument document, CacheDocument acceptor, DirtyMarker marker )
	{
		super( request, document, marker );
		if ( acceptor != null )
		{
			// The delegate is derived from this same counter object, and both stay null if
			// acceptor is null.
			counter = acceptor.counters().sizedCount;
			delegate = acceptor.delegate( counter );
		}
	}

	@Override
	public int countAndApply( SizedEntry entry )
	{
		// Requires an acceptor at construction; counting happens before the delegate's value is
		// returned.
		counter.counter++;
		return delegate.apply( entry );
	}

	@Override
	public SizedEntry read( Source.Reader reader )
	{
		return reader.readSized();
	}

	@Override
	public SizedEntry copy( Copier copier, SizedEntry entry )
	{
		return copier.copy( entry );
	}

	@Override
	public Counter.Value counterOf( CacheDocument document )
	{
		return document.counters().sizedCount;
	}

	@Override
	public void writeRange( DirtyMarker marker, int dirtyBegin, int dirtyEnd )
	{
		marker.markSized( dirtyEnd );
	}

	@Override
	public void writeRange( DirtyMarker marker, int start, int begin, int end, int stop )
	{
		// Empty ranges, e.g. begin 3 and end 3, leave the marker untouched.
		if ( begin != end ) marker.markSizedRange( begin, end );
	}
}
