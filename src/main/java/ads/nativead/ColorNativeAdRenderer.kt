/*
 * Builds a native ad view whose call-to-action background can be tinted from the Flutter side. The
 * config map picks one of two layouts by button position and may carry a colour string. The method
 * registers the asset views, fills headline, media, body, call-to-action and icon, and hides views
 * for missing assets. It then tints the button and binds the ad.
 */
package ads.nativead

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin

class ColorNativeAdRenderer(private val context: Context) : GoogleMobileAdsPlugin.NativeAdFactory {

	private fun hide(view: View) {
		view.visibility = View.INVISIBLE
	}

	private fun show(view: View) {
		view.visibility = View.VISIBLE
	}

	override fun createNativeAd(nativeAd: NativeAd, config: Map<String, Any>?): NativeAdView {
		// Only the exact value "top" selects the top layout; any other string, such as "bottom",
		// selects the bottom one.
		val position: String = config?.get("position_button_action") as String
		val adView: NativeAdView
		if(position == "top") {
			adView =
				LayoutInflater.from(context).inflate(NativeAdLayout.colorTop, null) as NativeAdView
		} else {
			adView =
				LayoutInflater.from(context).inflate(NativeAdLayout.colorBottom, null) as NativeAdView
		}
		adView.mediaView = adView.findViewById(NativeAdViewId.media)
		adView.headlineView = adView.findViewById(NativeAdViewId.headline)
		adView.bodyView = adView.findViewById(NativeAdViewId.body)
		adView.callToActionView = adView.findViewById(NativeAdViewId.colorCallToAction)
		adView.iconView = adView.findViewById(NativeAdViewId.icon)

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

		// An absent or empty colour leaves the button with the layout's own background. Otherwise
		// the string must be in a form Color.parseColor accepts, such as "#FF0000", or parsing
		// throws.
		val hexColor = config.get("color") as String?
		if(hexColor != null && hexColor.isNotEmpty()) {
			// All four state entries get the same colour. Since the enabled and not-enabled
			// entries together match every state, the button shows that colour whatever its state.
			val color = ColorStateList(
				arrayOf<IntArray>(
					intArrayOf(android.R.attr.state_enabled),
					intArrayOf(-android.R.attr.state_enabled),
					intArrayOf(-android.R.attr.state_checked),
					intArrayOf(android.R.attr.state_pressed),
				), intArrayOf(
					Color.parseColor(hexColor),
					Color.parseColor(hexColor),
					Color.parseColor(hexColor),
					Color.parseColor(hexColor)
				)
			)
			val drawable : GradientDrawable = adView.callToActionView?.background as GradientDrawable
			// mutate() gives this view its own drawable state, so setting the colour does not
			// change other views drawn from the same background resource.
			val mutated = drawable.mutate() as GradientDrawable
			mutated.setColor(color)
		}

		adView.nativeAd = nativeAd

		return adView
	}
}
