// Stand-in for the ad plugin, which the host program hands ads to: each renderer implements
// NativeAdFactory, and the plugin calls createNativeAd with an ad and its custom options.
package io.flutter.plugins.googlemobileads

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class GoogleMobileAdsPlugin {
	interface NativeAdFactory {
		fun createNativeAd(nativeAd: NativeAd, config: Map<String, Any>?): NativeAdView
	}
}
