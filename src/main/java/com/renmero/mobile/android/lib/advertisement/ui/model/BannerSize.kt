package com.renmero.mobile.android.lib.advertisement.ui.model

/**
 * A banner image's pixel size; 0 by 0 when the image or its resolution is unknown.
 */
data class BannerSize(val width: Int, val height: Int)
