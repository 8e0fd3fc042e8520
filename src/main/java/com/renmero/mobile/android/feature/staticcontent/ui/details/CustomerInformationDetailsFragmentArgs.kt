/*
 * Navigation arguments for the details screen, converted to and from a Bundle or a
 * SavedStateHandle under fixed string keys. Both readers use the constructor defaults when a key
 * is absent. They throw IllegalArgumentException when title, htmlContent or type is present but
 * null. For the custom types, runtime checks for Parcelable or Serializable decide how each value
 * is stored, and a type that is neither makes a reader throw UnsupportedOperationException.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType
import java.io.Serializable
import java.util.UUID

/**
 * The defaults are an empty title and body, Html for type, and null for the page id, source and
 * source id.
 */
public data class CustomerInformationDetailsFragmentArgs(
  public val title: String = "",
  public val htmlContent: String = "",
  public val contentPageId: String? = null,
  public val type: StaticPageType = StaticPageType.Html,
  public val source: PageViewEvent.Source? = null,
  public val sourceId: UUID? = null,
) : NavArgs {
  /**
   * Every string key is written even when its value is null. That way a null contentPageId
   * round-trips as a present key with a null value, which fromBundle accepts.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("htmlContent", this.htmlContent)
    result.putString("contentPageId", this.contentPageId)
    // This check runs on each call. If StaticPageType is neither Parcelable nor Serializable, no
    // "type" entry is written, and fromBundle then falls back to Html.
    if (Parcelable::class.java.isAssignableFrom(StaticPageType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StaticPageType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    }
    // A null source is still written under its key, because the casts allow null.
    if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
      result.putParcelable("source", this.source as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
      result.putSerializable("source", this.source as Serializable?)
    }
    // java.util.UUID implements Serializable but not Parcelable, so sourceId always takes the
    // putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("sourceId", this.sourceId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("sourceId", this.sourceId as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CustomerInformationDetailsFragmentArgs {
      // The class loader is set so that Parcelable or Serializable values of app classes can be
      // restored from the bundle.
      bundle.setClassLoader(CustomerInformationDetailsFragmentArgs::class.java.classLoader)
      // "title" follows the rule for non-null strings: an absent key gives "", while a key holding
      // null throws.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("""Argument "title" is marked as non-null but was passed a null value.""")
        }
      } else {
        __title = ""
      }
      val __htmlContent : String?
      if (bundle.containsKey("htmlContent")) {
        __htmlContent = bundle.getString("htmlContent")
        if (__htmlContent == null) {
          throw IllegalArgumentException("""Argument "htmlContent" is marked as non-null but was passed a null value.""")
        }
      } else {
        __htmlContent = ""
      }
      val __contentPageId : String?
      if (bundle.containsKey("contentPageId")) {
        __contentPageId = bundle.getString("contentPageId")
      } else {
        __contentPageId = null
      }
      val __type : StaticPageType?
      if (bundle.containsKey("type")) {
        // This guard runs only when the key is present. An absent "type" never reaches it and
        // falls straight to Html.
        if (!Parcelable::class.java.isAssignableFrom(StaticPageType::class.java) &&
            !Serializable::class.java.isAssignableFrom(StaticPageType::class.java)) {
          throw UnsupportedOperationException(
              "${StaticPageType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The untyped get returns whatever was stored, and the cast to StaticPageType? fails with
        // ClassCastException if another type sits under the key.
        __type = bundle.get("type") as StaticPageType?
        if (__type == null) {
          throw IllegalArgumentException("""Argument "type" is marked as non-null but was passed a null value.""")
        }
      } else {
        __type = StaticPageType.Html
      }
      val __source : PageViewEvent.Source?
      if (bundle.containsKey("source")) {
        if (!Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) &&
            !Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
          throw UnsupportedOperationException(
              "${PageViewEvent.Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // source is nullable, so a stored null is kept rather than rejected.
        __source = bundle.get("source") as PageViewEvent.Source?
      } else {
        __source = null
      }
      val __sourceId : UUID?
      if (bundle.containsKey("sourceId")) {
        if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
            !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          throw UnsupportedOperationException(
              "${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // A value written by toBundle comes back as the UUID it was serialised from.
        __sourceId = bundle.get("sourceId") as UUID?
      } else {
        __sourceId = null
      }
      return CustomerInformationDetailsFragmentArgs(__title, __htmlContent, __contentPageId,
          __type, __source, __sourceId)
    }

    /**
     * This follows the same per-key rules as fromBundle but reads from a SavedStateHandle, which
     * has no class loader to set.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CustomerInformationDetailsFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("""Argument "title" is marked as non-null but was passed a null value""")
        }
      } else {
        __title = ""
      }
      val __htmlContent : String?
      if (savedStateHandle.contains("htmlContent")) {
        __htmlContent = savedStateHandle["htmlContent"]
        if (__htmlContent == null) {
          throw IllegalArgumentException("""Argument "htmlContent" is marked as non-null but was passed a null value""")
        }
      } else {
        __htmlContent = ""
      }
      val __contentPageId : String?
      if (savedStateHandle.contains("contentPageId")) {
        __contentPageId = savedStateHandle["contentPageId"]
      } else {
        __contentPageId = null
      }
      val __type : StaticPageType?
      if (savedStateHandle.contains("type")) {
        if (!Parcelable::class.java.isAssignableFrom(StaticPageType::class.java) &&
            !Serializable::class.java.isAssignableFrom(StaticPageType::class.java)) {
          throw UnsupportedOperationException(
              "${StaticPageType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The value is cast as it is stored in the handle, so a different stored type fails here.
        __type = savedStateHandle["type"] as StaticPageType?
        if (__type == null) {
          throw IllegalArgumentException("""Argument "type" is marked as non-null but was passed a null value""")
        }
      } else {
        __type = StaticPageType.Html
      }
      val __source : PageViewEvent.Source?
      if (savedStateHandle.contains("source")) {
        if (!Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) &&
            !Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
          throw UnsupportedOperationException(
              "${PageViewEvent.Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        __source = savedStateHandle["source"] as PageViewEvent.Source?
      } else {
        __source = null
      }
      val __sourceId : UUID?
      if (savedStateHandle.contains("sourceId")) {
        if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
            !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          throw UnsupportedOperationException(
              "${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        __sourceId = savedStateHandle["sourceId"] as UUID?
      } else {
        __sourceId = null
      }
      // Arguments are passed by position in constructor order: title, htmlContent, contentPageId,
      // type, source, sourceId.
      return CustomerInformationDetailsFragmentArgs(__title, __htmlContent, __contentPageId,
          __type, __source, __sourceId)
    }
  }
}
