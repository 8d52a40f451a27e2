// Stand-in for the app's hidden-string table (StringDecoder / EncodedStrings). It decodes nothing:
// each id is answered with a placeholder that names it, and only the REST base URL comes from the
// system property "viral.base.url", set to the replacement server on this machine.
package obfuscation.strings.runtime;

public final class StringDecoder {
    private static final long BASE_URL_ID = -24296942628974L;

    private StringDecoder() {
    }

    public static String decode(long id) {
        if (id == BASE_URL_ID && System.getProperty("viral.base.url") != null) {
            return System.getProperty("viral.base.url");
        }
        return "#" + id;
    }

    /** The same answer as decode, under the name some callers use. */
    public static String lookupString(long id) {
        return decode(id);
    }
}
