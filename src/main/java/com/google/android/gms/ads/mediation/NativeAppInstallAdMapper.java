/*
 * Adds plain storage for an icon, an image list, five strings and a star rating to the deprecated
 * native mapper. Each member is a final setter or getter over one field with no checks or copies,
 * so null and any double pass straight through. Every string setter's partner getter has a
 * different name.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd.Image;

import java.util.List;

@Deprecated
public class NativeAppInstallAdMapper extends NativeAdMapper
{
	private Image icon;
	private List<Image> images;
	private String JENfLtg40rEG;
	private String RqonSlYJL1sHWcI5WM4MwxWxAbmXVbJLV;
	private String TBX7;
	private String Vna10DUNTBP89fkmHyk;
	private String iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN;
	/**
	 * Primitive, so getStarRating returns 0.0 until setStarRating is called.
	 */
	private double starRating;
	
	public final void setIcon(Image image)
	{
		icon = image;
	}
	
	public final String GadjCWBOvh4JGry59s1YkKV()
	{
		return TBX7;
	}
	
	public final String Gvq20zO6mMzJW()
	{
		return Vna10DUNTBP89fkmHyk;
	}
	
	public final double getStarRating()
	{
		return starRating;
	}
	
	public final void setImages(List<Image> images)
	{
		this.images = images;
	}
	
	/**
	 * Read back by wutCxOHX6qZ6I2hE8qCHkWfYNt4dx.
	 */
	public final void VRiupyXscLA9hxP7JU(String value)
	{
		iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN = value;
	}
	
	public final void setStarRating(double value)
	{
		starRating = value;
	}
	
	/**
	 * Read back by hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu.
	 */
	public final void YvpjKdVZgyO144MUCg4oNAd0oACYlELIdBxXI(String value)
	{
		JENfLtg40rEG = value;
	}
	
	public final List<Image> getImages()
	{
		return images;
	}
	
	/**
	 * Read back by GadjCWBOvh4JGry59s1YkKV.
	 */
	public final void fA8kfURHK(String value)
	{
		TBX7 = value;
	}
	
	public final Image getIcon()
	{
		return icon;
	}
	
	public final String hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu()
	{
		return JENfLtg40rEG;
	}
	
	/**
	 * Read back by tRxW510s5MQpriBOe1MiH7.
	 */
	public final void j(String value)
	{
		RqonSlYJL1sHWcI5WM4MwxWxAbmXVbJLV = value;
	}
	
	/**
	 * Read back by Gvq20zO6mMzJW.
	 */
	public final void l6he164LOAtYXDqv4ArTUaTOA4p7Rn9i7HLHM5(String value)
	{
		Vna10DUNTBP89fkmHyk = value;
	}
	
	public final String tRxW510s5MQpriBOe1MiH7()
	{
		return RqonSlYJL1sHWcI5WM4MwxWxAbmXVbJLV;
	}
	
	public final String wutCxOHX6qZ6I2hE8qCHkWfYNt4dx()
	{
		return iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN;
	}
}
