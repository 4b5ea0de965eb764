// Stand-in for the ad SDK's NativeAd. The ad service that delivers ads is not rebuilt, so an ad is
// made from given values.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

/**
 * Constructible here; the SDK's NativeAd is abstract.
 */
class NativeAd(
	val headline: String?,
	val body: String?,
	val callToAction: String?,
	val icon: Image?,
	val starRating: Double?,
	val store: String?,
	val mediaContent: MediaContent?,
) {
	class Image(private val drawable: Drawable?) {
		fun getDrawable(): Drawable? = drawable
	}
}
