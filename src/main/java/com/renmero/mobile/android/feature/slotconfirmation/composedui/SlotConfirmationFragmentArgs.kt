/*
 * Converts the slot confirmation screen's five navigation arguments between a typed object and
 * Android storage. toBundle writes each value under a key equal to its property name. Booking
 * response, address and shipping group go through putParcelable or putSerializable, chosen by
 * testing the declared class at runtime. fromBundle and fromSavedStateHandle read the same keys
 * back in the same order. They check that each key is present and each required value is non-null,
 * and they return null at the first argument that fails, so the key strings must stay identical
 * across all three methods.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.s
import app.core.tk
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.io.Serializable
/**
 * Immutable holder for the arguments. bookSlotResponse and selectedAddress are non-null, while
 * shippingGroup may be null but its key must still be present when read back.
 */
data class SlotConfirmationFragmentArgs(
    val isCheckingOut: Boolean,
    val bookSlotResponse: BookSlotResponse,
    val isEditingOrder: Boolean,
    val selectedAddress: DeliveryAddress,
    val shippingGroup: ShippingGroupData?
) : NavArgs {

    /**
     * Builds a fresh Bundle from the five properties in declaration order. It returns null only
     * from a branch that runs after s.a is called for a type that is neither Parcelable nor
     * Serializable.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun
        toBundle(): Bundle? {
        // A new Bundle per call, so callers never share or mutate a previously returned one.
        val result = Bundle()
        result.putBoolean("isCheckingOut", this.isCheckingOut)
        // isAssignableFrom is evaluated on the declared class, not the instance, so the same
        // branch is taken on every call for a given build of the class.
        if (Parcelable::class.java.isAssignableFrom(BookSlotResponse::class.java)) {
            // The cast cannot fail here because the check above proved the declared type
            // implements Parcelable.
            result.putParcelable("bookSlotResponse", this.bookSlotResponse as Parcelable)
        } else {
            // Reached only when the type is not Parcelable. Serializable is the fallback storage
            // form, and anything else ends in the exception below.
            if (!Serializable::class.java.isAssignableFrom(BookSlotResponse::class.java)) {
                throw UnsupportedOperationException(
                    BookSlotResponse::class.java.name + " must implement Parcelable " +
                        "or Serializable or must be an Enum."
                )
                return null
            } else {
                result.putSerializable("bookSlotResponse", this.bookSlotResponse as Serializable)
            }
        }
        // Booleans are stored directly, so no type check is needed.
        result.putBoolean("isEditingOrder", this.isEditingOrder)
        // Same Parcelable-then-Serializable selection as for bookSlotResponse, applied to the
        // address.
        if (Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
            result.putParcelable("selectedAddress", this.selectedAddress as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)) {
                s
                    .a(
                        DeliveryAddress::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                    )
                return null
            } else {
                result.putSerializable("selectedAddress", this.selectedAddress as Serializable)
            }
        }
        // shippingGroup is nullable, so the cast is to a nullable type. A null value is still
        // written under the key, which keeps containsKey true for fromBundle.
        if (Parcelable::class.java.isAssignableFrom(ShippingGroupData::class.java)) {
            // With shippingGroup == null, this stores the key with a null value rather than
            // omitting it, so reading the Bundle back yields a null shippingGroup instead of a
            // missing-argument path.
            result.putParcelable("shippingGroup", this.shippingGroup as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ShippingGroupData::class.java)) {
                s
                    .a(
                        ShippingGroupData::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                    )
                return null
            } else {
                result.putSerializable("shippingGroup", this.shippingGroup as Serializable?)
            }
        }
        return result
    }

    /**
     * The same nested presence-then-type-then-null pattern is repeated per argument in both
     * readers below.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    companion object {

        /**
         * JvmStatic exposes fromBundle as a static method for Java callers, in addition to the
         * companion-qualified call from Kotlin.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlotConfirmationFragmentArgs? {
            // Custom Parcelable or Serializable classes inside the Bundle are instantiated with
            // this class loader when the values are read.
            bundle.setClassLoader(SlotConfirmationFragmentArgs::class.java.classLoader)
            // Arguments are checked strictly in declaration order, and the first one that fails
            // decides the outcome. For example, a Bundle holding only isCheckingOut reaches the
            // bookSlotResponse-missing branch, calls tk.a with that message and returns null.
            return if (bundle.containsKey("isCheckingOut")) {
                // getBoolean cannot tell a stored false from an absent key, which is why
                // containsKey is tested first.
                val isCheckingOut: Boolean = bundle.getBoolean("isCheckingOut")
                if (bundle.containsKey("bookSlotResponse")) {
                    // Type support is re-checked on read with the same rule toBundle uses, so a
                    // type that could not be written is also rejected here.
                    if (!Parcelable::class.java.isAssignableFrom(BookSlotResponse::class.java) &&
                        !Serializable::class.java.isAssignableFrom(BookSlotResponse::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            BookSlotResponse::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                        return null
                    } else {
                        // Cast to a nullable type so a key stored with a null value falls into the
                        // run block. A value of an unrelated class would instead throw
                        // ClassCastException from the cast.
                        val bookSlotResponse: BookSlotResponse =
                            bundle.get("bookSlotResponse") as BookSlotResponse?
                                ?: run {
                                    tk
                                        .a(
                                            "Argument \"bookSlotResponse\" is marked as non-null but was " +
                                                "passed a null value."
                                        )
                                    return null
                                }
                        // isEditingOrder is read only after bookSlotResponse succeeds, keeping the
                        // declaration-order evaluation.
                        if (bundle.containsKey("isEditingOrder")) {
                            val isEditingOrder: Boolean = bundle.getBoolean("isEditingOrder")
                            if (bundle.containsKey("selectedAddress")) {
                                if (!Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java) &&
                                    !Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)
                                ) {
                                    s
                                        .a(
                                            DeliveryAddress::class.java.name +
                                                " must implement Parcelable or Serializable or " +
                                                "must be an Enum."
                                        )
                                    return null
                                } else {
                                    // Same nullable-cast-then-elvis pattern as bookSlotResponse:
                                    // the key must exist and its value must be non-null.
                                    val selectedAddress: DeliveryAddress =
                                        bundle.get("selectedAddress") as DeliveryAddress?
                                            ?: run {
                                                tk
                                                    .a(
                                                        "Argument \"selectedAddress\" is marked as non-null but was " +
                                                            "passed a null value."
                                                    )
                                                return null
                                            }

                                    // The key itself is required even though the value may be
                                    // null. A Bundle without "shippingGroup" is rejected, while
                                    // one mapping it to null is accepted.
                                    if (bundle.containsKey("shippingGroup")) {
                                        if (!Parcelable::class.java.isAssignableFrom(ShippingGroupData::class.java) &&
                                            !Serializable::class.java.isAssignableFrom(ShippingGroupData::class.java)
                                        ) {
                                            s
                                                .a(
                                                    ShippingGroupData::class.java.name +
                                                        " must implement Parcelable or Serializable or " +
                                                        "must be an Enum."
                                                )
                                            return null
                                        } else {
                                            // No null check here, because the property type allows
                                            // null. Once every earlier check passes, this is the
                                            // only successful return in fromBundle.
                                            val shippingGroup: ShippingGroupData? =
                                                bundle.get("shippingGroup") as ShippingGroupData?
                                            return SlotConfirmationFragmentArgs(
                                                isCheckingOut,
                                                bookSlotResponse,
                                                isEditingOrder,
                                                selectedAddress,
                                                shippingGroup
                                            )
                                        }
                                    } else {
                                        // Reached when all four earlier arguments are valid but
                                        // the shippingGroup key was never put.
                                        tk
                                            .a(
                                                "Required argument \"shippingGroup\" is missing " +
                                                    "and does not have an android:defaultValue"
                                            )
                                        return null
                                    }
                                }
                            } else {
                                // Each missing-key branch names the specific argument before
                                // returning null, so the message identifies which key broke the
                                // chain.
                                tk.a("Required argument \"selectedAddress\" is missing and does not have an android:defaultValue")
                                return null
                            }
                        } else {
                            tk.a("Required argument \"isEditingOrder\" is missing and does not have an android:defaultValue")
                            return null
                        }
                    }
                } else {
                    tk.a("Required argument \"bookSlotResponse\" is missing and does not have an android:defaultValue")
                    return null
                }
            } else {
                tk.a("Required argument \"isCheckingOut\" is missing and does not have an android:defaultValue")
                return null
            }
        }

        /**
         * Mirrors fromBundle over a SavedStateHandle with the same keys and order. Because get
         * returns nullable values even for Booleans, each boolean gets an extra null check that
         * the Bundle version does not need.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SlotConfirmationFragmentArgs? {
            return if (savedStateHandle.contains("isCheckingOut")) {
                // get<Boolean> returns null both for a stored null and for a non-Boolean value.
                // Presence was already confirmed by contains above.
                val isCheckingOut: Boolean? = savedStateHandle.get<Boolean>("isCheckingOut")
                // A key present with a null boolean takes the "does not support null values"
                // branch at the end of this chain, not the missing-key branch.
                if (isCheckingOut != null) {
                    if (savedStateHandle.contains("bookSlotResponse")) {
                        if (!Parcelable::class.java.isAssignableFrom(BookSlotResponse::class.java) &&
                            !Serializable::class.java.isAssignableFrom(BookSlotResponse::class.java)
                        ) {
                            throw UnsupportedOperationException(
                                BookSlotResponse::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                            return null
                        } else {
                            // The typed get yields null for a stored null, and this is checked
                            // below rather than with an elvis block.
                            val bookSlotResponse: BookSlotResponse? =
                                savedStateHandle.get<BookSlotResponse>("bookSlotResponse")
                            // A non-null booking response is required before isEditingOrder is
                            // even looked up.
                            if (bookSlotResponse != null) {
                                if (savedStateHandle.contains("isEditingOrder")) {
                                    val isEditingOrder: Boolean? =
                                        savedStateHandle.get<Boolean>("isEditingOrder")
                                    // Separates "present but null" from "absent", which are
                                    // reported by different messages further down.
                                    if (isEditingOrder != null) {
                                        if (savedStateHandle.contains("selectedAddress")) {
                                            if (!Parcelable::class.java.isAssignableFrom(DeliveryAddress::class.java) &&
                                                !Serializable::class.java.isAssignableFrom(DeliveryAddress::class.java)
                                            ) {
                                                s
                                                    .a(
                                                        DeliveryAddress::class.java.name +
                                                            " must implement Parcelable " +
                                                            "or Serializable or must be an Enum."
                                                    )
                                                return null
                                            } else {
                                                val selectedAddress: DeliveryAddress? =
                                                    savedStateHandle.get<DeliveryAddress>("selectedAddress")
                                                // selectedAddress must be non-null. A null here goes
                                                // to the non-null-argument message rather than the
                                                // missing-key one.
                                                if (selectedAddress != null) {
                                                    if (savedStateHandle.contains("shippingGroup")) {
                                                        if (!Parcelable::class.java.isAssignableFrom(ShippingGroupData::class.java) &&
                                                            !Serializable::class.java.isAssignableFrom(ShippingGroupData::class.java)
                                                        ) {
                                                            s
                                                                .a(
                                                                    ShippingGroupData::class.java.name +
                                                                        " must implement Parcelable or " +
                                                                        "Serializable or must be an Enum."
                                                                )
                                                            return null
                                                        } else {
                                                            // Accepted even when null, matching fromBundle's
                                                            // treatment of the nullable shippingGroup.
                                                            val shippingGroup: ShippingGroupData? =
                                                                savedStateHandle.get<ShippingGroupData>("shippingGroup")
                                                            return SlotConfirmationFragmentArgs(
                                                                isCheckingOut,
                                                                bookSlotResponse,
                                                                isEditingOrder,
                                                                selectedAddress,
                                                                shippingGroup
                                                            )
                                                        }
                                                    } else {
                                                        // As in fromBundle, omitting the shippingGroup key
                                                        // fails even though a null value would have been
                                                        // accepted.
                                                        tk
                                                            .a(
                                                                "Required argument \"shippingGroup\" is missing " +
                                                                    "and does not have an android:defaultValue"
                                                            )
                                                        return null
                                                    }
                                                } else {
                                                    // Present key with a null address value. This is
                                                    // distinct from the missing-key branch at the bottom
                                                    // of the selectedAddress check.
                                                    tk.a("Argument \"selectedAddress\" is marked as non-null but was passed a null value")
                                                    return null
                                                }
                                            }
                                        } else {
                                            tk
                                                .a(
                                                    "Required argument \"selectedAddress\" is missing and does " +
                                                        "not have an android:defaultValue"
                                                )
                                            return null
                                        }
                                    } else {
                                        // Present key whose value read back as null, which a
                                        // Boolean argument cannot accept.
                                        tk
                                            .a(
                                                "Argument \"isEditingOrder\" of type boolean does not " +
                                                    "support null values"
                                            )
                                        return null
                                    }
                                } else {
                                    tk.a("Required argument \"isEditingOrder\" is missing and does not have an android:defaultValue")
                                    return null
                                }
                            } else {
                                // bookSlotResponse key exists but holds null (or a value the typed
                                // get returned as null), so construction stops here.
                                tk.a("Argument \"bookSlotResponse\" is marked as non-null but was passed a null value")
                                return null
                            }
                        }
                    } else {
                        tk
                            .a(
                                "Required argument \"bookSlotResponse\" is missing and does " +
                                    "not have an android:defaultValue"
                            )
                        return null
                    }
                } else {
                    // Outermost null branch: isCheckingOut was stored but came back null, so no
                    // later argument is examined.
                    tk
                        .a(
                            "Argument \"isCheckingOut\" of type boolean does not support " +
                                "null values"
                        )
                    return null
                }
            } else {
                // Outermost missing-key branch. An empty SavedStateHandle ends here, calling tk.a
                // with the isCheckingOut message and returning null.
                tk
                    .a(
                        "Required argument \"isCheckingOut\" is missing and does not have " +
                            "an android:defaultValue"
                    )
                return null
            }
        }
    }
}
