/*
 * Carries the three arguments a reservation dialog needs across navigation. toBundle writes title,
 * description and showCheckBox under fixed string keys, and fromBundle reads the same keys back,
 * so the key strings in both methods must stay identical. fromBundle throws
 * IllegalArgumentException if any key is missing, or if either string key holds null.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReservationDialogFragmentArgs(
    val title: String,
    val description: String,
    val showCheckBox: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putBoolean("showCheckBox", this.showCheckBox)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationDialogFragmentArgs {
            // Sets the bundle's class loader before any read, so values are unpacked with this
            // class's loader.
            bundle.classLoader = ReservationDialogFragmentArgs::class.java.classLoader
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val description : String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
                if (description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val showCheckBox : Boolean
            if (bundle.containsKey("showCheckBox")) {
                // This read is only reached when the key exists, so getBoolean's default of false
                // never stands in for a missing value.
                showCheckBox = bundle.getBoolean("showCheckBox")
            } else {
                throw IllegalArgumentException("Required argument \"showCheckBox\" is missing and does not have an android:defaultValue")
            }
            return ReservationDialogFragmentArgs(title,
                    description, showCheckBox)
        }
    }
}
