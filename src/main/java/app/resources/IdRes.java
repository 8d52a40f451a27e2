/*
 * Holds two int constants, rootId and contentId, set at class initialization.
 */
package app.resources;

public final class IdRes {

    public static final int 
    rootId,
    contentId
    ;

    static {

        rootId = 2131361794;

        contentId = 2131361810;

    }

}
