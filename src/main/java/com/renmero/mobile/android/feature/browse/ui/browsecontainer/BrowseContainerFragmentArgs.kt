/*
 * Holds the navigation arguments of the browse container screen and moves them to and from a
 * Bundle or a SavedStateHandle under string keys equal to the property names. toBundle writes
 * every field, while fromBundle and fromSavedState read the same keys back and fall back to the
 * constructor defaults (tab 0, title " ", false, nulls) when a key is absent. Both readers return
 * null when a non-null argument is present but stored as null. equals, hashCode and toString are
 * overridden so the array field is compared, hashed and printed by content rather than by
 * reference.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import java.io.Serializable
import java.util.UUID
/**
 * Every property has a default, so reading an empty Bundle gives the same values as calling the
 * constructor with no arguments.
 */
public data class BrowseContainerFragmentArgs(
    public val tabIndex: Int = 0,
    public val sourceEventId: UUID? = null,
    public val category: Category? = null,
    public val categoryTilesClicked: Boolean = false,
    public val title: String = " ",
    public val viewedTagHistory: Array<Category>? = null,
    public val sortAndFilters: SortAndFilterArguments? = null,
) : NavArgs {
    /**
     * Null fields are still written, so the key is present with a null value, and fromBundle reads
     * it back as null rather than as an absent key.
     */
    public fun toBundle(): Bundle =
        Bundle().apply {
            putInt("tabIndex", this@BrowseContainerFragmentArgs.tabIndex)
            // UUID implements Serializable and not Parcelable, so the second branch stores the id.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                putParcelable("sourceEventId", this@BrowseContainerFragmentArgs.sourceEventId as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                putSerializable("sourceEventId", this@BrowseContainerFragmentArgs.sourceEventId)
            }

            // Which branch runs depends on the interfaces Category and SortAndFilterArguments
            // implement; if they implement neither, nothing is written, the key is missing, and
            // fromBundle yields null for that field.
            if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                putParcelable("category", this@BrowseContainerFragmentArgs.category)
            } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                putSerializable("category", this@BrowseContainerFragmentArgs.category as Serializable?)
            }

            putBoolean("categoryTilesClicked", this@BrowseContainerFragmentArgs.categoryTilesClicked)
            putString("title", this@BrowseContainerFragmentArgs.title)
            // The history is stored as a Parcelable array, and fromBundle casts each element back
            // to Category.
            putParcelableArray("viewedTagHistory", this@BrowseContainerFragmentArgs.viewedTagHistory)
            if (Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                putParcelable("sortAndFilters", this@BrowseContainerFragmentArgs.sortAndFilters)
            } else if (Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                putSerializable("sortAndFilters", this@BrowseContainerFragmentArgs.sortAndFilters as
                        Serializable?)
            }
        }

    /**
     * Overridden because the default equality would compare viewedTagHistory by reference;
     * contentEquals compares the elements, and two null arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrowseContainerFragmentArgs) return false

        if (tabIndex != other.tabIndex) return false
        if (sourceEventId != other.sourceEventId) return false
        if (category != other.category) return false
        if (categoryTilesClicked != other.categoryTilesClicked) return false
        if (title != other.title) return false
        if (!viewedTagHistory.contentEquals(other.viewedTagHistory)) return false
        if (sortAndFilters != other.sortAndFilters) return false

        return true
    }

    /**
     * Mirrors equals: null fields add 0 and the array uses contentHashCode, so equal contents give
     * equal hashes. For the defaults, 0 stays 0 through the two nulls, false adds 1237, then 31 ×
     * 1237 + 32 for " " gives 38379, and two more nulls give 36882219.
     */
    override fun hashCode(): Int {
        var result = tabIndex
        result = 31 * result + (sourceEventId?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + categoryTilesClicked.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (viewedTagHistory?.contentHashCode() ?: 0)
        result = 31 * result + (sortAndFilters?.hashCode() ?: 0)

        return result
    }

    /**
     * contentToString prints the array's elements, or "null" when the array is null.
     */
    override fun toString(): String =
        "BrowseContainerFragmentArgs(tabIndex=${this.tabIndex}, sourceEventId=${this.sourceEventId}, category=${this.category}, categoryTilesClicked=${this.categoryTilesClicked}, title=${this.title}, viewedTagHistory=${this.viewedTagHistory.contentToString()}, sortAndFilters=${this.sortAndFilters})"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BrowseContainerFragmentArgs? {
            // Lets Parcelable or Serializable app classes in the Bundle be rebuilt with the class
            // loader that loaded this class.
            bundle.setClassLoader(BrowseContainerFragmentArgs::class.java.classLoader)
            val tabIndex: Int = if (bundle.containsKey("tabIndex")) bundle.getInt("tabIndex") else 0

            val sourceEventId: UUID? = if (bundle.containsKey("sourceEventId")) {
                // Throws UnsupportedOperationException when the type implements neither interface;
                // UUID is Serializable, so this check passes.
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                // The stored value must be a UUID or null; any other type fails the cast.
                bundle.get("sourceEventId") as UUID?
            } else {
                null
            }

            val category: Category? = if (bundle.containsKey("category")) {
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) && !Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                bundle.get("category") as Category?
            } else {
                null
            }

            // Unlike title, a missing flag simply means false.
            val categoryTilesClicked: Boolean =
                if (bundle.containsKey("categoryTilesClicked")) bundle.getBoolean("categoryTilesClicked") else false
            val title: String = if (bundle.containsKey("title")) {
                // A key present with a null value makes the whole call return null after calling
                // tk.a, whereas a missing key gives the " " default.
                bundle.getString("title") ?: run {
                    tk.a("Argument \"title\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                " "
            }
            val viewedTagHistory: Array<Category>? = if (bundle.containsKey("viewedTagHistory")) {
                // A stored null array stays null; each element must be a Category, or the cast
                // fails.
                bundle.getParcelableArray("viewedTagHistory")?.map { it as Category }?.toTypedArray()
            } else {
                null
            }
            val sortAndFilters: SortAndFilterArguments? = if (bundle.containsKey("sortAndFilters")) {
                if (!Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) && !Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                    throw UnsupportedOperationException(SortAndFilterArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                bundle.get("sortAndFilters") as SortAndFilterArguments?
            } else {
                null
            }
            // Arguments are passed in constructor order.
            return BrowseContainerFragmentArgs(
                tabIndex,
                sourceEventId,
                category,
                categoryTilesClicked,
                title,
                viewedTagHistory,
                sortAndFilters,
            )
        }

        /**
         * Differs from fromBundle in that values are boxed, so tabIndex and categoryTilesClicked
         * can be present as null, and that makes this method return null.
         */
        @JvmStatic
        public fun fromSavedState(savedStateHandle: SavedStateHandle): BrowseContainerFragmentArgs? {
            val tabIndex: Int = if (savedStateHandle.contains("tabIndex")) {
                // A present key with a null value returns null for the whole call; a missing key
                // gives 0.
                savedStateHandle.get<Int>("tabIndex") ?: run {
                    tk.a("Argument \"tabIndex\" of type integer does not support null values")
                    return null
                }
            } else {
                0
            }

            val sourceEventId: UUID? = if (savedStateHandle.contains("sourceEventId")) {
                // Same interface guard as in fromBundle; UUID passes it.
                if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                savedStateHandle.get<UUID>("sourceEventId")
            } else {
                null
            }

            val category: Category? = if (savedStateHandle.contains("category")) {
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) && !Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                savedStateHandle.get<Category>("category")
            } else {
                null
            }

            val categoryTilesClicked: Boolean = if (savedStateHandle.contains("categoryTilesClicked")) {
                // Same null rule as tabIndex, with false as the default for a missing key.
                savedStateHandle.get<Boolean>("categoryTilesClicked") ?: run {
                    tk.a("Argument \"categoryTilesClicked\" of type boolean does not support null values")
                    return null
                }
            } else {
                false
            }
            val title: String = if (savedStateHandle.contains("title")) {
                // A present but null title returns null, as in fromBundle.
                savedStateHandle.get<String>("title") ?: run {
                    tk.a("Argument \"title\" is marked as non-null but was passed a null value")
                    return null
                }
            } else {
                " "
            }
            val viewedTagHistory: Array<Category>? = if (savedStateHandle.contains("viewedTagHistory")) {
                // The array is read as Parcelables and each element is cast to Category.
                savedStateHandle.get<Array<Parcelable>>("viewedTagHistory")?.map { it as Category }
                    ?.toTypedArray()
            } else {
                null
            }
            // Throws only if SortAndFilterArguments implements neither interface.
            val sortAndFilters: SortAndFilterArguments? = if (savedStateHandle.contains("sortAndFilters")) {
                if (!Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) && !Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                    throw UnsupportedOperationException(SortAndFilterArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                savedStateHandle.get<SortAndFilterArguments>("sortAndFilters")
            } else {
                null
            }
            // Defaults fill any keys that were missing.
            return BrowseContainerFragmentArgs(
                tabIndex,
                sourceEventId,
                category,
                categoryTilesClicked,
                title,
                viewedTagHistory,
                sortAndFilters,
            )
        }
    }
}
