/*
 * Builds a native ad view that shows store name and star rating, choosing a top or bottom layout
 * from the config map's button position. It registers all asset views, fills headline, media, body
 * and call-to-action, and binds the ad last. A missing body or call-to-action only hides its view,
 * but a missing store or rating removes its view from the layout.
 */
package ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class StoreNativeAdRenderer(private val context: Context) : GoogleMobileAdsPlugin.NativeAdFactory {

	private fun hide(view: View) {
		view.visibility = View.INVISIBLE
	}

	private fun show(view: View) {
		view.visibility = View.VISIBLE
	}

	override fun createNativeAd(nativeAd: NativeAd, config: Map<String, Any>?): NativeAdView {
		// Any value other than the exact string "top" selects the bottom layout.
		val position: String = config?.get("position_button_action") as String
		val adView: NativeAdView
		if(position == "top") {
			adView =
				LayoutInflater.from(context).inflate(NativeAdLayout.storeTop, null) as NativeAdView
		} else {
			adView =
				LayoutInflater.from(context).inflate(NativeAdLayout.storeBottom, null) as NativeAdView
		}
		adView.mediaView = adView.findViewById(NativeAdViewId.media)
		adView.headlineView = adView.findViewById(NativeAdViewId.headline)
		adView.bodyView = adView.findViewById(NativeAdViewId.body)
		adView.callToActionView = adView.findViewById(NativeAdViewId.callToAction)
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

		if(nativeAd.store == null) {
			adView.storeView?.let { hide(it) }
			// Setting GONE after hide() overrides INVISIBLE, so the empty store slot takes no
			// space and the neighbouring views close the gap.
			adView.storeView?.visibility = View.GONE
		} else {
			adView.storeView?.let { show(it) }
			(adView.storeView as TextView).text = nativeAd.store
		}

		if(nativeAd.starRating == null) {
			adView.starRatingView?.let { hide(it) }
			adView.starRatingView?.visibility = View.GONE
		} else {
			// The Double rating is narrowed to Float for the RatingBar, so 3.5 becomes 3.5f.
			nativeAd.starRating?.let {
				(adView.starRatingView as RatingBar).rating = it.toFloat()
			}
		}

		adView.nativeAd = nativeAd

		return adView
	}
}
