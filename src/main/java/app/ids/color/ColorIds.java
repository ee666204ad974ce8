/*
 * Three fixed int IDs, each copied into using classes at compile time.
 */
package app.ids.color;

/**
 * Resource ID constants.
 */
public final class ColorIds {

    
    public static final int primaryColorId = 0x7f04002f;

    
    public static final int secondaryColorId = 0x7f040255;

    
    public static final int accentColorId = 0x7f040330;
}
