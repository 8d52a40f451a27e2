/*
 * Holds thirty-four int constants for attribute resources, which other code reads by static field
 * access. Each one is a compile-time constant, so callers get the value copied in when they
 * compile and must be rebuilt if a value here changes.
 */
package app.resources;

/**
 * Attribute resource ids.
 */
public final class AttrIds
{
    /**
     * Every value in this class has the same upper half, 0x7f04, and differs only in the low 16
     * bits. The values are all distinct, so an id found at runtime maps back to exactly one field
     * here.
     */
    public static final int resourceId01 = 0x7f0400f8;
    public static final int resourceId02 = 0x7f04033f;
    public static final int resourceId03 = 0x7f0400f4;
    public static final int resourceId04 = 0x7f04032c;
    public static final int resourceId05 = 0x7f0401f7;
    public static final int resourceId06 = 0x7f0402e7;
    public static final int resourceId07 = 0x7f0400f5;
    public static final int resourceId08 = 0x7f040340;
    public static final int resourceId09 = 0x7f04016d;
    public static final int resourceId10 = 0x7f04016c;
    public static final int resourceId11 = 0x7f0400eb;
    public static final int resourceId12 = 0x7f04033e;
    public static final int resourceId13 = 0x7f0400fc;
    public static final int resourceId14 = 0x7f040393;
    public static final int resourceId15 = 0x7f040342;
    public static final int resourceId16 = 0x7f04032d;
    public static final int resourceId17 = 0x7f040288;
    public static final int resourceId18 = 0x7f040381;
    public static final int resourceId19 = 0x7f040285;
    public static final int resourceId20 = 0x7f0401ac;
    public static final int resourceId21 = 0x7f0400c0;
    public static final int resourceId22 = 0x7f0400ec;
    public static final int resourceId23 = 0x7f040341;
    public static final int resourceId24 = 0x7f0400b5;
    public static final int resourceId25 = 0x7f04032e;
    public static final int resourceId26 = 0x7f0400cf;
    public static final int resourceId27 = 0x7f04006a;
    public static final int resourceId28 = 0x7f040390;
    public static final int resourceId29 = 0x7f04016a;
    public static final int resourceId30 = 0x7f0402ac;
    public static final int resourceId31 = 0x7f0403b2;
    public static final int resourceId32 = 0x7f04027b;
    /**
     * The fields are not in numeric order, so look up an id by its field name, never by its
     * position or by a value range.
     */
    public static final int resourceId33 = 0x7f040033;
    public static final int resourceId34 = 0x7f04003e;
}
