/*
 * Getters only, for an ad request's location, keywords, testing flag and child-directed tagging;
 * three more carry @Deprecated.
 */
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest
{
	Location getLocation();
	Set<String> getKeywords();
	@Deprecated
	Date getBirthday();
	@Deprecated
	boolean isDesignedForFamilies();
	boolean isTesting();
	int taggedForChildDirectedTreatment();
	@Deprecated
	int getGender();
}
