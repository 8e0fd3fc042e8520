package com.renmero.mobile.android.core.common.datamodel.promoselector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InternalInterestRate(
    val name: String,
    val value: Double,
    val accessibilityLabel: String
) : Parcelable
