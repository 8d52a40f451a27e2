/*
 * Holds a fixed table of int constants, each a static final field set from a literal, with no
 * methods or other state. Because every field is a compile-time constant, the Java compiler copies
 * its value into any class that reads it, so a changed number takes effect only after those
 * callers are recompiled. Values span 2130968578 to 2130969522 and are not declared in numeric
 * order.
 */
package app.resources2;

public final class AttrIds
{
    /**
     * Fields named resourceId plus digits hold exactly the number in their name, so changing such
     * a value without renaming the field leaves the name stale.
     */
    public static final int resourceId2130968605 = 2130968605;
    /**
     * Descriptive names such as gifUrl also occur in LayoutIds with another value (2131230790
     * there, 2130968932 here), so callers must qualify each use by its class.
     */
    public static final int gifUrl = 2130968932;
    public static final int resourceId2130968599 = 2130968599;
    public static final int shareLabel = 2130968813;
    public static final int resourceId2130968724 = 2130968724;
    public static final int userName = 2130968812;
    public static final int likeButton = 2130969485;
    public static final int resourceId2130968603 = 2130968603;
    public static final int retryCount = 2130969522;
    public static final int searchQuery = 2130968933;
    public static final int selectedPosition = 2130969361;
    public static final int resourceId2130968619 = 2130968619;
    public static final int resourceId2130968618 = 2130968618;
    public static final int savedId = 2130968586;
    public static final int resourceId2130968911 = 2130968911;
    public static final int resourceId2130968606 = 2130968606;
    public static final int title = 2130969195;
    public static final int uploaderName = 2130969057;
    public static final int categoryName = 2130968821;
    public static final int loadedCount = 2130969306;
    public static final int maxItems = 2130968810;
    public static final int errorMessage = 2130969074;
    public static final int resourceId2130968808 = 2130968808;
    public static final int resourceId2130968638 = 2130968638;
    public static final int resourceId2130968584 = 2130968584;
    public static final int videoId = 2130968588;
    public static final int isLoading = 2130969321;
    public static final int tempText = 2130968938;
    public static final int resourceId2130968583 = 2130968583;
    public static final int isRefreshing = 2130968829;
    public static final int resourceId2130968585 = 2130968585;
    public static final int totalCount = 2130969521;
    public static final int resourceId2130968581 = 2130968581;
    public static final int shareUrl = 2130969194;
    public static final int resourceId2130968617 = 2130968617;
    public static final int viewType = 2130968811;
    public static final int columnCount = 2130969281;
    public static final int thumbnailUrl = 2130969319;
    public static final int lastPosition = 2130969363;
    public static final int resourceId2130968757 = 2130968757;
    public static final int resourceId2130968578 = 2130968578;
    public static final int visibleCount = 2130969394;
    public static final int resourceId2130968579 = 2130968579;
}
