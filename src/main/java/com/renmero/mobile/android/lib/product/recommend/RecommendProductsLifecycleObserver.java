/*
 * The pause-or-dispose result that the resume effect returns. It holds the effect scope and the
 * host. When its callback runs, it calls host.onDismissed, which pairs each resume's bindLifecycle
 * with a dismissal.
 */
package com.renmero.mobile.android.lib.product.recommend;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

public final class RecommendProductsLifecycleObserver implements LifecyclePauseOrDisposeEffectResult {

    public final LifecycleResumePauseEffectScope owner;

    public final RecommendProductsHost host;

    public RecommendProductsLifecycleObserver(LifecycleResumePauseEffectScope owner, RecommendProductsHost host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void runPauseOrOnDisposeEffect() {
        this.host.onDismissed();
    }
}
