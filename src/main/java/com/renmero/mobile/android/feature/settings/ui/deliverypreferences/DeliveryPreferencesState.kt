/*
 * Models the delivery preferences screen as one of three states: nothing loaded yet, loaded
 * preference texts plus the checkbox value and a saving flag, or a load error.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

sealed interface DeliveryPreferencesState {

    object Idle : DeliveryPreferencesState

    data class Success(
        val description: String,
        val checkboxDescription: String,
        val separateRawProducts: Boolean,
        val isSaving: Boolean = false,
    ) : DeliveryPreferencesState

    data class Error(val error: Throwable) : DeliveryPreferencesState
}
