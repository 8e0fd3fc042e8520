/*
 * Builds and restores the basket screen's navigation arguments: eight optional values that travel
 * between screens in a Bundle or come back from a SavedStateHandle. toBundle writes each field
 * under a key named after it, and fromBundle and fromSavedStateHandle read the same keys back. A
 * key that is missing falls back to the constructor default: false for flags, null for everything
 * else. For object-typed fields, the runtime check on whether the class is Parcelable or
 * Serializable chooses how the value is written, and it also decides whether it can be read back.
 * When a read fails a check, the whole result is null rather than a partial set of arguments.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.s
import app.core.tk
import com.renmero.mobile.android.core.analytics.events.PageViewEvent.Source
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam
import java.io.Serializable
import java.util.UUID
/**
 * Every field has a default, so navigating with no arguments is valid, and the readers use these
 * same defaults for keys that are absent.
 */
public data class BasketFragmentArgs(
  public val showUnknownError: kotlin.Boolean = false,
  public val showAddressNotification: kotlin.Boolean = false,
  public val instantShopState: InstantShopNavigationParam? = null,
  public val source: Source? = null,
  public val sourceEventId: UUID? = null,
  public val checkoutGroupTypeMinimumNotMet: kotlin.String? = null,
  public val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam? = null,
  public val withoutSlotNotifications: kotlin.Boolean = false
) : NavArgs {
  /**
   * The casts to Parcelable? and Serializable? are written for every object field type, so some of
   * them can never succeed for a given type. Only the branch whose isAssignableFrom check passes
   * at runtime executes, so an impossible cast is never reached.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    // These key strings must match the ones read in fromBundle and fromSavedStateHandle exactly,
    // because renaming a key on one side silently resets that field to its default on the other.
    val result = Bundle()
    result.putBoolean("showUnknownError", this.showUnknownError)
    result.putBoolean("showAddressNotification", this.showAddressNotification)
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable. If the type implements neither, nothing is written under this key, and
    // fromBundle then yields null for the field.
    if (Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
      result.putParcelable("instantShopState", this.instantShopState as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
      result.putSerializable("instantShopState", this.instantShopState as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
      result.putParcelable("source", this.source as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
      result.putSerializable("source", this.source as Serializable?)
    }
    // java.util.UUID implements Serializable but not Parcelable, so this check fails and the next
    // branch stores the id with putSerializable.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      // A null sourceEventId is still stored under its key, so containsKey is true on the read
      // side and the value comes back as null rather than taking the absent-key path.
      result.putSerializable("sourceEventId", this.sourceEventId as Serializable?)
    }
    // A null string is stored as a key with a null value, which reads back as null.
    result.putString("checkoutGroupTypeMinimumNotMet", this.checkoutGroupTypeMinimumNotMet)
    if (Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
      result.putParcelable("bookedSlotBasketNavigationParam",
          this.bookedSlotBasketNavigationParam as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
      result.putSerializable("bookedSlotBasketNavigationParam",
          this.bookedSlotBasketNavigationParam as Serializable?)
    }
    // Written last, but key order inside the Bundle does not matter to either reader.
    result.putBoolean("withoutSlotNotifications", this.withoutSlotNotifications)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BasketFragmentArgs? {
      // The class loader must be set before the first get, so that Parcelable or Serializable
      // values of app classes can be rebuilt when the bundle is unmarshalled.
      bundle.setClassLoader(BasketFragmentArgs::class.java.getClassLoader())
      val __showUnknownError : Boolean
      // For example, a bundle holding only "source" yields false for this flag and for the other
      // two flags, and null for every other object field.
      if (bundle.containsKey("showUnknownError")) {
        __showUnknownError = bundle.getBoolean("showUnknownError")
      } else {
        __showUnknownError = false
      }
      val __showAddressNotification : Boolean
      if (bundle.containsKey("showAddressNotification")) {
        __showAddressNotification = bundle.getBoolean("showAddressNotification")
      } else {
        __showAddressNotification = false
      }
      val __instantShopState : InstantShopNavigationParam?
      if (bundle.containsKey("instantShopState")) {
        // The type check is repeated on the read side, so reading works for any type that toBundle
        // could write.
        if (Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) ||
            Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
          // The cast throws ClassCastException if the stored value has another type; it does not
          // return null.
          __instantShopState = bundle.get("instantShopState") as InstantShopNavigationParam?
        } else {
          s.a(InstantShopNavigationParam::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          // Returning here drops every field read so far, so callers get either a complete set of
          // arguments or null.
          return null
        }
      } else {
        __instantShopState = null
      }
      val __source : Source?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
            Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __source = bundle.get("source") as Source?
        } else {
          s.a(Source::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __source = null
      }
      // sourceEventId takes the Serializable path and is restored as the same UUID value.
      val __sourceEventId : UUID?
      if (bundle.containsKey("sourceEventId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __sourceEventId = bundle.get("sourceEventId") as UUID?
        } else {
          s.a(UUID::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __sourceEventId = null
      }
      val __checkoutGroupTypeMinimumNotMet : String?
      if (bundle.containsKey("checkoutGroupTypeMinimumNotMet")) {
        // Unlike the flags, this has no type check, because strings are stored directly with
        // putString.
        __checkoutGroupTypeMinimumNotMet = bundle.getString("checkoutGroupTypeMinimumNotMet")
      } else {
        __checkoutGroupTypeMinimumNotMet = null
      }
      val __bookedSlotBasketNavigationParam : BookedSlotBasketNavigationParam?
      if (bundle.containsKey("bookedSlotBasketNavigationParam")) {
        if (Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) ||
            Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
          __bookedSlotBasketNavigationParam = bundle.get("bookedSlotBasketNavigationParam") as
              BookedSlotBasketNavigationParam?
        } else {
          s.a(BookedSlotBasketNavigationParam::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __bookedSlotBasketNavigationParam = null
      }
      val __withoutSlotNotifications : Boolean
      if (bundle.containsKey("withoutSlotNotifications")) {
        __withoutSlotNotifications = bundle.getBoolean("withoutSlotNotifications")
      } else {
        __withoutSlotNotifications = false
      }
      // Values are passed by position, so this order must follow the constructor's parameter
      // order. Reordering the properties without updating this call would swap values of the same
      // type, such as the three flags.
      return BasketFragmentArgs(__showUnknownError, __showAddressNotification, __instantShopState,
          __source, __sourceEventId, __checkoutGroupTypeMinimumNotMet,
          __bookedSlotBasketNavigationParam, __withoutSlotNotifications)
    }

    /**
     * Works like fromBundle, but a SavedStateHandle can hold a flag key whose value is null. For
     * such a flag the method calls tk.a and then returns null instead of treating the flag as
     * false.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BasketFragmentArgs? {
      val __showUnknownError : Boolean
      // Three cases are possible: the key is absent, giving false; it is present with true or
      // false, giving that value; or it is present with null, which ends the read with null.
      if (savedStateHandle.contains("showUnknownError")) {
        val showUnknownError = savedStateHandle.get<Boolean?>("showUnknownError")
        if (showUnknownError != null) {
          __showUnknownError = showUnknownError
        } else {
          tk.a("Argument \"showUnknownError\" of type boolean does not support null values")
          return null
        }
      } else {
        __showUnknownError = false
      }
      val __showAddressNotification : Boolean
      if (savedStateHandle.contains("showAddressNotification")) {
        val showAddressNotification = savedStateHandle.get<Boolean?>("showAddressNotification")
        if (showAddressNotification != null) {
          __showAddressNotification = showAddressNotification
        } else {
          tk.a("Argument \"showAddressNotification\" of type boolean does not support null values")
          return null
        }
      } else {
        __showAddressNotification = false
      }
      // Object fields allow null, so a present key holding null is accepted here without the
      // rejection applied to the flags.
      val __instantShopState : InstantShopNavigationParam?
      if (savedStateHandle.contains("instantShopState")) {
        if (Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) ||
            Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
          // The type passed to get is inferred from the declared nullable field type, so no
          // explicit cast is written here.
          __instantShopState = savedStateHandle.get("instantShopState")
        } else {
          s.a(InstantShopNavigationParam::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __instantShopState = null
      }
      val __source : Source?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
            Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __source = savedStateHandle.get("source")
        } else {
          s.a(Source::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __source = null
      }
      val __sourceEventId : UUID?
      if (savedStateHandle.contains("sourceEventId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __sourceEventId = savedStateHandle.get("sourceEventId")
        } else {
          s.a(UUID::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __sourceEventId = null
      }
      val __checkoutGroupTypeMinimumNotMet : String?
      if (savedStateHandle.contains("checkoutGroupTypeMinimumNotMet")) {
        // Null is a legal value for this field, so there is no null check as there is for the
        // flags.
        __checkoutGroupTypeMinimumNotMet = savedStateHandle.get("checkoutGroupTypeMinimumNotMet")
      } else {
        __checkoutGroupTypeMinimumNotMet = null
      }
      val __bookedSlotBasketNavigationParam : BookedSlotBasketNavigationParam?
      if (savedStateHandle.contains("bookedSlotBasketNavigationParam")) {
        if (Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) ||
            Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
          __bookedSlotBasketNavigationParam = savedStateHandle.get("bookedSlotBasketNavigationParam")
        } else {
          s.a(BookedSlotBasketNavigationParam::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __bookedSlotBasketNavigationParam = null
      }
      val __withoutSlotNotifications : Boolean
      // This follows the same null rule as the other two flags. A stored null makes the whole
      // result null, even if every earlier field was read successfully.
      if (savedStateHandle.contains("withoutSlotNotifications")) {
        val withoutSlotNotifications = savedStateHandle.get<Boolean?>("withoutSlotNotifications")
        if (withoutSlotNotifications != null) {
          __withoutSlotNotifications = withoutSlotNotifications
        } else {
          tk.a("Argument \"withoutSlotNotifications\" of type boolean does not support null values")
          return null
        }
      } else {
        __withoutSlotNotifications = false
      }
      // This matches the construction in fromBundle, so for the same keys and values both readers
      // produce equal data-class instances.
      return BasketFragmentArgs(__showUnknownError, __showAddressNotification, __instantShopState,
          __source, __sourceEventId, __checkoutGroupTypeMinimumNotMet,
          __bookedSlotBasketNavigationParam, __withoutSlotNotifications)
    }
  }
}
