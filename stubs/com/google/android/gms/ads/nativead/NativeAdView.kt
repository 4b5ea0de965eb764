// Stand-in for the ad SDK's NativeAdView: the root of a native-ad layout, holding the asset views
// that a renderer registers and the ad they show. The SDK's click and impression tracking is not
// rebuilt.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	var mediaView: MediaView? = null
	var headlineView: View? = null
	var bodyView: View? = null
	var callToActionView: View? = null
	var iconView: View? = null
	var starRatingView: View? = null
	var storeView: View? = null
	var nativeAd: NativeAd? = null
}
