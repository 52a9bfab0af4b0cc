/*
 * Value boxes one mutable int, so every holder of a reference sees its updates.
 */
package app.cache.chain.base.model;

public final class Counter {
    public static final class Value {
        public int counter;
    }
}
