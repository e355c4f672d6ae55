/*
 * Holds fixed tables of integer identifiers as static int arrays named STYLEABLE_N. It also holds
 * named int constants STYLEABLE_N_INDEX_k that give positions inside some of those arrays. Each
 * index constant equals its own suffix k and so reads element k of the array with the same N.
 * Every array is listed in ascending numeric order, and every index constant is below its array's
 * length, so editing one side without the other changes what a named position reads. The class has
 * no methods and no instances; callers share the arrays through static references.
 */
package app.resources;

/**
 * Styleable attribute arrays and the positions of their attributes within those arrays.
 */
public abstract class ResourceIds
{
	/**
	 * Positions 0 through 8 cover all nine entries of STYLEABLE_1, so STYLEABLE_1_INDEX_8 reads
	 * its last value, 2130969874. These are compile-time constants, so javac copies each number
	 * into every class that uses it. A changed value here only reaches those classes once they are
	 * recompiled as well.
	 */
	public static final int STYLEABLE_1_INDEX_0 = 0;
	public static final int STYLEABLE_1_INDEX_1 = 1;
	public static final int STYLEABLE_1_INDEX_2 = 2;
	public static final int STYLEABLE_1_INDEX_3 = 3;
	public static final int STYLEABLE_1_INDEX_4 = 4;
	public static final int STYLEABLE_1_INDEX_5 = 5;
	public static final int STYLEABLE_1_INDEX_6 = 6;
	public static final int STYLEABLE_1_INDEX_7 = 7;
	public static final int STYLEABLE_1_INDEX_8 = 8;

	/**
	 * STYLEABLE_3 has three entries, so these three names cover it fully; INDEX_2 reads
	 * 2130969463.
	 */
	public static final int STYLEABLE_3_INDEX_0 = 0;
	public static final int STYLEABLE_3_INDEX_1 = 1;
	public static final int STYLEABLE_3_INDEX_2 = 2;

	/**
	 * STYLEABLE_4 has 28 entries, and these names cover positions 0 through 27. Positions stay
	 * contiguous even where the values skip: INDEX_7 reads 2130968694 and INDEX_8 reads
	 * 2130968696. A position therefore cannot be worked out from a value by subtraction.
	 */
	public static final int STYLEABLE_4_INDEX_0 = 0;
	public static final int STYLEABLE_4_INDEX_1 = 1;
	public static final int STYLEABLE_4_INDEX_2 = 2;
	public static final int STYLEABLE_4_INDEX_3 = 3;
	public static final int STYLEABLE_4_INDEX_4 = 4;
	public static final int STYLEABLE_4_INDEX_5 = 5;
	public static final int STYLEABLE_4_INDEX_6 = 6;
	public static final int STYLEABLE_4_INDEX_7 = 7;
	public static final int STYLEABLE_4_INDEX_8 = 8;
	public static final int STYLEABLE_4_INDEX_9 = 9;
	public static final int STYLEABLE_4_INDEX_10 = 10;
	public static final int STYLEABLE_4_INDEX_11 = 11;
	public static final int STYLEABLE_4_INDEX_12 = 12;
	public static final int STYLEABLE_4_INDEX_13 = 13;
	public static final int STYLEABLE_4_INDEX_14 = 14;
	public static final int STYLEABLE_4_INDEX_15 = 15;
	public static final int STYLEABLE_4_INDEX_16 = 16;
	public static final int STYLEABLE_4_INDEX_17 = 17;
	public static final int STYLEABLE_4_INDEX_18 = 18;
	public static final int STYLEABLE_4_INDEX_19 = 19;
	public static final int STYLEABLE_4_INDEX_20 = 20;
	public static final int STYLEABLE_4_INDEX_21 = 21;
	public static final int STYLEABLE_4_INDEX_22 = 22;
	public static final int STYLEABLE_4_INDEX_23 = 23;
	public static final int STYLEABLE_4_INDEX_24 = 24;
	public static final int STYLEABLE_4_INDEX_25 = 25;
	public static final int STYLEABLE_4_INDEX_26 = 26;
	public static final int STYLEABLE_4_INDEX_27 = 27;

	/**
	 * STYLEABLE_8 has 25 entries, but the names jump from 22 to 24. INDEX_22 reads 2130969786 and
	 * INDEX_24 reads 2130969809. The value at position 23, 2130969797, has no name in this group.
	 */
	public static final int STYLEABLE_8_INDEX_0 = 0;
	public static final int STYLEABLE_8_INDEX_1 = 1;
	public static final int STYLEABLE_8_INDEX_2 = 2;
	public static final int STYLEABLE_8_INDEX_3 = 3;
	public static final int STYLEABLE_8_INDEX_4 = 4;
	public static final int STYLEABLE_8_INDEX_5 = 5;
	public static final int STYLEABLE_8_INDEX_6 = 6;
	public static final int STYLEABLE_8_INDEX_7 = 7;
	public static final int STYLEABLE_8_INDEX_8 = 8;
	public static final int STYLEABLE_8_INDEX_9 = 9;
	public static final int STYLEABLE_8_INDEX_10 = 10;
	public static final int STYLEABLE_8_INDEX_11 = 11;
	public static final int STYLEABLE_8_INDEX_12 = 12;
	public static final int STYLEABLE_8_INDEX_13 = 13;
	public static final int STYLEABLE_8_INDEX_14 = 14;
	public static final int STYLEABLE_8_INDEX_15 = 15;
	public static final int STYLEABLE_8_INDEX_16 = 16;
	public static final int STYLEABLE_8_INDEX_17 = 17;
	public static final int STYLEABLE_8_INDEX_18 = 18;
	public static final int STYLEABLE_8_INDEX_19 = 19;
	public static final int STYLEABLE_8_INDEX_20 = 20;
	public static final int STYLEABLE_8_INDEX_21 = 21;
	public static final int STYLEABLE_8_INDEX_22 = 22;
	public static final int STYLEABLE_8_INDEX_24 = 24;

	/**
	 * STYLEABLE_9 has eleven entries, and only the first gets a name; INDEX_0 reads 2130968775.
	 */
	public static final int STYLEABLE_9_INDEX_0 = 0;

	/**
	 * STYLEABLE_10 has 42 entries, and these names cover 0 through 41 except 2 and 38. Those two
	 * positions hold 16842904 and 2130969797. INDEX_3 reads 16842923, INDEX_37 reads 2130969786
	 * and INDEX_41 reads the last value, 2130970033.
	 */
	public static final int STYLEABLE_10_INDEX_0 = 0;
	public static final int STYLEABLE_10_INDEX_1 = 1;
	public static final int STYLEABLE_10_INDEX_3 = 3;
	public static final int STYLEABLE_10_INDEX_4 = 4;
	public static final int STYLEABLE_10_INDEX_5 = 5;
	public static final int STYLEABLE_10_INDEX_6 = 6;
	public static final int STYLEABLE_10_INDEX_7 = 7;
	public static final int STYLEABLE_10_INDEX_8 = 8;
	public static final int STYLEABLE_10_INDEX_9 = 9;
	public static final int STYLEABLE_10_INDEX_10 = 10;
	public static final int STYLEABLE_10_INDEX_11 = 11;
	public static final int STYLEABLE_10_INDEX_12 = 12;
	public static final int STYLEABLE_10_INDEX_13 = 13;
	public static final int STYLEABLE_10_INDEX_14 = 14;
	public static final int STYLEABLE_10_INDEX_15 = 15;
	public static final int STYLEABLE_10_INDEX_16 = 16;
	public static final int STYLEABLE_10_INDEX_17 = 17;
	public static final int STYLEABLE_10_INDEX_18 = 18;
	public static final int STYLEABLE_10_INDEX_19 = 19;
	public static final int STYLEABLE_10_INDEX_20 = 20;
	public static final int STYLEABLE_10_INDEX_21 = 21;
	public static final int STYLEABLE_10_INDEX_22 = 22;
	public static final int STYLEABLE_10_INDEX_23 = 23;
	public static final int STYLEABLE_10_INDEX_24 = 24;
	public static final int STYLEABLE_10_INDEX_25 = 25;
	public static final int STYLEABLE_10_INDEX_26 = 26;
	public static final int STYLEABLE_10_INDEX_27 = 27;
	public static final int STYLEABLE_10_INDEX_28 = 28;
	public static final int STYLEABLE_10_INDEX_29 = 29;
	public static final int STYLEABLE_10_INDEX_30 = 30;
	public static final int STYLEABLE_10_INDEX_31 = 31;
	public static final int STYLEABLE_10_INDEX_32 = 32;
	public static final int STYLEABLE_10_INDEX_33 = 33;
	public static final int STYLEABLE_10_INDEX_34 = 34;
	public static final int STYLEABLE_10_INDEX_35 = 35;
	public static final int STYLEABLE_10_INDEX_36 = 36;
	public static final int STYLEABLE_10_INDEX_37 = 37;
	public static final int STYLEABLE_10_INDEX_39 = 39;
	public static final int STYLEABLE_10_INDEX_40 = 40;
	public static final int STYLEABLE_10_INDEX_41 = 41;

	/**
	 * All seven entries of STYLEABLE_11 are named. INDEX_3 reads 2130968821 and INDEX_4 reads
	 * 2130969783, where the values stop running consecutively while the positions do not.
	 */
	public static final int STYLEABLE_11_INDEX_0 = 0;
	public static final int STYLEABLE_11_INDEX_1 = 1;
	public static final int STYLEABLE_11_INDEX_2 = 2;
	public static final int STYLEABLE_11_INDEX_3 = 3;
	public static final int STYLEABLE_11_INDEX_4 = 4;
	public static final int STYLEABLE_11_INDEX_5 = 5;
	public static final int STYLEABLE_11_INDEX_6 = 6;

	/**
	 * Both entries of STYLEABLE_13 are named: 2130968845 at 0 and 2130968848 at 1.
	 */
	public static final int STYLEABLE_13_INDEX_0 = 0;
	public static final int STYLEABLE_13_INDEX_1 = 1;

	/**
	 * INDEX_1 reads 2130969531. That same value is the only entry of STYLEABLE_52, where it sits
	 * at position 0. An index constant is therefore valid only for its own array, never for a
	 * value shared with another array.
	 */
	public static final int STYLEABLE_14_INDEX_0 = 0;
	public static final int STYLEABLE_14_INDEX_1 = 1;
	public static final int STYLEABLE_14_INDEX_2 = 2;

	/**
	 * STYLEABLE_19 holds 2130968713 at 0 and 2130968714 at 1. The first value is also the single
	 * entry of STYLEABLE_21.
	 */
	public static final int STYLEABLE_19_INDEX_0 = 0;
	public static final int STYLEABLE_19_INDEX_1 = 1;

	/**
	 * STYLEABLE_21 has one element, so 0 is its only valid position. Java throws
	 * ArrayIndexOutOfBoundsException for any larger index.
	 */
	public static final int STYLEABLE_21_INDEX_0 = 0;

	public static final int STYLEABLE_23_INDEX_0 = 0;
	public static final int STYLEABLE_23_INDEX_1 = 1;

	/**
	 * INDEX_2 reads 2130969246, the last of STYLEABLE_24's three entries.
	 */
	public static final int STYLEABLE_24_INDEX_0 = 0;
	public static final int STYLEABLE_24_INDEX_1 = 1;
	public static final int STYLEABLE_24_INDEX_2 = 2;

	/**
	 * STYLEABLE_30 has seven entries, all named. INDEX_0 and INDEX_1 read 16843296 and 16843916,
	 * and INDEX_2 starts the higher run at 2130969080.
	 */
	public static final int STYLEABLE_30_INDEX_0 = 0;
	public static final int STYLEABLE_30_INDEX_1 = 1;
	public static final int STYLEABLE_30_INDEX_2 = 2;
	public static final int STYLEABLE_30_INDEX_3 = 3;
	public static final int STYLEABLE_30_INDEX_4 = 4;
	public static final int STYLEABLE_30_INDEX_5 = 5;
	public static final int STYLEABLE_30_INDEX_6 = 6;

	/**
	 * STYLEABLE_31 has 24 entries, and these names cover 0 through 23 except 20, which holds
	 * 2130969797. INDEX_19 reads 2130969786, INDEX_21 reads 2130969880 and INDEX_23 reads
	 * 2130970085.
	 */
	public static final int STYLEABLE_31_INDEX_0 = 0;
	public static final int STYLEABLE_31_INDEX_1 = 1;
	public static final int STYLEABLE_31_INDEX_2 = 2;
	public static final int STYLEABLE_31_INDEX_3 = 3;
	public static final int STYLEABLE_31_INDEX_4 = 4;
	public static final int STYLEABLE_31_INDEX_5 = 5;
	public static final int STYLEABLE_31_INDEX_6 = 6;
	public static final int STYLEABLE_31_INDEX_7 = 7;
	public static final int STYLEABLE_31_INDEX_8 = 8;
	public static final int STYLEABLE_31_INDEX_9 = 9;
	public static final int STYLEABLE_31_INDEX_10 = 10;
	public static final int STYLEABLE_31_INDEX_11 = 11;
	public static final int STYLEABLE_31_INDEX_12 = 12;
	public static final int STYLEABLE_31_INDEX_13 = 13;
	public static final int STYLEABLE_31_INDEX_14 = 14;
	public static final int STYLEABLE_31_INDEX_15 = 15;
	public static final int STYLEABLE_31_INDEX_16 = 16;
	public static final int STYLEABLE_31_INDEX_17 = 17;
	public static final int STYLEABLE_31_INDEX_18 = 18;
	public static final int STYLEABLE_31_INDEX_19 = 19;
	public static final int STYLEABLE_31_INDEX_21 = 21;
	public static final int STYLEABLE_31_INDEX_22 = 22;
	public static final int STYLEABLE_31_INDEX_23 = 23;

	/**
	 * All six entries of STYLEABLE_32 are named, from 16842766 at 0 to 2130969797 at 5.
	 */
	public static final int STYLEABLE_32_INDEX_0 = 0;
	public static final int STYLEABLE_32_INDEX_1 = 1;
	public static final int STYLEABLE_32_INDEX_2 = 2;
	public static final int STYLEABLE_32_INDEX_3 = 3;
	public static final int STYLEABLE_32_INDEX_4 = 4;
	public static final int STYLEABLE_32_INDEX_5 = 5;

	/**
	 * STYLEABLE_33 has eight entries, but only 0, 2, 4 and 7 are named. They read 16842766,
	 * 2130968793, 2130969783 and 2130969831.
	 */
	public static final int STYLEABLE_33_INDEX_0 = 0;
	public static final int STYLEABLE_33_INDEX_2 = 2;
	public static final int STYLEABLE_33_INDEX_4 = 4;
	public static final int STYLEABLE_33_INDEX_7 = 7;

	/**
	 * STYLEABLE_34 has eleven entries. The names start at 1 and skip 6, so 16843277 at 0 and
	 * 2130969649 at 6 have no name. INDEX_10 reads the last value, 2130970176.
	 */
	public static final int STYLEABLE_34_INDEX_1 = 1;
	public static final int STYLEABLE_34_INDEX_2 = 2;
	public static final int STYLEABLE_34_INDEX_3 = 3;
	public static final int STYLEABLE_34_INDEX_4 = 4;
	public static final int STYLEABLE_34_INDEX_5 = 5;
	public static final int STYLEABLE_34_INDEX_7 = 7;
	public static final int STYLEABLE_34_INDEX_8 = 8;
	public static final int STYLEABLE_34_INDEX_9 = 9;
	public static final int STYLEABLE_34_INDEX_10 = 10;

	/**
	 * All ten entries of STYLEABLE_35 are named. INDEX_0 through INDEX_3 read 16843191 through
	 * 16843194, the same run that sits at positions 2 through 5 of STYLEABLE_31. Equal values can
	 * therefore need different constants in different arrays.
	 */
	public static final int STYLEABLE_35_INDEX_0 = 0;
	public static final int STYLEABLE_35_INDEX_1 = 1;
	public static final int STYLEABLE_35_INDEX_2 = 2;
	public static final int STYLEABLE_35_INDEX_3 = 3;
	public static final int STYLEABLE_35_INDEX_4 = 4;
	public static final int STYLEABLE_35_INDEX_5 = 5;
	public static final int STYLEABLE_35_INDEX_6 = 6;
	public static final int STYLEABLE_35_INDEX_7 = 7;
	public static final int STYLEABLE_35_INDEX_8 = 8;
	public static final int STYLEABLE_35_INDEX_9 = 9;

	/**
	 * STYLEABLE_36 has 13 entries, and the names cover 0 through 7 plus 11 and 12. Positions 8, 9
	 * and 10 hold 2130969786, 2130969797 and 2130969867. INDEX_12 reads 2130969884.
	 */
	public static final int STYLEABLE_36_INDEX_0 = 0;
	public static final int STYLEABLE_36_INDEX_1 = 1;
	public static final int STYLEABLE_36_INDEX_2 = 2;
	public static final int STYLEABLE_36_INDEX_3 = 3;
	public static final int STYLEABLE_36_INDEX_4 = 4;
	public static final int STYLEABLE_36_INDEX_5 = 5;
	public static final int STYLEABLE_36_INDEX_6 = 6;
	public static final int STYLEABLE_36_INDEX_7 = 7;
	public static final int STYLEABLE_36_INDEX_11 = 11;
	public static final int STYLEABLE_36_INDEX_12 = 12;

	/**
	 * STYLEABLE_37 has eleven entries, and every position is named except 5, which holds
	 * 2130968765. INDEX_10 reads 2130970140.
	 */
	public static final int STYLEABLE_37_INDEX_0 = 0;
	public static final int STYLEABLE_37_INDEX_1 = 1;
	public static final int STYLEABLE_37_INDEX_2 = 2;
	public static final int STYLEABLE_37_INDEX_3 = 3;
	public static final int STYLEABLE_37_INDEX_4 = 4;
	public static final int STYLEABLE_37_INDEX_6 = 6;
	public static final int STYLEABLE_37_INDEX_7 = 7;
	public static final int STYLEABLE_37_INDEX_8 = 8;
	public static final int STYLEABLE_37_INDEX_9 = 9;
	public static final int STYLEABLE_37_INDEX_10 = 10;

	/**
	 * STYLEABLE_39 has five entries. These names reach only position 3, leaving 2130969381 at
	 * position 4.
	 */
	public static final int STYLEABLE_39_INDEX_0 = 0;
	public static final int STYLEABLE_39_INDEX_1 = 1;
	public static final int STYLEABLE_39_INDEX_2 = 2;
	public static final int STYLEABLE_39_INDEX_3 = 3;

	/**
	 * STYLEABLE_40 holds 2130968765 at 0 and 2130970140 at 1. The same two values sit at positions
	 * 5 and 10 of STYLEABLE_37.
	 */
	public static final int STYLEABLE_40_INDEX_0 = 0;
	public static final int STYLEABLE_40_INDEX_1 = 1;

	/**
	 * STYLEABLE_41 holds 2130969786 at 0 and 2130969797 at 1. The same adjacent pair appears in
	 * many other arrays, for example at positions 22 and 23 of STYLEABLE_8.
	 */
	public static final int STYLEABLE_41_INDEX_0 = 0;
	public static final int STYLEABLE_41_INDEX_1 = 1;

	/**
	 * Both entries of STYLEABLE_42 are named: 2130969020 at 0 and 2130969879 at 1.
	 */
	public static final int STYLEABLE_42_INDEX_0 = 0;
	public static final int STYLEABLE_42_INDEX_1 = 1;

	/**
	 * All five entries of STYLEABLE_44 are named. INDEX_3 reads 2130969242 and INDEX_4 reads
	 * 2130969470.
	 */
	public static final int STYLEABLE_44_INDEX_0 = 0;
	public static final int STYLEABLE_44_INDEX_1 = 1;
	public static final int STYLEABLE_44_INDEX_2 = 2;
	public static final int STYLEABLE_44_INDEX_3 = 3;
	public static final int STYLEABLE_44_INDEX_4 = 4;

	/**
	 * STYLEABLE_45 has three entries. Its values 16844159 and 2130969470 sit here at 1 and 2 but
	 * at 2 and 4 in STYLEABLE_44.
	 */
	public static final int STYLEABLE_45_INDEX_0 = 0;
	public static final int STYLEABLE_45_INDEX_1 = 1;
	public static final int STYLEABLE_45_INDEX_2 = 2;

	/**
	 * All five entries of STYLEABLE_47 are named, from 2130969492 at 0 to 2130970070 at 4.
	 */
	public static final int STYLEABLE_47_INDEX_0 = 0;
	public static final int STYLEABLE_47_INDEX_1 = 1;
	public static final int STYLEABLE_47_INDEX_2 = 2;
	public static final int STYLEABLE_47_INDEX_3 = 3;
	public static final int STYLEABLE_47_INDEX_4 = 4;

	/**
	 * The only position of STYLEABLE_52, reading 2130969531.
	 */
	public static final int STYLEABLE_52_INDEX_0 = 0;

	/**
	 * The only position of STYLEABLE_55, reading 2130968721.
	 */
	public static final int STYLEABLE_55_INDEX_0 = 0;

	/**
	 * All ten entries of STYLEABLE_58 are named. The values skip 2130968991, so INDEX_4 reads
	 * 2130968990 and INDEX_5 reads 2130968992.
	 */
	public static final int STYLEABLE_58_INDEX_0 = 0;
	public static final int STYLEABLE_58_INDEX_1 = 1;
	public static final int STYLEABLE_58_INDEX_2 = 2;
	public static final int STYLEABLE_58_INDEX_3 = 3;
	public static final int STYLEABLE_58_INDEX_4 = 4;
	public static final int STYLEABLE_58_INDEX_5 = 5;
	public static final int STYLEABLE_58_INDEX_6 = 6;
	public static final int STYLEABLE_58_INDEX_7 = 7;
	public static final int STYLEABLE_58_INDEX_8 = 8;
	public static final int STYLEABLE_58_INDEX_9 = 9;

	/**
	 * STYLEABLE_60 has eight entries, but only positions 2 through 6 are named. Its first five
	 * values match the first five of STYLEABLE_8, and the two arrays part at position 5:
	 * 2130968985 here against 2130968716 there.
	 */
	public static final int STYLEABLE_60_INDEX_2 = 2;
	public static final int STYLEABLE_60_INDEX_3 = 3;
	public static final int STYLEABLE_60_INDEX_4 = 4;
	public static final int STYLEABLE_60_INDEX_5 = 5;
	public static final int STYLEABLE_60_INDEX_6 = 6;

	/**
	 * All ten entries of STYLEABLE_63 are named. INDEX_0 reads 16843039 and INDEX_9 reads
	 * 2130969797.
	 */
	public static final int STYLEABLE_63_INDEX_0 = 0;
	public static final int STYLEABLE_63_INDEX_1 = 1;
	public static final int STYLEABLE_63_INDEX_2 = 2;
	public static final int STYLEABLE_63_INDEX_3 = 3;
	public static final int STYLEABLE_63_INDEX_4 = 4;
	public static final int STYLEABLE_63_INDEX_5 = 5;
	public static final int STYLEABLE_63_INDEX_6 = 6;
	public static final int STYLEABLE_63_INDEX_7 = 7;
	public static final int STYLEABLE_63_INDEX_8 = 8;
	public static final int STYLEABLE_63_INDEX_9 = 9;

	/**
	 * The only position of STYLEABLE_64, reading 2130970163.
	 */
	public static final int STYLEABLE_64_INDEX_0 = 0;

	/**
	 * STYLEABLE_67 has 27 entries, all named. Up to INDEX_21 the value minus 2130969907 equals the
	 * position: 21 gives 2130969928. The values then skip 2130969929, so position 22 holds
	 * 2130969930 and the rule no longer holds.
	 */
	public static final int STYLEABLE_67_INDEX_0 = 0;
	public static final int STYLEABLE_67_INDEX_1 = 1;
	public static final int STYLEABLE_67_INDEX_2 = 2;
	public static final int STYLEABLE_67_INDEX_3 = 3;
	public static final int STYLEABLE_67_INDEX_4 = 4;
	public static final int STYLEABLE_67_INDEX_5 = 5;
	public static final int STYLEABLE_67_INDEX_6 = 6;
	public static final int STYLEABLE_67_INDEX_7 = 7;
	public static final int STYLEABLE_67_INDEX_8 = 8;
	public static final int STYLEABLE_67_INDEX_9 = 9;
	public static final int STYLEABLE_67_INDEX_10 = 10;
	public static final int STYLEABLE_67_INDEX_11 = 11;
	public static final int STYLEABLE_67_INDEX_12 = 12;
	public static final int STYLEABLE_67_INDEX_13 = 13;
	public static final int STYLEABLE_67_INDEX_14 = 14;
	public static final int STYLEABLE_67_INDEX_15 = 15;
	public static final int STYLEABLE_67_INDEX_16 = 16;
	public static final int STYLEABLE_67_INDEX_17 = 17;
	public static final int STYLEABLE_67_INDEX_18 = 18;
	public static final int STYLEABLE_67_INDEX_19 = 19;
	public static final int STYLEABLE_67_INDEX_20 = 20;
	public static final int STYLEABLE_67_INDEX_21 = 21;
	public static final int STYLEABLE_67_INDEX_22 = 22;
	public static final int STYLEABLE_67_INDEX_23 = 23;
	public static final int STYLEABLE_67_INDEX_24 = 24;
	public static final int STYLEABLE_67_INDEX_25 = 25;
	public static final int STYLEABLE_67_INDEX_26 = 26;

	/**
	 * The only position of STYLEABLE_68, reading 2130970021.
	 */
	public static final int STYLEABLE_68_INDEX_0 = 0;

	/**
	 * STYLEABLE_69 has 75 entries, and these names cover 0 through 74 except 63 and 64. Those two
	 * positions hold 2130969786 and 2130969797. INDEX_62 reads 2130969722 and INDEX_65 reads
	 * 2130969855.
	 */
	public static final int STYLEABLE_69_INDEX_0 = 0;
	public static final int STYLEABLE_69_INDEX_1 = 1;
	public static final int STYLEABLE_69_INDEX_2 = 2;
	public static final int STYLEABLE_69_INDEX_3 = 3;
	public static final int STYLEABLE_69_INDEX_4 = 4;
	public static final int STYLEABLE_69_INDEX_5 = 5;
	public static final int STYLEABLE_69_INDEX_6 = 6;
	public static final int STYLEABLE_69_INDEX_7 = 7;
	public static final int STYLEABLE_69_INDEX_8 = 8;
	public static final int STYLEABLE_69_INDEX_9 = 9;
	public static final int STYLEABLE_69_INDEX_10 = 10;
	public static final int STYLEABLE_69_INDEX_11 = 11;
	public static final int STYLEABLE_69_INDEX_12 = 12;
	public static final int STYLEABLE_69_INDEX_13 = 13;
	public static final int STYLEABLE_69_INDEX_14 = 14;
	public static final int STYLEABLE_69_INDEX_15 = 15;
	public static final int STYLEABLE_69_INDEX_16 = 16;
	public static final int STYLEABLE_69_INDEX_17 = 17;
	public static final int STYLEABLE_69_INDEX_18 = 18;
	public static final int STYLEABLE_69_INDEX_19 = 19;
	public static final int STYLEABLE_69_INDEX_20 = 20;
	public static final int STYLEABLE_69_INDEX_21 = 21;
	public static final int STYLEABLE_69_INDEX_22 = 22;
	public static final int STYLEABLE_69_INDEX_23 = 23;
	public static final int STYLEABLE_69_INDEX_24 = 24;
	public static final int STYLEABLE_69_INDEX_25 = 25;
	public static final int STYLEABLE_69_INDEX_26 = 26;
	public static final int STYLEABLE_69_INDEX_27 = 27;
	public static final int STYLEABLE_69_INDEX_28 = 28;
	public static final int STYLEABLE_69_INDEX_29 = 29;
	public static final int STYLEABLE_69_INDEX_30 = 30;
	public static final int STYLEABLE_69_INDEX_31 = 31;
	public static final int STYLEABLE_69_INDEX_32 = 32;
	public static final int STYLEABLE_69_INDEX_33 = 33;
	public static final int STYLEABLE_69_INDEX_34 = 34;
	public static final int STYLEABLE_69_INDEX_35 = 35;
	public static final int STYLEABLE_69_INDEX_36 = 36;
	public static final int STYLEABLE_69_INDEX_37 = 37;
	public static final int STYLEABLE_69_INDEX_38 = 38;
	public static final int STYLEABLE_69_INDEX_39 = 39;
	public static final int STYLEABLE_69_INDEX_40 = 40;
	public static final int STYLEABLE_69_INDEX_41 = 41;
	public static final int STYLEABLE_69_INDEX_42 = 42;
	public static final int STYLEABLE_69_INDEX_43 = 43;
	public static final int STYLEABLE_69_INDEX_44 = 44;
	public static final int STYLEABLE_69_INDEX_45 = 45;
	public static final int STYLEABLE_69_INDEX_46 = 46;
	public static final int STYLEABLE_69_INDEX_47 = 47;
	public static final int STYLEABLE_69_INDEX_48 = 48;
	public static final int STYLEABLE_69_INDEX_49 = 49;
	public static final int STYLEABLE_69_INDEX_50 = 50;
	public static final int STYLEABLE_69_INDEX_51 = 51;
	public static final int STYLEABLE_69_INDEX_52 = 52;
	public static final int STYLEABLE_69_INDEX_53 = 53;
	public static final int STYLEABLE_69_INDEX_54 = 54;
	public static final int STYLEABLE_69_INDEX_55 = 55;
	public static final int STYLEABLE_69_INDEX_56 = 56;
	public static final int STYLEABLE_69_INDEX_57 = 57;
	public static final int STYLEABLE_69_INDEX_58 = 58;
	public static final int STYLEABLE_69_INDEX_59 = 59;
	public static final int STYLEABLE_69_INDEX_60 = 60;
	public static final int STYLEABLE_69_INDEX_61 = 61;
	public static final int STYLEABLE_69_INDEX_62 = 62;
	public static final int STYLEABLE_69_INDEX_65 = 65;
	public static final int STYLEABLE_69_INDEX_66 = 66;
	public static final int STYLEABLE_69_INDEX_67 = 67;
	public static final int STYLEABLE_69_INDEX_68 = 68;
	public static final int STYLEABLE_69_INDEX_69 = 69;
	public static final int STYLEABLE_69_INDEX_70 = 70;
	public static final int STYLEABLE_69_INDEX_71 = 71;
	public static final int STYLEABLE_69_INDEX_72 = 72;
	public static final int STYLEABLE_69_INDEX_73 = 73;
	public static final int STYLEABLE_69_INDEX_74 = 74;

	/**
	 * All three entries of STYLEABLE_70 are named: 16842804 at 0, then 2130969106 and 2130969107.
	 */
	public static final int STYLEABLE_70_INDEX_0 = 0;
	public static final int STYLEABLE_70_INDEX_1 = 1;
	public static final int STYLEABLE_70_INDEX_2 = 2;
	
	
	
	/**
	 * Every array below is in ascending order. Inserting a value moves the position of each value
	 * after it, so the matching INDEX constants above must be renumbered with it. The final
	 * modifier fixes only the reference, not the elements. Every caller sees the same array
	 * object, so element writes would change what all of them read.
	 */
	public static final int[] STYLEABLE_1 = new int[] { 16842964, 16843919, 16844096, 2130969091, 2130969127, 2130969466, 2130969467, 2130969468,
		2130969874
	};
	
	/**
	 * STYLEABLE_2 has no index constants, so any read from it uses a bare position from 0 to 3.
	 */
	public static final int[] STYLEABLE_2 = new int[] { 2130969865, 2130969866, 2130969870, 2130969871 };
	
	public static final int[] STYLEABLE_3 = new int[] { 2130969461, 2130969462, 2130969463 };
	
	/**
	 * Its 28 values line up one for one with STYLEABLE_4_INDEX_0 through STYLEABLE_4_INDEX_27.
	 */
	public static final int[] STYLEABLE_4 = new int[] { 2130968645, 2130968665, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694,
		2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703,
		2130968704, 2130968705, 2130968706, 2130969292, 2130969293, 2130969379, 2130969559, 2130969564,
		2130969656, 2130969658, 2130970142, 2130970143
	};
	
	/**
	 * Sixteen entries and no index constants. Only 16843065 at position 0 comes from the lower
	 * range of values.
	 */
	public static final int[] STYLEABLE_5 = new int[] { 16843065, 2130969277, 2130969316, 2130969319, 2130969326, 2130969575, 2130969810, 2130969812,
		2130970099, 2130970102, 2130970119, 2130970152, 2130970158, 2130970160, 2130970161, 2130970162
	};
	
	public static final int[] STYLEABLE_6 = new int[] { 2130968621, 2130968686, 2130969091, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
		2130969167, 2130969168, 2130969281, 2130969570, 2130969641, 2130969678, 2130969680, 2130969681,
		2130969753
	};
	
	public static final int[] STYLEABLE_7 = new int[] { 16843072, 2130968939, 2130969341, 2130969786, 2130969797 };
	
	/**
	 * Written eight per row, so row r and column c, both counted from 0, give position 8r+c. For
	 * example, 2130969809, alone on the fourth row, is at 8·3+0 = 24.
	 */
	public static final int[] STYLEABLE_8 = new int[] { 16843039, 16843040, 16843840, 2130968686, 2130968715, 2130968716, 2130968717, 2130968718,
		2130968719, 2130968720, 2130968722, 2130968723, 2130968724, 2130968725, 2130969252, 2130969497,
		2130969498, 2130969499, 2130969678, 2130969680, 2130969681, 2130969685, 2130969786, 2130969797,
		2130969809
	};
	
	/**
	 * Eleven consecutive values from 2130968775 to 2130968785, so here the value minus 2130968775
	 * equals the position.
	 */
	public static final int[] STYLEABLE_9 = new int[] { 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
		2130968783, 2130968784, 2130968785
	};
	
	/**
	 * The first row holds nine values, which breaks the 8r+c rule. 2130968796 ends that row at
	 * position 8, and 2130968800 starts the next one at 9.
	 */
	public static final int[] STYLEABLE_10 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968795, 2130968796,
		2130968800, 2130968801, 2130968804, 2130968808, 2130968809, 2130968812, 2130968813, 2130968814,
		2130968815, 2130968816, 2130968817, 2130968818, 2130968823, 2130968824, 2130968827, 2130968829,
		2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969108,
		2130969278, 2130969296, 2130969301, 2130969760, 2130969786, 2130969797, 2130969818, 2130970012,
		2130970033
	};
	
	/**
	 * Seven entries; 2130969783 at position 4 is the first value outside the opening run.
	 */
	public static final int[] STYLEABLE_11 = new int[] { 2130968794, 2130968819, 2130968820, 2130968821, 2130969783, 2130969830, 2130969831
	};
	
	public static final int[] STYLEABLE_12 = new int[] { 2130969315, 2130969318, 2130969320, 2130969323, 2130969325
	};
	
	/**
	 * Two entries, matching STYLEABLE_13_INDEX_0 and STYLEABLE_13_INDEX_1.
	 */
	public static final int[] STYLEABLE_13 = new int[] { 2130968845, 2130968848 };
	
	public static final int[] STYLEABLE_14 = new int[] { 2130968846, 2130969531, 2130969784 };
	
	/**
	 * 33 entries and no index constants. Its last value, 2130970086, is at position 32.
	 */
	public static final int[] STYLEABLE_15 = new int[] { 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968981, 2130969138,
		2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
		2130969147, 2130969148, 2130969161, 2130969244, 2130969563, 2130969769, 2130969771, 2130969875,
		2130969893, 2130969895, 2130970069, 2130970071, 2130970072, 2130970079, 2130970080, 2130970083,
		2130970086
	};
	
	public static final int[] STYLEABLE_16 = new int[] { 2130969391, 2130969392 };
	
	public static final int[] STYLEABLE_17 = new int[] { 2130968686, 2130969678, 2130969685 };
	
	public static final int[] STYLEABLE_18 = new int[] { 2130968861, 2130969091, 2130969150, 2130969151, 2130969278, 2130969818, 2130969822 };
	
	public static final int[] STYLEABLE_19 = new int[] { 2130968713, 2130968714 };
	
	/**
	 * Seventeen entries. 16842766 at position 0 is the only value from the lower range.
	 */
	public static final int[] STYLEABLE_20 = new int[] { 16842766, 2130968686, 2130968687, 2130968729, 2130969091, 2130969108, 2130969169, 2130969170,
		2130969278, 2130969294, 2130969561, 2130969725, 2130969760, 2130969786, 2130969797, 2130969818,
		2130970138
	};
	
	/**
	 * A single-element array, read only at position 0.
	 */
	public static final int[] STYLEABLE_21 = new int[] { 2130968713
	};
	
	public static final int[] STYLEABLE_22 = new int[] { 2130968686, 2130969495, 2130969497, 2130969498, 2130969499
	};
	
	public static final int[] STYLEABLE_23 = new int[] { 2130969289, 2130969471
	};
	
	public static final int[] STYLEABLE_24 = new int[] { 16843017, 16843264, 2130969246
	};
	
	public static final int[] STYLEABLE_25 = new int[] { 2130969495, 2130969497, 2130969498, 2130969499, 2130969678, 2130969680, 2130969681, 2130969683,
		2130969685
	};
	
	public static final int[] STYLEABLE_26 = new int[] { 2130969314, 2130969321, 2130970115, 2130970117, 2130970118
	};
	
	public static final int[] STYLEABLE_27 = new int[] { 2130968947, 2130968948, 2130968963, 2130969319, 2130969325
	};
	
	public static final int[] STYLEABLE_28 = new int[] { 2130968672, 2130968673, 2130968674, 2130968675, 2130968686
	};
	
	public static final int[] STYLEABLE_29 = new int[] { 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505
	};
	
	public static final int[] STYLEABLE_30 = new int[] { 16843296, 16843916, 2130969080, 2130969825, 2130969826, 2130969827, 2130969828
	};
	
	/**
	 * 24 entries, with nine on the first row, so 2130968687 is at position 8 and 2130968991 starts
	 * the next row at 9.
	 */
	public static final int[] STYLEABLE_31 = new int[] { 16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968686, 2130968687,
		2130968991, 2130969091, 2130969295, 2130969297, 2130969299, 2130969300, 2130969302, 2130969303,
		2130969668, 2130969760, 2130969786, 2130969797, 2130969880, 2130969884, 2130970085
	};
	
	public static final int[] STYLEABLE_32 = new int[] { 16842766, 16843027, 2130968762, 2130969328, 2130969786, 2130969797
	};
	
	public static final int[] STYLEABLE_33 = new int[] { 16842766, 16843027, 2130968793, 2130969328, 2130969783, 2130969786, 2130969797, 2130969831
	};
	
	public static final int[] STYLEABLE_34 = new int[] { 16843277, 2130968686, 2130969029, 2130969030, 2130969031, 2130969032, 2130969649, 2130969740,
		2130970174, 2130970175, 2130970176
	};
	
	public static final int[] STYLEABLE_35 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969338, 2130969352, 2130969353, 2130969360,
		2130969361, 2130969366
	};
	
	public static final int[] STYLEABLE_36 = new int[] { 16843237, 2130968770, 2130968795, 2130968797, 2130968798, 2130968799, 2130968800, 2130969760,
		2130969786, 2130969797, 2130969867, 2130969880, 2130969884
	};
	
	public static final int[] STYLEABLE_37 = new int[] { 16843015, 2130968754, 2130968756, 2130968758, 2130968759, 2130968765, 2130968786, 2130968802,
		2130969110, 2130969119, 2130970140
	};
	
	public static final int[] STYLEABLE_38 = new int[] { 2130969868, 2130969869
	};
	
	public static final int[] STYLEABLE_39 = new int[] { 2130969049, 2130969054, 2130969055, 2130969058, 2130969381
	};
	
	public static final int[] STYLEABLE_40 = new int[] { 2130968765, 2130970140
	};
	
	public static final int[] STYLEABLE_41 = new int[] { 2130969786, 2130969797
	};
	
	public static final int[] STYLEABLE_42 = new int[] { 2130969020, 2130969879
	};
	
	public static final int[] STYLEABLE_43 = new int[] { 2130970044, 2130970045, 2130970046, 2130970047, 2130970104, 2130970105, 2130970106
	};
	
	public static final int[] STYLEABLE_44 = new int[] { 16843958, 16844144, 16844159, 2130969242, 2130969470
	};
	
	public static final int[] STYLEABLE_45 = new int[] { 16842804, 16844159, 2130969470
	};
	
	public static final int[] STYLEABLE_46 = new int[] { 2130968686, 2130968847, 2130969370
	};
	
	public static final int[] STYLEABLE_47 = new int[] { 2130969492, 2130969494, 2130969641, 2130969894, 2130970070
	};
	
	/**
	 * Twelve entries and no index constants; its first three values, 16843093, 16843097 and
	 * 16843173, come before the higher run.
	 */
	public static final int[] STYLEABLE_48 = new int[] { 16843093, 16843097, 16843173, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
		2130969135, 2130969149, 2130969496, 2130969786
	};
	
	public static final int[] STYLEABLE_49 = new int[] { 2130968617, 2130968686, 2130969091, 2130969290, 2130969291, 2130969298, 2130969336, 2130969337,
		2130969339, 2130969342, 2130969344, 2130969345, 2130969349, 2130969350, 2130969351, 2130969363,
		2130969364, 2130969365, 2130969366, 2130969374, 2130969375, 2130969378, 2130969567, 2130969569
	};
	
	public static final int[] STYLEABLE_50 = new int[] { 2130968860, 2130968973, 2130969127, 2130969134, 2130969136, 2130969137, 2130969270, 2130969271,
		2130969347, 2130969359, 2130969571, 2130969678, 2130969683, 2130969685, 2130969772, 2130969786,
		2130969797, 2130969891
	};
	
	/**
	 * 38 entries, eight on each of the first four rows and six on the last, so 2130970094 ends it
	 * at position 37.
	 */
	public static final int[] STYLEABLE_51 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968732, 2130969054, 2130969055, 2130969078,
		2130969091, 2130969105, 2130969270, 2130969337, 2130969340, 2130969343, 2130969344, 2130969345,
		2130969346, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
		2130969358, 2130969362, 2130969364, 2130969366, 2130969367, 2130969569, 2130969786, 2130969797,
		2130969862, 2130969887, 2130969888, 2130969889, 2130969890, 2130970094
	};
	
	public static final int[] STYLEABLE_52 = new int[] { 2130969531
	};
	
	public static final int[] STYLEABLE_53 = new int[] { 2130969576, 2130970141
	};
	
	public static final int[] STYLEABLE_54 = new int[] { 2130969329
	};
	
	public static final int[] STYLEABLE_55 = new int[] { 2130968721
	};
	
	public static final int[] STYLEABLE_56 = new int[] { 16842804, 16843039, 16843087, 16843088, 2130968686, 2130969034, 2130969037, 2130969091,
		2130969245, 2130969279, 2130969466, 2130969467, 2130969641, 2130969880, 2130969884, 2130970000,
		2130970068
	};
	
	/**
	 * 29 entries, with nine on the first row; 2130968635 is at position 8 and 2130968648 at 9.
	 */
	public static final int[] STYLEABLE_57 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635,
		2130968648, 2130968655, 2130968686, 2130968850, 2130968938, 2130969036, 2130969253, 2130969270,
		2130969279, 2130969304, 2130969383, 2130969735, 2130969736, 2130969773, 2130969774, 2130969775,
		2130969892, 2130969902, 2130970139, 2130970150
	};
	
	/**
	 * Ten entries, matching STYLEABLE_58_INDEX_0 through STYLEABLE_58_INDEX_9.
	 */
	public static final int[] STYLEABLE_58 = new int[] { 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130968994,
		2130968995, 2130968996
	};
	
	public static final int[] STYLEABLE_59 = new int[] { 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130969786,
		2130969797, 2130969880, 2130969884
	};
	
	public static final int[] STYLEABLE_60 = new int[] { 16843039, 16843040, 16843840, 2130968686, 2130968715, 2130968985, 2130969786, 2130969797
	};
	
	/**
	 * 41 entries and no index constants. Six lower-range values sit at positions 0 through 5,
	 * before 2130968787 at 6.
	 */
	public static final int[] STYLEABLE_61 = new int[] { 16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968787, 2130969267, 2130969268,
		2130969373, 2130969376, 2130969577, 2130970041, 2130970042, 2130970043, 2130970048, 2130970049,
		2130970050, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970062, 2130970063,
		2130970064, 2130970065, 2130970099, 2130970100, 2130970101, 2130970103, 2130970107, 2130970108,
		2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970116, 2130970118
	};
	
	public static final int[] STYLEABLE_62 = new int[] { 2130969834, 2130969835, 2130969836
	};
	
	public static final int[] STYLEABLE_63 = new int[] { 16843039, 2130968615, 2130968637, 2130968679, 2130968686, 2130968687, 2130969091, 2130969557,
		2130969786, 2130969797
	};
	
	public static final int[] STYLEABLE_64 = new int[] { 2130970163
	};
	
	public static final int[] STYLEABLE_65 = new int[] { 2130970140
	};
	
	public static final int[] STYLEABLE_66 = new int[] { 16842754, 16842994, 16843087
	};
	
	/**
	 * 27 entries, matching STYLEABLE_67_INDEX_0 through STYLEABLE_67_INDEX_26.
	 */
	public static final int[] STYLEABLE_67 = new int[] { 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914,
		2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922,
		2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969930, 2130969931,
		2130969933, 2130969934, 2130969935
	};
	
	public static final int[] STYLEABLE_68 = new int[] { 2130970021
	};
	
	/**
	 * 75 entries, nine on the first row and then eight per row with two on the last row. That puts
	 * 2130969786 and 2130969797 at positions 63 and 64, the two STYLEABLE_69 positions without a
	 * name.
	 */
	public static final int[] STYLEABLE_69 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968737, 2130968738,
		2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746,
		2130968747, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969007,
		2130969008, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
		2130969104, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969120,
		2130969121, 2130969133, 2130969273, 2130969274, 2130969275, 2130969276, 2130969282, 2130969283,
		2130969284, 2130969285, 2130969286, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695,
		2130969706, 2130969707, 2130969708, 2130969720, 2130969721, 2130969722, 2130969786, 2130969797,
		2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969899,
		2130969900, 2130969901
	};
	
	/**
	 * Three entries, matching STYLEABLE_70_INDEX_0 through STYLEABLE_70_INDEX_2.
	 */
	public static final int[] STYLEABLE_70 = new int[] { 16842804, 2130969106, 2130969107
	};
	
	/**
	 * Nine entries and no index constants; position 8, the last, holds 2130969817.
	 */
	public static final int[] STYLEABLE_71 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968686, 2130969817
	};
}
