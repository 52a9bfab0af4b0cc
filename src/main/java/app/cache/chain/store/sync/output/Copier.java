/*
 * Copies one entry of each kind through overloads chosen by the argument's static type, so each
 * ChainCache subclass reaches the overload for its own E.
 */
package app.cache.chain.store.sync.output;

import app.cache.chain.base.model.ForwardEntry;
import app.cache.chain.base.model.PlainEntry;
import app.cache.chain.base.model.SizedEntry;
import app.cache.chain.base.model.WriterEntry;

public interface Copier {
    WriterEntry copy(WriterEntry entry);

    ForwardEntry copy(ForwardEntry entry);

    PlainEntry copy(PlainEntry entry);

    SizedEntry copy(SizedEntry entry);
}
