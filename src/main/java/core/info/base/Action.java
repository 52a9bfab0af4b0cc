package core.info.base;

/** Event names of the base SDK (none of its own here). */
public final class Action {
}
