package app.info;

/**
 * The app an ad provider makes a native ad for.
 */
public class AppInfo {
}
