/*
 * Builds a native ad view for the Flutter Google Mobile Ads plugin from one fixed layout. It
 * inflates the layout, registers each asset view with the NativeAdView, fills headline, media,
 * body and call-to-action from the ad, and binds the ad last. A missing optional text hides its
 * view but keeps its space.
 */
package ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class BasicNativeAdRenderer(private val context: Context) : GoogleMobileAdsPlugin.NativeAdFactory {

	/**
	 * INVISIBLE rather than GONE, so the layout keeps the empty slot and the other assets do not
	 * shift.
	 */
	private fun hide(view: View) {
		view.visibility = View.INVISIBLE
	}

	private fun show(view: View) {
		view.visibility = View.VISIBLE
	}

	override fun createNativeAd(nativeAd: NativeAd, config: Map<String, Any>?): NativeAdView {
		val adView =
			LayoutInflater.from(context).inflate(NativeAdLayout.basic, null) as NativeAdView
		adView.mediaView = adView.findViewById(NativeAdViewId.media)
		adView.headlineView = adView.findViewById(NativeAdViewId.headline)
		adView.bodyView = adView.findViewById(NativeAdViewId.body)
		adView.callToActionView = adView.findViewById(NativeAdViewId.callToAction)
		// Icon, star rating and store views are registered with the ad view but not filled in this
		// method.
		adView.iconView = adView.findViewById(NativeAdViewId.icon)
		adView.starRatingView = adView.findViewById(NativeAdViewId.starRating)
		adView.storeView = adView.findViewById(NativeAdViewId.store)

		(adView.headlineView as TextView).text = nativeAd.headline
		adView.mediaView?.setMediaContent(nativeAd.mediaContent)

		if(nativeAd.body == null) {
			adView.bodyView?.let { hide(it) }
		} else {
			adView.bodyView?.let { show(it) }
			(adView.bodyView as TextView).text = nativeAd.body
		}
		if(nativeAd.callToAction == null) {
			adView.callToActionView?.let { hide(it) }
		} else {
			adView.callToActionView?.let { show(it) }
			(adView.callToActionView as TextView).text = nativeAd.callToAction
		}

		adView.nativeAd = nativeAd

		return adView
	}
}
