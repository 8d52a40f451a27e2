/*
 * Holds two kinds of fixed data with no methods or shared mutable logic: 211 named int constants
 * whose values run from 0 to 124, and 28 int arrays of large id values. Callers read them as
 * static members; nothing here links a constant to an array, so any pairing is made by the code
 * that uses them. The constants range up to 124, and only styleableIds10, with 125 entries, has
 * that many positions. Each array is sorted strictly ascending with no repeated value, though the
 * same value can appear in several arrays.
 */
package app.resources2;

/**
 * Declared final, so it cannot be subclassed; every member is static, so an instance would carry
 * no state of its own.
 */
public final class AttributeIdTable {
    /**
     * Each of these fields is a static final int set from a literal, which makes it a compile-time
     * constant that javac copies into every class that reads it. Changing a value here therefore
     * has no effect on an already compiled caller until that caller is recompiled too.
     */
    public static final int resourceId001 = 16;
    public static final int resourceId002 = 23;
    public static final int resourceId003 = 6;
    public static final int resourceId004 = 14;
    public static final int resourceId005 = 5;
    public static final int resourceId006 = 3;
    /**
     * Several constants share a value, as resourceId005 and resourceId007 both hold 5. They stay
     * independent, so editing one leaves the other unchanged.
     */
    public static final int resourceId007 = 5;
    /**
     * 29 is the highest value below the group of large ones starting at 84. It is also the last
     * valid index of styleableIds25, which has 30 entries, so styleableIds25[29] reads 2130969518,
     * while styleableIds01, with 29 entries, would throw ArrayIndexOutOfBoundsException at that
     * index.
     */
    public static final int resourceId008 = 29;
    /**
     * Zero is a valid value here and is used by many constants. If one of them serves as an index,
     * it selects the first entry of whichever array it is applied to.
     */
    public static final int resourceId009 = 0;
    public static final int resourceId010 = 7;
    public static final int resourceId011 = 2;
    public static final int resourceId012 = 9;
    public static final int resourceId013 = 13;
    public static final int resourceId014 = 2;
    public static final int resourceId015 = 1;
    public static final int resourceId016 = 1;
    public static final int resourceId017 = 0;
    public static final int resourceId018 = 19;
    public static final int resourceId019 = 28;
    public static final int resourceId020 = 11;
    public static final int resourceId021 = 2;
    public static final int resourceId022 = 1;
    public static final int resourceId023 = 7;
    public static final int resourceId024 = 12;
    public static final int resourceId025 = 3;
    public static final int resourceId026 = 0;
    public static final int resourceId027 = 7;
    public static final int resourceId028 = 26;
    public static final int resourceId029 = 11;
    public static final int resourceId030 = 0;
    public static final int resourceId031 = 1;
    public static final int resourceId032 = 1;
    public static final int resourceId033 = 16;
    public static final int resourceId034 = 4;
    public static final int resourceId035 = 24;
    public static final int resourceId036 = 0;
    public static final int resourceId037 = 1;
    public static final int resourceId038 = 26;
    public static final int resourceId039 = 10;
    /**
     * 116 is one of a dozen values above 29, namely 84 and 114 through 124. Of the arrays below,
     * only styleableIds10 is long enough to be read at such a position, so styleableIds10[116] is
     * 2130969563, while any other array throws ArrayIndexOutOfBoundsException there.
     */
    public static final int resourceId040 = 116;
    public static final int resourceId041 = 9;
    public static final int resourceId042 = 2;
    public static final int resourceId043 = 0;
    /**
     * 124 is the largest value in the table and equals styleableIds10.length minus one. Any value
     * of 125 or more given to a constant would fall outside every array in this class.
     */
    public static final int resourceId044 = 124;
    public static final int resourceId045 = 115;
    public static final int resourceId046 = 13;
    public static final int resourceId047 = 10;
    public static final int resourceId048 = 25;
    public static final int resourceId049 = 15;
    /**
     * 84 is the smallest of the large values. In styleableIds10 it selects 2130969202, the last of
     * the nine consecutive values 2130969194 through 2130969202.
     */
    public static final int resourceId050 = 84;
    public static final int resourceId051 = 10;
    public static final int resourceId052 = 0;
    public static final int resourceId053 = 8;
    public static final int resourceId054 = 0;
    public static final int resourceId055 = 14;
    public static final int resourceId056 = 4;
    public static final int resourceId057 = 20;
    public static final int resourceId058 = 4;
    public static final int resourceId059 = 0;
    public static final int resourceId060 = 22;
    public static final int resourceId061 = 3;
    public static final int resourceId062 = 1;
    public static final int resourceId063 = 2;
    public static final int resourceId064 = 4;
    public static final int resourceId065 = 3;
    public static final int resourceId066 = 14;
    public static final int resourceId067 = 2;
    public static final int resourceId068 = 11;
    public static final int resourceId069 = 3;
    public static final int resourceId070 = 12;
    public static final int resourceId071 = 4;
    public static final int resourceId072 = 13;
    public static final int resourceId073 = 13;
    public static final int resourceId074 = 6;
    /**
     * The large values 114 through 124 are each used exactly once, by eleven different constants.
     * 84 is the only other large value, giving twelve in all.
     */
    public static final int resourceId075 = 122;
    public static final int resourceId076 = 7;
    public static final int resourceId077 = 22;
    public static final int resourceId078 = 2;
    public static final int resourceId079 = 4;
    public static final int resourceId080 = 12;
    public static final int resourceId081 = 1;
    public static final int resourceId082 = 18;
    public static final int resourceId083 = 20;
    public static final int resourceId084 = 1;
    public static final int resourceId085 = 6;
    public static final int resourceId086 = 9;
    public static final int resourceId087 = 0;
    public static final int resourceId088 = 7;
    public static final int resourceId089 = 17;
    public static final int resourceId090 = 22;
    public static final int resourceId091 = 21;
    public static final int resourceId092 = 17;
    public static final int resourceId093 = 7;
    public static final int resourceId094 = 2;
    public static final int resourceId095 = 14;
    public static final int resourceId096 = 15;
    public static final int resourceId097 = 2;
    public static final int resourceId098 = 2;
    public static final int resourceId099 = 16;
    public static final int resourceId100 = 2;
    public static final int resourceId101 = 6;
    public static final int resourceId102 = 0;
    public static final int resourceId103 = 9;
    public static final int resourceId104 = 12;
    public static final int resourceId105 = 12;
    /**
     * 114 is the lowest of the run 114 to 124. In styleableIds10 it selects 2130969553, the single
     * value sitting between the block ending at 2130969524 and the block starting at 2130969562.
     */
    public static final int resourceId106 = 114;
    public static final int resourceId107 = 1;
    public static final int resourceId108 = 3;
    public static final int resourceId109 = 2;
    public static final int resourceId110 = 20;
    public static final int resourceId111 = 1;
    public static final int resourceId112 = 7;
    public static final int resourceId113 = 4;
    public static final int resourceId114 = 5;
    public static final int resourceId115 = 8;
    public static final int resourceId116 = 5;
    public static final int resourceId117 = 4;
    public static final int resourceId118 = 0;
    public static final int resourceId119 = 5;
    public static final int resourceId120 = 120;
    public static final int resourceId121 = 0;
    public static final int resourceId122 = 8;
    public static final int resourceId123 = 0;
    public static final int resourceId124 = 4;
    public static final int resourceId125 = 4;
    public static final int resourceId126 = 13;
    public static final int resourceId127 = 0;
    public static final int resourceId128 = 4;
    public static final int resourceId129 = 3;
    public static final int resourceId130 = 2;
    public static final int resourceId131 = 5;
    public static final int resourceId132 = 18;
    public static final int resourceId133 = 11;
    public static final int resourceId134 = 0;
    public static final int resourceId135 = 6;
    public static final int resourceId136 = 12;
    public static final int resourceId137 = 1;
    public static final int resourceId138 = 28;
    public static final int resourceId139 = 2;
    public static final int resourceId140 = 25;
    public static final int resourceId141 = 10;
    public static final int resourceId142 = 3;
    public static final int resourceId143 = 0;
    public static final int resourceId144 = 15;
    public static final int resourceId145 = 3;
    public static final int resourceId146 = 10;
    public static final int resourceId147 = 6;
    public static final int resourceId148 = 118;
    public static final int resourceId149 = 5;
    public static final int resourceId150 = 17;
    public static final int resourceId151 = 2;
    public static final int resourceId152 = 117;
    public static final int resourceId153 = 0;
    public static final int resourceId154 = 0;
    /**
     * 123 selects 2130969570 in styleableIds10, the second-to-last entry.
     */
    public static final int resourceId155 = 123;
    public static final int resourceId156 = 0;
    public static final int resourceId157 = 6;
    public static final int resourceId158 = 0;
    public static final int resourceId159 = 3;
    public static final int resourceId160 = 7;
    public static final int resourceId161 = 9;
    public static final int resourceId162 = 3;
    public static final int resourceId163 = 5;
    public static final int resourceId164 = 1;
    public static final int resourceId165 = 27;
    public static final int resourceId166 = 10;
    public static final int resourceId167 = 3;
    public static final int resourceId168 = 1;
    public static final int resourceId169 = 3;
    public static final int resourceId170 = 3;
    public static final int resourceId171 = 3;
    public static final int resourceId172 = 18;
    public static final int resourceId173 = 15;
    public static final int resourceId174 = 5;
    public static final int resourceId175 = 15;
    public static final int resourceId176 = 13;
    public static final int resourceId177 = 1;
    public static final int resourceId178 = 1;
    public static final int resourceId179 = 14;
    public static final int resourceId180 = 121;
    public static final int resourceId181 = 2;
    public static final int resourceId182 = 17;
    public static final int resourceId183 = 0;
    public static final int resourceId184 = 1;
    public static final int resourceId185 = 1;
    public static final int resourceId186 = 4;
    public static final int resourceId187 = 2;
    public static final int resourceId188 = 7;
    public static final int resourceId189 = 2;
    public static final int resourceId190 = 14;
    public static final int resourceId191 = 21;
    public static final int resourceId192 = 3;
    public static final int resourceId193 = 2;
    public static final int resourceId194 = 3;
    public static final int resourceId195 = 5;
    public static final int resourceId196 = 0;
    public static final int resourceId197 = 8;
    public static final int resourceId198 = 5;
    public static final int resourceId199 = 119;
    public static final int resourceId200 = 27;
    public static final int resourceId201 = 8;
    public static final int resourceId202 = 8;
    public static final int resourceId203 = 19;
    public static final int resourceId204 = 11;
    public static final int resourceId205 = 5;
    public static final int resourceId206 = 1;
    public static final int resourceId207 = 6;
    public static final int resourceId208 = 0;
    public static final int resourceId209 = 4;
    public static final int resourceId210 = 1;
    /**
     * The constants end here at resourceId211 with value 0. The arrays below are not compile-time
     * constants, so they are built when the class is first initialised rather than copied into
     * callers.
     */
    public static final int resourceId211 = 0;
    /**
     * final fixes only the array reference. Any code that writes into an element changes it for
     * every reader in the same run, because all readers share this one array object.
     * styleableIds01 holds 29 entries in ascending order.
     */
    public static final int[] styleableIds01 = {2130968646, 2130968653, 2130968654, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968893, 2130968912, 2130968913, 2130968939, 2130969043, 2130969049, 2130969057, 2130969058, 2130969061, 2130969075, 2130969090, 2130969203, 2130969259, 2130969307, 2130969315, 2130969316, 2130969418, 2130969421, 2130969509, 2130969519};
    /**
     * One-element arrays like this and styleableIds03 and styleableIds11 still follow the array
     * form, so callers can treat every entry in the table the same way. 16842931 also appears in
     * styleableIds15, showing that arrays do not own their values exclusively.
     */
    public static final int[] styleableIds02 = {16842931};
    public static final int[] styleableIds03 = {16843071};
    /**
     * 2130968646 and 2130968653 open both this array and styleableIds01, and 2130969519 closes
     * both. Shared values are repeated in each array rather than referenced.
     */
    public static final int[] styleableIds04 = {2130968646, 2130968653, 2130968802, 2130969043, 2130969421, 2130969519};
    public static final int[] styleableIds05 = {16842994, 2130968721, 2130968722, 2130969192, 2130969193, 2130969256, 2130969377, 2130969383};
    public static final int[] styleableIds06 = {16843033, 2130969396, 2130969507, 2130969508};
    public static final int[] styleableIds07 = {16843074, 2130969503, 2130969504, 2130969505};
    public static final int[] styleableIds08 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Lists its values in strictly ascending order, like every array here. Inserting a value
     * mid-array shifts the position of every later entry by one, so any index kept elsewhere for
     * those later positions would then point one slot off.
     */
    public static final int[] styleableIds09 = {16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130968931, 2130969003, 2130969025, 2130969033, 2130969116, 2130969186, 2130969461, 2130969489};
    /**
     * The longest array, at 125 entries, indices 0 to 124. The count comes from 2 smaller values
     * followed by 123 larger ones, and those larger values form runs such as 2130968576 through
     * 2130968588 with 13 entries and 2130969562 through 2130969571 with 10.
     */
    public static final int[] styleableIds10 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968616, 2130968617, 2130968618, 2130968619, 2130968638, 2130968678, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968724, 2130968725, 2130968757, 2130968764, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968821, 2130968822, 2130968829, 2130968864, 2130968909, 2130968910, 2130968911, 2130968914, 2130968916, 2130968933, 2130968934, 2130968936, 2130968937, 2130968938, 2130969057, 2130969074, 2130969188, 2130969189, 2130969190, 2130969191, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969280, 2130969281, 2130969282, 2130969306, 2130969308, 2130969319, 2130969321, 2130969322, 2130969323, 2130969361, 2130969363, 2130969364, 2130969365, 2130969393, 2130969394, 2130969429, 2130969472, 2130969474, 2130969475, 2130969476, 2130969478, 2130969479, 2130969480, 2130969481, 2130969484, 2130969485, 2130969521, 2130969522, 2130969523, 2130969524, 2130969553, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571};
    public static final int[] styleableIds11 = {2130968620};
    public static final int[] styleableIds12 = {16843015, 2130968719, 2130968726, 2130968727};
    public static final int[] styleableIds13 = {2130968635, 2130968636, 2130968660, 2130968807, 2130968927, 2130969037, 2130969392, 2130969493};
    public static final int[] styleableIds14 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968913, 2130968915, 2130969234, 2130969373};
    public static final int[] styleableIds15 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableIds16 = {16843436, 16843437};
    public static final int[] styleableIds17 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 entries, 13 smaller values followed by 10 larger ones. 16842766, 16842960 and 16843156
     * also appear in styleableIds17, which is nearly a subset of this array.
     */
    public static final int[] styleableIds18 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968622, 2130968850, 2130969067, 2130969068, 2130969263, 2130969372, 2130969526};
    public static final int[] styleableIds19 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969312, 2130969416};
    public static final int[] styleableIds20 = {16843126, 16843465, 2130969271};
    public static final int[] styleableIds21 = {2130969273, 2130969279};
    public static final int[] styleableIds22 = {16842970, 16843039, 16843296, 16843364, 2130968795, 2130968843, 2130968901, 2130969039, 2130969071, 2130969117, 2130969317, 2130969318, 2130969357, 2130969358, 2130969417, 2130969425, 2130969555};
    public static final int[] styleableIds23 = {16842930, 16843126, 16843131, 16843362, 2130969307};
    public static final int[] styleableIds24 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969025, 2130969033, 2130969461, 2130969489};
    /**
     * 30 entries, so its last valid index is 29. That makes it the only array besides
     * styleableIds10 that can be read at index 29.
     */
    public static final int[] styleableIds25 = {16842927, 16843072, 2130968720, 2130968803, 2130968804, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969203, 2130969204, 2130969227, 2130969235, 2130969257, 2130969258, 2130969307, 2130969418, 2130969419, 2130969420, 2130969509, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518};
    public static final int[] styleableIds26 = {16842752, 16842970, 2130969275, 2130969278, 2130969491};
    public static final int[] styleableIds27 = {16842964, 2130968655, 2130968656};
    /**
     * The last array, with three ascending values. 16842960 also appears in styleableIds17 and
     * styleableIds18, and 16842994 opens styleableIds05.
     */
    public static final int[] styleableIds28 = {16842960, 16842994, 16842995};
}
