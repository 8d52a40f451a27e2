/*
 * Declares thirteen int constants for string resources, which are copied into callers at compile
 * time.
 */
package app.resources;

/**
 * String resource ids.
 */
public final class StringIds
{
    /**
     * All values share the upper half 0x7f11 and are distinct, which keeps them apart from the
     * attribute and style ids.
     */
    public static final int stringId01 = 0x7f1103e2;
    public static final int stringId02 = 0x7f1103ce;
    public static final int stringId03 = 0x7f1103d3;
    public static final int stringId04 = 0x7f1103c4;
    public static final int stringId05 = 0x7f1103e4;
    public static final int stringId06 = 0x7f11035b;
    public static final int stringId07 = 0x7f1103c5;
    public static final int stringId08 = 0x7f110035;
    public static final int stringId09 = 0x7f110387;
    public static final int stringId10 = 0x7f110032;
    public static final int stringId11 = 0x7f1103f6;
    public static final int stringId12 = 0x7f110030;
    public static final int stringId13 = 0x7f110031;
}
