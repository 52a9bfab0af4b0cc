/*
 * Abstract base for ApiCall implementations that adds no behaviour. Its empty nested Defaults
 * class is built once when the class loads.
 */
package app.net.api.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.net.api.ApiCall;

public abstract class AbstractCall<T> implements ApiCall<T> {

    public static final class Defaults {

        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Defaults(null);
    }

}
