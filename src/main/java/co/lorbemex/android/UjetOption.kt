/*
 * Holds the SDK's options as read-only values, each copied once from a Builder when the object is
 * made. Each Builder setter stores one field and returns the same builder through apply, so calls
 * can chain. build() hands the builder to the private constructor, which reads every field into a
 * val. Setting a builder field after build() therefore leaves an option already built unchanged.
 * Unset options keep the builder's defaults: Log.INFO for the log level, true for push
 * notifications, and false, 0 or null for everything else.
 */
package co.lorbemex.android

import android.util.Log
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions

/**
 * Options of the SDK, given to [Ujet.init] or [Ujet.setOptions]; made with [Builder].
 */
class UjetOption private constructor(builder: Builder) {
    /**
     * A priority constant from android.util.Log. It defaults to Log.INFO (4) when setLogLevel is
     * never called.
     */
    val logLevel: Int = builder.logLevel
    val defaultLanguage: String? = builder.defaultLanguage
    val fallbackPhoneNumber: String? = builder.fallbackPhoneNumber
    val isUncaughtExceptionHandlerEnabled: Boolean = builder.uncaughtExceptionHandlerEnabled
    /**
     * Stored exactly as given, because the builder checks no range; it is 0.0 when unset.
     */
    val pstnFallbackSensitivity: Double = builder.pstnFallbackSensitivity
    val isDarkModeEnabled: Boolean = builder.darkModeEnabled
    val isShowSingleChannelEnabled: Boolean = builder.showSingleChannelEnabled
    val autoMinimizeCallView: Boolean = builder.autoMinimizeCallView
    val isRemoveAgentIconBorderEnabled: Boolean = builder.removeAgentIconBorderEnabled
    val staticFontSizeInPickerView: Boolean = builder.staticFontSizeInPickerView
    val hideMediaAttachmentInChat: Boolean = builder.hideMediaAttachmentInChat
    val showCsatSkipButton: Boolean = builder.showCsatSkipButton
    val ignoreReadPhoneStatePermission: Boolean = builder.ignoreReadPhoneStatePermission
    val customChatHeaderTitle: String? = builder.customChatHeaderTitle
    /**
     * The reference is taken from the builder, not copied, so changes made inside that
     * UjetStylesOptions object still show here after build().
     */
    val ujetStylesOptions: UjetStylesOptions? = builder.ujetStylesOptions
    val blockChatTerminationByEndUser: Boolean = builder.blockChatTerminationByEndUser
    val hideStatusBar: Boolean = builder.hideStatusBar
    val hideStartNewConversation: Boolean = builder.hideStartNewConversation
    /**
     * An Int, not a flag like its neighbours. It defaults to 0, and setHideDownloadChatTranscript
     * stores any value unchecked.
     */
    val hideDownloadChatTranscript: Int = builder.hideDownloadChatTranscript
    /**
     * Stays null unless setSpinnerDrawableRes is given a resource id.
     */
    val spinnerDrawableRes: Int? = builder.spinnerDrawableRes
    val disableLandscapeOrientation: Boolean = builder.disableLandscapeOrientation
    /**
     * The only option that defaults to true. It is off only after
     * setAllowsPushNotifications(false).
     */
    val allowsPushNotifications: Boolean = builder.allowsPushNotifications
    val cobrowseLicenseKey: String? = builder.cobrowseLicenseKey
    val cobrowseURL: String? = builder.cobrowseURL

    /**
     * A mutable builder with no locking. Setters may be called in any order, and a second call to
     * the same setter overwrites the first: setLogLevel(Log.DEBUG) followed by
     * setLogLevel(Log.WARN) builds with WARN.
     */
    class Builder {
        /**
         * These are internal rather than private so that the outer class's constructor can read
         * them when it copies each field.
         */
        internal var logLevel: Int = Log.INFO
        internal var defaultLanguage: String? = null
        internal var fallbackPhoneNumber: String? = null
        internal var uncaughtExceptionHandlerEnabled: Boolean = false
        internal var pstnFallbackSensitivity: Double = 0.0
        internal var darkModeEnabled: Boolean = false
        internal var showSingleChannelEnabled: Boolean = false
        internal var autoMinimizeCallView: Boolean = false
        internal var removeAgentIconBorderEnabled: Boolean = false
        internal var staticFontSizeInPickerView: Boolean = false
        internal var hideMediaAttachmentInChat: Boolean = false
        internal var showCsatSkipButton: Boolean = false
        internal var ignoreReadPhoneStatePermission: Boolean = false
        internal var customChatHeaderTitle: String? = null
        internal var ujetStylesOptions: UjetStylesOptions? = null
        internal var blockChatTerminationByEndUser: Boolean = false
        internal var hideStatusBar: Boolean = false
        internal var hideStartNewConversation: Boolean = false
        internal var hideDownloadChatTranscript: Int = 0
        internal var spinnerDrawableRes: Int? = null
        internal var disableLandscapeOrientation: Boolean = false
        internal var allowsPushNotifications: Boolean = true
        internal var cobrowseLicenseKey: String? = null
        internal var cobrowseURL: String? = null

        /**
         * apply returns this builder, so calls chain, as in
         * Builder().setLogLevel(Log.DEBUG).setDarkModeEnabled(true).build().
         */
        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }
        fun setDefaultLanguage(defaultLanguage: String?) = apply { this.defaultLanguage = defaultLanguage }
        fun setFallbackPhoneNumber(fallbackPhoneNumber: String?) = apply { this.fallbackPhoneNumber = fallbackPhoneNumber }
        fun setUncaughtExceptionHandlerEnabled(enabled: Boolean) = apply { this.uncaughtExceptionHandlerEnabled = enabled }
        fun setPstnFallbackSensitivity(sensitivity: Double) = apply { this.pstnFallbackSensitivity = sensitivity }
        fun setDarkModeEnabled(enabled: Boolean) = apply { this.darkModeEnabled = enabled }
        fun setShowSingleChannelEnabled(enabled: Boolean) = apply { this.showSingleChannelEnabled = enabled }
        fun setAutoMinimizeCallView(enabled: Boolean) = apply { this.autoMinimizeCallView = enabled }
        fun setRemoveAgentIconBorderEnabled(enabled: Boolean) = apply { this.removeAgentIconBorderEnabled = enabled }
        fun setStaticFontSizeInPickerView(enabled: Boolean) = apply { this.staticFontSizeInPickerView = enabled }
        fun setHideMediaAttachmentInChat(enabled: Boolean) = apply { this.hideMediaAttachmentInChat = enabled }
        fun setShowCsatSkipButton(enabled: Boolean) = apply { this.showCsatSkipButton = enabled }
        fun setIgnoreReadPhoneStatePermission(enabled: Boolean) = apply { this.ignoreReadPhoneStatePermission = enabled }
        fun setCustomChatHeaderTitle(title: String?) = apply { this.customChatHeaderTitle = title }
        fun setUjetStylesOptions(options: UjetStylesOptions?) = apply { this.ujetStylesOptions = options }
        fun setBlockChatTerminationByEndUser(enabled: Boolean) = apply { this.blockChatTerminationByEndUser = enabled }
        fun setHideStatusBar(enabled: Boolean) = apply { this.hideStatusBar = enabled }
        fun setHideStartNewConversation(enabled: Boolean) = apply { this.hideStartNewConversation = enabled }
        fun setHideDownloadChatTranscript(option: Int) = apply { this.hideDownloadChatTranscript = option }
        fun setSpinnerDrawableRes(drawableRes: Int?) = apply { this.spinnerDrawableRes = drawableRes }
        fun setDisableLandscapeOrientation(enabled: Boolean) = apply { this.disableLandscapeOrientation = enabled }
        fun setAllowsPushNotifications(enabled: Boolean) = apply { this.allowsPushNotifications = enabled }
        fun setCobrowseLicenseKey(licenseKey: String?) = apply { this.cobrowseLicenseKey = licenseKey }
        fun setCobrowseURL(url: String?) = apply { this.cobrowseURL = url }

        /**
         * May be called more than once, and each call makes a new UjetOption from the current
         * values. Build, then setLogLevel(Log.DEBUG), then build again, and you get one option at
         * INFO and one at DEBUG.
         */
        fun build(): UjetOption = UjetOption(this)
    }
}
