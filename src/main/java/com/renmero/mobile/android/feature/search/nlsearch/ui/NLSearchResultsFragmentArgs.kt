/*
 * Holds the results fragment's navigation arguments and converts them to and from a Bundle or
 * SavedStateHandle under keys equal to the property names. searchTerm and searchSource are
 * required; sourceEventId and source are optional and default to null. The readers throw
 * IllegalArgumentException when a required key is absent or null. equals and hashCode cover all
 * four fields.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.feature.search.SearchSource
import java.io.Serializable
import java.util.UUID

public data class NLSearchResultsFragmentArgs(
  public val searchTerm: String,
  public val searchSource: SearchSource,
  public val sourceEventId: UUID? = null,
  public val source: PageViewEvent.Source? = null
) : NavArgs {
  /**
   * Writes each argument under its property name. Each cast runs only after isAssignableFrom
   * confirms the declared class implements that interface, which is why CAST_NEVER_SUCCEEDS is
   * suppressed here.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("searchTerm", this.searchTerm)
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable;
    // fromBundle reads either form back with bundle.get.
    if (Parcelable::class.java.isAssignableFrom(SearchSource::class.java)) {
      result.putParcelable("searchSource", this.searchSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchSource::class.java)) {
      result.putSerializable("searchSource", this.searchSource as Serializable)
    } else {
      // searchSource is required, so a type implementing neither interface is rejected here,
      // whereas the optional fields below simply write no key.
      throw UnsupportedOperationException("${SearchSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // java.util.UUID is Serializable, not Parcelable, so the second branch runs; a null
    // sourceEventId is still written, leaving the key present with a null value.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("sourceEventId", this.sourceEventId as Serializable?)
    }
    // If PageViewEvent.Source implements neither interface, no key is written and fromBundle then
    // yields null for source.
    if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
      result.putParcelable("source", this.source as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
      result.putSerializable("source", this.source as Serializable?)
    }
    return result
  }

  /**
   * Equal only when the other object has exactly this runtime class and all four fields match by
   * ==, with two null optional fields counting as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as NLSearchResultsFragmentArgs

    if (searchTerm != other.searchTerm) return false
    if (searchSource != other.searchSource) return false
    if (sourceEventId != other.sourceEventId) return false
    if (source != other.source) return false

    return true
  }

  /**
   * Folds fields in declaration order with multiplier 31 and 0 for null optionals, so with both
   * optionals null the result is 961 times (31 times searchTerm's hash plus searchSource's hash).
   */
  override fun hashCode(): Int {
    var result = searchTerm.hashCode()
    result = 31 * result + searchSource.hashCode()
    result = 31 * result + (sourceEventId?.hashCode() ?: 0)
    result = 31 * result + (source?.hashCode() ?: 0)
    return result
  }

  public companion object {
    /**
     * JvmStatic exposes fromBundle as a static method to Java callers.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NLSearchResultsFragmentArgs {
      // Uses this class's class loader so Parcelable or Serializable app types stored in the
      // bundle can be unmarshalled.
      bundle.classLoader = NLSearchResultsFragmentArgs::class.java.classLoader
      val __searchTerm : String?
      if (bundle.containsKey("searchTerm")) {
        __searchTerm = bundle.getString("searchTerm")
        if (__searchTerm == null) {
          throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
      }
      val __searchSource : SearchSource?
      if (bundle.containsKey("searchSource")) {
        if (Parcelable::class.java.isAssignableFrom(SearchSource::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchSource::class.java)) {
          // The non-safe cast throws ClassCastException if a value of another type was stored
          // under this key.
          __searchSource = bundle.get("searchSource") as SearchSource?
        } else {
          throw UnsupportedOperationException(SearchSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchSource == null) {
          throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchSource\" is missing and does not have an android:defaultValue")
      }
      // Optional: an absent key and a key holding null both produce null.
      val __sourceEventId : UUID?
      if (bundle.containsKey("sourceEventId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __sourceEventId = bundle.get("sourceEventId") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __sourceEventId = null
      }
      val __source : PageViewEvent.Source?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) ||
            Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
          __source = bundle.get("source") as PageViewEvent.Source?
        } else {
          throw UnsupportedOperationException(PageViewEvent.Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = null
      }
      return NLSearchResultsFragmentArgs(__searchTerm, __searchSource, __sourceEventId, __source)
    }

    /**
     * Applies the same key names and the same required and optional rules as fromBundle, reading
     * from a SavedStateHandle instead of a Bundle.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NLSearchResultsFragmentArgs {
      val __searchTerm : String?
      if (savedStateHandle.contains("searchTerm")) {
        __searchTerm = savedStateHandle["searchTerm"]
        if (__searchTerm == null) {
          throw IllegalArgumentException("Argument \"searchTerm\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchTerm\" is missing and does not have an android:defaultValue")
      }
      val __searchSource : SearchSource?
      if (savedStateHandle.contains("searchSource")) {
        if (Parcelable::class.java.isAssignableFrom(SearchSource::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchSource::class.java)) {
          // The value comes back typed by the declared local, without the explicit cast used in
          // fromBundle.
          __searchSource = savedStateHandle["searchSource"]
        } else {
          throw UnsupportedOperationException(SearchSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The null check runs after the type check, so a present but null searchSource reaches
        // this throw.
        if (__searchSource == null) {
          throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchSource\" is missing and does not have an android:defaultValue")
      }
      val __sourceEventId : UUID?
      if (savedStateHandle.contains("sourceEventId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __sourceEventId = savedStateHandle["sourceEventId"]
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing optional key yields null, matching the constructor default.
        __sourceEventId = null
      }
      val __source : PageViewEvent.Source?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) ||
            Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(PageViewEvent.Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = null
      }
      return NLSearchResultsFragmentArgs(__searchTerm, __searchSource, __sourceEventId, __source)
    }
  }
}
