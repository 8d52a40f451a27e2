/*
 * Holds nineteen int constants assigned in the static initializer. They are blank finals rather
 * than constant expressions, so other classes read their current values at run time instead of
 * copies fixed when those classes compiled.
 */
package app.resources;

public final class LayoutRes {

    public static final int 
    hostLayout,
    rowLayout,
    cardLayout,
    mainLayout,
    itemLayout,
    detailLayout,
    splashLayout,
    footerLayout,
    toolbarLayout,
    emptyLayout,
    headerLayout,
    gridLayout,
    rootLayout,
    menuLayout,
    savedId,
    videoId,
    listLayout,
    dialogLayout,
    pageLayout
    ;

    static {

        hostLayout = 2131493044;

        rowLayout = 2131493042;

        cardLayout = 2131492950;

        mainLayout = 2131492956;

        itemLayout = 2131492954;

        detailLayout = 2131493043;

        splashLayout = 2131492942;

        footerLayout = 2131493033;

        toolbarLayout = 2131493036;

        emptyLayout = 2131493041;

        headerLayout = 2131492955;

        gridLayout = 2131492949;

        rootLayout = 2131493034;

        menuLayout = 2131492944;

        // Shares its name with savedId in ColorRes, DrawableRes and StringRes, but each of those
        // holds a different value.
        savedId = 2131492952;

        videoId = 2131492953;

        listLayout = 2131493038;

        dialogLayout = 2131492951;

        pageLayout = 2131492945;

    }

}
