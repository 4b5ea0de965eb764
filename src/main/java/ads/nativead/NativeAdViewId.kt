/*
 * Gathers the resource ids of the asset views; the call-to-action has three separate ids: plain,
 * color and position.
 */
package ads.nativead

/** The ids of the asset views that the renderers look up in their layouts. */
object NativeAdViewId {
	val media = R.id.media
	val headline = R.id.headline
	val body = R.id.body
	val callToAction = R.id.call_to_action
	val colorCallToAction = R.id.color_call_to_action
	val positionCallToAction = R.id.position_call_to_action
	val icon = R.id.icon
	val starRating = R.id.star_rating
	val store = R.id.store
}
