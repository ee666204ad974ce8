package app.ids.drawable;

/**
 * Resource ID constants.
 */
public final class DrawableIds {

    
    /**
     * Constant handle read by value; it keeps its meaning only while it matches the generated
     * resource table.
     */
    public static final int drawableId = 0x7f04016a;
}
