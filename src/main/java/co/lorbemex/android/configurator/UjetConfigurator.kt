package co.lorbemex.android.configurator

import co.lorbemex.android.common.log.LoggerImpl
import co.lorbemex.android.modulemanager.Configurable
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import co.lorbemex.android.internal.Configuration as InternalConfiguration

/**
 * Registers entry points that expose internal configuration and logging to other modules.
 */
class UjetConfigurator : Configurable {

    override fun configure(configurationsMap: Map<String, Any>) {
        // Each getter calls getInstance() on every read, so callers see the current internal
        // values rather than a copy taken here.
        EntryPointFactory.registerEntryPoint(Configuration::class.java, object : Configuration {

            override val staticFontSizeInPickerView: Boolean
                get() = InternalConfiguration.getInstance().staticFontSizeInPickerView

            override val pstnFallbackSensitivity: Double
                get() = InternalConfiguration.getInstance().pstnFallbackSensitivity

            override val ujetStylesOptions: UjetStylesOptions
                get() = InternalConfiguration.getInstance().stylesOptions

            override val spinnerDrawableRes: Int?
                get() = InternalConfiguration.getInstance().spinnerDrawableRes

            override val isDarkModeEnabled: Boolean
                get() = InternalConfiguration.getInstance().darkModeEnabled

            override val isHideMediaAttachmentInChat: Boolean
                get() = InternalConfiguration.getInstance().hideMediaAttachmentInChat

            override val isIgnoreReadPhoneStatePermission: Boolean
                get() = InternalConfiguration.getInstance().ignoreReadPhoneStatePermission

            override val isAutoMinimizeCallView: Boolean
                get() = InternalConfiguration.getInstance().autoMinimizeCallView

            override val isUncaughtExceptionHandlerEnabled: Boolean
                get() = InternalConfiguration.getInstance().uncaughtExceptionHandlerEnabled

            // Reads appId; the version string comes through appVersionName.
            override val appVersion: String
                get() = InternalConfiguration.getInstance().appId

            override val companyName: String
                get() = InternalConfiguration.getInstance().companyName

            override val appVersionName: String
                get() = InternalConfiguration.getInstance().appVersion

            override val companyKey: String
                get() = InternalConfiguration.getInstance().companyKey

            override val ujetStyleId: Int
                get() = InternalConfiguration.getInstance().styleRes

            override val isRemoveAgentIconBorderEnabled: Boolean
                get() = InternalConfiguration.getInstance().removeAgentIconBorderEnabled

            // Reads packageName.
            override val appIdentifier: String
                get() = InternalConfiguration.getInstance().packageName

            override val endpointUrl: String
                get() = InternalConfiguration.getInstance().endpointUrl

            override val logLevel: Int
                get() = InternalConfiguration.getInstance().logLevel

            override val isLandscapeOrientationDisabled: Boolean
                get() = InternalConfiguration.getInstance().disableLandscapeOrientation

            override val defaultLanguage: String
                get() = InternalConfiguration.getInstance().defaultLanguage

            override val fallbackPhoneNumber: String
                get() = InternalConfiguration.getInstance().fallbackPhoneNumber

            override val isPushNotificationsAllowed: Boolean
                get() = InternalConfiguration.getInstance().allowsPushNotifications

            override val isShowSingleChannelEnabled: Boolean
                get() = InternalConfiguration.getInstance().isShowSingleChannelEnabled

            override val isShowCsatSkipButton: Boolean
                get() = InternalConfiguration.getInstance().showCsatSkipButton
        })

        // Registers the shared LoggerImpl instance, so every module that asks for Logger gets that
        // one object.
        EntryPointFactory.registerEntryPoint(
            Logger::class.java,
            LoggerImpl.instance
        )
    }
}
