/*
 * Holds state for a deprecated native ad: boolean flags, views, a video controller and an extras
 * Bundle. Flags are written by final setters and read by getters with different names, so each
 * pair must be matched by field, not by name. The tracking and impression hooks have empty bodies,
 * so nothing happens unless a subclass overrides them.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

@Deprecated
public class NativeAdMapper
{
	private boolean Tm7Dp62OxRvfV8vj8g9;
	private View hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA;
	protected View jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir;
	private com.google.android.gms.ads.VideoController videoController;
	protected boolean yBcx46cw7;
	protected boolean zjNdbG33M2olMUQSsae0DVdMF;
	protected Bundle extras;
	
	public NativeAdMapper()
	{
		// Allocated here, so getExtras returns a non-null Bundle unless a subclass reassigns this
		// protected field.
		extras = new Bundle();
	}
	
	@Deprecated
	public void trackView(final View view)
	{
		
	}
	
	/**
	 * Read back by s0YRZiDcILVDPyadXjGHsRqZBBsiisXR.
	 */
	public final void F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(boolean value)
	{
		this.zjNdbG33M2olMUQSsae0DVdMF = value;
	}
	
	/**
	 * Read back by jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir, not by yBcx46cw7, which
	 * returns a view.
	 */
	public final void JENfLtg40rEG(boolean value)
	{
		this.yBcx46cw7 = value;
	}
	
	public final View RqonSlYJL1sHWcI5WM4MwxWxAbmXVbJLV()
	{
		return hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA;
	}
	
	public final void setVideoController(com.google.android.gms.ads.VideoController value)
	{
		this.videoController = value;
	}
	
	public boolean Tm7Dp62OxRvfV8vj8g9()
	{
		return Tm7Dp62OxRvfV8vj8g9;
	}
	
	public void trackViews(final View view, final Map<String, View> clickableAssets, final Map<String, View> nonClickableAssets)
	{
		
	}
	
	public final com.google.android.gms.ads.VideoController getVideoController()
	{
		return videoController;
	}
	
	public void recordImpression()
	{
		
	}
	
	public final boolean jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir()
	{
		return yBcx46cw7;
	}
	
	public void mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv(final View view)
	{
		
	}
	
	public final boolean s0YRZiDcILVDPyadXjGHsRqZBBsiisXR()
	{
		return zjNdbG33M2olMUQSsae0DVdMF;
	}
	
	public void t6BHbL(final View view)
	{
		
	}
	
	/**
	 * Subclasses must assign the protected view field directly, since no setter exists for it.
	 */
	public View yBcx46cw7()
	{
		return jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir;
	}
	
	public final Bundle getExtras()
	{
		return extras;
	}
}
