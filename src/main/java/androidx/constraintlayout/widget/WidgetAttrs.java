/*
 * Declares int constants that act as positions into ten public static final int arrays, and has no
 * methods. Each array lists its ids in ascending order, and a value is read as array[constant]. No
 * constant is tied to one array: the same number reads a different id depending on which array it
 * is applied to, and a number at or past an array's length throws ArrayIndexOutOfBoundsException.
 * Many constants repeat one value under different names.
 */
package androidx.constraintlayout.widget;

/** Styleable attribute id arrays and the indices into them. */
public final class WidgetAttrs {
    /**
     * Every constant below is a compile-time int, so the compiler inlines the number into each
     * caller. Changing a value here only reaches code that is recompiled against this class.
     */
    public static final int index45 = 45;
    public static final int index55 = 55;
    /**
     * A descriptive name such as gifItem still holds only a plain position: 37 equals index37 and
     * reads the 38th id of whichever array it is applied to.
     */
    public static final int gifItem = 37;
    public static final int index15 = 15;
    public static final int index0 = 0;
    public static final int index68 = 68;
    /**
     * gifUrl is the int 31. It is used like any numbered index, and nothing in its declaration
     * refers to a URL or a string.
     */
    public static final int gifUrl = 31;
    public static final int titleText = 83;
    public static final int index61 = 61;
    public static final int index17 = 17;
    public static final int index28 = 28;
    public static final int index38 = 38;
    public static final int index1 = 1;
    public static final int index58 = 58;
    public static final int index64 = 64;
    public static final int captionText = 72;
    public static final int index56 = 56;
    public static final int index48 = 48;
    public static final int index60 = 60;
    /**
     * index1Second holds 1, just as index1 does. The suffixed copies, which run up to Eighth for 0
     * and 1 and up to Seventh for 3 and 4, are separate fields with identical values, so swapping
     * one for another never changes a lookup.
     */
    public static final int index1Second = 1;
    public static final int avatarImage = 73;
    public static final int contentLayout = 14;
    public static final int index5 = 5;
    public static final int index7 = 7;
    public static final int index62 = 62;
    public static final int index66 = 66;
    public static final int index27 = 27;
    public static final int index70 = 70;
    public static final int index58Second = 58;
    public static final int index74 = 74;
    public static final int index28Second = 28;
    /**
     * 97 lies past the end of attrsOfLength86, whose last position is 85, and of attrsOfLength67,
     * whose last is 66. Of the arrays declared here, only the two 111-entry ones have a position
     * 97.
     */
    public static final int actionButton = 97;
    public static final int index24 = 24;
    public static final int index4 = 4;
    public static final int index33 = 33;
    public static final int index56Second = 56;
    public static final int shareLabel = 27;
    public static final int reportLabel = 67;
    public static final int index21 = 21;
    public static final int index26 = 26;
    public static final int index39 = 39;
    public static final int viewCountText = 101;
    public static final int index27Second = 27;
    public static final int loadingBar = 87;
    public static final int userName = 26;
    public static final int likeButton = 63;
    public static final int likeCountText = 7;
    /**
     * 110 is the largest value declared here. It is exactly the last position of each 111-entry
     * array, whose positions run 0 to 110, so every constant fits those two arrays.
     */
    public static final int downvoteButton = 110;
    public static final int index3 = 3;
    public static final int interstitialAd = 49;
    public static final int commentCountText = 100;
    public static final int index8 = 8;
    public static final int index73 = 73;
    public static final int index57 = 57;
    public static final int index78 = 78;
    public static final int dateText = 98;
    public static final int thumbnailImage = 88;
    public static final int index55Second = 55;
    public static final int index63 = 63;
    public static final int retryCount = 65;
    public static final int index37 = 37;
    public static final int index96 = 96;
    public static final int index43 = 43;
    public static final int index2 = 2;
    public static final int index49 = 49;
    public static final int searchQuery = 32;
    public static final int actionBarLayout = 12;
    public static final int index0Second = 0;
    public static final int index54 = 54;
    public static final int index17Second = 17;
    public static final int index7Second = 7;
    public static final int descriptionText = 42;
    public static final int index10 = 10;
    public static final int tagText = 74;
    public static final int index77 = 77;
    public static final int index1Third = 1;
    public static final int index21Second = 21;
    public static final int index62Second = 62;
    public static final int index1Fourth = 1;
    public static final int index41 = 41;
    public static final int durationText = 44;
    public static final int index23 = 23;
    public static final int index42 = 42;
    public static final int playIcon = 46;
    public static final int shareButton = 108;
    /**
     * selectedPosition, index60 and index60Second all equal 60, so each reads the same entry of
     * the array it is applied to.
     */
    public static final int selectedPosition = 60;
    public static final int index19 = 19;
    public static final int index21Third = 21;
    public static final int index18 = 18;
    public static final int index0Third = 0;
    public static final int index0Fourth = 0;
    public static final int index2Second = 2;
    public static final int currentGif = 94;
    public static final int index18Second = 18;
    public static final int index15Second = 15;
    public static final int saveButton = 77;
    public static final int savedId = 5;
    public static final int index6 = 6;
    public static final int coverImage = 47;
    public static final int index80 = 80;
    public static final int index85 = 85;
    public static final int index50 = 50;
    public static final int index46 = 46;
    public static final int index36 = 36;
    public static final int index30 = 30;
    public static final int index92 = 92;
    public static final int index16 = 16;
    public static final int index16Second = 16;
    public static final int index8Second = 8;
    public static final int index79 = 79;
    public static final int index1Fifth = 1;
    public static final int title = 55;
    public static final int index84 = 84;
    /**
     * reportButton is 0, the first position of any non-empty array, so it reads the same entry as
     * index0 and its copies.
     */
    public static final int reportButton = 0;
    public static final int index72 = 72;
    public static final int uploaderName = 34;
    public static final int bannerImage = 90;
    public static final int index10Second = 10;
    public static final int index75 = 75;
    public static final int index4Second = 4;
    public static final int badgeImage = 99;
    public static final int nativeAdLayout = 52;
    public static final int likeButtonTop = 41;
    public static final int categoryName = 28;
    public static final int index29 = 29;
    public static final int index0Fifth = 0;
    public static final int index83 = 83;
    public static final int index3Second = 3;
    public static final int gridLayoutManager = 38;
    public static final int index2Third = 2;
    public static final int index67 = 67;
    public static final int index3Third = 3;
    public static final int index71 = 71;
    public static final int index19Second = 19;
    public static final int index60Second = 60;
    public static final int index34 = 34;
    public static final int likeButtonBottom = 11;
    public static final int timeText = 105;
    public static final int index2Fourth = 2;
    public static final int index18Third = 18;
    public static final int index53 = 53;
    public static final int ratingText = 75;
    public static final int index0Sixth = 0;
    public static final int index76 = 76;
    /**
     * hasMore is the int 66, not a boolean. Applied to attrsOfLength67 it reads the last entry,
     * and it is out of range for every shorter array.
     */
    public static final int hasMore = 66;
    public static final int loadedCount = 57;
    public static final int bookmarkButton = 81;
    public static final int sourceUrl = 68;
    public static final int index61Second = 61;
    public static final int index47 = 47;
    /**
     * maxItems holds 24 as a position. Applied to attrsOfLength14, whose last position is 13, the
     * lookup would throw.
     */
    public static final int maxItems = 24;
    public static final int mainRecycler = 89;
    public static final int errorMessage = 35;
    public static final int index9 = 9;
    public static final int index69 = 69;
    public static final int index22 = 22;
    public static final int index13 = 13;
    public static final int index23Second = 23;
    public static final int muteButton = 9;
    public static final int index11 = 11;
    public static final int index20 = 20;
    public static final int index8Third = 8;
    public static final int index3Fourth = 3;
    public static final int index7Third = 7;
    public static final int index12 = 12;
    public static final int index3Fifth = 3;
    /**
     * TAG here is an int position of 51, not a string, and picks the 52nd id of the array it is
     * applied to.
     */
    public static final int TAG = 51;
    public static final int videoId = 6;
    public static final int isLoading = 59;
    public static final int emptyText = 103;
    public static final int tempText = 33;
    public static final int index1Sixth = 1;
    public static final int posts = 93;
    public static final int index2Fifth = 2;
    public static final int hintText = 102;
    public static final int pendingPage = 50;
    public static final int index22Second = 22;
    public static final int index5Second = 5;
    public static final int listLayoutManager = 95;
    public static final int index23Third = 23;
    public static final int badgeView = 109;
    public static final int index19Third = 19;
    public static final int index20Second = 20;
    public static final int index4Third = 4;
    public static final int isRefreshing = 29;
    /**
     * comments and uploaderName both hold 34, and gifItems and errorMessage both hold 35. These
     * names therefore cannot pick two different entries of the same array.
     */
    public static final int comments = 34;
    public static final int index3Sixth = 3;
    public static final int downloadButton = 78;
    public static final int index3Seventh = 3;
    public static final int suggestRecycler = 39;
    public static final int index4Fourth = 4;
    public static final int overlayLayout = 6;
    public static final int index7Fourth = 7;
    public static final int scrollOffset = 43;
    public static final int userProfile = 36;
    public static final int index4Fifth = 4;
    public static final int followButton = 79;
    public static final int index59 = 59;
    public static final int index20Third = 20;
    public static final int currentPost = 69;
    public static final int index57Second = 57;
    public static final int index10Third = 10;
    public static final int index9Second = 9;
    public static final int totalCount = 64;
    public static final int index4Sixth = 4;
    public static final int index81 = 81;
    public static final int index25 = 25;
    public static final int index16Third = 16;
    public static final int index44 = 44;
    public static final int closeButton = 91;
    public static final int index1Seventh = 1;
    public static final int shareUrl = 54;
    public static final int index8Fourth = 8;
    public static final int index24Second = 24;
    /**
     * index107 fits only the two 111-entry arrays. Position 107 holds a different id in each of
     * them.
     */
    public static final int index107 = 107;
    public static final int index65 = 65;
    public static final int index17Third = 17;
    public static final int viewType = 25;
    public static final int index54Second = 54;
    public static final int commentButton = 82;
    public static final int index4Seventh = 4;
    public static final int index0Seventh = 0;
    public static final int index6Second = 6;
    public static final int commentInput = 85;
    public static final int likeButtonAlt = 80;
    public static final int index2Sixth = 2;
    public static final int index84Second = 84;
    public static final int index59Second = 59;
    public static final int previewImage = 15;
    /**
     * columnCount is 56, equal to index56 and index56Second.
     */
    public static final int columnCount = 56;
    public static final int thumbnailUrl = 58;
    public static final int lastPosition = 61;
    public static final int nextToken = 71;
    public static final int progressBar = 86;
    public static final int likeButtonSmall = 76;
    public static final int currentPage = 70;
    public static final int subtitleText = 104;
    public static final int index22Third = 22;
    public static final int adBanner = 48;
    public static final int index6Third = 6;
    public static final int index82 = 82;
    public static final int index5Third = 5;
    public static final int index40 = 40;
    public static final int gifView = 45;
    public static final int spinner = 8;
    public static final int index35 = 35;
    public static final int cardView = 40;
    /**
     * At 35 the two 111-entry arrays first part ways. Position 35 in attrsOfLength111 and position
     * 35 in attrsOfLength111Second hold different ids, so gifItems reads a different value
     * depending on which of the two it is applied to.
     */
    public static final int gifItems = 35;
    public static final int index1Eighth = 1;
    public static final int visibleCount = 62;
    public static final int index0Eighth = 0;
    public static final int index5Fourth = 5;
    /**
     * Positions run 0 to 110, so every index constant above is in range. Positions 0 to 34 hold
     * the same ids as attrsOfLength111Second. From 35 to 110, every position holds a different id
     * in the two arrays, because each array carries ids the other lacks.
     */
    public static final int[] attrsOfLength111 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968662, 2130968663, 2130968664, 2130968756, 2130968847, 2130968922, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969251, 2130969288, 2130969295, 2130969314, 2130969539, 2130969540, 2130969554};
    /**
     * 86 ids, so valid positions are 0 to 85. Index constants of 86 or more must not be used with
     * it.
     */
    public static final int[] attrsOfLength86 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16843039, 16843040, 16843071, 16843072, 2130968662, 2130968663, 2130968664, 2130968756, 2130968844, 2130968847, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969118, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969179};
    /**
     * Position 35 holds an id that attrsOfLength111 lacks. Positions 36 to 104 each hold the id
     * that attrsOfLength111 has one position earlier, so index45 here reads the id that index44
     * reads there. The last six positions differ again, because of ids present in only one of the
     * two arrays.
     */
    public static final int[] attrsOfLength111Second = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968662, 2130968663, 2130968664, 2130968756, 2130968847, 2130968908, 2130968922, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969250, 2130969251, 2130969288, 2130969295, 2130969539, 2130969540};
    /**
     * Only positions 0 to 8 are valid. Constants valued 0 to 8 can read it, such as index8,
     * savedId, videoId or spinner; index10 or muteButton (9) would throw. Neighbouring positions
     * are not always one id apart.
     */
    public static final int[] attrsOfLength9 = {2130968637, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968894, 2130968895};
    /**
     * Positions run 0 to 66. Ids shared with the larger arrays sit at other positions here:
     * 2130968662 is at position 9 here but at position 30 in attrsOfLength111. A constant chosen
     * for one array therefore does not carry over to the other.
     */
    public static final int[] attrsOfLength67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968662, 2130968663, 2130968664, 2130968756, 2130968847, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969229, 2130969233, 2130969238, 2130969240};
    /**
     * Six ids, at positions 0 to 5. index5 reads the last one, and index6 or above throws.
     */
    public static final int[] attrsOfLength6 = {2130968625, 2130968922, 2130969249, 2130969251, 2130969288, 2130969539};
    /**
     * Positions 0 to 4. The values are far apart, yet position order still follows ascending
     * value: 16842972 is at position 0 and 2130969554 at position 4.
     */
    public static final int[] attrsOfLength5 = {16842972, 16843551, 2130969157, 2130969250, 2130969554};
    /**
     * Only constants valued 0 or 1 are in range. The id at position 0, 16842960, also sits at
     * position 1 of each 111-entry array.
     */
    public static final int[] attrsOfLength2 = {16842960, 2130968848};
    /**
     * Positions 0 to 13. The nine ids at positions 16 to 24 of attrsOfLength111 appear here at
     * positions 0 to 8, so index16 there and index0 here read the same id.
     */
    public static final int[] attrsOfLength14 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969295, 2130969296, 2130969297};
    /**
     * Positions 0 to 4. The id at position 0 equals the one at position 1 of attrsOfLength2, so
     * the two arrays share one id at different positions.
     */
    public static final int[] attrsOfLength5Second = {2130968848, 2130969325, 2130969326, 2130969327, 2130969328};
}
