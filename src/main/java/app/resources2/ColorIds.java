/*
 * Groups twelve int compile-time constants in the range 2131165193 to 2131165588, each named after
 * its own value; callers get the literal inlined, so changes need them recompiled.
 */
package app.resources2;

public final class ColorIds
{
    /**
     * Declaration order is not numeric order; each field stands alone, so reordering has no
     * effect.
     */
    public static final int resourceId2131165587 = 2131165587;
    public static final int resourceId2131165584 = 2131165584;
    public static final int resourceId2131165585 = 2131165585;
    public static final int resourceId2131165238 = 2131165238;
    public static final int resourceId2131165588 = 2131165588;
    public static final int resourceId2131165225 = 2131165225;
    public static final int resourceId2131165239 = 2131165239;
    public static final int resourceId2131165207 = 2131165207;
    public static final int resourceId2131165226 = 2131165226;
    public static final int resourceId2131165206 = 2131165206;
    public static final int resourceId2131165193 = 2131165193;
    public static final int resourceId2131165194 = 2131165194;
}
