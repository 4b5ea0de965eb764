// Stand-in for the ad plugin's factory type, which the host program hands ads to: each renderer
// implements c_2, and the host calls a with an ad and its config.
package hf

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class k0_2 {
	interface c_2 {
		fun a(nativeAd: NativeAd, config: Map<String, Any>?): NativeAdView
	}
}
