package app.ads.config;

/**
 * An ad provider's display policy.
 */
public interface DialogConfig {
}
