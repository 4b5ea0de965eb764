/*
 * Gathers the layout resource ids the native-ad renderers inflate: one basic layout, plus a top
 * and a bottom variant each for color, position and store.
 */
package ads.nativead

/** The layout that each renderer inflates; "top" and "bottom" tell where the call-to-action button stands. */
object NativeAdLayout {
	val basic = R.layout.native_ad_basic
	val colorTop = R.layout.native_ad_color_top
	val colorBottom = R.layout.native_ad_color_bottom
	val positionTop = R.layout.native_ad_position_top
	val positionBottom = R.layout.native_ad_position_bottom
	val storeTop = R.layout.native_ad_store_top
	val storeBottom = R.layout.native_ad_store_bottom
}
