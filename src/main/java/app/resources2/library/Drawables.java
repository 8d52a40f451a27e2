/*
 * Declares one int constant whose name repeats its literal value.
 */
package app.resources2.library;

public final class Drawables {
    public static final int resId2131230811 = 2131230811;
}
