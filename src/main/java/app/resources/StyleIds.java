/*
 * Declares fourteen int constants for style resources, copied into callers at compile time, so
 * changing a value means rebuilding its users.
 */
package app.resources;

/**
 * Style resource ids.
 */
public final class StyleIds
{
    /**
     * Values share the upper half 0x7f12 and are all distinct, so no two fields here name the same
     * style.
     */
    public static final int styleId01 = 0x7f1202a3;
    public static final int styleId02 = 0x7f120295;
    public static final int styleId03 = 0x7f1202a7;
    public static final int styleId04 = 0x7f1202dc;
    public static final int styleId05 = 0x7f12027f;
    public static final int styleId06 = 0x7f1202a8;
    public static final int styleId07 = 0x7f12027b;
    public static final int styleId08 = 0x7f120280;
    public static final int styleId09 = 0x7f12027a;
    public static final int styleId10 = 0x7f12027c;
    public static final int styleId11 = 0x7f120278;
    public static final int styleId12 = 0x7f1202a9;
    public static final int styleId13 = 0x7f120157;
    public static final int styleId14 = 0x7f120276;
}
