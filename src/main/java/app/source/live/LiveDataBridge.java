package app.source.live;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import runtime.Preconditions;
import runtime.jvm.functions.Transformer;
import runtime.jvm.internal.Checks;

import app.autostart.util.Strings;

public final class LiveDataBridge {

    public static final <T> void observe(
            LifecycleOwner owner,
            LiveData<T> data,
            Transformer<? super T, Preconditions> observer
    ) {
        Checks.requireParameter(
                owner,
                Strings.decode("")
        );
        Checks.requireParameter(
                data,
                Strings.decode("")
        );
        Checks.requireParameter(
                observer,
                Strings.decode("")
        );
        data.observe(
                owner,
                (v) -> dispatch(
                        observer,
                        v
                )
        );
    }

    public static final void dispatch(
            Transformer observer,
            Object value
    ) {
        Checks.requireParameter(
                observer,
                Strings.decode("")
        );
        observer.invoke(value);
    }
}
