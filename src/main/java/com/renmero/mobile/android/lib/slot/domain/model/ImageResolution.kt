package com.renmero.mobile.android.lib.slot.domain.model

/**
 * The pixel size of a seasonal slot period image.
 */
data class ImageResolution(val width: Int, val height: Int)
