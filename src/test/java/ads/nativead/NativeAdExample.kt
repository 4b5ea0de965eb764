/*
 * Renders two ads through all four renderers, with the button set to top and then bottom. The
 * first ad has every asset; the second has only a headline and media. For each rendering it prints
 * every asset's text or drawable with its visibility, plus the button's place and background
 * color. It ends by showing SuppressAwareBase attaching two exceptions to one cause.
 */
package ads.nativead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import compat.SuppressAwareBase
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The host's part: hands two ads to every renderer and prints what each view shows. Run: mvn -B test -Dtest=NativeAdExample */
@RunWith(RobolectricTestRunner::class)
class NativeAdExample {

	/**
	 * Appends the visibility name to a value, e.g. "Install (VISIBLE)"; a null view, or a
	 * visibility other than the three constants, prints "(null)".
	 */
	private fun shown(view: View?, value: Any?) =
		"$value (" + mapOf(View.VISIBLE to "VISIBLE", View.INVISIBLE to "INVISIBLE", View.GONE to "GONE")[view?.visibility] + ")"

	@Test
	fun run() {
		val context = RuntimeEnvironment.getApplication()
		val ads = listOf(
			NativeAd("Fresh fruit, delivered", "Order by noon, eat by dinner.", "Install",
				NativeAd.Image(ColorDrawable(Color.RED)), 4.5, "Play Store", MediaContent()),
			NativeAd("Headline only", null, null, null, null, null, MediaContent()),
		)
		// All four renderers are driven only through the factory interface.
		val renderers: List<GoogleMobileAdsPlugin.NativeAdFactory> = listOf(BasicNativeAdRenderer(context), ColorNativeAdRenderer(context),
			PositionNativeAdRenderer(context), StoreNativeAdRenderer(context))
		// 2 ads × 4 renderers × 2 positions gives 16 renderings.
		for (ad in ads) for (renderer in renderers) for (position in listOf("top", "bottom")) {
			val config = mutableMapOf<String, Any>("position_button_action" to position)
			// Only the color renderer gets a color: "#2E7D32" for top, and for bottom an empty
			// string, which NativeAdRendererTest expects to keep the layout's own background.
			if (renderer is ColorNativeAdRenderer) config["color"] = if (position == "top") "#2E7D32" else ""
			val view = renderer.createNativeAd(ad, config)
			// The !! assumes every renderer registers a call-to-action view, even for the ad that
			// has no call-to-action text.
			val button = view.callToActionView!!
			// Index 0 in its parent means the button precedes its siblings, which the tests count
			// as the button standing on top.
			val above = (button.parent as ViewGroup).indexOfChild(button) == 0
			val background = button.background
			println("${renderer.javaClass.simpleName} $config: button " + (if (above) "above" else "below"))
			println("  headline " + shown(view.headlineView, (view.headlineView as TextView).text))
			println("  body " + shown(view.bodyView, (view.bodyView as TextView).text))
			println("  callToAction " + shown(button, (button as TextView).text))
			// Icon, rating and store are printed only when the renderer registered such a view.
			view.iconView?.let { println("  icon " + shown(it, (it as ImageView).drawable?.javaClass?.simpleName)) }
			view.starRatingView?.let { println("  starRating " + shown(it, (it as RatingBar).rating)) }
			view.storeView?.let { println("  store " + shown(it, (it as TextView).text)) }
			// A GradientDrawable prints its default color as six hex digits with alpha masked off,
			// e.g. 0xFF2E7D32 gives #2E7D32; any other background prints its class name.
			println("  button background " + if (background is GradientDrawable)
				String.format("#%06X", 0xFFFFFF and background.color!!.defaultColor) else background.javaClass.simpleName)
		}

		val base = object : SuppressAwareBase() {}
		val cause = IllegalStateException("cause")
		// Both calls attach to the same cause, so the printout lists [first, second] in call
		// order, as SuppressAwareBaseTest expects.
		base.addSuppressed(cause, RuntimeException("first"))
		base.addSuppressed(cause, RuntimeException("second"))
		println("SuppressAwareBase: cause.suppressed = " + cause.suppressed.map { it.message })
	}
}
