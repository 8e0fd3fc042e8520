/*
 * Carries the missing items screen's single required argument, an AddAllToBasketResult, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "addAllToBasketResult". The
 * stored form, Parcelable or Serializable, is chosen by which interface AddAllToBasketResult's
 * class implements, and any other type raises UnsupportedOperationException in every method. There
 * is no default, so an absent or null value always throws. The view model in this document reads
 * it through fromSavedStateHandle while being constructed, so such a failure surfaces as a failure
 * to create that view model.
 */
package com.renmero.mobile.android.feature.missingitems.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult
import java.io.Serializable

/**
 * Visibility is internal, so only this module can build or read these arguments even though the
 * members are declared public.
 */
internal data class MissingItemsFragmentArgs(
    public val addAllToBasketResult: AddAllToBasketResult
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when both interfaces are implemented; the readers accept either form, so
        // the two branches stay compatible.
        if (Parcelable::class.java.isAssignableFrom(AddAllToBasketResult::class.java)) {
            result.putParcelable("addAllToBasketResult",
                    this.addAllToBasketResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddAllToBasketResult::class.java)) {
            result.putSerializable("addAllToBasketResult",
                    this.addAllToBasketResult as Serializable)
        } else {
            throw UnsupportedOperationException(AddAllToBasketResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MissingItemsFragmentArgs {
            // Setting the class loader first lets the bundle unparcel AddAllToBasketResult using
            // this app's classes.
            bundle.classLoader = MissingItemsFragmentArgs::class.java.classLoader
            val addAllToBasketResult : AddAllToBasketResult?
            if (bundle.containsKey("addAllToBasketResult")) {
                if (Parcelable::class.java.isAssignableFrom(AddAllToBasketResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddAllToBasketResult::class.java)) {
                    // Casting to the nullable type lets a stored null reach the explicit null
                    // check, which reports the argument by name.
                    addAllToBasketResult =
                            bundle.get("addAllToBasketResult") as AddAllToBasketResult?
                } else {
                    throw UnsupportedOperationException(AddAllToBasketResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (addAllToBasketResult == null) {
                    throw IllegalArgumentException("Argument \"addAllToBasketResult\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Without the key there is no way to build the arguments, because the property has
                // no default.
                throw IllegalArgumentException("Required argument \"addAllToBasketResult\" is missing and does not have an android:defaultValue")
            }
            return MissingItemsFragmentArgs(addAllToBasketResult)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MissingItemsFragmentArgs {
            val addAllToBasketResult : AddAllToBasketResult?
            if (savedStateHandle.contains("addAllToBasketResult")) {
                if (Parcelable::class.java.isAssignableFrom(AddAllToBasketResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddAllToBasketResult::class.java)) {
                    // get returns null both for a null value and for a type that does not match,
                    // so either case ends in the null check below.
                    addAllToBasketResult =
                            savedStateHandle.get<AddAllToBasketResult?>("addAllToBasketResult")
                } else {
                    throw UnsupportedOperationException(AddAllToBasketResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (addAllToBasketResult == null) {
                    throw IllegalArgumentException("Argument \"addAllToBasketResult\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addAllToBasketResult\" is missing and does not have an android:defaultValue")
            }
            return MissingItemsFragmentArgs(addAllToBasketResult)
        }
    }
}
