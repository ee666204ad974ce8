package app.ids.widget;

/**
 * Resource ID constants.
 */
public final class WidgetLayoutIds {
    
    /**
     * Fixed integer handle looked up by value; it must stay in step with the resource table it was
     * generated from.
     */
    public static final int widgetLayoutId = 0x7f040123;
}
