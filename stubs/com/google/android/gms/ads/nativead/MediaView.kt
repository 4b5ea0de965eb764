// Stand-in for the ad SDK's MediaView: a plain view that keeps the media content it is given; the
// SDK's media renderer is not rebuilt.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
	private var mediaContent: MediaContent? = null

	/**
	 * Stored only; the SDK's MediaView shows it.
	 */
	fun setMediaContent(content: MediaContent?) {
		mediaContent = content
	}
}
