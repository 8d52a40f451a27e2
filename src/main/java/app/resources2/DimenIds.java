/*
 * Provides eight int compile-time constants, 2131099653 to 2131099672, each named by its own value
 * and inlined by the compiler into callers.
 */
package app.resources2;

public final class DimenIds
{
    public static final int resourceId2131099671 = 2131099671;
    public static final int resourceId2131099669 = 2131099669;
    public static final int resourceId2131099672 = 2131099672;
    public static final int resourceId2131099668 = 2131099668;
    public static final int resourceId2131099670 = 2131099670;
    public static final int resourceId2131099667 = 2131099667;
    public static final int resourceId2131099653 = 2131099653;
    public static final int resourceId2131099654 = 2131099654;
}
