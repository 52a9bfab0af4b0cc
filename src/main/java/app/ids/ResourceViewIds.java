/*
 * Forty-two int ids are held as public static final fields with no initializer, and the static
 * block fills them in once, when the class is first initialized. Because of that, the fields are
 * not constant variables. Other code reads them through this class at run time, and the first such
 * read triggers the static block. The values also cannot be used as switch case labels.
 */
package app.ids;

public final class ResourceViewIds
{
    public static final int res0x7f090440;

    public static final int res0x7f0900bc;

    public static final int res0x7f09056c;

    public static final int res0x7f0900a5;

    public static final int res0x7f090468;

    public static final int res0x7f09045e;

    public static final int res0x7f0900cf;

    public static final int res0x7f090474;

    public static final int res0x7f090443;

    public static final int res0x7f09043f;

    public static final int res0x7f090472;

    public static final int res0x7f090450;

    public static final int res0x7f090466;

    public static final int res0x7f09043e;

    public static final int res0x7f09051e;

    public static final int res0x7f09056f;

    public static final int res0x7f09045c;

    public static final int res0x7f090572;

    public static final int res0x7f0900f7;

    public static final int res0x7f09045d;

    public static final int res0x7f090571;

    public static final int res0x7f090467;

    public static final int res0x7f090478;

    public static final int res0x7f09056e;

    public static final int res0x7f090570;

    public static final int res0x7f09046d;

    public static final int res0x7f090463;

    public static final int res0x7f09046b;

    public static final int res0x7f09051d;

    public static final int res0x7f090446;

    public static final int res0x7f090464;

    public static final int res0x7f090448;

    public static final int res0x7f090513;

    public static final int res0x7f090573;

    public static final int res0x7f09046e;

    public static final int res0x7f0900f8;

    public static final int res0x7f09045b;

    public static final int res0x7f090459;

    public static final int res0x7f090465;

    public static final int res0x7f090445;

    public static final int res0x7f0904ea;

    public static final int res0x7f090442;

    /**
     * Each blank final field must get exactly one assignment in this block; a missing or duplicate
     * line is a compile error.
     */
    static
    {
        // Each literal equals the hex in its name: 0x7f090440 is 0x7f090000 (2131296256) plus
        // 0x440 (1088), giving 2131297344.
        res0x7f090440 = 2131297344;
        res0x7f0900bc = 2131296444;
        res0x7f09056c = 2131297644;
        res0x7f0900a5 = 2131296421;
        res0x7f090468 = 2131297384;
        res0x7f09045e = 2131297374;
        res0x7f0900cf = 2131296463;
        res0x7f090474 = 2131297396;
        res0x7f090443 = 2131297347;
        res0x7f09043f = 2131297343;
        res0x7f090472 = 2131297394;
        res0x7f090450 = 2131297360;
        res0x7f090466 = 2131297382;
        res0x7f09043e = 2131297342;
        res0x7f09051e = 2131297566;
        res0x7f09056f = 2131297647;
        res0x7f09045c = 2131297372;
        res0x7f090572 = 2131297650;
        res0x7f0900f7 = 2131296503;
        res0x7f09045d = 2131297373;
        res0x7f090571 = 2131297649;
        res0x7f090467 = 2131297383;
        res0x7f090478 = 2131297400;
        // Suffixes 56e to 573 hold the six consecutive values 2131297646 to 2131297651, yet their
        // lines are spread through the block.
        res0x7f09056e = 2131297646;
        res0x7f090570 = 2131297648;
        res0x7f09046d = 2131297389;
        res0x7f090463 = 2131297379;
        res0x7f09046b = 2131297387;
        res0x7f09051d = 2131297565;
        res0x7f090446 = 2131297350;
        res0x7f090464 = 2131297380;
        res0x7f090448 = 2131297352;
        res0x7f090513 = 2131297555;
        res0x7f090573 = 2131297651;
        res0x7f09046e = 2131297390;
        res0x7f0900f8 = 2131296504;
        res0x7f09045b = 2131297371;
        res0x7f090459 = 2131297369;
        res0x7f090465 = 2131297381;
        res0x7f090445 = 2131297349;
        res0x7f0904ea = 2131297514;
        // The order of lines is not numeric, as 2131297346 comes after larger values. Each line
        // only stores a literal, so reordering the lines changes nothing.
        res0x7f090442 = 2131297346;
    }
}
