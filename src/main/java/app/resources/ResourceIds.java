/*
 * Holds fixed int identifiers in three groups: three standalone ids, position constants named
 * ATTRS_n_INDEX_k, and int arrays named ATTRS_n. Each position constant equals the k in its name
 * and indexes the array with the same n, so ATTRS_n[ATTRS_n_INDEX_k] reads element k of that
 * array. The arrays range from zero to more than a hundred entries. The same value often sits at
 * different positions in different arrays, which is why each position constant is tied to one
 * array. Every member is static and there is no state beyond these values.
 */
package app.resources;

/**
 * Every member is static, so values are read as ResourceIds.NAME and no instance is involved. Each
 * static final int initialised from a literal is a compile-time constant, which the compiler
 * copies into every class that reads it. Changing a value here therefore reaches those classes
 * only once they are recompiled. The int arrays are not compile-time constants; they are created
 * when the class initialises and are read at run time.
 */
public final class ResourceIds
{
   /**
    * Three standalone ids with distinct values; as compile-time constants they can serve as case
    * labels in one switch without colliding.
    */
   public static final int FIRST_ID = 0x7F090002;
   public static final int SECOND_ID = 0x7F090029;
   public static final int THIRD_ID = 0x7F090035;


    // Positions of attributes inside the matching ATTRS_n array below
    public static final int ATTRS_11_INDEX_0 = 0x00000000;
    public static final int ATTRS_11_INDEX_1 = 0x00000001;
    public static final int ATTRS_11_INDEX_2 = 0x00000002;
    public static final int ATTRS_11_INDEX_3 = 0x00000003;
    public static final int ATTRS_11_INDEX_4 = 0x00000004;
    public static final int ATTRS_11_INDEX_5 = 0x00000005;
    public static final int ATTRS_11_INDEX_6 = 0x00000006;
    public static final int ATTRS_11_INDEX_7 = 0x00000007;
    public static final int ATTRS_11_INDEX_8 = 0x00000008;
    /**
     * ATTRS_13 has three entries, named 0 to 2. Pairing a constant with the wrong array can run
     * past its end: ATTRS_11_INDEX_5 is 5, and ATTRS_13[5] throws ArrayIndexOutOfBoundsException
     * because the only valid positions there are 0, 1 and 2.
     */
    public static final int ATTRS_13_INDEX_0 = 0x00000000;
    public static final int ATTRS_13_INDEX_1 = 0x00000001;
    public static final int ATTRS_13_INDEX_2 = 0x00000002;
    /**
     * ATTRS_20 has 27 entries, and this run names every position from 0 to 26. The last,
     * ATTRS_20_INDEX_26 written as 0x0000001A, reads 0x7F0404E4. Inserting an entry into ATTRS_20
     * anywhere but the end shifts every later position. Each constant after the insertion point
     * would then have to rise by one to keep reading the same value.
     */
    public static final int ATTRS_20_INDEX_0 = 0x00000000;
    public static final int ATTRS_20_INDEX_1 = 0x00000001;
    public static final int ATTRS_20_INDEX_2 = 0x00000002;
    public static final int ATTRS_20_INDEX_3 = 0x00000003;
    public static final int ATTRS_20_INDEX_4 = 0x00000004;
    public static final int ATTRS_20_INDEX_5 = 0x00000005;
    public static final int ATTRS_20_INDEX_6 = 0x00000006;
    public static final int ATTRS_20_INDEX_7 = 0x00000007;
    public static final int ATTRS_20_INDEX_8 = 0x00000008;
    public static final int ATTRS_20_INDEX_9 = 0x00000009;
    /**
     * From here the hex digits include letters: 0x0000000A is 10 and 0x0000000F is 15. So
     * ATTRS_20_INDEX_15 reads the sixteenth entry of ATTRS_20, which is 0x7F040068.
     */
    public static final int ATTRS_20_INDEX_10 = 0x0000000A;
    public static final int ATTRS_20_INDEX_11 = 0x0000000B;
    public static final int ATTRS_20_INDEX_12 = 0x0000000C;
    public static final int ATTRS_20_INDEX_13 = 0x0000000D;
    public static final int ATTRS_20_INDEX_14 = 0x0000000E;
    public static final int ATTRS_20_INDEX_15 = 0x0000000F;
    public static final int ATTRS_20_INDEX_16 = 0x00000010;
    public static final int ATTRS_20_INDEX_17 = 0x00000011;
    public static final int ATTRS_20_INDEX_18 = 0x00000012;
    public static final int ATTRS_20_INDEX_19 = 0x00000013;
    public static final int ATTRS_20_INDEX_20 = 0x00000014;
    public static final int ATTRS_20_INDEX_21 = 0x00000015;
    public static final int ATTRS_20_INDEX_22 = 0x00000016;
    public static final int ATTRS_20_INDEX_23 = 0x00000017;
    public static final int ATTRS_20_INDEX_24 = 0x00000018;
    public static final int ATTRS_20_INDEX_25 = 0x00000019;
    public static final int ATTRS_20_INDEX_26 = 0x0000001A;
    /**
     * ATTRS_24 has 24 entries. Positions 0 to 21 and position 23 have names, but no constant is
     * declared for 22, which holds 0x7F0403E1. ATTRS_24_INDEX_21 reads 0x7F0403D9, and
     * ATTRS_24_INDEX_23 reads the last entry, 0x7F0403E6.
     */
    public static final int ATTRS_24_INDEX_0 = 0x00000000;
    public static final int ATTRS_24_INDEX_1 = 0x00000001;
    public static final int ATTRS_24_INDEX_2 = 0x00000002;
    public static final int ATTRS_24_INDEX_3 = 0x00000003;
    public static final int ATTRS_24_INDEX_4 = 0x00000004;
    public static final int ATTRS_24_INDEX_5 = 0x00000005;
    public static final int ATTRS_24_INDEX_6 = 0x00000006;
    public static final int ATTRS_24_INDEX_7 = 0x00000007;
    public static final int ATTRS_24_INDEX_8 = 0x00000008;
    public static final int ATTRS_24_INDEX_9 = 0x00000009;
    public static final int ATTRS_24_INDEX_10 = 0x0000000A;
    public static final int ATTRS_24_INDEX_11 = 0x0000000B;
    public static final int ATTRS_24_INDEX_12 = 0x0000000C;
    public static final int ATTRS_24_INDEX_13 = 0x0000000D;
    public static final int ATTRS_24_INDEX_14 = 0x0000000E;
    public static final int ATTRS_24_INDEX_15 = 0x0000000F;
    public static final int ATTRS_24_INDEX_16 = 0x00000010;
    public static final int ATTRS_24_INDEX_17 = 0x00000011;
    public static final int ATTRS_24_INDEX_18 = 0x00000012;
    public static final int ATTRS_24_INDEX_19 = 0x00000013;
    public static final int ATTRS_24_INDEX_20 = 0x00000014;
    public static final int ATTRS_24_INDEX_21 = 0x00000015;
    public static final int ATTRS_24_INDEX_23 = 0x00000017;
    /**
     * The only named position of ATTRS_27, which has 13 entries; ATTRS_27[3] is 0x7F0400A1. No
     * constant in this class names the other twelve positions.
     */
    public static final int ATTRS_27_INDEX_3 = 0x00000003;
    /**
     * ATTRS_28 holds a single value, so 0 is its only valid position and any other index throws.
     */
    public static final int ATTRS_28_INDEX_0 = 0x00000000;
    /**
     * ATTRS_30 has 42 entries. The constants below name positions 0 through 37 and 39 through 41,
     * skipping 38, where 0x7F0403E1 sits. ATTRS_30_INDEX_37 reads 0x7F0403D9. The last constant,
     * ATTRS_30_INDEX_41 (0x29), reads the final entry, 0x7F04048F.
     */
    public static final int ATTRS_30_INDEX_0 = 0x00000000;
    public static final int ATTRS_30_INDEX_1 = 0x00000001;
    public static final int ATTRS_30_INDEX_2 = 0x00000002;
    public static final int ATTRS_30_INDEX_3 = 0x00000003;
    public static final int ATTRS_30_INDEX_4 = 0x00000004;
    public static final int ATTRS_30_INDEX_5 = 0x00000005;
    public static final int ATTRS_30_INDEX_6 = 0x00000006;
    public static final int ATTRS_30_INDEX_7 = 0x00000007;
    public static final int ATTRS_30_INDEX_8 = 0x00000008;
    public static final int ATTRS_30_INDEX_9 = 0x00000009;
    public static final int ATTRS_30_INDEX_10 = 0x0000000A;
    public static final int ATTRS_30_INDEX_11 = 0x0000000B;
    public static final int ATTRS_30_INDEX_12 = 0x0000000C;
    public static final int ATTRS_30_INDEX_13 = 0x0000000D;
    public static final int ATTRS_30_INDEX_14 = 0x0000000E;
    public static final int ATTRS_30_INDEX_15 = 0x0000000F;
    public static final int ATTRS_30_INDEX_16 = 0x00000010;
    public static final int ATTRS_30_INDEX_17 = 0x00000011;
    public static final int ATTRS_30_INDEX_18 = 0x00000012;
    public static final int ATTRS_30_INDEX_19 = 0x00000013;
    public static final int ATTRS_30_INDEX_20 = 0x00000014;
    public static final int ATTRS_30_INDEX_21 = 0x00000015;
    public static final int ATTRS_30_INDEX_22 = 0x00000016;
    public static final int ATTRS_30_INDEX_23 = 0x00000017;
    public static final int ATTRS_30_INDEX_24 = 0x00000018;
    public static final int ATTRS_30_INDEX_25 = 0x00000019;
    public static final int ATTRS_30_INDEX_26 = 0x0000001A;
    public static final int ATTRS_30_INDEX_27 = 0x0000001B;
    public static final int ATTRS_30_INDEX_28 = 0x0000001C;
    public static final int ATTRS_30_INDEX_29 = 0x0000001D;
    public static final int ATTRS_30_INDEX_30 = 0x0000001E;
    public static final int ATTRS_30_INDEX_31 = 0x0000001F;
    public static final int ATTRS_30_INDEX_32 = 0x00000020;
    public static final int ATTRS_30_INDEX_33 = 0x00000021;
    public static final int ATTRS_30_INDEX_34 = 0x00000022;
    public static final int ATTRS_30_INDEX_35 = 0x00000023;
    public static final int ATTRS_30_INDEX_36 = 0x00000024;
    public static final int ATTRS_30_INDEX_37 = 0x00000025;
    public static final int ATTRS_30_INDEX_39 = 0x00000027;
    public static final int ATTRS_30_INDEX_40 = 0x00000028;
    public static final int ATTRS_30_INDEX_41 = 0x00000029;
    /**
     * ATTRS_33 and ATTRS_34 are short arrays of two and three entries, and both runs name every
     * position.
     */
    public static final int ATTRS_33_INDEX_0 = 0x00000000;
    public static final int ATTRS_33_INDEX_1 = 0x00000001;
    public static final int ATTRS_34_INDEX_0 = 0x00000000;
    public static final int ATTRS_34_INDEX_1 = 0x00000001;
    public static final int ATTRS_34_INDEX_2 = 0x00000002;
    /**
     * ATTRS_49 has two entries, and both are named.
     */
    public static final int ATTRS_49_INDEX_0 = 0x00000000;
    public static final int ATTRS_49_INDEX_1 = 0x00000001;
    /**
     * ATTRS_51 holds just 0x7F04006F, the same value found at position 0 of ATTRS_49.
     * ATTRS_49_INDEX_0 and ATTRS_51_INDEX_0 therefore read the same value, each from its own
     * array. ATTRS_49_INDEX_1, however, is out of range for ATTRS_51.
     */
    public static final int ATTRS_51_INDEX_0 = 0x00000000;
    /**
     * ATTRS_55 has three entries, all named.
     */
    public static final int ATTRS_55_INDEX_0 = 0x00000000;
    public static final int ATTRS_55_INDEX_1 = 0x00000001;
    public static final int ATTRS_55_INDEX_2 = 0x00000002;
    /**
     * ATTRS_74 has seven entries, and positions 0 to 6 are all named; ATTRS_74_INDEX_2, for
     * example, reads 0x7F04019D.
     */
    public static final int ATTRS_74_INDEX_0 = 0x00000000;
    public static final int ATTRS_74_INDEX_1 = 0x00000001;
    public static final int ATTRS_74_INDEX_2 = 0x00000002;
    public static final int ATTRS_74_INDEX_3 = 0x00000003;
    public static final int ATTRS_74_INDEX_4 = 0x00000004;
    public static final int ATTRS_74_INDEX_5 = 0x00000005;
    public static final int ATTRS_74_INDEX_6 = 0x00000006;
    /**
     * ATTRS_75 has 22 entries. Names cover positions 0 to 16 and 19 to 21. Positions 17 and 18,
     * which hold 0x7F0403D9 and 0x7F0403E1, have no constants. ATTRS_75_INDEX_19 reads 0x7F040420,
     * and ATTRS_75_INDEX_21 reads the final entry, 0x7F0404B9.
     */
    public static final int ATTRS_75_INDEX_0 = 0x00000000;
    public static final int ATTRS_75_INDEX_1 = 0x00000001;
    public static final int ATTRS_75_INDEX_2 = 0x00000002;
    public static final int ATTRS_75_INDEX_3 = 0x00000003;
    public static final int ATTRS_75_INDEX_4 = 0x00000004;
    public static final int ATTRS_75_INDEX_5 = 0x00000005;
    public static final int ATTRS_75_INDEX_6 = 0x00000006;
    public static final int ATTRS_75_INDEX_7 = 0x00000007;
    public static final int ATTRS_75_INDEX_8 = 0x00000008;
    public static final int ATTRS_75_INDEX_9 = 0x00000009;
    public static final int ATTRS_75_INDEX_10 = 0x0000000A;
    public static final int ATTRS_75_INDEX_11 = 0x0000000B;
    public static final int ATTRS_75_INDEX_12 = 0x0000000C;
    public static final int ATTRS_75_INDEX_13 = 0x0000000D;
    public static final int ATTRS_75_INDEX_14 = 0x0000000E;
    public static final int ATTRS_75_INDEX_15 = 0x0000000F;
    public static final int ATTRS_75_INDEX_16 = 0x00000010;
    public static final int ATTRS_75_INDEX_19 = 0x00000013;
    public static final int ATTRS_75_INDEX_20 = 0x00000014;
    public static final int ATTRS_75_INDEX_21 = 0x00000015;
    /**
     * ATTRS_76 has four entries, all named.
     */
    public static final int ATTRS_76_INDEX_0 = 0x00000000;
    public static final int ATTRS_76_INDEX_1 = 0x00000001;
    public static final int ATTRS_76_INDEX_2 = 0x00000002;
    public static final int ATTRS_76_INDEX_3 = 0x00000003;
    /**
     * ATTRS_77 has 11 entries, yet its names start at 1. Positions 0 and 6, which hold 0x0101020D
     * and 0x7F04036A, have no constant. ATTRS_77_INDEX_1 reads 0x7F040058, and ATTRS_77_INDEX_10
     * reads the last entry, 0x7F0404FD.
     */
    public static final int ATTRS_77_INDEX_1 = 0x00000001;
    public static final int ATTRS_77_INDEX_2 = 0x00000002;
    public static final int ATTRS_77_INDEX_3 = 0x00000003;
    public static final int ATTRS_77_INDEX_4 = 0x00000004;
    public static final int ATTRS_77_INDEX_5 = 0x00000005;
    public static final int ATTRS_77_INDEX_7 = 0x00000007;
    public static final int ATTRS_77_INDEX_8 = 0x00000008;
    public static final int ATTRS_77_INDEX_9 = 0x00000009;
    public static final int ATTRS_77_INDEX_10 = 0x0000000A;
    /**
     * ATTRS_78 has ten entries, named 0 to 9 without gaps.
     */
    public static final int ATTRS_78_INDEX_0 = 0x00000000;
    public static final int ATTRS_78_INDEX_1 = 0x00000001;
    public static final int ATTRS_78_INDEX_2 = 0x00000002;
    public static final int ATTRS_78_INDEX_3 = 0x00000003;
    public static final int ATTRS_78_INDEX_4 = 0x00000004;
    public static final int ATTRS_78_INDEX_5 = 0x00000005;
    public static final int ATTRS_78_INDEX_6 = 0x00000006;
    public static final int ATTRS_78_INDEX_7 = 0x00000007;
    public static final int ATTRS_78_INDEX_8 = 0x00000008;
    public static final int ATTRS_78_INDEX_9 = 0x00000009;
    /**
     * ATTRS_79 has 13 entries. Names cover positions 0 to 7 and then jump to 11 and 12. Positions
     * 8, 9 and 10, which hold 0x7F0403D9, 0x7F0403E1 and 0x7F040417, have no names.
     * ATTRS_79_INDEX_11 reads 0x7F040420, and ATTRS_79_INDEX_12 reads 0x7F040421.
     */
    public static final int ATTRS_79_INDEX_0 = 0x00000000;
    public static final int ATTRS_79_INDEX_1 = 0x00000001;
    public static final int ATTRS_79_INDEX_2 = 0x00000002;
    public static final int ATTRS_79_INDEX_3 = 0x00000003;
    public static final int ATTRS_79_INDEX_4 = 0x00000004;
    public static final int ATTRS_79_INDEX_5 = 0x00000005;
    public static final int ATTRS_79_INDEX_6 = 0x00000006;
    public static final int ATTRS_79_INDEX_7 = 0x00000007;
    public static final int ATTRS_79_INDEX_11 = 0x0000000B;
    public static final int ATTRS_79_INDEX_12 = 0x0000000C;
    /**
     * ATTRS_80 has 11 entries, and every position from 0 to 10 is named except 5, which holds
     * 0x7F04009E.
     */
    public static final int ATTRS_80_INDEX_0 = 0x00000000;
    public static final int ATTRS_80_INDEX_1 = 0x00000001;
    public static final int ATTRS_80_INDEX_2 = 0x00000002;
    public static final int ATTRS_80_INDEX_3 = 0x00000003;
    public static final int ATTRS_80_INDEX_4 = 0x00000004;
    public static final int ATTRS_80_INDEX_6 = 0x00000006;
    public static final int ATTRS_80_INDEX_7 = 0x00000007;
    public static final int ATTRS_80_INDEX_8 = 0x00000008;
    public static final int ATTRS_80_INDEX_9 = 0x00000009;
    public static final int ATTRS_80_INDEX_10 = 0x0000000A;
    /**
     * ATTRS_83 holds two values that also appear in ATTRS_80, at positions 5 and 10 there; here
     * they sit at 0 and 1. So ATTRS_83_INDEX_1 and ATTRS_80_INDEX_10 reach the same value,
     * 0x7F0404E0, through different numbers.
     */
    public static final int ATTRS_83_INDEX_0 = 0x00000000;
    public static final int ATTRS_83_INDEX_1 = 0x00000001;
    /**
     * ATTRS_84 has two entries, both named.
     */
    public static final int ATTRS_84_INDEX_0 = 0x00000000;
    public static final int ATTRS_84_INDEX_1 = 0x00000001;
    /**
     * ATTRS_86 and ATTRS_87 each have three entries, all named. The two arrays differ only at
     * position 0, which holds 0x010104B6 in ATTRS_86 and 0x01010034 in ATTRS_87.
     */
    public static final int ATTRS_86_INDEX_0 = 0x00000000;
    public static final int ATTRS_86_INDEX_1 = 0x00000001;
    public static final int ATTRS_86_INDEX_2 = 0x00000002;
    public static final int ATTRS_87_INDEX_0 = 0x00000000;
    public static final int ATTRS_87_INDEX_1 = 0x00000001;
    public static final int ATTRS_87_INDEX_2 = 0x00000002;
    /**
     * ATTRS_89 has five entries, all named.
     */
    public static final int ATTRS_89_INDEX_0 = 0x00000000;
    public static final int ATTRS_89_INDEX_1 = 0x00000001;
    public static final int ATTRS_89_INDEX_2 = 0x00000002;
    public static final int ATTRS_89_INDEX_3 = 0x00000003;
    public static final int ATTRS_89_INDEX_4 = 0x00000004;
    /**
     * ATTRS_102 has 36 entries. Names run from 1 to 28 and from 31 to 35. Positions 0, 29 and 30,
     * which hold 0x010100B3, 0x7F0403D9 and 0x7F0403E1, have none. ATTRS_102_INDEX_31 reads
     * 0x7F040423.
     */
    public static final int ATTRS_102_INDEX_1 = 0x00000001;
    public static final int ATTRS_102_INDEX_2 = 0x00000002;
    public static final int ATTRS_102_INDEX_3 = 0x00000003;
    public static final int ATTRS_102_INDEX_4 = 0x00000004;
    public static final int ATTRS_102_INDEX_5 = 0x00000005;
    public static final int ATTRS_102_INDEX_6 = 0x00000006;
    public static final int ATTRS_102_INDEX_7 = 0x00000007;
    public static final int ATTRS_102_INDEX_8 = 0x00000008;
    public static final int ATTRS_102_INDEX_9 = 0x00000009;
    public static final int ATTRS_102_INDEX_10 = 0x0000000A;
    public static final int ATTRS_102_INDEX_11 = 0x0000000B;
    public static final int ATTRS_102_INDEX_12 = 0x0000000C;
    public static final int ATTRS_102_INDEX_13 = 0x0000000D;
    public static final int ATTRS_102_INDEX_14 = 0x0000000E;
    public static final int ATTRS_102_INDEX_15 = 0x0000000F;
    public static final int ATTRS_102_INDEX_16 = 0x00000010;
    public static final int ATTRS_102_INDEX_17 = 0x00000011;
    public static final int ATTRS_102_INDEX_18 = 0x00000012;
    public static final int ATTRS_102_INDEX_19 = 0x00000013;
    public static final int ATTRS_102_INDEX_20 = 0x00000014;
    public static final int ATTRS_102_INDEX_21 = 0x00000015;
    public static final int ATTRS_102_INDEX_22 = 0x00000016;
    public static final int ATTRS_102_INDEX_23 = 0x00000017;
    public static final int ATTRS_102_INDEX_24 = 0x00000018;
    public static final int ATTRS_102_INDEX_25 = 0x00000019;
    public static final int ATTRS_102_INDEX_26 = 0x0000001A;
    public static final int ATTRS_102_INDEX_27 = 0x0000001B;
    public static final int ATTRS_102_INDEX_28 = 0x0000001C;
    public static final int ATTRS_102_INDEX_31 = 0x0000001F;
    public static final int ATTRS_102_INDEX_32 = 0x00000020;
    public static final int ATTRS_102_INDEX_33 = 0x00000021;
    public static final int ATTRS_102_INDEX_34 = 0x00000022;
    public static final int ATTRS_102_INDEX_35 = 0x00000023;
    /**
     * ATTRS_108, ATTRS_112 and ATTRS_113 hold one value each, so position 0 is all they have.
     * ATTRS_111 has twelve entries, but only position 0, holding 0x010100C4, is named.
     */
    public static final int ATTRS_108_INDEX_0 = 0x00000000;
    public static final int ATTRS_111_INDEX_0 = 0x00000000;
    public static final int ATTRS_112_INDEX_0 = 0x00000000;
    public static final int ATTRS_113_INDEX_0 = 0x00000000;
    /**
     * ATTRS_116 has ten entries, named 0 to 9. Its values skip 0x7F040153, so position 5 holds
     * 0x7F040154 rather than the first value plus five.
     */
    public static final int ATTRS_116_INDEX_0 = 0x00000000;
    public static final int ATTRS_116_INDEX_1 = 0x00000001;
    public static final int ATTRS_116_INDEX_2 = 0x00000002;
    public static final int ATTRS_116_INDEX_3 = 0x00000003;
    public static final int ATTRS_116_INDEX_4 = 0x00000004;
    public static final int ATTRS_116_INDEX_5 = 0x00000005;
    public static final int ATTRS_116_INDEX_6 = 0x00000006;
    public static final int ATTRS_116_INDEX_7 = 0x00000007;
    public static final int ATTRS_116_INDEX_8 = 0x00000008;
    public static final int ATTRS_116_INDEX_9 = 0x00000009;
    /**
     * ATTRS_118 has eight entries, but only positions 2 to 6 are named; positions 0, 1 and 7 have
     * no constant. ATTRS_118_INDEX_2 reads 0x01010440, and ATTRS_118_INDEX_6 reads 0x7F0403D9.
     */
    public static final int ATTRS_118_INDEX_2 = 0x00000002;
    public static final int ATTRS_118_INDEX_3 = 0x00000003;
    public static final int ATTRS_118_INDEX_4 = 0x00000004;
    public static final int ATTRS_118_INDEX_5 = 0x00000005;
    public static final int ATTRS_118_INDEX_6 = 0x00000006;
    /**
     * ATTRS_121 has ten entries, named 0 to 9.
     */
    public static final int ATTRS_121_INDEX_0 = 0x00000000;
    public static final int ATTRS_121_INDEX_1 = 0x00000001;
    public static final int ATTRS_121_INDEX_2 = 0x00000002;
    public static final int ATTRS_121_INDEX_3 = 0x00000003;
    public static final int ATTRS_121_INDEX_4 = 0x00000004;
    public static final int ATTRS_121_INDEX_5 = 0x00000005;
    public static final int ATTRS_121_INDEX_6 = 0x00000006;
    public static final int ATTRS_121_INDEX_7 = 0x00000007;
    public static final int ATTRS_121_INDEX_8 = 0x00000008;
    public static final int ATTRS_121_INDEX_9 = 0x00000009;
    /**
     * ATTRS_130 has 27 entries, all named 0 to 26. Its values are not contiguous, so a position
     * cannot be worked out from a value. For example, 0x7F040453 minus the first value,
     * 0x7F04043C, is 23. Yet 0x7F040453 sits at position 22, because 0x7F040452 is not in the
     * array.
     */
    public static final int ATTRS_130_INDEX_0 = 0x00000000;
    public static final int ATTRS_130_INDEX_1 = 0x00000001;
    public static final int ATTRS_130_INDEX_2 = 0x00000002;
    public static final int ATTRS_130_INDEX_3 = 0x00000003;
    public static final int ATTRS_130_INDEX_4 = 0x00000004;
    public static final int ATTRS_130_INDEX_5 = 0x00000005;
    public static final int ATTRS_130_INDEX_6 = 0x00000006;
    public static final int ATTRS_130_INDEX_7 = 0x00000007;
    public static final int ATTRS_130_INDEX_8 = 0x00000008;
    public static final int ATTRS_130_INDEX_9 = 0x00000009;
    public static final int ATTRS_130_INDEX_10 = 0x0000000A;
    public static final int ATTRS_130_INDEX_11 = 0x0000000B;
    public static final int ATTRS_130_INDEX_12 = 0x0000000C;
    public static final int ATTRS_130_INDEX_13 = 0x0000000D;
    public static final int ATTRS_130_INDEX_14 = 0x0000000E;
    public static final int ATTRS_130_INDEX_15 = 0x0000000F;
    public static final int ATTRS_130_INDEX_16 = 0x00000010;
    public static final int ATTRS_130_INDEX_17 = 0x00000011;
    public static final int ATTRS_130_INDEX_18 = 0x00000012;
    public static final int ATTRS_130_INDEX_19 = 0x00000013;
    public static final int ATTRS_130_INDEX_20 = 0x00000014;
    public static final int ATTRS_130_INDEX_21 = 0x00000015;
    public static final int ATTRS_130_INDEX_22 = 0x00000016;
    public static final int ATTRS_130_INDEX_23 = 0x00000017;
    public static final int ATTRS_130_INDEX_24 = 0x00000018;
    public static final int ATTRS_130_INDEX_25 = 0x00000019;
    public static final int ATTRS_130_INDEX_26 = 0x0000001A;
    /**
     * ATTRS_131 has 16 entries. Names cover positions 0 to 10, then 12 and 14. Positions 11, 13
     * and 15, which hold 0x01010585, 0x7F040216 and 0x7F04048E, have no names. ATTRS_131_INDEX_12
     * reads 0x7F04020D, and ATTRS_131_INDEX_14 reads 0x7F04045D.
     */
    public static final int ATTRS_131_INDEX_0 = 0x00000000;
    public static final int ATTRS_131_INDEX_1 = 0x00000001;
    public static final int ATTRS_131_INDEX_2 = 0x00000002;
    public static final int ATTRS_131_INDEX_3 = 0x00000003;
    public static final int ATTRS_131_INDEX_4 = 0x00000004;
    public static final int ATTRS_131_INDEX_5 = 0x00000005;
    public static final int ATTRS_131_INDEX_6 = 0x00000006;
    public static final int ATTRS_131_INDEX_7 = 0x00000007;
    public static final int ATTRS_131_INDEX_8 = 0x00000008;
    public static final int ATTRS_131_INDEX_9 = 0x00000009;
    public static final int ATTRS_131_INDEX_10 = 0x0000000A;
    public static final int ATTRS_131_INDEX_12 = 0x0000000C;
    public static final int ATTRS_131_INDEX_14 = 0x0000000E;
    /**
     * ATTRS_132 holds one value.
     */
    public static final int ATTRS_132_INDEX_0 = 0x00000000;
    /**
     * ATTRS_133 has 74 entries and more named positions than any other array here. Positions 0 to
     * 61 and 64 to 73 are named. Positions 62 and 63 hold 0x7F0403D9 and 0x7F0403E1 without
     * constants. ATTRS_133_INDEX_64 (0x40) reads 0x7F04040D, and ATTRS_133_INDEX_73 (0x49) reads
     * the last entry, 0x7F04042F.
     */
    public static final int ATTRS_133_INDEX_0 = 0x00000000;
    public static final int ATTRS_133_INDEX_1 = 0x00000001;
    public static final int ATTRS_133_INDEX_2 = 0x00000002;
    public static final int ATTRS_133_INDEX_3 = 0x00000003;
    public static final int ATTRS_133_INDEX_4 = 0x00000004;
    public static final int ATTRS_133_INDEX_5 = 0x00000005;
    public static final int ATTRS_133_INDEX_6 = 0x00000006;
    public static final int ATTRS_133_INDEX_7 = 0x00000007;
    public static final int ATTRS_133_INDEX_8 = 0x00000008;
    public static final int ATTRS_133_INDEX_9 = 0x00000009;
    public static final int ATTRS_133_INDEX_10 = 0x0000000A;
    public static final int ATTRS_133_INDEX_11 = 0x0000000B;
    public static final int ATTRS_133_INDEX_12 = 0x0000000C;
    public static final int ATTRS_133_INDEX_13 = 0x0000000D;
    public static final int ATTRS_133_INDEX_14 = 0x0000000E;
    public static final int ATTRS_133_INDEX_15 = 0x0000000F;
    public static final int ATTRS_133_INDEX_16 = 0x00000010;
    public static final int ATTRS_133_INDEX_17 = 0x00000011;
    public static final int ATTRS_133_INDEX_18 = 0x00000012;
    public static final int ATTRS_133_INDEX_19 = 0x00000013;
    public static final int ATTRS_133_INDEX_20 = 0x00000014;
    public static final int ATTRS_133_INDEX_21 = 0x00000015;
    public static final int ATTRS_133_INDEX_22 = 0x00000016;
    public static final int ATTRS_133_INDEX_23 = 0x00000017;
    public static final int ATTRS_133_INDEX_24 = 0x00000018;
    public static final int ATTRS_133_INDEX_25 = 0x00000019;
    public static final int ATTRS_133_INDEX_26 = 0x0000001A;
    public static final int ATTRS_133_INDEX_27 = 0x0000001B;
    public static final int ATTRS_133_INDEX_28 = 0x0000001C;
    public static final int ATTRS_133_INDEX_29 = 0x0000001D;
    public static final int ATTRS_133_INDEX_30 = 0x0000001E;
    public static final int ATTRS_133_INDEX_31 = 0x0000001F;
    public static final int ATTRS_133_INDEX_32 = 0x00000020;
    public static final int ATTRS_133_INDEX_33 = 0x00000021;
    public static final int ATTRS_133_INDEX_34 = 0x00000022;
    public static final int ATTRS_133_INDEX_35 = 0x00000023;
    public static final int ATTRS_133_INDEX_36 = 0x00000024;
    public static final int ATTRS_133_INDEX_37 = 0x00000025;
    public static final int ATTRS_133_INDEX_38 = 0x00000026;
    public static final int ATTRS_133_INDEX_39 = 0x00000027;
    public static final int ATTRS_133_INDEX_40 = 0x00000028;
    public static final int ATTRS_133_INDEX_41 = 0x00000029;
    public static final int ATTRS_133_INDEX_42 = 0x0000002A;
    public static final int ATTRS_133_INDEX_43 = 0x0000002B;
    public static final int ATTRS_133_INDEX_44 = 0x0000002C;
    public static final int ATTRS_133_INDEX_45 = 0x0000002D;
    public static final int ATTRS_133_INDEX_46 = 0x0000002E;
    public static final int ATTRS_133_INDEX_47 = 0x0000002F;
    public static final int ATTRS_133_INDEX_48 = 0x00000030;
    public static final int ATTRS_133_INDEX_49 = 0x00000031;
    public static final int ATTRS_133_INDEX_50 = 0x00000032;
    public static final int ATTRS_133_INDEX_51 = 0x00000033;
    public static final int ATTRS_133_INDEX_52 = 0x00000034;
    public static final int ATTRS_133_INDEX_53 = 0x00000035;
    public static final int ATTRS_133_INDEX_54 = 0x00000036;
    public static final int ATTRS_133_INDEX_55 = 0x00000037;
    public static final int ATTRS_133_INDEX_56 = 0x00000038;
    public static final int ATTRS_133_INDEX_57 = 0x00000039;
    public static final int ATTRS_133_INDEX_58 = 0x0000003A;
    public static final int ATTRS_133_INDEX_59 = 0x0000003B;
    public static final int ATTRS_133_INDEX_60 = 0x0000003C;
    public static final int ATTRS_133_INDEX_61 = 0x0000003D;
    public static final int ATTRS_133_INDEX_64 = 0x00000040;
    public static final int ATTRS_133_INDEX_65 = 0x00000041;
    public static final int ATTRS_133_INDEX_66 = 0x00000042;
    public static final int ATTRS_133_INDEX_67 = 0x00000043;
    public static final int ATTRS_133_INDEX_68 = 0x00000044;
    public static final int ATTRS_133_INDEX_69 = 0x00000045;
    public static final int ATTRS_133_INDEX_70 = 0x00000046;
    public static final int ATTRS_133_INDEX_71 = 0x00000047;
    public static final int ATTRS_133_INDEX_72 = 0x00000048;
    public static final int ATTRS_133_INDEX_73 = 0x00000049;
    /**
     * ATTRS_134 has three entries, all named.
     */
    public static final int ATTRS_134_INDEX_0 = 0x00000000;
    public static final int ATTRS_134_INDEX_1 = 0x00000001;
    public static final int ATTRS_134_INDEX_2 = 0x00000002;

    // Attribute id arrays
    public static final int[] ATTRS_1 = new int[] { 0x7F04004F, 0x7F040056, 0x7F040057, 0x7F04013C, 0x7F04013D, 0x7F04013E, 0x7F04013F, 0x7F040140, 0x7F040141, 0x7F04016A, 0x7F040184, 0x7F040185, 0x7F0401A7, 0x7F040223, 0x7F04022B, 0x7F040231, 0x7F040232, 0x7F040236, 0x7F040245, 0x7F04025D, 0x7F0402D4, 0x7F040364, 0x7F04039A, 0x7F0403AE, 0x7F0403AF, 0x7F040428, 0x7F04042C, 0x7F0404AA, 0x7F0404B8 };
    /**
     * ATTRS_2 and ATTRS_3 each hold one value. Unlike the ints above, these arrays are created
     * when the class initialises. Here final fixes only the reference, so an element written
     * through one of these fields is seen by every later reader of that field.
     */
    public static final int[] ATTRS_2 = new int[] { 0x010100B3 };
    public static final int[] ATTRS_3 = new int[] { 0x0101013F };
    /**
     * ATTRS_4 is empty, and so is ATTRS_14. With length 0, any index throws
     * ArrayIndexOutOfBoundsException, while a loop over either array runs zero times. They are
     * separate array objects, so ATTRS_4 == ATTRS_14 is false, even though Arrays.equals on them
     * returns true.
     */
    public static final int[] ATTRS_4 = new int[] {  };
    /**
     * ATTRS_5 has six entries. Five of them also occur in ATTRS_1; 0x7F0400DF is the one that does
     * not.
     */
    public static final int[] ATTRS_5 = new int[] { 0x7F04004F, 0x7F040056, 0x7F0400DF, 0x7F040223, 0x7F04042C, 0x7F0404B8 };
    public static final int[] ATTRS_6 = new int[] { 0x7F0401C6, 0x7F04024B };
    public static final int[] ATTRS_7 = new int[] { 0x010100F2, 0x7F040097, 0x7F04009A, 0x7F0402C9, 0x7F0402CA, 0x7F04035F, 0x7F0403EF, 0x7F0403F7 };
    /**
     * ATTRS_8 and ATTRS_124 contain the same six values in the same order but are distinct arrays.
     * Writing an element of either leaves the other unchanged.
     */
    public static final int[] ATTRS_8 = new int[] { 0x0101011C, 0x01010194, 0x01010195, 0x01010196, 0x0101030C, 0x0101030D };
    public static final int[] ATTRS_9 = new int[] { 0x010100D0, 0x01010199 };
    public static final int[] ATTRS_10 = new int[] { 0x01010199, 0x01010449, 0x0101044A, 0x0101044B };
    /**
     * ATTRS_11 is the array that the ATTRS_11_INDEX_ constants point into. Its nine entries line
     * up with INDEX_0 to INDEX_8 in order, so reordering them changes what each constant reads.
     */
    public static final int[] ATTRS_11 = new int[] { 0x010100D4, 0x0101048F, 0x01010540, 0x7F0401A7, 0x7F0401C7, 0x7F0402BE, 0x7F0402BF, 0x7F0402C0, 0x7F04041E };
    public static final int[] ATTRS_12 = new int[] { 0x7F040415, 0x7F040416, 0x7F04041A, 0x7F04041B };
    public static final int[] ATTRS_13 = new int[] { 0x7F0402BB, 0x7F0402BC, 0x7F0402BD };
    public static final int[] ATTRS_14 = new int[] {  };
    public static final int[] ATTRS_15 = new int[] { 0x01010119, 0x7F04040A, 0x7F0404A7, 0x7F0404A8 };
    public static final int[] ATTRS_16 = new int[] { 0x01010142, 0x7F0404A1, 0x7F0404A2, 0x7F0404A3 };
    public static final int[] ATTRS_17 = new int[] { 0x01010034, 0x0101016D, 0x0101016E, 0x0101016F, 0x01010170, 0x01010392, 0x01010393 };
    public static final int[] ATTRS_18 = new int[] { 0x01010034, 0x7F040048, 0x7F040049, 0x7F04004A, 0x7F04004B, 0x7F04004C, 0x7F040191, 0x7F040192, 0x7F040193, 0x7F040194, 0x7F040196, 0x7F040197, 0x7F040198, 0x7F040199, 0x7F0401AB, 0x7F0401E9, 0x7F04020D, 0x7F040216, 0x7F04027A, 0x7F0402C2, 0x7F04045D, 0x7F04048E };
    /**
     * ATTRS_19 is the largest array here, with 127 entries, and this class declares no
     * ATTRS_19_INDEX_ constant.
     */
    public static final int[] ATTRS_19 = new int[] { 0x01010057, 0x010100AE, 0x7F040000, 0x7F040001, 0x7F040002, 0x7F040003, 0x7F040004, 0x7F040005, 0x7F040006, 0x7F040007, 0x7F040008, 0x7F040009, 0x7F04000A, 0x7F04000B, 0x7F04000C, 0x7F04000E, 0x7F04000F, 0x7F040010, 0x7F040011, 0x7F040012, 0x7F040013, 0x7F040014, 0x7F040015, 0x7F040016, 0x7F040017, 0x7F040018, 0x7F040019, 0x7F04001A, 0x7F04001B, 0x7F04001C, 0x7F04001D, 0x7F04001E, 0x7F04001F, 0x7F040020, 0x7F040026, 0x7F04002D, 0x7F04002E, 0x7F04002F, 0x7F040030, 0x7F040046, 0x7F04007C, 0x7F04008F, 0x7F040090, 0x7F040091, 0x7F040092, 0x7F040093, 0x7F04009C, 0x7F04009D, 0x7F0400AF, 0x7F0400BA, 0x7F0400EC, 0x7F0400ED, 0x7F0400EE, 0x7F0400F0, 0x7F0400F1, 0x7F0400F2, 0x7F0400F7, 0x7F040115, 0x7F040117, 0x7F04012D, 0x7F04014B, 0x7F04017B, 0x7F040180, 0x7F040181, 0x7F040187, 0x7F04018C, 0x7F04019E, 0x7F04019F, 0x7F0401A3, 0x7F0401A4, 0x7F0401A6, 0x7F040231, 0x7F040243, 0x7F0402C5, 0x7F0402C6, 0x7F0402C7, 0x7F0402C8, 0x7F0402CB, 0x7F0402CC, 0x7F0402CD, 0x7F0402CE, 0x7F0402CF, 0x7F0402D0, 0x7F0402D1, 0x7F0402D2, 0x7F0402D3, 0x7F040382, 0x7F040383, 0x7F040384, 0x7F040399, 0x7F04039B, 0x7F0403B5, 0x7F0403B7, 0x7F0403B8, 0x7F0403B9, 0x7F0403CD, 0x7F0403D3, 0x7F0403D5, 0x7F0403D6, 0x7F040402, 0x7F040403, 0x7F040438, 0x7F040474, 0x7F040476, 0x7F040477, 0x7F040478, 0x7F04047A, 0x7F04047B, 0x7F04047C, 0x7F04047D, 0x7F040483, 0x7F040484, 0x7F0404BB, 0x7F0404BC, 0x7F0404BF, 0x7F0404C0, 0x7F0404E6, 0x7F0404F1, 0x7F0404F2, 0x7F0404F3, 0x7F0404F4, 0x7F0404F5, 0x7F0404F6, 0x7F0404F7, 0x7F0404F8, 0x7F0404F9, 0x7F0404FA };
    public static final int[] ATTRS_20 = new int[] { 0x7F040045, 0x7F040050, 0x7F04005A, 0x7F04005B, 0x7F04005C, 0x7F04005D, 0x7F04005E, 0x7F040060, 0x7F040061, 0x7F040062, 0x7F040063, 0x7F040064, 0x7F040065, 0x7F040066, 0x7F040067, 0x7F040068, 0x7F040069, 0x7F04006A, 0x7F040233, 0x7F040234, 0x7F040279, 0x7F040322, 0x7F040326, 0x7F04036B, 0x7F04036D, 0x7F0404E3, 0x7F0404E4 };
    public static final int[] ATTRS_21 = new int[] { 0x01010139, 0x7F040228, 0x7F040246, 0x7F04032F, 0x7F0403E7, 0x7F0403E9, 0x7F0404C8, 0x7F0404CB, 0x7F0404D0 };
    public static final int[] ATTRS_22 = new int[] { 0x7F04002B, 0x7F040058, 0x7F0401A7, 0x7F0401D9, 0x7F0401DA, 0x7F0401DB, 0x7F0401DC, 0x7F0401DD, 0x7F0401DE, 0x7F0401DF, 0x7F04022C, 0x7F04032B, 0x7F040363, 0x7F040379, 0x7F04037B, 0x7F04037C, 0x7F0403C0 };
    public static final int[] ATTRS_23 = new int[] { 0x01010140, 0x7F040134, 0x7F040257, 0x7F0403D9, 0x7F0403E1 };
    public static final int[] ATTRS_24 = new int[] { 0x0101011F, 0x01010120, 0x01010440, 0x7F040058, 0x7F040071, 0x7F040072, 0x7F040073, 0x7F040074, 0x7F040075, 0x7F040077, 0x7F040078, 0x7F040079, 0x7F04007A, 0x7F04021E, 0x7F0402ED, 0x7F0402EE, 0x7F0402EF, 0x7F040379, 0x7F04037B, 0x7F04037C, 0x7F040380, 0x7F0403D9, 0x7F0403E1, 0x7F0403E6 };
    public static final int[] ATTRS_25 = new int[] { 0x7F040034 };
    public static final int[] ATTRS_26 = new int[] { 0x7F0403B4, 0x7F0403E4 };
    public static final int[] ATTRS_27 = new int[] { 0x0101013F, 0x01010140, 0x7F0400A0, 0x7F0400A1, 0x7F0400A2, 0x7F0400A4, 0x7F0400A5, 0x7F0400A6, 0x7F040142, 0x7F040143, 0x7F040145, 0x7F040146, 0x7F040148 };
    public static final int[] ATTRS_28 = new int[] { 0x7F0400A8 };
    public static final int[] ATTRS_29 = new int[] { 0x01010108, 0x7F0400AC, 0x7F0400AD, 0x7F0400AE };
    public static final int[] ATTRS_30 = new int[] { 0x01010034, 0x01010095, 0x01010098, 0x010100AB, 0x0101011F, 0x0101014F, 0x010101E5, 0x7F0400B2, 0x7F0400B3, 0x7F0400B7, 0x7F0400B8, 0x7F0400BB, 0x7F0400BC, 0x7F0400BD, 0x7F0400BF, 0x7F0400C0, 0x7F0400C1, 0x7F0400C2, 0x7F0400C3, 0x7F0400C4, 0x7F0400C5, 0x7F0400CA, 0x7F0400CB, 0x7F0400CC, 0x7F0400CE, 0x7F0400D8, 0x7F0400D9, 0x7F0400DA, 0x7F0400DB, 0x7F0400DC, 0x7F0400DD, 0x7F0400DE, 0x7F0401B9, 0x7F040229, 0x7F040238, 0x7F04023D, 0x7F0403C2, 0x7F0403D9, 0x7F0403E1, 0x7F0403EB, 0x7F040485, 0x7F04048F };
    public static final int[] ATTRS_31 = new int[] { 0x7F0400B1, 0x7F0400C6, 0x7F0400C7, 0x7F0400C8, 0x7F0403D7, 0x7F0403F8, 0x7F0403FA };
    public static final int[] ATTRS_32 = new int[] { 0x7F040247, 0x7F040249, 0x7F04024A };
    public static final int[] ATTRS_33 = new int[] { 0x7F0400D4, 0x7F0400D7 };
    public static final int[] ATTRS_34 = new int[] { 0x7F0400D5, 0x7F04030C, 0x7F0403D8 };
    public static final int[] ATTRS_35 = new int[] { 0x7F0400E3, 0x7F0400E4, 0x7F0400E5, 0x7F040149, 0x7F0401C9, 0x7F0401CA, 0x7F0401CB, 0x7F0401CC, 0x7F0401CD, 0x7F0401CE, 0x7F0401CF, 0x7F0401D0, 0x7F0401D8, 0x7F040218, 0x7F040325, 0x7F0403C7, 0x7F0403C9, 0x7F04041F, 0x7F0404AA, 0x7F0404AC, 0x7F0404AD, 0x7F0404B4, 0x7F0404B7, 0x7F0404BA };
    public static final int[] ATTRS_36 = new int[] { 0x7F040283, 0x7F040284 };
    public static final int[] ATTRS_37 = new int[] { 0x010101A5, 0x0101031F, 0x01010647, 0x7F040035, 0x7F040275 };
    public static final int[] ATTRS_38 = new int[] { 0x01010107, 0x7F040094, 0x7F04009E, 0x7F04009F };
    /**
     * ATTRS_39, ATTRS_40 and ATTRS_42 share a long stretch of values, running from 0x7F040285 to
     * 0x7F0402B7 with 0x7F0402AF absent. It starts at a different position in each array because
     * the entries before it differ in number. 0x7F040285 is at position 52 in ATTRS_39, 39 in
     * ATTRS_40 and 55 in ATTRS_42.
     */
    public static final int[] ATTRS_39 = new int[] { 0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4, 0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9, 0x010100FA, 0x0101011F, 0x01010120, 0x0101013F, 0x01010140, 0x0101031F, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103B5, 0x010103B6, 0x010103FA, 0x01010440, 0x7F04003B, 0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F0400AA, 0x7F040138, 0x7F040190, 0x7F0401F9, 0x7F0401FA, 0x7F0401FB, 0x7F0401FC, 0x7F0401FD, 0x7F0401FE, 0x7F0401FF, 0x7F040200, 0x7F040201, 0x7F040202, 0x7F040203, 0x7F040204, 0x7F040205, 0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020A, 0x7F04020B, 0x7F040285, 0x7F040286, 0x7F040287, 0x7F040288, 0x7F040289, 0x7F04028A, 0x7F04028B, 0x7F04028C, 0x7F04028D, 0x7F04028E, 0x7F04028F, 0x7F040290, 0x7F040291, 0x7F040292, 0x7F040293, 0x7F040294, 0x7F040295, 0x7F040296, 0x7F040297, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04029B, 0x7F04029C, 0x7F04029D, 0x7F04029E, 0x7F04029F, 0x7F0402A0, 0x7F0402A1, 0x7F0402A2, 0x7F0402A3, 0x7F0402A4, 0x7F0402A5, 0x7F0402A6, 0x7F0402A7, 0x7F0402A8, 0x7F0402A9, 0x7F0402AA, 0x7F0402AB, 0x7F0402AC, 0x7F0402AD, 0x7F0402AE, 0x7F0402B0, 0x7F0402B1, 0x7F0402B2, 0x7F0402B3, 0x7F0402B4, 0x7F0402B5, 0x7F0402B6, 0x7F0402B7, 0x7F040359, 0x7F04035A, 0x7F04038A, 0x7F040392, 0x7F0404D4, 0x7F0404D6, 0x7F0404E8 };
    public static final int[] ATTRS_40 = new int[] { 0x010100C4, 0x010100D5, 0x010100D6, 0x010100D7, 0x010100D8, 0x010100D9, 0x010100DC, 0x0101011F, 0x01010120, 0x0101013F, 0x01010140, 0x010103B3, 0x010103B4, 0x01010440, 0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F0400AA, 0x7F040135, 0x7F040138, 0x7F0401F9, 0x7F0401FA, 0x7F0401FB, 0x7F0401FC, 0x7F0401FD, 0x7F0401FE, 0x7F0401FF, 0x7F040200, 0x7F040201, 0x7F040202, 0x7F040203, 0x7F040204, 0x7F040205, 0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020A, 0x7F04020B, 0x7F04027D, 0x7F040285, 0x7F040286, 0x7F040287, 0x7F040288, 0x7F040289, 0x7F04028A, 0x7F04028B, 0x7F04028C, 0x7F04028D, 0x7F04028E, 0x7F04028F, 0x7F040290, 0x7F040291, 0x7F040292, 0x7F040293, 0x7F040294, 0x7F040295, 0x7F040296, 0x7F040297, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04029B, 0x7F04029C, 0x7F04029D, 0x7F04029E, 0x7F04029F, 0x7F0402A0, 0x7F0402A1, 0x7F0402A2, 0x7F0402A3, 0x7F0402A4, 0x7F0402A5, 0x7F0402A6, 0x7F0402A7, 0x7F0402A8, 0x7F0402A9, 0x7F0402AA, 0x7F0402AB, 0x7F0402AC, 0x7F0402AD, 0x7F0402AE, 0x7F0402B0, 0x7F0402B1, 0x7F0402B2, 0x7F0402B3, 0x7F0402B4, 0x7F0402B5, 0x7F0402B6, 0x7F0402B7, 0x7F0402BA };
    public static final int[] ATTRS_41 = new int[] { 0x7F04013A, 0x7F040397 };
    public static final int[] ATTRS_42 = new int[] { 0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4, 0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9, 0x010100FA, 0x0101011F, 0x01010120, 0x0101013F, 0x01010140, 0x010101B5, 0x010101B6, 0x0101031F, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103B5, 0x010103B6, 0x010103FA, 0x01010440, 0x7F04003B, 0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F0400AA, 0x7F040138, 0x7F04017A, 0x7F040190, 0x7F0401F9, 0x7F0401FA, 0x7F0401FB, 0x7F0401FC, 0x7F0401FD, 0x7F0401FE, 0x7F0401FF, 0x7F040200, 0x7F040201, 0x7F040202, 0x7F040203, 0x7F040204, 0x7F040205, 0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020A, 0x7F04020B, 0x7F040285, 0x7F040286, 0x7F040287, 0x7F040288, 0x7F040289, 0x7F04028A, 0x7F04028B, 0x7F04028C, 0x7F04028D, 0x7F04028E, 0x7F04028F, 0x7F040290, 0x7F040291, 0x7F040292, 0x7F040293, 0x7F040294, 0x7F040295, 0x7F040296, 0x7F040297, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04029B, 0x7F04029C, 0x7F04029D, 0x7F04029E, 0x7F04029F, 0x7F0402A0, 0x7F0402A1, 0x7F0402A2, 0x7F0402A3, 0x7F0402A4, 0x7F0402A5, 0x7F0402A6, 0x7F0402A7, 0x7F0402A8, 0x7F0402A9, 0x7F0402AA, 0x7F0402AB, 0x7F0402AC, 0x7F0402AD, 0x7F0402AE, 0x7F0402B0, 0x7F0402B1, 0x7F0402B2, 0x7F0402B3, 0x7F0402B4, 0x7F0402B5, 0x7F0402B6, 0x7F0402B7, 0x7F040359, 0x7F04035A, 0x7F04038A, 0x7F040392, 0x7F0404D4, 0x7F0404D6 };
    public static final int[] ATTRS_43 = new int[] { 0x7F040274, 0x7F04041D };
    public static final int[] ATTRS_44 = new int[] { 0x010100B3, 0x7F040280, 0x7F040281, 0x7F040282, 0x7F0402AF, 0x7F0402B8, 0x7F0402B9 };
    public static final int[] ATTRS_45 = new int[] { 0x7F040044, 0x7F040164, 0x7F040165, 0x7F040166, 0x7F040167, 0x7F040168, 0x7F040169, 0x7F04016B, 0x7F04016C };
    public static final int[] ATTRS_46 = new int[] { 0x7F040042, 0x7F040043, 0x7F04006B, 0x7F0400EB, 0x7F040195, 0x7F04021D, 0x7F040401, 0x7F040491 };
    /**
     * ATTRS_47 holds only 0x7F0401A7, a value that recurs across the arrays. ATTRS_11_INDEX_3,
     * ATTRS_75_INDEX_9, ATTRS_102_INDEX_8 and ATTRS_121_INDEX_6 all read this same value, each
     * from its own array. It is also position 1 of ATTRS_48.
     */
    public static final int[] ATTRS_47 = new int[] { 0x7F0401A7 };
    public static final int[] ATTRS_48 = new int[] { 0x7F0400E2, 0x7F0401A7, 0x7F0401D1, 0x7F0401D2, 0x7F040229, 0x7F0403EB, 0x7F0403F0 };
    public static final int[] ATTRS_49 = new int[] { 0x7F04006F, 0x7F040070 };
    public static final int[] ATTRS_50 = new int[] { 0x0101000E, 0x7F040058, 0x7F040059, 0x7F04007B, 0x7F0401A7, 0x7F0401B9, 0x7F0401E0, 0x7F0401E1, 0x7F040229, 0x7F040235, 0x7F040324, 0x7F0403AB, 0x7F0403C2, 0x7F0403D9, 0x7F0403E1, 0x7F0403EB, 0x7F0404DE };
    public static final int[] ATTRS_51 = new int[] { 0x7F04006F };
    public static final int[] ATTRS_52 = new int[] { 0x7F040268, 0x7F0402C3 };
    public static final int[] ATTRS_53 = new int[] { 0x7F04020E, 0x7F04020F, 0x7F040210, 0x7F040211, 0x7F040212, 0x7F040213, 0x7F040214 };
    public static final int[] ATTRS_54 = new int[] { 0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F04020C, 0x7F040215, 0x7F040216, 0x7F040217, 0x7F0404DC };
    public static final int[] ATTRS_55 = new int[] { 0x01010109, 0x01010200, 0x7F04021A };
    public static final int[] ATTRS_56 = new int[] { 0x01010003, 0x010100D0, 0x010100D1 };
    /**
     * ATTRS_57 is ATTRS_56 with its middle entry, 0x010100D0, left out. So 0x010100D1 is at
     * position 1 here and at position 2 in ATTRS_56.
     */
    public static final int[] ATTRS_57 = new int[] { 0x01010003, 0x010100D1 };
    public static final int[] ATTRS_58 = new int[] { 0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4, 0x01010201, 0x0101020B, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
    public static final int[] ATTRS_59 = new int[] { 0x010101A5, 0x01010514 };
    public static final int[] ATTRS_60 = new int[] { 0x7F040037, 0x7F04008E, 0x7F04014A, 0x7F04015F, 0x7F040377, 0x7F0403C3, 0x7F0403C4, 0x7F0403C5, 0x7F0404EA };
    public static final int[] ATTRS_61 = new int[] { 0x7F0402ED, 0x7F0402EE, 0x7F0402EF, 0x7F040379, 0x7F04037B, 0x7F04037C, 0x7F04037E, 0x7F040380 };
    public static final int[] ATTRS_62 = new int[] { 0x0101031F, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103FA, 0x01010440, 0x7F040163, 0x7F04021C, 0x7F040359, 0x7F04035B, 0x7F0404D4, 0x7F0404D6 };
    public static final int[] ATTRS_63 = new int[] { 0x0101031F, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103FA, 0x01010440, 0x7F040163, 0x7F04021C, 0x7F040359, 0x7F04035B, 0x7F0404D4, 0x7F0404D6, 0x7F0404EC, 0x7F0404ED, 0x7F0404EE, 0x7F0404EF };
    public static final int[] ATTRS_64 = new int[] { 0x7F040163, 0x7F040190, 0x7F04021C, 0x7F040272, 0x7F04035B, 0x7F04038A, 0x7F04038C, 0x7F04038D, 0x7F04038E, 0x7F04038F, 0x7F0403FB, 0x7F0404D4 };
    public static final int[] ATTRS_65 = new int[] { 0x0101031F, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103FA, 0x01010440, 0x7F040163, 0x7F04021C, 0x7F040359, 0x7F04035B, 0x7F0404D4, 0x7F0404D6, 0x7F0404EB, 0x7F0404EC, 0x7F0404ED, 0x7F0404EE };
    public static final int[] ATTRS_66 = new int[] { 0x7F04021C, 0x7F04035B, 0x7F04035C, 0x7F04035D, 0x7F04036E, 0x7F040370, 0x7F040371, 0x7F0404D8, 0x7F0404D9, 0x7F0404DA };
    /**
     * ATTRS_67 carries the same stretch from 0x7F040285 as ATTRS_39, but it also lacks 0x7F0402A4.
     * Every entry after that point sits one position earlier than a plain count from 0x7F040285
     * would give.
     */
    public static final int[] ATTRS_67 = new int[] { 0x010100C4, 0x010100F4, 0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9, 0x010100FA, 0x010103B5, 0x010103B6, 0x7F04006C, 0x7F04006D, 0x7F04006E, 0x7F0400AA, 0x7F040138, 0x7F040285, 0x7F040286, 0x7F040287, 0x7F040288, 0x7F040289, 0x7F04028A, 0x7F04028B, 0x7F04028C, 0x7F04028D, 0x7F04028E, 0x7F04028F, 0x7F040290, 0x7F040291, 0x7F040292, 0x7F040293, 0x7F040294, 0x7F040295, 0x7F040296, 0x7F040297, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04029B, 0x7F04029C, 0x7F04029D, 0x7F04029E, 0x7F04029F, 0x7F0402A0, 0x7F0402A1, 0x7F0402A2, 0x7F0402A3, 0x7F0402A5, 0x7F0402A6, 0x7F0402A7, 0x7F0402A8, 0x7F0402A9, 0x7F0402AA, 0x7F0402AB, 0x7F0402AC, 0x7F0402AD, 0x7F0402AE, 0x7F0402B0, 0x7F0402B1, 0x7F0402B2, 0x7F0402B3, 0x7F0402B4, 0x7F0402B5, 0x7F0402B6, 0x7F0402B7, 0x7F040323, 0x7F040328, 0x7F04032E, 0x7F040332 };
    public static final int[] ATTRS_68 = new int[] { 0x010100AF, 0x010100C4, 0x01010126, 0x01010127, 0x01010128, 0x7F040185, 0x7F04018A, 0x7F040329, 0x7F0403EA };
    public static final int[] ATTRS_69 = new int[] { 0x010100B3, 0x010100F4, 0x010100F5, 0x01010181 };
    public static final int[] ATTRS_70 = new int[] { 0x7F040244, 0x7F040248 };
    public static final int[] ATTRS_71 = new int[] { 0x010102AC, 0x010102AD };
    public static final int[] ATTRS_72 = new int[] { 0x7F040051, 0x7F040052, 0x7F040053, 0x7F040054, 0x7F040058 };
    public static final int[] ATTRS_73 = new int[] { 0x7F0402F0, 0x7F0402F1, 0x7F0402F2, 0x7F0402F3, 0x7F0402F4, 0x7F0402F5 };
    public static final int[] ATTRS_74 = new int[] { 0x01010220, 0x0101048C, 0x7F04019D, 0x7F0403F3, 0x7F0403F4, 0x7F0403F5, 0x7F0403F6 };
    public static final int[] ATTRS_75 = new int[] { 0x010100D4, 0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x010101E5, 0x7F040058, 0x7F040059, 0x7F040153, 0x7F0401A7, 0x7F040236, 0x7F040239, 0x7F04023A, 0x7F04023B, 0x7F04023E, 0x7F04023F, 0x7F0403C2, 0x7F0403D9, 0x7F0403E1, 0x7F040420, 0x7F040421, 0x7F0404B9 };
    public static final int[] ATTRS_76 = new int[] { 0x0101000E, 0x7F0400B0, 0x7F0403D7, 0x7F0403FA };
    public static final int[] ATTRS_77 = new int[] { 0x0101020D, 0x7F040058, 0x7F04016D, 0x7F04016E, 0x7F04016F, 0x7F040170, 0x7F04036A, 0x7F0403B6, 0x7F0404FB, 0x7F0404FC, 0x7F0404FD };
    public static final int[] ATTRS_78 = new int[] { 0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x7F040255, 0x7F040261, 0x7F040262, 0x7F040269, 0x7F04026A, 0x7F04026F };
    public static final int[] ATTRS_79 = new int[] { 0x010101E5, 0x7F0400A3, 0x7F0400B2, 0x7F0400B4, 0x7F0400B5, 0x7F0400B6, 0x7F0400B7, 0x7F0403C2, 0x7F0403D9, 0x7F0403E1, 0x7F040417, 0x7F040420, 0x7F040421 };
    public static final int[] ATTRS_80 = new int[] { 0x01010107, 0x7F040094, 0x7F040096, 0x7F040098, 0x7F040099, 0x7F04009E, 0x7F0400A9, 0x7F0400B9, 0x7F0401BC, 0x7F0401C3, 0x7F0404E0 };
    public static final int[] ATTRS_81 = new int[] { 0x7F040418, 0x7F040419 };
    public static final int[] ATTRS_82 = new int[] { 0x7F040186, 0x7F040188, 0x7F040189, 0x7F04018B, 0x7F04027B };
    public static final int[] ATTRS_83 = new int[] { 0x7F04009E, 0x7F0404E0 };
    /**
     * ATTRS_84 holds 0x7F0403D9 and 0x7F0403E1, a pair that recurs in many arrays at different
     * positions. 0x7F0403D9 is position 21 of ATTRS_24, 37 of ATTRS_30 and 62 of ATTRS_133, but
     * position 0 here.
     */
    public static final int[] ATTRS_84 = new int[] { 0x7F0403D9, 0x7F0403E1 };
    public static final int[] ATTRS_85 = new int[] { 0x7F040494, 0x7F040495, 0x7F040496, 0x7F040497, 0x7F0404CC, 0x7F0404CD, 0x7F0404CE };
    public static final int[] ATTRS_86 = new int[] { 0x010104B6, 0x0101057F, 0x7F0402C2 };
    public static final int[] ATTRS_87 = new int[] { 0x01010034, 0x0101057F, 0x7F0402C2 };
    public static final int[] ATTRS_88 = new int[] { 0x7F040058, 0x7F0400D6, 0x7F040273 };
    public static final int[] ATTRS_89 = new int[] { 0x7F0402D5, 0x7F0402D7, 0x7F040363, 0x7F040429, 0x7F0404AB };
    public static final int[] ATTRS_90 = new int[] { 0x0101000E, 0x010100D0, 0x01010194, 0x010101DE, 0x010101DF, 0x010101E0 };
    public static final int[] ATTRS_91 = new int[] { 0x01010002, 0x0101000E, 0x010100D0, 0x01010106, 0x01010194, 0x010101DE, 0x010101DF, 0x010101E1, 0x010101E2, 0x010101E3, 0x010101E4, 0x010101E5, 0x0101026F, 0x7F04000D, 0x7F040021, 0x7F040023, 0x7F040036, 0x7F04013B, 0x7F04023E, 0x7F04023F, 0x7F04036C, 0x7F0403E8, 0x7F0404C2 };
    public static final int[] ATTRS_92 = new int[] { 0x010100AE, 0x0101012C, 0x0101012D, 0x0101012E, 0x0101012F, 0x01010130, 0x01010131, 0x7F0403AA, 0x7F040422 };
    public static final int[] ATTRS_93 = new int[] { 0x7F040333, 0x7F040334, 0x7F040335, 0x7F040336, 0x7F040337, 0x7F040338 };
    public static final int[] ATTRS_94 = new int[] { 0x7F04003B, 0x7F040190, 0x7F040358, 0x7F04035A, 0x7F04038A, 0x7F0404D4 };
    public static final int[] ATTRS_95 = new int[] { 0x7F04036F, 0x7F040372 };
    public static final int[] ATTRS_96 = new int[] { 0x7F04003F, 0x7F040160, 0x7F04027D, 0x7F040339, 0x7F040359, 0x7F0403EC };
    public static final int[] ATTRS_97 = new int[] { 0x7F040171, 0x7F04027E };
    public static final int[] ATTRS_98 = new int[] { 0x7F04045A, 0x7F04045B, 0x7F04045C };
    public static final int[] ATTRS_99 = new int[] { 0x01010155, 0x01010159, 0x010101A5, 0x7F0402EC, 0x7F0403D9 };
    public static final int[] ATTRS_100 = new int[] { 0x7F040024, 0x7F040058, 0x7F0401A7, 0x7F040253, 0x7F040254, 0x7F040259, 0x7F04025A, 0x7F04025E, 0x7F04025F, 0x7F040260, 0x7F04026C, 0x7F04026D, 0x7F04026E, 0x7F04026F, 0x7F040278, 0x7F04032A };
    public static final int[] ATTRS_101 = new int[] { 0x7F040222, 0x7F04025C, 0x7F04032C, 0x7F040379, 0x7F04037E, 0x7F040380, 0x7F0403D9, 0x7F0403E1 };
    public static final int[] ATTRS_102 = new int[] { 0x010100B3, 0x010100D4, 0x010100DD, 0x0101011F, 0x7F04007E, 0x7F040188, 0x7F040189, 0x7F04019B, 0x7F0401A7, 0x7F040222, 0x7F040254, 0x7F040256, 0x7F040258, 0x7F040259, 0x7F04025A, 0x7F04025B, 0x7F040260, 0x7F040261, 0x7F040262, 0x7F040263, 0x7F040264, 0x7F040265, 0x7F040266, 0x7F040267, 0x7F04026B, 0x7F04026D, 0x7F04026F, 0x7F040270, 0x7F04032A, 0x7F0403D9, 0x7F0403E1, 0x7F040423, 0x7F040424, 0x7F040425, 0x7F040426, 0x7F0404C3 };
    public static final int[] ATTRS_103 = new int[] { 0x7F0400D3, 0x7F040459 };
    public static final int[] ATTRS_104 = new int[] { 0x7F04018D, 0x7F04018E, 0x7F04018F, 0x7F0402C1, 0x7F04031F, 0x7F040327, 0x7F04035E, 0x7F040368, 0x7F040373, 0x7F0404C4, 0x7F0404C5, 0x7F0404C6 };
    public static final int[] ATTRS_105 = new int[] { 0x01010176, 0x010102C9, 0x7F040376 };
    public static final int[] ATTRS_106 = new int[] { 0x7F040414 };
    public static final int[] ATTRS_107 = new int[] { 0x010100DC, 0x0101031F, 0x7F0402A4, 0x7F040359, 0x7F0404E8 };
    public static final int[] ATTRS_108 = new int[] { 0x7F04030C };
    public static final int[] ATTRS_109 = new int[] { 0x7F040330, 0x7F0404E2 };
    public static final int[] ATTRS_110 = new int[] { 0x7F040378, 0x7F04037F };
    public static final int[] ATTRS_111 = new int[] { 0x010100C4, 0x010100EB, 0x010100F1, 0x7F0401E2, 0x7F0401E3, 0x7F0401E4, 0x7F0401E5, 0x7F0401E6, 0x7F04027F, 0x7F0403C1, 0x7F040400, 0x7F04040B };
    public static final int[] ATTRS_112 = new int[] { 0x7F04024D };
    public static final int[] ATTRS_113 = new int[] { 0x7F040076 };
    public static final int[] ATTRS_114 = new int[] { 0x01010034, 0x0101014F, 0x01010150, 0x7F040058, 0x7F040172, 0x7F040174, 0x7F0401A7, 0x7F040219, 0x7F04022A, 0x7F040363, 0x7F040420, 0x7F040421, 0x7F0404A9 };
    public static final int[] ATTRS_115 = new int[] { 0x01010034, 0x010100DA, 0x0101011F, 0x0101014F, 0x01010150, 0x01010220, 0x01010264, 0x7F040039, 0x7F04003A, 0x7F040047, 0x7F04004E, 0x7F040058, 0x7F0400D8, 0x7F040133, 0x7F040173, 0x7F04021F, 0x7F040222, 0x7F04022A, 0x7F040240, 0x7F04027C, 0x7F0403B2, 0x7F0403B3, 0x7F0403CA, 0x7F0403CB, 0x7F0403CC, 0x7F040427, 0x7F040430, 0x7F0404DF, 0x7F0404E9 };
    public static final int[] ATTRS_116 = new int[] { 0x7F04014E, 0x7F04014F, 0x7F040150, 0x7F040151, 0x7F040152, 0x7F040154, 0x7F040155, 0x7F040156, 0x7F040157, 0x7F040158 };
    public static final int[] ATTRS_117 = new int[] { 0x7F040142, 0x7F040143, 0x7F040144, 0x7F040145, 0x7F040146, 0x7F040147, 0x7F040148, 0x7F0403D9, 0x7F0403E1, 0x7F040420, 0x7F040421 };
    /**
     * ATTRS_118 begins with the same five values as ATTRS_24: 0x0101011F, 0x01010120, 0x01010440,
     * 0x7F040058 and 0x7F040071. So ATTRS_118_INDEX_2 to ATTRS_118_INDEX_4 read the same values as
     * ATTRS_24_INDEX_2 to ATTRS_24_INDEX_4.
     */
    public static final int[] ATTRS_118 = new int[] { 0x0101011F, 0x01010120, 0x01010440, 0x7F040058, 0x7F040071, 0x7F04014D, 0x7F0403D9, 0x7F0403E1 };
    public static final int[] ATTRS_119 = new int[] { 0x0101000E, 0x01010024, 0x01010146, 0x010102DE, 0x010102DF, 0x7F040220, 0x7F040221, 0x7F040276, 0x7F040277, 0x7F040331, 0x7F040492, 0x7F040493, 0x7F040498, 0x7F040499, 0x7F04049A, 0x7F04049E, 0x7F04049F, 0x7F0404A0, 0x7F0404A4, 0x7F0404A5, 0x7F0404A6, 0x7F0404C8, 0x7F0404C9, 0x7F0404CA, 0x7F0404CF };
    public static final int[] ATTRS_120 = new int[] { 0x7F0403FD, 0x7F0403FE, 0x7F0403FF };
    public static final int[] ATTRS_121 = new int[] { 0x0101011F, 0x7F040022, 0x7F04003C, 0x7F040055, 0x7F040058, 0x7F040059, 0x7F0401A7, 0x7F040320, 0x7F0403D9, 0x7F0403E1 };
    public static final int[] ATTRS_122 = new int[] { 0x010100B2, 0x01010176, 0x0101017B, 0x01010262, 0x7F04039A };
    public static final int[] ATTRS_123 = new int[] { 0x010100D0, 0x7F040139 };
    public static final int[] ATTRS_124 = new int[] { 0x0101011C, 0x01010194, 0x01010195, 0x01010196, 0x0101030C, 0x0101030D };
    /**
     * ATTRS_125 holds only 0x01010199, which is the value at position 1 of ATTRS_9 and at position
     * 0 of ATTRS_10.
     */
    public static final int[] ATTRS_125 = new int[] { 0x01010199 };
    public static final int[] ATTRS_126 = new int[] { 0x7F040175 };
    public static final int[] ATTRS_127 = new int[] { 0x01010124, 0x01010125, 0x01010142, 0x7F0403EE, 0x7F040408, 0x7F040434, 0x7F040435, 0x7F040439, 0x7F04049B, 0x7F04049C, 0x7F04049D, 0x7F0404C7, 0x7F0404D1, 0x7F0404D2 };
    /**
     * ATTRS_128 holds only 0x7F0404E0, which is also the last entry of both ATTRS_80 and ATTRS_83.
     */
    public static final int[] ATTRS_128 = new int[] { 0x7F0404E0 };
    public static final int[] ATTRS_129 = new int[] { 0x01010002, 0x010100F2, 0x0101014F };
    public static final int[] ATTRS_130 = new int[] { 0x7F04043C, 0x7F04043D, 0x7F04043E, 0x7F04043F, 0x7F040440, 0x7F040441, 0x7F040442, 0x7F040443, 0x7F040444, 0x7F040445, 0x7F040446, 0x7F040447, 0x7F040448, 0x7F040449, 0x7F04044A, 0x7F04044B, 0x7F04044C, 0x7F04044D, 0x7F04044E, 0x7F04044F, 0x7F040450, 0x7F040451, 0x7F040453, 0x7F040454, 0x7F040456, 0x7F040457, 0x7F040458 };
    public static final int[] ATTRS_131 = new int[] { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009A, 0x0101009B, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103AC, 0x01010585, 0x7F04020D, 0x7F040216, 0x7F04045D, 0x7F04048E };
    public static final int[] ATTRS_132 = new int[] { 0x7F040489 };
    public static final int[] ATTRS_133 = new int[] { 0x0101000E, 0x0101009A, 0x0101011F, 0x0101013F, 0x01010150, 0x01010157, 0x0101015A, 0x7F040083, 0x7F040084, 0x7F040085, 0x7F040086, 0x7F040087, 0x7F040088, 0x7F040089, 0x7F04008A, 0x7F04008B, 0x7F04008C, 0x7F04008D, 0x7F040159, 0x7F04015A, 0x7F04015B, 0x7F04015C, 0x7F04015D, 0x7F04015E, 0x7F040161, 0x7F040162, 0x7F0401AF, 0x7F0401B0, 0x7F0401B1, 0x7F0401B2, 0x7F0401B3, 0x7F0401B4, 0x7F0401B5, 0x7F0401B6, 0x7F0401BD, 0x7F0401BE, 0x7F0401BF, 0x7F0401C0, 0x7F0401C1, 0x7F0401C2, 0x7F0401C4, 0x7F0401C5, 0x7F0401C8, 0x7F040224, 0x7F040225, 0x7F040226, 0x7F040227, 0x7F04022D, 0x7F04022E, 0x7F04022F, 0x7F040230, 0x7F040385, 0x7F040386, 0x7F040387, 0x7F040388, 0x7F040389, 0x7F040394, 0x7F040395, 0x7F040396, 0x7F0403A7, 0x7F0403A8, 0x7F0403A9, 0x7F0403D9, 0x7F0403E1, 0x7F04040D, 0x7F04040E, 0x7F04040F, 0x7F040410, 0x7F040411, 0x7F040412, 0x7F040413, 0x7F04042D, 0x7F04042E, 0x7F04042F };
    public static final int[] ATTRS_134 = new int[] { 0x01010034, 0x7F0401B7, 0x7F0401B8 };
    public static final int[] ATTRS_135 = new int[] { 0x010100AF, 0x01010140, 0x7F040095, 0x7F0400E0, 0x7F0400E1, 0x7F04013C, 0x7F04013D, 0x7F04013E, 0x7F04013F, 0x7F040140, 0x7F040141, 0x7F0402D4, 0x7F0402D6, 0x7F040321, 0x7F04032A, 0x7F040360, 0x7F040362, 0x7F04039A, 0x7F040428, 0x7F04042A, 0x7F04042B, 0x7F0404AA, 0x7F0404AE, 0x7F0404AF, 0x7F0404B0, 0x7F0404B1, 0x7F0404B2, 0x7F0404B3, 0x7F0404B5, 0x7F0404B6 };
    public static final int[] ATTRS_136 = new int[] { 0x01010034, 0x01010098, 0x010100D5, 0x010100F6, 0x0101013F, 0x01010140, 0x0101014F, 0x7F040058 };
    /**
     * ATTRS_137 is a run of eleven values. 0x0101031F, which starts the matching run in ATTRS_62,
     * is not included.
     */
    public static final int[] ATTRS_137 = new int[] { 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103FA, 0x01010440 };
    public static final int[] ATTRS_138 = new int[] { 0x010100D0, 0x7F04004D, 0x7F040136, 0x7F040137, 0x7F0401A1, 0x7F04027E, 0x7F040356, 0x7F04038A, 0x7F04040C, 0x7F0404D3, 0x7F0404D5 };
    public static final int[] ATTRS_139 = new int[] { 0x7F040139, 0x7F0403BC, 0x7F0403BD, 0x7F0403BE, 0x7F0403BF };
    public static final int[] ATTRS_140 = new int[] { 0x01010000, 0x010100DA, 0x7F04037A, 0x7F04037D, 0x7F040490 };
    public static final int[] ATTRS_141 = new int[] { 0x010100D4, 0x7F040058, 0x7F040059 };
    public static final int[] ATTRS_142 = new int[] { 0x010100C4 };
    /**
     * ATTRS_143 holds three values. Its first, 0x010100D0, also opens ATTRS_9, ATTRS_123 and
     * ATTRS_138.
     */
    public static final int[] ATTRS_143 = new int[] { 0x010100D0, 0x010100F2, 0x010100F3 };
}
