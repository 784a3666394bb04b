// Stand-in for Google Mobile Ads' AdSize, written for this project: the banner size names only.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize FULL_BANNER = new AdSize();
}
