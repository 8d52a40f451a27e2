// Stand-in for Google sign-in (Play services, a sign-in service not rebuilt here): why a connection failed.
package com.google.android.gms.common;

public class ConnectionResult {
}
