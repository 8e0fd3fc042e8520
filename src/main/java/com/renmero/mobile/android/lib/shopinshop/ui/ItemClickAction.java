/*
 * Holds a callback and its component so that a no-argument call can deliver that component. invoke
 * runs dispatch, which hands the stored component to action, and returns Unit.
 * addLeadImageSections builds one per row tile for taps.
 */
package com.renmero.mobile.android.lib.shopinshop.ui;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {

    public final Function1 action;

    public final Component component;

    public ItemClickAction(Function1 action, Component component) {
        this.action = action;
        this.component = component;
    }

    public final void dispatch() {
        this.action.invoke(this.component);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
