/*
 * Implements UserConsent over the headless consent SDK and also serves as that SDK's start
 * callback and UI event listener. initialize starts the SDK with this object as callback.
 * onSuccess caches the preference-center data, registers for events, and either launches the
 * banner activity or notifies listeners and completes the consent Completable. Choice events from
 * the banner, preference center or vendor list run finishConsent, which notifies listeners, closes
 * the stored activity and completes the same Completable. Every consentsTo query goes through
 * resolveConsentStatus, which reads the mapping flag, the parsed SDK list and the cached
 * preference-center data set along these paths.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import com.renmero.mobile.android.service.userconsent.api.onetrust.R
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.ConsentCategory
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.ConsentItem
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.ConsentStatus
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.OneTrustSdk
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.PreferenceCenterData
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.consentCategories
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.preferenceCenterDataFrom
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.toConsentItemMap
import com.renmero.mobile.android.service.userconsent.lib.onetrust.model.toGroupIdMap
import com.renmero.mobile.android.service.userconsent.lib.onetrust.ui.ConsentBannerActivity
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class OneTrustUserConsent @Inject constructor(
    private val sdk: OTPublishersHeadlessSDK,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val resources: Resources,
    private val initializer: OneTrustInitializer,
    private val dispatchers: AppCoroutinesDispatchers,
) : OTEventListener(),
    UserConsent,
    OTCallback {
    /**
     * Callers wait on this. An RxJava CompletableSubject terminates only once, so of the several
     * paths that call onComplete, only the first has any effect.
     */
    private val subject = CompletableSubject.create()
    override fun getConsentCompletable(): Completable = subject
    /**
     * Starts true, and only setInitialized changes it; false makes resolveConsentStatus treat
     * every item as consented.
     */
    private var isInitialized = true
    override fun isConsentInitialized(): Boolean = isInitialized
    private var activity: AppCompatActivity? = null
    private var firebaseConsentListener: ((Boolean, Boolean) -> Unit)? = null
    private var facebookConsentListener: ((Boolean) -> Unit)? = null
    /**
     * Each listener gets values resolved at call time, and an unset listener is skipped. This runs
     * on a start that needs no banner, after a choice, and when the SDK list arrives late.
     */
    fun notifyListeners() {
        firebaseConsentListener?.invoke(consentsToFirebaseAnalytics(), consentsToFirebaseCrashlytics())
        facebookConsentListener?.invoke(consentsToFacebookSdk())
    }

    /**
     * initialize sets this to true when mapping is enabled; nothing in this class sets it back to
     * false.
     */
    private var categoryMappingEnabled: Boolean = false
    /**
     * Replaced from an IO coroutine in serializeConsentSdks and read on whatever thread asks for
     * consent, hence volatile; it stays empty until parsing finishes.
     */
    @Volatile
    private var consentSdks = listOf<OneTrustSdk>()

    fun setInitialized(value: Boolean) {
        isInitialized = value
    }

    /**
     * The activity is stored so that finishConsent and onHideBanner can close it once the user has
     * decided.
     */
    fun showBanner(activity: AppCompatActivity) {
        sdk.showBannerUI(activity)
        this.activity = activity
    }

    /**
     * Listeners are updated synchronously before onComplete, so subscribers to the Completable run
     * after the listeners already hold the new values.
     */
    fun finishConsent() {
        notifyListeners()
        activity?.finish()
        subject.onComplete()
    }

    override fun consentsToWebAnalytics(): Boolean {
        return resolveConsentStatus(ConsentItem.WEB_ANALYTICS_SDK, ConsentCategory.Performance)
    }

    override fun setFacebookConsentListener(onFacebookConsentUpdated: (Boolean) -> Unit) {
        facebookConsentListener = onFacebookConsentUpdated
    }

    override fun consentsToAppsFlyerSdk(): Boolean {
        return resolveConsentStatus(ConsentItem.APPSFLYER_SDK, ConsentCategory.Targeting)
    }

    /**
     * Drops the stored activity, after which finishConsent and onHideBanner close nothing.
     */
    fun clearActivity() {
        activity = null
    }

    /**
     * preferenceCenterData is set first because setConsentSdks uses it to tell that start has
     * succeeded. When no banner is needed the flow ends here; otherwise completion waits for a
     * banner event.
     */
    override fun onSuccess(otResponse: OTResponse) {
        preferenceCenterData = preferenceCenterDataFrom(sdk)
        registerEventListener()
        if (sdk.shouldShowBanner()) {
            ConsentBannerActivity.start(context)
        } else {
            notifyListeners()
            subject.onComplete()
        }
    }

    override fun consentsToSalesforceSdk(): Boolean {
        return resolveConsentStatus(ConsentItem.SALESFORCE_SDK, ConsentCategory.Targeting)
    }

    override fun consentsToContentExpId(): Boolean {
        return resolveConsentStatus(ConsentItem.CONTENT_EXP_ID, ConsentCategory.Targeting)
    }

    /**
     * A failed start still completes the Completable so waiting callers can proceed, but listeners
     * are not notified.
     */
    override fun onFailure(otResponse: OTResponse) {
        subject.onComplete()
    }

    /**
     * Completes without notifying listeners, unlike the choice events, which go through
     * finishConsent.
     */
    override fun onHideBanner() {
        activity?.finish()
        subject.onComplete()
    }

    override fun onBannerClickedAcceptAll() {
        finishConsent()
    }

    /**
     * Hiding the preference center alone neither notifies listeners nor completes the flow.
     */
    override fun onHidePreferenceCenter() {
    }

    override fun onPreferenceCenterRejectAll() {
        finishConsent()
    }

    /**
     * With initialized false, resolveConsentStatus returns true for every item from then on.
     */
    override fun dismissConsentFlow() {
        setInitialized(false)
        subject.onComplete()
    }

    override fun onBannerClickedRejectAll() {
        finishConsent()
    }

    override fun onPreferenceCenterAcceptAll() {
        finishConsent()
    }

    override fun consentsToCustomerIdData(): Boolean {
        return resolveConsentStatus(ConsentItem.CUSTOMER_ID_DATA, ConsentCategory.Performance)
    }

    override fun consentsToRequestIdData(): Boolean {
        return resolveConsentStatus(ConsentItem.REQUEST_ID_DATA, ConsentCategory.Performance)
    }

    override fun setFirebaseConsentListener(onFirebaseConsentUpdate: (analytics: Boolean, crashlytics: Boolean) -> Unit) {
        this.firebaseConsentListener = onFirebaseConsentUpdate
    }

    override fun consentsToSessionIdData(): Boolean {
        return resolveConsentStatus(ConsentItem.CURRENT_SESSION_ID_DATA, ConsentCategory.Performance)
    }

    override fun consentsToSuggestSearchHistory(): Boolean {
        return resolveConsentStatus(ConsentItem.SUGGEST_SEARCH_HISTORY_DATA, ConsentCategory.Functional)
    }

    // Without an active consent flow everything counts as consented; otherwise the SDK mapping or the category decides.
    private fun resolveConsentStatus(consentItem: ConsentItem, consentCategory: ConsentCategory): Boolean {
        // For example, with mapping disabled, consentsToAppsFlyerSdk asks the SDK for the
        // Targeting category's group status, and ConsentStatus.isConsented turns that status into
        // a Boolean.
        return when {
            !isConsentInitialized() -> true
            categoryMappingEnabled -> consentSdkItemStatus(consentItem)
            else -> ConsentStatus.isConsented(sdk.getConsentStatusForGroupId(consentCategory.groupId()))
        }
    }

    fun consentsToFirebaseAnalytics(): Boolean {
        return resolveConsentStatus(ConsentItem.FIREBASE_ANALYTICS_SDK, ConsentCategory.Performance)
    }

    fun consentsToFirebaseCrashlytics(): Boolean {
        return resolveConsentStatus(ConsentItem.FIREBASE_CRASHLYTICS_SDK, ConsentCategory.StrictlyNecessary)
    }

    override fun consentsToUserNameData(): Boolean {
        return resolveConsentStatus(ConsentItem.USER_NAME_DATA, ConsentCategory.Functional)
    }

    override fun consentsToScheduleNotification(): Boolean {
        return resolveConsentStatus(ConsentItem.SCHEDULE_NOTIFICATION_DATA, ConsentCategory.SocialMedia)
    }

    override fun consentsToFacebookSdk(): Boolean {
        return resolveConsentStatus(ConsentItem.FACEBOOK_SDK, ConsentCategory.Targeting)
    }

    override fun allSDKViewsDismissed(message: String?) {
    }

    override fun onShowBanner(displayReason: OTUIDisplayReason?) {
    }

    override fun onShowPreferenceCenter(displayReason: OTUIDisplayReason?) {
    }

    override fun onPreferenceCenterConfirmChoices() {
        finishConsent()
    }

    @Volatile
    private var preferenceCenterData: PreferenceCenterData? = null

    override fun onShowVendorList() {
    }

    override fun onVendorConfirmChoices() {
        finishConsent()
    }

    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) {
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitInterest: Int) {
    }

    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitInterest: Int) {
    }

    override fun onHideVendorList() {
    }

    /**
     * Unlike showBanner, this does not store the activity, so a later finishConsent closes only an
     * activity kept from showBanner.
     */
    override fun showPreferenceCenter(activity: AppCompatActivity) {
        sdk.showPreferenceCenterUI(activity)
    }

    /**
     * Maps the item to a group id through the parsed SDK list, then maps that id through the
     * preference-center categories to the id sent to the SDK. With mapping on, an item missing
     * from the list reads as not consented. So does every item while the list is still empty
     * during parsing.
     */
    private fun consentSdkItemStatus(consentItem: ConsentItem): Boolean {
        if (consentSdks.isEmpty()) {
            return false
        }

        val consentItemMap = consentSdks.toConsentItemMap()
        if (!consentItemMap.containsKey(consentItem)) {
            return false
        }

        val groupId = consentItemMap[consentItem]
        // If preferenceCenterData is still null, groupIdMap is null, and the SDK is queried with
        // the elvis fallback id.
        val consentCategories = preferenceCenterData?.let { preferenceCenterData ->
            preferenceCenterData.consentCategories()
        }
        val groupIdMap = consentCategories?.toGroupIdMap()

        return ConsentStatus.isConsented(sdk.getConsentStatusForGroupId(groupIdMap?.get(groupId) ?: ""))
    }

    override fun getConsentWebViewScript(): String {
        return sdk.otConsentJSForWebView
    }

    private fun registerEventListener() {
        sdk.addEventListener(this)
    }

    /**
     * startSDK is called right after the parse is launched, so onSuccess can arrive before
     * consentSdks is filled; setConsentSdks handles that order. The API version and language code
     * come from string resources.
     */
    override fun initialize(
        oneTrustAppID: String,
        oneTrustCDNLocation: String,
        isCategoryMappingEnabled: Boolean,
        oneTrustConsentSdks: String?,
    ) {
        if (isCategoryMappingEnabled) {
            serializeConsentSdks(oneTrustConsentSdks)
            categoryMappingEnabled = true
        }
        val params = initializer.createSdkParams(resources.getString(R.string.onetrust_api_version))
        sdk.startSDK(
            oneTrustCDNLocation,
            oneTrustAppID,
            resources.getString(R.string.onetrust_language_code),
            params,
            this,
        )
    }

    /**
     * Parses a JSON array of OneTrustSdk on the IO dispatcher. Null input, or any exception thrown
     * while parsing, yields an empty list.
     */
    private fun serializeConsentSdks(oneTrustConsentSdks: String?) {
        CoroutineScope(dispatchers.io).launch {
            val sdks = try {
                oneTrustConsentSdks?.let { Gson().fromJson(it, Array<OneTrustSdk>::class.java).toList() } ?: listOf()
            } catch (exception: Exception) {
                exception.printStackTrace()
                listOf()
            }
            setConsentSdks(sdks)
        }
    }

    /**
     * If start already succeeded without a banner, listeners may have been given values read
     * before this list arrived, so they are notified again. When a banner is pending,
     * finishConsent notifies them later.
     */
    private fun setConsentSdks(value: List<OneTrustSdk>) {
        consentSdks = value
        if (preferenceCenterData != null && !sdk.shouldShowBanner()) {
            notifyListeners()
        }
    }
}
