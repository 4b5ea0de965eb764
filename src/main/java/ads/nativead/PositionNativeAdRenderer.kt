/*
 * Builds a native ad view with icon and star rating, choosing one of two layouts by the button
 * position in the config map. After inflating, it registers the asset views and copies headline
 * and media. For body, call-to-action, icon and rating, it fills and shows each view when the ad
 * has that asset and hides it otherwise. The ad is bound last.
 */
package ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class PositionNativeAdRenderer(private val context: Context) : GoogleMobileAdsPlugin.NativeAdFactory {

	private fun hide(view: View) {
		view.visibility = View.INVISIBLE
	}

	private fun show(view: View) {
		view.visibility = View.VISIBLE
	}

	override fun createNativeAd(nativeAd: NativeAd, config: Map<String, Any>?): NativeAdView {
		// The exact string "top" picks the top layout; every other value falls through to the
		// bottom layout.
		val position: String = config?.get("position_button_action") as String
		val adView: NativeAdView
		if(position == "top") {
			adView =
				LayoutInflater.from(context).inflate(NativeAdLayout.positionTop, null) as NativeAdView
		} else {
			adView =
				LayoutInflater.from(context).inflate(NativeAdLayout.positionBottom, null) as NativeAdView
		}
		adView.mediaView = adView.findViewById(NativeAdViewId.media)
		adView.headlineView = adView.findViewById(NativeAdViewId.headline)
		adView.bodyView = adView.findViewById(NativeAdViewId.body)
		adView.callToActionView = adView.findViewById(NativeAdViewId.positionCallToAction)
		adView.iconView = adView.findViewById(NativeAdViewId.icon)
		adView.starRatingView = adView.findViewById(NativeAdViewId.starRating)
		// The store view is registered but never filled or hidden here.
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
		if(nativeAd.icon == null) {
			adView.iconView?.let { hide(it) }
		} else {
			adView.iconView?.let { show(it) }
			(adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.getDrawable())
		}

		// A rating of 4.5 (a Double) is written as 4.5f to the RatingBar; the inner let only
		// unwraps the value already checked for null.
		if(nativeAd.starRating == null) {
			adView.starRatingView?.let { hide(it) }
		} else {
			adView.starRatingView?.let { show(it) }
			nativeAd.starRating?.let {
				(adView.starRatingView as RatingBar).rating = it.toFloat()
			}
		}

		adView.nativeAd = nativeAd

		return adView
	}
}
