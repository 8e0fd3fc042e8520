package co.lorbemex.android.common.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Reads and sets the locale that the SDK's screens and services use for their resources.
 */
object LocaleUtil {

    /**
     * The locale of the context's resources, or the default locale without a context.
     */
    @JvmStatic
    fun getLocale(context: Context?): Locale {
        val locales = context?.resources?.configuration?.locales
        return if (locales != null && !locales.isEmpty) locales.get(0) else Locale.getDefault()
    }

    /**
     * Sets the locale of the context's resources; a null locale changes nothing.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun setLocale(context: Context?, locale: Locale?) {
        if (context == null || locale == null) {
            return
        }
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Sets the locale from a language tag ("en", "es-MX"); an empty or null language changes
     * nothing.
     */
    @JvmStatic
    fun setLanguage(context: Context?, language: String?) {
        if (language.isNullOrEmpty()) {
            return
        }
        setLocale(context, Locale.forLanguageTag(language))
    }
}
