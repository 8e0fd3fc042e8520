/*
 * Carries the seven navigation arguments of the browse items screen and converts them to and from
 * a Bundle or a SavedStateHandle. Each reader handles every key on its own: an absent key falls
 * back to the same default the constructor declares, while a present key is read and cast to the
 * field's type. toBundle writes every key, including null ones, so reading back a bundle it
 * produced restores each field from its own key rather than from a default.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.reference.CatalogueTagReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import java.io.Serializable
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * The defaults here must stay in step with the fallbacks in fromBundle and fromSavedStateHandle,
 * which repeat them literally: title is a single space, isPromotions is false and the rest are
 * null. As a data class property, tagHistory is compared by array reference, not by content, in
 * equals.
 */
data class BrowseItemsFragmentArgs(
    val tagHistory: Array<Category>? = null,
    val category: Category? = null,
    val title: String = " ",
    val tagReference: CatalogueTagReference? = null,
    val sourceEventId: UUID? = null,
    val source: OldPageViewEvent.Source? = null,
    val isPromotions: Boolean = false,
) : NavArgs {

    companion object {
        /**
         * Lets Java callers invoke fromBundle as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowseItemsFragmentArgs {
            // The Bundle needs the app's class loader to rebuild custom Parcelable values such as
            // Category; without it, unmarshalling these keys can fail to find the class.
            bundle.classLoader = BrowseItemsFragmentArgs::class.java.classLoader
            val __tagHistory: Array<Category>?
            if (bundle.containsKey("tagHistory")) {
                val __array = bundle.getParcelableArray("tagHistory")
                if (__array != null) {
                    // Each element is cast to Category, so an array holding any other Parcelable
                    // throws ClassCastException; a stored null array stays null.
                    __tagHistory = __array.map { it as Category }.toTypedArray()
                } else {
                    __tagHistory = null
                }
            } else {
                __tagHistory = null
            }

            val __category: Category?
            if (bundle.containsKey("category")) {
                // Both checks depend only on the declared class, so they give the same answer on
                // every call, and they throw only when the key is present.
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) && !Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns an untyped value, so a value of another type fails with
                // ClassCastException, while an explicitly stored null gives null.
                __category = bundle.get("category") as Category?
            } else {
                __category = null
            }

            val __title: String
            if (bundle.containsKey("title")) {
                // A present key holding null is rejected, whereas a missing key yields the
                // single-space default; an empty string passes through unchanged.
                __title = bundle.getString("title") ?:
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = " "
            }

            val __tagReference: CatalogueTagReference?
            if (bundle.containsKey("tagReference")) {
                if (!Parcelable::class.java.isAssignableFrom(CatalogueTagReference::class.java) && !Serializable::class.java.isAssignableFrom(CatalogueTagReference::class.java)) {
                    throw UnsupportedOperationException(CatalogueTagReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __tagReference = bundle.get("tagReference") as CatalogueTagReference?
            } else {
                __tagReference = null
            }

            val __sourceEventId: UUID?
            if (bundle.containsKey("sourceEventId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __sourceEventId = bundle.get("sourceEventId") as UUID?
            } else {
                __sourceEventId = null
            }

            val __source: OldPageViewEvent.Source?
            if (bundle.containsKey("source")) {
                if (!Parcelable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java) && !Serializable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java)) {
                    throw UnsupportedOperationException(OldPageViewEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __source = bundle.get("source") as OldPageViewEvent.Source?
            } else {
                __source = null
            }

            val __isPromotions: Boolean
            if (bundle.containsKey("isPromotions")) {
                // getBoolean returns false when the key maps to null or to a non-boolean value, so
                // here a stored null quietly becomes false.
                __isPromotions = bundle.getBoolean("isPromotions")
            } else {
                __isPromotions = false
            }

            // Arguments are positional and must follow the constructor's declaration order.
            return BrowseItemsFragmentArgs(__tagHistory, __category, __title, __tagReference, __sourceEventId, __source, __isPromotions)
        }

        /**
         * Reads the same keys as fromBundle from a SavedStateHandle, with no class-loader step. It
         * differs for isPromotions, where a stored null throws instead of reading as false.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowseItemsFragmentArgs {
            val __tagHistory: Array<Category>?
            if (savedStateHandle.contains("tagHistory")) {
                // The declared type casts the handle's untyped value to an array of Parcelable on
                // assignment, before each element is cast to Category.
                val __array: Array<Parcelable>? = savedStateHandle["tagHistory"]
                if (__array != null) {
                    __tagHistory = __array.map { it as Category }.toTypedArray()
                } else {
                    __tagHistory = null
                }
            } else {
                __tagHistory = null
            }

            val __category: Category?
            if (savedStateHandle.contains("category")) {
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) && !Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The result type is inferred from the variable, so a mismatched stored value
                // surfaces as ClassCastException at this assignment.
                __category = savedStateHandle["category"]
            } else {
                __category = null
            }

            val __title: String
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = " "
            }

            val __tagReference: CatalogueTagReference?
            if (savedStateHandle.contains("tagReference")) {
                if (!Parcelable::class.java.isAssignableFrom(CatalogueTagReference::class.java) && !Serializable::class.java.isAssignableFrom(CatalogueTagReference::class.java)) {
                    throw UnsupportedOperationException(CatalogueTagReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __tagReference = savedStateHandle["tagReference"]
            } else {
                __tagReference = null
            }

            val __sourceEventId: UUID?
            if (savedStateHandle.contains("sourceEventId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __sourceEventId = savedStateHandle["sourceEventId"]
            } else {
                __sourceEventId = null
            }

            val __source: OldPageViewEvent.Source?
            if (savedStateHandle.contains("source")) {
                if (!Parcelable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java) && !Serializable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java)) {
                    throw UnsupportedOperationException(OldPageViewEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __source = savedStateHandle["source"]
            } else {
                __source = null
            }

            val __isPromotions: Boolean
            if (savedStateHandle.contains("isPromotions")) {
                // A present key holding null is rejected because the field is a non-null Boolean.
                __isPromotions = savedStateHandle["isPromotions"] ?: throw IllegalArgumentException("Argument \"isPromotions\" of type boolean does not support null values")
            } else {
                __isPromotions = false
            }

            return BrowseItemsFragmentArgs(__tagHistory, __category, __title, __tagReference, __sourceEventId, __source, __isPromotions)
        }
    }

    /**
     * Every key is written even when its value is null, so the readers always find the key and
     * never fall back to a default for a bundle built here.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putParcelableArray("tagHistory", this.tagHistory)
        // Picks putParcelable or putSerializable from the declared class; if the class were
        // neither, the key would be left out silently, whereas the readers throw.
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            __result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
            __result.putSerializable("category", this.category as Serializable?)
        }

        __result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(CatalogueTagReference::class.java)) {
            __result.putParcelable("tagReference", this.tagReference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueTagReference::class.java)) {
            __result.putSerializable("tagReference", this.tagReference as Serializable?)
        }

        // For example, java.util.UUID implements Serializable but not Parcelable, so sourceEventId
        // takes the putSerializable branch below.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            __result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            __result.putSerializable("sourceEventId", this.sourceEventId as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java)) {
            __result.putParcelable("source", this.source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OldPageViewEvent.Source::class.java)) {
            __result.putSerializable("source", this.source as Serializable?)
        }

        __result.putBoolean("isPromotions", this.isPromotions)
        return __result
    }
}
