/*
 * Callback interface whose single method is handed an Android Context.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface OnContextChangedListener
{
	public void onContextChanged(final Context context);
}
