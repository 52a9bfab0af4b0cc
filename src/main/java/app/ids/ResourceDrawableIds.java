/*
 * Four int ids are set in the static block. Each literal equals the hex in its name; for example,
 * 0x7f020018 is 2130837528.
 */
package app.ids;

public final class ResourceDrawableIds
{
    public static final int res0x7f020002;

    public static final int res0x7f020001;

    public static final int res0x7f020018;

    public static final int res0x7f020019;

    static
    {
        res0x7f020002 = 2130837506;
        res0x7f020001 = 2130837505;
        res0x7f020018 = 2130837528;
        res0x7f020019 = 2130837529;
    }
}
