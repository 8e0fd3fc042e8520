package com.renmero.mobile.android.feature.browse.ui.categories;

import androidx.lifecycle.m0;

import java.util.Objects;

import kotlin.s;
import kotlin.t;

import timber.log.Timber;

public final class BrowseArgsLoader {
    public final BrowseCategoriesArgs loadArgs(m0 handle) {
        Object result;
        try {
            // A missing "args" key gives default args. A stored null or wrong type throws, is
            // logged, and is then replaced by defaults, so callers never get null.
            if (handle.a("args")) {
                Object stored = handle.b("args");
                Objects.requireNonNull(stored);
                result = s.b((BrowseCategoriesArgs) stored);
            } else {
                result = s.b(new BrowseCategoriesArgs(null, false, null, false, null, null, 63, null));
            }
        } catch (Throwable throwable) {
            result = s.b(t.a(throwable));
        }
        Throwable error = s.e(result);
        if (error != null) {
            Timber.Forest.d(error);
        }
        // A failed result is swapped for defaults before the cast.
        if (s.g(result)) {
            result = new BrowseCategoriesArgs(null, false, null, false, null, null, 63, null);
        }
        return (BrowseCategoriesArgs) result;
    }
}
