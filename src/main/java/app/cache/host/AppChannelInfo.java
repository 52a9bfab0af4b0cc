package app.cache.host;

/** The channel class App hands to the analytics recorder. */
public class AppChannelInfo extends app.stats.ChannelInfo {
}
