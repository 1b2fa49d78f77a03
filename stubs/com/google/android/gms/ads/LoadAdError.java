// Stand-in for the Mobile Ads SDK's LoadAdError: the stand-in never fails, so it is never made.
package com.google.android.gms.ads;

public class LoadAdError {
}
