/*
 * Builds the navigation arguments for the bulk quick-add bottom sheet, which hold one required
 * array of basket product details under the key "basketProductDetails". fromBundle and
 * fromSavedStateHandle both read that key and cast each element to
 * BulkQuickAddBasketProductDetail. Each throws IllegalArgumentException when the key is absent or
 * its value is null. toBundle writes the array back under the same key, so a bundle it produces
 * can be read again by fromBundle. Equality and hashing go by the array's contents.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail

public data class BulkQuickAddBottomSheetFragmentArgs(
    public val basketProductDetails: Array<BulkQuickAddBasketProductDetail>,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BulkQuickAddBottomSheetFragmentArgs {
            // The bundle's class loader is set before reading, so that unparcelling can resolve
            // the BulkQuickAddBasketProductDetail class.
            bundle.classLoader = BulkQuickAddBottomSheetFragmentArgs::class.java.classLoader
            // A missing key and a key that holds null are reported as separate errors, with
            // different messages.
            return if (!bundle.containsKey("basketProductDetails")) {
                throw IllegalArgumentException(
                    "Required argument \"basketProductDetails\" is missing and does not have an android:defaultValue",
                )
            } else {
                val parcelables = bundle.getParcelableArray("basketProductDetails")
                // getParcelableArray returns Array<Parcelable>, so each element is cast on its
                // own, and an element of another type throws ClassCastException. A null array
                // passes through the safe calls as null and is rejected below.
                val rawProductDetails = parcelables?.map { it as BulkQuickAddBasketProductDetail }?.toTypedArray()
                if (rawProductDetails != null) {
                    BulkQuickAddBottomSheetFragmentArgs(rawProductDetails)
                } else {
                    throw IllegalArgumentException(
                        "Argument \"basketProductDetails\" is marked as non-null but was passed a null value.",
                    )
                }
            }
        }

        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BulkQuickAddBottomSheetFragmentArgs {
            return if (!savedStateHandle.contains("basketProductDetails")) {
                throw IllegalArgumentException(
                    "Required argument \"basketProductDetails\" is missing and does not have an android:defaultValue",
                )
            } else {
                // Unlike fromBundle, this path sets no class loader and reads the stored value
                // directly as an array of Parcelable.
                val parcelables = savedStateHandle.get<Array<Parcelable>>("basketProductDetails")
                val rawProductDetails = parcelables?.map { it as BulkQuickAddBasketProductDetail }?.toTypedArray()
                if (rawProductDetails != null) {
                    BulkQuickAddBottomSheetFragmentArgs(
                        rawProductDetails,
                    )
                } else {
                    throw IllegalArgumentException(
                        "Argument \"basketProductDetails\" is marked as non-null but was passed a null value",
                    )
                }
            }
        }
    }

    public fun toBundle(): Bundle {
        val result = Bundle()
        // The key matches the one both factory methods read.
        result.putParcelableArray("basketProductDetails", basketProductDetails)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulkQuickAddBottomSheetFragmentArgs) return false

        // The arrays are compared by content, not by reference
        if (!basketProductDetails.contentEquals(other.basketProductDetails)) return false

        return true
    }

    /**
     * The hash uses the array's contents, to match equals. Two args holding equal elements in the
     * same order give the same hash.
     */
    override fun hashCode(): Int {
        return basketProductDetails.contentHashCode()
    }
}
