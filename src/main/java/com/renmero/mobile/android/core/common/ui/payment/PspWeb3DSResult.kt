/*
 * Parcelable pair of PSP identifier and result token from a 3DS challenge.
 */
package com.renmero.mobile.android.core.common.ui.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PspWeb3DSResult(val psp: String, val resultToken: String) : Parcelable
