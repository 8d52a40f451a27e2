/*
 * Empty marker interface that declares no methods to implement.
 */
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver
{
}
