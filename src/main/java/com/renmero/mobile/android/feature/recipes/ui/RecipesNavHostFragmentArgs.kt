/*
 * Writes and reads the single required startDestination argument under the key "startDestination".
 * It picks Parcelable or Serializable storage by checking at runtime which interface
 * RecipesDestinations implements. fromBundle is the reverse and rejects a missing key, a null
 * value or a type that implements neither.
 */
package com.renmero.mobile.android.feature.recipes.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Args navigation holder for [RecipesNavHostFragment].
 * Arg contains a recipe destination (see: [RecipesDestinations])
 */
internal data class RecipesNavHostFragmentArgs(
    val startDestination: RecipesDestinations,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; an
        // enum implements Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(RecipesDestinations::class.java)) {
            result.putParcelable("startDestination", this.startDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipesDestinations::class.java)) {
            result.putSerializable("startDestination", this.startDestination as Serializable)
        } else {
            throw UnsupportedOperationException(
                RecipesDestinations::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipesNavHostFragmentArgs {
            // Setting the class loader lets the bundle unparcel this module's classes.
            bundle.classLoader = RecipesNavHostFragmentArgs::class.java.classLoader
            val __startDestination: RecipesDestinations?
            if (bundle.containsKey("startDestination")) {
                if (!Parcelable::class.java.isAssignableFrom(RecipesDestinations::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RecipesDestinations::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RecipesDestinations::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.",
                    )
                }
                // A null value passes this cast and is rejected next; a value of another type
                // under the key throws ClassCastException.
                __startDestination = bundle.get("startDestination") as RecipesDestinations?
                if (__startDestination == null) {
                    throw IllegalArgumentException("Argument \"startDestination\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"startDestination\" is missing and does not have an android:defaultValue")
            }
            return RecipesNavHostFragmentArgs(__startDestination)
        }
    }
}
