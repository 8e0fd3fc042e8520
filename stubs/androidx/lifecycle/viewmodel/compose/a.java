/*
 * Compose bridge: androidx.lifecycle.viewmodel.compose.a is the renamed LocalViewModelStoreOwner as
 * compiled-form code reads it: a.a is the object, its a(composer, changed) = getCurrent, c = its $stable.
 * Not the project's own code.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

public final class a {
    public static final a a = new a();
    public static final int c = LocalViewModelStoreOwner.$stable;

    private a() {}

    /** getCurrent */
    public ViewModelStoreOwner a(Composer composer, int changed) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, changed);
    }
}
