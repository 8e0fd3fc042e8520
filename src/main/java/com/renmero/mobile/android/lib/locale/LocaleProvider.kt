/*
 * Holds the app's current locale, parsed from a string resource, re-parses it when update() is
 * called, and returns it when invoked.
 */
package com.renmero.mobile.android.lib.locale

import android.content.res.Resources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.locale.LocaleProvider as AppLocaleProvider
import java.util.Locale

@javax.inject.Singleton
class LocaleProvider @javax.inject.Inject constructor(private val resources: Resources) : AppLocaleProvider, LocaleUpdater {

    private val availableLocales = Locale.getAvailableLocales()

    /**
     * Parsed once at construction, and kept until update() replaces it.
     */
    private var locale: Locale = parseLocale(resources.getString(R.string.locale))

    /**
     * Satisfies the "ar-SA" IETF BCP 47 language tag, with Latin digits.
     */
    fun createSaudiArabicLocale(): Locale =
        Locale.Builder()
            .setLanguage("ar")
            .setRegion("SA")
            .setExtension('u', "nu-latn")
            .build()

    /**
     * Falls back to the device default when the tag is empty, yields no language, or maps to a
     * locale outside the available list. An available "ar-SA" is rebuilt with the Latin-digits
     * extension, and other tags are returned as parsed.
     */
    fun parseLocale(languageTag: String): Locale {
        fun defaultLocale() = Locale.getDefault()
        if (languageTag.isEmpty()) return defaultLocale()

        val requestedLocale = Locale.forLanguageTag(languageTag)
        return if (requestedLocale.language.isNotEmpty() && requestedLocale in availableLocales) {
            if (languageTag == "ar-SA") createSaudiArabicLocale() else requestedLocale
        } else {
            defaultLocale()
        }
    }

    override fun invoke() = locale

    override fun update() {
        // Reads the resource again, so a changed locale picks up the matching resource value.
        locale = parseLocale(resources.getString(R.string.locale))
    }

    companion object
}
