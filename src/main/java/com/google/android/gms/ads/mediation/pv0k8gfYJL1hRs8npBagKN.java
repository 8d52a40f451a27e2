/*
 * Final class with one int-returning method and no state.
 */
package com.google.android.gms.ads.mediation;

public final class pv0k8gfYJL1hRs8npBagKN
{
	public final int yBcx46cw7() {
        throw null;
    }
}
