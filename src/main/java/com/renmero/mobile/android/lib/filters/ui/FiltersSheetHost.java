/*
 * Attaches filter sheets to a FragmentManager, either with a lifecycle owner and a result callback
 * or with a selected list and a UUID.
 */
package com.renmero.mobile.android.lib.filters.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public interface FiltersSheetHost {
    void attachFilters(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, Function1 function1);

    void attachSelectedFilters(FragmentManager fragmentManager, List list, UUID uuid);
}
