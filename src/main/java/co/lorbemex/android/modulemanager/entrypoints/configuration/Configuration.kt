package co.lorbemex.android.modulemanager.entrypoints.configuration

import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions

/**
 * Configurable information in this app.
 */
interface Configuration {
    /**
     * The interface declares only getters; implementations decide where each value comes from.
     */
    fun isDarkModeEnabled(): Boolean
    /**
     * Endpoint for client APIs.
     */
    fun getEndpointUrl(): String

    fun getSpinnerDrawableRes(): Int?

    fun getCompanyKey(): String

    fun getCompanyName(): String

    /**
     * The log level for internal logging.
     *
     * @return The log level, e.g., [android.util.Log.ERROR], [android.util.Log.INFO].
     */
    fun getLogLevel(): Int

    /**
     * Whether uncaught exception handler is enabled or not.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    fun isUncaughtExceptionHandlerEnabled(): Boolean

    /**
     * The fallback phone number to use as PSTN fallback.
     *
     * @return The fallback phone number, or `null`.
     */
    fun getFallbackPhoneNumber(): String?

    fun getUjetStylesOptions(): UjetStylesOptions?

    fun getUjetStyleId(): Int

    /**
     * The app package name.
     */
    fun getAppIdentifier(): String

    /**
     * App version name, e.g., 1.0.1.
     */
    fun getAppVersionName(): String

    /**
     * App version code.
     */
    fun getAppVersion(): String

    /**
     * Indicates whether push notifications are allowed for the app.
     */
    fun isPushNotificationsAllowed(): Boolean

    /**
     * Default application language.
     */
    fun getDefaultLanguage(): String?

    /**
     * Indicates whether message attachment should not be shown in chat message list.
     */
    fun isHideMediaAttachmentInChat(): Boolean

    /**
     * Returns PSTN fallback sensitivity.
     */
    fun getPstnFallbackSensitivity(): Double

    /**
     * Whether the read phone state permission is ignored.
     */
    fun isIgnoreReadPhoneStatePermission(): Boolean

    /**
     * Remove agent icon border
     */
    fun isRemoveAgentIconBorderEnabled(): Boolean

    /**
     * Disable landscape orientation for call screen
     */
    fun isLandscapeOrientationDisabled(): Boolean

    /**
     * Show CSAT skip button
     */
    fun isShowCsatSkipButton(): Boolean

    /**
     * Auto minimize the call view.
     */
    fun isAutoMinimizeCallView(): Boolean

    /**
     * When 'true', all chat channels will be shown seamlessly within a single chat window
     */
    fun isShowSingleChannelEnabled(): Boolean

    /**
     * Uses the font size designated in the picker view if true.
     *
     * Uses the font size of application if false.
     *
     * Note: Currently it is set to use the font size of application by default.
     */
    fun getStaticFontSizeInPickerView(): Boolean

    companion object {
        /**
         * Inert defaults: empty strings, null, zero and false everywhere, except
         * isPushNotificationsAllowed, which is true. Being internal, this object is visible only
         * within its own module.
         */
        internal val defaultImplementation = object : Configuration {
            override fun getPstnFallbackSensitivity(): Double = .0
            override fun getAppIdentifier(): String = ""
            override fun getAppVersionName(): String = ""
            override fun getAppVersion(): String = ""
            // This is the only default that is not empty, null, zero or false, so push
            // notifications stay allowed unless an implementation turns them off.
            override fun isPushNotificationsAllowed(): Boolean = true
            override fun getDefaultLanguage(): String? = null
            override fun getEndpointUrl(): String = ""
            override fun getCompanyKey(): String = ""
            override fun getCompanyName(): String = ""
            // Zero is lower than every android.util.Log priority; VERBOSE, the lowest, is 2.
            override fun getLogLevel(): Int = 0
            override fun isUncaughtExceptionHandlerEnabled(): Boolean = false
            override fun getFallbackPhoneNumber(): String? = null
            override fun getUjetStylesOptions(): UjetStylesOptions? = null
            // Zero is never a valid Android resource ID, so this names no style.
            override fun getUjetStyleId(): Int = 0
            override fun isHideMediaAttachmentInChat(): Boolean = false
            override fun getSpinnerDrawableRes(): Int? = null
            override fun isIgnoreReadPhoneStatePermission(): Boolean = false
            override fun isRemoveAgentIconBorderEnabled(): Boolean = false
            override fun isLandscapeOrientationDisabled(): Boolean = false
            override fun isShowCsatSkipButton(): Boolean = false
            override fun isDarkModeEnabled(): Boolean = false
            override fun isAutoMinimizeCallView(): Boolean = false
            override fun isShowSingleChannelEnabled() = false
            override fun getStaticFontSizeInPickerView(): Boolean = false
        }
    }
}
