/*
 * Adapts the generic chain cache to plain entries: reads use readPlain, copies go through the
 * copier, and dirty marks use the marker's plain methods. Given an acceptor document, each applied
 * entry raises that acceptor's plain counter before its delegate handles it.
 */
package app.cache.chain.forward;

import app.cache.chain.base.model.CacheDocument;
import app.cache.chain.base.model.Counter;
import app.cache.chain.base.model.PlainEntry;
import app.cache.chain.base.model.Source;
import app.cache.chain.store.sync.http.CacheRequest;
import app.cache.chain.store.sync.output.Copier;
import app.cache.chain.store.sync.output.DirtyMarker;

public class PlainCache extends ChainCache<PlainEntry>
{
	public Counter.Value counter = null;
	public CacheDocument.Delegate delegate = null;

	public PlainCache( CacheRequest request, CacheDocument document, CacheDocument acceptor, DirtyMarker marker )
	{
		super( request, document, marker );
		if ( acceptor != null )
		{
			// The delegate is built on this same counter object, and both remain null without an
			// acceptor.
			counter = acceptor.counters().plainCount;
			delegate = acceptor.delegate( counter );
		}
	}

	@Override
	public int countAndApply( PlainEntry entry )
	{
		// Relies on a non-null acceptor at construction; the counter is raised first, then the
		// delegate's value is returned.
		counter.counter++;
		return delegate.apply( entry );
	}

	@Override
	public PlainEntry read( Source.Reader reader )
	{
		return reader.readPlain();
	}

	@Override
	public PlainEntry copy( Copier copier, PlainEntry entry )
	{
		return copier.copy( entry );
	}

	@Override
	public Counter.Value counterOf( CacheDocument document )
	{
		return document.counters().plainCount;
	}

	@Override
	public void writeRange( DirtyMarker marker, int dirtyBegin, int dirtyEnd )
	{
		marker.markPlain( dirtyEnd );
	}

	@Override
	public void writeRange( DirtyMarker marker, int start, int begin, int end, int stop )
	{
		// An empty range, e.g. begin 2 and end 2, marks nothing.
		if ( begin != end ) marker.markPlainRange( begin, end );
	}
}
