/*
 * Compose bridge: androidx.hilt.lifecycle.viewmodel.compose.a is the renamed HiltViewModelKt: a =
 * createHiltViewModelFactory(owner) with the composer and changed handed on (the last int, a default
 * mask, has no default to pick).
 * Not the project's own code.
 */
package androidx.hilt.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class a {
    private a() {}

    /** createHiltViewModelFactory */
    public static ViewModelProvider.Factory a(ViewModelStoreOwner owner, Composer composer, int changed, int mask) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, changed);
    }
}
