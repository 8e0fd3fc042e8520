/*
 * Builds the settings object at startup and keeps it in a static slot for later reads. create
 * resolves the company key, subdomain and company name from private shared preferences, then
 * manifest meta-data, then a string resource, and throws UjetException if no source gives a
 * non-empty value. It then derives the API endpoint, reads the style from preferences and copies
 * the remaining flags from the UjetOption. Finally it stores the result and installs a logger, and
 * getInstance works only after that.
 */
package co.lorbemex.android.internal

import android.content.Context
import co.lorbemex.android.UjetOption
import co.lorbemex.android.common.UjetException
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.libs.logger.UjetLogger
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions
import co.lorbemex.android.ui.R
import java.util.Objects

class Configuration(
        val companyKey: String,
        @JvmField val companyName: String,
        val endpointUrl: String,
        @JvmField val fallbackPhoneNumber: String?,
        val logLevel: Int,
        val defaultLanguage: String?,
        val styleRes: Int,
        val appVersion: String,
        @JvmField val appId: String,
        val uncaughtExceptionHandlerEnabled: Boolean,
        val pstnFallbackSensitivity: Double,
        val isDarkModeEnabled: Boolean,
        val isShowSingleChannelEnabled: Boolean,
        val autoMinimizeCallView: Boolean,
        val isRemoveAgentIconBorderEnabled: Boolean,
        val staticFontSizeInPickerView: Boolean,
        val hideMediaAttachmentInChat: Boolean,
        val showCsatSkipButton: Boolean,
        val ignoreReadPhoneStatePermission: Boolean,
        @JvmField val packageName: String,
        val customChatHeaderTitle: String?,
        val stylesOptions: UjetStylesOptions?,
        val blockChatTerminationByEndUser: Boolean,
        val hideStatusBar: Boolean,
        val hideStartNewConversation: Boolean,
        val hideDownloadChatTranscript: Int,
        val spinnerDrawableRes: Int?,
        val disableLandscapeOrientation: Boolean,
        @JvmField val allowsPushNotifications: Boolean
    ) {

    companion object {

        /**
         * Set only by create. Reading it through getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: Configuration

        @JvmStatic
        fun create(context: Context, option: UjetOption): Configuration {
            // A value stored in these preferences overrides the meta-data and the resource for
            // each of the three keys below.
            val prefs = context.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE)
            var companyKey: String? = prefs.getString("company_key", null)
            // isNullOrEmpty treats an empty string like a missing one, so a blank stored value
            // falls through to the next source.
            if (companyKey.isNullOrEmpty()) {
                companyKey = ApplicationUtil.getMetaData(context, "co.lorbemex.android.companyKey")
            }
            if (companyKey.isNullOrEmpty()) {
                companyKey = ApplicationUtil.getStringResourceByName(context,
                    "ujet_company_key")
            }
            // All three sources gave nothing, so creation stops here and no Configuration is
            // stored.
            if (companyKey.isNullOrEmpty()) {
                throw UjetException("Please put 'co.lorbemex.android.companyKey' in AndroidManifest.xml")
            }

            // Same three-step lookup as the key. The subdomain only feeds the endpoint URLs below
            // and is not kept as a field.
            var subdomain = prefs.getString("subdomain", null)
            if (subdomain.isNullOrEmpty()) {
                subdomain = ApplicationUtil.getMetaData(context, "co.lorbemex.android.subdomain")
            }
            if (subdomain.isNullOrEmpty()) {
                subdomain = ApplicationUtil.getStringResourceByName(context,
                    "ujet_subdomain")
            }
            if (subdomain.isNullOrEmpty()) {
                throw UjetException("Please put 'co.lorbemex.android.subdomain' in AndroidManifest.xml")
            }

            var companyName = prefs.getString("company_name", null)
            if (companyName.isNullOrEmpty()) {
                companyName = ApplicationUtil.getMetaData(context, "co.lorbemex.android.companyName")
            }
            if (companyName.isNullOrEmpty()) {
                companyName = ApplicationUtil.getStringResourceByName(context,
                    "ujet_company_name")
            }
            if (companyName.isNullOrEmpty()) {
                throw UjetException("Please put 'co.lorbemex.android.companyName' in AndroidManifest.xml")
            }
            // Get the endpoint url.
            var endpointUrl: String?
            val companyUrlMeta: String? = ApplicationUtil.getMetaData(context, "co.lorbemex.android.companyUrl")
            if (!companyUrlMeta.isNullOrEmpty()) {
                endpointUrl = if (companyUrlMeta.contains(".vendor.")) {
                     "https://$subdomain.api.vendor.example/api/v2/"
                } else if (companyUrlMeta.endsWith("/")) {
                    companyUrlMeta
                } else {
                    "$companyUrlMeta/"
                }
            } else {
                // With no meta-data, a stored endpoint_url is used as given without the
                // trailing-slash step. If it is absent or empty, the URL is built from the
                // subdomain.
                endpointUrl = prefs.getString("endpoint_url", null)
                if (endpointUrl.isNullOrEmpty()) {
                    endpointUrl = "https://$subdomain.api.vendor.example/api/v2/"
                }
            }

            // Falls back to the library's default style when nothing is stored.
            val styleRes = prefs.getInt("ujet_style", R.style.Ujet)
            // The option values from here on are copied without checks.
            val logLevel = option.logLevel
            val defaultLanguage = option.defaultLanguage
            val fallbackPhoneNumber = option.fallbackPhoneNumber
            val uncaughtExceptionHandlerEnabled = option.isUncaughtExceptionHandlerEnabled
            val pstnFallbackSensitivity = option.pstnFallbackSensitivity
            val isDarkModeEnabled = option.isDarkModeEnabled
            val isShowSingleChannelEnabled = option.isShowSingleChannelEnabled
            val autoMinimizeCallView = option.autoMinimizeCallView
            val removeAgentIconBorder = option.isRemoveAgentIconBorderEnabled
            val staticFontSizeInPickerView = option.staticFontSizeInPickerView
            val hideMediaAttachmentInChat = option.hideMediaAttachmentInChat
            val showCsatSkipButton = option.showCsatSkipButton
            val ignoreReadPhoneStatePermission = option.ignoreReadPhoneStatePermission
            // Taken from the application context, not from the option.
            val packageName = context.applicationContext.packageName
            val customChatHeaderTitle = option.customChatHeaderTitle
            val stylesOptions = option.ujetStylesOptions
            val blockChatTerminationByEndUser = option.blockChatTerminationByEndUser
            val hideStatusBar = option.hideStatusBar
            val hideStartNewConversation = option.hideStartNewConversation
            val hideDownloadChatTranscript = option.hideDownloadChatTranscript
            val spinnerDrawableRes = option.spinnerDrawableRes
            val disableLandscapeOrientation = option.disableLandscapeOrientation
            val allowsPushNotifications = option.allowsPushNotifications
            // Arguments are positional, so their order must match the constructor. The earlier
            // throws mean the non-null assertions on key and name cannot fail. The version name
            // goes to appVersion and the version-with-code value to appId.
            val configuration = Configuration(companyKey!!, companyName!!, endpointUrl, fallbackPhoneNumber, logLevel, defaultLanguage,
                styleRes, ApplicationUtil.getVersionName(context), ApplicationUtil.getVersionWithCode(context),
                uncaughtExceptionHandlerEnabled, pstnFallbackSensitivity,
                isDarkModeEnabled, isShowSingleChannelEnabled,
                autoMinimizeCallView, removeAgentIconBorder, staticFontSizeInPickerView, hideMediaAttachmentInChat,
                showCsatSkipButton, ignoreReadPhoneStatePermission, Objects.requireNonNull(packageName), customChatHeaderTitle,
                stylesOptions, blockChatTerminationByEndUser, hideStatusBar, hideStartNewConversation, hideDownloadChatTranscript, spinnerDrawableRes, disableLandscapeOrientation,
                allowsPushNotifications)
            // Stored before the logger is built, so getInstance already returns this configuration
            // during that step. A later create call replaces it.
            instance = configuration
            Logger.setUjetLogger(UjetLogger(context, Injection.provideConfiguration(),
                Injection.provideAppExecutors(), Injection.provideLocalRepository(context)))
            return configuration
        }

        @JvmStatic
        fun getInstance(): Configuration {
            // Returns whichever configuration the latest create stored.
            return instance
        }
    }
}
