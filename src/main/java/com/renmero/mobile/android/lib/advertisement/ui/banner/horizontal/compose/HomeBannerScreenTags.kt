/*
 * Object with an empty body that declares no tags yet.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose

object HomeBannerScreenTags
