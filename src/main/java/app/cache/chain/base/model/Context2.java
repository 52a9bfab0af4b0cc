package app.cache.chain.base.model;

/** A cache document: its per-kind counters and the delegate that applies entries. */
public interface Context2 {
    final class Counters {
        public final Counter.AppUtils writerCount = new Counter.AppUtils(), forwardCount = new Counter.AppUtils(),
                plainCount = new Counter.AppUtils(), sizedCount = new Counter.AppUtils();
    }

    interface Delegate {
        int apply(Object entry);
    }

    Counters counters();

    Delegate delegate(Counter.AppUtils counter);
}
