/*
 * Adds no methods; implementers provide only the inherited init(Context).
 */
package app.bridge.api.empty;

import app.bridge.api.registry.Module;

public interface EmptyModule extends Module {
}
