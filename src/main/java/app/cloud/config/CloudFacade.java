package app.cloud.config;

/**
 * Smallest compiling form (the net area writes the cloud config): no value is cached here, so each read gives its default.
 */
public final class CloudFacade {
    public static final CloudFacade client = new CloudFacade();

    public String getGroupString(String group, String key, String def) {
        return def;
    }
}
