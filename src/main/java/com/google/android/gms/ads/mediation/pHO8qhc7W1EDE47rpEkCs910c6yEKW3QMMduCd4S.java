package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public interface pHO8qhc7W1EDE47rpEkCs910c6yEKW3QMMduCd4S
{
	public void onPause();
	public void onResume();
	public void onDestroy();
	
	public final class dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
	{
		private int yBcx46cw7;
		
		public final dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS zjNdbG33M2olMUQSsae0DVdMF(final int capability)
		{
			// always stores 1, the argument is ignored
			this.yBcx46cw7 = 1;
			return this;
		}
		
		/**
		 * Builds a fresh Bundle on each call. The stored value is 0 until the setter has run.
		 */
		public final Bundle yBcx46cw7()
		{
			Bundle extras = new Bundle();
			extras.putInt("capabilities", yBcx46cw7);
			return extras;
		}
	}
}
