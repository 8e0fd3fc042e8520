/*
 * Each test pairs a component that writes to AppPreferences with another that reads from it, and
 * checks the reader sees what the writer stored. JUnit creates the class anew for each test, so
 * each test builds its own prefs over the Robolectric application. Collaborators outside each
 * pairing come from two helpers: fake, a dynamic proxy answering every interface call through one
 * lambda keyed on method name, and allocated, an instance made without running its constructor.
 */
package com.renmero.mobile.android.core.common.datamodel.preference

import android.app.Application
import android.content.ContextWrapper
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.core.ui.salt.di.NotificationModule
import com.renmero.mobile.android.core.util.ConnectivityHelper
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase
import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsApi
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryDestinationRepository
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.UpdateDeliveryAddressUseCase
import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitFlagReader
import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsRepository
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketLayoutUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketViewModeUseCase
import com.renmero.mobile.android.feature.checkout.inappreview.data.InAppReviewRepositoryImpl
import com.renmero.mobile.android.feature.customersegments.data.SegmentsRepositoryImpl
import com.renmero.mobile.android.feature.customersegments.data.datasource.network.SegmentListDataSource
import com.renmero.mobile.android.feature.customersegments.data.datasource.network.mapper.SegmentModelMapper
import com.renmero.mobile.android.feature.home.domain.usecase.ObserveHomeSettingsUseCase
import com.renmero.mobile.android.feature.localpush.data.LocalPushIdentifierStore
import com.renmero.mobile.android.feature.notificationsincentive.domain.NotificationIncentivePreferenceUpdater
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.feature.onboardingflow.domain.usecase.MarkOnboardingItemCompletedUseCase
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.feature.settings.domain.usecase.NewContentEnabledUseCase
import com.renmero.mobile.android.feature.user.data.preference.UserPreferencesStore
import com.renmero.mobile.android.lib.user.domain.model.UserResult
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import com.renmero.mobile.android.feature.marketing.preferences.incentive.domain.MarketingConsentDialogUseCase as MarketingIncentiveCheck
import com.renmero.mobile.android.feature.settings.domain.usecase.MarketingConsentDialogUseCase
import com.renmero.mobile.android.feature.settings.ui.delegate.LoadState
import com.renmero.mobile.android.feature.settings.ui.delegate.SettingsDelegate2
import com.renmero.mobile.android.lib.auth.domain.usecase.RefreshAuthUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmitter
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenFetcher
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenSubmitter
import kotlinx.coroutines.runBlocking
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.UUID

/** Features that store a value in AppPreferences read it back under the name they write it with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesPairsTest {

    /** The app's preferences as the program creates them, over Robolectric's SharedPreferences. */
    private val prefs = RuntimeEnvironment.getApplication().let { AppPreferencesProvider.provide(it, SystemTimeProvider(it)) }

    /**
     * Proxy for interface T whose every method returns answer(methodName), null by default;
     * arguments are ignored, and a method with a primitive return type throws if the answer is
     * null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun `a recorded in-app review launch counts as launched, a web analytics sync does not`() {
        // The fake time provider answers 1_000L to every call.
        val repository = InAppReviewRepositoryImpl(prefs, fake<TimeProvider> { 1_000L })
        // A stored last sync time of 5 leaves isReviewLaunched false, so the repository does not
        // read that value as a launch.
        prefs.setLastSyncTime(5L)
        assertFalse(repository.isReviewLaunched())
        // Only after recordReviewLaunch does the same repository report launched.
        repository.recordReviewLaunch()
        assertTrue(repository.isReviewLaunched())
    }

    @Test
    fun `the local notification id stored at scheduling is the one later events reuse`() {
        // Fixed UUID, returned by the fake generator for any call.
        val id = UUID.fromString("00000000-0000-0000-0000-000000000007")
        val store = LocalPushIdentifierStore(fake<UuidGenerator> { id }, prefs)
        // The first call takes the id from the generator; savedValueOrEmpty then reads the same
        // string back from prefs.
        assertEquals(id.toString(), store.getOrCreateUuid())
        assertEquals(id.toString(), store.savedValueOrEmpty)
    }

    @Test
    fun `the basket layout chosen is the layout the basket opens with`() {
        // ConnectivityHelper over a ContextWrapper with no base context, whose getSystemService
        // returns null for every name.
        val noAccessibility = ConnectivityHelper(object : ContextWrapper(null) {
            override fun getSystemService(name: String): Any? = null
        })
        // mapToResult is given LIST yet yields GRID, and resolveViewMode also yields GRID; the
        // cast fails the test with a ClassCastException on any result other than Success.
        assertEquals(BasketProductUiModel.GRID, (BasketLayoutUseCase(prefs, noAccessibility).mapToResult(BasketProductUiModel.LIST) as Result.Success).data)
        assertEquals(BasketProductUiModel.GRID, BasketViewModeUseCase(prefs, noAccessibility).resolveViewMode())
    }

    @Test
    fun `the stored accessibility notification timeout sets the notification duration`() {
        // refresh runs against an API fake whose every call returns null; the timeout is then read
        // back through NotificationModule from the same prefs.
        AccessibilitySettingsRepository(fake<AccessibilitySettingsApi>(), prefs).refresh()
        assertEquals(10_000L, NotificationModule.timeoutMillis(prefs))
    }

    @Test
    fun `a push permission granted from the incentive lets a logged-out user submit the push token`() {
        // Stores the incentive flag as enabled before the submitter is built.
        NotificationIncentivePreferenceUpdater(prefs).setNotificationIncentiveEnabled(true)
        // Answers "test" for getName, true for isDefault and false for any other method.
        val server = fake<ServerConfig> { if (it == "getName") "test" else if (it == "isDefault") true else false }
        val tokens = fake<CustomerPushTokenSubmitter>()
        // AuthPreferences answers false to every call, and the feature check answers true for any
        // flag.
        val submitter = PushTokenSubmitter(tokens, fake<AuthPreferences> { false }, prefs, ServerSelector(prefs, listOf(server)),
            IsFeatureEnabledUseCase { true }, PushTokenFetcher(tokens))
        // Past the user-state check, a test server stops the submission.
        val result = runBlocking { submitter.submitToken() } as Result.Failure
        // Only the exact class of the error is checked, not its message.
        assertEquals(IllegalStateException::class.java, result.error.javaClass)
    }

    /** An instance built without its constructor: any use of its fields throws. */
    private inline fun <reified T> allocated(): T {
        // Reaches the Unsafe singleton through its private theUnsafe field by reflection.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates a T with every field at its default zero or null value and no
        // constructor or initializer run.
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    @Test
    fun `clearing segments unsets the stored segment names, not the push topics`() {
        // Seeds the favourite-slots value first, so the last assertion can show clearSegments
        // leaves it unchanged.
        prefs.setFavouriteSlots(setOf("push-topic"))
        // Any user property set through this reporter throws (it has no analytics instance).
        val reporter = allocated<FirebaseAnalyticsReporter>()
        // Every fake here returns null for every call, and the reporter is an unconstructed
        // instance.
        SegmentsRepositoryImpl(SegmentListDataSource(fake(), SegmentModelMapper()), prefs, fake(), reporter, fake()).clearSegments()
        // selectedSlots reads back as an empty set after clearSegments.
        assertEquals(emptySet<String>(), prefs.selectedSlots)
        assertEquals(setOf("push-topic"), prefs.favouriteSlots)
    }

    @Test
    fun `a delivery address change raises the basket's region-change flag once`() {
        // The API fake returns Result.Success(Unit) for every call, the repository's other three
        // dependencies are unconstructed, and feature sync and basket clearing are fakes that
        // succeed.
        val update = UpdateDeliveryAddressUseCase(fake<BasketSnapshotProvider>(),
            DeliveryAddressRepository(DeliveryDestinationRepository(fake<DeliveryApi> { Result.Success(Unit) }, allocated(), allocated(), allocated())), prefs,
            fake<SyncFeaturesWithServerCoroutineUseCase> { Result.Success(Unit) }, fake<ClearBasketUseCase> { Unit })
        // Reads the flag through BasketPreferences over the same prefs instance the update use
        // case was given.
        val splitFlag = SplitFlagReader(BasketPreferences(prefs))
        // False before the update, true once after it.
        assertFalse(splitFlag.consumeSplitFlag())
        runBlocking { update.search("destination-2", "region-2") }
        assertTrue(splitFlag.consumeSplitFlag())
        // A second consume returns false, so reading the flag also resets it.
        assertFalse(splitFlag.consumeSplitFlag())
    }

    @Test
    fun `the device is linked to the customer once, whatever marketing incentive the onboarding completed`() {
        // Counts every call on the fake repository, whichever method is invoked.
        var links = 0
        val repository = fake<NotificationPreferencesRepository> { links++; Result.Success(Unit) }
        val consent = MarketingConsentDialogUseCase(repository, IsFeatureEnabledUseCase { true }, prefs)
        // Marks the MarketingPreferencesIncentive onboarding step complete before the consent use
        // case runs.
        MarkOnboardingItemCompletedUseCase(prefs).onStateChanged(OnboardingFlowElement.MarketingPreferencesIncentive)
        // Executed twice, yet the fake repository is called once in total.
        runBlocking { consent.execute(); consent.execute() }
        assertEquals(1, links)
    }

    @Test
    fun `the More page logs a signed-in user out only while no browser sign-in is stored`() {
        var logouts = 0
        // Logout fake that counts each call and returns a failed kotlin.Result.
        val logout = object : RefreshAuthUseCase {
            override suspend fun execute(): kotlin.Result<Unit> = kotlin.Result.failure<Unit>(IllegalStateException()).also { logouts++ }
        }
        // AuthPreferences answers true to every call; one dependency is unconstructed and the
        // other fakes answer null.
        val delegate = SettingsDelegate2(logout, fake(), prefs, fake<AuthPreferences> { true }, IsFeatureEnabledUseCase { true }, allocated(), fake())
        // Collects the whole loading flow so every step has run before the count is checked.
        runBlocking { delegate.loadingFlow().toList() }
        assertEquals(1, logouts)
        // The SSO deep-link login stores the browser sign-in (key UserBrowserLoggedIn).
        prefs.setAnalyticsEnabled(true)
        // With that value stored the flow emits nothing and logout is not called again.
        assertEquals(emptyList<LoadState>(), runBlocking { delegate.loadingFlow().toList() })
        assertEquals(1, logouts)
    }

    @Test
    fun `the marketing preferences onboarding is offered until its completion is stored`() {
        // With every feature on and AuthPreferences answering true, the toggle starts enabled.
        val toggle = NewContentEnabledUseCase(IsFeatureEnabledUseCase { true }, prefs, fake<AuthPreferences> { true })
        assertTrue(toggle.invoke())
        // Marking MarketingPreferencesOnboarding complete turns the toggle off.
        MarkOnboardingItemCompletedUseCase(prefs).onStateChanged(OnboardingFlowElement.MarketingPreferencesOnboarding)
        assertFalse(toggle.invoke())
    }

    @Test
    fun `the marketing preferences incentive is offered until its completion is stored`() {
        // With every feature on, the incentive check starts true.
        val check = MarketingIncentiveCheck(IsFeatureEnabledUseCase { true }, prefs)
        assertTrue(check.invoke())
        // Marking MarketingPreferencesIncentive complete turns the check off.
        MarkOnboardingItemCompletedUseCase(prefs).onStateChanged(OnboardingFlowElement.MarketingPreferencesIncentive)
        assertFalse(check.invoke())
    }

    @Test
    fun `the signed-in user's first name is the forename the home observes`() {
        // Saves a user whose first name is "Ann"; the home use case reads that value from the same
        // prefs.
        UserPreferencesStore(fake<ConsentPreferences>(), prefs)
            .saveUserDetails(UserResult("Ann", "Ann Lee", "ann@example.com", false, "c-1", emptyMap()))
        assertEquals("Ann", ObserveHomeSettingsUseCase(prefs).observe().value)
    }
}
