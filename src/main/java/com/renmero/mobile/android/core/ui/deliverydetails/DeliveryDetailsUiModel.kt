/*
 * Holds the display-ready strings for one delivery details card, made Parcelable by @Parcelize so
 * it can travel in a Bundle.
 */
package com.renmero.mobile.android.core.ui.deliverydetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class DeliveryDetailsUiModel(
    val title: String,
    val address: String,
    val addressInfo: String?,
    val dateTime: CharSequence,
    val actionButtonText: String?,
    val collectionInstructions: String?,
) : Parcelable
