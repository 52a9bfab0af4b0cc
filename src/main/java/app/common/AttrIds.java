/*
 * Holds 21 int constants with literal values. Being static final primitives set at declaration,
 * they are inlined into the code that uses them, so changing a value only takes effect after
 * recompiling that code.
 */
package app.common;

public final class AttrIds {
    public static final int attrId01 = 0x7f040390;
    public static final int attrId02 = 0x7f040003;
    public static final int attrId03 = 0x7f040000;
    public static final int attrId04 = 0x7f04049a;
    public static final int attrId05 = 0x7f040369;
    public static final int attrId06 = 0x7f0403ef;
    public static final int attrId07 = 0x7f04038e;
    public static final int attrId08 = 0x7f04048e;
    public static final int attrId09 = 0x7f04038c;
    public static final int attrId10 = 0x7f040498;
    public static final int attrId11 = 0x7f04036a;
    public static final int attrId12 = 0x7f040499;
    public static final int attrId13 = 0x7f04049b;
    public static final int attrId14 = 0x7f040481;
    public static final int attrId15 = 0x7f04049c;
    public static final int attrId16 = 0x7f040489;
    public static final int attrId17 = 0x7f040384;
    public static final int attrId18 = 0x7f040490;
    public static final int attrId19 = 0x7f04048f;
    public static final int attrId20 = 0x7f040457;
    public static final int attrId21 = 0x7f0403ee;
}
