// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad type the video screen declares.
package com.google.android.gms.ads;

public class BNLPXCz3ronrVE8NwqwACLJRdylU {
}
