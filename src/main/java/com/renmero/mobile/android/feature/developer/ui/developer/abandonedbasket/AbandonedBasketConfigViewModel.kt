/*
 * Loads three stored preference strings into a ConfigState, lets the UI change them in memory, and
 * writes them back. init maps region to a FireTimeOption, postcode to an OrderLimitOption and
 * homeStore to a BasketLifeOption, then publishes Loaded. Nothing reaches the preferences until
 * persistOptions runs.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.AbandonedBasketModel
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.BasketLifeOption
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.ConfigState
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.FireTimeOption
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.model.OrderLimitOption
import java.time.LocalTime

@HiltViewModel
class AbandonedBasketConfigViewModel @Inject constructor(
    val preferenceStore: AppPreferences,
) : BaseViewModel<ConfigState>(ConfigState.Initial) {

    /**
     * The getters below have no backing fields, so reading them here before their declaration
     * works.
     */
    init {
        // The stored fire time is either a delay (integer) or a time of day.
        val fireTimeOption = when {
            // For example "30" passes parseInt and becomes Delay("30"); "10:15" fails it and
            // becomes Hour("10:15") below. Both checks are false on a null region, so !! only sees
            // a stored value.
            isIntegerValue -> FireTimeOption.Delay(preferenceStore.region!!)
            isTimeValue -> FireTimeOption.Hour(preferenceStore.region!!)
            else -> FireTimeOption.Config
        }
        // A missing postcode or homeStore falls back to Config, which carries a null label.
        val orderLimitOption = preferenceStore.postcode?.let { OrderLimitOption.Fixed(it) } ?: OrderLimitOption.Config
        val basketLifeOption = preferenceStore.homeStore?.let { BasketLifeOption.Fixed(it) } ?: BasketLifeOption.Config
        updateState {
            ConfigState.Loaded(
                orderLimitOption = orderLimitOption,
                fireTimeOption = fireTimeOption,
                basketLifeOption = basketLifeOption,
            )
        }
    }

    /**
     * Any exception, including a number beyond Int range, gives false, as does a null region.
     */
    val isIntegerValue: Boolean
        get() = preferenceStore.region?.let {
            try {
                Integer.parseInt(it)
                true
            } catch (_: Exception) {
                false
            }
        } ?: false

    /**
     * True for ISO times such as "10:15" or "10:15:30"; a parse failure or null gives false.
     */
    val isTimeValue: Boolean
        get() = preferenceStore.region?.let {
            try {
                LocalTime.parse(it)
                true
            } catch (_: Exception) {
                false
            }
        } ?: false

    /**
     * Only a Loaded state changes, and the option's subtype picks the one field to replace. An
     * Initial state, or another AbandonedBasketModel type, is returned unchanged.
     */
    fun selectOption(option: AbandonedBasketModel) {
        updateState {
            when (it) {
                is ConfigState.Loaded -> when (option) {
                    is BasketLifeOption -> it.copy(basketLifeOption = option)
                    is FireTimeOption -> it.copy(fireTimeOption = option)
                    is OrderLimitOption -> it.copy(orderLimitOption = option)
                    else -> it
                }
                else -> it
            }
        }
    }

    /**
     * Writing null makes a later init map this preference to Config.
     */
    fun clearBasketLife() {
        preferenceStore.run {
            setHomeStore(null)
        }
    }

    fun clearFireTime() {
        preferenceStore.run {
            setRegion(null)
        }
    }

    fun clearOrderLimit() {
        preferenceStore.run {
            setPostcode(null)
        }
    }

    /**
     * Does nothing unless Loaded; Config clears each preference, and any other choice stores its
     * label.
     */
    fun persistOptions() {
        val state = state.value as? ConfigState.Loaded ?: return

        when (val it = state.orderLimitOption) {
            OrderLimitOption.Config -> clearOrderLimit()
            is OrderLimitOption.Fixed -> saveOrderLimit(it.label)
        }
        when (val it = state.fireTimeOption) {
            FireTimeOption.Config -> clearFireTime()
            is FireTimeOption.Delay -> saveFireTime(it.label)
            is FireTimeOption.Hour -> saveFireTime(it.label)
        }
        when (val it = state.basketLifeOption) {
            BasketLifeOption.Config -> clearBasketLife()
            is BasketLifeOption.Fixed -> saveBasketLife(it.label)
        }
    }

    /**
     * An empty value returns early, leaving the stored value as it was rather than clearing it.
     */
    fun saveOrderLimit(value: String) {
        if (value.isEmpty()) return
        preferenceStore.run {
            setPostcode(value)
        }
    }

    fun saveFireTime(value: String) {
        if (value.isEmpty()) return
        preferenceStore.run {
            setRegion(value)
        }
    }

    fun saveBasketLife(value: String) {
        if (value.isEmpty()) return
        preferenceStore.run {
            setHomeStore(value)
        }
    }
}
