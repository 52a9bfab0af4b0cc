/*
 * A small builder over Coil: set a URL and view, then load enqueues the request.
 */
package com.weldeza.image.loader;

import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Loads an image url into a view (through coil).
 */
public final class Images {
    /** Told about a load; nothing is asked of it yet. */
    public interface Listener<T> {
    }

    public static final class Builder {
        private final String url;
        private ImageView view;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setView(ImageView view) {
            this.view = view;
            return this;
        }

        /**
         * The listener is not stored; the builder is answered so call chains still compile.
         */
        public Builder addListener(Listener<?> listener) {
            return this;
        }

        public void load() {
            // Null or empty URLs, or a missing view, skip the load silently with no error.
            if (url == null || url.isEmpty() || view == null) return;
            // enqueue loads off the main thread; the request and loader use the view's context.
            Coil.imageLoader(view.getContext()).enqueue(new ImageRequest.Builder(view.getContext()).data(url).target(view).build());
        }
    }
}
