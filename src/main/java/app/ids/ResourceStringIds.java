/*
 * Twenty int ids are held as public static final fields that the static block assigns once, when
 * the class is initialized. They are not compile-time constants, so callers read the values
 * through this class at run time.
 */
package app.ids;

public final class ResourceStringIds
{
    public static final int res0x7f110078;

    public static final int res0x7f110039;

    public static final int res0x7f110034;

    public static final int res0x7f110100;

    public static final int res0x7f11003a;

    public static final int res0x7f1100df;

    public static final int res0x7f11006d;

    public static final int res0x7f1100ea;

    public static final int res0x7f11006c;

    public static final int res0x7f1100fe;

    public static final int res0x7f11003b;

    public static final int res0x7f1100ff;

    public static final int res0x7f11010b;

    public static final int res0x7f1100e1;

    public static final int res0x7f1100e4;

    public static final int res0x7f11003d;

    public static final int res0x7f1100fd;

    public static final int res0x7f1100ef;

    public static final int res0x7f1100e0;

    public static final int res0x7f1100de;

    static
    {
        // The literals equal the hex in the names: 0x7f110078 is 0x7f110000 (2131820544) plus 120,
        // giving 2131820664.
        res0x7f110078 = 2131820664;
        res0x7f110039 = 2131820601;
        res0x7f110034 = 2131820596;
        res0x7f110100 = 2131820800;
        res0x7f11003a = 2131820602;
        res0x7f1100df = 2131820767;
        res0x7f11006d = 2131820653;
        res0x7f1100ea = 2131820778;
        res0x7f11006c = 2131820652;
        res0x7f1100fe = 2131820798;
        res0x7f11003b = 2131820603;
        res0x7f1100ff = 2131820799;
        // The largest value here, 2131820811 (suffix 10b), is below the int limit of 2147483647.
        // Since every literal is positive and no larger than this, int holds all of them.
        res0x7f11010b = 2131820811;
        res0x7f1100e1 = 2131820769;
        res0x7f1100e4 = 2131820772;
        res0x7f11003d = 2131820605;
        res0x7f1100fd = 2131820797;
        res0x7f1100ef = 2131820783;
        res0x7f1100e0 = 2131820768;
        res0x7f1100de = 2131820766;
    }
}
