/*
 * Carries the navigation arguments for the search results screen and converts them to and from a
 * Bundle or a SavedStateHandle. Each field is stored under a key equal to its property name, and
 * the Parcelable or Serializable path is chosen by checking which interface the declared class
 * implements. `searchTerm` and `searchSource` are required: when either is missing or null, both
 * readers call `tk.a` with a message and return null. The optional fields read as null when
 * absent, and `showInspireMe` reads as false, matching the constructor defaults.
 */
package com.renmero.mobile.android.feature.search.results.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.feature.search.SearchSource
import java.io.Serializable
import java.util.UUID

/**
 * Because `equals`, `hashCode` and `toString` are written out below, Kotlin uses these members
 * instead of generating them for the data class.
 */
data class SearchResultsFragmentArgs(
    val searchTerm: String,
    val searchSource: SearchSource,
    val sourceEventId: UUID? = null,
    val source: PageViewEvent.Source? = null,
    val sortAndFilters: SortAndFilterArguments? = null,
    val showInspireMe: Boolean = false,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun toBundle(): Bundle? {
        val result = Bundle()
        result.putString("searchTerm", this.searchTerm)
        // The checks test the declared classes, not the values, so the same branch is taken on
        // every call; an enum type is Serializable and would take the `putSerializable` branch.
        if (Parcelable::class.java.isAssignableFrom(SearchSource::class.java)) {
            result.putParcelable("searchSource", this.searchSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSource::class.java)) {
            result.putSerializable("searchSource", this.searchSource as Serializable)
        } else {
            throw UnsupportedOperationException(SearchSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }

        // `java.util.UUID` is Serializable and not Parcelable, so this goes through
        // `putSerializable`. A null `sourceEventId` is still written under its key, and the
        // readers then return null for it.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("sourceEventId", this.sourceEventId)
        }

        // Unlike the `searchSource` case, there is no else branch here. A class that is neither
        // Parcelable nor Serializable leaves the key out, and the readers then fall back to null.
        if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
            result.putParcelable("source", this.source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
            result.putSerializable("source", this.source as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
            result.putParcelable("sortAndFilters", this.sortAndFilters as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
            result.putSerializable("sortAndFilters", this.sortAndFilters as Serializable?)
        }

        // The flag is written even when false, so after a round trip the readers take the stored
        // value rather than the default.
        result.putBoolean("showInspireMe", this.showInspireMe)
        return result
    }

    /**
     * Compares all six properties one by one and returns false at the first difference; an object
     * of any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultsFragmentArgs) return false

        if (this.searchTerm != other.searchTerm) return false
        if (this.searchSource != other.searchSource) return false
        if (this.sourceEventId != other.sourceEventId) return false
        if (this.source != other.source) return false
        if (this.sortAndFilters != other.sortAndFilters) return false
        return this.showInspireMe == other.showInspireMe
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, with a null
     * optional adding 0, so args that are equal hash alike. The Boolean adds 1231 for true and
     * 1237 for false, as the JVM Boolean hash does.
     */
    override fun hashCode(): Int {
        var result = searchTerm.hashCode()
        result = 31 * result + (searchSource.hashCode())
        result = 31 * result + (sourceEventId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (sortAndFilters?.hashCode() ?: 0)
        result = 31 * result + (showInspireMe.hashCode())
        return result
    }

    /**
     * For example, this gives "SearchResultsFragmentArgs(searchTerm=shoes, searchSource=…,
     * sourceEventId=null, …, showInspireMe=false)", with null fields printed as "null".
     */
    override fun toString(): String {
        val result = StringBuilder("SearchResultsFragmentArgs(")
        result.append("searchTerm=").append(this.searchTerm)
            .append(", searchSource=").append(this.searchSource)
            .append(", sourceEventId=").append(this.sourceEventId)
            .append(", source=").append(this.source)
            .append(", sortAndFilters=").append(this.sortAndFilters)
            .append(", showInspireMe=").append(this.showInspireMe)
        result.append(')')
        return result.toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultsFragmentArgs? {
            // The Bundle's class loader is set before any read so that stored Parcelable values of
            // this module's classes can be resolved when the Bundle unparcels.
            bundle.classLoader = SearchResultsFragmentArgs::class.java.classLoader
            var result_searchTerm: String? = null
            // `containsKey` separates a missing key from a key that holds null. Both are rejected
            // for this required field, each with its own message passed to `tk.a`.
            if (bundle.containsKey("searchTerm")) {
                result_searchTerm = bundle.getString("searchTerm")
                if (result_searchTerm == null) {
                    tk.a("Argument \"searchTerm\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                tk.a("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
                return null
            }

            var result_searchSource: SearchSource? = null
            if (bundle.containsKey("searchSource")) {
                // The check tests the declared class, not the stored object. `bundle.get` returns
                // whatever was stored, and the `as` cast throws `ClassCastException` if a value of
                // another type sits under this key.
                if (Parcelable::class.java.isAssignableFrom(SearchSource::class.java) || Serializable::class.java.isAssignableFrom(SearchSource::class.java)) {
                    result_searchSource = bundle.get("searchSource") as SearchSource?
                    if (result_searchSource == null) {
                        tk.a("Argument \"searchSource\" is marked as non-null but was passed a null value.")
                        return null
                    }
                } else {
                    throw UnsupportedOperationException(SearchSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                tk.a("Required argument \"searchSource\" is missing and does not have an android:defaultValue")
                return null
            }

            var result_sourceEventId: UUID? = null
            // For an optional field, a missing key and a stored null both leave the result null.
            if (bundle.containsKey("sourceEventId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    result_sourceEventId = bundle.get("sourceEventId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }

            var result_source: PageViewEvent.Source? = null
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) || Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
                    result_source = bundle.get("source") as PageViewEvent.Source?
                } else {
                    throw UnsupportedOperationException(PageViewEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }

            var result_sortAndFilters: SortAndFilterArguments? = null
            if (bundle.containsKey("sortAndFilters")) {
                if (Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) || Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                    result_sortAndFilters = bundle.get("sortAndFilters") as SortAndFilterArguments?
                } else {
                    throw UnsupportedOperationException(SortAndFilterArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }

            // `getBoolean` returns false both when the key holds null and when it holds a
            // non-Boolean value.
            var result_showInspireMe = false
            if (bundle.containsKey("showInspireMe")) {
                result_showInspireMe = bundle.getBoolean("showInspireMe")
            }

            // Both required locals are smart-cast to non-null here, because every path that left
            // them null has already returned.
            return SearchResultsFragmentArgs(result_searchTerm, result_searchSource, result_sourceEventId, result_source, result_sortAndFilters, result_showInspireMe)
        }

        @Suppress("UNCHECKED_CAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchResultsFragmentArgs? {
            val result_searchTerm: String?
            if (savedStateHandle.contains("searchTerm")) {
                result_searchTerm = savedStateHandle["searchTerm"]
                if (result_searchTerm == null) {
                    tk.a("Argument \"searchTerm\" is marked as non-null but was passed a null value")
                    return null
                }
            } else {
                tk.a("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
                return null
            }

            val result_searchSource: SearchSource?
            if (savedStateHandle.contains("searchSource")) {
                if (Parcelable::class.java.isAssignableFrom(SearchSource::class.java) || Serializable::class.java.isAssignableFrom(SearchSource::class.java)) {
                    result_searchSource = savedStateHandle["searchSource"] as SearchSource?
                    if (result_searchSource == null) {
                        tk.a("Argument \"searchSource\" is marked as non-null but was passed a null value")
                        return null
                    }
                } else {
                    throw UnsupportedOperationException(SearchSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                tk.a("Required argument \"searchSource\" is missing and does not have an android:defaultValue")
                return null
            }

            val result_sourceEventId: UUID?
            if (savedStateHandle.contains("sourceEventId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    result_sourceEventId = savedStateHandle["sourceEventId"] as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                // A missing key gives null, and a key that holds null also gives null through the
                // nullable cast above.
                result_sourceEventId = null
            }

            val result_source: PageViewEvent.Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) || Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
                    result_source = savedStateHandle["source"] as PageViewEvent.Source?
                } else {
                    throw UnsupportedOperationException(PageViewEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                result_source = null
            }

            val result_sortAndFilters: SortAndFilterArguments?
            if (savedStateHandle.contains("sortAndFilters")) {
                if (Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) || Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                    result_sortAndFilters = savedStateHandle["sortAndFilters"] as SortAndFilterArguments?
                } else {
                    throw UnsupportedOperationException(SortAndFilterArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                result_sortAndFilters = null
            }

            val result_showInspireMe: Boolean
            if (savedStateHandle.contains("showInspireMe")) {
                // Unlike `fromBundle`, a key that holds null is rejected here instead of being
                // read as false. The elvis uses `run` to call `tk.a` and return null from the
                // whole function.
                result_showInspireMe = savedStateHandle["showInspireMe"] ?: run {
                    tk.a("Argument \"showInspireMe\" of type boolean does not support null values")
                    return null
                }
            } else {
                result_showInspireMe = false
            }

            // Reached only when both required values were found and non-null; the optional values
            // and the flag carry whatever was read or defaulted above.
            return SearchResultsFragmentArgs(result_searchTerm, result_searchSource, result_sourceEventId, result_source, result_sortAndFilters, result_showInspireMe)
        }
    }
}
