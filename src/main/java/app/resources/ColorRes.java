/*
 * Holds nine int constants, each assigned exactly once in the static initializer below.
 */
package app.resources;

public final class ColorRes {

    public static final int 
    backgroundColor,
    transparentColor,
    primaryColor,
    whiteColor,
    accentColor,
    dividerColor,
    textColor,
    savedId,
    videoId
    ;

    static {

        backgroundColor = 2131099779;

        transparentColor = 2131099773;

        primaryColor = 2131099879;

        whiteColor = 2131099777;

        accentColor = 2131099780;

        dividerColor = 2131099778;

        textColor = 2131099857;

        // savedId and videoId also exist in other classes of this package with different values,
        // so always qualify them by class.
        savedId = 2131099875;

        videoId = 2131099876;

    }

}
