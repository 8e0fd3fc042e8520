/*
 * Adapts a component callback to a one-argument function that drops its own argument. invoke(p1)
 * calls dispatch, which passes the stored component, not p1, to action. addComponentisedArea gives
 * one per tile to impressionFast.
 */
package com.renmero.mobile.android.lib.shopinshop.ui;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemConsumer implements Function1 {

    public final Function1 action;

    public final Component component;

    public ItemConsumer(Function1 action, Component component) {
        this.action = action;
        this.component = component;
    }

    public final void dispatch(Object it) {
        this.action.invoke(this.component);
    }

    @Override
    public Object invoke(Object p1) {
        dispatch(p1);
        return Unit.INSTANCE;
    }
}
