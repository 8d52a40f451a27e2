// Stand-in for the ads SDK's video controller, which the mediation holders keep (the SDK can't
// be had here).
package com.google.android.gms.ads;

public class VideoController {
}
