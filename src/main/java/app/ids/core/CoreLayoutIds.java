package app.ids.core;

/**
 * Resource ID constants.
 */
public final class CoreLayoutIds {
    
    /**
     * Fixed integer handle; code compares or passes it by value, so changing the number breaks
     * every lookup that uses it.
     */
    public static final int coreLayoutId = 0x7f040090;
}
