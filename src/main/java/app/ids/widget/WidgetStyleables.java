/*
 * Two ascending int[] ID arrays, each preceded by int constants counting up from 0 that can be
 * used as positions into it.
 */
package app.ids.widget;

/**
 * Attribute ID arrays and index constants.
 */
public final class WidgetStyleables {
    
    public static final int optionZero = 0;
    public static final int optionOne = 1;
    public static final int[] itemIds = {
        0x7f040254,
        0x7f040435
    };
    /**
     * stateZero to stateSix cover 0 to 6, the seven positions of styleableAttrs, just as
     * optionZero and optionOne cover itemIds.
     */
    public static final int stateZero = 0;
    public static final int stateOne = 1;
    public static final int stateTwo = 2;
    public static final int stateThree = 3;
    public static final int stateFour = 4;
    public static final int stateFive = 5;
    public static final int stateSix = 6;
    public static final int[] styleableAttrs = {
        0x010100b3,
        0x7f04025f,
        0x7f040260,
        0x7f040261,
        0x7f040292,
        0x7f04029c,
        0x7f04029d
    };
}
