// Stand-in for the AdMob SDK's AdRequest: no registry serves that SDK, and this one serves no ads.
package com.google.ads;

public class AdRequest {
}
