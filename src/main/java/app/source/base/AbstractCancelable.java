package app.source.base;

import app.net.api.Call2;
import app.net.api.Callback2;

public abstract class AbstractCancelable<T> implements Cancelable<T> {

    public Callback2<T> source;

    public static final Call2.Result resultOf(AbstractCancelable cancelable) {
        cancelable.result();
        throw null;
    }

    public static final Callback2 sourceOf(AbstractCancelable cancelable) {
        return cancelable.source;
    }

    // Always throws a NullPointerException.
    public final Call2.Result result() {
        throw null;
    }
}
