// Stand-in for the ads SDK's mediation configuration base (the SDK can't be had here).
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdConfiguration {
    public MediationAdConfiguration(Context context, String adUnit, Bundle networkExtras, Bundle customExtras, boolean testDevice,
             Location location, int gender, int confTagForUnderageConsent, String isoLang, String adOrigin) {
    }
}
