/*
 * Holds twenty-seven int constants, each assigned once in the static initializer. Several names,
 * such as viewType, userName and shareLabel, also appear in DrawableRes with different values, so
 * code that statically imports both classes cannot use those names unqualified.
 */
package app.resources;

public final class StringRes {

    public static final int 
    nameText,
    descText,
    urlText,
    defaultText,
    summaryText,
    isRefreshing,
    retryText,
    hintText,
    gifUrl,
    labelText,
    emptyText,
    errorText,
    prefixText,
    viewType,
    videoId,
    subtitleText,
    categoryName,
    userName,
    appTitle,
    closeText,
    shareLabel,
    loadingText,
    savedId,
    maxItems,
    titleText,
    okText,
    cancelText
    ;

    static {

        nameText = 2131296715;

        descText = 2131297350;

        urlText = 2131296877;

        defaultText = 2131296455;

        summaryText = 2131297080;

        isRefreshing = 2131297349;

        retryText = 2131296883;

        hintText = 2131297128;

        gifUrl = 2131297351;

        labelText = 2131296479;

        emptyText = 2131296876;

        errorText = 2131296885;

        prefixText = 2131296606;

        viewType = 2131297130;

        videoId = 2131296871;

        subtitleText = 2131296480;

        categoryName = 2131297348;

        userName = 2131297346;

        appTitle = 2131296400;

        closeText = 2131296872;

        shareLabel = 2131297347;

        loadingText = 2131296874;

        savedId = 2131296869;

        maxItems = 2131297129;

        titleText = 2131296880;

        okText = 2131296873;

        // Adding a field to the declaration list needs a matching assignment in this block,
        // because a blank final static left unassigned fails compilation.
        cancelText = 2131296886;

    }

}
