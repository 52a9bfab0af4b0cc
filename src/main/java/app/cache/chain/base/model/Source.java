/*
 * Groups the Reader interface, which reads one entry of each of the four kinds.
 */
package app.cache.chain.base.model;

public final class Source {
    public interface Reader {
        WriterEntry readWriter();

        ForwardEntry readForward();

        PlainEntry readPlain();

        SizedEntry readSized();
    }
}
