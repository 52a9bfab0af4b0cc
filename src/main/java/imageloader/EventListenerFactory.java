/*
 * Hands Coil the same EventListener for every image request, so one listener sees all requests'
 * events; the request is only checked for null.
 */
package imageloader;

import coil.EventListener;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class EventListenerFactory implements EventListener.Factory {
    private final EventListener delegate;

    public EventListenerFactory(EventListener listener) {
        this.delegate = listener;
    }

    @Override
    public final EventListener create(ImageRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.delegate;
    }
}
