/*
 * Six int ids are held as static final fields that the static block assigns. Each literal equals
 * the hex suffix of its field name; for example, 0x7f0600e3 is 2131099875.
 */
package app.ids;

public final class ResourceColorIds
{
    public static final int res0x7f0600e3;

    public static final int res0x7f06008c;

    public static final int res0x7f060102;

    public static final int res0x7f06011d;

    public static final int res0x7f060119;

    public static final int res0x7f06011a;

    static
    {
        res0x7f0600e3 = 2131099875;
        res0x7f06008c = 2131099788;
        res0x7f060102 = 2131099906;
        res0x7f06011d = 2131099933;
        res0x7f060119 = 2131099929;
        res0x7f06011a = 2131099930;
    }
}
