/*
 * Launches the filters UI on a FragmentManager: one call takes a lifecycle owner and a result
 * callback, the other takes a list of selected filters.
 */
package com.renmero.mobile.android.lib.filters.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface FilterResultLauncher {
    void launchFilters(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, Function1 function1);

    void launchSelectedFilters(FragmentManager fragmentManager, List list);
}
