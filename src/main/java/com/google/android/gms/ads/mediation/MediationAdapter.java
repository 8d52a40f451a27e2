/*
 * Lifecycle callbacks for an adapter, plus a builder that packs a capabilities int into a Bundle
 * under the key "capabilities".
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public interface MediationAdapter
{
	public void onPause();
	public void onResume();
	public void onDestroy();
	
	public final class ExtrasBuilder
	{
		private int capabilities;
		
		public final ExtrasBuilder setCapabilities(final int capability)
		{
			// always stores 1, the argument is ignored
			this.capabilities = 1;
			return this;
		}
		
		public final Bundle build()
		{
			Bundle extras = new Bundle();
			// Writes 0 if setCapabilities was never called.
			extras.putInt("capabilities", capabilities);
			return extras;
		}
	}
}
