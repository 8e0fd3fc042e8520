/*
 * Bridges the headless consent SDK to the app's ConsentManager interface. SDK setup reports back
 * through onSuccess or onFailure. On success the preference-center data and the Google consent
 * mode mapping are loaded, this object registers as the SDK event listener, and then either the
 * banner activity is launched or the registered callbacks are fed at once. Banner and
 * preference-center actions that end the process run completeConsent, which notifies the
 * callbacks, finishes the banner activity, moves the state flow to completed and emits on the
 * replayed events flow. Every yes/no check goes through isConsentGranted, which uses a fixed
 * consent group or, once saveConsent turns on category mapping, the decoded per-SDK list.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.mapper.GoogleConsentModeMapper
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.model.ConsentCategory
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.model.GoogleConsentModeData
import com.renmero.mobile.android.feature.onetrust.onetrust.OneTrustStatusChecker
import com.renmero.mobile.android.feature.onetrust.onetrust.dto.OneTrustPreferenceCenterParser
import com.renmero.mobile.android.feature.onetrust.onetrust.dto.PreferenceCenterDataDto
import com.renmero.mobile.android.feature.onetrust.onetrust.mapper.ConsentModeMapper
import com.renmero.mobile.android.feature.onetrust.onetrust.model.ConsentGroup
import com.renmero.mobile.android.lib.userconsent.ConsentEvent
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.lib.userconsent.ConsentMappers
import com.renmero.mobile.android.lib.userconsent.UserConsentKey
import com.renmero.mobile.android.lib.userconsent.UserConsentSdkDto
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Acts as the SDK setup callback (OTCallback), the SDK UI event listener and the app's
 * ConsentManager; as a singleton, its callbacks and state outlive any one banner activity.
 */
@javax.inject.Singleton
class ConsentManagerOneTrust @javax.inject.Inject internal constructor(
    private val sdk: OTPublishersHeadlessSDK,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val dispatchers: AppCoroutinesDispatchers,
    private val oneTrustMapper: ConsentModeMapper,
    private val googleConsentModeMapper: GoogleConsentModeMapper,
    private val json: Json,
    private val featureFlags: IsFeatureEnabledUseCase,
) : OTEventListener(), ConsentManager, OTCallback {

    /**
     * Set by showBanner(activity) and finished by onHideBanner or completeConsent; the activity
     * clears it on destroy so a dead activity is not kept.
     */
    private var bannerActivity: AppCompatActivity? = null
    /**
     * Becomes true only in saveConsent when the feature flag is on, and it is never reset here; it
     * switches isConsentGranted from group lookups to per-SDK lookups.
     */
    private var categoryMappingEnabled = false
    /**
     * Written in onSuccess on the SDK callback thread and read from the IO coroutine in
     * loadConsentSdks, hence volatile.
     */
    @Volatile
    private var consentGroupData: PreferenceCenterDataDto? = null
    /**
     * Stays null until onSuccess maps a consent mode; while it is null or disabled,
     * adConsentCallback is never invoked.
     */
    private var googleConsentModeData: GoogleConsentModeData? = null

    /**
     * Each callback is filled by one ConsentManager setter below and is called only from
     * notifyConsentListeners; a setter called again replaces the earlier callback.
     */
    private var analyticsConsentCallback: ((Boolean, Boolean) -> Unit)? = null
    private var facebookConsentCallback: ((Boolean) -> Unit)? = null
    private var adConsentCallback: ((Boolean, Boolean, Boolean, Boolean) -> Unit)? = null
    private var embraceConsentCallback: ((Boolean) -> Unit)? = null
    private var customerIdConsentCallback: ((Boolean) -> Unit)? = null
    private var roktConsentCallback: ((Boolean) -> Unit)? = null
    private var brazeConsentCallback: ((Boolean) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * With a replay of one, a collector that subscribes after the process completed still receives
     * a Unit and does not wait forever.
     */
    private val events = MutableSharedFlow<Unit>(replay = 1)

    /**
     * When false, every consent check and Google consent check returns true; resetConsent sets it
     * to false.
     */
    private var bannerEnabled = true
    @Volatile
    private var consentSdkList: List<UserConsentSdkDto> = emptyList()

    /**
     * Starts as not displayed, turns displayed in showBanner(activity) and completed on every
     * ending path.
     */
    private val state = MutableStateFlow<ConsentEvent>(ConsentEvent.ConsentBannerNotDisplayed.INSTANCE)
    private val stateFlow: StateFlow<ConsentEvent> = state.asStateFlow()

    /**
     * Called from the banner activity's onDestroy when it is finishing, so leaving the banner by
     * any route that finishes the activity still marks the process completed and wakes collectors.
     */
    fun onActivityFinished() {
        state.value = ConsentEvent.ConsentProcessCompleted.INSTANCE
        clearBannerActivity()
        events.tryEmit(Unit)
    }

    override fun getConsentStateFlow(): MutableSharedFlow<Unit> = events

    override fun onHideBanner() {
        state.value = ConsentEvent.ConsentProcessCompleted.INSTANCE
        // Finishing the activity leads to onActivityFinished, which sets the same state and emits
        // again, so collectors can receive two Units for one hide.
        bannerActivity?.finish()
        events.tryEmit(Unit)
    }

    /**
     * View and per-item toggle events need no handling here; only the accept, reject and confirm
     * events below end the process, through completeConsent.
     */
    override fun allSDKViewsDismissed(response: String?) = Unit

    override fun onHidePreferenceCenter() = Unit

    override fun onHideVendorList() = Unit

    override fun onPreferenceCenterAcceptAll() = completeConsent()

    override fun onPreferenceCenterConfirmChoices() = completeConsent()

    override fun onPreferenceCenterPurposeConsentChanged(otCategoryId: String?, customPreferenceId: Int) = Unit

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(otCategoryId: String?, customPreferenceId: Int) = Unit

    override fun onPreferenceCenterRejectAll() = completeConsent()

    override fun onShowBanner(type: OTUIDisplayReason?) = Unit

    override fun onShowPreferenceCenter(type: OTUIDisplayReason?) = Unit

    override fun onShowVendorList() = Unit

    override fun onVendorConfirmChoices() = completeConsent()

    override fun onVendorListVendorConsentChanged(vendorID: String?, customPreferenceId: Int) = Unit

    override fun onVendorListVendorLegitimateInterestChanged(vendorID: String?, customPreferenceId: Int) = Unit

    override fun onBannerClickedAcceptAll() = completeConsent()

    override fun onBannerClickedRejectAll() = completeConsent()

    /**
     * Group data is stored before the listener is registered and before any banner appears, so the
     * IO coroutine in loadConsentSdks and the checks made at completion can already read it.
     */
    override fun onSuccess(data: OTResponse) {
        consentGroupData = OneTrustPreferenceCenterParser.parsePreferenceCenter(sdk)
        parseGoogleConsentMode(data)
        registerEventListener()

        // With no banner to show, consent is already stored in the SDK, so callbacks are fed now
        // and the process completes without any UI.
        if (sdk.shouldShowBanner()) {
            ConsentBannerActivity.launch(context)
        } else {
            notifyConsentListeners()
            state.value = ConsentEvent.ConsentProcessCompleted.INSTANCE
            events.tryEmit(Unit)
        }
    }

    /**
     * A failed setup still completes the process so nothing waits on the events flow, but no
     * consent callbacks are called.
     */
    override fun onFailure(response: OTResponse) {
        state.value = ConsentEvent.ConsentProcessCompleted.INSTANCE
        onDismissCallback?.invoke()
        events.tryEmit(Unit)
    }

    internal fun clearBannerActivity() {
        bannerActivity = null
    }

    /**
     * If the mapper yields null, googleConsentModeData keeps its earlier value, which is null on
     * first setup.
     */
    private fun parseGoogleConsentMode(data: OTResponse) {
        val consentMode = oneTrustMapper.mapToConsentMode(data.responseData)
        consentMode?.let { googleConsentModeData = googleConsentModeMapper.toConsentModel(it) }
    }

    private fun registerEventListener() {
        sdk.addEventListener(this)
    }

    private fun loadConsentSdks(oneTrustConsentSdks: String?) {
        // Runs detached on the IO dispatcher, so consentSdkList changes only when decoding
        // finishes, and listeners told before then with no banner to wait for are told again. Null
        // input or a decoding exception yields an empty list, making every category check return false.
        CoroutineScope(dispatchers.io).launch {
            consentSdkList = if (oneTrustConsentSdks != null) {
                try {
                    json.decodeFromString(ListSerializer(UserConsentSdkDto.serializer()), oneTrustConsentSdks)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    emptyList()
                }
            } else {
                emptyList()
            }
            // Null group data means onSuccess has not run yet, and onSuccess notifies the
            // listeners itself once it does.
            if (consentGroupData != null && !sdk.shouldShowBanner()) notifyConsentListeners()
        }
    }

    fun setEnabled(enabled: Boolean) {
        bannerEnabled = enabled
    }

    /**
     * Called from ConsentBannerActivity.onCreate; the stored activity lets completeConsent and
     * onHideBanner finish it.
     */
    internal fun showBanner(activity: AppCompatActivity) {
        sdk.showBannerUI(activity)
        bannerActivity = activity
        state.value = ConsentEvent.ConsentBannerDisplayed.INSTANCE
    }

    /**
     * Callbacks run before the state turns completed and events emits, so code reacting to either
     * sees the callbacks already applied.
     */
    private fun completeConsent() {
        notifyConsentListeners()
        state.value = ConsentEvent.ConsentProcessCompleted.INSTANCE
        bannerActivity?.finish()
        onDismissCallback?.invoke()
        events.tryEmit(Unit)
    }

    /**
     * Each callback gets fixed checks: analytics gets Firebase Analytics and Crashlytics, the one
     * set by setOnDismissed gets isInitialized (Facebook key), and the one set by setOnAccept gets
     * isFirstLaunch (customer id key).
     */
    private fun notifyConsentListeners() {
        analyticsConsentCallback?.invoke(isFirebaseAnalyticsAllowed(), isCrashlyticsAllowed())
        facebookConsentCallback?.invoke(isInitialized())
        embraceConsentCallback?.invoke(isEmbraceAllowed())
        customerIdConsentCallback?.invoke(isFirstLaunch())
        roktConsentCallback?.invoke(isConsentSet())
        brazeConsentCallback?.invoke(isBrazeAllowed())
        // The ad callback receives ad storage, ad user data, ad personalization and analytics
        // storage in that order, and only when consent mode data exists and is enabled.
        if (googleConsentModeData?.isEnabled == true) {
            adConsentCallback?.invoke(
                isGoogleConsentGranted(ConsentCategory.AD_STORAGE),
                isGoogleConsentGranted(ConsentCategory.AD_USER_DATA),
                isGoogleConsentGranted(ConsentCategory.AD_PERSONALIZATION),
                isGoogleConsentGranted(ConsentCategory.ANALYTICS_STORAGE),
            )
        }
    }

    /**
     * These checks differ only in the UserConsentKey and ConsentGroup they pass; the key is used
     * while category mapping is on, the group while it is off.
     */
    override fun isAllowed(): Boolean = isConsentGranted(UserConsentKey.SALESFORCE_SDK, ConsentGroup.Targeting)

    override fun isConsentRequired(): Boolean = isConsentGranted(UserConsentKey.CONTENT_EXP_ID, ConsentGroup.Targeting)

    override fun isPersonalisedAdsAllowed(): Boolean = isConsentGranted(UserConsentKey.USER_NAME_DATA, ConsentGroup.Functional)

    override fun isPurposesShown(): Boolean = isConsentGranted(UserConsentKey.EXPERIMENTATION_USER_ID, ConsentGroup.Functional)

    override fun isBannerDisplayed(): Boolean = isConsentGranted(UserConsentKey.REQUEST_ID_DATA, ConsentGroup.Performance)

    /**
     * This flag also gates every check, because isConsentGranted returns true whenever it is
     * false.
     */
    override fun isEnabled(): Boolean = bannerEnabled

    /**
     * The callback stored here receives isConsentSet, which checks the Rokt key.
     */
    override fun setOnSettingsChanged(callback: (Boolean) -> Unit) {
        roktConsentCallback = callback
    }

    override fun isInitialized(): Boolean = isConsentGranted(UserConsentKey.FACEBOOK_SDK, ConsentGroup.Targeting)

    override fun isAccepted(): Boolean = isConsentGranted(UserConsentKey.APPSFLYER_SDK, ConsentGroup.Targeting)

    fun isBrazeAllowed(): Boolean = isConsentGranted(UserConsentKey.BRAZE_SDK, ConsentGroup.Targeting)

    override fun isLoading(): Boolean = isConsentGranted(UserConsentKey.DEVICE_ID_DATA, ConsentGroup.Performance)

    override fun isConsentGiven(): Boolean = isConsentGranted(UserConsentKey.SUGGEST_SEARCH_HISTORY_DATA, ConsentGroup.Functional)

    override fun isConsentSet(): Boolean = isConsentGranted(UserConsentKey.ROKT_SDK, ConsentGroup.Targeting)

    override fun isRejected(): Boolean = isConsentGranted(UserConsentKey.SCHEDULE_NOTIFICATION_DATA, ConsentGroup.SocialMedia)

    fun isEmbraceAllowed(): Boolean = isConsentGranted(UserConsentKey.EMBRACE_SDK, ConsentGroup.StrictlyNecessary)

    override fun isFirstLaunch(): Boolean = isConsentGranted(UserConsentKey.CUSTOMER_ID_DATA, ConsentGroup.Performance)

    override fun isTrackingAllowed(): Boolean = isConsentGranted(UserConsentKey.CURRENT_SESSION_ID_DATA, ConsentGroup.Performance)

    override fun isDismissed(): Boolean = isConsentGranted(UserConsentKey.WEB_ANALYTICS_SDK, ConsentGroup.Performance)

    fun isFirebaseAnalyticsAllowed(): Boolean = isConsentGranted(UserConsentKey.FIREBASE_ANALYTICS_SDK, ConsentGroup.Performance)

    fun isCrashlyticsAllowed(): Boolean = isConsentGranted(UserConsentKey.FIREBASE_CRASHLYTICS_SDK, ConsentGroup.StrictlyNecessary)

    override fun setOnConsentChanged(callback: (Boolean, Boolean) -> Unit) {
        analyticsConsentCallback = callback
    }

    override fun getSettingsFlow(): StateFlow<ConsentEvent> = stateFlow

    override fun getConsentStringValue(): String? = sdk.otConsentJSForWebView

    /**
     * Opens the preference center, not the banner; a host that is not an AppCompatActivity makes
     * the cast throw ClassCastException.
     */
    override fun showBanner(host: FragmentActivity) {
        sdk.showPreferenceCenterUI(host as AppCompatActivity)
    }

    /**
     * The callback stored here receives isInitialized, which checks the Facebook key.
     */
    override fun setOnDismissed(callback: (Boolean) -> Unit) {
        facebookConsentCallback = callback
    }

    override fun setOnAccept(callback: (Boolean) -> Unit) {
        customerIdConsentCallback = callback
    }

    override fun setConsentCallback(callback: (Boolean, Boolean, Boolean, Boolean) -> Unit) {
        adConsentCallback = callback
    }

    /**
     * The callback stored here receives isEmbraceAllowed.
     */
    override fun setOnError(callback: (Boolean) -> Unit) {
        embraceConsentCallback = callback
    }

    /**
     * The callback stored here receives isBrazeAllowed.
     */
    override fun setOnBannerShown(callback: (Boolean) -> Unit) {
        brazeConsentCallback = callback
    }

    /**
     * Disabling makes every check return true from now on, and the process is marked completed
     * without any callback being called.
     */
    override fun resetConsent() {
        setEnabled(false)
        state.value = ConsentEvent.ConsentProcessCompleted.INSTANCE
        events.tryEmit(Unit)
    }

    // Per-SDK category mapping is only used when the feature flag is on
    override suspend fun saveConsent(oneTrustConsentSdks: String?) {
        // categoryMappingEnabled turns true right after the decode coroutine starts, so until
        // decoding finishes consentSdkList is empty and every mapped check returns false; with the
        // flag off nothing changes.
        if (featureFlags(FeatureFlag.ONETRUST_CATEGORY_MAPPING)) {
            loadConsentSdks(oneTrustConsentSdks)
            categoryMappingEnabled = true
        }
    }

    /**
     * For example, isAllowed with mapping off asks the SDK for the Targeting group's status, and
     * with mapping on resolves the Salesforce key through the decoded list.
     */
    private fun isConsentGranted(key: UserConsentKey, group: ConsentGroup): Boolean {
        if (!isEnabled()) return true

        return if (categoryMappingEnabled) {
            isCategoryConsentGranted(key)
        } else {
            OneTrustStatusChecker.INSTANCE.isActiveStatus(sdk.getConsentStatusForGroupId(group.groupId))
        }
    }

    /**
     * Unlike isConsentGranted, this ignores category mapping; a missing mode mapping or category
     * gives false.
     */
    private fun isGoogleConsentGranted(category: ConsentCategory): Boolean {
        if (!isEnabled()) return true
        return googleConsentModeData
            ?.otConsentCategoryMap
            ?.get(category)
            ?.let { OneTrustStatusChecker.INSTANCE.isActiveStatus(sdk.getConsentStatusForGroupId(it.groupId)) } ?: false
    }

    /**
     * Resolves a key in two steps: the decoded SDK list maps the key to an id, and the
     * preference-center user consents map that id to an SDK group id. Both maps are rebuilt on
     * every call.
     */
    private fun isCategoryConsentGranted(key: UserConsentKey): Boolean {
        if (consentSdkList.isEmpty()) return false

        val sdkConsentKeyMap = ConsentMappers.toConsentKeyMap(consentSdkList)
        if (!sdkConsentKeyMap.containsKey(key)) return false

        val consentGroupId = sdkConsentKeyMap[key]
        val existingGroups = consentGroupData?.let { OneTrustPreferenceCenterParser.toUserConsents(it) }
        val consentGroupIdMap = existingGroups?.let { ConsentMappers.toConsentMap(it) }
        // A miss in either map, or group data not yet loaded, still queries the SDK, using an
        // empty group id.
        val groupId = consentGroupIdMap?.get(consentGroupId) ?: ""

        return OneTrustStatusChecker.INSTANCE.isActiveStatus(sdk.getConsentStatusForGroupId(groupId))
    }
}
