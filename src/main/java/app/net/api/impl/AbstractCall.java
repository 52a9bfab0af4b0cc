package app.net.api.impl;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.net.api.Call2;

public abstract class AbstractCall<T> implements Call2<T> {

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
