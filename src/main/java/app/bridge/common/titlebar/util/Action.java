package app.bridge.common.titlebar.util;

/** An action of a title bar (type only: the title bar's action list holds them). */
public interface Action {
}
