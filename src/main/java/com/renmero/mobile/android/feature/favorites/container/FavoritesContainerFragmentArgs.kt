/*
 * Navigation arguments for the favorites container: four values with defaults, written to a Bundle
 * and read back from a Bundle or a SavedStateHandle. Each value is stored under a key equal to its
 * property name. Parcelable or Serializable storage is chosen by checks on the declared class.
 * Both readers follow the same rules: a missing key gives null, or FAVORITES for tab, and an
 * explicit null tab makes the whole parse return null.
 */
package com.renmero.mobile.android.feature.favorites.container

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.feature.favorites.navigation.FavoritesArguments
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import java.io.Serializable
import java.util.UUID
/**
 * Only tab is non-null. Calling the constructor with no arguments gives tab FAVORITES and null for
 * the other three.
 */
public data class FavoritesContainerFragmentArgs(
  public val sourceEventId: UUID? = null,
  public val source: PageViewEvent.Source? = null,
  public val tab: FavoritesContainerTab = FavoritesContainerTab.FAVORITES,
  public val favoritesArgs: FavoritesArguments? = null
) : NavArgs {
  /**
   * The keys written here must stay identical to the strings that both readers look up.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The checks test the declared class, not the value, so each property always takes the same
    // branch. For a class that is neither Parcelable nor Serializable, nothing is written for that
    // key.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      // UUID implements Serializable, so this branch runs. A null id is still written, so on
      // read-back containsKey is true and the value comes back as null.
      result.putSerializable("sourceEventId", this.sourceEventId as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
      result.putParcelable("source", this.source as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
      result.putSerializable("source", this.source as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(FavoritesContainerTab::class.java)) {
      // tab cannot be null, so its cast has no nullable marker, unlike the other three.
      result.putParcelable("tab", this.tab as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FavoritesContainerTab::class.java)) {
      result.putSerializable("tab", this.tab as Serializable)
    }

    if (Parcelable::class.java.isAssignableFrom(FavoritesArguments::class.java)) {
      result.putParcelable("favoritesArgs", this.favoritesArgs as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FavoritesArguments::class.java)) {
      result.putSerializable("favoritesArgs", this.favoritesArgs as Serializable?)
    }

    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FavoritesContainerFragmentArgs? {
      // The class loader is set before any get, so custom values in the bundle are unmarshalled
      // with this module's classes.
      bundle.classLoader = FavoritesContainerFragmentArgs::class.java.classLoader
      val __sourceEventId : UUID?
      if (bundle.containsKey("sourceEventId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          __sourceEventId = bundle.get("sourceEventId") as UUID?
        } else {
          throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __sourceEventId = null
      }
      val __source : PageViewEvent.Source?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) ||
            Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
          __source = bundle.get("source") as PageViewEvent.Source?
        } else {
          throw UnsupportedOperationException("${PageViewEvent.Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __source = null
      }
      val __tab : FavoritesContainerTab?
      if (bundle.containsKey("tab")) {
        if (Parcelable::class.java.isAssignableFrom(FavoritesContainerTab::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoritesContainerTab::class.java)) {
          // A nullable cast, so an explicit null passes here and is checked just below.
          __tab = bundle.get("tab") as FavoritesContainerTab?
        } else {
          throw UnsupportedOperationException("${FavoritesContainerTab::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
        // Example: a bundle with "tab" mapped to null reaches here. The message is passed to tk.a
        // and the caller gets null for the whole argument set, while null in the other three
        // fields is accepted.
        if (__tab == null) {
          tk.a("""Argument "tab" is marked as non-null but was passed a null value.""")
          return null
        }
      } else {
        // A missing tab falls back to FAVORITES, matching the constructor default.
        __tab = FavoritesContainerTab.FAVORITES
      }
      val __favoritesArgs : FavoritesArguments?
      if (bundle.containsKey("favoritesArgs")) {
        if (Parcelable::class.java.isAssignableFrom(FavoritesArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoritesArguments::class.java)) {
          __favoritesArgs = bundle.get("favoritesArgs") as FavoritesArguments?
        } else {
          throw UnsupportedOperationException("${FavoritesArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __favoritesArgs = null
      }
      // Positional order must match the constructor: id, source, tab, favoritesArgs.
      return FavoritesContainerFragmentArgs(__sourceEventId, __source, __tab, __favoritesArgs)
    }

    /**
     * Applies the same key, default and null rules as fromBundle, but reads from a
     * SavedStateHandle, which has no class loader to set.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FavoritesContainerFragmentArgs? {
      val __sourceEventId : UUID?
      if (savedStateHandle.contains("sourceEventId")) {
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java) ||
            Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          // Values are read untyped and then cast, so a stored value of the wrong type fails here
          // with ClassCastException.
          __sourceEventId = savedStateHandle.get<Any?>("sourceEventId") as UUID?
        } else {
          throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __sourceEventId = null
      }
      val __source : PageViewEvent.Source?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) ||
            Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
          __source = savedStateHandle.get<Any?>("source") as PageViewEvent.Source?
        } else {
          throw UnsupportedOperationException("${PageViewEvent.Source::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __source = null
      }
      val __tab : FavoritesContainerTab?
      if (savedStateHandle.contains("tab")) {
        if (Parcelable::class.java.isAssignableFrom(FavoritesContainerTab::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoritesContainerTab::class.java)) {
          __tab = savedStateHandle.get<Any?>("tab") as FavoritesContainerTab?
        } else {
          throw UnsupportedOperationException("${FavoritesContainerTab::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
        // As in fromBundle, an explicit null tab rejects the whole parse and the caller gets null.
        if (__tab == null) {
          tk.a("""Argument "tab" is marked as non-null but was passed a null value""")
          return null
        }
      } else {
        // A missing tab falls back to FAVORITES, just as in fromBundle.
        __tab = FavoritesContainerTab.FAVORITES
      }
      val __favoritesArgs : FavoritesArguments?
      if (savedStateHandle.contains("favoritesArgs")) {
        if (Parcelable::class.java.isAssignableFrom(FavoritesArguments::class.java) ||
            Serializable::class.java.isAssignableFrom(FavoritesArguments::class.java)) {
          __favoritesArgs = savedStateHandle.get<Any?>("favoritesArgs") as FavoritesArguments?
        } else {
          throw UnsupportedOperationException("${FavoritesArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
          return null
        }
      } else {
        __favoritesArgs = null
      }
      // The result matches what fromBundle builds for the same keys and values.
      return FavoritesContainerFragmentArgs(__sourceEventId, __source, __tab, __favoritesArgs)
    }
  }
}
