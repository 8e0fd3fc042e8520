/*
 * Persists app settings as typed entries in two PreferenceStore instances, with each accessor
 * choosing which store holds its value, and publishes one extra string through a StateFlow. Each
 * get/set pair reads and writes a single companion-object key, except the loyalty amount, which is
 * spread over four keys and rebuilt as Joda Money on read. Getters given an explicit default
 * return it until a value is written, and the rest take whatever the store returns for a missing
 * key. The flow holds only what setCountryCode last pushed, and clear() resets it to null.
 */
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
 * Values are split across two stores. clear() empties only preferences, so the locale, the region
 * id (language), the override routing, the last sync time and the other sessionStore values
 * outlive it.
 */
class AppPreferencesImpl(
    private val preferences: PreferenceStore,
    private val sessionStore: PreferenceStore,
    private val clock: TimeProvider,
) : AppPreferences {

    override fun getLocale(): String? = sessionStore.getString(LOCALE_KEY)

    override fun setLocale(value: String?) = sessionStore.putString(LOCALE_KEY, value)

    /**
     * Declared without override, so it is not part of AppPreferences; only code holding the
     * concrete type can read it, while setCityName is reachable through the interface.
     */
    fun getCityName(): String? = sessionStore.getString(AREA_NAME_KEY)

    override fun setCityName(value: String?) = sessionStore.putString(AREA_NAME_KEY, value)

    /**
     * No default is passed, so an unwritten count is whatever PreferenceStore.getInt gives for a
     * missing key. setSlotCount has no override and can only be called on this concrete class.
     */
    override fun getSlotCount(): Int = preferences.getInt(SLOT_COUNT_KEY)

    fun setSlotCount(value: Int) = preferences.putInt(SLOT_COUNT_KEY, value)

    /** The custom server's URL, which the developer options set. */
    override fun getRegionCode(): String? = sessionStore.getString(AUTH_TOKEN_KEY)

    override fun setRegionCode(value: String?) = sessionStore.putString(AUTH_TOKEN_KEY, value)

    override fun getFulfilmentType(): String? = sessionStore.getString(FULFILMENT_TYPE_KEY)

    override fun setFulfilmentType(value: String?) = sessionStore.putString(FULFILMENT_TYPE_KEY, value)

    override fun getHomeStore(): String? = this.preferences.getString(REGION_NAME_KEY)

    override fun setHomeStore(value: String?) = this.preferences.putString(REGION_NAME_KEY, value)

    /**
     * Defaults to false and sits in sessionStore, so once it is set to true a clear() does not
     * turn it back off.
     */
    override fun isTrackingAllowed(): Boolean = sessionStore.getBoolean(TRACKING_ALLOWED_KEY, false)

    override fun setTrackingAllowed(value: Boolean) = sessionStore.putBoolean(TRACKING_ALLOWED_KEY, value)

    override fun getPostcode(): String? = this.preferences.getString(POSTCODE_KEY)

    override fun setPostcode(value: String?) = this.preferences.putString(POSTCODE_KEY, value)

    override fun isCheckoutCompleted(): Boolean = preferences.getBoolean(IS_CHECKOUT_COMPLETED_KEY, false)

    override fun setCheckoutCompleted(value: Boolean) = preferences.putBoolean(IS_CHECKOUT_COMPLETED_KEY, value)

    override fun isAnalyticsEnabled(): Boolean = preferences.getBoolean(IS_ANALYTICS_ENABLED_KEY)

    override fun setAnalyticsEnabled(value: Boolean) = preferences.putBoolean(IS_ANALYTICS_ENABLED_KEY, value)

    /**
     * Defaults to true, so a fresh install or an emptied preferences store reads as enabled until
     * setBiometricEnabled(false) is written.
     */
    override fun isBiometricEnabled(): Boolean = preferences.getBoolean(IS_BIOMETRIC_ENABLED_KEY, true)

    override fun setBiometricEnabled(value: Boolean) = preferences.putBoolean(IS_BIOMETRIC_ENABLED_KEY, value)

    /**
     * A null argument is ignored rather than removing the card, so getLoyaltyCard keeps returning
     * the last stored amount. The amount is flattened to a Double; for example, 12.50 GBP is
     * stored as 12.5 with the currency code GBP.
     */
    override fun setLoyaltyCard(value: LoyaltyAmount?) {
        value?.let {
            this.preferences.putInt(LOYALTY_POINTS_KEY, it.units)
            this.preferences.putDouble(LOYALTY_MONEY_AMOUNT_KEY, it.money.amount.toDouble())
            this.preferences.putString(LOYALTY_MONEY_CURRENCY_KEY, it.money.currencyUnit.code)
            this.preferences.putString(LOYALTY_DISPLAY_TYPE_KEY, it.displayType.name)
        }
    }

    /**
     * Whether a card exists depends only on the currency code and the display-type name; points
     * and amount are read without that check. An unknown stored currency code makes
     * CurrencyUnit.of throw, and an unknown name makes DisplayType.valueOf throw, instead of
     * returning null.
     */
    override fun getLoyaltyCard(): LoyaltyAmount? {
        val currencyCode = this.preferences.getString(LOYALTY_MONEY_CURRENCY_KEY)
        val displayStyle = this.preferences.getString(LOYALTY_DISPLAY_TYPE_KEY)
        return if (currencyCode == null || displayStyle == null) {
            null
        } else {
            // The currency's minor-unit count decides how the Double becomes a BigDecimal again,
            // because Money.of rejects an amount whose scale exceeds the currency's.
            val decimalPlaces = CurrencyUnit.of(currencyCode).decimalPlaces
            // Currencies without minor units are stored back as whole numbers
            val amount = if (decimalPlaces > 0) {
                // BigDecimal.valueOf uses the Double's shortest decimal text, so 12.5 becomes 12.5
                // with scale 1, which fits a two-decimal currency.
                BigDecimal.valueOf(
                    this.preferences.getDouble(LOYALTY_MONEY_AMOUNT_KEY),
                )
            } else {
                // Without toLong, a stored 500.0 would become 500.0 with scale 1, which Money.of
                // refuses for a zero-decimal currency. Here it becomes 500, and any fraction is
                // truncated, not rounded.
                BigDecimal.valueOf(
                    this.preferences.getDouble(LOYALTY_MONEY_AMOUNT_KEY).toLong(),
                )
            }

            LoyaltyAmount(
                amount = Money.of(CurrencyUnit.of(currencyCode), amount),
                units = this.preferences.getInt(LOYALTY_POINTS_KEY),
                type = DisplayType.valueOf(displayStyle),
            )
        }
    }

    override fun getPaymentMethod(): String? = preferences.getString(PAYMENT_METHOD_KEY)

    override fun setPaymentMethod(method: String?) = preferences.putString(PAYMENT_METHOD_KEY, method)

    override fun getSessionIdValue(): String? = sessionStore.getString(SESSION_ID_KEY)

    override fun setSessionIdValue(value: String?) = sessionStore.putString(SESSION_ID_KEY, value)

    /**
     * Reads its own key, separate from the one isBiometricEnabled uses, and defaults to true until
     * setQuickAddEnabled(false) is stored.
     */
    override fun isQuickAddEnabled(): Boolean = preferences.getBoolean(IS_BIOMETRIC_UNLOCKED_KEY, true)

    override fun setQuickAddEnabled(value: Boolean) = preferences.putBoolean(IS_BIOMETRIC_UNLOCKED_KEY, value)

    override fun getDeviceId(): String? = preferences.getString(DEVICE_ID_KEY)

    override fun setDeviceId(value: String?) {
        preferences.putString(DEVICE_ID_KEY, value)
    }

    /**
     * Can return null when nothing is stored. However, setSelectedSlots(null) stores an empty set
     * through orEmpty instead of removing the key, so a later read yields an empty set.
     */
    override fun getSelectedSlots(): Set<String>? = preferences.getStringSet(RECENT_SEARCHES_KEY)

    override fun setSelectedSlots(value: Set<String>?) = preferences.putStringSet(RECENT_SEARCHES_KEY, value.orEmpty())

    /**
     * The step is stored as Trend.value and decoded with Trend.fromValue. An unwritten key passes
     * fromValue whatever getInt gives for a missing key, and setPreferredMethod uses the same int
     * encoding under its own key.
     */
    override fun getCheckoutStep(): Trend = Trend.fromValue(preferences.getInt(NOTIFICATION_COLOR_KEY))

    override fun setCheckoutStep(value: Trend) {
        preferences.putInt(NOTIFICATION_COLOR_KEY, value.value)
    }

    /**
     * Unlike getSelectedSlots, this turns a missing set into an empty one, so callers never see
     * null; the set lives in sessionStore and survives clear().
     */
    override fun getFavouriteSlots(): Set<String> = sessionStore.getStringSet(SLOT_TIME_PREFERENCE_KEY) ?: emptySet()

    override fun setFavouriteSlots(value: Set<String>) = sessionStore.putStringSet(SLOT_TIME_PREFERENCE_KEY, value)

    /**
     * Reads the flag that setNewUser writes further down, with a default of false; there is no
     * setter of its own.
     */
    override fun isWelcomeShown() = sessionStore.getBoolean(IS_NEW_USER_KEY, false)

    override fun isPromoApplied(): Boolean = preferences.getBoolean(IS_PROMO_APPLIED_KEY)

    override fun setPromoApplied(value: Boolean) = preferences.putBoolean(IS_PROMO_APPLIED_KEY, value)

    /**
     * Defaults to true, so a first order is assumed until setFirstOrder(false) is stored, and
     * again after clear() removes the key.
     */
    override fun isFirstOrder(): Boolean = preferences.getBoolean(IS_FIRST_ORDER_KEY, true)

    override fun setFirstOrder(value: Boolean) = preferences.putBoolean(IS_FIRST_ORDER_KEY, value)

    override fun isAgeVerified(): Boolean = sessionStore.getBoolean(IS_AGE_VERIFIED_KEY)

    override fun setAgeVerified(value: Boolean) = sessionStore.putBoolean(IS_AGE_VERIFIED_KEY, value)

    override fun getAuthTokenExpiry(): Long = preferences.getLong(AUTH_TOKEN_EXPIRY_KEY)

    override fun setAuthTokenExpiry(value: Long) = preferences.putLong(AUTH_TOKEN_EXPIRY_KEY, value)

    /** The optional app update that the developer options require. */
    override fun isTermsAccepted(): Boolean = preferences.getBoolean(IS_QUIET_MODE_ENABLED_KEY)

    override fun setTermsAccepted(value: Boolean) = preferences.putBoolean(IS_QUIET_MODE_ENABLED_KEY, value)

    override fun isSubscribed(): Boolean = preferences.getBoolean(IS_SUBSCRIBED_KEY)

    override fun setSubscribed(value: Boolean) = preferences.putBoolean(IS_SUBSCRIBED_KEY, value)

    /**
     * Writes the same sessionStore entry that isWelcomeShown reads, so the flag outlives clear().
     */
    override fun setNewUser(value: Boolean) {
        sessionStore.putBoolean(IS_NEW_USER_KEY, value)
    }

    override fun isDarkModeEnabled(): Boolean = preferences.getBoolean(IS_DARK_MODE_ENABLED_KEY, false)

    override fun setDarkModeEnabled(value: Boolean) = preferences.putBoolean(IS_DARK_MODE_ENABLED_KEY, value)

    override fun getOverrideRouting(): String? = sessionStore.getString(CUSTOMER_ID_KEY)

    override fun setOverrideRouting(value: String?) = sessionStore.putString(CUSTOMER_ID_KEY, value)

    /**
     * The getter is on the interface but setRetryCount is not, so writes need the concrete type.
     */
    override fun getRetryCount(): Int = preferences.getInt(RETRY_COUNT_KEY)

    fun setRetryCount(value: Int) = preferences.putInt(RETRY_COUNT_KEY, value)

    /** The selected store's retailer region id. */
    override fun getLanguage(): String? = sessionStore.getString(AREA_ID_KEY)

    /**
     * Not an override; through the interface, this entry is written only by setLanguage, which
     * forwards here.
     */
    fun putRegionId(value: String?) {
        sessionStore.putString(AREA_ID_KEY, value)
    }

    /** A null value removes the region id: clearing the selected store writes null through here. */
    override fun setLanguage(value: String?) = putRegionId(value)

    /** The coupons onboarding card was dismissed. */
    override fun isPromotionEnabled(): Boolean = preferences.getBoolean(IS_OFFLINE_KEY, false)

    override fun setPromotionEnabled(value: Boolean) = preferences.putBoolean(IS_OFFLINE_KEY, value)

    /** Whether the checkout reservation dialog is shown again; setCacheEnabled writes it. */
    override fun isPaymentEnabled(): Boolean = preferences.getBoolean(IS_PAYMENT_ENABLED_KEY, true)

    override fun setCacheEnabled(value: Boolean) = preferences.putBoolean(IS_PAYMENT_ENABLED_KEY, value)

    /** The accessibility notification timeout in seconds, 10 until one is stored. */
    override fun getTimeSlot(): Int = preferences.getInt(BATCH_SIZE_KEY, 10)

    /**
     * Any Int is stored as given; the fallback of 10 in getTimeSlot applies only while the key is
     * absent.
     */
    override fun setTimeSlot(mode: Int) = preferences.putInt(BATCH_SIZE_KEY, mode)

    /**
     * Returns a read-only view of stateFlow. Collectors get the current value at once and then
     * each change from setCountryCode or clear(). StateFlow skips a value equal to the current
     * one, so pushing the same code twice emits nothing new.
     */
    override fun getChangeFlow(): StateFlow<String?> = stateFlow.asStateFlow()

    override fun isDebugMode(): Boolean = preferences.getBoolean(DEBUG_MODE_KEY, false)

    override fun setDebugMode(enabled: Boolean) = preferences.putBoolean(DEBUG_MODE_KEY, enabled)

    /**
     * Starts at null on every construction and is never persisted, so the last pushed code is lost
     * with the instance. Declaring it after getChangeFlow works because the property is
     * initialised during construction, before any method can run.
     */
    private var stateFlow = MutableStateFlow<String?>(null)

    /**
     * After this, getLoyaltyCard returns null because the currency key is gone, and flags that
     * default to true, such as isFirstOrder and isBiometricEnabled, read true again.
     */
    override fun clear() {
        preferences.clear()
        stateFlow.value = null
    }

    override fun setCartCount(value: Int) {
        preferences.putInt(CART_COUNT_KEY, value)
    }

    /**
     * Only updates the in-memory flow and writes to neither store, so a new instance starts again
     * from null.
     */
    override fun setCountryCode(value: String) {
        stateFlow.value = value
    }

    override fun getSessionToken(): String? = preferences.getString(SESSION_TOKEN_KEY)

    override fun setSessionToken(value: String?) = preferences.putString(SESSION_TOKEN_KEY, value)

    override fun getRegion(): String? = preferences.getString(REGION_KEY)

    override fun setRegion(value: String?) = preferences.putString(REGION_KEY, value)

    /**
     * After any call to setLocationShared, this reads true until clear() removes the key.
     */
    override fun isLocationShared(): Boolean = preferences.getBoolean(IS_LOCATION_SHARED_KEY)

    override fun setLocationShared(value: Boolean) {
        // Always stores true, whatever the value passed
        preferences.putBoolean(IS_LOCATION_SHARED_KEY, true)
    }

    override fun isGuest(): Boolean = preferences.getBoolean(IS_GUEST_KEY, false)

    override fun setGuest(value: Boolean) = preferences.putBoolean(IS_GUEST_KEY, value)

    /** Whether the last push token submitted was a signed-in user's. */
    override fun isAnonymous(): Boolean = preferences.getBoolean(LAST_REPORTED_TOKEN_WAS_AUTHENTICATED_KEY, false)

    override fun setAnonymous(value: Boolean) {
        preferences.putBoolean(LAST_REPORTED_TOKEN_WAS_AUTHENTICATED_KEY, value)
    }

    /** The last web analytics send attempt. */
    override fun getLastSyncTime(): Long {
        // First read stores the current time as the initial attempt
        if (sessionStore.containsKey(LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY).not()) {
            val now = this.clock.currentTimeMillis()
            // The value goes through the setter into sessionStore. Later reads therefore find
            // the key and return this same time, not a fresh one.
            setLastSyncTime(now)
            return now
        }
        // For example, a first read at 1,000,000 ms stores and returns that time, and a read an
        // hour later still returns 1,000,000 until setLastSyncTime writes a newer value.
        return sessionStore.getLong(LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY)
    }

    /**
     * getLastSyncTime also takes this path on its first read, so both write the same sessionStore
     * key, which clear() leaves alone.
     */
    override fun setLastSyncTime(value: Long) {
        sessionStore.putLong(LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY, value)
    }

    /** The push notifications incentive was shown. */
    override fun isNotificationsEnabled(): Boolean = sessionStore.getBoolean(PUSH_NOTIFICATIONS_INCENTIVE_SHOWN_KEY, false)

    override fun setNotificationsEnabled(value: Boolean) = sessionStore.putBoolean(PUSH_NOTIFICATIONS_INCENTIVE_SHOWN_KEY, value)

    override fun getHasSeenMarketingPreferencesPrompt(): Boolean = sessionStore.getBoolean(MARKETING_PREFERENCES_PROMPT_KEY, false)

    override fun setHasSeenMarketingPreferencesPrompt(value: Boolean) = sessionStore.putBoolean(MARKETING_PREFERENCES_PROMPT_KEY, value)

    /**
     * Defaults to true and lives in sessionStore, so the dialog keeps showing until
     * setShouldShowEditOrderDialog(false) is called, and a clear() does not bring it back once it
     * is turned off.
     */
    override fun shouldShowEditOrderDialog(): Boolean = sessionStore.getBoolean(SHOW_EDIT_ORDER_DIALOG_KEY, true)

    override fun setShouldShowEditOrderDialog(value: Boolean) = sessionStore.putBoolean(SHOW_EDIT_ORDER_DIALOG_KEY, value)

    /** The chosen server environment's name, kept with the custom server's URL through a clear(). */
    override fun getStoreName(): String? = sessionStore.getServerName()

    /**
     * Goes through the store's own server-name accessors instead of a companion-object key, so
     * this setter and getStoreName must both stay on sessionStore.
     */
    override fun setStoreNameValue(name: String?) = sessionStore.setServerName(name)

    // Plain stored values: no caller pins more than their get and set.
    override fun getCartId(): String? = preferences.getString(CART_ID_KEY)

    override fun getBasketId(): String? = preferences.getString(BASKET_ID_KEY)

    override fun getDeliveryAddress(): String? = preferences.getString(DELIVERY_ADDRESS_KEY)

    override fun setAddress(value: String?) = preferences.putString(ADDRESS_KEY, value)

    override fun getStoreId(): String? = preferences.getString(STORE_ID_KEY)

    override fun setStoreId(value: String?) = preferences.putString(STORE_ID_KEY, value)

    override fun getVersionCode(): Int = preferences.getInt(VERSION_CODE_KEY)

    override fun hasSeenTutorial(): Boolean = preferences.getBoolean(SEEN_TUTORIAL_KEY)

    override fun isEmailVerified(): Boolean = preferences.getBoolean(EMAIL_VERIFIED_KEY)

    override fun setVerified(enabled: Boolean) = preferences.putBoolean(VERIFIED_KEY, enabled)

    override fun isOffline(): Boolean = preferences.getBoolean(OFFLINE_KEY)

    override fun getRecentSearches(): Set<String>? = preferences.getStringSet(SEARCH_HISTORY_KEY)

    /**
     * A null argument is written as an empty set, so passing null leaves an empty entry rather
     * than no entry.
     */
    override fun setRecentSearches(value: Set<String>?) = preferences.putStringSet(SEARCH_HISTORY_KEY, value.orEmpty())

    override fun setAnalyticsOptOut(value: Boolean) = preferences.putBoolean(ANALYTICS_OPT_OUT_KEY, value)

    override fun setBasketSize(value: Int) = preferences.putInt(BASKET_SIZE_KEY, value)

    override fun setCompactMode(value: Boolean) = preferences.putBoolean(COMPACT_MODE_KEY, value)

    override fun setCurrency(currency: String?) = preferences.putString(CURRENCY_KEY, currency)

    override fun setFirstLaunch(value: Boolean) = preferences.putBoolean(FIRST_LAUNCH_KEY, value)

    override fun setFulfilmentTypeName(value: String?) = preferences.putString(FULFILMENT_TYPE_NAME_KEY, value)

    override fun setOnboardingShown(value: Boolean) = preferences.putBoolean(ONBOARDING_SHOWN_KEY, value)

    override fun setPreferredMethod(value: Trend) = preferences.putInt(PREFERRED_METHOD_KEY, value.value)

    override fun setPushEnabled(enabled: Boolean) = preferences.putBoolean(PUSH_ENABLED_KEY, enabled)

    override fun setRemindersEnabled(value: Boolean) = preferences.putBoolean(REMINDERS_ENABLED_KEY, value)

    override fun setSearchHistoryEnabled(enabled: Boolean) = preferences.putBoolean(SEARCH_HISTORY_ENABLED_KEY, enabled)

    override fun setSelectedTab(position: Int) = preferences.putInt(SELECTED_TAB_KEY, position)

    override fun setVoiceEnabled(value: Boolean) = preferences.putBoolean(VOICE_ENABLED_KEY, value)

    /**
     * Each string below is the literal key saved in the store. Changing one makes existing
     * installs lose the value held under the old key, and two constants must not share a string
     * within the same store.
     */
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
        private const val SHOW_EDIT_ORDER_DIALOG_KEY = "shouldShowEditOrderDialog"
        private const val RECENT_SEARCHES_KEY = "customer_segments_lists"
        private const val IS_PAYMENT_ENABLED_KEY = "reservation_dialog"
        private const val SLOT_TIME_PREFERENCE_KEY = "SUBSCRIBED_PUSH_NOTIFICATION_TOPICS"

        // Loyalty preferences
        private const val LOYALTY_POINTS_KEY = "loyaltyPoints"
        // setLoyaltyCard writes these four keys together, and getLoyaltyCard reads them back
        // together.
        private const val LOYALTY_MONEY_AMOUNT_KEY = "loyaltyMoneyAmount"
        private const val LOYALTY_MONEY_CURRENCY_KEY = "loyaltyMoneyCurrency"
        private const val LOYALTY_DISPLAY_TYPE_KEY = "loyaltyDisplayType"

        private const val IS_OFFLINE_KEY = "COUPONS_ONBOARDING_DISMISSED"
        private const val BATCH_SIZE_KEY = "a11y_notification_timeout_seconds"
        private const val LAST_REPORTED_TOKEN_WAS_AUTHENTICATED_KEY = "LAST_REPORTED_TOKEN_WAS_AUTHENTICATED"
        private const val AUTH_TOKEN_EXPIRY_KEY = "in_app_review_shown_time"
        private const val LAST_WEB_ANALYTICS_REPORTING_ATTEMPT_KEY = "LAST_WEB_ANALYTICS_REPORTING_ATTEMPT"
        private const val NOTIFICATION_COLOR_KEY = "push_notification_consent"

        // Keys for the plain accessors at the end of the class; all are held in preferences, so
        // clear() removes them.
        private const val CART_ID_KEY = "cart_id"
        private const val BASKET_ID_KEY = "basket_id"
        private const val DELIVERY_ADDRESS_KEY = "delivery_address"
        private const val ADDRESS_KEY = "address"
        private const val STORE_ID_KEY = "store_id"
        private const val VERSION_CODE_KEY = "version_code"
        private const val SEEN_TUTORIAL_KEY = "seen_tutorial"
        private const val EMAIL_VERIFIED_KEY = "email_verified"
        private const val VERIFIED_KEY = "verified"
        private const val OFFLINE_KEY = "offline"
        private const val SEARCH_HISTORY_KEY = "recent_searches"
        private const val ANALYTICS_OPT_OUT_KEY = "analytics_opt_out"
        private const val BASKET_SIZE_KEY = "basket_size"
        private const val COMPACT_MODE_KEY = "compact_mode"
        private const val CURRENCY_KEY = "currency"
        private const val FIRST_LAUNCH_KEY = "first_launch"
        private const val FULFILMENT_TYPE_NAME_KEY = "fulfilment_type_name"
        private const val ONBOARDING_SHOWN_KEY = "onboarding_shown"
        private const val PREFERRED_METHOD_KEY = "preferred_method"
        private const val PUSH_ENABLED_KEY = "push_enabled"
        private const val REMINDERS_ENABLED_KEY = "reminders_enabled"
        private const val SEARCH_HISTORY_ENABLED_KEY = "search_history_enabled"
        private const val SELECTED_TAB_KEY = "selected_tab"
        private const val VOICE_ENABLED_KEY = "voice_enabled"
    }
}
