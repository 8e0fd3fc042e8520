/*
 * Default Firebase logging pipeline for reporters that supply a core Firebase reporter and a
 * config. addDefaultsAndLogSplitEvents runs the steps in order: it adds the session and page-view
 * ids, shortens string values, splits the bundle by its "items" list, and logs each resulting
 * bundle under the same event name. Splitting copies the bundle once per chunk and gives every
 * part a "-partN" transaction id, a shared "event_link" timestamp and its own slice of the items.
 * The input bundle is changed in place by the session and truncation steps.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;


import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter;
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

public interface FirebaseBundleReporter extends AnalyticsReporter {
    Defaults DEFAULT = Defaults.$$INSTANCE;

    public static final class Defaults {
        public static final Defaults $$INSTANCE = new Defaults();
    }

    FirebaseAnalyticsReporter getReporter();

    ConfigModel getConfig();

    /**
     * session_id is always written; page_view_id is added only when the holder has one.
     */
    default void addSessionParams(Bundle bundle, EventHolder eventHolder) {
        bundle.putString("session_id", eventHolder.getSessionId());
        UUID pageViewId = eventHolder.getPageViewId();
        if (pageViewId != null) {
            bundle.putString("page_view_id", pageViewId.toString());
        }
    }

    /**
     * Turns "T1" with index 2 into "T1-part2"; a bundle without transaction_id is left unchanged.
     */
    default void appendPartSuffix(Bundle extras, int index) {
        String string = extras.getString("transaction_id");
        if (string == null) {
            return;
        }
        extras.putString("transaction_id", new StringBuilder(string).append("-part").append(index).toString());
    }

    // Splits the event only when it has more items than the configured limit per event.
    default List<Bundle> buildSplitEvents(Bundle original, boolean addSuffixAfterFirstPart) {
        Parcelable[] itemsArray = getItemsArray(original);
        int maxItemsPerEvent = getConfig().getMaxItemsPerEvent();
        // The bundle stays whole when it has no readable items, when the limit is 1 or less, or
        // when the count fits; if the flag is set, that single bundle still gets "-part0".
        if (itemsArray == null || maxItemsPerEvent <= 1 || itemsArray.length <= maxItemsPerEvent) {
            if (addSuffixAfterFirstPart) {
                appendPartSuffix(original, 0);
            }
            return CollectionsKt.listOf(original);
        }
        // For example, 25 items with a limit of 10 give three bundles with 10, 10 and 5 items.
        return splitItems(original, itemsArray, maxItemsPerEvent);
    }

    /**
     * Returns the items as an array or null: it tries a typed list on API 33 and above, an untyped
     * list below that, and then a plain parcelable array.
     */
    default Parcelable[] getItemsArray(Bundle original) {
        if (!original.containsKey("items")) {
            return null;
        }
        Object result;
        try {
            ArrayList parcelableArrayList;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelableArrayList = original.getParcelableArrayList("items", Parcelable.class);
            } else {
                parcelableArrayList = original.getParcelableArrayList("items");
            }
            Parcelable[] parcelables = parcelableArrayList != null ? (Parcelable[]) parcelableArrayList.toArray(new Parcelable[0]) : null;
            if (parcelables == null) {
                parcelables = original.getParcelableArray("items");
            }
            result = parcelables;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        return (Parcelable[]) result;
    }

    default List<Bundle> addDefaultsAndLogSplitEvents(String eventName, Bundle bundle, EventHolder event, boolean addSuffixAfterFirstPart) {
        // Session ids are added before truncation, so they are shortened too; the "-partN"
        // suffixes and event_link added later by splitting are not shortened.
        addSessionParams(bundle, event);
        truncateValues(bundle, getConfig().getMaxParamValueLength());
        Iterable splitEvents = buildSplitEvents(bundle, addSuffixAfterFirstPart);
        Iterator it = splitEvents.iterator();
        while (it.hasNext()) {
            getReporter().logEvent(eventName, (Bundle) it.next());
        }
        // Returns the bundles exactly as they were logged, for example so a caller can inspect the
        // split parts.
        return (List) splitEvents;
    }

    // Shortens string values to the given length, also inside nested bundles.
    default void truncateValues(Bundle bundle, int maxLength) {
        Set<String> keys = bundle.keySet();
        // Strings (type 0) are cut to maxLength, with shorter ones left as they are; nested
        // Bundles (type 1) are handled recursively, and every other value is left alone.
        for (String key : keys) {
            Object value = bundle.get(key);
            int type = BundleTypeChecker.checkType(value, 0);
            if (type != 0) {
                if (type == 1) {
                    truncateValues((Bundle) value, maxLength);
                }
            } else {
                bundle.putString(key, StringsKt.take((String) value, maxLength));
            }
        }
    }

    /**
     * Mask bit 8 marks the fourth argument as omitted, which makes it false; a non-null handler
     * always throws.
     */
    static List addDefaultsAndLogSplitEvents$default(FirebaseBundleReporter firebaseBundleReporter, String eventName, Bundle bundle, EventHolder eventHolder, boolean addSuffixAfterFirstPart, int mask, Object handler) {
        if (handler == null) {
            return firebaseBundleReporter.addDefaultsAndLogSplitEvents(eventName, bundle, eventHolder, (mask & 8) != 0 ? false : addSuffixAfterFirstPart);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addDefaultsAndLogSplitEvents");
    }

    // Each part shares the same "event_link" timestamp; only the first part keeps the value.
    default List<Bundle> splitItems(Bundle original, Parcelable[] items, int chunkSize) {
        // One timestamp per split, so every part of the same event carries an equal event_link
        // that ties the parts together.
        long eventLink = System.currentTimeMillis();
        // If the bundle has both keys, only value is zeroed in the later parts; cart_value is
        // zeroed only when value is absent.
        boolean hasValue = original.containsKey("value");
        boolean hasCartValue = original.containsKey("cart_value");
        Iterable chunks = (Iterable) CollectionsKt.chunked((Iterable) ArraysKt.asList(items), chunkSize);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunks, 10));
        int index = 0;
        for (Object chunk : chunks) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow, as Kotlin's indexed iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Collection collection = (List) chunk;
            // Each part starts as a copy of the original, so the original bundle keeps its full
            // items list.
            Bundle bundle = new Bundle(original);
            // Every part is suffixed, the first one included, for example "T1-part0", "T1-part1".
            appendPartSuffix(bundle, index);
            bundle.putLong("event_link", eventLink);
            bundle.putParcelableArray("items", (Parcelable[]) collection.toArray(new Parcelable[0]));
            // For example, a value of 12.5 split into three parts becomes 12.5, 0.0, 0.0.
            if (index > 0) {
                if (hasValue) {
                    bundle.putDouble("value", 0.0d);
                } else if (hasCartValue) {
                    bundle.putDouble("cart_value", 0.0d);
                }
            }
            arrayList.add(bundle);
            index = nextIndex;
        }
        return arrayList;
    }
}
