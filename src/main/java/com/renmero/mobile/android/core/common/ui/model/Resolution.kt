/*
 * Width and height pair, used as a banner image's optional resolution.
 */
package com.renmero.mobile.android.core.common.ui.model

data class Resolution(
    val width: Int,
    val height: Int
)
