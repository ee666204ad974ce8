package app.ids.style;

/**
 * Resource ID constants.
 */
public final class StyleIds {

    
    /**
     * Constant handle read by value; it must match the resource table it came from.
     */
    public static final int styleId = 0x7f040387;
}
