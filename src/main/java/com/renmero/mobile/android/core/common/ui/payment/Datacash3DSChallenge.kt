/*
 * Parcelable 3DS challenge data, so it can be carried in a Bundle or an Intent extra.
 */
package com.renmero.mobile.android.core.common.ui.payment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Datacash3DSChallenge(
    val redirectUrl: String,
    val url: String,
    val postData: String
) : Parcelable
