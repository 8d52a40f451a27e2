/*
 * Configuration subclass that adds no state or behavior: its only constructor forwards all ten
 * arguments, in the same order, to the MediationAdConfiguration constructor. Under the class-wide
 * non-null default, each parameter, including the Location, is presumed non-null.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class oTspVtbXKyZY4apbTqrlaosbzBfZvgCPEK2Pdl extends MediationAdConfiguration
{
	public oTspVtbXKyZY4apbTqrlaosbzBfZvgCPEK2Pdl(final Context context, final String adUnit, final Bundle networkExtras, final Bundle customExtras, final boolean testDevice,
									final Location location, final int gender, final int confTagForUnderageConsent, final String isoLang, final String adOrigin)
	{
		super(context, adUnit, networkExtras, customExtras, testDevice, location, gender, confTagForUnderageConsent, isoLang, adOrigin);
	}
}
