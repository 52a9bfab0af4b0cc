/*
 * Describes a cache document that hands out one counter per entry kind and a delegate that applies
 * entries against a given counter.
 */
package app.cache.chain.base.model;

/** A cache document: its per-kind counters and the delegate that applies entries. */
public interface CacheDocument {
    final class Counters {
        /**
         * The counters are created with each Counters object, so every instance starts its own
         * four.
         */
        public final Counter.Value writerCount = new Counter.Value(), forwardCount = new Counter.Value(),
                plainCount = new Counter.Value(), sizedCount = new Counter.Value();
    }

    interface Delegate {
        int apply(Object entry);
    }

    Counters counters();

    Delegate delegate(Counter.Value counter);
}
