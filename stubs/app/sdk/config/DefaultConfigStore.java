package app.sdk.config;

import app.log.core.Extras;

/** Stand-in for the logging SDK's configuration holder, which the app subclasses. */
public abstract class DefaultConfigStore {
    private final Extras extras;

    protected DefaultConfigStore(Extras extras) {
        this.extras = extras;
    }

}
