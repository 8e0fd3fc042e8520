/*
 * Sealed root type for horizontal banner view states; it declares no members.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal

sealed interface HorizontalBannerViewState
