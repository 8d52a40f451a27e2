package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Read-only contract: implementers supply each value, and callers can't set any through this
 * interface.
 */
public interface k4v9bMMozfR
{
	Location AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj();
	Set<String> F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ();
	@Deprecated
	Date Tm7Dp62OxRvfV8vj8g9();
	@Deprecated
	boolean hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA();
	boolean iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN();
	int s0YRZiDcILVDPyadXjGHsRqZBBsiisXR();
	@Deprecated
	int t6BHbL();
}
