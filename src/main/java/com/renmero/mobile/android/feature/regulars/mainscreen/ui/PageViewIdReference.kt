/*
 * Forwards each new page-view id to the dialogs.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import java.util.UUID

class PageViewIdReference(private val dialogs: RegularsDialogs) {
    suspend fun handlePageViewId(uuid: UUID) {
        dialogs.onPageViewIdChanged(uuid)
    }
}
