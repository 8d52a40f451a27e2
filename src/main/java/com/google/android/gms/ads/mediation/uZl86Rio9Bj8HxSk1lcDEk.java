package com.google.android.gms.ads.mediation;

import android.content.Context;

/**
 * Has one abstract method, so implementations can be written as lambdas.
 */
public interface uZl86Rio9Bj8HxSk1lcDEk
{
	public void yBcx46cw7(final Context context);
}
