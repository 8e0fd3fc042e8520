/*
 * Registers two entry points with EntryPointFactory when configure is called. The first is a
 * Configuration implementation whose getters forward to the internal configuration singleton, and
 * the second is LoggerImpl.instance as the Logger. Every getter calls
 * InternalConfiguration.getInstance() at the moment it is called, so callers see the singleton's
 * current values rather than values captured during configure.
 */
package co.lorbemex.android.configurator

import co.lorbemex.android.common.log.LoggerImpl
import co.lorbemex.android.modulemanager.Configurable
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import co.lorbemex.android.internal.Configuration as InternalConfiguration

/**
 * Constructing this class registers nothing; all registration happens inside configure.
 */
class UjetConfigurator : Configurable {

    override fun configure(configurationsMap: Map<String, Any>) {
        // The anonymous object holds no state of its own, and each method reads one field of the
        // internal configuration on demand.
        EntryPointFactory.registerEntryPoint(Configuration::class.java, object : Configuration {

            override fun getStaticFontSizeInPickerView(): Boolean =
                InternalConfiguration.getInstance().staticFontSizeInPickerView

            override fun getPstnFallbackSensitivity(): Double =
                InternalConfiguration.getInstance().pstnFallbackSensitivity

            // Styles options, spinner drawable, default language and fallback phone number are
            // nullable, and a null from the internal configuration is returned unchanged.
            override fun getUjetStylesOptions(): UjetStylesOptions? =
                InternalConfiguration.getInstance().stylesOptions

            override fun getSpinnerDrawableRes(): Int? =
                InternalConfiguration.getInstance().spinnerDrawableRes

            override fun isDarkModeEnabled(): Boolean =
                InternalConfiguration.getInstance().isDarkModeEnabled

            override fun isHideMediaAttachmentInChat(): Boolean =
                InternalConfiguration.getInstance().hideMediaAttachmentInChat

            override fun isIgnoreReadPhoneStatePermission(): Boolean =
                InternalConfiguration.getInstance().ignoreReadPhoneStatePermission

            override fun isAutoMinimizeCallView(): Boolean =
                InternalConfiguration.getInstance().autoMinimizeCallView

            override fun isUncaughtExceptionHandlerEnabled(): Boolean =
                InternalConfiguration.getInstance().uncaughtExceptionHandlerEnabled

            override fun getAppVersion(): String =
                InternalConfiguration.getInstance().appId

            override fun getCompanyName(): String =
                InternalConfiguration.getInstance().companyName

            override fun getAppVersionName(): String =
                InternalConfiguration.getInstance().appVersion

            override fun getCompanyKey(): String =
                InternalConfiguration.getInstance().companyKey

            // Returns the style resource id held as styleRes in the internal configuration.
            override fun getUjetStyleId(): Int =
                InternalConfiguration.getInstance().styleRes

            override fun isRemoveAgentIconBorderEnabled(): Boolean =
                InternalConfiguration.getInstance().isRemoveAgentIconBorderEnabled

            override fun getAppIdentifier(): String =
                InternalConfiguration.getInstance().packageName

            override fun getEndpointUrl(): String =
                InternalConfiguration.getInstance().endpointUrl

            // Returns the raw Int stored in the internal configuration, with no mapping or range
            // check here.
            override fun getLogLevel(): Int =
                InternalConfiguration.getInstance().logLevel

            override fun isLandscapeOrientationDisabled(): Boolean =
                InternalConfiguration.getInstance().disableLandscapeOrientation

            override fun getDefaultLanguage(): String? =
                InternalConfiguration.getInstance().defaultLanguage

            override fun getFallbackPhoneNumber(): String? =
                InternalConfiguration.getInstance().fallbackPhoneNumber

            override fun isPushNotificationsAllowed(): Boolean =
                InternalConfiguration.getInstance().allowsPushNotifications

            override fun isShowSingleChannelEnabled(): Boolean =
                InternalConfiguration.getInstance().isShowSingleChannelEnabled

            override fun isShowCsatSkipButton(): Boolean =
                InternalConfiguration.getInstance().showCsatSkipButton
        })

        // Registers LoggerImpl.instance as the Logger entry point in the same configure call,
        // after the Configuration entry point.
        EntryPointFactory.registerEntryPoint(
            Logger::class.java,
            LoggerImpl.instance
        )
    }
}
