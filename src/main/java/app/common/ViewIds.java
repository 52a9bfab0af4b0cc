/*
 * Holds four int constants of view IDs, each set from a literal.
 */
package app.common;

public final class ViewIds {
    public static final int viewIdA = 0x7f0904b8;
    public static final int viewIdB = 0x7f0904b7;
    public static final int viewIdC = 0x7f0904b9;
    public static final int viewIdD = 0x7f0904bb;
}
