package com.renmero.mobile.android.feature.browse.ui.categories;

import androidx.lifecycle.SavedStateHandle;

import java.util.Objects;

import kotlin.s;
import kotlin.ResultKt;

import timber.log.Timber;

public final class BrowseArgsLoader {
    public final BrowseCategoriesArgs loadArgs(SavedStateHandle handle) {
        Object result;
        try {
            // A missing "args" key gives default args. A stored null or wrong type throws, is
            // logged, and is then replaced by defaults, so callers never get null.
            if (handle.contains("args")) {
                Object stored = handle.get("args");
                Objects.requireNonNull(stored);
                result = s.b((BrowseCategoriesArgs) stored);
            } else {
                result = s.b(new BrowseCategoriesArgs(null, false, null, false, null, null, 63, null));
            }
        } catch (Throwable throwable) {
            result = s.b(ResultKt.createFailure(throwable));
        }
        Throwable error = s.e(result);
        if (error != null) {
            Timber.Forest.e(error);
        }
        // A failed result is swapped for defaults before the cast.
        if (s.g(result)) {
            result = new BrowseCategoriesArgs(null, false, null, false, null, null, 63, null);
        }
        return (BrowseCategoriesArgs) result;
    }
}
