/*
 * Function1 that holds one impression target; invoke rejects a null argument, then passes the
 * stored target and a null platform value to SimpleImpressionKt.onImpressionUnused and returns its
 * result.
 */
package com.renmero.mobile.android.core.impressions;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ImpressionHandler implements Function1 {
    
    public final Object impressionTarget;

    public ImpressionHandler(Object impressionTarget) {
      
        super();
        
        this.impressionTarget = impressionTarget;
    }

    @Override
    public final Object invoke(Object value) {
      
        Object target = this.impressionTarget;
        
        Objects.requireNonNull(value);
        
        return SimpleImpressionKt.onImpressionUnused(target, null);
    }
}
