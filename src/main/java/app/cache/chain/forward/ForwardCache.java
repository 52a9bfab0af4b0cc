/*
 * Adapts the generic chain cache to forward entries: reads use readForward, copies go through the
 * copier, and dirty marks use the marker's forward methods. With an acceptor document, each
 * applied entry raises that acceptor's forward counter before its delegate handles it.
 */
package app.cache.chain.forward;

import app.cache.chain.base.model.CacheDocument;
import app.cache.chain.base.model.Counter;
import app.cache.chain.base.model.ForwardEntry;
import app.cache.chain.base.model.Source;
import app.cache.chain.store.sync.http.CacheRequest;
import app.cache.chain.store.sync.output.Copier;
import app.cache.chain.store.sync.output.DirtyMarker;

public class ForwardCache extends ChainCache<ForwardEntry>
{
	public Counter.Value counter = null;
	public CacheDocument.Delegate delegate = null;

	public ForwardCache( CacheRequest request, CacheDocument document, CacheDocument acceptor, DirtyMarker marker )
	{
		super( request, document, marker );
		if ( acceptor != null )
		{
			// The delegate is created from this same counter object, and both stay null when no
			// acceptor is passed.
			counter = acceptor.counters().forwardCount;
			delegate = acceptor.delegate( counter );
		}
	}

	@Override
	public int countAndApply( ForwardEntry entry )
	{
		// Works only if an acceptor was passed in; the entry is counted before the delegate's
		// result is returned.
		counter.counter++;
		return delegate.apply( entry );
	}

	@Override
	public ForwardEntry read( Source.Reader reader )
	{
		return reader.readForward();
	}

	@Override
	public ForwardEntry copy( Copier copier, ForwardEntry entry )
	{
		return copier.copy( entry );
	}

	@Override
	public Counter.Value counterOf( CacheDocument document )
	{
		return document.counters().forwardCount;
	}

	@Override
	public void writeRange( DirtyMarker marker, int dirtyBegin, int dirtyEnd )
	{
		marker.markForward( dirtyEnd );
	}

	@Override
	public void writeRange( DirtyMarker marker, int start, int begin, int end, int stop )
	{
		// Nothing is marked for an empty range, e.g. begin 7 and end 7.
		if ( begin != end ) marker.markForwardRange( begin, end );
	}
}
