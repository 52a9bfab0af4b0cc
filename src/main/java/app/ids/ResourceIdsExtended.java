/*
 * Thirty-three int ids are held as public static final fields with no initializer, and the static
 * block fills them in when the class is first initialized. Reading any field from another class
 * triggers that initialization. Such fields are not constant variables, so they are not copied
 * into callers at compile time.
 */
package app.ids;

public final class ResourceIdsExtended
{
    public static final int res0x7f0400cc;

    public static final int res0x7f040058;

    public static final int res0x7f040045;

    public static final int res0x7f040580;

    public static final int res0x7f0402ee;

    public static final int res0x7f04006e;

    public static final int res0x7f0405f0;

    public static final int res0x7f0400d5;

    public static final int res0x7f0400cb;

    public static final int res0x7f0405c4;

    public static final int res0x7f040163;

    public static final int res0x7f040501;

    public static final int res0x7f0400ae;

    public static final int res0x7f0402e1;

    public static final int res0x7f040092;

    public static final int res0x7f0402e2;

    public static final int res0x7f04057f;

    public static final int res0x7f0405ff;

    public static final int res0x7f040582;

    public static final int res0x7f0402f3;

    public static final int res0x7f040581;

    public static final int res0x7f0400dc;

    public static final int res0x7f0402f4;

    public static final int res0x7f040161;

    public static final int res0x7f04062f;

    public static final int res0x7f040583;

    public static final int res0x7f04009f;

    public static final int res0x7f0401e3;

    public static final int res0x7f040164;

    public static final int res0x7f04032c;

    public static final int res0x7f0400d8;

    public static final int res0x7f040602;

    public static final int res0x7f0400d4;

    /**
     * Each field must be assigned here exactly once, because the compiler rejects a missing or
     * repeated assignment of a blank static final.
     */
    static
    {
        res0x7f0400cc = 2130968780;
        res0x7f040058 = 2130968664;
        res0x7f040045 = 2130968645;
        // Literals equal the hex in the names: 0x7f040580 is 2130968576 plus 0x580 (1408), giving
        // 2130969984.
        res0x7f040580 = 2130969984;
        res0x7f0402ee = 2130969326;
        res0x7f04006e = 2130968686;
        res0x7f0405f0 = 2130970096;
        res0x7f0400d5 = 2130968789;
        res0x7f0400cb = 2130968779;
        res0x7f0405c4 = 2130970052;
        res0x7f040163 = 2130968931;
        res0x7f040501 = 2130969857;
        res0x7f0400ae = 2130968750;
        res0x7f0402e1 = 2130969313;
        res0x7f040092 = 2130968722;
        res0x7f0402e2 = 2130969314;
        res0x7f04057f = 2130969983;
        res0x7f0405ff = 2130970111;
        res0x7f040582 = 2130969986;
        res0x7f0402f3 = 2130969331;
        res0x7f040581 = 2130969985;
        res0x7f0400dc = 2130968796;
        res0x7f0402f4 = 2130969332;
        res0x7f040161 = 2130968929;
        res0x7f04062f = 2130970159;
        // The fields with suffixes 57f through 583 hold the consecutive values 2130969983 to
        // 2130969987, though their declarations are scattered.
        res0x7f040583 = 2130969987;
        res0x7f04009f = 2130968735;
        res0x7f0401e3 = 2130969059;
        res0x7f040164 = 2130968932;
        res0x7f04032c = 2130969388;
        res0x7f0400d8 = 2130968792;
        res0x7f040602 = 2130970114;
        // The lines are not in numeric order; 2130968788 here sits among larger values, and moving
        // lines changes nothing.
        res0x7f0400d4 = 2130968788;
    }
}
