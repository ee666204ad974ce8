package app.ids.drawable;

/**
 * Attribute ID arrays and index constants.
 */
public final class DrawableStyleables {

    
    /**
     * Index 0 into drawableIds, which has exactly one entry, so no other index is valid.
     */
    public static final int zeroIndex = 0;
    
    public static final int[] drawableIds = {
        0x7f040172
    };
}
