package imageloader;

import coil.EventListener;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class InterceptorWrapper implements EventListener.Factory {
    private final EventListener delegate;

    public InterceptorWrapper(EventListener listener) {
        this.delegate = listener;
    }

    @Override
    public final EventListener create(ImageRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.delegate;
    }
}
