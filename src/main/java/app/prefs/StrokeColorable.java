/*
 * Lets a view receive the stroke color that applyStroke resolves from its states.
 */
package app.prefs;

public interface StrokeColorable {
    void setStrokeColor(int color);
}
