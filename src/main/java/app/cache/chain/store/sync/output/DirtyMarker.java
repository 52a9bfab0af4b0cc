/*
 * Offers a single-index mark and a begin/end range mark for each of the four entry kinds: writer,
 * forward, plain and sized.
 */
package app.cache.chain.store.sync.output;

/** Where a cache marks its dirty entries. */
public interface DirtyMarker {
    void markWriter(int index);

    void markWriterRange(int begin, int end);

    void markForward(int index);

    void markForwardRange(int begin, int end);

    void markPlain(int index);

    void markPlainRange(int begin, int end);

    void markSized(int index);

    void markSizedRange(int begin, int end);
}
