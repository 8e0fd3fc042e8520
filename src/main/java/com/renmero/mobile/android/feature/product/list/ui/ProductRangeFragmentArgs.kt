/*
 * Wraps the one required argument of a navigation destination, an array of retailer product ids,
 * and moves it in and out of a Bundle or a SavedStateHandle under the key "retailerProductIds".
 * Both readers return null instead of throwing when the key is absent or holds null, first passing
 * a message to tk.a.
 */
package com.renmero.mobile.android.feature.product.list.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk

data class ProductRangeFragmentArgs(
  val retailerProductIds: Array<String>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductRangeFragmentArgs? {
      // The loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ProductRangeFragmentArgs::class.java.classLoader)
      val __retailerProductIds : Array<String>?
      if (bundle.containsKey("retailerProductIds")) {
        __retailerProductIds = bundle.getStringArray("retailerProductIds")
        if (__retailerProductIds == null) {
          tk.a("Argument \"retailerProductIds\" is marked as non-null but was passed a null value.")
          return null
        }
      } else {
        tk.a("Required argument \"retailerProductIds\" is missing and does not have an android:defaultValue")
        return null
      }
      return ProductRangeFragmentArgs(
          __retailerProductIds
      )
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductRangeFragmentArgs? {
      val __retailerProductIds : Array<String>?
      if (savedStateHandle.contains("retailerProductIds")) {
        __retailerProductIds = savedStateHandle.get<Array<String>?>("retailerProductIds")
        if (__retailerProductIds == null) {
          tk.a("Argument \"retailerProductIds\" is marked as non-null but was passed a null value")
          return null
        }
      } else {
        tk.a("Required argument \"retailerProductIds\" is missing and does not have an android:defaultValue")
        return null
      }
      return ProductRangeFragmentArgs(
          __retailerProductIds
      )
    }
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // Written under the same key the two readers look up, so fromBundle(args.toBundle()) gives
    // back an equal instance.
    result.putStringArray("retailerProductIds", this.retailerProductIds)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ProductRangeFragmentArgs) return false
    other as ProductRangeFragmentArgs

    // Arrays compare by reference in a generated data class equals, so equality is checked element
    // by element here.
    if (!retailerProductIds.contentEquals(other.retailerProductIds)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // With result starting at 0 this reduces to the array's content hash, which keeps it
    // consistent with the content-based equals.
    result = 31 * result + retailerProductIds.contentHashCode()
    return result
  }

  override fun toString(): String {
    // For ids a and b this yields "ProductRangeFragmentArgs(retailerProductIds=[a, b])".
    return StringBuilder(
          "ProductRangeFragmentArgs("
        ).append(
            "retailerProductIds="
        ).append(
            retailerProductIds.contentToString()
        ).append(
            ")"
        ).toString()
  }
}
