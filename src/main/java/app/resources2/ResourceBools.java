/*
 * Declares one int constant whose name spells out its own value.
 */
package app.resources2;

public final class ResourceBools {
    public static final int resId2131034112 = 2131034112;
}
