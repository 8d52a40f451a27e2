/*
 * Defines twelve int compile-time constants from 2131820547 to 2131820567, each named for its
 * value; callers receive the literal itself, so edits need them recompiled.
 */
package app.resources2;

public final class StringIds
{
    public static final int resourceId2131820563 = 2131820563;
    public static final int resourceId2131820561 = 2131820561;
    public static final int resourceId2131820562 = 2131820562;
    public static final int resourceId2131820559 = 2131820559;
    public static final int resourceId2131820567 = 2131820567;
    public static final int resourceId2131820557 = 2131820557;
    public static final int resourceId2131820560 = 2131820560;
    public static final int resourceId2131820556 = 2131820556;
    public static final int resourceId2131820558 = 2131820558;
    public static final int resourceId2131820555 = 2131820555;
    /**
     * 2131820547 sits apart from the others, which run from 2131820554 to 2131820567.
     */
    public static final int resourceId2131820547 = 2131820547;
    public static final int resourceId2131820554 = 2131820554;
}
