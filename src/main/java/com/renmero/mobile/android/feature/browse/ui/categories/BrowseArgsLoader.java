/*
 * Reads the browse categories arguments from a SavedStateHandle and falls back to a default
 * instance when the "args" key is absent or the stored value cannot be used.
 */
package com.renmero.mobile.android.feature.browse.ui.categories;

import androidx.lifecycle.SavedStateHandle;

import java.util.Objects;

import kotlin.ResultKt;

import timber.log.Timber;
import javax.inject.Inject;

public final class BrowseArgsLoader {
    @Inject
    public BrowseArgsLoader() {
    }

    public final BrowseCategoriesArgs loadArgs(SavedStateHandle handle) {
        Object result;
        try {
            // A missing key is not an error and gives the defaults without logging anything.
            if (handle.contains("args")) {
                Object stored = handle.get("args");
                // A stored null or a value of another type throws here or at the cast. The catch
                // turns that into a failure, which is logged and then replaced by the defaults.
                Objects.requireNonNull(stored);
                result = (BrowseCategoriesArgs) stored;
            } else {
                result = new BrowseCategoriesArgs(null, false, " ", false, null, null);
            }
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Timber.Forest.e(error);
        }
        if (result instanceof kotlin.Result.Failure) {
            result = new BrowseCategoriesArgs(null, false, " ", false, null, null);
        }
        return (BrowseCategoriesArgs) result;
    }
}
