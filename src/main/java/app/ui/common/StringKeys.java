package app.ui.common;

/**
 * Generated reference to common string key identifiers.
 */
public final class StringKeys {

    public static final int stringKeyId = 2131099882;

}
