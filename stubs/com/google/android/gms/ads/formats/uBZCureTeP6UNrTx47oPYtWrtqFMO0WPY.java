// Stand-in for the ads SDK's native ad format with its image type (the SDK can't be had here).
package com.google.android.gms.ads.formats;

public class uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY {
    /** An image of a native ad. */
    public abstract static class uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2 {
    }
}
