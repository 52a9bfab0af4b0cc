/*
 * Holds two kinds of members: 269 int constants, ATTR_001 to ATTR_269, with small values from 0 to
 * 64, and 31 int arrays, ATTR_ARRAY_01 to ATTR_ARRAY_31, holding larger ids. The scalars are
 * constant variables, so readers inline them at compile time and reading one does not initialize
 * the class. The arrays are built when the class is first initialized, and every reader shares
 * those same array objects. No member refers to another.
 */
package app.ids;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-argument
 * one. An instance carries no state, so members are read through the class name.
 */
public final class StyleableAttrIds {
    /**
     * Values repeat freely. ATTR_012 and ATTR_013 are both 3, and ATTR_005, ATTR_017 and ATTR_023
     * are all 0. A value alone cannot show which constant produced it, and two equal constants
     * used as case labels in one switch fail to compile.
     */
    public static final int ATTR_001 = 0x00000009;
    public static final int ATTR_002 = 0x00000024;
    public static final int ATTR_003 = 0x00000028;
    public static final int ATTR_004 = 0x0000000c;
    public static final int ATTR_005 = 0x00000000;
    public static final int ATTR_006 = 0x00000006;
    public static final int ATTR_007 = 0x00000005;
    public static final int ATTR_008 = 0x00000008;
    public static final int ATTR_009 = 0x00000006;
    public static final int ATTR_010 = 0x0000000f;
    public static final int ATTR_011 = 0x00000014;
    public static final int ATTR_012 = 0x00000003;
    public static final int ATTR_013 = 0x00000003;
    public static final int ATTR_014 = 0x00000010;
    public static final int ATTR_015 = 0x00000002;
    public static final int ATTR_016 = 0x00000001;
    public static final int ATTR_017 = 0x00000000;
    public static final int ATTR_018 = 0x00000010;
    public static final int ATTR_019 = 0x00000027;
    public static final int ATTR_020 = 0x00000002;
    public static final int ATTR_021 = 0x00000001;
    public static final int ATTR_022 = 0x0000002a;
    public static final int ATTR_023 = 0x00000000;
    public static final int ATTR_024 = 0x00000004;
    public static final int ATTR_025 = 0x00000005;
    public static final int ATTR_026 = 0x00000004;
    public static final int ATTR_027 = 0x00000000;
    public static final int ATTR_028 = 0x0000001c;
    public static final int ATTR_029 = 0x00000019;
    public static final int ATTR_030 = 0x00000002;
    public static final int ATTR_031 = 0x00000004;
    public static final int ATTR_032 = 0x00000007;
    public static final int ATTR_033 = 0x00000007;
    public static final int ATTR_034 = 0x00000007;
    public static final int ATTR_035 = 0x00000005;
    public static final int ATTR_036 = 0x00000006;
    public static final int ATTR_037 = 0x00000001;
    public static final int ATTR_038 = 0x00000005;
    public static final int ATTR_039 = 0x0000000c;
    /**
     * 0x3a is 58. That is past the last index of every array here except ATTR_ARRAY_30, whose last
     * index is 64.
     */
    public static final int ATTR_040 = 0x0000003a;
    public static final int ATTR_041 = 0x00000009;
    public static final int ATTR_042 = 0x00000017;
    public static final int ATTR_043 = 0x00000002;
    public static final int ATTR_044 = 0x00000002;
    public static final int ATTR_045 = 0x00000034;
    public static final int ATTR_046 = 0x00000010;
    public static final int ATTR_047 = 0x00000000;
    public static final int ATTR_048 = 0x0000002e;
    public static final int ATTR_049 = 0x00000001;
    public static final int ATTR_050 = 0x00000001;
    public static final int ATTR_051 = 0x00000018;
    public static final int ATTR_052 = 0x00000003;
    public static final int ATTR_053 = 0x00000000;
    public static final int ATTR_054 = 0x00000001;
    public static final int ATTR_055 = 0x00000000;
    public static final int ATTR_056 = 0x0000000c;
    public static final int ATTR_057 = 0x00000006;
    public static final int ATTR_058 = 0x00000010;
    public static final int ATTR_059 = 0x00000001;
    public static final int ATTR_060 = 0x0000001c;
    public static final int ATTR_061 = 0x00000004;
    public static final int ATTR_062 = 0x00000002;
    public static final int ATTR_063 = 0x00000007;
    public static final int ATTR_064 = 0x00000015;
    public static final int ATTR_065 = 0x00000009;
    public static final int ATTR_066 = 0x0000000a;
    public static final int ATTR_067 = 0x00000011;
    public static final int ATTR_068 = 0x00000008;
    public static final int ATTR_069 = 0x00000033;
    public static final int ATTR_070 = 0x00000022;
    public static final int ATTR_071 = 0x0000000b;
    public static final int ATTR_072 = 0x00000006;
    public static final int ATTR_073 = 0x00000002;
    public static final int ATTR_074 = 0x00000009;
    public static final int ATTR_075 = 0x00000004;
    public static final int ATTR_076 = 0x0000000e;
    public static final int ATTR_077 = 0x0000001d;
    public static final int ATTR_078 = 0x00000006;
    public static final int ATTR_079 = 0x00000013;
    /**
     * Each value from 57 to 64 (0x39 to 0x40) appears on exactly one constant. For example, 57 is
     * on this line and 64 only on ATTR_094.
     */
    public static final int ATTR_080 = 0x00000039;
    public static final int ATTR_081 = 0x00000008;
    public static final int ATTR_082 = 0x00000005;
    public static final int ATTR_083 = 0x00000000;
    public static final int ATTR_084 = 0x00000002;
    public static final int ATTR_085 = 0x0000000a;
    public static final int ATTR_086 = 0x00000001;
    public static final int ATTR_087 = 0x0000001a;
    public static final int ATTR_088 = 0x00000005;
    public static final int ATTR_089 = 0x00000010;
    public static final int ATTR_090 = 0x00000025;
    public static final int ATTR_091 = 0x00000002;
    public static final int ATTR_092 = 0x0000001f;
    public static final int ATTR_093 = 0x00000002;
    /**
     * 0x40 is 64, the largest scalar in the class. It equals the last index of the 65-entry
     * ATTR_ARRAY_30; every other array ends by index 41.
     */
    public static final int ATTR_094 = 0x00000040;
    public static final int ATTR_095 = 0x0000002c;
    public static final int ATTR_096 = 0x00000007;
    public static final int ATTR_097 = 0x00000000;
    public static final int ATTR_098 = 0x00000000;
    public static final int ATTR_099 = 0x00000001;
    public static final int ATTR_100 = 0x00000000;
    public static final int ATTR_101 = 0x00000007;
    public static final int ATTR_102 = 0x00000016;
    public static final int ATTR_103 = 0x00000002;
    public static final int ATTR_104 = 0x00000001;
    public static final int ATTR_105 = 0x00000006;
    public static final int ATTR_106 = 0x00000008;
    public static final int ATTR_107 = 0x00000003;
    public static final int ATTR_108 = 0x00000003;
    public static final int ATTR_109 = 0x00000004;
    public static final int ATTR_110 = 0x00000008;
    public static final int ATTR_111 = 0x00000001;
    public static final int ATTR_112 = 0x00000001;
    public static final int ATTR_113 = 0x0000000e;
    public static final int ATTR_114 = 0x00000020;
    public static final int ATTR_115 = 0x00000015;
    public static final int ATTR_116 = 0x0000000e;
    public static final int ATTR_117 = 0x00000015;
    public static final int ATTR_118 = 0x00000003;
    public static final int ATTR_119 = 0x00000012;
    public static final int ATTR_120 = 0x00000000;
    public static final int ATTR_121 = 0x00000011;
    public static final int ATTR_122 = 0x00000007;
    public static final int ATTR_123 = 0x00000030;
    public static final int ATTR_124 = 0x0000000a;
    public static final int ATTR_125 = 0x00000001;
    public static final int ATTR_126 = 0x0000001b;
    public static final int ATTR_127 = 0x00000008;
    public static final int ATTR_128 = 0x00000000;
    public static final int ATTR_129 = 0x00000001;
    public static final int ATTR_130 = 0x00000012;
    public static final int ATTR_131 = 0x00000002;
    public static final int ATTR_132 = 0x0000002b;
    public static final int ATTR_133 = 0x00000012;
    public static final int ATTR_134 = 0x00000004;
    public static final int ATTR_135 = 0x00000001;
    public static final int ATTR_136 = 0x00000008;
    public static final int ATTR_137 = 0x00000005;
    public static final int ATTR_138 = 0x00000035;
    public static final int ATTR_139 = 0x0000000e;
    public static final int ATTR_140 = 0x00000004;
    public static final int ATTR_141 = 0x00000007;
    public static final int ATTR_142 = 0x00000004;
    public static final int ATTR_143 = 0x0000000f;
    public static final int ATTR_144 = 0x00000001;
    public static final int ATTR_145 = 0x0000000d;
    public static final int ATTR_146 = 0x00000000;
    public static final int ATTR_147 = 0x00000014;
    public static final int ATTR_148 = 0x00000001;
    public static final int ATTR_149 = 0x00000029;
    public static final int ATTR_150 = 0x0000002f;
    public static final int ATTR_151 = 0x00000027;
    public static final int ATTR_152 = 0x0000000a;
    public static final int ATTR_153 = 0x00000000;
    public static final int ATTR_154 = 0x00000000;
    public static final int ATTR_155 = 0x0000003e;
    public static final int ATTR_156 = 0x00000017;
    public static final int ATTR_157 = 0x00000021;
    public static final int ATTR_158 = 0x00000005;
    public static final int ATTR_159 = 0x00000005;
    public static final int ATTR_160 = 0x00000016;
    public static final int ATTR_161 = 0x00000000;
    public static final int ATTR_162 = 0x00000029;
    public static final int ATTR_163 = 0x00000009;
    public static final int ATTR_164 = 0x00000009;
    public static final int ATTR_165 = 0x0000000b;
    public static final int ATTR_166 = 0x00000009;
    public static final int ATTR_167 = 0x00000021;
    public static final int ATTR_168 = 0x0000003b;
    public static final int ATTR_169 = 0x00000005;
    public static final int ATTR_170 = 0x00000004;
    public static final int ATTR_171 = 0x00000000;
    public static final int ATTR_172 = 0x00000001;
    public static final int ATTR_173 = 0x0000000a;
    public static final int ATTR_174 = 0x00000001;
    public static final int ATTR_175 = 0x00000000;
    public static final int ATTR_176 = 0x00000006;
    public static final int ATTR_177 = 0x0000000a;
    public static final int ATTR_178 = 0x0000001d;
    public static final int ATTR_179 = 0x00000008;
    public static final int ATTR_180 = 0x00000006;
    public static final int ATTR_181 = 0x0000000e;
    public static final int ATTR_182 = 0x00000025;
    public static final int ATTR_183 = 0x00000007;
    public static final int ATTR_184 = 0x0000000d;
    public static final int ATTR_185 = 0x00000023;
    public static final int ATTR_186 = 0x0000000f;
    public static final int ATTR_187 = 0x00000001;
    public static final int ATTR_188 = 0x00000036;
    public static final int ATTR_189 = 0x00000003;
    public static final int ATTR_190 = 0x0000000d;
    public static final int ATTR_191 = 0x00000013;
    public static final int ATTR_192 = 0x0000000c;
    public static final int ATTR_193 = 0x0000000e;
    public static final int ATTR_194 = 0x00000026;
    public static final int ATTR_195 = 0x00000001;
    public static final int ATTR_196 = 0x00000003;
    public static final int ATTR_197 = 0x00000016;
    public static final int ATTR_198 = 0x0000001b;
    public static final int ATTR_199 = 0x00000006;
    public static final int ATTR_200 = 0x00000014;
    public static final int ATTR_201 = 0x00000008;
    public static final int ATTR_202 = 0x00000002;
    public static final int ATTR_203 = 0x00000000;
    public static final int ATTR_204 = 0x00000013;
    public static final int ATTR_205 = 0x00000018;
    public static final int ATTR_206 = 0x00000002;
    public static final int ATTR_207 = 0x0000000b;
    public static final int ATTR_208 = 0x00000000;
    public static final int ATTR_209 = 0x00000000;
    public static final int ATTR_210 = 0x0000003f;
    public static final int ATTR_211 = 0x0000001f;
    public static final int ATTR_212 = 0x0000000d;
    public static final int ATTR_213 = 0x00000020;
    public static final int ATTR_214 = 0x00000002;
    public static final int ATTR_215 = 0x00000014;
    public static final int ATTR_216 = 0x0000000b;
    public static final int ATTR_217 = 0x0000003c;
    public static final int ATTR_218 = 0x00000002;
    public static final int ATTR_219 = 0x0000000f;
    public static final int ATTR_220 = 0x00000011;
    public static final int ATTR_221 = 0x00000023;
    public static final int ATTR_222 = 0x00000022;
    public static final int ATTR_223 = 0x00000005;
    public static final int ATTR_224 = 0x00000007;
    public static final int ATTR_225 = 0x00000003;
    public static final int ATTR_226 = 0x00000000;
    public static final int ATTR_227 = 0x00000004;
    public static final int ATTR_228 = 0x00000031;
    public static final int ATTR_229 = 0x00000002;
    public static final int ATTR_230 = 0x0000003d;
    public static final int ATTR_231 = 0x00000013;
    public static final int ATTR_232 = 0x00000003;
    public static final int ATTR_233 = 0x00000024;
    public static final int ATTR_234 = 0x00000019;
    public static final int ATTR_235 = 0x00000000;
    public static final int ATTR_236 = 0x0000000c;
    public static final int ATTR_237 = 0x0000000b;
    public static final int ATTR_238 = 0x0000001e;
    public static final int ATTR_239 = 0x00000019;
    public static final int ATTR_240 = 0x0000000c;
    public static final int ATTR_241 = 0x00000002;
    public static final int ATTR_242 = 0x00000000;
    public static final int ATTR_243 = 0x0000002d;
    public static final int ATTR_244 = 0x00000009;
    public static final int ATTR_245 = 0x00000001;
    public static final int ATTR_246 = 0x00000000;
    public static final int ATTR_247 = 0x00000028;
    public static final int ATTR_248 = 0x0000001e;
    public static final int ATTR_249 = 0x00000018;
    public static final int ATTR_250 = 0x0000001a;
    public static final int ATTR_251 = 0x00000001;
    public static final int ATTR_252 = 0x00000006;
    public static final int ATTR_253 = 0x00000003;
    public static final int ATTR_254 = 0x0000000f;
    public static final int ATTR_255 = 0x00000006;
    public static final int ATTR_256 = 0x00000009;
    public static final int ATTR_257 = 0x00000017;
    public static final int ATTR_258 = 0x00000000;
    public static final int ATTR_259 = 0x00000001;
    public static final int ATTR_260 = 0x00000001;
    public static final int ATTR_261 = 0x00000000;
    public static final int ATTR_262 = 0x00000032;
    public static final int ATTR_263 = 0x00000000;
    public static final int ATTR_264 = 0x00000001;
    public static final int ATTR_265 = 0x00000002;
    public static final int ATTR_266 = 0x0000000d;
    public static final int ATTR_267 = 0x00000004;
    public static final int ATTR_268 = 0x00000003;
    /**
     * The scalars are not in numeric order, and the last one is 0. Declaration order says nothing
     * about value, so look a constant up by name.
     */
    public static final int ATTR_269 = 0x00000000;
    /**
     * Every array lists its values in strictly ascending order, with no repeats inside one array.
     * An element's position is its index, so inserting a value shifts the index of each later
     * element. The final modifier fixes only the reference, not the elements, and every reader
     * sees the same array, so a write through any reference changes it for all.
     */
    public static final int[] ATTR_ARRAY_01 = new int[]{0x7f0402ac, 0x7f0402ad};
    /**
     * Seven entries, all with upper bits 0x7f04; index 6 holds the largest, 0x7f04064c.
     */
    public static final int[] ATTR_ARRAY_02 = new int[]{0x7f04004d, 0x7f040057, 0x7f040059, 0x7f0401c8, 0x7f0402fa, 0x7f04032d, 0x7f04064c};
    /**
     * Eighteen entries: two with upper bits 0x0101 at indices 0 and 1, then sixteen with 0x7f04.
     * The pair 0x7f040523 and 0x7f040526 sits at indices 16 and 17, and that pair alone makes up
     * ATTR_ARRAY_19.
     */
    public static final int[] ATTR_ARRAY_03 = new int[]{0x0101011f, 0x01010440, 0x7f040055, 0x7f040060, 0x7f040061, 0x7f040062, 0x7f040063, 0x7f040064, 0x7f040066, 0x7f040067, 0x7f040068, 0x7f0401b4, 0x7f040338, 0x7f04033a, 0x7f04033b, 0x7f04033e, 0x7f040523, 0x7f040526};
    /**
     * Forty-two entries, indices 0 to 41. 0x0101011f sits at index 4 here but at index 0 in
     * ATTR_ARRAY_03, so an index found for a value in one array does not carry over to another.
     */
    public static final int[] ATTR_ARRAY_04 = new int[]{0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f040095, 0x7f040096, 0x7f040099, 0x7f04009a, 0x7f04009c, 0x7f04009d, 0x7f04009e, 0x7f0400a0, 0x7f0400a1, 0x7f0400a2, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400af, 0x7f0400b9, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f04016e, 0x7f0401bf, 0x7f0401cb, 0x7f0401cf, 0x7f04050c, 0x7f040523, 0x7f040526, 0x7f04052d, 0x7f0405fd, 0x7f040601};
    /**
     * Seven entries. It shares 0x7f040521 and 0x7f040534 with ATTR_ARRAY_14, where they sit at
     * indices 1 and 2 rather than 4 and 6 as here.
     */
    public static final int[] ATTR_ARRAY_05 = new int[]{0x7f040094, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f040521, 0x7f040533, 0x7f040534};
    /**
     * Two entries, 0x7f0400b5 at index 0 and 0x7f0400b8 at index 1.
     */
    public static final int[] ATTR_ARRAY_06 = new int[]{0x7f0400b5, 0x7f0400b8};
    /**
     * Three entries. The middle value, 0x7f0402f2, is the single element of ATTR_ARRAY_23.
     */
    public static final int[] ATTR_ARRAY_07 = new int[]{0x7f0400b6, 0x7f0402f2, 0x7f040522};
    /**
     * Two adjacent values. ATTR_ARRAY_09 holds only the first, so index 0 reads the same in both
     * arrays, while index 1 exists only here.
     */
    public static final int[] ATTR_ARRAY_08 = new int[]{0x7f04005e, 0x7f04005f};
    /**
     * A single element, so 0 is its only valid index and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTR_ARRAY_09 = new int[]{0x7f04005e};
    /**
     * Two entries, both with upper bits 0x7f04.
     */
    public static final int[] ATTR_ARRAY_10 = new int[]{0x7f0401fe, 0x7f0402b4};
    /**
     * Three entries: two with upper bits 0x0101 at indices 0 and 1, then 0x7f0401b1 at index 2.
     */
    public static final int[] ATTR_ARRAY_11 = new int[]{0x01010109, 0x01010200, 0x7f0401b1};
    /**
     * The only array here made solely of a 0x0101 value; the other one-element arrays each hold a
     * 0x7f04 value.
     */
    public static final int[] ATTR_ARRAY_12 = new int[]{0x01010220};
    /**
     * Twenty-one entries. Indices 1 to 4 hold 0x010101b7 to 0x010101ba, the same four values found
     * at indices 0 to 3 of ATTR_ARRAY_16. 0x010101e5 at index 5 also appears at index 6 of
     * ATTR_ARRAY_04.
     */
    public static final int[] ATTR_ARRAY_13 = new int[]{0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f040055, 0x7f040056, 0x7f040101, 0x7f040162, 0x7f0401ca, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401d0, 0x7f0401d1, 0x7f04050c, 0x7f040523, 0x7f040526, 0x7f040587, 0x7f040588};
    /**
     * Three entries, a subset of values that ATTR_ARRAY_05 also holds, except 0x7f040093, which is
     * one below that array's first entry.
     */
    public static final int[] ATTR_ARRAY_14 = new int[]{0x7f040093, 0x7f040521, 0x7f040534};
    /**
     * Ten entries: 0x0101020d at index 0, then nine with upper bits 0x7f04. The three consecutive
     * values 0x7f04067f to 0x7f040681 fill indices 7 to 9.
     */
    public static final int[] ATTR_ARRAY_15 = new int[]{0x0101020d, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04032c, 0x7f040502, 0x7f04067f, 0x7f040680, 0x7f040681};
    /**
     * Ten entries. Indices 0 to 3 repeat the run found at indices 1 to 4 of ATTR_ARRAY_13, and
     * indices 4 to 9 hold values with upper bits 0x7f04.
     */
    public static final int[] ATTR_ARRAY_16 = new int[]{0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0401ee, 0x7f0401f7, 0x7f0401f8, 0x7f0401ff, 0x7f040200, 0x7f040204};
    /**
     * Holds the same two values as ATTR_ARRAY_18, but the two fields are separate objects. ==
     * between them is false while Arrays.equals is true, and writing an element of one leaves the
     * other unchanged.
     */
    public static final int[] ATTR_ARRAY_17 = new int[]{0x7f040087, 0x7f04064a};
    public static final int[] ATTR_ARRAY_18 = new int[]{0x7f040087, 0x7f04064a};
    /**
     * Both values also appear at indices 16 and 17 of ATTR_ARRAY_03, 37 and 38 of ATTR_ARRAY_04,
     * 17 and 18 of ATTR_ARRAY_13, and 55 and 56 of ATTR_ARRAY_30.
     */
    public static final int[] ATTR_ARRAY_19 = new int[]{0x7f040523, 0x7f040526};
    /**
     * Matches ATTR_ARRAY_21 at indices 1 and 2 and differs only at index 0, where it holds
     * 0x010104b6 instead of 0x01010034.
     */
    public static final int[] ATTR_ARRAY_20 = new int[]{0x010104b6, 0x0101057f, 0x7f0402b3};
    public static final int[] ATTR_ARRAY_21 = new int[]{0x01010034, 0x0101057f, 0x7f0402b3};
    /**
     * Three entries, all with upper bits 0x7f04 and spaced well apart.
     */
    public static final int[] ATTR_ARRAY_22 = new int[]{0x7f040326, 0x7f04058f, 0x7f040621};
    public static final int[] ATTR_ARRAY_23 = new int[]{0x7f0402f2};
    /**
     * 0x7f040065 falls in the gap of ATTR_ARRAY_03 between 0x7f040064 at index 7 and 0x7f040066 at
     * index 8, so that array does not contain it.
     */
    public static final int[] ATTR_ARRAY_24 = new int[]{0x7f040065};
    /**
     * Ten values running from 0x7f0400fc to 0x7f040106, skipping only 0x7f040101, which sits at
     * index 8 of ATTR_ARRAY_13. Because of the skip, entries from index 5 on are one above the
     * start plus their index.
     */
    public static final int[] ATTR_ARRAY_25 = new int[]{0x7f0400fc, 0x7f0400fd, 0x7f0400fe, 0x7f0400ff, 0x7f040100, 0x7f040102, 0x7f040103, 0x7f040104, 0x7f040105, 0x7f040106};
    /**
     * Eight entries: 0x0101011f at index 0, then seven with upper bits 0x7f04, ending at
     * 0x7f0402f8.
     */
    public static final int[] ATTR_ARRAY_26 = new int[]{0x0101011f, 0x7f040032, 0x7f04003e, 0x7f040052, 0x7f040055, 0x7f040056, 0x7f040162, 0x7f0402f8};
    /**
     * Twenty-six values from 0x7f0405ad to 0x7f0405c7, skipping only 0x7f0405c4. Up to index 22 an
     * entry equals 0x7f0405ad plus its index (22 gives 0x7f0405c3); from index 23 on, it is one
     * more (23 gives 0x7f0405c5).
     */
    public static final int[] ATTR_ARRAY_27 = new int[]{0x7f0405ad, 0x7f0405ae, 0x7f0405af, 0x7f0405b0, 0x7f0405b1, 0x7f0405b2, 0x7f0405b3, 0x7f0405b4, 0x7f0405b5, 0x7f0405b6, 0x7f0405b7, 0x7f0405b8, 0x7f0405b9, 0x7f0405ba, 0x7f0405bb, 0x7f0405bc, 0x7f0405bd, 0x7f0405be, 0x7f0405bf, 0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c3, 0x7f0405c5, 0x7f0405c6, 0x7f0405c7};
    /**
     * Sixteen entries: twelve with upper bits 0x0101 at indices 0 to 11, then four with 0x7f04 at
     * indices 12 to 15.
     */
    public static final int[] ATTR_ARRAY_28 = new int[]{0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0401a5, 0x7f0401ae, 0x7f0405e4, 0x7f040600};
    /**
     * A single element, 0x7f0405fe, which lies between 0x7f0405e4 and 0x7f040600 of ATTR_ARRAY_28
     * without being in it.
     */
    public static final int[] ATTR_ARRAY_29 = new int[]{0x7f0405fe};
    /**
     * The longest array: sixty-five entries, indices 0 to 64, with five 0x0101 values first and
     * sixty 0x7f04 values after. Its last index, 64, is the largest scalar value in the class.
     */
    public static final int[] ATTR_ARRAY_30 = new int[]{0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074, 0x7f040075, 0x7f040076, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f04016f, 0x7f040170, 0x7f040171, 0x7f040172, 0x7f040173, 0x7f040174, 0x7f040175, 0x7f040178, 0x7f0401ba, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f040523, 0x7f040526, 0x7f040579, 0x7f04057a, 0x7f04057b, 0x7f04057c, 0x7f04057d, 0x7f0405a4, 0x7f0405a5, 0x7f0405a6};
    /**
     * Three entries. 0x01010034 at index 0 is also index 0 of ATTR_ARRAY_04 and ATTR_ARRAY_21, and
     * the adjacent 0x7f04016c and 0x7f04016d follow it.
     */
    public static final int[] ATTR_ARRAY_31 = new int[]{0x01010034, 0x7f04016c, 0x7f04016d};
}
