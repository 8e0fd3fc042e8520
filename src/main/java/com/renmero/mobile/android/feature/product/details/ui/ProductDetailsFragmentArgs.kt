/*
 * Moves one ProductDetailsArgs navigation argument into and out of a Bundle under the key
 * "productDetailsArgs". toBundle checks at runtime which interface ProductDetailsArgs implements,
 * then picks putParcelable or putSerializable. fromBundle reads the value back. It returns null
 * after calling tk.a when the key is missing or holds null.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.core.tk
import java.io.Serializable
data class ProductDetailsFragmentArgs(val productDetailsArgs: ProductDetailsArgs) : NavArgs {
  fun toBundle(): Bundle? {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
      result.putParcelable("productDetailsArgs", this.productDetailsArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
      result.putSerializable("productDetailsArgs", this.productDetailsArgs as Serializable)
    } else {
      // Neither interface applies, so the argument cannot be stored at all.
      throw UnsupportedOperationException(ProductDetailsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      return null
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs? = 
    (
      fun(bundle: Bundle): ProductDetailsFragmentArgs? {
        // Setting this class loader lets the bundle unmarshal the custom argument class.
        bundle.setClassLoader(ProductDetailsFragmentArgs::class.java.classLoader)
        val __productDetailsArgs : ProductDetailsArgs?
        if (bundle.containsKey("productDetailsArgs")) {
          if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java) ||
              Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
            // A non-null value of some other type makes this cast throw ClassCastException instead
            // of returning null.
            __productDetailsArgs = bundle.get("productDetailsArgs") as ProductDetailsArgs?
            if (__productDetailsArgs == null) {
              tk.a("Argument \"productDetailsArgs\" is marked as non-null but was passed a null value.")
              return null
            }
          } else {
            throw UnsupportedOperationException(ProductDetailsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
              return null
          }
        } else {
          tk.a("Required argument \"productDetailsArgs\" is missing and does not have an android:defaultValue")
          return null
        }
        // Reached only when the key exists and holds a non-null value.
        return ProductDetailsFragmentArgs(__productDetailsArgs)
      }
    ).invoke(bundle)
  }
}
