package com.renmero.mobile.android.feature.preferences

import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.datamodel.preference.Trend
import com.renmero.mobile.android.core.util.time.TimeProvider
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/**
 * Values are split across two stores. clear() empties only preferences, so locale, regionId,
 * customerId, lastWebReportingTime and the other sessionStore values outlive it.
 */
class AppPreferencesImpl(
    private val preferences: PreferenceStore,
    private val sessionStore: PreferenceStore,
    private val clock: TimeProvider,
) : AppPreferences {

    override var locale: String?
        get() = sessionStore.getString(LOCALE_KEY)
        set(value) = sessionStore.putString(LOCALE_KEY, value)

    override var cityName: String?
        get() = sessionStore.getString(AREA_NAME_KEY)
        set(value) = sessionStore.putString(AREA_NAME_KEY, value)

    override var slotCount: Int
        get() = preferences.getInt(SLOT_COUNT_KEY)
        set(value) = preferences.putInt(SLOT_COUNT_KEY, value)

    override var authToken: String?
        get() = sessionStore.getString(AUTH_TOKEN_KEY)
        set(value) = sessionStore.putString(AUTH_TOKEN_KEY, value)

    override var fulfilmentType: String?
        get() = sessionStore.getString(FULFILMENT_TYPE_KEY)
        set(value) = sessionStore.putString(FULFILMENT_TYPE_KEY, value)

    override var regionName: String?
        get() = this.preferences.getString(REGION_NAME_KEY)
        set(value) = this.preferences.putString(REGION_NAME_KEY, value)

    override var isTrackingAllowed: Boolean
        get() = sessionStore.getBoolean(TRACKING_ALLOWED_KEY, false)
        set(value) = sessionStore.putBoolean(TRACKING_ALLOWED_KEY, value)

    override var postcode: String?
        get() = this.preferences.getString(POSTCODE_KEY)
        set(value) = this.preferences.putString(POSTCODE_KEY, value)

    override var isCheckoutCompleted: Boolean
        get() = preferences.getBoolean(IS_CHECKOUT_COMPLETED_KEY, false)
        set(value) = preferences.putBoolean(IS_CHECKOUT_COMPLETED_KEY, value)

    override var isAnalyticsEnabled: Boolean
        get() = preferences.getBoolean(IS_ANALYTICS_ENABLED_KEY)
        set(value) = preferences.putBoolean(IS_ANALYTICS_ENABLED_KEY, value)

    override var isBiometricEnabled: Boolean
        get() = preferences.getBoolean(IS_BIOMETRIC_ENABLED_KEY, true)
        set(value) = preferences.putBoolean(IS_BIOMETRIC_ENABLED_KEY, value)

    override var loyaltyCard: LoyaltyAmount?
        set(loyaltyAmount) {
            // Assigning null writes nothing, so the getter keeps returning the previously stored
            // card.
            loyaltyAmount?.let {
                this.preferences.putInt(LOYALTY_POINTS_KEY, it.units)
                this.preferences.putDouble(LOYALTY_MONEY_AMOUNT_KEY, it.money.amount.toDouble())
                this.preferences.putString(LOYALTY_MONEY_CURRENCY_KEY, it.money.currencyUnit.code)
                this.preferences.putString(LOYALTY_DISPLAY_TYPE_KEY, it.displayType.name)
            }
        }
        get() {
            val currencyCode = this.preferences.getString(LOYALTY_MONEY_CURRENCY_KEY)
            val displayStyle = this.preferences.getString(LOYALTY_DISPLAY_TYPE_KEY)
            // All four keys are written together. A missing currency or display type means no card
            // was ever stored.
            return if (currencyCode == null || displayStyle == null) {
                null
            } else {
                // CurrencyUnit.of throws IllegalCurrencyException if the stored code is not a
                // known currency.
                val decimalPlaces = CurrencyUnit.of(currencyCode).decimalPlaces
                // Currencies without minor units are stored back as whole numbers
                val amount = if (decimalPlaces > 0) {
                    // For two decimal places, 12.50 is stored as 12.5, read back as 12.5 and
                    // accepted by Money.of. Money.of throws ArithmeticException when the amount
                    // has more decimal places than the currency allows.
                    BigDecimal.valueOf(
                        this.preferences.getDouble(LOYALTY_MONEY_AMOUNT_KEY),
                    )
                } else {
                    // BigDecimal.valueOf(500.0) has scale 1, which Money.of rejects for a currency
                    // with no decimal places. Going through Long gives 500 with scale 0.
                    BigDecimal.valueOf(
                        this.preferences.getDouble(LOYALTY_MONEY_AMOUNT_KEY).toLong(),
                    )
                }

                LoyaltyAmount(
                    money = Money.of(CurrencyUnit.of(currencyCode), amount),
                    units = this.preferences.getInt(LOYALTY_POINTS_KEY),
                    displayType = DisplayType.valueOf(displayStyle),
                )
            }
        }

    override var paymentMethod: String?
        get() = preferences.getString(PAYMENT_METHOD_KEY)
        set(value) = preferences.putString(PAYMENT_METHOD_KEY, value)

    override var sessionIdValue: String?
        get() = sessionStore.getString(SESSION_ID_KEY)
        set(value) = sessionStore.putString(SESSION_ID_KEY, value)

    override var isQuickAddEnabled: Boolean
        get() = preferences.getBoolean(IS_BIOMETRIC_UNLOCKED_KEY, true)
        set(value) = preferences.putBoolean(IS_BIOMETRIC_UNLOCKED_KEY, value)

    override fun setDeviceId(value: String?) {
        preferences.putString(DEVICE_ID_KEY, value)
    }

    /**
     * A null assignment is written as an empty set.
     */
    override var selectedSlots: Set<String>?
        get() = preferences.getStringSet(RECENT_SEARCHES_KEY)
        set(value) = preferences.putStringSet(RECENT_SEARCHES_KEY, value.orEmpty())

    override var checkoutStep: Trend
        get() = Trend.FACTORY.fromValue(preferences.getInt(NOTIFICATION_COLOR_KEY))
        set(notificationColor) {
            preferences.putInt(NOTIFICATION_COLOR_KEY, notificationColor.getValue())
        }

    override var favouriteSlots: Set<String>
        get() = sessionStore.getStringSet(SLOT_TIME_PREFERENCE_KEY) ?: emptySet()
        set(value) = sessionStore.putStringSet(SLOT_TIME_PREFERENCE_KEY, value)

    /**
     * Reads the key written by setNewUser and is false until that has been called.
     */
    override fun isWelcomeShown() = sessionStore.getBoolean(IS_NEW_USER_KEY, false)

    override var isPromoApplied: Boolean
        get() = preferences.getBoolean(IS_PROMO_APPLIED_KEY)
        set(value) = preferences.putBoolean(IS_PROMO_APPLIED_KEY, value)

    override var isFirstOrder: Boolean
        get() = preferences.getBoolean(IS_FIRST_ORDER_KEY, true)
        set(value) = preferences.putBoolean(IS_FIRST_ORDER_KEY, value)

    override var isAgeVerified: Boolean
        get() = sessionStore.getBoolean(IS_AGE_VERIFIED_KEY)
        set(value) = sessionStore.putBoolean(IS_AGE_VERIFIED_KEY, value)

    override var authTokenExpiry: Long
        get() = preferences.getLong(AUTH_TOKEN_EXPIRY_KEY)
        set(value) = preferences.putLong(AUTH_TOKEN_EXPIRY_KEY, value)

    override var isQuietModeEnabled: Boolean
        get() = preferences.getBoolean(IS_QUIET_MODE_ENABLED_KEY)
        set(value) = preferences.putBoolean(IS_QUIET_MODE_ENABLED_KEY, value)

    override var isSubscribed: Boolean
        get() = preferences.getBoolean(IS_SUBSCRIBED_KEY)
        set(value) = preferences.putBoolean(IS_SUBSCRIBED_KEY, value)

    override fun setNewUser(value: Boolean) {
        sessionStore.putBoolean(IS_NEW_USER_KEY, value)
    }

    override var isDarkModeEnabled: Boolean
        get() = preferences.getBoolean(IS_DARK_MODE_ENABLED_KEY, false)
        set(value) = preferences.putBoolean(IS_DARK_MODE_ENABLED_KEY, value)

    override var customerId: String?
        get() = sessionStore.getString(CUSTOMER_ID_KEY)
        set(value) = sessionStore.putString(CUSTOMER_ID_KEY, value)

    override var retryCount: Int
        get() = preferences.getInt(RETRY_COUNT_KEY)
        set(value) = preferences.putInt(RETRY_COUNT_KEY, value)

    override val regionId: String?
        get() = sessionStore.getString(AREA_ID_KEY)

    fun putRegionId(value: String?) {
        sessionStore.putString(AREA_ID_KEY, value)
    }

    /**
     * A null value is ignored so an existing region id is kept. Use putRegionId to write null.
     */
    override fun setRegionId(value: String?) {
        if (value != null) {
            putRegionId(value)
        }
    }

    override var isOffline: Boolean
        get() = preferences.getBoolean(IS_OFFLINE_KEY, false)
        set(value) = preferences.putBoolean(IS_OFFLINE_KEY, value)

    override var isPaymentEnabled: Boolean
        get() = preferences.getBoolean(IS_PAYMENT_ENABLED_KEY, true)
        set(value) = preferences.putBoolean(IS_PAYMENT_ENABLED_KEY, value)

    override var batchSize: Int
        get() = preferences.getInt(BATCH_SIZE_KEY, 10)
        set(value) = preferences.putInt(BATCH_SIZE_KEY, value)

    /**
     * Emits the values passed to setCountryCode and returns to null on clear().
     */
    override val changeFlow: StateFlow<String?>
        get() = stateFlow.asStateFlow()

    override var isDebugMode: Boolean
        get() = preferences.getBoolean(DEBUG_MODE_KEY, false)
        set(value) = preferences.putBoolean(DEBUG_MODE_KEY, value)

    /**
     * Held in memory only, not in either store. Each instance starts at null.
     */
    private var stateFlow = MutableStateFlow<String?>(null)

    override fun clear() {
        preferences.clear()
        // Resets the flow together with the store, so collectors see null after a clear.
        stateFlow.value = null
    }

    override fun setCartCount(value: Int) {
        preferences.putInt(CART_COUNT_KEY, value)
    }

    override fun setCountryCode(value: String) {
        stateFlow.value = value
    }

    override var sessionToken: String?
        get() = preferences.getString(SESSION_TOKEN_KEY)
        set(value) = preferences.putString(SESSION_TOKEN_KEY, value)

    override var region: String?
        get() = preferences.getString(REGION_KEY)
        set(value) = preferences.putString(REGION_KEY, value)

    override var isLocationShared: Boolean
        get() = preferences.getBoolean(IS_LOCATION_SHARED_KEY)
        set(value) {
            // Always stores true, whatever the value passed
            preferences.putBoolean(IS_LOCATION_SHARED_KEY, true)
        }

    override var isGuest: Boolean
        get() = preferences.getBoolean(IS_GUEST_KEY, false)
        set(value) = preferences.putBoolean(IS_GUEST_KEY, value)

    override var isTokenAuthenticated: Boolean
        get() = preferences.getBoolean(LAST_REPORTED_TOKEN_WAS_AUTHENTICATED_KEY, false)
        set(value) {
            preferences.putBoolean(LAST_REPORTED_TOKEN_WAS_AUTHENTICATED_KEY, value)
        }

    override var lastWebReportingTime: Long
        get() {
            // First read stores the current time as the initial attempt
            if (sessionStore.containsKey(LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY).not()) {
                val now = this.clock.currentTimeMillis()
                // The assignment goes through the setter into sessionStore. Later reads therefore
                // find the key and return this same time, not a fresh one.
                lastWebReportingTime = now
                return now
            }
            return sessionStore.getLong(LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY)
        }
        set(value) {
            sessionStore.putLong(LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY, value)
        }

    override var isPushNotificationsIncentiveShown: Boolean
        get() = sessionStore.getBoolean(PUSH_NOTIFICATIONS_INCENTIVE_SHOWN_KEY, false)
        set(value) = sessionStore.putBoolean(PUSH_NOTIFICATIONS_INCENTIVE_SHOWN_KEY, value)

    override var hasSeenMarketingPreferencesPrompt: Boolean
        get() = sessionStore.getBoolean(MARKETING_PREFERENCES_PROMPT_KEY, false)
        set(value) = sessionStore.putBoolean(MARKETING_PREFERENCES_PROMPT_KEY, value)

    companion object {
        private const val AREA_NAME_KEY = "zzz3"
        private const val REGION_NAME_KEY = "abandonedBasketBasketLife"
        private const val AUTH_TOKEN_KEY = "zzz8"
        private const val LOCALE_KEY = "storeId"
        private const val AREA_ID_KEY = "regionId"
        private const val CART_COUNT_KEY = "delivered_order_count"
        private const val SESSION_TOKEN_KEY = "ADDRESS_LINE_2_TITLE"
        private const val SESSION_ID_KEY = "branchtest"
        private const val DEVICE_ID_KEY = "loyaltySchemeUrl"
        private const val CUSTOMER_ID_KEY = "overrideRouting"
        private const val SLOT_COUNT_KEY = "orders_since_permission_request"
        private const val POSTCODE_KEY = "abandonedBasketOrderLimit"
        private const val PAYMENT_METHOD_KEY = "abandonedBasketNotificationId"
        private const val REGION_KEY = "abandonedBasketFireTime"
        private const val IS_BIOMETRIC_UNLOCKED_KEY = "eligible_for_quick_add"
        private const val IS_PROMO_APPLIED_KEY = "registeredForLoyalty"
        private const val IS_GUEST_KEY = "region_change_from_user"
        private const val IS_SUBSCRIBED_KEY = "MANDATORY_UPDATE_REQUIRED"
        private const val IS_FIRST_ORDER_KEY = "SHOW_BASKET_ITEMS_IN_GRID"
        private const val IS_LOCATION_SHARED_KEY = "doNotSHowLocationPermissionDialogAgain"
        private const val RETRY_COUNT_KEY = "recent_order_count"
        private const val IS_CHECKOUT_COMPLETED_KEY = "is_basket_split_dialog_already_shown"
        private const val IS_BIOMETRIC_ENABLED_KEY = "order_detail_dialog"
        private const val IS_ANALYTICS_ENABLED_KEY = "UserBrowserLoggedIn"
        private const val IS_AGE_VERIFIED_KEY = "useLeakCanary"
        private const val PUSH_NOTIFICATIONS_INCENTIVE_SHOWN_KEY = "PUSH_NOTIFICATIONS_INCENTIVE_SHOWN"
        private const val IS_DARK_MODE_ENABLED_KEY = "delivery_destination_prompted"
        private const val IS_QUIET_MODE_ENABLED_KEY = "OPTIONAL_UPDATE_REQUIRED"
        private const val IS_NEW_USER_KEY = "visitor_to_customer_endpoint_called"
        private const val DEBUG_MODE_KEY = "app_has_launched_before"
        private const val FULFILMENT_TYPE_KEY = "ANALYTICS_SESSION_ID"
        private const val TRACKING_ALLOWED_KEY = "has_shown_marketing_preferences_onboarding"
        private const val MARKETING_PREFERENCES_PROMPT_KEY = "user_saw_marketing_preferences_prompt"
        private const val RECENT_SEARCHES_KEY = "customer_segments_lists"
        private const val IS_PAYMENT_ENABLED_KEY = "reservation_dialog"
        private const val SLOT_TIME_PREFERENCE_KEY = "SUBSCRIBED_PUSH_NOTIFICATION_TOPICS"

        // Loyalty preferences
        private const val LOYALTY_POINTS_KEY = "loyaltyPoints"
        private const val LOYALTY_MONEY_AMOUNT_KEY = "loyaltyMoneyAmount"
        private const val LOYALTY_MONEY_CURRENCY_KEY = "loyaltyMoneyCurrency"
        private const val LOYALTY_DISPLAY_TYPE_KEY = "loyaltyDisplayType"

        private const val IS_OFFLINE_KEY = "COUPONS_ONBOARDING_DISMISSED"
        private const val BATCH_SIZE_KEY = "a11y_notification_timeout_seconds"
        private const val LAST_REPORTED_TOKEN_WAS_AUTHENTICATED_KEY = "LAST_REPORTED_TOKEN_WAS_AUTHENTICATED"
        private const val AUTH_TOKEN_EXPIRY_KEY = "in_app_review_shown_time"
        private const val LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY = "LAST_WEB_ANALYTICS_REPORTING_ATTEMPT"
        private const val NOTIFICATION_COLOR_KEY = "push_notification_consent"
    }
}
