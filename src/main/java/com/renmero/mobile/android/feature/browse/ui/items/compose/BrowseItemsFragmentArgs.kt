/*
 * Carries the nine navigation arguments of the browse-items screen and converts them to and from
 * an Android Bundle and a SavedStateHandle. toBundle writes each property under a key equal to its
 * name, and fromBundle and fromSavedStateHandle read those same keys back. When a key is absent,
 * the readers fall back to the constructor default. When a key is present but its value cannot be
 * accepted, they return null. The string keys are the only link between writer and readers, so
 * renaming one side alone makes the other silently use the default. Object-typed properties are
 * stored as Parcelable or Serializable, chosen by which interface their class implements at run
 * time.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.s
import app.core.tk
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent.Source
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import java.io.Serializable
import java.util.UUID

/**
 * Because tagHistory is an array, the data-class equals and hashCode compare it by reference, so
 * two instances holding distinct arrays with equal contents are not equal. The title default is a
 * single space, not an empty string, and both readers use the same default when the key is
 * missing.
 */
data class BrowseItemsFragmentArgs(
  val tagHistory: Array<Category>? = null,
  val category: Category? = null,
  val title: String = " ",
  val categoryId: String? = null,
  val sourceEventId: UUID? = null,
  val source: Source? = null,
  val isPromotions: Boolean = false,
  val sortAndFilters: SortAndFilterArguments? = null,
  val pageId: PageId? = null,
) : NavArgs {

    /**
     * Every key is written even when its value is null, so a round trip through fromBundle sees
     * the key as present and yields null rather than the default; only title and isPromotions
     * always carry a non-null value.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth")
    fun toBundle(): Bundle = Bundle().apply {
        // The unchecked cast succeeds at run time only if the Category array's element type is a
        // Parcelable subtype; otherwise it throws ClassCastException before anything else is
        // written.
        @Suppress("UNCHECKED_CAST")
        putParcelableArray("tagHistory", this@BrowseItemsFragmentArgs.tagHistory as Array<Parcelable?>?)
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable. If it implements neither, no branch runs and the key is never written, which
        // the readers then treat as absent.
        when {
            Parcelable::class.java.isAssignableFrom(Category::class.java) -> {
                putParcelable("category", this@BrowseItemsFragmentArgs.category as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(Category::class.java) -> {
                putSerializable("category", this@BrowseItemsFragmentArgs.category as Serializable?)
            }
        }
        putString("title", this@BrowseItemsFragmentArgs.title)
        putString("categoryId", this@BrowseItemsFragmentArgs.categoryId)
        // java.util.UUID implements Serializable and not Parcelable, so the second branch stores
        // it with putSerializable.
        when {
            Parcelable::class.java.isAssignableFrom(UUID::class.java) -> {
                putParcelable("sourceEventId", this@BrowseItemsFragmentArgs.sourceEventId as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(UUID::class.java) -> {
                putSerializable("sourceEventId", this@BrowseItemsFragmentArgs.sourceEventId as Serializable?)
            }
        }
        when {
            Parcelable::class.java.isAssignableFrom(Source::class.java) -> {
                putParcelable("source", this@BrowseItemsFragmentArgs.source as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(Source::class.java) -> {
                putSerializable("source", this@BrowseItemsFragmentArgs.source as Serializable?)
            }
        }
        // Written as a primitive, so fromBundle can read it back with getBoolean without any null
        // handling.
        putBoolean("isPromotions", this@BrowseItemsFragmentArgs.isPromotions)
        when {
            Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) -> {
                putParcelable("sortAndFilters", this@BrowseItemsFragmentArgs.sortAndFilters as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) -> {
                putSerializable("sortAndFilters", this@BrowseItemsFragmentArgs.sortAndFilters as Serializable?)
            }
        }
        when {
            Parcelable::class.java.isAssignableFrom(PageId::class.java) -> {
                putParcelable("pageId", this@BrowseItemsFragmentArgs.pageId as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(PageId::class.java) -> {
                putSerializable("pageId", this@BrowseItemsFragmentArgs.pageId as Serializable?)
            }
        }
    }

    @Suppress("NestedBlockDepth", "ReturnCount")
    companion object {
        /**
         * @param bundle bundle containing all arguments
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowseItemsFragmentArgs? {
            // The bundle's class loader is set before any get call so that the app's Parcelable
            // classes can be unmarshalled when the bundle's contents are first read.
            bundle.classLoader = BrowseItemsFragmentArgs::class.java.classLoader
            // A missing key and a stored null both give null. Otherwise each element is cast to
            // Category into a new array, and any element of another type throws ClassCastException
            // instead of returning null.
            val __tagHistory : Array<Category>?
            if (bundle.containsKey("tagHistory")) {
                @Suppress("UNCHECKED_CAST")
                val tmp = bundle.getParcelableArray("tagHistory")
                if (tmp != null) {
                    __tagHistory = tmp.map {
                        it as Category
                    }.toTypedArray()
                } else {
                    __tagHistory = null
                }
            } else {
                __tagHistory = null
            }
            val __category : Category?
            if (bundle.containsKey("category")) {
                // This guard fails only when Category implements neither interface. Enums pass
                // because every Java enum is Serializable. On failure the whole result is null,
                // not just this field.
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Category::class.java)
                ) {
                    s.a("${Category::class.java.name} must implement Parcelable or" +
                        " Serializable or must be an Enum.")
                    return null
                }
                // The nullable cast lets a stored null through as null, while a value of another
                // type throws ClassCastException.
                __category = bundle.get("category") as Category?
            } else {
                __category = null
            }
            val __title : String
            // A title key holding null is rejected with tk.a and a null result. toBundle always
            // writes a non-null title, so this case only arises from bundles built elsewhere.
            if (bundle.containsKey("title")) {
                val tmp = bundle.getString("title")
                if (tmp == null) {
                    tk.a("Argument \"title\" is marked as non-null but was passed a null" +
                        " value.")
                    return null
                }
                __title = tmp
            } else {
                __title = " "
            }
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                // Unlike title, categoryId accepts a stored null and keeps it.
                __categoryId = bundle.getString("categoryId")
            } else {
                __categoryId = null
            }
            val __sourceEventId : UUID?
            if (bundle.containsKey("sourceEventId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                    s.a("${UUID::class.java.name} must implement Parcelable or" +
                        " Serializable or must be an Enum.")
                    return null
                }
                __sourceEventId = bundle.get("sourceEventId") as UUID?
            } else {
                __sourceEventId = null
            }
            val __source : Source?
            if (bundle.containsKey("source")) {
                if (!Parcelable::class.java.isAssignableFrom(Source::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Source::class.java)
                ) {
                    s.a("${Source::class.java.name} must implement Parcelable or" +
                        " Serializable or must be an Enum.")
                    return null
                }
                __source = bundle.get("source") as Source?
            } else {
                __source = null
            }
            val __isPromotions : Boolean
            if (bundle.containsKey("isPromotions")) {
                // Bundle.getBoolean returns false if the key maps to a non-boolean value, so a
                // wrongly typed entry reads as false rather than failing.
                __isPromotions = bundle.getBoolean("isPromotions")
            } else {
                __isPromotions = false
            }
            val __sortAndFilters : SortAndFilterArguments?
            if (bundle.containsKey("sortAndFilters")) {
                if (!Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)
                ) {
                    s.a("${SortAndFilterArguments::class.java.name} must implement" +
                        " Parcelable or Serializable or must be an Enum.")
                    return null
                }
                __sortAndFilters = bundle.get("sortAndFilters") as SortAndFilterArguments?
            } else {
                __sortAndFilters = null
            }
            val __pageId : PageId?
            if (bundle.containsKey("pageId")) {
                if (!Parcelable::class.java.isAssignableFrom(PageId::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PageId::class.java)
                ) {
                    s.a("${PageId::class.java.name} must implement Parcelable or" +
                        " Serializable or must be an Enum.")
                    return null
                }
                __pageId = bundle.get("pageId") as PageId?
            } else {
                __pageId = null
            }
            // The arguments are positional and must follow the constructor's parameter order; a
            // swap between two parameters of the same type, such as title and categoryId, would
            // still compile.
            return BrowseItemsFragmentArgs(__tagHistory, __category, __title, __categoryId, __sourceEventId, __source,
                __isPromotions, __sortAndFilters, __pageId)
        }

        /**
         * @param savedStateHandle SavedStateHandle containing all arguments
         */
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowseItemsFragmentArgs? {
            // The same keys and defaults as fromBundle apply here, but no class loader is set,
            // since values are read from the handle's stored objects.
            val __tagHistory : Array<Category>?
            if (savedStateHandle.contains("tagHistory")) {
                @Suppress("UNCHECKED_CAST")
                val tmp = savedStateHandle.get<Array<Parcelable>?>("tagHistory")
                if (tmp != null) {
                    __tagHistory = tmp.map {
                        it as Category
                    }.toTypedArray()
                } else {
                    __tagHistory = null
                }
            } else {
                __tagHistory = null
            }
            val __category : Category?
            if (savedStateHandle.contains("category")) {
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Category::class.java)
                ) {
                	// For category and sourceEventId, a failed interface check throws
                	// UnsupportedOperationException to the caller instead of returning null. For
                	// source, sortAndFilters and pageId, it calls s.a and returns null.
                	throw UnsupportedOperationException("${Category::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                // The type argument of get is not checked at run time, so a value of the wrong
                // type surfaces only where the result is used as a Category.
                __category = savedStateHandle.get<Category?>("category")
            } else {
                __category = null
            }
            val __title : String
            if (savedStateHandle.contains("title")) {
                // Same rule as in fromBundle: a present null title gives tk.a and a null result,
                // while a missing key gives the single-space default.
                val tmp = savedStateHandle.get<String?>("title")
                if (tmp == null) {
                    tk.a("Argument \"title\" is marked as non-null but was passed a null value")
                    return null
                }
                __title = tmp
            } else {
                __title = " "
            }
            val __categoryId : String?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle.get<String?>("categoryId")
            } else {
                __categoryId = null
            }
            val __sourceEventId : UUID?
            if (savedStateHandle.contains("sourceEventId")) {
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) &&
                    !Serializable::class.java.isAssignableFrom(UUID::class.java)
                ) {
                	// UUID is Serializable, so this check passes and the value is read directly.
                	throw UnsupportedOperationException("${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                __sourceEventId = savedStateHandle.get<UUID?>("sourceEventId")
            } else {
                __sourceEventId = null
            }
            val __source : Source?
            if (savedStateHandle.contains("source")) {
                if (!Parcelable::class.java.isAssignableFrom(Source::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Source::class.java)
                ) {
                	s.a("${Source::class.java.name} must implement Parcelable or" +
                        " Serializable or must be an Enum.")
                    return null
                }
                __source = savedStateHandle.get<Source?>("source")
            } else {
                __source = null
            }
            // The value is read as a nullable Boolean because the handle can hold a boxed null,
            // unlike Bundle.getBoolean. A present null is reported through tk.a and yields a null
            // result.
            val __isPromotions : Boolean?
            if (savedStateHandle.contains("isPromotions")) {
                __isPromotions = savedStateHandle.get<Boolean?>("isPromotions")
                if (__isPromotions == null) {
                    tk.a("Argument \"isPromotions\" of type boolean does not support null values")
                    return null
                }
            } else {
                __isPromotions = false
            }
            val __sortAndFilters : SortAndFilterArguments?
            if (savedStateHandle.contains("sortAndFilters")) {
                if (!Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)
                ) {
                	s.a("${SortAndFilterArguments::class.java.name} must implement" +
                        " Parcelable or Serializable or must be an Enum.")
                    return null
                }
                __sortAndFilters = savedStateHandle.get<SortAndFilterArguments?>("sortAndFilters")
            } else {
                __sortAndFilters = null
            }
            val __pageId : PageId?
            if (savedStateHandle.contains("pageId")) {
                if (!Parcelable::class.java.isAssignableFrom(PageId::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PageId::class.java)
                ) {
                	s.a("${PageId::class.java.name} must implement Parcelable or" +
                        " Serializable or must be an Enum.")
                    return null
                }
                __pageId = savedStateHandle.get<PageId?>("pageId")
            } else {
                __pageId = null
            }
            // After the null check above, isPromotions is smart-cast to a non-null Boolean for the
            // constructor call. Argument order must again match the constructor.
            return BrowseItemsFragmentArgs(__tagHistory, __category, __title, __categoryId, __sourceEventId, __source, __isPromotions, __sortAndFilters, __pageId)
        }

    }
}
