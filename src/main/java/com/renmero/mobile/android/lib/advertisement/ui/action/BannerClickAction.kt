/*
 * Callback run when a banner is tapped, given its event id, URI and activity.
 */
package com.renmero.mobile.android.lib.advertisement.ui.action

import android.app.Activity
import android.net.Uri
import java.util.UUID

fun interface BannerClickAction {

    fun onBannerClick(sourceEventId: UUID, uri: Uri, activity: Activity)
}
