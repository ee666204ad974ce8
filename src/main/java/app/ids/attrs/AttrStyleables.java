/*
 * Holds fixed data only: int constants named by letter and digit, and int[] arrays of 32-bit IDs,
 * with no methods and no call order to follow. Every ID in every array has 0x0101 or 0x7f04 as its
 * top 16 bits. Each array lists its IDs in ascending order with no repeats, so its 0x0101 entries
 * come first. Many IDs recur across arrays, so one ID can sit at a different position in each
 * array that holds it. The int constants are compile-time constants that Java copies into each
 * class using them, so those classes must be recompiled to see a changed value.
 */
package app.ids.attrs;

/**
 * Attribute ID arrays and index constants.
 */
public final class AttrStyleables {

    /**
     * attrIdA through attrIdI count up by one from 12 to 20. The same numbers recur under other
     * names, such as attrIdY and attrIdUpperJ1 at 12, and each is a separate constant, so editing
     * one leaves the others as they are.
     */
    public static final int attrIdA = 12;

    /**
     * Worked range check: read as a position, 41 fits only an array of at least 42 entries. Here
     * that means styleableAttrsUpperL, which has 42 entries so 41 is its last index, or
     * styleableAttrsV4 with 67.
     */
    public static final int attrIdA0 = 41;

    /**
     * The 1-suffix values rise by one per letter from 3 here to 16 at attrIdN1, then jump to 19 at
     * attrIdO1, so no 1-suffix name holds 17 or 18.
     */
    public static final int attrIdA1 = 3;

    /**
     * The 2-suffix values form many short runs that restart at 0 (attrIdA2, attrIdE2, attrIdH2,
     * attrIdK2 and more), so a 2-suffix name's value cannot be worked out from its letter.
     */
    public static final int attrIdA2 = 0;

    /**
     * attrIdA3 to attrIdE3 hold 30 to 34, while the lowercase 3-suffix run goes from 2 at
     * attrIdLowerA3 to 27 at attrIdLowerZ3, so no 3-suffix name holds 28 or 29.
     */
    public static final int attrIdA3 = 30;

    /**
     * The 4-suffix values climb one per letter with no gap from 4 here to 29 at attrIdZ4. Each is
     * written out by hand, so inserting a value in the middle means editing every later one.
     */
    public static final int attrIdA4 = 4;

    /**
     * Worked range check: 56 lies past the last index of every array here except styleableAttrsV4.
     * Its 67 entries take indexes 0 to 66, so read as a position this value fits only that array.
     */
    public static final int attrIdA5 = 56;

    /**
     * Eight IDs, so valid positions are 0 to 7: three 0x0101 entries, then five 0x7f04 ones.
     * 0x7f040172 is at index 3 here, 4 in styleableAttrsT0, 9 in W1, 8 in UpperX2, 6 in W3 and 0
     * in DrawableStyleables.drawableIds. 0x010100d4 also recurs in W1 and UpperX2.
     */
    public static final int[] styleableAttrsA = {
        0x010100d4,
        0x0101048f,
        0x01010540,
        0x7f040172,
        0x7f04018a,
        0x7f0402a4,
        0x7f0402a5,
        0x7f040436
    };

    public static final int attrIdB = 13;

    public static final int attrIdB1 = 4;

    public static final int attrIdB2 = 1;

    public static final int attrIdB3 = 31;

    public static final int attrIdB4 = 5;

    /**
     * The 5-suffix values jump from 56 at attrIdA5 to 59 here, so no 5-suffix name holds 57 or 58.
     * From here they rise by one to 66 at attrIdI5.
     */
    public static final int attrIdB5 = 59;

    public static final int attrIdC = 14;

    public static final int attrIdC0 = 0;

    public static final int attrIdC1 = 5;

    public static final int attrIdC2 = 2;

    public static final int attrIdC3 = 32;

    public static final int attrIdC4 = 6;

    public static final int attrIdC5 = 60;

    public static final int attrIdD = 15;

    public static final int attrIdD0 = 1;

    public static final int attrIdD1 = 6;

    public static final int attrIdD3 = 33;

    public static final int attrIdD4 = 7;

    public static final int attrIdD5 = 61;

    public static final int attrIdE = 16;

    public static final int attrIdE0 = 2;

    public static final int attrIdE1 = 7;

    public static final int attrIdE2 = 0;

    public static final int attrIdE3 = 34;

    public static final int attrIdE4 = 8;

    public static final int attrIdE5 = 62;

    public static final int attrIdF = 17;

    public static final int attrIdF0 = 3;

    public static final int attrIdF1 = 8;

    public static final int attrIdF2 = 1;

    public static final int attrIdF4 = 9;

    public static final int attrIdF5 = 63;

    public static final int attrIdG = 18;

    public static final int attrIdG0 = 4;

    public static final int attrIdG1 = 9;

    public static final int attrIdG3 = 0;

    public static final int attrIdG4 = 10;

    public static final int attrIdG5 = 64;

    public static final int attrIdH = 19;

    public static final int attrIdH0 = 5;

    public static final int attrIdH1 = 10;

    public static final int attrIdH2 = 0;

    public static final int attrIdH4 = 11;

    public static final int attrIdH5 = 65;

    public static final int attrIdI = 20;

    public static final int attrIdI0 = 6;

    public static final int attrIdI1 = 11;

    public static final int attrIdI2 = 1;

    public static final int attrIdI3 = 0;

    public static final int attrIdI4 = 12;

    /**
     * 66 is the largest value in the class and exactly the last index of styleableAttrsV4, the
     * only array with more than 42 entries.
     */
    public static final int attrIdI5 = 66;

    /**
     * attrIdUpperJ1 = 12 fills the slot between attrIdI1 = 11 and attrIdK1 = 13 in the 1-suffix
     * count. attrIdUpperJ4 = 13 does the same between 12 and 14 in the 4-suffix count.
     */
    public static final int attrIdUpperJ1 = 12;

    public static final int attrIdUpperJ4 = 13;

    public static final int attrIdK = 3;

    public static final int attrIdK0 = 0;

    public static final int attrIdK1 = 13;

    public static final int attrIdK2 = 0;

    public static final int attrIdK3 = 0;

    public static final int attrIdK4 = 14;

    /**
     * attrIdK5, attrIdL5 and attrIdM5 hold 0, 1 and 2, far below the 56 to 66 held by the A to I
     * 5-suffix names, so a shared suffix says nothing about a value's size.
     */
    public static final int attrIdK5 = 0;

    public static final int attrIdL0 = 1;

    public static final int attrIdL1 = 14;

    public static final int attrIdL2 = 1;

    public static final int attrIdL4 = 15;

    public static final int attrIdL5 = 1;

    /**
     * attrIdM = 0 starts a plain-letter run that rises by one to 13 at attrIdZ. attrIdK = 3 just
     * above stands outside it, and there is no attrIdL.
     */
    public static final int attrIdM = 0;

    public static final int attrIdM1 = 15;

    public static final int attrIdM2 = 2;

    public static final int attrIdM3 = 0;

    public static final int attrIdM4 = 16;

    public static final int attrIdM5 = 2;

    public static final int attrIdN = 1;

    public static final int attrIdN0 = 0;

    public static final int attrIdN1 = 16;

    public static final int attrIdN3 = 1;

    public static final int attrIdN4 = 17;

    public static final int attrIdO = 2;

    public static final int attrIdO0 = 1;

    public static final int attrIdO1 = 19;

    public static final int attrIdO2 = 0;

    public static final int attrIdO3 = 2;

    public static final int attrIdO4 = 18;

    public static final int attrIdP = 3;

    public static final int attrIdP0 = 2;

    public static final int attrIdP1 = 20;

    public static final int attrIdP2 = 1;

    public static final int attrIdP3 = 3;

    public static final int attrIdP4 = 19;

    public static final int attrIdQ = 4;

    public static final int attrIdQ2 = 2;

    public static final int attrIdQ3 = 4;

    public static final int attrIdQ4 = 20;

    public static final int attrIdR = 5;

    public static final int attrIdR0 = 0;

    /**
     * After attrIdP1 = 20 the 1-suffix count restarts: attrIdR1, attrIdS1 and attrIdT1 are 0, 1
     * and 2, and attrIdV1 restarts once more at 1.
     */
    public static final int attrIdR1 = 0;

    public static final int attrIdR3 = 5;

    public static final int attrIdR4 = 21;

    public static final int attrIdS = 6;

    public static final int attrIdS0 = 1;

    public static final int attrIdS1 = 1;

    public static final int attrIdS2 = 0;

    public static final int attrIdS3 = 6;

    public static final int attrIdS4 = 22;

    public static final int attrIdT = 7;

    public static final int attrIdT1 = 2;

    public static final int attrIdT2 = 1;

    public static final int attrIdT3 = 7;

    public static final int attrIdT4 = 23;

    public static final int attrIdU = 8;

    public static final int attrIdU0 = 0;

    public static final int attrIdU2 = 2;

    public static final int attrIdU3 = 8;

    public static final int attrIdU4 = 24;

    public static final int attrIdV = 9;

    public static final int attrIdV0 = 1;

    public static final int attrIdV1 = 1;

    public static final int attrIdV2 = 3;

    public static final int attrIdV3 = 9;

    public static final int attrIdV4 = 25;

    public static final int attrIdW = 10;

    public static final int attrIdW0 = 2;

    public static final int attrIdW1 = 2;

    public static final int attrIdW2 = 4;

    public static final int attrIdW4 = 26;

    public static final int attrIdX = 11;

    public static final int attrIdX0 = 3;

    public static final int attrIdX1 = 3;

    public static final int attrIdX3 = 0;

    public static final int attrIdX4 = 27;

    public static final int attrIdY = 12;

    public static final int attrIdY0 = 4;

    public static final int attrIdY1 = 4;

    public static final int attrIdY2 = 0;

    public static final int attrIdY3 = 1;

    public static final int attrIdY4 = 28;

    public static final int attrIdZ = 13;

    public static final int attrIdZ0 = 5;

    public static final int attrIdZ1 = 6;

    public static final int attrIdZ2 = 1;

    public static final int attrIdZ3 = 2;

    public static final int attrIdZ4 = 29;

    /**
     * The 0-suffix values rise one per lowercase letter from 14 here to 37 at attrIdLowerX0. They
     * skip 38, reach 40 at attrIdLowerZ0 and end at 41 with attrIdA0 near the top of the class.
     */
    public static final int attrIdLowerA0 = 14;

    public static final int attrIdLowerA1 = 6;

    public static final int attrIdLowerA2 = 7;

    public static final int attrIdLowerA3 = 2;

    /**
     * After attrIdZ4 = 29 the 4-suffix values drop back to 3. The lowercase a to e names hold 3 to
     * 7, then attrIdLowerG4 restarts at 0 and the count reaches 10 at attrIdLowerQ4.
     */
    public static final int attrIdLowerA4 = 3;

    /**
     * The lowercase 5-suffix names count one per letter with no gap from 30 here to 55 at
     * attrIdLowerZ5, which runs straight into attrIdA5 = 56.
     */
    public static final int attrIdLowerA5 = 30;

    public static final int attrIdLowerB = 0;

    public static final int attrIdLowerB0 = 15;

    public static final int attrIdLowerB1 = 7;

    public static final int attrIdLowerB2 = 8;

    public static final int attrIdLowerB3 = 3;

    public static final int attrIdLowerB4 = 4;

    public static final int attrIdLowerB5 = 31;

    public static final int attrIdLowerC = 1;

    public static final int attrIdLowerC0 = 16;

    public static final int attrIdLowerC1 = 8;

    public static final int attrIdLowerC2 = 9;

    public static final int attrIdLowerC3 = 4;

    public static final int attrIdLowerC4 = 5;

    public static final int attrIdLowerC5 = 32;

    public static final int attrIdLowerD = 2;

    public static final int attrIdLowerD0 = 17;

    public static final int attrIdLowerD1 = 9;

    public static final int attrIdLowerD3 = 5;

    public static final int attrIdLowerD4 = 6;

    public static final int attrIdLowerD5 = 33;

    public static final int attrIdLowerE = 3;

    public static final int attrIdLowerE0 = 18;

    public static final int attrIdLowerE1 = 10;

    public static final int attrIdLowerE2 = 0;

    public static final int attrIdLowerE3 = 6;

    public static final int attrIdLowerE4 = 7;

    public static final int attrIdLowerE5 = 34;

    public static final int attrIdLowerF = 4;

    public static final int attrIdLowerF0 = 19;

    public static final int attrIdLowerF1 = 11;

    public static final int attrIdLowerF2 = 1;

    public static final int attrIdLowerF3 = 7;

    public static final int attrIdLowerF5 = 35;

    public static final int attrIdLowerG = 5;

    public static final int attrIdLowerG0 = 20;

    public static final int attrIdLowerG1 = 12;

    public static final int attrIdLowerG2 = 2;

    public static final int attrIdLowerG3 = 8;

    public static final int attrIdLowerG4 = 0;

    public static final int attrIdLowerG5 = 36;

    public static final int attrIdLowerH = 6;

    public static final int attrIdLowerH0 = 21;

    public static final int attrIdLowerH1 = 15;

    public static final int attrIdLowerH2 = 3;

    public static final int attrIdLowerH3 = 9;

    public static final int attrIdLowerH4 = 1;

    public static final int attrIdLowerH5 = 37;

    public static final int attrIdLowerI = 7;

    public static final int attrIdLowerI0 = 22;

    public static final int attrIdLowerI1 = 16;

    public static final int attrIdLowerI2 = 4;

    public static final int attrIdLowerI3 = 10;

    public static final int attrIdLowerI4 = 2;

    public static final int attrIdLowerI5 = 38;

    public static final int attrIdLowerJ0 = 23;

    public static final int attrIdLowerJ2 = 5;

    public static final int attrIdLowerJ3 = 11;

    public static final int attrIdLowerJ4 = 3;

    public static final int attrIdLowerJ5 = 39;

    public static final int attrIdLowerK = 0;

    public static final int attrIdLowerK0 = 24;

    public static final int attrIdLowerK1 = 0;

    public static final int attrIdLowerK2 = 6;

    public static final int attrIdLowerK3 = 12;

    public static final int attrIdLowerK4 = 4;

    public static final int attrIdLowerK5 = 40;

    public static final int attrIdLowerL = 1;

    public static final int attrIdLowerL0 = 25;

    public static final int attrIdLowerL2 = 7;

    public static final int attrIdLowerL3 = 13;

    public static final int attrIdLowerL4 = 5;

    public static final int attrIdLowerL5 = 41;

    public static final int attrIdLowerM = 2;

    public static final int attrIdLowerM0 = 26;

    public static final int attrIdLowerM1 = 0;

    public static final int attrIdLowerM2 = 8;

    public static final int attrIdLowerM3 = 14;

    public static final int attrIdLowerM4 = 6;

    public static final int attrIdLowerM5 = 42;

    public static final int attrIdLowerN0 = 27;

    public static final int attrIdLowerN1 = 1;

    public static final int attrIdLowerN2 = 9;

    public static final int attrIdLowerN3 = 15;

    public static final int attrIdLowerN4 = 7;

    public static final int attrIdLowerN5 = 43;

    public static final int attrIdLowerO = 0;

    public static final int attrIdLowerO0 = 28;

    public static final int attrIdLowerO3 = 16;

    public static final int attrIdLowerO4 = 8;

    public static final int attrIdLowerO5 = 44;

    public static final int attrIdLowerP = 1;

    public static final int attrIdLowerP0 = 29;

    public static final int attrIdLowerP1 = 0;

    public static final int attrIdLowerP2 = 0;

    public static final int attrIdLowerP3 = 17;

    public static final int attrIdLowerP4 = 9;

    public static final int attrIdLowerP5 = 45;

    public static final int attrIdLowerQ = 2;

    public static final int attrIdLowerQ0 = 30;

    public static final int attrIdLowerQ1 = 1;

    public static final int attrIdLowerQ2 = 1;

    public static final int attrIdLowerQ3 = 18;

    public static final int attrIdLowerQ4 = 10;

    public static final int attrIdLowerQ5 = 46;

    public static final int attrIdLowerR = 3;

    public static final int attrIdLowerR0 = 31;

    public static final int attrIdLowerR1 = 2;

    public static final int attrIdLowerR2 = 2;

    public static final int attrIdLowerR3 = 19;

    /**
     * attrIdLowerR4 = 12 skips 11 after attrIdLowerQ4 = 10, and attrIdLowerS4 = 14 skips 13, so
     * this 4-suffix run has gaps.
     */
    public static final int attrIdLowerR4 = 12;

    public static final int attrIdLowerR5 = 47;

    public static final int attrIdLowerS = 4;

    public static final int attrIdLowerS0 = 32;

    public static final int attrIdLowerS2 = 3;

    public static final int attrIdLowerS3 = 20;

    public static final int attrIdLowerS4 = 14;

    public static final int attrIdLowerS5 = 48;

    public static final int attrIdLowerT = 5;

    public static final int attrIdLowerT0 = 33;

    public static final int attrIdLowerT1 = 0;

    public static final int attrIdLowerT2 = 4;

    public static final int attrIdLowerT3 = 21;

    public static final int attrIdLowerT5 = 49;

    public static final int attrIdLowerU = 6;

    public static final int attrIdLowerU0 = 34;

    public static final int attrIdLowerU1 = 1;

    public static final int attrIdLowerU2 = 5;

    public static final int attrIdLowerU3 = 22;

    public static final int attrIdLowerU4 = 0;

    public static final int attrIdLowerU5 = 50;

    public static final int attrIdLowerV = 7;

    public static final int attrIdLowerV0 = 35;

    public static final int attrIdLowerV1 = 2;

    public static final int attrIdLowerV2 = 6;

    public static final int attrIdLowerV3 = 23;

    public static final int attrIdLowerV5 = 51;

    public static final int attrIdLowerW = 8;

    public static final int attrIdLowerW0 = 36;

    public static final int attrIdLowerW2 = 7;

    public static final int attrIdLowerW3 = 24;

    public static final int attrIdLowerW4 = 0;

    public static final int attrIdLowerW5 = 52;

    public static final int attrIdLowerX = 9;

    public static final int attrIdLowerX0 = 37;

    public static final int attrIdLowerX1 = 0;

    /**
     * attrIdLowerX2 = 11 follows attrIdLowerW2 = 7 in the run that restarted at attrIdLowerP2 = 0,
     * so that run leaves out 8 to 10.
     */
    public static final int attrIdLowerX2 = 11;

    public static final int attrIdLowerX3 = 25;

    public static final int attrIdLowerX4 = 1;

    public static final int attrIdLowerX5 = 53;

    public static final int attrIdLowerY = 10;

    public static final int attrIdLowerY0 = 39;

    public static final int attrIdLowerY1 = 1;

    public static final int attrIdLowerY2 = 12;

    public static final int attrIdLowerY3 = 26;

    public static final int attrIdLowerY4 = 2;

    public static final int attrIdLowerY5 = 54;

    public static final int attrIdLowerZ = 11;

    public static final int attrIdLowerZ0 = 40;

    public static final int attrIdLowerZ1 = 2;

    public static final int attrIdLowerZ3 = 27;

    public static final int attrIdLowerZ4 = 3;

    public static final int attrIdLowerZ5 = 55;

    /**
     * Three consecutive IDs, 0x7f0402a0 to 0x7f0402a2, so valid positions are 0 to 2. They appear
     * in no other array.
     */
    public static final int[] styleableAttrsJ = {
        0x7f0402a0,
        0x7f0402a1,
        0x7f0402a2
    };
    /**
     * 22 IDs, positions 0 to 21. It holds the adjacent pair 0x7f0403b9, 0x7f0403bc, which also
     * appears side by side in styleableAttrsUpperL, T0, W1, O2, UpperG2, UpperX2 and V4.
     */
    public static final int[] styleableAttrsN = {
        0x0101011f,
        0x01010120,
        0x01010440,
        0x7f04004d,
        0x7f04005b,
        0x7f04005c,
        0x7f04005d,
        0x7f04005e,
        0x7f04005f,
        0x7f040061,
        0x7f040062,
        0x7f040063,
        0x7f0401da,
        0x7f0402bf,
        0x7f0402c0,
        0x7f0402c1,
        0x7f04033f,
        0x7f040341,
        0x7f040342,
        0x7f040345,
        0x7f0403b9,
        0x7f0403bc
    };
    /**
     * 13 IDs, positions 0 to 12, with two 0x0101 entries leading. 0x0101013f is at index 0 here
     * and also appears at index 3 of styleableAttrsV4.
     */
    public static final int[] styleableAttrsUpperJ = {
        0x0101013f,
        0x01010140,
        0x7f040089,
        0x7f04008a,
        0x7f04008b,
        0x7f04008d,
        0x7f04008e,
        0x7f04008f,
        0x7f040119,
        0x7f04011a,
        0x7f04011c,
        0x7f04011d,
        0x7f04011f
    };
    /**
     * 42 IDs, positions 0 to 41, making this the second-longest array after styleableAttrsV4.
     * Seven 0x0101 entries come first, so the first 0x7f04 entry, 0x7f0400a3, is at index 7.
     */
    public static final int[] styleableAttrsUpperL = {
        0x01010034,
        0x01010095,
        0x01010098,
        0x010100ab,
        0x0101011f,
        0x0101014f,
        0x010101e5,
        0x7f0400a3,
        0x7f0400a4,
        0x7f0400a8,
        0x7f0400a9,
        0x7f0400ab,
        0x7f0400ac,
        0x7f0400ad,
        0x7f0400af,
        0x7f0400b0,
        0x7f0400b1,
        0x7f0400b2,
        0x7f0400b3,
        0x7f0400b4,
        0x7f0400b5,
        0x7f0400ba,
        0x7f0400bb,
        0x7f0400bc,
        0x7f0400be,
        0x7f0400cd,
        0x7f0400ce,
        0x7f0400cf,
        0x7f0400d0,
        0x7f0400d1,
        0x7f0400d2,
        0x7f0400d3,
        0x7f040181,
        0x7f0401e7,
        0x7f04020a,
        0x7f04020e,
        0x7f04038d,
        0x7f0403b9,
        0x7f0403bc,
        0x7f0403e4,
        0x7f0404ac,
        0x7f0404bb
    };
    /**
     * Seven IDs. styleableAttrsUpperQ1 shares 0x7f0403b6 and 0x7f0403ed with it, but begins with
     * 0x7f0400a1 rather than 0x7f0400a2 and lacks the other entries.
     */
    public static final int[] styleableAttrsB0 = {
        0x7f0400a2,
        0x7f0400b6,
        0x7f0400b7,
        0x7f0400b8,
        0x7f0403b6,
        0x7f0403ec,
        0x7f0403ed
    };
    public static final int[] styleableAttrsJ0 = {
        0x7f0400c9,
        0x7f0400cc
    };
    /**
     * 0x7f0402de, at index 1 here, is also the single entry of styleableAttrsF3.
     */
    public static final int[] styleableAttrsM0 = {
        0x7f0400ca,
        0x7f0402de,
        0x7f0403b7
    };
    /**
     * 0x7f040059, at index 0 here, is also the only entry of styleableAttrsJ1, which thus equals
     * this array with its last ID dropped.
     */
    public static final int[] styleableAttrsQ0 = {
        0x7f040059,
        0x7f04005a
    };
    /**
     * 17 IDs, positions 0 to 16. Its only 0x0101 entry, 0x0101000e, is also index 0 of
     * styleableAttrsV4.
     */
    public static final int[] styleableAttrsT0 = {
        0x0101000e,
        0x7f04004d,
        0x7f04004e,
        0x7f040067,
        0x7f040172,
        0x7f040181,
        0x7f0401a0,
        0x7f0401a1,
        0x7f0401e7,
        0x7f0401f7,
        0x7f0402ec,
        0x7f040373,
        0x7f04038d,
        0x7f0403b9,
        0x7f0403bc,
        0x7f0403e4,
        0x7f040521
    };
    /**
     * With one entry only position 0 is valid; any larger index used here throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableAttrsJ1 = {
        0x7f040059
    };
    public static final int[] styleableAttrsL1 = {
        0x7f04024a,
        0x7f0402a8
    };
    public static final int[] styleableAttrsO1 = {
        0x01010109,
        0x01010200,
        0x7f0401d7
    };
    public static final int[] styleableAttrsS1 = {
        0x01010220,
        0x7f0403e9,
        0x7f0403ea
    };
    /**
     * 21 IDs, positions 0 to 20. Its run 0x010101b7 to 0x010101ba also opens styleableAttrsD2,
     * sitting at indexes 1 to 4 here and 0 to 3 there.
     */
    public static final int[] styleableAttrsW1 = {
        0x010100d4,
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x010101e5,
        0x7f04004d,
        0x7f04004e,
        0x7f040129,
        0x7f040172,
        0x7f040209,
        0x7f04020b,
        0x7f04020c,
        0x7f04020d,
        0x7f04020f,
        0x7f040210,
        0x7f04038d,
        0x7f0403b9,
        0x7f0403bc,
        0x7f040438,
        0x7f040439
    };
    public static final int[] styleableAttrsUpperQ1 = {
        0x7f0400a1,
        0x7f0403b6,
        0x7f0403ed
    };
    public static final int[] styleableAttrsUpperU1 = {
        0x0101020d,
        0x7f040142,
        0x7f040143,
        0x7f040144,
        0x7f040145,
        0x7f040331,
        0x7f04037d,
        0x7f04053f,
        0x7f040540,
        0x7f040541
    };
    public static final int[] styleableAttrsD2 = {
        0x010101b7,
        0x010101b8,
        0x010101b9,
        0x010101ba,
        0x7f040237,
        0x7f040243,
        0x7f040244,
        0x7f04024b,
        0x7f04024c,
        0x7f040250
    };
    /**
     * 13 IDs. It shares 0x7f0400a3 and 0x7f0400a8 with styleableAttrsUpperL and ends with
     * 0x7f040438, 0x7f040439, the same two IDs that close styleableAttrsW1.
     */
    public static final int[] styleableAttrsO2 = {
        0x010101e5,
        0x7f04008c,
        0x7f0400a3,
        0x7f0400a5,
        0x7f0400a6,
        0x7f0400a7,
        0x7f0400a8,
        0x7f04038d,
        0x7f0403b9,
        0x7f0403bc,
        0x7f040432,
        0x7f040438,
        0x7f040439
    };
    public static final int[] styleableAttrsZ2 = {
        0x7f040087,
        0x7f04009b,
        0x7f040522
    };
    /**
     * Same IDs as styleableAttrsZ2 without its middle 0x7f04009b, so 0x7f040522 is index 1 here
     * but index 2 in styleableAttrsZ2.
     */
    public static final int[] styleableAttrsUpperD2 = {
        0x7f040087,
        0x7f040522
    };
    public static final int[] styleableAttrsUpperG2 = {
        0x7f0403b9,
        0x7f0403bc
    };
    public static final int[] styleableAttrsUpperJ2 = {
        0x010104b6,
        0x0101057f,
        0x7f0402a7
    };
    /**
     * Shares its last two IDs, 0x0101057f and 0x7f0402a7, with styleableAttrsUpperJ2 at the same
     * positions 1 and 2; only index 0 differs.
     */
    public static final int[] styleableAttrsUpperN2 = {
        0x01010034,
        0x0101057f,
        0x7f0402a7
    };
    public static final int[] styleableAttrsUpperR2 = {
        0x7f0402bb,
        0x7f0402bd,
        0x7f04032b,
        0x7f040441,
        0x7f0404e2
    };
    /**
     * 35 IDs, positions 0 to 34. Four 0x0101 entries lead, so 0x7f04006a is at index 4.
     */
    public static final int[] styleableAttrsUpperX2 = {
        0x010100b3,
        0x010100d4,
        0x010100dd,
        0x0101011f,
        0x7f04006a,
        0x7f040156,
        0x7f040157,
        0x7f040169,
        0x7f040172,
        0x7f0401df,
        0x7f040236,
        0x7f040238,
        0x7f04023a,
        0x7f04023b,
        0x7f04023c,
        0x7f04023d,
        0x7f040242,
        0x7f040243,
        0x7f040244,
        0x7f040245,
        0x7f040246,
        0x7f040247,
        0x7f040248,
        0x7f040249,
        0x7f04024d,
        0x7f040250,
        0x7f040251,
        0x7f0402f1,
        0x7f0403b9,
        0x7f0403bc,
        0x7f04043b,
        0x7f04043c,
        0x7f04043d,
        0x7f04043e,
        0x7f0404f9
    };
    public static final int[] styleableAttrsF3 = {
        0x7f0402de
    };
    public static final int[] styleableAttrsH3 = {
        0x7f040224
    };
    public static final int[] styleableAttrsUpperJ3 = {
        0x7f040060
    };
    /**
     * Ten IDs from 0x7f040124 to 0x7f04012e with 0x7f040129 left out. From 0x7f04012a on, each
     * index is one less than its offset from 0x7f040124: 0x7f04012a has offset 6 and index 5.
     * 0x7f040129 appears in styleableAttrsW1.
     */
    public static final int[] styleableAttrsUpperL3 = {
        0x7f040124,
        0x7f040125,
        0x7f040126,
        0x7f040127,
        0x7f040128,
        0x7f04012a,
        0x7f04012b,
        0x7f04012c,
        0x7f04012d,
        0x7f04012e
    };
    /**
     * Eight IDs. 0x7f04004d and 0x7f04004e are adjacent at indexes 4 and 5, as they are in
     * styleableAttrsT0 at 1 and 2 and in W1 at 6 and 7.
     */
    public static final int[] styleableAttrsW3 = {
        0x0101011f,
        0x7f040027,
        0x7f040034,
        0x7f04004a,
        0x7f04004d,
        0x7f04004e,
        0x7f040172,
        0x7f0402e8
    };
    /**
     * 16 IDs with twelve 0x0101 entries first, more than any other array, so the first 0x7f04
     * entry, 0x7f0401ca, is at index 12.
     */
    public static final int[] styleableAttrsF4 = {
        0x01010095,
        0x01010096,
        0x01010097,
        0x01010098,
        0x0101009a,
        0x0101009b,
        0x01010161,
        0x01010162,
        0x01010163,
        0x01010164,
        0x010103ac,
        0x01010585,
        0x7f0401ca,
        0x7f0401d4,
        0x7f04047f,
        0x7f0404b6
    };
    public static final int[] styleableAttrsT4 = {
        0x7f0404b1
    };
    /**
     * 67 IDs, positions 0 to 66. It is the longest array and the only one that can take the
     * constants from 42 up to 66, such as attrIdA5 = 56.
     */
    public static final int[] styleableAttrsV4 = {
        0x0101000e,
        0x0101009a,
        0x0101011f,
        0x0101013f,
        0x01010150,
        0x01010157,
        0x0101015a,
        0x7f04006f,
        0x7f040070,
        0x7f040071,
        0x7f040072,
        0x7f040073,
        0x7f040074,
        0x7f040075,
        0x7f040076,
        0x7f040077,
        0x7f040078,
        0x7f040079,
        0x7f04012f,
        0x7f040130,
        0x7f040131,
        0x7f040132,
        0x7f040133,
        0x7f040134,
        0x7f040179,
        0x7f04017a,
        0x7f04017b,
        0x7f04017c,
        0x7f04017d,
        0x7f04017e,
        0x7f040182,
        0x7f040183,
        0x7f040184,
        0x7f040185,
        0x7f040186,
        0x7f040187,
        0x7f040188,
        0x7f04018b,
        0x7f0401e2,
        0x7f0401e3,
        0x7f0401e4,
        0x7f0401e5,
        0x7f0401ee,
        0x7f0401ef,
        0x7f0401f0,
        0x7f0401f1,
        0x7f040349,
        0x7f04034a,
        0x7f04034b,
        0x7f04034c,
        0x7f04034d,
        0x7f040366,
        0x7f040367,
        0x7f040368,
        0x7f04036f,
        0x7f040370,
        0x7f040371,
        0x7f0403b9,
        0x7f0403bc,
        0x7f04042a,
        0x7f04042b,
        0x7f04042c,
        0x7f04042d,
        0x7f04042e,
        0x7f040456,
        0x7f040457,
        0x7f040458
    };
    /**
     * Three IDs. 0x01010034 at index 0 is also index 0 of styleableAttrsUpperN2 and
     * styleableAttrsUpperL.
     */
    public static final int[] styleableAttrsJ5 = {
        0x01010034,
        0x7f04017f,
        0x7f040180
    };
}
