// Stand-in for an ads SDK type that the mediation holders keep (the SDK can't be had here).
package com.google.android.gms.ads;

public class OdX {
}
