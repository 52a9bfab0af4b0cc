/*
 * Lets a Kotlin function act as a LiveData observer: observe registers a lambda bound to the
 * owner's lifecycle, and each value the LiveData emits passes through dispatch to the function.
 */
package app.source.live;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;

public final class LiveDataBridge {

    public static final <T> void observe(
            LifecycleOwner owner,
            LiveData<T> data,
            Function1<? super T, Unit> observer
    ) {
        // Each checkNotNullParameter throws at once on a null argument, before anything is
        // registered.
        Intrinsics.checkNotNullParameter(
                owner,
                Strings.decode("")
        );
        Intrinsics.checkNotNullParameter(
                data,
                Strings.decode("")
        );
        Intrinsics.checkNotNullParameter(
                observer,
                Strings.decode("")
        );
        // LiveData delivers values only while the owner is at least started, and it removes the
        // observer when the owner is destroyed.
        data.observe(
                owner,
                (v) -> dispatch(
                        observer,
                        v
                )
        );
    }

    public static final void dispatch(
            Function1 observer,
            Object value
    ) {
        Intrinsics.checkNotNullParameter(
                observer,
                Strings.decode("")
        );
        observer.invoke(value);
    }
}
