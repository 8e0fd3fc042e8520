/*
 * Rebuilds the quick-add bottom sheet's two required navigation arguments from a Bundle.
 * fromBundle reads "product" first and then "data". Each value must be present, non-null and of a
 * Parcelable or Serializable type. Any failure throws instead of returning partial arguments, so a
 * caller either gets both values or an exception.
 */
package com.renmero.mobile.android.feature.quickadd.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem
import java.io.Serializable

data class QuickAddBottomSheetFragmentArgs(
  val product: QuickAddProductItem,
  val data: QuickAddAnalyticsData
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuickAddBottomSheetFragmentArgs {
      // The bundle needs the app's class loader to unparcel the app-defined product and analytics
      // types.
      bundle.setClassLoader(QuickAddBottomSheetFragmentArgs::class.java.classLoader)
      val __product : QuickAddProductItem?
      if (bundle.containsKey("product")) {
        // This checks the declared class, so it passes or fails the same way for every bundle. A
        // stored value of the wrong runtime type fails later, at the cast, with
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(QuickAddProductItem::class.java) ||
            Serializable::class.java.isAssignableFrom(QuickAddProductItem::class.java)) {
          __product = bundle.get("product") as QuickAddProductItem?
        } else {
          throw UnsupportedOperationException(QuickAddProductItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here with its own message, separate
        // from the missing-key case.
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing "product" key always throws.
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      val __data : QuickAddAnalyticsData?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(QuickAddAnalyticsData::class.java) ||
            Serializable::class.java.isAssignableFrom(QuickAddAnalyticsData::class.java)) {
          __data = bundle.get("data") as QuickAddAnalyticsData?
        } else {
          throw UnsupportedOperationException(QuickAddAnalyticsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // This point is reached only when both values are non-null.
      return QuickAddBottomSheetFragmentArgs(__product, __data)
    }
  }
}
