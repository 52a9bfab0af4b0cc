/*
 * Start hook with an empty body: calling onAppStart changes nothing.
 */
package app.storage.cache.prefs;

/** Moves values of an older store into this one at start; this install has none. */
final class LegacyPrefsMigrator {
    void onAppStart() {
    }
}
