package imageloader;

import imageloader.request.Extras;

public final class InterceptorWrapper implements EventTracker.Interceptor {
    private final EventTracker delegate;

    public InterceptorWrapper(EventTracker function) {
        this.delegate = function;
    }

    @Override
    public final EventTracker intercept(Extras extras) {
        EventTracker delegate = this.delegate;
        EventTracker.Interceptor.DefaultImpls.intercept(delegate, extras);
        return delegate;
    }
}
