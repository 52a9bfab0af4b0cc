/*
 * Each factory numbers its threads from 1 with its own counter; name "io-" gives io-1, io-2, and
 * the daemon flag applies to all.
 */
package threads.factory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Named thread factories. */
public final class ThreadFactories {
    public static ThreadFactory create(String name, boolean daemon) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + count.incrementAndGet());
            t.setDaemon(daemon);
            return t;
        };
    }
}
