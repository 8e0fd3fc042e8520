package com.renmero.mobile.android.salt.components.accordion;

import androidx.compose.ui.r;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One row of a Salt accordion group, as AccordionScopeKt.item adds it: its title, whether it is
 * expanded, what a toggle reports, its modifier and the content drawn (in a box) while expanded.
 */
public final class AccordionEntry {
    public static final int $stable = 0;

    private final String title;
    private final boolean expanded;
    private final Function1 onExpandedChange;
    private final r modifier;
    private final Function3 content;

    public AccordionEntry(String title, boolean expanded, Function1 onExpandedChange, r modifier, Function3 content) {
        this.title = title;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.content = content;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final Function1 getOnExpandedChange() {
        return onExpandedChange;
    }

    public final r getModifier() {
        return modifier;
    }

    public final Function3 getContent() {
        return content;
    }
}
