/*
 * Bundles an order id, an optional delivery slot, the order items and its medical questionnaire
 * into one Parcelable value.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.model

import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import kotlinx.parcelize.Parcelize

/**
 * Items may hold any Parcelable element, and slot may be null.
 */
@Parcelize
data class MedicalQuestionnaireInfo(
    val orderId: String,
    val slot: DeliveryOption?,
    val items: List<Parcelable>,
    val medicalQuestionnaire: CheckoutSummaryData.MedicalQuestionnaire,
) : Parcelable
