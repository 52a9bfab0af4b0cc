/*
 * Abstract generic subclass of CallHolder that adds no members.
 */
package app.net.call.base;

public abstract class AbstractResultCall<T> extends CallHolder {

}
