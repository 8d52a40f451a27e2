/*
 * Holds six int constants, each assigned once in the static initializer, with no two sharing a
 * value.
 */
package app.resources;

public final class StyleRes {

    public static final int 
    bodyStyle,
    captionStyle,
    titleStyle,
    buttonStyle,
    headerStyle,
    linkStyle
    ;

    static {

        bodyStyle = 2131231384;

        captionStyle = 2131231391;

        titleStyle = 2131231386;

        buttonStyle = 2131230925;

        headerStyle = 2131231383;

        linkStyle = 2131230929;

    }

}
