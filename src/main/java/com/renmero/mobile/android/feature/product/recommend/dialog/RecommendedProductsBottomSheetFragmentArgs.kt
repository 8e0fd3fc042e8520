/*
 * Holds the three navigation arguments of the recommended-products bottom sheet and converts them
 * to and from a Bundle or a SavedStateHandle under the keys pageId, pageViewId and
 * analyticsProductList. toBundle writes each value as Parcelable or Serializable, choosing at
 * runtime with isAssignableFrom on its class. fromBundle and fromSavedStateHandle apply the same
 * rules when reading. pageId is required and must be non-null, while the other two become null
 * when their key is absent. Both readers look up the same keys that toBundle writes, so a written
 * Bundle can be read back.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import java.io.Serializable
import java.util.UUID

/**
 * pageId is the only required argument; pageViewId and analyticsProductList may be null and are
 * optional in both readers.
 */
data class RecommendedProductsBottomSheetFragmentArgs(
    val pageId: PageId,
    val pageViewId: UUID?,
    val analyticsProductList: AnalyticsProductList?,
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so later edits to the returned Bundle do not touch this
     * instance.
     */
    @Suppress("UNCHECKED_CAST", "UNNULLABLE")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.apply {
            // java.util.UUID implements Serializable but not Parcelable, so this falls through to
            // putSerializable; a null pageViewId is still stored under its key, so fromBundle
            // later finds the key and reads null.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                putParcelable("pageViewId", this@RecommendedProductsBottomSheetFragmentArgs.pageViewId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                putSerializable("pageViewId", this@RecommendedProductsBottomSheetFragmentArgs.pageViewId as Serializable?)
            }
        }
        // Unlike the optional values, pageId throws when its class is neither Parcelable nor
        // Serializable, so toBundle fails instead of silently leaving out a required argument.
        if (Parcelable::class.java.isAssignableFrom(PageId::class.java)) {
            result.putParcelable("pageId", this@RecommendedProductsBottomSheetFragmentArgs.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageId::class.java)) {
            result.putSerializable("pageId", this@RecommendedProductsBottomSheetFragmentArgs.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(PageId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If AnalyticsProductList were neither Parcelable nor Serializable, no key would be
        // written and fromBundle would return null for it.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsProductList::class.java)) {
            result.putParcelable("analyticsProductList", this@RecommendedProductsBottomSheetFragmentArgs.analyticsProductList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsProductList::class.java)) {
            result.putSerializable("analyticsProductList", this@RecommendedProductsBottomSheetFragmentArgs.analyticsProductList as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecommendedProductsBottomSheetFragmentArgs {
            // Sets the class loader before any get call so Parcelable values of app classes can be
            // unmarshalled; without it, reading them from a Bundle that came through a parcel can
            // fail with a class-not-found error.
            bundle.setClassLoader(RecommendedProductsBottomSheetFragmentArgs::class.java.classLoader)
            val __pageViewId: UUID?
            if (bundle.containsKey("pageViewId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    // The unchecked cast throws ClassCastException if some other type was stored
                    // under this key.
                    __pageViewId = bundle.get("pageViewId") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pageViewId = null
            }
            val __pageId: PageId?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(PageId::class.java) ||
                    Serializable::class.java.isAssignableFrom(PageId::class.java)
                ) {
                    __pageId = bundle.get("pageId") as PageId?
                } else {
                    throw UnsupportedOperationException(PageId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just like a missing key,
                // because the constructor takes a non-null pageId.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // pageId has no default, so the whole parse fails with IllegalArgumentException
                // when it is missing.
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __analyticsProductList: AnalyticsProductList?
            if (bundle.containsKey("analyticsProductList")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticsProductList::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsProductList::class.java)
                ) {
                    __analyticsProductList = bundle.get("analyticsProductList") as AnalyticsProductList?
                } else {
                    throw UnsupportedOperationException(AnalyticsProductList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __analyticsProductList = null
            }
            return RecommendedProductsBottomSheetFragmentArgs(pageId = __pageId, pageViewId = __pageViewId, analyticsProductList = __analyticsProductList)
        }

        /**
         * Reads the same keys from a SavedStateHandle with the same required and optional rules as
         * fromBundle; the ViewModel builds its args this way.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecommendedProductsBottomSheetFragmentArgs {
            val __pageViewId: UUID?
            if (savedStateHandle.contains("pageViewId")) {
                if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
                    Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    __pageViewId = savedStateHandle.get<UUID?>("pageViewId")
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pageViewId = null
            }
            val __pageId: PageId?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(PageId::class.java) ||
                    Serializable::class.java.isAssignableFrom(PageId::class.java)
                ) {
                    __pageId = savedStateHandle.get<PageId?>("pageId")
                } else {
                    throw UnsupportedOperationException(PageId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            val __analyticsProductList: AnalyticsProductList?
            if (savedStateHandle.contains("analyticsProductList")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticsProductList::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsProductList::class.java)
                ) {
                    __analyticsProductList = savedStateHandle.get<AnalyticsProductList?>("analyticsProductList")
                } else {
                    throw UnsupportedOperationException(AnalyticsProductList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent analyticsProductList becomes null instead of an error.
                __analyticsProductList = null
            }
            return RecommendedProductsBottomSheetFragmentArgs(pageId = __pageId, pageViewId = __pageViewId, analyticsProductList = __analyticsProductList)
        }
    }
}
