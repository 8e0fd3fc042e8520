/*
 * Holds the five optional navigation arguments of a basket-split screen and converts them to and
 * from the two Android containers that carry them: a Bundle passed between destinations, and a
 * SavedStateHandle read back by a ViewModel. toBundle writes each property under a key equal to
 * its name. fromBundle and fromSavedStateHandle read those same keys, so renaming a key in one
 * place but not the others makes that value quietly fall back to its default. Any absent key
 * becomes false or null, matching the constructor defaults.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam
import java.io.Serializable

public data class BasketSplitFragmentArgs(
    public val showUnknownError: Boolean = false,
    public val showAddressNotification: Boolean = false,
    public val instantShopState: InstantShopNavigationParam? = null,
    public val checkoutGroupTypeMinimumNotMet: String? = null,
    public val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam? = null,
) : NavArgs {
    /**
     * Writes all five keys even when a value is null, so a Bundle built here contains every key.
     * For the nullable fields the readers then take the stored null, which equals the default
     * anyway.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showUnknownError", this.showUnknownError)
        result.putBoolean("showAddressNotification", this.showAddressNotification)
        // The check inspects the declared class, not the value, so every call takes the same
        // branch. Parcelable wins over Serializable. If the class implements neither, the key is
        // not written at all and fromBundle later returns null for it.
        if (Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
            result.putParcelable("instantShopState", this.instantShopState as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
            result.putSerializable("instantShopState", this.instantShopState as Serializable?)
        }

        result.putString("checkoutGroupTypeMinimumNotMet", this.checkoutGroupTypeMinimumNotMet)
        // Same Parcelable-then-Serializable choice as for instantShopState, applied to the
        // booked-slot parameter.
        if (Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
            result.putParcelable("bookedSlotBasketNavigationParam",
                this.bookedSlotBasketNavigationParam as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
            result.putSerializable("bookedSlotBasketNavigationParam",
                this.bookedSlotBasketNavigationParam as Serializable?)
        }

        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BasketSplitFragmentArgs {
            // The class loader is set before any read so that the Bundle can unparcel the custom
            // Parcelable types with this app's classes. Without it, reading those keys from a
            // Bundle that came through a parcel can fail with ClassNotFoundException.
            bundle.setClassLoader(BasketSplitFragmentArgs::class.java.classLoader)
            val showUnknownError: Boolean
            // A missing key yields false, the same value as the constructor default.
            if (bundle.containsKey("showUnknownError")) {
                showUnknownError = bundle.getBoolean("showUnknownError")
            } else {
                showUnknownError = false
            }

            val showAddressNotification: Boolean
            if (bundle.containsKey("showAddressNotification")) {
                showAddressNotification = bundle.getBoolean("showAddressNotification")
            } else {
                showAddressNotification = false
            }

            val instantShopState: InstantShopNavigationParam?
            if (bundle.containsKey("instantShopState")) {
                // The value is read with an untyped get and then cast, so an entry of another type
                // under this key throws ClassCastException. The else branch throws only when the
                // key is present and the class implements neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
                    instantShopState = bundle.get("instantShopState") as InstantShopNavigationParam?
                } else {
                    throw UnsupportedOperationException(InstantShopNavigationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                instantShopState = null
            }

            val checkoutGroupTypeMinimumNotMet: String?
            if (bundle.containsKey("checkoutGroupTypeMinimumNotMet")) {
                // A present key mapped to null and a missing key both give null here.
                checkoutGroupTypeMinimumNotMet = bundle.getString("checkoutGroupTypeMinimumNotMet")
            } else {
                checkoutGroupTypeMinimumNotMet = null
            }

            val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam?
            if (bundle.containsKey("bookedSlotBasketNavigationParam")) {
                if (Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
                    bookedSlotBasketNavigationParam =
                        bundle.get("bookedSlotBasketNavigationParam") as BookedSlotBasketNavigationParam?
                } else {
                    throw UnsupportedOperationException(BookedSlotBasketNavigationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                bookedSlotBasketNavigationParam = null
            }

            // Arguments are passed by position in constructor order. The two Booleans share a
            // type, so swapping them would still compile but would exchange the two flags.
            return BasketSplitFragmentArgs(showUnknownError, showAddressNotification, instantShopState,
                checkoutGroupTypeMinimumNotMet, bookedSlotBasketNavigationParam)
        }

        /**
         * Mirrors fromBundle, but reads from a SavedStateHandle. Unlike getBoolean on a Bundle,
         * get here can return null for a present key, which the Boolean branches reject.
         */
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BasketSplitFragmentArgs {
            val showUnknownError: Boolean?
            if (savedStateHandle.contains("showUnknownError")) {
                showUnknownError = savedStateHandle.get<Boolean>("showUnknownError")
                // Example: a handle holding "showUnknownError" mapped to null throws
                // IllegalArgumentException, while a handle without that key yields false.
                if (showUnknownError == null) {
                    throw IllegalArgumentException(
                        "Argument \"showUnknownError\" of type boolean does not support null values")
                }
            } else {
                showUnknownError = false
            }

            val showAddressNotification: Boolean?
            if (savedStateHandle.contains("showAddressNotification")) {
                showAddressNotification = savedStateHandle.get<Boolean>("showAddressNotification")
                if (showAddressNotification == null) {
                    throw IllegalArgumentException(
                        "Argument \"showAddressNotification\" of type boolean does not support null values")
                }
            } else {
                showAddressNotification = false
            }

            val instantShopState: InstantShopNavigationParam?
            if (savedStateHandle.contains("instantShopState")) {
                // Same interface check as fromBundle. It runs only when the key is present, so an
                // unsupported class never fails for callers that omit this argument.
                if (Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
                    instantShopState = savedStateHandle.get<InstantShopNavigationParam?>("instantShopState")
                } else {
                    throw UnsupportedOperationException(InstantShopNavigationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                instantShopState = null
            }

            val checkoutGroupTypeMinimumNotMet: String?
            if (savedStateHandle.contains("checkoutGroupTypeMinimumNotMet")) {
                // Null is accepted here because the field is declared String?, unlike the Boolean
                // arguments above.
                checkoutGroupTypeMinimumNotMet = savedStateHandle.get<String?>("checkoutGroupTypeMinimumNotMet")
            } else {
                checkoutGroupTypeMinimumNotMet = null
            }

            val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam?
            if (savedStateHandle.contains("bookedSlotBasketNavigationParam")) {
                // As in fromBundle, a missing key gives null, and a present key of an unsupported
                // class throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
                    bookedSlotBasketNavigationParam =
                        savedStateHandle.get<BookedSlotBasketNavigationParam?>("bookedSlotBasketNavigationParam")
                } else {
                    throw UnsupportedOperationException(BookedSlotBasketNavigationParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                bookedSlotBasketNavigationParam = null
            }

            // Built in the same order as fromBundle, so both readers produce equal data-class
            // instances from the same key/value contents.
            return BasketSplitFragmentArgs(showUnknownError, showAddressNotification, instantShopState,
                checkoutGroupTypeMinimumNotMet, bookedSlotBasketNavigationParam)
        }
    }
}
