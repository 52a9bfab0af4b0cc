/*
 * Thirteen fixed integer string identifiers kept as compile-time constants. Each field name ends
 * with the last three digits of its value. The fields are not in numeric order, so match them by
 * name.
 */
package app.crash;

public final class StringIds {

    public static final int stringId635 = 2131820635;
    public static final int stringId628 = 2131820628;
    public static final int stringId627 = 2131820627;
    public static final int stringId629 = 2131820629;
    public static final int stringId637 = 2131820637;
    public static final int stringId634 = 2131820634;
    public static final int stringId633 = 2131820633;
    public static final int stringId630 = 2131820630;
    public static final int stringId639 = 2131820639;
    public static final int stringId640 = 2131820640;
    public static final int stringId631 = 2131820631;
    public static final int stringId638 = 2131820638;
    public static final int stringId636 = 2131820636;
}
