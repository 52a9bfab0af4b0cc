// Stand-in for FloatingX's FxGravity (com.petterp.floatingx, not on Maven Central).
package com.petterp.floatingx.assist;

/**
 * Only five positions here; FloatingX's enum also has centre positions.
 */
public enum FxGravity { DEFAULT, LEFT_OR_TOP, LEFT_OR_BOTTOM, RIGHT_OR_TOP, RIGHT_OR_BOTTOM }
