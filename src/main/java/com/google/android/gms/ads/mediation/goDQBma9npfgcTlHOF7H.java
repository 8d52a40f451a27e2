package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY.uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2;

import java.util.List;

/**
 * Deprecated holder: each setter stores its argument as given, with no checks, and the matching
 * getter returns it. Strings and images read as null and the double as 0.0 until set.
 */
@Deprecated
public class goDQBma9npfgcTlHOF7H extends tQ8fIIGwgoWkUaMgJ5YnSnAxT4M
{
	private uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2 AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj;
	private List<uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2> F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ;
	private String JENfLtg40rEG;
	private String RqonSlYJL1sHWcI5WM4MwxWxAbmXVbJLV;
	private String TBX7;
	private String Vna10DUNTBP89fkmHyk;
	private String iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN;
	private double t6BHbL;
	
	public final void BkrdQGcXUpC9YVaMdbV5Hl0iv0xG78gmQMUf5(uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2 image)
	{
		AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj = image;
	}
	
	public final String GadjCWBOvh4JGry59s1YkKV()
	{
		return TBX7;
	}
	
	public final String Gvq20zO6mMzJW()
	{
		return Vna10DUNTBP89fkmHyk;
	}
	
	public final double HjTyfW()
	{
		return t6BHbL;
	}
	
	/**
	 * Keeps the caller's list by reference, not a copy, so later changes to that list show through
	 * the getter. Null is stored as given.
	 */
	public final void MAUNTnl85FRTJJAZSd87hjS9Fmk(List<uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2> images)
	{
		F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ = images;
	}
	
	public final void VRiupyXscLA9hxP7JU(String value)
	{
		iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN = value;
	}
	
	/**
	 * Any double is accepted, including NaN and negative values.
	 */
	public final void XrXRk6GNGmq35u8JsPryKVAFGaD7Qou8JoxbOtsnA35AMxoi(double value)
	{
		t6BHbL = value;
	}
	
	public final void YvpjKdVZgyO144MUCg4oNAd0oACYlELIdBxXI(String value)
	{
		JENfLtg40rEG = value;
	}
	
	public final List<uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2> euasVdKzoYlN93n()
	{
		return F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ;
	}
	
	public final void fA8kfURHK(String value)
	{
		TBX7 = value;
	}
	
	public final uBZCureTeP6UNrTx47oPYtWrtqFMO0WPY_2 h()
	{
		return AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj;
	}
	
	public final String hWzm1Ly67erenXUkp4RWhF3DQXNxQZkRNJ3EmELu()
	{
		return JENfLtg40rEG;
	}
	
	public final void j(String value)
	{
		RqonSlYJL1sHWcI5WM4MwxWxAbmXVbJLV = value;
	}
	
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
