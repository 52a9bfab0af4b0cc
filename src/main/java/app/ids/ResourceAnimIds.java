/*
 * Two int ids are held in static final fields, and the static block sets them.
 */
package app.ids;

public final class ResourceAnimIds
{
    public static final int res0x7f0a001e;

    public static final int res0x7f0a0003;

    static
    {
        res0x7f0a001e = 2131361822;
        res0x7f0a0003 = 2131361795;
    }
}
