/*
 * Adapts the generic chain cache to writer entries: reads use readWriter, copies go through the
 * copier, and dirty marks use the marker's writer methods. With an acceptor document, each applied
 * entry bumps that acceptor's writer counter before its delegate handles it.
 */
package app.cache.chain.forward;

import app.cache.chain.base.model.CacheDocument;
import app.cache.chain.base.model.Counter;
import app.cache.chain.base.model.Source;
import app.cache.chain.base.model.WriterEntry;
import app.cache.chain.store.sync.http.CacheRequest;
import app.cache.chain.store.sync.output.Copier;
import app.cache.chain.store.sync.output.DirtyMarker;

public class CacheWriter extends ChainCache<WriterEntry>
{
	public Counter.Value counter = null;
	public CacheDocument.Delegate delegate = null;

	public CacheWriter( CacheRequest request, CacheDocument document, CacheDocument acceptor, DirtyMarker marker )
	{
		super( request, document, marker );
		if ( acceptor != null )
		{
			// The delegate is built on this same counter object, and both stay null when no
			// acceptor is given.
			counter = acceptor.counters().writerCount;
			delegate = acceptor.delegate( counter );
		}
	}

	@Override
	public int countAndApply( WriterEntry entry )
	{
		// Needs a non-null acceptor at construction; the count is raised before the delegate runs.
		counter.counter++;
		return delegate.apply( entry );
	}

	@Override
	public WriterEntry read( Source.Reader reader )
	{
		return reader.readWriter();
	}

	@Override
	public WriterEntry copy( Copier copier, WriterEntry entry )
	{
		return copier.copy( entry );
	}

	@Override
	public Counter.Value counterOf( CacheDocument document )
	{
		return document.counters().writerCount;
	}

	@Override
	public void writeRange( DirtyMarker marker, int dirtyBegin, int dirtyEnd )
	{
		marker.markWriter( dirtyEnd );
	}

	@Override
	public void writeRange( DirtyMarker marker, int start, int begin, int end, int stop )
	{
		// An empty range, e.g. begin 4 and end 4, marks nothing.
		if ( begin != end ) marker.markWriterRange( begin, end );
	}
}
