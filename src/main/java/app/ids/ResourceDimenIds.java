/*
 * Fifty-three int ids are held as public static final fields with no value at declaration. The
 * static block gives them their values and runs once, when the class is first initialized. Because
 * the values come from a static block rather than an initializer, the fields are not compile-time
 * constants. Other classes read them at run time instead of inlining them, and they cannot serve
 * as switch case labels.
 */
package app.ids;

public final class ResourceDimenIds {

	public static final int res0x7f0701c3;

	public static final int res0x7f070232;

	public static final int res0x7f07008f;

	public static final int res0x7f0701fb;

	public static final int res0x7f070073;

	public static final int res0x7f0701b1;

	public static final int res0x7f070064;

	public static final int res0x7f070178;

	public static final int res0x7f07016d;

	public static final int res0x7f070077;

	public static final int res0x7f07021d;

	public static final int res0x7f070184;

	public static final int res0x7f0701da;

	public static final int res0x7f070092;

	public static final int res0x7f07008c;

	public static final int res0x7f070183;

	public static final int res0x7f070162;

	public static final int res0x7f070233;

	public static final int res0x7f070171;

	public static final int res0x7f07008b;

	public static final int res0x7f070229;

	public static final int res0x7f0701ad;

	public static final int res0x7f0701b3;

	public static final int res0x7f07016b;

	public static final int res0x7f0701c1;

	public static final int res0x7f070078;

	public static final int res0x7f07016c;

	public static final int res0x7f0701c0;

	public static final int res0x7f070172;

	public static final int res0x7f070188;

	public static final int res0x7f0701b2;

	public static final int res0x7f0701bf;

	public static final int res0x7f070181;

	public static final int res0x7f07016e;

	public static final int res0x7f070179;

	public static final int res0x7f0701dc;

	public static final int res0x7f0701ab;

	public static final int res0x7f070231;

	public static final int res0x7f070234;

	public static final int res0x7f07015c;

	public static final int res0x7f07016f;

	public static final int res0x7f07015d;

	public static final int res0x7f0701d9;

	public static final int res0x7f0701aa;

	public static final int res0x7f0701c2;

	public static final int res0x7f070182;

	public static final int res0x7f07007d;

	public static final int res0x7f07016a;

	public static final int res0x7f070169;

	public static final int res0x7f070170;

	public static final int res0x7f07015b;

	public static final int res0x7f07018a;

	public static final int res0x7f070091;


	/**
	 * Java requires each blank static final field to be assigned exactly once here. A new field
	 * therefore needs exactly one matching line below, or the class will not compile.
	 */
	static
    {
		// Each literal matches the hex in its field name: 0x7f0701c3 is 2130706432 + 7 × 65536 +
		// 0x1c3 (451), giving 2131165635.
		res0x7f0701c3 = 2131165635;
		res0x7f070232 = 2131165746;
		res0x7f07008f = 2131165327;
		res0x7f0701fb = 2131165691;
		res0x7f070073 = 2131165299;
		res0x7f0701b1 = 2131165617;
		res0x7f070064 = 2131165284;
		res0x7f070178 = 2131165560;
		res0x7f07016d = 2131165549;
		res0x7f070077 = 2131165303;
		res0x7f07021d = 2131165725;
		res0x7f070184 = 2131165572;
		res0x7f0701da = 2131165658;
		res0x7f070092 = 2131165330;
		res0x7f07008c = 2131165324;
		res0x7f070183 = 2131165571;
		res0x7f070162 = 2131165538;
		res0x7f070233 = 2131165747;
		res0x7f070171 = 2131165553;
		res0x7f07008b = 2131165323;
		res0x7f070229 = 2131165737;
		res0x7f0701ad = 2131165613;
		res0x7f0701b3 = 2131165619;
		res0x7f07016b = 2131165547;
		res0x7f0701c1 = 2131165633;
		res0x7f070078 = 2131165304;
		res0x7f07016c = 2131165548;
		res0x7f0701c0 = 2131165632;
		res0x7f070172 = 2131165554;
		res0x7f070188 = 2131165576;
		res0x7f0701b2 = 2131165618;
		res0x7f0701bf = 2131165631;
		res0x7f070181 = 2131165569;
		res0x7f07016e = 2131165550;
		res0x7f070179 = 2131165561;
		res0x7f0701dc = 2131165660;
		res0x7f0701ab = 2131165611;
		res0x7f070231 = 2131165745;
		// This is the largest value in the block, 2131165748 (suffix 234). It still stays below
		// the int maximum of 2147483647, so the literals need no long suffix.
		res0x7f070234 = 2131165748;
		res0x7f07015c = 2131165532;
		res0x7f07016f = 2131165551;
		res0x7f07015d = 2131165533;
		res0x7f0701d9 = 2131165657;
		res0x7f0701aa = 2131165610;
		res0x7f0701c2 = 2131165634;
		res0x7f070182 = 2131165570;
		res0x7f07007d = 2131165309;
		// The assignment order does not follow the values; for example, 2131165546 is set just
		// before 2131165545. Any order works here, because each line only stores a literal.
		res0x7f07016a = 2131165546;
		res0x7f070169 = 2131165545;
		res0x7f070170 = 2131165552;
		res0x7f07015b = 2131165531;
		res0x7f07018a = 2131165578;
		res0x7f070091 = 2131165329;
	}
}
