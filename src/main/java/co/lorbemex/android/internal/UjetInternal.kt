/*
 * Keeps the SDK's process-wide state and is the entry point behind its public calls. `init` must
 * run first: it checks that the application implements `UjetRequestListener`, builds the
 * configuration, logger and crash handler, registers activity lifecycle callbacks and wires the
 * smart-action managers, and sets the initialized flag last. Almost every public member then calls
 * `checkInitialized`, which throws until that has happened. The lifecycle callbacks feed the
 * shared state: a list of live activity classes used by the `isAny...Running` checks, weak
 * references to the last host activity and the current SDK activity (which `hideSDK` finishes),
 * and an SDK activity count that drives the `SdkTerminated` event. `status` is computed on each
 * read from which communication service is running.
 */
package co.lorbemex.android.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.core.tk

import co.lorbemex.android.CoBrowseAlertProvider
import co.lorbemex.android.R
import co.lorbemex.android.UjetCustomData
import co.lorbemex.android.UjetErrorCallback
import co.lorbemex.android.UjetErrorListener
import co.lorbemex.android.UjetEventListener
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.UjetOption
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetResponseCallback
import co.lorbemex.android.UjetStartOptions
import co.lorbemex.android.UjetStatus
import co.lorbemex.android.UjetWebFormListener
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.call.inappivr.incall.UjetInAppIvrActivity
import co.lorbemex.android.app.call.incall.UjetCallActivity
import co.lorbemex.android.app.chat.UjetChatActivity
import co.lorbemex.android.common.UjetException
import co.lorbemex.android.common.util.ServiceUtil
import co.lorbemex.android.common.util.SessionManagerUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.logger.LoggerPrinter
import co.lorbemex.android.managers.PushManager
import co.lorbemex.android.modulemanager.ModuleManager
import co.lorbemex.android.modulemanager.entrypoints.cobrowse.Cobrowse
import co.lorbemex.android.push.PushEventProviderImpl
import co.lorbemex.android.service.UjetCallService
import co.lorbemex.android.service.UjetChatService
import co.lorbemex.android.service.UjetCommunicationService
import co.lorbemex.android.service.UjetInAppIvrCallService
import co.lorbemex.android.service.common.MediaUploader
import co.lorbemex.android.smartaction.factory.SmartActionsFactory
import co.lorbemex.android.smartaction.helper.SmartActionResultsDelegate
import co.lorbemex.android.smartaction.manager.SmartActionManager

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

object UjetInternal {

    /**
     * Holds one entry per created, not yet destroyed activity, host or SDK. A class can appear
     * more than once: two live instances of one class add it twice, and `remove` drops one entry
     * per destroy, so the class counts as running until both are gone.
     */
    private val activityList = arrayListOf<Class<*>>()

    /**
     * Registered by `init`; each callback sorts activities into SDK or host ones by the package
     * prefix of the activity class.
     */
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            // Counts SDK-package activities created but not yet destroyed; reaching zero is what
            // can fire `SdkTerminated`.
            var activeUjetActivityCount = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // An activity whose class has no package returns here, so it is neither counted
                // nor added to `activityList`.
                val name = activity.javaClass.`package`?.name ?: return
                if (name.startsWith("co.lorbemex.android.")) {
                    activeUjetActivityCount++

                    with(Injection.provideUjetEventNotificationManager()) {
                        // Every SDK activity creation marks the session as paused on the shared
                        // event notification manager.
                        sessionPaused = true
                    }
                }

                // Host and SDK activities are both recorded, which is what `isAnyActivityRunning`
                // searches.
                activityList.add(activity.javaClass)
            }

            override fun onActivityResumed(activity: Activity) {
                // Non-UJET activities are tracked as the host application's last activity
                val name = activity.javaClass.`package`?.name ?: return
                if (name.startsWith("co.lorbemex.android.")) {
                    // Tracks the most recently resumed SDK activity; `hideSDK` finishes whatever
                    // this points to.
                    currentUjetActivityReference = WeakReference(activity)
                } else {
                    // Exposed through `lastActivity`; weak so a host activity is not kept alive by
                    // the SDK.
                    lastActivityReference = WeakReference(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                val name = activity.javaClass.`package`?.name ?: return
                if (name.startsWith("co.lorbemex.android.")) {
                    activeUjetActivityCount--

                    if (activeUjetActivityCount == 0) {
                        Injection.provideUjetEventNotificationManager().apply {
                            if (sessionPaused && !sessionActive) {
                                // The event fires only if a session was paused and none is active;
                                // with no listener set nothing is delivered, but `sessionPaused`
                                // is still reset below.
                                ujetEventListener?.onEvent(
                                    UjetEventType.SdkTerminated,
                                    hashMapOf<String, Any>("event_name" to UjetEventType.SdkTerminated.value)
                                )
                            }

                            // Reset so the next SDK activity creation starts a new paused state.
                            sessionPaused = false
                        }
                    }

                    // Compared by identity so that destroying an older SDK activity does not drop
                    // the reference to a newer one that has since been resumed.
                    if (currentUjetActivityReference?.get() == activity) {
                        currentUjetActivityReference = null
                    }
                } else {
                    // The last-activity reference is dropped only when the destroyed activity is
                    // the one referenced.
                    if (lastActivityReference?.get() == activity) {
                        lastActivityReference?.clear()
                        lastActivityReference = null
                    }
                }

                // Removes a single matching class entry, balancing the add in `onActivityCreated`.
                activityList.remove(activity.javaClass)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        }

    /**
     * Assigned only in `init`; because `checkInitialized` tests `isInitialized` first, callers
     * that go through it never touch this before it is set, but reading `ujetRequestListener`
     * before `init` throws `UninitializedPropertyAccessException`.
     */
    private lateinit var ujetRequestListenerWrapper: UjetRequestListenerWrapper

    /**
     * Set true only at the end of `init`, so if any step before that throws the SDK stays
     * uninitialized.
     */
    private var isInitialized = false

    /**
     * Provider of co-browse alerts
     */
    @JvmStatic
    var cobrowseAlertProvider: CoBrowseAlertProvider? = null
        private set

    /**
     * Callback to receive UJET lifecycle events
     */
    var ujetEventListener: UjetEventListener? = null
        /**
         * Read by the lifecycle callbacks when the last SDK activity is destroyed; can only be
         * replaced through `setUjetEventListener`.
         */
        private set

    /**
     * Callback to receive errors
     */
    @JvmStatic
    var ujetErrorListener: UjetErrorListener? = null
        private set

    /**
     * Callback to receive errors
     */
    @Deprecated("UjetErrorCallback is deprecated")
    @JvmStatic
    var ujetErrorCallback: UjetErrorCallback? = null
        private set

    /**
     * Callback to receive web form events
     */
    @JvmStatic
    var ujetWebFormListener: UjetWebFormListener? = null
        private set

    /**
     * Get [UjetRequestListenerWrapper] instance
     */
    @JvmStatic
    val ujetRequestListener: UjetRequestListener
        get() = ujetRequestListenerWrapper

    /**
     * Returns the current status of the UJET SDK
     */
    @JvmStatic
    @get:Synchronized
    val status: UjetStatus
        get() {
            // Throws `UjetException` before `init` or once the application reference is gone.
            val application = checkInitialized()

            // The order decides ties: if chat and call services both run, the result is `InChat`;
            // the in-app IVR service is consulted only when neither of the others is running.
            return when {
                ServiceUtil.isServiceRunning(application, UjetChatService::class.java) ->
                    UjetStatus.InChat

                ServiceUtil.isServiceRunning(application, UjetCallService::class.java) ->
                    UjetStatus.InVoiceCall

                ServiceUtil.isServiceRunning(application, UjetInAppIvrCallService::class.java) ->
                    UjetStatus.InPstnCall
                else ->
                    UjetStatus.None
            }
        }

    private var lastActivityReference: WeakReference<Activity>? = null

    /**
     * Last resumed activity of the host application
     */
    @JvmStatic
    val lastActivity: Activity?
        get() = lastActivityReference?.get()

    private var currentUjetActivityReference: WeakReference<Activity>? = null

    private var communicationServiceReference: WeakReference<UjetCommunicationService>? = null

    /**
     * Weakly held reference to the running communication service
     */
    var communicationService: UjetCommunicationService?
        get() = communicationServiceReference?.get()
        set(service) {
            // A null service clears the reference instead of wrapping null, so the getter simply
            // returns null.
            communicationServiceReference = if (service == null) null else WeakReference(service)
        }

    /**
     * These setters take non-null arguments, so they can replace a listener or provider but not
     * clear it back to null.
     */
    @JvmStatic
    fun setCoBrowseAlertProvider(cobrowseAlertProvider: CoBrowseAlertProvider) {
        this.cobrowseAlertProvider = cobrowseAlertProvider
    }

    @JvmStatic
    fun setUjetEventListener(ujetEventListener: UjetEventListener) {
        this.ujetEventListener = ujetEventListener
    }

    @JvmStatic
    fun setUjetErrorListener(ujetErrorListener: UjetErrorListener) {
        this.ujetErrorListener = ujetErrorListener
    }

    @Deprecated("UjetErrorCallback is deprecated")
    @JvmStatic
    fun setUjetErrorCallback(ujetErrorCallback: UjetErrorCallback) {
        this.ujetErrorCallback = ujetErrorCallback
    }

    @JvmStatic
    fun setUjetWebFormListener(ujetWebFormListener: UjetWebFormListener) {
        this.ujetWebFormListener = ujetWebFormListener
    }

    /**
     * Initializes the UJET SDK with the provided options.
     *
     * @param application Application of the consumer application
     * @param options SDK options
     * @return Initialization state
     */
    @JvmStatic
    @Synchronized
    fun init(
        application: Application,
        options: UjetOption
    ): Boolean {
        // Checked before anything else, so an application without the listener interface leaves
        // the SDK entirely unconfigured.
        if (application !is UjetRequestListener) {
            throw UjetException("Please implement UjetRequestListener in your Application class")
        }

        // Co-browse parameters are handed to the module manager before the rest of the
        // configuration is built.
        configureCoBrowse(options = options)

        // `checkInitialized` and `isUjetInitialized` later read the application back from this
        // wrapper's `applicationReference`.
        ujetRequestListenerWrapper = UjetRequestListenerWrapper(application)

        // `Configuration.create` yields the object whose `logLevel` and
        // `uncaughtExceptionHandlerEnabled` steer the steps below.
        Configuration
            .create(application, options)
            .also {
                // Initialize logger dependency
                val printer = LoggerPrinter()
                // A fresh printer is installed on every call, replacing any earlier one.
                Logger.printer = printer
                Logger.level = it.logLevel
                printer.initSettings()
                // Clear outgoing call
                application.applicationContext
                    .getSharedPreferences("co.lorbemex.android.outgoing_call", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()

                // Unregistering before registering keeps a single registration of the callbacks if
                // `init` runs more than once.
                activityList.clear()
                application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

                Logger.info("Succeed to initialize UJET")

                if (it.uncaughtExceptionHandlerEnabled) {
                    // Set UncaughtExceptionHandler to catch fatal errors
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    // Skips installing when the current default is already the SDK handler, so
                    // repeated calls do not wrap it twice; otherwise the previous default is
                    // passed in to be kept.
                    if (defaultUncaughtExceptionHandler is UjetUncaughtExceptionHandler) {
                        Logger.debug("UncaughtExceptionHandler is already installed")
                    } else {
                        Thread.setDefaultUncaughtExceptionHandler(
                            UjetUncaughtExceptionHandler(application, defaultUncaughtExceptionHandler)
                        )
                    }
                }
            }

        // Runs after logging and the lifecycle callbacks are in place, and before the initialized
        // flag is set.
        initializeAllManagers(application)

        this.isInitialized = true

        return true
    }

    /**
     * Only non-empty license key and URL values reach the module; the consistency check below
     * tests the key only for null.
     */
    private fun configureCoBrowse(options: UjetOption) {
        // First pass any values to the Cobrowse module
        val parameters = hashMapOf<String, CharSequence?>()

        // Only set the license key if it's non null and non-empty
        if (!options.cobrowseLicenseKey.isNullOrEmpty()) {
            parameters["COBROWSE_API_KEY"] = options.cobrowseLicenseKey
        }

        if (!options.cobrowseURL.isNullOrEmpty()) {
            parameters["COBROWSE_CUSTOM_URL"] = options.cobrowseURL
        }

        ModuleManager.configure(parameters)

        // Covers the two mismatches: a key supplied without the co-browse module available, and
        // the module available with no key.
        if (options.cobrowseLicenseKey != null && !Cobrowse.isEnabled()) {
            tk.a(
                "Cobrowse.io license key was set but the Cobrowse feature could not be " +
                    "loaded. Make sure the 'co.lorbemex.android:ujet-cobrowse-android' dependency is included"
            )
        } else if (options.cobrowseLicenseKey == null && Cobrowse.isEnabled()) {
            Logger.warning(
                "Cobrowse library is present but license key not set. Did you forget " +
                    "to call UjetOption.Builder.setCobrowseLicenseKey(..)?"
            )
        }
    }

    private fun initializeAllManagers(
        application: Application
    ) {
        clearUjetScope()
        PushManager.init(application.applicationContext)
        // `SmartActionManager` is wired first because the results delegate below copies its
        // repository and API manager, so both share the same instances.
        val smartActionsFactory = SmartActionsFactory
        SmartActionManager.uploadRepository =
            Injection.provideUploadRepository(application)
        SmartActionManager.localRepository =
            LocalRepository.getInstance(application, Configuration.getInstance())
        SmartActionManager.apiManager = Injection.provideApiManager(application)
        SmartActionManager.sharedPreferences =
            application.applicationContext.getSharedPreferences(
                "co.lorbemex.android.preferences.chat",
                Context.MODE_PRIVATE
            )
        SmartActionManager.smartActionsFactory = smartActionsFactory
        // `mkdir` creates only the last directory level, under the application's cache directory.
        SmartActionManager.cacheDirectory = File(application.cacheDir, "smartActionsCache")
        if (!SmartActionManager.cacheDirectory.exists()) {
            SmartActionManager.cacheDirectory.mkdir()
        }

        SmartActionResultsDelegate.localRepository =
            SmartActionManager.localRepository
        SmartActionResultsDelegate.apiManager =
            SmartActionManager.apiManager
        // The uploader is built from the same API manager and upload repository the smart-action
        // manager holds.
        SmartActionResultsDelegate.mediaUploader =
            MediaUploader(
                SmartActionManager.apiManager,
                SmartActionManager.uploadRepository
            )
    }

    @JvmStatic
    @Synchronized
    fun canHandlePush(pushEventData: Map<String, String>): Boolean {
        // Unlike most entry points this returns false rather than throwing before `init`, so a
        // host can pass every push through here safely.
        if (!isUjetInitialized()) {
            return false
        }

        // The `ujet_noti_type` key wins when present; `noti_type` is consulted only when it is
        // missing.
        val type = pushEventData["ujet_noti_type"] ?: pushEventData["noti_type"]

        if (type.isNullOrEmpty()) {
            return false
        }
        // Example: `{"noti_type": "chat_message"}` matches the `chat_` prefix and is handled,
        // while `{"ujet_noti_type": "promo"}` matches nothing and returns false without looking at
        // `noti_type`.
        val isUjetPush = type.startsWith("call_") ||
            type == "connect_call" ||
            type == "participant_left" ||
            type.startsWith("chat_") ||
            type == "custom" ||
            type.startsWith("request_") ||
            type == "transferred" ||
            type == "barge" ||
            type == "test" || type == "cobrowse"

        if (isUjetPush) {
            // Only recognized types are forwarded, so the host can route everything else to its
            // own push handling.
            PushEventProviderImpl.onPushMessage(pushEventData)
            return true
        }
        return false
    }

    @JvmStatic
    fun getCurrentUploadRepository(context: Context): UploadRepository {
        // Prefers the repository of the running communication service and falls back to a newly
        // provided one when no service is held.
        return communicationService?.uploadRepository ?: Injection.provideUploadRepository(
            context
        )
    }

    private fun clearUjetScope() {
        CoroutineScope(Job() + Dispatchers.Main).cancel()
    }

    /**
     * Clear all user data, reset all managers
     */
    @JvmStatic
    fun clearUserData() {
        // Throws before `init`; otherwise clears the stored session.
        val application = checkInitialized()

        // Clear session data
        SessionManagerUtil.clearSession(application.applicationContext)

        clearUjetScope()
    }

    /**
     * Hides the SDK by finishing the current UJET activity, if any
     */
    @JvmStatic
    fun hideSDK(): Boolean {
        checkInitialized().let {
            // Requires the listener interface again, throwing rather than showing a toast as
            // `start` does.
            if (it !is UjetRequestListener) {
                throw UjetException("Please implement UjetRequestListener in your Application class")
            }
        }

        // The result reflects `activityList` only: it can be true even when the weak reference to
        // the current SDK activity has been cleared and nothing is finished.
        if (isAnyUjetActivityRunning()) {
            currentUjetActivityReference?.get()?.finish()
            return true
        }

        return false
    }

    /**
     * It will start UjetActivity
     */
    @Synchronized
    @JvmStatic
    fun startUjetActivity() {
        val application = checkInitialized()

        // Always starts in non-IVR mode.
        UjetActivity.startWithIvrMode(application, false)
    }

    /**
     * Method to change user's options.
     *
     * @param options [UjetOption]
     */
    @JvmStatic
    @Synchronized
    fun setOptions(options: UjetOption) {
        // Unlike `init`, this neither re-registers lifecycle callbacks nor reinitializes the
        // managers; it refreshes co-browse, configuration, logger and crash handler.
        val application = checkInitialized()

        configureCoBrowse(options = options)

        Configuration
            .create(application, options)
            .also {
                // Reinitialize logger dependency
                val printer = LoggerPrinter()
                Logger.printer = printer
                Logger.level = it.logLevel
                printer.initSettings()

                if (it.uncaughtExceptionHandlerEnabled) {
                    // Set UncaughtExceptionHandler to catch fatal errors
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    if (defaultUncaughtExceptionHandler is UjetUncaughtExceptionHandler) {
                        Logger.debug("UncaughtExceptionHandler is already installed")
                    } else {
                        Thread.setDefaultUncaughtExceptionHandler(
                            UjetUncaughtExceptionHandler(application, defaultUncaughtExceptionHandler)
                        )
                    }
                } else {
                    // Uninstall UjetUncaughtExceptionHandler
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    if (defaultUncaughtExceptionHandler is UjetUncaughtExceptionHandler) {
                        Logger.debug("Uninstalling UjetUncaughtExceptionHandler")
                        // Restores the handler that was wrapped when the SDK handler was
                        // installed.
                        Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler.defaultHandler)
                    }
                }
            }
    }

    /**
     * Starts UjetActivity with the given [UjetStartOptions].
     */
    @JvmStatic
    @Synchronized
    fun start(ujetStartOptions: UjetStartOptions) {
        val application = checkInitialized()

        // Shows a toast and returns without starting anything when the application lacks the
        // listener interface.
        if (application !is UjetRequestListener) {
            Toast.makeText(
                application,
                R.string.ujet_error_ujet_sign_payload_listener_not_implemented_android,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        val applicationContext = application.applicationContext
        // The start options are copied into the context from `Injection` before the activity is
        // launched.
        val ujetContext = Injection.provideUjetContext(applicationContext)
        ujetContext.also {
            it.menuKey = ujetStartOptions.menuKey
            it.ivrPhoneNumber = ujetStartOptions.ivrPhoneNumber
            it.ticketId = ujetStartOptions.ticketId
            it.unsignedCustomData = ujetStartOptions.unsignedCustomData
            it.skipSplash = ujetStartOptions.isSkipSplash
            it.preferredChannel = ujetStartOptions.preferredChannel
        }

        UjetActivity.startWithIvrMode(application, ujetStartOptions.isIvrMode)
    }

    /**
     * It will start UjetActivity,
     *
     * @param directAccessKey Menu key
     * @param unsignedData Unsigned custom data
     * @param ivrPhoneNumber In app ivr phone number
     */
    @Synchronized
    @JvmStatic
    fun start(
        directAccessKey: String?,
        unsignedData: UjetCustomData?,
        ivrPhoneNumber: String?,
        ivrMode: Boolean,
        skipSplash: Boolean
    ) {
        val application = checkInitialized()

        if (application !is UjetRequestListener) {
            Toast.makeText(
                application,
                R.string.ujet_error_ujet_sign_payload_listener_not_implemented_android,
                Toast.LENGTH_LONG
            ).show()
        } else {
            // This overload sets only these four context fields; ticket id and preferred channel
            // are not touched here.
            val applicationContext = application.getApplicationContext()
            val ujetContext = Injection.provideUjetContext(applicationContext)
            ujetContext.also {
                it.ivrPhoneNumber = ivrPhoneNumber
                it.menuKey = directAccessKey
                it.unsignedCustomData = unsignedData
                it.skipSplash = skipSplash
            }
            UjetActivity.startWithIvrMode(
                application,
                ivrMode
            )
        }
    }

    /**
     * Disconnect current call/ PSTN call/ chat
     */
    @JvmStatic
    fun disconnect(ujetResponseCallback: UjetResponseCallback) {
        // Throws before `init`. The callback is stored even when there is nothing to end.
        val context = checkInitialized().applicationContext
        Logger.verbose("End communication request received")
        SessionManagerUtil.ujetResponseCallback = ujetResponseCallback

        // The end-communication broadcast is sent only while one of the three communication
        // services is running.
        if (status != UjetStatus.None) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                Intent("co.lorbemex.broadcast.end_communication")
            )
        }
    }

    /**
     * Fails in two cases: `init` never completed, or the application held by the wrapper is no
     * longer reachable.
     */
    @Synchronized
    private fun checkInitialized(): Application {
        if (!isInitialized) {
            throw UjetException("UJET has not been initialized. Make sure to initialize UJET SDK in Application.onCreate")
        }

        return ujetRequestListenerWrapper.applicationReference.get() ?: throw UjetException(
            "UJET has not been initialized. Make sure to initialize UJET SDK in Application.onCreate"
        )
    }

    /**
     * Check whether any of the given activities is alive
     */
    fun isAnyActivityRunning(vararg classList: Class<out Activity>): Boolean {
        // Matching is by exact class, so a subclass of a listed activity does not count.
        for (clazz in classList) {
            if (activityList.contains(clazz)) {
                return true
            }
        }

        return false
    }

    @JvmStatic
    fun isAnyCommunicationActivityRunning(): Boolean {
        // Excludes `UjetActivity`, so only chat, voice call and in-app IVR screens count as
        // communication.
        return isAnyActivityRunning(
            UjetChatActivity::class.java,
            UjetCallActivity::class.java,
            UjetInAppIvrActivity::class.java
        )
    }

    @JvmStatic
    fun isAnyUjetActivityRunning(): Boolean {
        return isAnyActivityRunning(
            UjetChatActivity::class.java,
            UjetCallActivity::class.java,
            UjetInAppIvrActivity::class.java,
            UjetActivity::class.java
        )
    }

    /**
     * Non-throwing form of `checkInitialized`, used by `canHandlePush`; it holds the same lock as
     * the synchronized members.
     */
    private fun isUjetInitialized(): Boolean {
        synchronized(this) {
            return isInitialized && ujetRequestListenerWrapper.applicationReference.get() != null
        }
    }
}
