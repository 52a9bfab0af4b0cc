/*
 * Declares what a channel supplies: a tag, a source and an owner check.
 */
package app.bridge;

/** The channel the app reports itself under, handed to BridgeFacade by App. */
public interface ChannelSetup {
    String getTag();

    String getSource();

    boolean checkOwner();
}
