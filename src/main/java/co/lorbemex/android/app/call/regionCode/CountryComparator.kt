package co.lorbemex.android.app.call.regionCode

import java.text.Collator

/**
 * Orders countries by their display name, as the device's locale sorts text.
 */
class CountryComparator : Comparator<Country> {
    private val collator = Collator.getInstance()

    override fun compare(first: Country, second: Country): Int = collator.compare(first.name, second.name)
}
