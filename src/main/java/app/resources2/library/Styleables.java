/*
 * Pairs int arrays with constants naming positions in them, so elements are read as array[index]
 * rather than by a bare number.
 */
package app.resources2.library;

public final class Styleables {
    public static final int[] styleableArrayA = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int styleableIndex0 = 0;
    public static final int styleableIndex1 = 1;
    public static final int styleableIndex3 = 3;
    public static final int styleableIndex2 = 2;
    public static final int styleableIndex5 = 5;
    public static final int styleableIndex4 = 4;

    public static final int[] styleableArrayB = { 16842960, 16843161 };
    public static final int styleableIndex0b = 0;
    public static final int styleableIndex1b = 1;

    /**
     * 16843161 sits at index 1 of styleableArrayB and at index 0 here, so each index constant is
     * valid only for its own array.
     */
    public static final int[] styleableArrayC = { 16843161, 16843849, 16843850, 16843851 };
    public static final int styleableIndex1c = 1;
    public static final int styleableIndex0c = 0;
    public static final int styleableIndex3b = 3;
    public static final int styleableIndex2b = 2;
}
