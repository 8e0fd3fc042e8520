/*
 * Connects a FragmentManager to the filters bottom sheet. attachSelectedFilters builds the sheet
 * from the given items and selected id and shows it under the tag "FiltersBottomSheet".
 * attachFilters registers a listener for "FilterDialogRequest" whose bundles go to
 * deliverFiltersResult, which reads a list of FilterGroup and passes it to the callback.
 */
package com.renmero.mobile.android.feature.filters.ui.filters;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.renmero.mobile.android.core.common.domain.model.FilterGroup;
import com.renmero.mobile.android.lib.filters.ui.FiltersSheetHost;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

public final class FiltersDialogController implements FiltersSheetHost {
    @Inject
    public FiltersDialogController() {
    }


    @Override
    public void attachFilters(
            FragmentManager fragmentManager,
            LifecycleOwner lifecycleOwner,
            Function1 onResult) {
        // The listener is bound to lifecycleOwner and is removed when that owner is destroyed;
        // registering again for the same key replaces it.
        fragmentManager.setFragmentResultListener("FilterDialogRequest", lifecycleOwner, (requestKey, bundle) -> deliverFiltersResult(onResult, requestKey, bundle));
    }

    @Override
    public void attachSelectedFilters(
            FragmentManager fragmentManager,
            List items,
            UUID selectedId) {
        FiltersBottomSheetFragment fragment = FiltersBottomSheetFragment.Companion.newInstance(items, selectedId);
        fragment.show(fragmentManager, "FiltersBottomSheet");
    }

    public static void deliverFiltersResult(Function1 onResult, String requestKey, Bundle bundle) {
        ArrayList result;
        // API 33 and later request FilterGroup elements by class. Older versions use the untyped
        // overload, so element types are not checked on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = bundle.getParcelableArrayList("FilterDialogResult", FilterGroup.class);
        } else {
            result = bundle.getParcelableArrayList("FilterDialogResult");
        }
        // A missing "FilterDialogResult" list gives null and no callback, but an empty list is
        // still delivered.
        if (result != null) onResult.invoke(result);
    }
}
