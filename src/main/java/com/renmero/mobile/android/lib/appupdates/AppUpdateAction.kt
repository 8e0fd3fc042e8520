/*
 * Models an app update action: either a parcelable UpdateAction with a URL or text value, or
 * NoAction, which carries nothing.
 */
package com.renmero.mobile.android.lib.appupdates

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface AppUpdateAction {
    sealed class UpdateAction(open val value: String) : Parcelable, AppUpdateAction {

        @Parcelize
        class UrlAction(override val value: String) : UpdateAction(value)

        @Parcelize
        class TextAction(override val value: String) : UpdateAction(value)
    }

    /**
     * Unlike UpdateAction, this is not Parcelable.
     */
    object NoAction : AppUpdateAction
}
