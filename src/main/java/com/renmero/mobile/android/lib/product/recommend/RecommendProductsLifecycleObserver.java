package com.renmero.mobile.android.lib.product.recommend;

import androidx.lifecycle.compose.q;
import androidx.lifecycle.compose.r;

/**
 * Forwards a() to the host's onDismissed. It keeps the owner it was created for.
 */
public final class RecommendProductsLifecycleObserver implements q {

    public final r owner;

    public final RecommendProductsHost host;

    public RecommendProductsLifecycleObserver(r owner, RecommendProductsHost host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void a() {
        this.host.onDismissed();
    }
}
