package com.renmero.mobile.android.salt.components.accordion;

import androidx.compose.ui.r;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Adds one accordion row to a Salt accordion group builder.
 */
public abstract class AccordionScopeKt {
    
    /**
     * Adds one accordion row to a Salt accordion group builder.
     */
    public static final void item(AccordionScope scope, String title, boolean initiallyExpanded,
            Function1 onExpandedChange, r modifier, Function3 content) {
        // Each null argument throws NullPointerException before anything is added, so the list
        // never holds a partial entry. Duplicate titles are accepted.
        scope.getClass();
        title.getClass();
        onExpandedChange.getClass();
        modifier.getClass();
        content.getClass();
        ((Collection) scope.getItems()).add(new AccordionEntry(title, initiallyExpanded, onExpandedChange, modifier,
                content));
    }
}
