/*
 * Carries the nine arguments of the edit-order screen and converts them to and from the two stores
 * Android navigation uses: a Bundle and a SavedStateHandle. toBundle writes each property under a
 * key equal to its name. fromBundle and fromSavedStateHandle read the same keys back and fill any
 * missing key with the constructor's default. A round trip through toBundle and fromBundle
 * therefore rebuilds an equal instance, so a rename must change the key in all three methods at
 * once.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.analytics.events.PageViewEvent.Source
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import java.io.Serializable
import java.util.UUID
/**
 * Every property has a default (false for the two flags, null for the rest), so callers pass only
 * what applies, and the readers reproduce these same defaults when a key is absent.
 */
public data class EditOrderFragmentArgs(
    public val showUnknownError: Boolean = false,
    public val showSeasonalSlotNotification: Boolean = false,
    public val instantShopState: InstantShopNavigationParam? = null,
    public val source: Source? = null,
    public val sourceEventId: UUID? = null,
    public val mergedOrderId: String? = null,
    public val editOrderResult: EditOrderResult? = null,
    public val checkoutGroupTypeMinimumNotMet: String? = null,
    public val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam? = null
) : NavArgs {
    /**
     * Writes every property, null ones included, so each key is present afterwards. For example,
     * sourceEventId = null still stores the key "sourceEventId" mapped to null, and fromBundle
     * then reads that null back instead of falling into its missing-key branch.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showUnknownError", this.showUnknownError)
        result.putBoolean("showSeasonalSlotNotification", this.showSeasonalSlotNotification)
        // Each object-typed property goes through a type test on its declared class. Parcelable is
        // tried before Serializable, so a type implementing both is stored as Parcelable. A type
        // implementing neither leaves its key unwritten, and on reading it takes the null default.
        when {
            Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) -> result.putParcelable("instantShopState", this.instantShopState as Parcelable?)
            Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) -> result.putSerializable("instantShopState", this.instantShopState as Serializable?)
        }
        when {
            Parcelable::class.java.isAssignableFrom(Source::class.java) -> result.putParcelable("source", this.source as Parcelable?)
            Serializable::class.java.isAssignableFrom(Source::class.java) -> result.putSerializable("source", this.source)
        }
        when {
            // java.util.UUID implements Serializable but not Parcelable, so this first branch is
            // skipped and the value is written on the next line.
            Parcelable::class.java.isAssignableFrom(UUID::class.java) -> result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
            Serializable::class.java.isAssignableFrom(UUID::class.java) -> result.putSerializable("sourceEventId", this.sourceEventId)
        }
        // putString accepts null, so a null mergedOrderId is stored as a present key holding null.
        result.putString("mergedOrderId", this.mergedOrderId)
        when {
            Parcelable::class.java.isAssignableFrom(EditOrderResult::class.java) -> result.putParcelable("editOrderResult", this.editOrderResult as Parcelable?)
            Serializable::class.java.isAssignableFrom(EditOrderResult::class.java) -> result.putSerializable("editOrderResult", this.editOrderResult as Serializable?)
        }
        result.putString("checkoutGroupTypeMinimumNotMet", this.checkoutGroupTypeMinimumNotMet)
        when {
            Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) -> result.putParcelable("bookedSlotBasketNavigationParam", this.bookedSlotBasketNavigationParam as Parcelable?)
            Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) -> result.putSerializable("bookedSlotBasketNavigationParam", this.bookedSlotBasketNavigationParam as Serializable?)
        }
        return result
    }

    /**
     * Both factories return the nullable type, though fromBundle returns an instance on every path
     * that reaches its final line.
     */
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EditOrderFragmentArgs? {
            // Sets the bundle's class loader before any read, so Parcelable values in it are
            // unparcelled with a loader that can see this app's classes rather than only the
            // framework's.
            bundle.classLoader = EditOrderFragmentArgs::class.java.classLoader
            // Booleans are read only when the key exists and otherwise take false, matching the
            // constructor default. For example, a bundle holding just mergedOrderId = "42" yields
            // (false, false, null, null, null, "42", null, null, null).
            val __showUnknownError : Boolean?
            if (bundle.containsKey("showUnknownError")) {
                __showUnknownError = bundle.getBoolean("showUnknownError")
            } else {
                __showUnknownError = false
            }
            val __showSeasonalSlotNotification : Boolean?
            if (bundle.containsKey("showSeasonalSlotNotification")) {
                __showSeasonalSlotNotification = bundle.getBoolean("showSeasonalSlotNotification")
            } else {
                __showSeasonalSlotNotification = false
            }
            val __instantShopState : InstantShopNavigationParam?
            if (bundle.containsKey("instantShopState")) {
                // The value is cast straight to the declared type. A present key holding an object
                // of some other class raises ClassCastException here, while a stored null passes
                // the nullable cast.
                if (Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) || Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
                    __instantShopState = bundle.get("instantShopState") as InstantShopNavigationParam?
                } else {
                    throw UnsupportedOperationException("${InstantShopNavigationParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                __instantShopState = null
            }
            val __source : Source?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(Source::class.java) || Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    __source = bundle.get("source") as Source?
                } else {
                    throw UnsupportedOperationException("${Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                __source = null
            }
            val __sourceEventId : UUID?
            if (bundle.containsKey("sourceEventId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    __sourceEventId = bundle.get("sourceEventId") as UUID?
                } else {
                    throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                __sourceEventId = null
            }
            // getString returns whatever is stored, so a key present with null gives null, the
            // same result as a missing key.
            val __mergedOrderId : String?
            if (bundle.containsKey("mergedOrderId")) {
                __mergedOrderId = bundle.getString("mergedOrderId")
            } else {
                __mergedOrderId = null
            }
            val __editOrderResult : EditOrderResult?
            if (bundle.containsKey("editOrderResult")) {
                if (Parcelable::class.java.isAssignableFrom(EditOrderResult::class.java) || Serializable::class.java.isAssignableFrom(EditOrderResult::class.java)) {
                    __editOrderResult = bundle.get("editOrderResult") as EditOrderResult?
                } else {
                    throw UnsupportedOperationException("${EditOrderResult::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                __editOrderResult = null
            }
            val __checkoutGroupTypeMinimumNotMet : String?
            if (bundle.containsKey("checkoutGroupTypeMinimumNotMet")) {
                __checkoutGroupTypeMinimumNotMet = bundle.getString("checkoutGroupTypeMinimumNotMet")
            } else {
                __checkoutGroupTypeMinimumNotMet = null
            }
            val __bookedSlotBasketNavigationParam : BookedSlotBasketNavigationParam?
            if (bundle.containsKey("bookedSlotBasketNavigationParam")) {
                if (Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) || Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
                    __bookedSlotBasketNavigationParam = bundle.get("bookedSlotBasketNavigationParam") as BookedSlotBasketNavigationParam?
                } else {
                    throw UnsupportedOperationException("${BookedSlotBasketNavigationParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                __bookedSlotBasketNavigationParam = null
            }
            // Arguments are passed by position in constructor order, so reordering the class's
            // properties needs the same reordering here and in fromSavedStateHandle.
            return EditOrderFragmentArgs(__showUnknownError, __showSeasonalSlotNotification, __instantShopState, __source, __sourceEventId, __mergedOrderId, __editOrderResult, __checkoutGroupTypeMinimumNotMet, __bookedSlotBasketNavigationParam)
        }

        /**
         * Unlike fromBundle, this reader rejects a present-but-null Boolean, and it reads object
         * values with a typed get whether or not their key exists.
         */
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditOrderFragmentArgs?  {
            val __showUnknownError : Boolean?
            if (savedStateHandle.contains("showUnknownError")) {
                // The indexed get is untyped. A non-null value of another class under this key
                // fails only when it is used as a Boolean, not at this line.
                __showUnknownError = savedStateHandle["showUnknownError"]
                // A null stored under a Boolean key ends this path before the constructor is
                // reached, so no instance is built from it. fromBundle has no such check because
                // getBoolean yields false.
                if (__showUnknownError == null) {
                    tk.a("Argument \"showUnknownError\" of type boolean does not support null values")
                    return null
                }
            } else {
                __showUnknownError = false
            }
            val __showSeasonalSlotNotification : Boolean?
            if (savedStateHandle.contains("showSeasonalSlotNotification")) {
                __showSeasonalSlotNotification = savedStateHandle["showSeasonalSlotNotification"]
                if (__showSeasonalSlotNotification == null) {
                    tk.a("Argument \"showSeasonalSlotNotification\" of type boolean does not support null values")
                    return null
                }
            } else {
                __showSeasonalSlotNotification = false
            }
            // The contains check only guards the type test. The value itself is read below in
            // every case, and get returns null for a missing key, which equals the default.
            if (savedStateHandle.contains("instantShopState")) {
                if (!Parcelable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java) && !Serializable::class.java.isAssignableFrom(InstantShopNavigationParam::class.java)) {
                    throw UnsupportedOperationException("${InstantShopNavigationParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            // Passing the nullable type to get means both an absent key and a stored null give
            // null here.
            val __instantShopState = savedStateHandle.get<InstantShopNavigationParam?>("instantShopState")
            if (savedStateHandle.contains("source")) {
                if (!Parcelable::class.java.isAssignableFrom(Source::class.java) && !Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    throw UnsupportedOperationException("${Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            val __source = savedStateHandle.get<Source?>("source")
            if (savedStateHandle.contains("sourceEventId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            val __sourceEventId = savedStateHandle.get<UUID?>("sourceEventId")
            // Strings keep a stored null as null, with no rejection as for the Boolean keys.
            val __mergedOrderId : String?
            if (savedStateHandle.contains("mergedOrderId")) {
                __mergedOrderId = savedStateHandle["mergedOrderId"]
            } else {
                __mergedOrderId = null
            }
            if (savedStateHandle.contains("editOrderResult")) {
                if (!Parcelable::class.java.isAssignableFrom(EditOrderResult::class.java) && !Serializable::class.java.isAssignableFrom(EditOrderResult::class.java)) {
                    throw UnsupportedOperationException("${EditOrderResult::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            val __editOrderResult = savedStateHandle.get<EditOrderResult?>("editOrderResult")
            val __checkoutGroupTypeMinimumNotMet : String?
            if (savedStateHandle.contains("checkoutGroupTypeMinimumNotMet")) {
                __checkoutGroupTypeMinimumNotMet = savedStateHandle["checkoutGroupTypeMinimumNotMet"]
            } else {
                __checkoutGroupTypeMinimumNotMet = null
            }
            // Same pattern as the other object keys: the type test runs only when the key exists,
            // and the read below does not depend on it.
            if (savedStateHandle.contains("bookedSlotBasketNavigationParam")) {
                if (!Parcelable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java) && !Serializable::class.java.isAssignableFrom(BookedSlotBasketNavigationParam::class.java)) {
                    throw UnsupportedOperationException("${BookedSlotBasketNavigationParam::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            val __bookedSlotBasketNavigationParam = savedStateHandle.get<BookedSlotBasketNavigationParam?>("bookedSlotBasketNavigationParam")
            // Produces the same property values as fromBundle would for equivalent contents,
            // except that a null under either Boolean key makes this path stop before the
            // constructor instead of reading false.
            return EditOrderFragmentArgs(__showUnknownError, __showSeasonalSlotNotification, __instantShopState, __source, __sourceEventId, __mergedOrderId, __editOrderResult, __checkoutGroupTypeMinimumNotMet, __bookedSlotBasketNavigationParam)
        }
    }
}
