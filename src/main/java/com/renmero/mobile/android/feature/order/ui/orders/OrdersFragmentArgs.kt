/*
 * Reads the orders screen's navigation arguments from either a Bundle or a SavedStateHandle, each
 * of which may hold two optional entries keyed "source" and "sourceEventId". Both factories handle
 * each key the same way. An absent key yields null. A present key passes a type-capability check
 * and is then cast to its declared type. For example, a bundle holding only "source" produces
 * OrdersFragmentArgs(thatSource, null).
 */
package com.renmero.mobile.android.feature.order.ui.orders

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.MainThread
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import java.io.Serializable
import java.util.UUID
/**
 * Both properties are nullable because either key may be absent, and a key that is present but
 * stores null also gives null through the nullable casts.
 */
public data class OrdersFragmentArgs(
    public val source: PageViewEvent.Source?,
    public val sourceEventId: UUID?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OrdersFragmentArgs? {
            // This lets the Bundle resolve this module's classes when it unparcels stored values
            // such as a custom Parcelable source.
            bundle.classLoader = OrdersFragmentArgs::class.java.classLoader
            val source: PageViewEvent.Source?
            if (bundle.containsKey("source")) {
                // The check looks at the declared class, not the stored value, so its outcome
                // depends only on how PageViewEvent.Source is defined.
                if (!Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PageViewEvent.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                    return null
                }
                // A stored value of some other type makes this cast throw ClassCastException
                // instead of returning null.
                source = bundle.get("source") as PageViewEvent.Source?
            } else {
                source = null
            }
            val sourceEventId: UUID?
            if (bundle.containsKey("sourceEventId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    throw UnsupportedOperationException(
                        UUID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                    return null
                }
                // The same cast rule applies here: a non-UUID value under "sourceEventId" throws,
                // and a stored null gives null.
                sourceEventId = bundle.get("sourceEventId") as UUID?
            } else {
                sourceEventId = null
            }
            return OrdersFragmentArgs(source, sourceEventId)
        }

        /**
         * This mirrors fromBundle key for key but reads the handle's stored values, so it has no
         * class loader step. It is marked for main-thread callers.
         */
        @MainThread
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrdersFragmentArgs? {
            val source: PageViewEvent.Source?
            if (savedStateHandle.contains("source")) {
                if (!Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)
                ) {
                    throw UnsupportedOperationException(
                        PageViewEvent.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                    return null
                }
                // A key that is present but holds null still yields null, the same result as an
                // absent key.
                source = savedStateHandle.get("source") as PageViewEvent.Source?
            } else {
                source = null
            }
            val sourceEventId: UUID?
            if (savedStateHandle.contains("sourceEventId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    throw UnsupportedOperationException(
                        UUID::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                    return null
                }
                sourceEventId = savedStateHandle.get("sourceEventId") as UUID?
            } else {
                sourceEventId = null
            }
            return OrdersFragmentArgs(source, sourceEventId)
        }
    }
}
