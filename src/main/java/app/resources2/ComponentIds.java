/*
 * Declares twenty int compile-time constants whose names repeat their values, from 2131492864 to
 * 2131493082. Being static final literals, they can serve as switch case labels and are inlined
 * into every class that uses them.
 */
package app.resources2;

public final class ComponentIds
{
    public static final int resourceId2131492881 = 2131492881;
    public static final int resourceId2131492879 = 2131492879;
    public static final int resourceId2131492888 = 2131492888;
    public static final int resourceId2131492880 = 2131492880;
    public static final int resourceId2131492886 = 2131492886;
    public static final int resourceId2131492885 = 2131492885;
    public static final int resourceId2131492877 = 2131492877;
    public static final int resourceId2131492882 = 2131492882;
    /**
     * 2131493082 lies well apart from the rest, which run from 2131492864 to 2131492891; a new
     * constant should keep its name equal to its value, like its neighbours.
     */
    public static final int resourceId2131493082 = 2131493082;
    public static final int resourceId2131492891 = 2131492891;
    public static final int resourceId2131492887 = 2131492887;
    public static final int resourceId2131492875 = 2131492875;
    public static final int resourceId2131492878 = 2131492878;
    public static final int resourceId2131492869 = 2131492869;
    public static final int resourceId2131492876 = 2131492876;
    public static final int resourceId2131492867 = 2131492867;
    public static final int resourceId2131492883 = 2131492883;
    public static final int resourceId2131492889 = 2131492889;
    public static final int resourceId2131492864 = 2131492864;
    public static final int resourceId2131492866 = 2131492866;
}
