/*
 * Plain storage for a native ad's assets: strings, an icon, an image list, a boxed star rating, an
 * untyped Object, flags, views, a video controller and an extras Bundle. Most members are final
 * setters and getters over one field with no checks. A setter's partner getter usually has a
 * different name, so pairs must be matched by field. Hooks for views and impressions are
 * overridable and empty here, and some float and view getters return values that nothing in this
 * class sets.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd.Image;

import java.util.List;
import java.util.Map;

public class UnifiedNativeAdMapper
{
	private boolean AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj;
	private String F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ;
	private boolean Gvq20zO6mMzJW;
	private com.google.android.gms.ads.VideoController videoController;
	/**
	 * Typed Object, so iinOe0kS8RF accepts anything and vcj4mqQFW4g1CYEdHNSBo4D hands it back
	 * uncast for the caller to cast.
	 */
	private Object TBX7;
	/**
	 * Boxed, so getStarRating returns null until setStarRating runs, and unboxing that null into a
	 * double would throw.
	 */
	private Double starRating;
	private View Vna10DUNTBP89fkmHyk;
	private boolean hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu;
	private String hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA;
	private String iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN;
	private Image icon;
	private String mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv;
	private String s0YRZiDcILVDPyadXjGHsRqZBBsiisXR;
	private View t6BHbL;
	private float wutCxOHX6qZ6I2hE8qCHkWfYNt4dx;
	private String yBcx46cw7;
	private List<Image> images;
	/**
	 * Created at construction and has no setter, so getExtras always returns this same non-null
	 * Bundle, shared by reference.
	 */
	private Bundle extras = new Bundle();
	
	/**
	 * Returns a private float that nothing here assigns, so the result is 0.0f unless a subclass
	 * overrides this method.
	 */
	public float AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj()
	{
		return wutCxOHX6qZ6I2hE8qCHkWfYNt4dx;
	}
	
	/**
	 * Read back by Vna10DUNTBP89fkmHyk(), which returns this flag, not the view field of that
	 * name.
	 */
	public final void BkrdQGcXUpC9YVaMdbV5Hl0iv0xG78gmQMUf5(boolean value)
	{
		Gvq20zO6mMzJW = value;
	}
	
	public final Image getIcon()
	{
		return icon;
	}
	
	/**
	 * Read back by jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir.
	 */
	public final void GadjCWBOvh4JGry59s1YkKV(String value)
	{
		hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA = value;
	}
	
	public final com.google.android.gms.ads.VideoController getVideoController()
	{
		return videoController;
	}
	
	public final void HjTyfW(String value)
	{
		s0YRZiDcILVDPyadXjGHsRqZBBsiisXR = value;
	}
	
	public final List<Image> getImages()
	{
		return images;
	}
	
	/**
	 * Read back by t6BHbL(), not the view field of that name.
	 */
	public final void MAUNTnl85FRTJJAZSd87hjS9Fmk(boolean value)
	{
		hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu = value;
	}
	
	public final Double getStarRating()
	{
		return starRating;
	}
	
	public final String TBX7()
	{
		return F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ;
	}
	
	public final Bundle getExtras()
	{
		return extras;
	}
	
	public final void setImages(List<Image> images)
	{
		this.images = images;
	}
	
	public final boolean Vna10DUNTBP89fkmHyk()
	{
		return Gvq20zO6mMzJW;
	}
	
	public void XR9r(final View view)
	{
		
	}
	
	public final void setStarRating(Double value)
	{
		starRating = value;
	}
	
	/**
	 * Read back by iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN().
	 */
	public final void YvpjKdVZgyO144MUCg4oNAd0oACYlELIdBxXI(String value)
	{
		yBcx46cw7 = value;
	}
	
	public final View da6cZ9ni0pwhuXKNP6U9CF0tMuWLI3k8eerzJWDeWLT45Zwc()
	{
		return t6BHbL;
	}
	
	public void recordImpression()
	{
		
	}
	
	/**
	 * Read back by hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu().
	 */
	public final void fA8kfURHK(String value)
	{
		iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN = value;
	}
	
	public boolean h()
	{
		return AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj;
	}
	
	public final String hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu()
	{
		return iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN;
	}
	
	public float hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA()
	{
		// Constant 0.0f unless a subclass overrides it.
		return 0.0f;
	}
	
	public final String iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN()
	{
		return yBcx46cw7;
	}
	
	public final void iinOe0kS8RF(Object value)
	{
		TBX7 = value;
	}
	
	/**
	 * Read back by TBX7(), which returns this string, not the Object field named TBX7.
	 */
	public final void j(String value)
	{
		F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ = value;
	}
	
	public final String jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir()
	{
		return hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA;
	}
	
	public final void setIcon(Image image)
	{
		icon = image;
	}
	
	public float mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv()
	{
		// Constant 0.0f unless a subclass overrides it.
		return 0.0f;
	}
	
	public final String s0YRZiDcILVDPyadXjGHsRqZBBsiisXR()
	{
		return s0YRZiDcILVDPyadXjGHsRqZBBsiisXR;
	}
	
	public void trackViews(final View view, final Map<String, View> clickableAssets, final Map<String, View> nonClickableAssets)
	{
		throw null;
	}
	
	public final boolean t6BHbL()
	{
		return hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu;
	}
	
	/**
	 * Read back by zjNdbG33M2olMUQSsae0DVdMF().
	 */
	public final void tRxW510s5MQpriBOe1MiH7(String value)
	{
		mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv = value;
	}
	
	public final void setVideoController(com.google.android.gms.ads.VideoController value)
	{
		videoController = value;
	}
	
	public final Object vcj4mqQFW4g1CYEdHNSBo4D()
	{
		return TBX7;
	}
	
	public void wutCxOHX6qZ6I2hE8qCHkWfYNt4dx(final View view)
	{
		
	}
	
	public View yBcx46cw7()
	{
		return Vna10DUNTBP89fkmHyk;
	}
	
	public final String zjNdbG33M2olMUQSsae0DVdMF()
	{
		return mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv;
	}
}
