/*
 * Marks writer entries as a type of their own; the class holds no state and no behaviour.
 */
package app.cache.chain.base.model;

public class WriterEntry {
}
