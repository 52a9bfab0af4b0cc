/*
 * Binds a request, a document and a dirty marker for one entry type E, and leaves the per-kind
 * work to subclasses. A subclass applies an entry while counting it, reads it from a
 * Source.Reader, copies it through a Copier, picks its counter in a document and marks dirty
 * ranges, through either a begin/end pair or an outer start/stop around an inner begin/end.
 */
package app.cache.chain.forward;

import app.cache.chain.base.model.CacheDocument;
import app.cache.chain.base.model.Counter;
import app.cache.chain.base.model.Source;
import app.cache.chain.store.sync.http.CacheRequest;
import app.cache.chain.store.sync.output.Copier;
import app.cache.chain.store.sync.output.DirtyMarker;

/** One kind of entry in a chained cache: counted, applied, read, copied and marked dirty by range. */
public abstract class ChainCache<E> {
    public final CacheRequest request;
    public final CacheDocument document;
    public final DirtyMarker marker;

    public ChainCache(CacheRequest request, CacheDocument document, DirtyMarker marker) {
        this.request = request;
        this.document = document;
        this.marker = marker;
    }

    public abstract int countAndApply(E entry);

    public abstract E read(Source.Reader reader);

    public abstract E copy(Copier copier, E entry);

    /**
     * counterOf takes a document argument instead of using the stored one, so it can pick the
     * counter of a different document.
     */
    public abstract Counter.Value counterOf(CacheDocument document);

    public abstract void writeRange(DirtyMarker marker, int dirtyBegin, int dirtyEnd);

    public abstract void writeRange(DirtyMarker marker, int start, int begin, int end, int stop);
}
