/*
 * Lets a host show or hide a banner, with a separate override call.
 */
package com.renmero.mobile.android.lib.advertisement.ui

interface BannerBehaviour {

    fun setBannerVisible(show: Boolean)

    fun setBannerVisibilityOverride(show: Boolean)
}
