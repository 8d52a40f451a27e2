/*
 * Holds four int constants, assigned in the static initializer and read by class name.
 */
package app.resources;

public final class IconRes {

    public static final int 
    shadowIcon,
    ribbonIcon,
    ringIcon,
    dotIcon
    ;

    static {

        shadowIcon = 2130837517;

        ribbonIcon = 2130837518;

        ringIcon = 2130837505;

        dotIcon = 2130837506;

    }

}
