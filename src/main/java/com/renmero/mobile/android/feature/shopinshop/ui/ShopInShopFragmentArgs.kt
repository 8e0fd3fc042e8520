/*
 * Holds the four navigation arguments of the shop-in-shop fragment and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle writes each value under its property name, and both
 * readers look up those same keys. When a key is missing, the readers fall back to the constructor
 * defaults: a single space for title, an empty string for shopInShopUrlKey, and null for the two
 * optional values. A key that is present but holds null is rejected for the two non-null strings.
 * equals, hashCode and toString are written by hand over all four properties.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.analytics.events.PageViewEvent.Source
import java.io.Serializable
import java.util.UUID

class ShopInShopFragmentArgs(
  val title: String = " ",
  val sourceEventId: UUID? = null,
  val source: Source? = null,
  val shopInShopUrlKey: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // java.util.UUID is Serializable and not Parcelable, so the second branch runs. A null id is
    // still written, leaving the key present with a null value, which fromBundle reads back as
    // null.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("sourceEventId", this.sourceEventId as Serializable?)
    }
    // If Source implements neither Parcelable nor Serializable, neither branch runs and no
    // "source" key is written, so fromBundle falls back to null for it.
    if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
      result.putParcelable("source", this.source as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
      result.putSerializable("source", this.source as Serializable?)
    }
    result.putString("shopInShopUrlKey", this.shopInShopUrlKey)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The runtime-class check rejects null and every other type before the cast below.
    if (other == null || this::class != other::class) return false

    other as ShopInShopFragmentArgs

    if (title != other.title) return false
    if (sourceEventId != other.sourceEventId) return false
    if (source != other.source) return false
    if (shopInShopUrlKey != other.shopInShopUrlKey) return false

    return true
  }

  override fun hashCode(): Int {
    // This folds the four hashes with multiplier 31, counting null optionals as 0. For example,
    // with both optionals null the result is ((title.hashCode() * 31 + 0) * 31 + 0) * 31 +
    // shopInShopUrlKey.hashCode().
    var result = title.hashCode()
    result = 31 * result + (sourceEventId?.hashCode() ?: 0)
    result = 31 * result + (source?.hashCode() ?: 0)
    result = 31 * result + shopInShopUrlKey.hashCode()
    return result
  }

  override fun toString(): String =
      "ShopInShopFragmentArgs(title=$title, sourceEventId=$sourceEventId, source=$source, shopInShopUrlKey=$shopInShopUrlKey)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopInShopFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values stored
      // in the bundle can resolve app classes when they are unpacked.
      bundle.classLoader = ShopInShopFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This must match the constructor default so that an absent key and a default-constructed
        // object agree.
        __title = " "
      }
      val __sourceEventId : UUID?
      if (bundle.containsKey("sourceEventId")) {
        // The type check guards the cast below. A value of some other type stored under this key
        // would fail at the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __sourceEventId = bundle.get("sourceEventId") as UUID?
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __sourceEventId = null
      }
      val __source : Source?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
            Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __source = bundle.get("source") as Source?
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = null
      }
      val __shopInShopUrlKey : String?
      if (bundle.containsKey("shopInShopUrlKey")) {
        __shopInShopUrlKey = bundle.getString("shopInShopUrlKey")
        if (__shopInShopUrlKey == null) {
          throw IllegalArgumentException("Argument \"shopInShopUrlKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __shopInShopUrlKey = ""
      }
      return ShopInShopFragmentArgs(__title, __sourceEventId, __source, __shopInShopUrlKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopInShopFragmentArgs {
      // This mirrors fromBundle with the same keys, defaults and null checks, but reads from a
      // SavedStateHandle, so there is no class loader step.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = " "
      }
      val __sourceEventId : UUID?
      if (savedStateHandle.contains("sourceEventId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __sourceEventId = savedStateHandle["sourceEventId"]
        } else {
          throw UnsupportedOperationException(UUID::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __sourceEventId = null
      }
      val __source : Source?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) ||
            Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = null
      }
      val __shopInShopUrlKey : String?
      if (savedStateHandle.contains("shopInShopUrlKey")) {
        __shopInShopUrlKey = savedStateHandle["shopInShopUrlKey"]
        if (__shopInShopUrlKey == null) {
          throw IllegalArgumentException("Argument \"shopInShopUrlKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __shopInShopUrlKey = ""
      }
      return ShopInShopFragmentArgs(__title, __sourceEventId, __source, __shopInShopUrlKey)
    }
  }
}
