/*
 * Converts the one required DeliveryAddress navigation argument between a Bundle or
 * SavedStateHandle and a typed object. Both readers look up the "deliveryAddress" key. When the
 * key is missing or holds null, they pass a message to tk.a and return null. They throw when
 * DeliveryAddress is neither Parcelable nor Serializable. toBundle writes the value back under the
 * same key, so that key string must stay identical in all three methods.
 */
package com.renmero.mobile.android.feature.address.book.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import java.io.Serializable
/**
 * The address is non-null, so the readers return null rather than build an instance without it.
 */
data class AddressDetailsFragmentArgs(
    val deliveryAddress: DeliveryAddress,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressDetailsFragmentArgs? {
            // Uses this class's loader so the Bundle can rebuild the stored DeliveryAddress when
            // it is read.
            bundle.setClassLoader(AddressDetailsFragmentArgs::class.java.classLoader)
            val __deliveryAddress: DeliveryAddress?
            if (bundle.containsKey("deliveryAddress")) {
                // The check is on the class, not the value, so every call takes the same branch;
                // only a non-Parcelable, non-Serializable DeliveryAddress reaches the throw.
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException
                    // instead of returning null.
                    __deliveryAddress = bundle.get("deliveryAddress") as DeliveryAddress?
                    if (__deliveryAddress == null) {
                        tk.a("Argument \"deliveryAddress\" is marked as non-null but was passed a null value.")
                        return null
                    }
                } else {
                    throw UnsupportedOperationException(DeliveryAddress::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                tk.a("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
                return null
            }
            // Only this path reaches construction, and here the value is known to be non-null.
            return AddressDetailsFragmentArgs(__deliveryAddress)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressDetailsFragmentArgs? {
            val __deliveryAddress: DeliveryAddress?
            if (savedStateHandle.contains("deliveryAddress")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)
                ) {
                    // The expected type comes from the declared variable; unlike fromBundle, no
                    // class loader is set first.
                    __deliveryAddress = savedStateHandle.get("deliveryAddress")
                    if (__deliveryAddress == null) {
                        tk.a("Argument \"deliveryAddress\" is marked as non-null but was passed a null value")
                        return null
                    }
                } else {
                    throw UnsupportedOperationException(DeliveryAddress::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                tk.a("Required argument \"deliveryAddress\" is missing and does not have an android:defaultValue")
                return null
            }
            return AddressDetailsFragmentArgs(__deliveryAddress)
        }
    }

    fun toBundle(): Bundle? {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable. Either way fromBundle reads it back through bundle.get.
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
            result.putParcelable("deliveryAddress", this.deliveryAddress as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
            result.putSerializable("deliveryAddress", this.deliveryAddress as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryAddress::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }
        return result
    }
}
