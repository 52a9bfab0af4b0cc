package sdk.auto.request;

/** Stand-in for the SDK switch that lets vendor SDKs send requests on their own; App turns it off. */
public final class AutoRequest {
    private static boolean enabled = true;

    private AutoRequest() {
    }

    public static void setAutoRequestEnabled(boolean value) {
        enabled = value;
    }
}
