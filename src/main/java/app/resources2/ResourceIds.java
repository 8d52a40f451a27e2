/*
 * Groups 42 int identifiers, each field named after the exact value it holds, so a name and its
 * value must change together.
 */
package app.resources2;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant that Java
 * copies into any class that reads it; a changed value takes effect there only after those classes
 * are recompiled.
 */
public final class ResourceIds {
    /**
     * Values span 2131296307 to 2131297366, all below the int maximum 2147483647. None repeat,
     * because each distinct field name carries its value.
     */
    public static final int resId2131296385 = 2131296385;
    public static final int resId2131297100 = 2131297100;
    public static final int resId2131296324 = 2131296324;
    public static final int resId2131297090 = 2131297090;
    public static final int resId2131296511 = 2131296511;
    public static final int resId2131297089 = 2131297089;
    public static final int resId2131297356 = 2131297356;
    public static final int resId2131296352 = 2131296352;
    public static final int resId2131297102 = 2131297102;
    public static final int resId2131297197 = 2131297197;
    public static final int resId2131296467 = 2131296467;
    public static final int resId2131296466 = 2131296466;
    public static final int resId2131296321 = 2131296321;
    public static final int resId2131297098 = 2131297098;
    public static final int resId2131296458 = 2131296458;
    public static final int resId2131297133 = 2131297133;
    public static final int resId2131297104 = 2131297104;
    public static final int resId2131297096 = 2131297096;
    public static final int resId2131297154 = 2131297154;
    /**
     * Fields are in no sorted order, so a new constant can go anywhere without shifting any
     * existing value.
     */
    public static final int resId2131296940 = 2131296940;
    public static final int resId2131297107 = 2131297107;
    public static final int resId2131296865 = 2131296865;
    public static final int resId2131296474 = 2131296474;
    public static final int resId2131296313 = 2131296313;
    public static final int resId2131296323 = 2131296323;
    public static final int resId2131297196 = 2131297196;
    public static final int resId2131297103 = 2131297103;
    public static final int resId2131296312 = 2131296312;
    public static final int resId2131297097 = 2131297097;
    public static final int resId2131296315 = 2131296315;
    public static final int resId2131297366 = 2131297366;
    public static final int resId2131296309 = 2131296309;
    public static final int resId2131297113 = 2131297113;
    public static final int resId2131296459 = 2131296459;
    public static final int resId2131297088 = 2131297088;
    public static final int resId2131297138 = 2131297138;
    public static final int resId2131297155 = 2131297155;
    public static final int resId2131297354 = 2131297354;
    public static final int resId2131296595 = 2131296595;
    public static final int resId2131296307 = 2131296307;
    public static final int resId2131297355 = 2131297355;
    public static final int resId2131296308 = 2131296308;
}
