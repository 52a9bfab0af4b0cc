// Stand-in for a renamed task library (delay, then a continuation on an executor), under the names the code calls.
package u43bu448u438;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class u437u43cu442u438u438u430_2<T> {
    final CompletableFuture<T> future;

    u437u43cu442u438u438u430_2(CompletableFuture<T> future) {
        this.future = future;
    }

    /** A task that completes after the delay. */
    public static u437u43cu442u438u438u430_2<Void> амикоки(long delayMs) {
        return new u437u43cu442u438u438u430_2<>(CompletableFuture.runAsync(() -> {
        }, CompletableFuture.delayedExecutor(delayMs, TimeUnit.MILLISECONDS)));
    }

    /** Runs the continuation on the executor once this task completes. */
    @SuppressWarnings("unchecked")
    public <R> u437u43cu442u438u438u430_2<R> амикоки(u43bu448u438_2 continuation, Executor executor) {
        return new u437u43cu442u438u438u430_2<>(future.handleAsync((v, e) -> (R) continuation.амикоки(this), executor));
    }
}
