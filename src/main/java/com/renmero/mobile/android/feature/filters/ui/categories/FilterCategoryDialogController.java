/*
 * Connects a FragmentManager to the category bottom sheet. showSelectedFilters builds the sheet
 * from the given items and selected id and shows it. showFilters registers a listener for results
 * under "FilterCategoryDialogRequest". That listener hands each result bundle to
 * deliverCategoryResult, which reads a Category under "FilterCategoryDialogResult" and passes it
 * to the caller's callback.
 */
package com.renmero.mobile.android.feature.filters.ui.categories;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.lib.filters.ui.FiltersSheetLauncher;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class FilterCategoryDialogController implements FiltersSheetLauncher {

    @javax.inject.Inject
    public FilterCategoryDialogController() {
    }

    @Override
    public void showFilters(
            FragmentManager fragmentManager,
            LifecycleOwner lifecycleOwner,
            Function1 onResult) {
        // The listener is bound to lifecycleOwner, so FragmentManager delivers only while that
        // owner is started and removes the listener when it is destroyed. Calling this again
        // replaces the listener for this key.
        fragmentManager.setFragmentResultListener("FilterCategoryDialogRequest", lifecycleOwner, (requestKey, bundle) -> deliverCategoryResult(onResult, requestKey, bundle));
    }

    @Override
    public void showSelectedFilters(
            FragmentManager fragmentManager,
            List items,
            UUID selectedId) {
        FilterCategoryBottomSheetFragment fragment = FilterCategoryBottomSheetFragment.Companion.newInstance(items, selectedId);
        // The tag "FilterCategoryBottomSheetFragment" is the name under which findFragmentByTag
        // can find the shown sheet.
        fragment.show(fragmentManager, "FilterCategoryBottomSheetFragment");
    }

    public static void deliverCategoryResult(Function1 onResult, String requestKey, Bundle bundle) {
        Parcelable parcelable;
        // API 33 (TIRAMISU) offers the class-checked getParcelable. Older versions read the raw
        // Parcelable and keep it only if it is a Category, so a missing key or a value of another
        // type gives null on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcelable = bundle.getParcelable("FilterCategoryDialogResult", Category.class);
        } else {
            Parcelable legacyParcelable = bundle.getParcelable("FilterCategoryDialogResult");
            parcelable = (Category) (!(legacyParcelable instanceof Category) ? null : legacyParcelable);
        }
        Category result = (Category) parcelable;
        // A null result is dropped, so onResult only ever receives a Category and may not run at
        // all for a given bundle.
        if (result != null) onResult.invoke(result);
    }
}
