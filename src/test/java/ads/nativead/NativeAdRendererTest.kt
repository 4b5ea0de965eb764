/*
 * Checks each renderer through the factory interface. Text, icon, rating and store must reach the
 * registered views, and missing assets must be hidden. Only position "top" may put the
 * call-to-action first in its parent. The tests also cover how the color renderer treats a
 * missing, empty or unparsable color, and require that a config without a position throws.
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
import com.google.android.gms.ads.nativead.NativeAdView
import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the Android framework, so the layouts can inflate in a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdRendererTest {

	private val context = RuntimeEnvironment.getApplication()
	/**
	 * Kept as one instance so assertSame can prove the renderer hands the ad's own drawable to the
	 * icon view.
	 */
	private val icon = ColorDrawable(Color.RED)
	private val full = NativeAd("Headline", "Body", "Install", NativeAd.Image(icon), 4.5, "Store", MediaContent())
	/**
	 * Only a headline, with no media content either, so every optional asset takes its hidden
	 * path.
	 */
	private val bare = NativeAd("Headline", null, null, null, null, null, null)
	/**
	 * The renderers that read a button position; BasicNativeAdRenderer is left out of the position
	 * tests.
	 */
	private val positioned = listOf(ColorNativeAdRenderer(context), PositionNativeAdRenderer(context), StoreNativeAdRenderer(context))

	/**
	 * Builds the config the renderers read: the position always, and "color" only when one is
	 * given, e.g. color = null gives {position_button_action=top} with no color key at all.
	 */
	private fun render(renderer: GoogleMobileAdsPlugin.NativeAdFactory, ad: NativeAd = full, position: String = "top", color: String? = null) =
		renderer.createNativeAd(ad, mapOf("position_button_action" to position) + listOfNotNull(color?.let { "color" to it }))

	/**
	 * True when the call-to-action is the first child of its parent, which these tests read as the
	 * button on top.
	 */
	private fun NativeAdView.buttonOnTop() = (callToActionView!!.parent as ViewGroup).indexOfChild(callToActionView) == 0

	/**
	 * Throws unless the button background is a GradientDrawable with a color list; returns that
	 * list's default color as an ARGB int.
	 */
	private fun NativeAdView.buttonColor() = (callToActionView!!.background as GradientDrawable).color!!.defaultColor

	/**
	 * Besides the texts, checks that the view holds the very ad passed in.
	 */
	private fun assertTextsShown(view: NativeAdView) {
		assertEquals("Headline", (view.headlineView as TextView).text.toString())
		assertEquals("Body", (view.bodyView as TextView).text.toString())
		assertEquals("Install", (view.callToActionView as TextView).text.toString())
		assertSame(full, view.nativeAd)
	}

	@Test
	fun basicRendererShowsTextAssets() {
		val view = render(BasicNativeAdRenderer(context))
		assertTextsShown(view)
		// The basic layout registers the plain call-to-action id, not the color or position one.
		assertEquals(NativeAdViewId.callToAction, view.callToActionView!!.id)
	}

	@Test
	fun colorRendererShowsAssetsOnButtonOfGivenColor() {
		val view = render(ColorNativeAdRenderer(context), color = "#2E7D32")
		assertTextsShown(view)
		assertTrue(view.buttonOnTop())
		assertSame(icon, (view.iconView as ImageView).drawable)
		// Color.parseColor gives the opaque ARGB value 0xFF2E7D32, the form the background
		// reports.
		assertEquals(Color.parseColor("#2E7D32"), view.buttonColor())
	}

	@Test
	fun positionRendererShowsAssetsAndRating() {
		val view = render(PositionNativeAdRenderer(context))
		assertTextsShown(view)
		assertTrue(view.buttonOnTop())
		assertSame(icon, (view.iconView as ImageView).drawable)
		// The ad's Double 4.5 must arrive as the rating bar's Float 4.5.
		assertEquals(4.5f, (view.starRatingView as RatingBar).rating)
	}

	@Test
	fun storeRendererShowsAssetsRatingAndStore() {
		val view = render(StoreNativeAdRenderer(context))
		assertTextsShown(view)
		assertTrue(view.buttonOnTop())
		assertEquals(4.5f, (view.starRatingView as RatingBar).rating)
		assertEquals("Store", (view.storeView as TextView).text.toString())
	}

	@Test
	fun missingAssetsAreHidden() {
		// For every renderer, a missing body and call-to-action become INVISIBLE, so they keep
		// their space in the layout.
		for (renderer in positioned + BasicNativeAdRenderer(context)) {
			val view = render(renderer, bare)
			assertEquals(View.INVISIBLE, view.bodyView!!.visibility)
			assertEquals(View.INVISIBLE, view.callToActionView!!.visibility)
		}
		// The store renderer instead removes a missing store and rating with GONE, while the
		// position renderer keeps its missing rating INVISIBLE.
		val store = render(StoreNativeAdRenderer(context), bare)
		assertEquals(View.GONE, store.storeView!!.visibility)
		assertEquals(View.GONE, store.starRatingView!!.visibility)
		assertEquals(View.INVISIBLE, render(PositionNativeAdRenderer(context), bare).starRatingView!!.visibility)
	}

	@Test
	fun onlyTopPutsButtonAbove() {
		for (renderer in positioned) {
			assertTrue(render(renderer, position = "top").buttonOnTop())
			assertFalse(render(renderer, position = "bottom").buttonOnTop())
			// Any value other than "top", even an unknown one such as "middle", puts the button
			// below.
			assertFalse(render(renderer, position = "middle").buttonOnTop())
		}
	}

	@Test
	fun missingOrEmptyColorKeepsLayoutBackgroundAndUnparsableThrows() {
		val renderer = ColorNativeAdRenderer(context)
		// With no color key, the button keeps the layout's own background color.
		assertEquals(0xFF1565C0.toInt(), render(renderer).buttonColor())
		// An empty string counts as no color.
		assertEquals(0xFF1565C0.toInt(), render(renderer, color = "").buttonColor())
		// A five-digit hex string must throw rather than fall back to the layout color.
		assertThrows(IllegalArgumentException::class.java) { render(renderer, color = "#2E7D3") }
	}

	@Test
	fun configWithoutPositionThrows() {
		for (renderer in positioned)
			// An empty config has no position key, and the test expects a NullPointerException
			// rather than a default position; the basic renderer is not checked.
			assertThrows(NullPointerException::class.java) { renderer.createNativeAd(full, emptyMap()) }
	}
}
