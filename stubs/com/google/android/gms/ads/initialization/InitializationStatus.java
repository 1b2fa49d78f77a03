// Stand-in for the Mobile Ads SDK's InitializationStatus: it holds nothing here.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here; the SDK's is an interface reporting adapter status.
 */
public class InitializationStatus {
}
