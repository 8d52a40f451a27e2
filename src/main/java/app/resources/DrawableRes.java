/*
 * Holds twenty-four int constants set in the static initializer. They are blank finals assigned
 * there rather than at declaration, so they are not compile-time constants: they cannot serve as
 * switch case labels, and reading one at run time triggers this class's initialization.
 */
package app.resources;

public final class DrawableRes {

    /**
     * Every field listed here must be assigned exactly once in the static block, or the class does
     * not compile.
     */
    public static final int 
    moreIcon,
    dividerIcon,
    rootIcon,
    starIcon,
    maxItems,
    logoIcon,
    menuIcon,
    viewType,
    categoryName,
    homeIcon,
    shareLabel,
    closeIcon,
    userName,
    refreshIcon,
    backIcon,
    infoIcon,
    tabIcon,
    arrowIcon,
    emptyIcon,
    placeholderIcon,
    savedId,
    videoId,
    searchIcon,
    playIcon
    ;

    static {

        moreIcon = 2131165496;

        dividerIcon = 2131165318;

        rootIcon = 2131165304;

        starIcon = 2131165328;

        maxItems = 2131165529;

        logoIcon = 2131165323;

        menuIcon = 2131165394;

        viewType = 2131165535;

        categoryName = 2131165538;

        homeIcon = 2131165517;

        shareLabel = 2131165537;

        closeIcon = 2131165343;

        userName = 2131165536;

        refreshIcon = 2131165474;

        backIcon = 2131165322;

        infoIcon = 2131165398;

        tabIcon = 2131165430;

        arrowIcon = 2131165477;

        emptyIcon = 2131165313;

        placeholderIcon = 2131165391;

        savedId = 2131165333;

        videoId = 2131165342;

        searchIcon = 2131165475;

        playIcon = 2131165349;

    }

}
