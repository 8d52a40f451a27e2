/*
 * Holds a table of int compile-time constants spanning 2131230726 to 2131230810; some are named
 * resourceId plus their value and the rest have descriptive names. Every descriptive name in
 * AttrIds reappears here with a different number, and this class adds reportLabel, hasMore and
 * sourceUrl, which AttrIds lacks.
 */
package app.resources2;

public final class LayoutIds
{
    public static final int resourceId2131230743 = 2131230743;
    /**
     * gifUrl is 2131230790 here but 2130968932 in AttrIds; statically importing the fields of both
     * classes makes each shared name ambiguous, which the compiler rejects where the name is used.
     */
    public static final int gifUrl = 2131230790;
    public static final int resourceId2131230741 = 2131230741;
    public static final int shareLabel = 2131230781;
    /**
     * reportLabel, hasMore and sourceUrl have no counterpart in AttrIds, so code that takes a
     * same-named constant from either class can find these only here.
     */
    public static final int reportLabel = 2131230809;
    public static final int resourceId2131230753 = 2131230753;
    public static final int userName = 2131230780;
    public static final int likeButton = 2131230805;
    public static final int resourceId2131230742 = 2131230742;
    public static final int retryCount = 2131230807;
    public static final int searchQuery = 2131230791;
    public static final int selectedPosition = 2131230802;
    public static final int resourceId2131230750 = 2131230750;
    public static final int resourceId2131230747 = 2131230747;
    public static final int savedId = 2131230735;
    public static final int resourceId2131230784 = 2131230784;
    public static final int resourceId2131230745 = 2131230745;
    public static final int title = 2131230796;
    public static final int uploaderName = 2131230793;
    public static final int categoryName = 2131230782;
    public static final int hasMore = 2131230808;
    public static final int loadedCount = 2131230799;
    /**
     * sourceUrl holds the largest value in this class, 2131230810.
     */
    public static final int sourceUrl = 2131230810;
    public static final int maxItems = 2131230757;
    public static final int errorMessage = 2131230794;
    public static final int resourceId2131230756 = 2131230756;
    public static final int resourceId2131230752 = 2131230752;
    public static final int resourceId2131230733 = 2131230733;
    public static final int videoId = 2131230736;
    public static final int isLoading = 2131230801;
    public static final int tempText = 2131230792;
    public static final int resourceId2131230730 = 2131230730;
    public static final int isRefreshing = 2131230783;
    public static final int resourceId2131230734 = 2131230734;
    public static final int totalCount = 2131230806;
    public static final int resourceId2131230729 = 2131230729;
    public static final int shareUrl = 2131230795;
    public static final int resourceId2131230746 = 2131230746;
    public static final int viewType = 2131230769;
    public static final int columnCount = 2131230797;
    public static final int thumbnailUrl = 2131230800;
    public static final int lastPosition = 2131230803;
    public static final int resourceId2131230755 = 2131230755;
    public static final int resourceId2131230726 = 2131230726;
    public static final int visibleCount = 2131230804;
    public static final int resourceId2131230728 = 2131230728;
}
