/*
 * Connects the filter launcher interface to the sorting bottom sheet through the fragment result
 * API. launchFilters registers a listener for the request key, and launchSelectedFilters shows the
 * sheet with the given options. When a result bundle arrives, deliverResult hands the string
 * stored in it to the caller's callback.
 */
package com.renmero.mobile.android.feature.filters.ui.sort;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.renmero.mobile.android.lib.filters.ui.FilterResultLauncher;
import javax.inject.Inject;

public final class FopSortingBottomSheetNavigator implements FilterResultLauncher {
    @Inject
    public FopSortingBottomSheetNavigator() {
    }


    /**
     * Reads the string under the result key and passes it to the callback only when it is present,
     * so the callback never receives null. The request key argument is not checked.
     */
    public static void deliverResult(Function1 onFilterSelected, String requestKey, Bundle bundle) {
        String result = bundle.getString("FopSortingBottomSheetFragmentResult");
        if (result != null) {
            onFilterSelected.invoke(result);
        }
    }

    @Override
    public void launchFilters(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, Function1 onFilterSelected) {
        // The listener is bound to lifecycleOwner, so the FragmentManager drops it once that owner
        // is destroyed. A later call with the same request key replaces it.
        fragmentManager.setFragmentResultListener("FopSortingBottomSheetFragmentRequest", lifecycleOwner, (requestKey, bundle) -> FopSortingBottomSheetNavigator.deliverResult(onFilterSelected, requestKey, bundle));
    }

    @Override
    public void launchSelectedFilters(FragmentManager fragmentManager, List list) {
        // The fragment tag lets the sheet be found in the FragmentManager after it is shown.
        FopSortingBottomSheetFragment.Companion.newInstance(list).show(fragmentManager, "FopSortingBottomSheetFragment");
    }
}
