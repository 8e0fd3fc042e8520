/*
 * Carries the start destination for the shopping-lists nav host fragment in a Bundle under the key
 * "startDestination". toBundle picks the Bundle method by checking which interface
 * ShoppingListsDestinations implements, and fromBundle reads the same key back. Both must keep
 * using the same key. fromBundle throws when the key is missing or holds null.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

internal data class ShoppingListsNavHostFragmentArgs(val startDestination: ShoppingListsDestinations) :
    NavArgs {
    fun toBundle(): Bundle {
        // Parcelable is checked first, so a destination type that implements both interfaces is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ShoppingListsDestinations::class.java)) {
            return Bundle().apply {
                putParcelable("startDestination", this@ShoppingListsNavHostFragmentArgs.startDestination as Parcelable)
            }
        } else if (java.io.Serializable::class.java.isAssignableFrom(ShoppingListsDestinations::class.java)) {
            return Bundle().apply {
                putSerializable("startDestination", this@ShoppingListsNavHostFragmentArgs.startDestination as java.io.Serializable)
            }
        } else {
            // Thrown only when the type is neither Parcelable nor Serializable; nothing is written
            // in that case.
            throw UnsupportedOperationException(ShoppingListsDestinations::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListsNavHostFragmentArgs {
            // This class's loader is set on the bundle so it can unmarshal parcelled destination
            // classes from this module.
            bundle.classLoader = ShoppingListsNavHostFragmentArgs::class.java.classLoader
            val __startDestination : ShoppingListsDestinations?
            if (bundle.containsKey("startDestination")) {
                if (Parcelable::class.java.isAssignableFrom(ShoppingListsDestinations::class.java) ||
                            java.io.Serializable::class.java.isAssignableFrom(ShoppingListsDestinations::class.java)) {
                    // bundle.get returns the value however it was stored, so one cast covers both
                    // the parcelable and the serializable path.
                    __startDestination = bundle.get("startDestination") as ShoppingListsDestinations?
                } else {
                    throw UnsupportedOperationException(ShoppingListsDestinations::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListsNavHostFragmentArgs(__startDestination)
        }
    }
}
