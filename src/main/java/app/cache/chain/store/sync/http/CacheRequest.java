/*
 * Carries no fields or methods; ChainCache only holds a reference to one.
 */
package app.cache.chain.store.sync.http;

public class CacheRequest {
}
