/*
 * Parcelable description of a PSP web 3DS challenge: the page URL, the success parameter and the
 * redirect targets for success, error and cancellation.
 */
package com.renmero.mobile.android.core.common.ui.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PspWeb3DSChallenge(
    val psp: String,
    val pspWebUrl: String,
    val successRedirect: String,
    val successParam: String,
    val errorRedirect: String,
    val cancelledRedirect: String
) : Parcelable
