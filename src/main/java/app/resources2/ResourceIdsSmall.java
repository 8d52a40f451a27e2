/*
 * Holds five int compile-time constants, each named after its value, which classes that read them
 * get inlined when they are compiled.
 */
package app.resources2;

public final class ResourceIdsSmall {
    public static final int resId2131886521 = 2131886521;
    public static final int resId2131886509 = 2131886509;
    public static final int resId2131886586 = 2131886586;
    public static final int resId2131886085 = 2131886085;
    public static final int resId2131886260 = 2131886260;
}
