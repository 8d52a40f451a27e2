package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

/**
 * Deprecated base holder. The extras Bundle is created in the constructor, so it is never null.
 */
@Deprecated
public class tQ8fIIGwgoWkUaMgJ5YnSnAxT4M
{
	private boolean Tm7Dp62OxRvfV8vj8g9;
	private View hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA;
	protected View jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir;
	private com.google.android.gms.ads.OdX mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv;
	protected boolean yBcx46cw7;
	protected boolean zjNdbG33M2olMUQSsae0DVdMF;
	protected Bundle s0YRZiDcILVDPyadXjGHsRqZBBsiisXR;
	
	public tQ8fIIGwgoWkUaMgJ5YnSnAxT4M()
	{
		s0YRZiDcILVDPyadXjGHsRqZBBsiisXR = new Bundle();
	}
	
	@Deprecated
	public void AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj(final View view)
	{
		
	}
	
	public final void F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(boolean value)
	{
		this.zjNdbG33M2olMUQSsae0DVdMF = value;
	}
	
	public final void JENfLtg40rEG(boolean value)
	{
		this.yBcx46cw7 = value;
	}
	
	/**
	 * The backing view has no setter in this class, so this returns null.
	 */
	public final View RqonSlYJL1sHWcI5WM4MwxWxAbmXVbJLV()
	{
		return hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA;
	}
	
	public final void TBX7(com.google.android.gms.ads.OdX value)
	{
		this.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv = value;
	}
	
	/**
	 * No method here assigns this flag, so it reads false unless overridden.
	 */
	public boolean Tm7Dp62OxRvfV8vj8g9()
	{
		return Tm7Dp62OxRvfV8vj8g9;
	}
	
	public void Vna10DUNTBP89fkmHyk(final View view, final Map<String, View> clickableAssets, final Map<String, View> nonClickableAssets)
	{
		
	}
	
	public final com.google.android.gms.ads.OdX hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA()
	{
		return mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv;
	}
	
	public void iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN()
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
	
	public View yBcx46cw7()
	{
		return jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir;
	}
	
	/**
	 * Returns the held Bundle itself, so edits made by callers stay here.
	 */
	public final Bundle zjNdbG33M2olMUQSsae0DVdMF()
	{
		return s0YRZiDcILVDPyadXjGHsRqZBBsiisXR;
	}
}
