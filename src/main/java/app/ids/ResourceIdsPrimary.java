/*
 * Nineteen int ids are held as public static final fields that the static block assigns once
 * during class initialization. They are therefore read at run time rather than inlined as
 * constants, and they cannot be switch case labels.
 */
package app.ids;

public final class ResourceIdsPrimary
{
    public static final int res0x7f0c00e8;

    public static final int res0x7f0c0038;

    public static final int res0x7f0c0037;

    public static final int res0x7f0c0113;

    public static final int res0x7f0c003f;

    public static final int res0x7f0c00eb;

    public static final int res0x7f0c00e7;

    public static final int res0x7f0c0107;

    public static final int res0x7f0c00e6;

    public static final int res0x7f0c010d;

    public static final int res0x7f0c0040;

    public static final int res0x7f0c0112;

    public static final int res0x7f0c0104;

    public static final int res0x7f0c0105;

    public static final int res0x7f0c0041;

    public static final int res0x7f0c010c;

    public static final int res0x7f0c0109;

    public static final int res0x7f0c00ec;

    public static final int res0x7f0c00ea;

    static
    {
        // Each literal matches its name's hex: 0x7f0c00e8 is 2130706432 + 12 × 65536 + 232, which
        // equals 2131493096.
        res0x7f0c00e8 = 2131493096;
        res0x7f0c0038 = 2131492920;
        res0x7f0c0037 = 2131492919;
        res0x7f0c0113 = 2131493139;
        res0x7f0c003f = 2131492927;
        res0x7f0c00eb = 2131493099;
        res0x7f0c00e7 = 2131493095;
        res0x7f0c0107 = 2131493127;
        res0x7f0c00e6 = 2131493094;
        res0x7f0c010d = 2131493133;
        res0x7f0c0040 = 2131492928;
        res0x7f0c0112 = 2131493138;
        res0x7f0c0104 = 2131493124;
        res0x7f0c0105 = 2131493125;
        res0x7f0c0041 = 2131492929;
        res0x7f0c010c = 2131493132;
        res0x7f0c0109 = 2131493129;
        res0x7f0c00ec = 2131493100;
        // Every blank final field needs exactly one assignment in this block. Adding a field
        // therefore means adding a line here, or the class will not compile.
        res0x7f0c00ea = 2131493098;
    }
}
