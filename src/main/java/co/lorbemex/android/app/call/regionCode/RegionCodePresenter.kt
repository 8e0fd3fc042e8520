/*
 * Builds one Country for each region that libphonenumber supports, holding its calling code,
 * region code and a display name in the user's preferred language, and sorts them with
 * CountryComparator. A second default list puts the device locale's country first, followed by a
 * null entry. filterCountries stores the query and shows results only after start. An empty query
 * shows the default list; otherwise it keeps countries whose lower-cased name without whitespace
 * starts with the query. Every view call is made only while view.isActive.
 */
package co.lorbemex.android.app.call.regionCode

import co.lorbemex.android.data.LocalRepository
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

internal class RegionCodePresenter(localRepository: LocalRepository,
                                   private val view: RegionCodeContract.View
) : RegionCodeContract.Presenter {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    private val sortedCountries: ArrayList<Country>
    private val defaultList: ArrayList<Country?>

    /**
     * Keeps the last query so that start can apply text typed before it ran.
     */
    private var query: String? = null

    private var started: Boolean = false

    init {
        // This two-letter code is compared against the library's region codes.
        val userDefaultCountry = Locale.getDefault().country
        val userPreferredLanguage = localRepository.userPreferredLanguage
        val localeIso3166 = HashSet<String>(phoneUtil.supportedRegions)

        val countryFactory = CountryFactory(userPreferredLanguage)
        val countries = ArrayList<Country>()
        var userDefaultCountryValue: Country? = null
        for (regionCode in localeIso3166) {
            // For example, "US" gives calling code 1, stored as "1".
            val countryCode = phoneUtil.getCountryCodeForRegion(regionCode).toString()
            // The name uses a locale made from the preferred language alone; for example, language
            // "fr" with region "DE" gives "Allemagne".
            val countryLocaleCountry = Locale(countryFactory.languageCode, regionCode)
                    .getDisplayCountry(countryFactory.locale)
            val country = Country(countryCode, regionCode, countryLocaleCountry)
            countries.add(country)
            // The top entry is a separate Country instance from the one in the sorted list.
            if (regionCode == userDefaultCountry) {
                val countryCode = phoneUtil.getCountryCodeForRegion(regionCode).toString()
                val countryLocaleCountry =
                    Locale(countryFactory.languageCode, regionCode).getDisplayCountry(countryFactory.locale)
                userDefaultCountryValue = Country(countryCode, regionCode, countryLocaleCountry)
            }
        }
        countries.sortWith(CountryComparator())
        this.sortedCountries = ArrayList(countries)

        this.defaultList = ArrayList(sortedCountries)
        // If the locale's country is not a supported region, the default list is the same as the
        // sorted list.
        if (userDefaultCountryValue != null) {
            defaultList.add(0, userDefaultCountryValue)
            defaultList.add(1, null)
        }
    }

    override fun filterCountries(query: String) {
        this.query = query

        // Before start, only the query is stored.
        if (!started) {
            return
        }
        if (query.isEmpty()) {
            if (view.isActive) {
                view.showCountries(defaultList)
            }
            return
        }

        // For example, "United K" becomes "unitedk".
        val lowerCaseQueryWithoutSpaces = query.lowercase().replace("\\s".toRegex(), "")
        val filteredCountries = ArrayList<Country>()

        sortedCountries.indices.forEach { i ->
            val country = sortedCountries[i]
            val lowerCaseNameCountryWithoutSpace: String
            // Each country's label is computed once and then reused. "United Kingdom" becomes
            // "unitedkingdom", which matches the prefix "unitedk".
            if (country.label == null) {
                // Cache the lower-cased name without whitespace as the label
                country.label = country.name.lowercase()
                lowerCaseNameCountryWithoutSpace = country.label!!.replace("\\s".toRegex(), "")
                country.label = lowerCaseNameCountryWithoutSpace
            } else {
                lowerCaseNameCountryWithoutSpace = country.label!!
            }
            if (lowerCaseNameCountryWithoutSpace != null) {
                if (lowerCaseNameCountryWithoutSpace.startsWith(lowerCaseQueryWithoutSpaces)) {
                    filteredCountries.add(country)
                }
            } else {
                if (country.name.startsWith(lowerCaseQueryWithoutSpaces)) {
                    filteredCountries.add(country)
                }
            }
        }

        if (view.isActive) {
            view.showCountries(filteredCountries)
        }
    }

    /**
     * The region code is returned before the picker closes.
     */
    override fun onCountrySelected(country: Country) {
        if (view.isActive) {
            view.returnRegionCode(country.regionCode)
            view.dismissPicker()
        }
    }

    fun start() {
        // With no stored query it shows the sorted list without the default top entries; otherwise
        // it runs the stored query again.
        started = true
        val query = query
        if (query != null) {
            filterCountries(query)
        } else {
            if (view.isActive) {
                view.showCountries(sortedCountries)
            }
        }
    }

    /**
     * The locale has the language only, with an empty country.
     */
    private inner class CountryFactory internal constructor(val languageCode: String) {
        val locale: Locale

        init {
            locale = Locale(this.languageCode, "")
        }
    }
}
