/*
 * Builds a developer-options settings screen in code from three preference categories and keeps it
 * in sync with a view model. onCreatePreferences assembles the tree. That is where each lazily
 * created preference is first read, and the NEW_AUTH feature flag decides which token rows are
 * added. Clicks go to the view model, copy a row's summary to the clipboard, open dialogs or
 * schedule work. The view state observed from onActivityCreated writes summaries and switch states
 * back into the same preference objects. Some switches end in a dialog that navigates to the
 * app-restart route, and the push-token fetch is held in a disposable container that is cleared
 * with the view.
 */
package com.renmero.mobile.android.feature.settings.ui.developer

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.google.firebase.FirebaseApp
import com.renmero.mobile.android.core.common.navigation.OldNavigationRoute
import com.renmero.mobile.android.core.common.navigation.OldNavigator
import com.renmero.mobile.android.core.common.navigation.OldShoppingNavigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.copyToClipboard
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.settings.R
import com.renmero.mobile.android.feature.settings.ui.developer.abandonedbasket.AbandonedBasketConfigDialogFragment
import com.renmero.mobile.android.feature.settings.ui.developer.push.PushNotificationTestingDialogFragment
import com.renmero.mobile.android.service.analytics.work.OneTimeAnalyticsTaskBuilder
import com.renmero.mobile.android.service.push.PublicPushModuleApi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class DeveloperOptionsFragment : Hilt_DeveloperOptionsFragment() {

    @Inject
    lateinit var abandonedBasketConfigDialogFragmentFactory: AbandonedBasketConfigDialogFragment.Factory

    @Inject
    lateinit var pushModuleApi: PublicPushModuleApi

    @Inject
    lateinit var navigator: OldShoppingNavigator

    @Inject
    lateinit var appSchedulers: AppSchedulers

    @Inject
    lateinit var isFeatureEnabled: IsFeatureEnabledUseCase

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    private val viewModel: DeveloperOptionsViewModel by viewModels()

    /**
     * Holds only the push-token fetch subscription, so onDestroyView can cancel it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Every preference below is a lazy property built on first read, which needs an attached
     * context because requireContext throws otherwise; onCreatePreferences is where they are first
     * read.
     */
    private val webServicesCategory by lazy {
        PreferenceCategory(requireContext()).apply {
            title = getString(R.string.U)
        }
    }

    private val informationCategory by lazy {
        PreferenceCategory(requireContext()).apply {
            title = getString(R.string.q)
            // The category is shown, and the view state fills in the summaries of its token
            // entries.
            isVisible = true
        }
    }

    private val debugToolsCategory by lazy {
        PreferenceCategory(requireContext()).apply {
            title = getString(R.string.j)
        }
    }

    private val serverSettingsPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.N)
            setOnPreferenceClickListener {
                viewModel.openServerSettings()
                true
            }
        }
    }

    /**
     * The click only forwards the toggle; the checked state shown is then overwritten from the
     * view state.
     */
    private val mimicRocketUnavailablePreference by lazy {
        SwitchPreference(requireContext()).apply {
            title = getString(R.string.w)
            setOnPreferenceClickListener {
                viewModel.toggleMimicRocketUnavailable()
                true
            }
        }
    }

    private val logDeviceTokenPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.l)
            setOnPreferenceClickListener {
                // Copies whatever summary the view state last wrote; before the first state
                // arrives, or when the summary is null, an empty string is copied.
                requireActivity().copyToClipboard("Device token", this.summary?.toString().orEmpty())
                true
            }
        }
    }

    private val logUserPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.T)
            setOnPreferenceClickListener {
                requireActivity().copyToClipboard("User token", this.summary?.toString().orEmpty())
                true
            }
        }
    }

    private val corruptUserTokenPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.i)
            setOnPreferenceClickListener {
                // Passing a method reference means the corrupt action runs only if the dialog's
                // positive button is pressed; cancelling leaves the token untouched.
                showConfirmationDialog(viewModel::corruptUserToken)
                true
            }
        }
    }

    private val logDeviceCustomerTokenPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.k)
            setOnPreferenceClickListener {
                requireActivity().copyToClipboard("Device-Customer token", this.summary?.toString().orEmpty())
                true
            }
        }
    }

    private val corruptDeviceCustomerTokenPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.e)
            setOnPreferenceClickListener {
                showConfirmationDialog(viewModel::corruptDeviceCustomerToken)
                true
            }
        }
    }

    private val logRefreshPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.J)
            setOnPreferenceClickListener {
                requireActivity().copyToClipboard("Refresh token", this.summary?.toString().orEmpty())
                true
            }
        }
    }

    private val corruptRefreshTokenPreference by lazy {
        Preference(requireContext()).apply {
            title = getString(R.string.f)
            setOnPreferenceClickListener {
                showConfirmationDialog(viewModel::corruptRefreshToken)
                true
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips the lock of a default lazy; the property is read only from
     * fragment and click callbacks, which run on the main thread.
     */
    private val firebaseProjectNamePreference by lazy(LazyThreadSafetyMode.NONE) {
        Preference(requireContext()).apply {
            // The project id of the default FirebaseApp is formatted into the title once, at
            // creation, and is not refreshed afterwards.
            title = getString(R.string.o, FirebaseApp.getInstance().options.projectId)
        }
    }

    private val useLeakCanaryPreference by lazy {
        SwitchPreference(requireContext()).apply {
            title = getString(R.string.R)
            setOnPreferenceClickListener {
                viewModel.toggleUseLeakCanary()
                // Unlike the two update switches, this prompts for a restart on every tap, whether
                // the switch was turned on or off.
                showRestartConfirmationDialog(R.string.S)
                true
            }
        }
    }

    private val triggerMandatoryUpdatePreference by lazy {
        SwitchPreference(requireContext()).apply {
            title = getString(R.string.O)
            setOnPreferenceClickListener {
                viewModel.toggleMandatoryUpdate()
                // The switch itself is passed, so the prompt can read its new checked state.
                showRestartPromptIfChecked(it)
                true
            }
        }
    }

    private val triggerOptionalUpdatePreference by lazy {
        SwitchPreference(requireContext()).apply {
            title = getString(R.string.P)
            setOnPreferenceClickListener {
                viewModel.toggleOptionalUpdate()
                showRestartPromptIfChecked(it)
                true
            }
        }
    }

    private val triggerWebAnalyticsPreference by lazy {
        Preference(requireContext()).apply {
            title = "Send Web Analytics"
            setOnPreferenceClickListener {
                // Only enqueues the one-off analytics work; this fragment does not track its
                // outcome.
                OneTimeAnalyticsTaskBuilder.schedule(requireContext())
                true
            }
        }
    }

    private val sharePushNotificationsTokenPreference by lazy(LazyThreadSafetyMode.NONE) {
        Preference(requireContext()).apply {
            title = getText(R.string.C)
            // Inside apply, this is the Preference, which sharePushToken uses as its context
            // source; returning true marks the click as handled.
            setOnPreferenceClickListener {
                // Fetch the push token off the main thread, then offer to share it
                disposables.add(Single.create<String> { it.onSuccess(pushModuleApi.getPushToken()) }
                    .subscribeOn(appSchedulers.io())
                    .observeOn(appSchedulers.main())
                    .subscribe { pushToken ->
                        sharePushToken(this, pushToken)
                    })
                true
            }
        }
    }

    private val pushNotificationTestingPreference by lazy(LazyThreadSafetyMode.NONE) {
        Preference(requireContext()).apply {
            title = getText(R.string.B)
            setOnPreferenceClickListener {
                // Added through the child fragment manager, so the dialog belongs to this
                // fragment; commitAllowingStateLoss lets the commit go through even after state
                // was saved, at the cost of losing the transaction on restore.
                childFragmentManager.beginTransaction()
                    .add(PushNotificationTestingDialogFragment(), "FRAGMENT_TAG_PUSH_NOTIFICATION_TESTING")
                    .commitAllowingStateLoss()
                true
            }
        }
    }

    private val abandonedBasketNotificationPreference by lazy(LazyThreadSafetyMode.NONE) {
        Preference(requireContext()).apply {
            title = getText(R.string.b)
            setOnPreferenceClickListener {
                showAbandonedBasketDialog()
                true
            }
        }
    }

    private fun showAbandonedBasketDialog() {
        // Shown through the parent fragment manager, so unlike the push-testing dialog this one
        // belongs to this fragment's host.
        abandonedBasketConfigDialogFragmentFactory.create().show(
            parentFragmentManager,
            "FRAGMENT_TAG_ABANDONED_BASKET_NOTIFICATION"
        )
    }

    /**
     * Shared by the three corrupt rows; onAccept runs only from the positive button, and the
     * negative button's null listener just dismisses the dialog.
     */
    fun showConfirmationDialog(onAccept: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.g)
            .setPositiveButton(R.string.h) { _, _ -> onAccept() }
            .setNegativeButton(R.string.d, null)
            .show()
    }

    /**
     * The positive button navigates to the AppRestart route with this fragment as the source; the
     * caller supplies the message resource.
     */
    fun showRestartConfirmationDialog(@StringRes message: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.M) { _, _ ->
                navigator.navigate(OldNavigator.NavigationParams(OldNavigationRoute.AppRestart, this@DeveloperOptionsFragment))
            }
            .setNegativeButton(R.string.d, null)
            .show()
    }

    /**
     * Preference click handling runs the switch's own toggle before the click listener, so
     * isChecked is already the new value: off, tap, true, dialog shown; on, tap, false, nothing.
     * The cast throws for a non-switch, and both callers pass switch preferences.
     */
    fun showRestartPromptIfChecked(preference: Preference) {
        if ((preference as SwitchPreference).isChecked) {
            showRestartConfirmationDialog(R.string.Q)
        }
    }

    private fun sharePushToken(preference: Preference, pushToken: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, pushToken)

        // The context is null while the preference is detached; then packageManager is null, the
        // null list counts as empty and the toast branch runs.
        val packageManager = preference.context?.packageManager

        // startActivity throws when no activity handles ACTION_SEND with text/plain, so this
        // checks first; the intent is started directly, without a chooser.
        if (!packageManager?.queryIntentActivities(shareIntent, 0).isNullOrEmpty()) {
            preference.context?.startActivity(shareIntent)
        } else {
            Toast.makeText(preference.context, R.string.W, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registering the view model as an observer lets it receive this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view subscribes again.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState.run {
                // A name of Dev and a url of x give the summary "Dev - x".
                with(serverEnvironment) { serverSettingsPreference.summary = "$name - $url" }
                // Setting isChecked from code does not fire the click listener, so restoring state
                // never calls back into the view model's toggles.
                mimicRocketUnavailablePreference.isChecked = mimicRocketUnavailable
                useLeakCanaryPreference.isChecked = useLeakCanary
                logDeviceTokenPreference.summary = deviceToken
                triggerMandatoryUpdatePreference.isChecked = mandatoryUpdate
                triggerOptionalUpdatePreference.isChecked = optionalUpdate

                // Same flag check as onCreatePreferences, so summaries are written only to the
                // token rows that were added to the screen.
                if (isFeatureEnabled(FeatureFlag.NEW_AUTH)) {
                    logDeviceCustomerTokenPreference.summary = deviceCustomerToken
                    logRefreshPreference.summary = refreshToken
                } else {
                    logUserPreference.summary = userToken
                }

                // The event's content is ignored and the route is fixed; navigation happens only
                // when getContent returns a non-null value.
                viewState.navigationEvent?.getContent()?.let {
                    navigator.navigate(
                        OldNavigator.NavigationParams(OldNavigationRoute.DeveloperOptionsToServerSettings, this@DeveloperOptionsFragment)
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // clear cancels a pending token fetch so no share starts after the view is gone, and it
        // leaves the container usable for the next view, unlike dispose.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * PreferenceFragmentCompat calls this from onCreate, before onActivityCreated, so the rows
     * exist before the first view state is applied.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).apply {
            // Categories join the screen before they receive children, so each child is added to a
            // group that already has a preference manager.
            addPreference(webServicesCategory)
            addPreference(informationCategory)
            addPreference(debugToolsCategory)

            webServicesCategory.addPreference(serverSettingsPreference)
            webServicesCategory.addPreference(mimicRocketUnavailablePreference)

            informationCategory.addPreference(logDeviceTokenPreference)
            // The device token row is always shown; the flag then picks either the device-customer
            // and refresh rows with their corrupt actions, or the user token row with its corrupt
            // action.
            if (isFeatureEnabled(FeatureFlag.NEW_AUTH)) {
                informationCategory.addPreference(logDeviceCustomerTokenPreference)
                informationCategory.addPreference(corruptDeviceCustomerTokenPreference)
                informationCategory.addPreference(logRefreshPreference)
                informationCategory.addPreference(corruptRefreshTokenPreference)
            } else {
                informationCategory.addPreference(logUserPreference)
                informationCategory.addPreference(corruptUserTokenPreference)
            }

            debugToolsCategory.addPreference(useLeakCanaryPreference)
            debugToolsCategory.addPreference(triggerWebAnalyticsPreference)
            debugToolsCategory.addPreference(firebaseProjectNamePreference)
            debugToolsCategory.addPreference(sharePushNotificationsTokenPreference)
            debugToolsCategory.addPreference(pushNotificationTestingPreference)
            debugToolsCategory.addPreference(abandonedBasketNotificationPreference)
            debugToolsCategory.addPreference(triggerMandatoryUpdatePreference)
            debugToolsCategory.addPreference(triggerOptionalUpdatePreference)
        }
    }
}
