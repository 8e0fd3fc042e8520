/*
 * Holds the three navigation arguments of the checkout summary screen and converts them to and
 * from an Android Bundle under fixed string keys. toBundle writes each object argument as
 * Parcelable or Serializable, depending on which interface its class implements, and always writes
 * the boolean. fromBundle reads each key back and falls back to null or false when a key is
 * absent, so the same key strings must be used in both methods for a round trip to restore the
 * values.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import java.io.Serializable

data class CheckoutSummaryFragmentArgs(
    val extraBookedSlot: BookedSlot? = null,
    val extraMinThresholdChanged: Boolean = false,
    val previousStep: CheckoutSummaryParams.PreviousNavigationStep? = null,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle();
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, the key is not written at all. A null slot is
        // still written, so fromBundle later finds the key and reads null.
        if (Parcelable::class.java.isAssignableFrom(BookedSlot::class.java)) {
            result.putParcelable("extraBookedSlot", this.extraBookedSlot as Parcelable?);
        } else if (Serializable::class.java.isAssignableFrom(BookedSlot::class.java)) {
            result.putSerializable("extraBookedSlot", this.extraBookedSlot as Serializable?);
        }
        result.putBoolean("extraMinThresholdChanged", this.extraMinThresholdChanged);
        if (Parcelable::class.java.isAssignableFrom(
                CheckoutSummaryParams.PreviousNavigationStep::class.java
            )
        ) {
            result.putParcelable("previousStep", this.previousStep as Parcelable?);
        } else if (Serializable::class.java.isAssignableFrom(CheckoutSummaryParams.PreviousNavigationStep::class.java)) {
            result.putSerializable("previousStep", this.previousStep as Serializable?);
        }
        return result;
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutSummaryFragmentArgs? {
            // Points the bundle at this class's class loader so the app's own parcelled classes
            // can be resolved when the values are read.
            bundle.setClassLoader(CheckoutSummaryFragmentArgs::class.java.classLoader);
            val __bookedSlot : BookedSlot?
            if (bundle.containsKey("extraBookedSlot")) {
                if (Parcelable::class.java.isAssignableFrom(BookedSlot::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookedSlot::class.java)) {
                    // The stored value is cast as it is: a stored null gives null, while a value
                    // of another type throws ClassCastException.
                    __bookedSlot = bundle.get("extraBookedSlot") as BookedSlot?;
                } else {
                    // Reached only when the key is present but the type is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(BookedSlot::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __bookedSlot = null;
            }
            val __minThresholdChanged : Boolean
            // A missing key yields false, the same as the constructor default.
            if (bundle.containsKey("extraMinThresholdChanged")) {
                __minThresholdChanged = bundle.getBoolean("extraMinThresholdChanged");
            } else {
                __minThresholdChanged = false;
            }
            val __previousStep : CheckoutSummaryParams.PreviousNavigationStep?
            if (bundle.containsKey("previousStep")) {
                if (Parcelable::class.java.isAssignableFrom(CheckoutSummaryParams.PreviousNavigationStep::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        CheckoutSummaryParams.PreviousNavigationStep::class.java
                    )) {
                    __previousStep = bundle.get("previousStep") as CheckoutSummaryParams.PreviousNavigationStep?;
                } else {
                    throw UnsupportedOperationException(CheckoutSummaryParams.PreviousNavigationStep::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __previousStep = null;
            }
            // An empty bundle gives (null, false, null), equal to the default-constructed args.
            return CheckoutSummaryFragmentArgs(__bookedSlot, __minThresholdChanged, __previousStep);
        }
    }
}
