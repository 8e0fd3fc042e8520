/*
 * A composable effect that ties a RecommendProductsHost to the screen lifecycle and passes
 * recommendation queries on to onQuery. On each resume it binds the host to the lifecycle's
 * coroutine scope. On pause or disposal, the RecommendProductsLifecycleObserver it returned calls
 * onDismissed. In the same body it collects the host's recommendations StateFlow and hands any
 * pending query string to the callback. recomposeEffect re-enters the effect with the same
 * arguments, from the lambda registered at the end.
 */
package com.renmero.mobile.android.lib.product.recommend;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

import com.renmero.mobile.android.core.util.archcomponents.EventState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RecommendProductsEffectKt {
    /**
     * Sets bit 1 of changed before passing it through w3.a, and returns Unit for the registered
     * lambda.
     */
    public static Unit recomposeEffect(RecommendProductsHost recommendProductsHost, Function1 onQuery, int changed, r composer, int flags) {
        RecommendProductsEffect(recommendProductsHost, onQuery, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void RecommendProductsEffect(RecommendProductsHost recommendProductsHost, Function1<? super String, Unit> onQuery, r composer, int changed) {
        r restarted = composer.h(-1879917884);
        // Bits masked by 6 hold the host's state and bits masked by 48 hold onQuery's. When a pair
        // is zero, it is filled in here: 4 or 2 for the host, 32 or 16 for onQuery.
        int dirty = (changed & 6) == 0 ? (((changed & 8) == 0 ? restarted.W(recommendProductsHost) : restarted.G(recommendProductsHost)) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= restarted.G(onQuery) ? 32 : 16;
        }
        // Example: with the host at 2, onQuery at 16 and bit 1 clear, dirty & 19 is 18, so the
        // first argument is false.
        if (restarted.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1879917884, dirty, -1, "com.renmero.mobile.android.lib.product.recommend.RecommendProductsEffect (RecommendProductsEffect.kt:12)");
            }
            boolean invalid = true;
            // invalid stays true when the host bits (dirty & 14) equal 4, or when bit 8 is set and
            // restarted.G(host) returns true.
            if (!((dirty & 14) == 4) && ((dirty & 8) == 0 || !restarted.G(recommendProductsHost))) {
                invalid = false;
            }
            Object remembered = restarted.E();
            // The resume function is rebuilt only when invalid is true or E() returned the
            // r.a_5.a() value. Otherwise the stored function is reused.
            if (invalid || remembered == r.a_5.a()) {
                remembered = (Function1) owner -> createLifecycleObserver(recommendProductsHost, (androidx.lifecycle.compose.LifecycleResumePauseEffectScope) owner);
                restarted.v(remembered);
            }
            LifecycleEffectKt.LifecycleResumeEffect("RecommendProductsEffect", null, (Function1) remembered, restarted, 6, 2);
            // The flow is collected with lifecycle awareness, and onQuery runs only when
            // getContentIfNotHandled returns a non-null string.
            String str = getLatestEvent(u5.of(androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(recommendProductsHost.getRecommendations(), (androidx.lifecycle.LifecycleOwner) null, null, null, restarted, 0, 7))).getContentIfNotHandled();
            if (str != null) {
                onQuery.invoke(str);
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restarted.N();
        }
        s4 scope = restarted.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> recomposeEffect(recommendProductsHost, onQuery, changed, nextComposer, (Integer) force));
        }
    }

    /**
     * Runs on every resume, so bindLifecycle may be called many times during one composition.
     */
    public static final LifecyclePauseOrDisposeEffectResult createLifecycleObserver(RecommendProductsHost recommendProductsHost, androidx.lifecycle.compose.LifecycleResumePauseEffectScope owner) {
        recommendProductsHost.bindLifecycle(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner));
        return new RecommendProductsLifecycleObserver(owner, recommendProductsHost);
    }

    /**
     * Casts state.getValue() to EventState without checking its type.
     */
    public static final EventState<String> getLatestEvent(u5 state) {
        return (EventState) state.getValue();
    }
}
