/*
 * Holds the arguments a promotion screen receives and converts them to and from a Bundle and a
 * SavedStateHandle. toBundle writes each property under a fixed string key, choosing putParcelable
 * or putSerializable by checking whether the declared class implements Parcelable or Serializable.
 * fromBundle and fromSavedStateHandle read the same keys back. Both readers call tk.a and return
 * null when promotionId or promotionType is missing or null, and set the three optional properties
 * to null when their keys are absent. The key strings must match across all three methods, or a
 * round trip silently drops or rejects values.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.tk
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import java.io.Serializable
import java.util.UUID
/**
 * promotionId and promotionType are required; the other three default to null, so a caller can
 * build the args from just an id and a type.
 */
data class PromotionFragmentArgs(
    val promotionId: String,
    val promotionType: PromotionType,
    val sourceEventId: UUID? = null,
    val source: PageViewEvent.Source? = null,
    val sortAndFilters: SortAndFilterArguments? = null,
    ) : NavArgs {
        /**
         * The suppression covers casts such as UUID to Parcelable, which can never succeed; the
         * isAssignableFrom guard in front of each cast keeps the failing one from running.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun toBundle(): Bundle? {
            // Nullable properties are still written under their keys when null, so a bundle from
            // this method always contains sourceEventId, and a reader then finds the key and gets
            // null back.
            val result = Bundle()
            result.putString("promotionId", this.promotionId)
            // java.util.UUID implements Serializable but not Parcelable, so sourceEventId always
            // takes the putSerializable branch.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("sourceEventId", this.sourceEventId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("sourceEventId", this.sourceEventId as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable?)
            }

            // promotionType is the only property whose else branch throws, so a PromotionType
            // class that implements neither interface fails here instead of being left out.
            if (Parcelable::class.java.isAssignableFrom(PromotionType::class.java)) {
                result.putParcelable("promotionType", this.promotionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PromotionType::class.java)) {
                result.putSerializable("promotionType", this.promotionType as Serializable)
            } else {
                throw UnsupportedOperationException(PromotionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                return null
            }

            // If SortAndFilterArguments implemented neither interface, no key would be written,
            // and fromBundle would then read sortAndFilters as null.
            if (Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                result.putParcelable("sortAndFilters", this.sortAndFilters as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                result.putSerializable("sortAndFilters", this.sortAndFilters as Serializable?)
            }

            return result
        }

        /**
         * The two factories apply the same required and optional rules, so a change to one
         * argument's handling has to be made in both.
         */
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): PromotionFragmentArgs? {
                // Setting the class loader before any read lets the bundle unmarshal the app's own
                // Parcelable or Serializable classes instead of failing on classes the default
                // loader cannot find.
                bundle.classLoader = PromotionFragmentArgs::class.java.classLoader
                // promotionId is read first, so a bundle missing both required keys stops here and
                // never reaches the promotionType checks.
                val promotionId : String
                if (bundle.containsKey("promotionId")) {
                    promotionId = bundle.getString("promotionId")
                            ?: run {
                                // A key that is present but mapped to null is rejected the same
                                // way as a missing key, with a different message.
                                tk.a("Argument \"promotionId\" is marked as non-null but was passed a null value.")
                                return null
                            }
                } else {
                    tk.a("Required argument \"promotionId\" is missing and does not have an android:defaultValue")
                    return null
                }
                // Optional values follow one pattern: an absent key gives null, and a present key
                // is read with Bundle.get and cast. A stored value of another type makes the cast
                // throw ClassCastException instead of returning null.
                val sourceEventId : UUID?
                if (bundle.containsKey("sourceEventId")) {
                    if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                        @Suppress("DEPRECATION")
                        sourceEventId = bundle.get("sourceEventId") as UUID?
                    } else {
                        throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    sourceEventId = null
                }
                val source : PageViewEvent.Source?
                if (bundle.containsKey("source")) {
                    if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) || Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
                        @Suppress("DEPRECATION")
                        source = bundle.get("source") as PageViewEvent.Source?
                    } else {
                        throw UnsupportedOperationException(PageViewEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    source = null
                }
                // promotionType is declared nullable only so the present-but-null case can be
                // caught below. After the null check, smart casting lets it be passed as the
                // non-null constructor argument.
                val promotionType : PromotionType?
                if (bundle.containsKey("promotionType")) {
                    if (Parcelable::class.java.isAssignableFrom(PromotionType::class.java) || Serializable::class.java.isAssignableFrom(PromotionType::class.java)) {
                        @Suppress("DEPRECATION")
                        promotionType = bundle.get("promotionType") as PromotionType?
                    } else {
                        throw UnsupportedOperationException(PromotionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    // Unlike the optional keys, a missing promotionType is an error: for example,
                    // a bundle with only promotionId="p1" reaches this line and yields null.
                    tk.a("Required argument \"promotionType\" is missing and does not have an android:defaultValue")
                    return null
                }
                // This covers a bundle whose promotionType key holds null, such as one built by
                // putSerializable("promotionType", null).
                if (promotionType == null) {
                    tk.a("Argument \"promotionType\" is marked as non-null but was passed a null value.")
                    return null
                }
                val sortAndFilters : SortAndFilterArguments?
                if (bundle.containsKey("sortAndFilters")) {
                    if (Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) || Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                        @Suppress("DEPRECATION")
                        sortAndFilters = bundle.get("sortAndFilters") as SortAndFilterArguments?
                    } else {
                        throw UnsupportedOperationException(SortAndFilterArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    sortAndFilters = null
                }
                // A bundle produced by toBundle from args("p1", type) with no optional values
                // comes back as args equal to the original, since the null optionals are restored
                // as null.
                return PromotionFragmentArgs(promotionId = promotionId, sourceEventId = sourceEventId, source = source, promotionType = promotionType, sortAndFilters = sortAndFilters)
            }

            /**
             * This mirrors fromBundle but reads through SavedStateHandle.contains and get, with no
             * class loader step because the handle already holds the values.
             */
            fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionFragmentArgs? {
                val promotionId : String
                if (savedStateHandle.contains("promotionId")) {
                    promotionId = savedStateHandle.get<String>("promotionId")
                            ?: run {
                                tk.a("Argument \"promotionId\" is marked as non-null but was passed a null value")
                                return null
                            }
                } else {
                    tk.a("Required argument \"promotionId\" is missing and does not have an android:defaultValue")
                    return null
                }
                val sourceEventId : UUID?
                if (savedStateHandle.contains("sourceEventId")) {
                    // The guard depends only on the declared class, not the stored value, so for
                    // UUID it always passes and the read goes straight to get.
                    if (Parcelable::class.java.isAssignableFrom(UUID::class.java) || Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                        sourceEventId = savedStateHandle.get<UUID>("sourceEventId")
                    } else {
                        throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    sourceEventId = null
                }
                val source : PageViewEvent.Source?
                if (savedStateHandle.contains("source")) {
                    if (Parcelable::class.java.isAssignableFrom(PageViewEvent.Source::class.java) || Serializable::class.java.isAssignableFrom(PageViewEvent.Source::class.java)) {
                        source = savedStateHandle.get<PageViewEvent.Source>("source")
                    } else {
                        throw UnsupportedOperationException(PageViewEvent.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    source = null
                }
                val promotionType : PromotionType?
                if (savedStateHandle.contains("promotionType")) {
                    if (Parcelable::class.java.isAssignableFrom(PromotionType::class.java) || Serializable::class.java.isAssignableFrom(PromotionType::class.java)) {
                        promotionType = savedStateHandle.get<PromotionType>("promotionType")
                    } else {
                        throw UnsupportedOperationException(PromotionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    tk.a("Required argument \"promotionType\" is missing and does not have an android:defaultValue")
                    return null
                }
                // As in fromBundle, a promotionType key that exists but holds null is treated as a
                // failure, not as an absent optional value.
                if (promotionType == null) {
                    tk.a("Argument \"promotionType\" is marked as non-null but was passed a null value")
                    return null
                }
                val sortAndFilters : SortAndFilterArguments?
                if (savedStateHandle.contains("sortAndFilters")) {
                    if (Parcelable::class.java.isAssignableFrom(SortAndFilterArguments::class.java) || Serializable::class.java.isAssignableFrom(SortAndFilterArguments::class.java)) {
                        sortAndFilters = savedStateHandle.get<SortAndFilterArguments>("sortAndFilters")
                    } else {
                        throw UnsupportedOperationException(SortAndFilterArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        return null
                    }
                } else {
                    sortAndFilters = null
                }
                // Both factories build the instance with named arguments, so this call does not
                // depend on the order of the constructor parameters.
                return PromotionFragmentArgs(promotionId = promotionId, sourceEventId = sourceEventId, source = source, promotionType = promotionType, sortAndFilters = sortAndFilters)
            }
        }
    }
