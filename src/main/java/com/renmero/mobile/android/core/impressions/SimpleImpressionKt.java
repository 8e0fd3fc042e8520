/*
 * Adds impression detection to a Compose modifier. simpleImpression null-checks its four inputs
 * and hands m.d an ImpressionHandler for the target, plus a lambda that runs
 * simpleImpressionComposed. simpleImpressionComposed reads the host View from the composer, builds
 * or reuses a coordinates callback, and passes it with the modifier to o1.a. When that callback
 * runs, checkVisibility measures the element's bounds and the View's global visible rectangle and
 * asks the ImpressionTracker whether to report; a true answer invokes onImpression with the
 * target.
 */
package com.renmero.mobile.android.core.impressions;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.t;
import androidx.compose.ui.geometry.g;
import androidx.compose.ui.graphics.k3;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.d0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.m;
import androidx.compose.ui.platform.t5;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SimpleImpressionKt {

    public static Unit onImpressionUnused(Object impressionTarget, t5 platformValue) {
        throw null;
    }

    public static r simpleImpressionComposed(Object impressionTarget, ImpressionTracker impressionTracker, Function1 onImpression, r modifier, androidx.compose.runtime.r composer, int changed) {
      
        modifier.getClass();
        
        composer.X(-1643869114);
        if (t.j()) {
            t.m(-1643869114, changed, -1, "com.renmero.mobile.android.core.impressions.simpleImpression.<anonymous> (SimpleImpression.kt:63)");
        }

        View view = (View) composer.p(z1.l());
        // The four values the callback closes over are all compared, joined with | rather than ||
        // so that every W call runs on each pass.
        boolean inputsChanged = composer.W(impressionTarget) | composer.W(impressionTracker) | composer.W(view) | composer.W(onImpression);
        Object callback = composer.E();
        // A new lambda is built and stored through v only when an input changed or the value from
        // E still equals a_5.a(); otherwise the stored callback is reused.
        if (inputsChanged || callback == androidx.compose.runtime.r.a_5.a()) {
            callback = (Function1) coordinates -> checkVisibility(view, impressionTracker, impressionTarget, onImpression, (c0) coordinates);
            composer.v(callback);
        }

        r result = o1.a(modifier, (Function1) callback);
        if (t.j()) {
            t.l();
        }

        composer.R();
        return result;
    }

    public static final r simpleImpression(r modifier, Object impressionTarget, ImpressionTracker impressionTracker, Function1 onImpression) {
      
        modifier.getClass();
        
        impressionTarget.getClass();
        
        impressionTracker.getClass();
        
        onImpression.getClass();
        
        return m.d(modifier, new ImpressionHandler(impressionTarget),
                (composedModifier, composer, changed) -> simpleImpressionComposed(impressionTarget, impressionTracker, onImpression,
                (r) composedModifier, (androidx.compose.runtime.r) composer, (Integer) changed));
    }

    public static final Unit checkVisibility(View view, ImpressionTracker impressionTracker, Object impressionTarget, Function1 onImpression, c0 coordinates) {
      
        coordinates.getClass();
        
        g bounds = d0.e(coordinates, false, 1, null);
        
        Rect visibleRect = new Rect();
        
        // getGlobalVisibleRect fills visibleRect with the View's visible area in global
        // coordinates; its boolean result is not checked here.
        view.getGlobalVisibleRect(visibleRect);
        
        if (impressionTracker.trackImpression(impressionTarget, coordinates.b(), bounds, k3.e(visibleRect))) {
            onImpression.invoke(impressionTarget);
        }

        return Unit.INSTANCE;
    }
}
