/*
 * Moves the four checkout-walk navigation arguments between this data class and either a Bundle or
 * a SavedStateHandle, using the keys extraSource, extraSourceEventId, extraBookedSlot and
 * extraMinThresholdChanged. toBundle writes these keys, and fromBundle and fromSavedStateHandle
 * read them back, so all three must use the same names; otherwise a written value reads back as
 * absent. When reading, an absent key becomes null for the three object arguments and false for
 * the boolean, which matches the constructor default. The Bundle method used to store an object
 * argument is chosen from its declared class, not from the runtime value.
 */
package com.renmero.mobile.android.feature.cow.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import java.io.Serializable
import java.util.UUID

/**
 * Fragment arguments for the CheckoutWalkFragment.
 */
data class CheckoutWalkFragmentArgs(
    val extraSource: PageViewEvent.Source?,
    val extraSourceEventId: UUID?,
    val extraBookedSlot: BookedSlot?,
    val extraMinThresholdChanged: Boolean = false,
) : NavArgs {

    /**
     * Builds a new Bundle on each call and always writes the boolean. Each object argument is
     * written even when it is null, so a reader finds the key present with a null value. For
     * example, args(null, uuid, null, true) gives extraSource=null, extraSourceEventId=uuid,
     * extraBookedSlot=null and extraMinThresholdChanged=true, as long as each object type
     * implements Parcelable or Serializable.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable. A type that implements neither is not written at all, and it later reads
        // back as null.
        if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
            result.putParcelable("extraSource", extraSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
            result.putSerializable("extraSource", extraSource as Serializable?)
        }
        // java.util.UUID implements Serializable but not Parcelable, so this argument always takes
        // the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("extraSourceEventId", extraSourceEventId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putSerializable("extraSourceEventId", extraSourceEventId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(BookedSlot::class.java)) {
            result.putParcelable("extraBookedSlot", extraBookedSlot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookedSlot::class.java)) {
            result.putSerializable("extraBookedSlot", extraBookedSlot as Serializable?)
        }
        result.putBoolean("extraMinThresholdChanged", extraMinThresholdChanged)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments from a Bundle in the layout that toBundle writes, and returns an
         * instance on every path that does not throw. A key that holds an object of another type
         * makes the cast fail with ClassCastException. A declared type that implements neither
         * interface throws UnsupportedOperationException. An empty Bundle yields (null, null,
         * null, false).
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): CheckoutWalkFragmentArgs? {
            // The class loader is set before any read so that the app's own Parcelable classes can
            // be unmarshalled, because the Bundle's default loader may not be able to find them.
            bundle.classLoader = CheckoutWalkFragmentArgs::class.java.classLoader
            val __source: PageViewEvent.Source?
            if (bundle.containsKey("extraSource")) {
                // A key that is present but holds null gives null here, which is the same result
                // as an absent key.
                if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)
                ) {
                    __source = bundle.get("extraSource") as PageViewEvent.Source?
                } else {
                    throw UnsupportedOperationException(
                        PageViewEvent.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                __source = null
            }
            val __sourceEventId: UUID?
            if (bundle.containsKey("extraSourceEventId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    __sourceEventId = bundle.get("extraSourceEventId") as UUID?
                } else {
                    throw UnsupportedOperationException(
                        UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                __sourceEventId = null
            }
            val __bookedSlot: BookedSlot?
            if (bundle.containsKey("extraBookedSlot")) {
                if (Parcelable::class.java.isAssignableFrom(BookedSlot::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookedSlot::class.java)
                ) {
                    __bookedSlot = bundle.get("extraBookedSlot") as BookedSlot?
                } else {
                    throw UnsupportedOperationException(
                        BookedSlot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                __bookedSlot = null
            }
            // An absent key falls back to false, which matches the constructor default.
            val __minThresholdChanged =
                if (bundle.containsKey("extraMinThresholdChanged")) {
                    bundle.getBoolean("extraMinThresholdChanged")
                } else {
                    false
                }
            return CheckoutWalkFragmentArgs(
                extraSource = __source,
                extraSourceEventId = __sourceEventId,
                extraBookedSlot = __bookedSlot,
                extraMinThresholdChanged = __minThresholdChanged
            )
        }

        /**
         * Works like fromBundle but reads a SavedStateHandle and skips the class-loader step. The
         * boolean is handled differently: an absent key still gives false, but a present key that
         * holds null makes the whole method return null instead of an instance.
         */
        @Suppress("CyclomaticComplexMethod", "UNUSED_EXPRESSION")
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): CheckoutWalkFragmentArgs? {
            val __source: PageViewEvent.Source?
            if (savedStateHandle.contains("extraSource")) {
                if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)
                ) {
                    __source = savedStateHandle.get<PageViewEvent.Source?>("extraSource")
                } else {
                    throw UnsupportedOperationException(
                        PageViewEvent.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                __source = null
            }
            val __sourceEventId: UUID?
            if (savedStateHandle.contains("extraSourceEventId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    __sourceEventId = savedStateHandle.get<UUID?>("extraSourceEventId")
                } else {
                    throw UnsupportedOperationException(
                        UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                __sourceEventId = null
            }
            val __bookedSlot: BookedSlot?
            if (savedStateHandle.contains("extraBookedSlot")) {
                if (Parcelable::class.java.isAssignableFrom(BookedSlot::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookedSlot::class.java)
                ) {
                    __bookedSlot = savedStateHandle.get<BookedSlot?>("extraBookedSlot")
                } else {
                    throw UnsupportedOperationException(
                        BookedSlot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                __bookedSlot = null
            }
            // Declared as Boolean? because a SavedStateHandle entry can exist with a null value,
            // whereas Bundle.getBoolean always returns a primitive.
            val __minThresholdChanged: Boolean?
            if (savedStateHandle.contains("extraMinThresholdChanged")) {
                __minThresholdChanged = savedStateHandle["extraMinThresholdChanged"]
                // The object arguments accept null, but this flag does not: a stored null ends the
                // method with null rather than falling back to false.
                if (__minThresholdChanged == null) {
                    tk.a(
                        "Argument \"extraMinThresholdChanged\" of type boolean does not support null values"
                    )
                    return null
                }
            } else {
                __minThresholdChanged = false
            }
            // At this point the object fields may be null and the flag is never null. For example,
            // a handle that holds only extraBookedSlot=slot gives (null, null, slot, false).
            return CheckoutWalkFragmentArgs(
                extraSource = __source,
                extraSourceEventId = __sourceEventId,
                extraBookedSlot = __bookedSlot,
                extraMinThresholdChanged = __minThresholdChanged
            )
        }
    }
}
