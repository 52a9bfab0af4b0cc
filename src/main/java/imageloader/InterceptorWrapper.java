package imageloader;

import coil.EventListener;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class InterceptorWrapper implements EventListener.Factory {
    private final EventListener delegate;

    public InterceptorWrapper(EventListener function) {
        this.delegate = function;
    }

    @Override
    public final EventListener create(ImageRequest extras) {
        EventListener delegate = this.delegate;
        Intrinsics.checkNotNullParameter(extras, "request");
        return delegate;
    }
}
