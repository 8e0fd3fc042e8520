/*
 * Compose bridge: androidx.lifecycle.viewmodel.compose.c is the renamed ViewModelKt: a = viewModel(modelClass,
 * owner, key, factory, extras) with the composer and the real function's changed/default ints handed on.
 * Not the project's own code.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class c {
    private c() {}

    /** viewModel */
    public static <VM extends ViewModel> VM a(KClass<VM> modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int mask) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, mask);
    }
}
