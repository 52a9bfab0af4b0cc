/*
 * Abstract generic subclass of CallHolder that adds no members.
 */
package app.net.call.base;

public abstract class DefaultCall<T> extends CallHolder {

}
