// Stand-in for Google Mobile Ads' AdRequest, written for this project: a request that no ad
// service ever gets.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
