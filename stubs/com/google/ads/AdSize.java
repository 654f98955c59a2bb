// Stand-in for the AdMob SDK's AdSize: no registry serves that SDK, and this one serves no ads.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
