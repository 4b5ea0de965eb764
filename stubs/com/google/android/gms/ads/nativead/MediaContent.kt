// Stand-in for the ad SDK's MediaContent: the media of an ad, which the ad service would deliver.
package com.google.android.gms.ads.nativead

class MediaContent
