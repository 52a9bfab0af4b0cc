package app.cache.chain.base.model;

public final class Source {
    public interface AppContext {
        WriterEntry readWriter();

        ForwardEntry readForward();

        PlainEntry readPlain();

        SizedEntry readSized();
    }
}
