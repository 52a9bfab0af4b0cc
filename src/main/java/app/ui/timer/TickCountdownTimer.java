/*
 * Adapts Android's CountDownTimer so callers receive ticks and completion as Kotlin function
 * objects. Either callback may be null, in which case that event is skipped.
 */
package app.ui.timer;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 自定义倒计时：每个 tick 把剩余秒数（不足一分钟的部分）回调给 [tickCallback]，结束时回调 [finishCallback]。
 */
public final class TickCountdownTimer extends CountDownTimer {
    public final Function1<Long, Unit> tickCallback;
    public final Function0<Unit> finishCallback;

    public TickCountdownTimer(long millisInFuture, long countDownInterval,
                              Function1<? super Long, Unit> tickCb,
                              Function0<Unit> finishCb) {
        super(millisInFuture, countDownInterval);
        // The cast narrows the wildcard parameter type so invoke can be called with a Long.
        this.tickCallback = (Function1<Long, Unit>) tickCb;
        this.finishCallback = finishCb;
    }

    @Override
    public void onFinish() {
        if (finishCallback != null) finishCallback.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps only the seconds within the current minute. For example, 125400 ms left gives
        // 125400 % 60000 = 5400, then 5400 / 1000 = 5, so whole minutes are dropped.
        long seconds = (millisUntilFinished % (60 * 1000)) / 1000;
        if (tickCallback != null) tickCallback.invoke(seconds);
    }
}
