package app.net.api.impl;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

import app.net.api.Call2;

public abstract class AbstractCall<T> implements Call2<T> {

    public static final class Defaults {

        public Defaults() {
        }

        public Defaults(u442u442u442u435u438_2 marker) {
            this();
        }
    }

    static {
        new Defaults(null);
    }

}
