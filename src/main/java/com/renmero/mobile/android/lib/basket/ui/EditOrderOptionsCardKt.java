/*
 * Builds an expandable order-editing card. It has a title whose action label follows a boolean
 * state, a short text built from the checkout date, and a fuller section with the date, the cancel
 * and discard buttons, and a reserved-slot block holding a change button and an optional expiry
 * warning. editOrderOptionsCard creates that state from initiallyExpanded; the tap handler and the
 * action added in setToggleSemantics both pass the negated value to one toggle, which writes the
 * state and then calls onExpandedChange. Each method that calls composer.h merges the caller's
 * changed mask with its own checks into dirty, using one three-bit slot per parameter. It gives
 * group.r a test that is false only when every slot holds its 'false' value and bit 0 is clear.
 * Children receive dirty shifted so that each slot lands in their own position, and each such
 * method registers a lambda that reruns it through its matching Update method with the original
 * arguments and changed.
 */
package com.renmero.mobile.android.lib.basket.ui;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.saveable.f;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.i1;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class EditOrderOptionsCardKt {
    /**
     * Takes reservedSlotInfo's arguments plus the original changed and a force value. It forwards
     * them with bit 0 of changed set, through w3.a, and returns Unit so that it fits the
     * two-argument lambda that reservedSlotInfo hands to scope.a.
     */
    public static Unit reservedSlotInfoUpdate(CharSequence reservedSlotDescription, String newSlotExpirationDate,
            Function0 onChangeSlot, int changed, r composer, int force) {
        reservedSlotInfo(reservedSlotDescription, newSlotExpirationDate, onChangeSlot, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the first content lambda given to the expandable box: it renders collapsedInfoText
     * with the checkout date when composer.r returns true, and calls composer.N() otherwise.
     */
    public static Unit collapsedInfoSection(EditOrderOptionsCardData editOrderOptionsCardData, y scope, r composer,
            int changed) {
        // getClass() throws NullPointerException for a null scope; the scope is used only for this
        // check.
        scope.getClass();
        // 0x11 keeps bit 0 and bit 4 of changed, and the test is false only for exactly 16.
        // Example: changed 16 gives 16 and goes to composer.N(); changed 17 gives 17 and renders
        // the text.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-841358030, changed, -1,
                        "com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCard.<anonymous> (EditOrderOptionsCard.kt:104)");
            }
            collapsedInfoText(editOrderOptionsCardData.getCheckoutDate(), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards defaults as well as changed, so a rerun from the scope lambda applies the default
     * modifier and initiallyExpanded=false again for the bits set in defaults.
     */
    public static Unit editOrderOptionsCardUpdate(androidx.compose.ui.r modifier,
            EditOrderOptionsCardData editOrderOptionsCardData, boolean initiallyExpanded, Function0 onCancelOrder,
            Function0 onDiscardChanges, Function0 onChangeSlot, Function1 onExpandedChange, int changed,
            int defaults, r composer, int force) {
        editOrderOptionsCard(modifier, editOrderOptionsCardData, initiallyExpanded, onCancelOrder, onDiscardChanges,
                onChangeSlot, onExpandedChange, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit cancelOrderAndDiscardChangesButtonsUpdate(Function0 onCancelOrder, Function0 onDiscardChanges,
            int changed, r composer, int force) {
        cancelOrderAndDiscardChangesButtons(onCancelOrder, onDiscardChanges, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding shape as the other Update methods; a null checkoutDate is passed on
     * unchanged.
     */
    public static Unit collapsedInfoTextUpdate(String checkoutDate, int changed, r composer, int force) {
        collapsedInfoText(checkoutDate, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit editOrderOptionsCardContentUpdate(EditOrderOptionsCardData editOrderOptionsCardData,
            Function0 onCancelOrder, Function0 onDiscardChanges, Function0 onChangeSlot, int changed, r composer,
            int force) {
        editOrderOptionsCardContent(editOrderOptionsCardData, onCancelOrder, onDiscardChanges, onChangeSlot, composer,
                w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the second content lambda. It uses the same test on changed as collapsedInfoSection
     * and then renders the full card content; the scope is used only for the null check.
     */
    public static Unit editOrderOptionsCardContentSection(EditOrderOptionsCardData editOrderOptionsCardData,
            Function0 onCancelOrder, Function0 onDiscardChanges, Function0 onChangeSlot, y scope, r composer,
            int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1715023632, changed, -1,
                        "com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCard.<anonymous> (EditOrderOptionsCard.kt:107)");
            }
            editOrderOptionsCardContent(editOrderOptionsCardData, onCancelOrder, onDiscardChanges, onChangeSlot,
                    composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits both secondary buttons inside one layout node. onCancelOrder uses the first slot of
     * changed (bits 1-3) and onDiscardChanges the second (bits 4-6).
     */
    public static final void cancelOrderAndDiscardChangesButtons(Function0 onCancelOrder, Function0 onDiscardChanges,
            r composer, int changed) {
        r group = composer.h(-1313907658);
        int dirty;
        // A slot that is already non-zero in changed is kept as given. Only an empty slot is
        // filled from group.G: 4 (or 32 for the second slot) when it returns true, 2 (or 16)
        // otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (group.G(onCancelOrder) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.G(onDiscardChanges) ? 32 : 16;
        }
        // 0x13 selects bit 0 and the low bit of each slot, and the result equals 18 only when both
        // slots hold 2 and 16 with bit 0 clear; that case takes group.N(). Example: dirty 0x12
        // gives 18 and takes the else branch, while dirty 0x14 gives 0x10 and runs the body.
        if (group.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1313907658, dirty, -1,
                        "com.renmero.mobile.android.lib.basket.ui.CancelOrderAndDiscardChangesButtons (EditOrderOptionsCard.kt:168)");
            }
            // The theme's section spacing separates the two buttons; the measure policy built from
            // it is written through updater along with the locals, hash and modifier.
            androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a.r(
                    SaltTheme.INSTANCE.getSpacing(group, 6).getSectionSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(arrangement, c.a_5.l(), group, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
            androidx.compose.runtime.f0 localMap = group.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(group, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // group.J() opens what group.x() closes after both buttons. group.M(nodeFactory) runs
            // when group.f() is true and group.u() runs otherwise; both paths continue with the
            // same five b6 writes before any button is emitted.
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            r updater = b6.c(group);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // Both buttons get an identical w3.c call with 1.0F. They differ only in label,
            // callback and the string passed to v6.a.
            androidx.compose.ui.r cancelModifier = v6.a(
                    androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    "eooc_cancel_order_button");
            String cancelLabel = androidx.compose.ui.res.h.c(ResourceIds.cancelOrderButtonLabel, group, 0);
            ButtonStyle2 style = ButtonStyle2.Secondary;
            SaltButtonKt.SaltButton(style, onCancelOrder, cancelModifier, cancelLabel, null, null, null, false, false,
                    null, null, group, dirty << 3 & 0x70 | 6, 0, 2032);
            // onDiscardChanges already sits in bits 4-6, so dirty & 0x70 passes its slot with no
            // shift.
            SaltButtonKt.SaltButton(style, onDiscardChanges,
                    v6.a(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    "eooc_discard_changes_button"),
                    androidx.compose.ui.res.h.c(ResourceIds.discardChangesButtonLabel, group, 0), null, null, null,
                    false, false, null, null, group, dirty & 0x70 | 6, 0, 2032);
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // The lambda is registered only when group.l() is non-null. It reruns through
        // cancelOrderAndDiscardChangesButtonsUpdate with the caller's changed rather than dirty,
        // so the checks are computed afresh on the rerun.
        s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> cancelOrderAndDiscardChangesButtonsUpdate(onCancelOrder,
                    onDiscardChanges, changed, nextComposer, force));
        }
    }

    /**
     * Builds one body-style string. When the date is non-null it starts with checkoutDateText
     * formatted with that date and a space, and it always ends with editOrderInfoText. Example: a
     * null date yields only the editOrderInfoText string.
     */
    public static final void collapsedInfoText(String checkoutDate, r composer, int changed) {
        int dirty = changed;
        r group = composer.h(-159026872);
        // An empty slot becomes 4 when group.W(checkoutDate) returns true and 2 otherwise. The
        // mask-3 test below equals 2 only for the value 2 with bit 0 clear.
        if ((changed & 6) == 0) {
            dirty = (group.W(checkoutDate) ? 4 : 2) | changed;
        }
        if (group.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-159026872, dirty, -1,
                        "com.renmero.mobile.android.lib.basket.ui.CollapsedInfoText (EditOrderOptionsCard.kt:150)");
            }
            StringBuilder sb = new StringBuilder();
            group.X(1794000907);
            // Each branch opens with group.X and closes with group.R under its own constant, the
            // empty else included. Both paths therefore make one matched pair inside the outer
            // pair, which closes once the string is built.
            if (checkoutDate != null) {
                group.X(-1944485147);
                sb.append(androidx.compose.ui.res.h.d(ResourceIds.checkoutDateText, new Object[]{checkoutDate}, group,
                        0));
                sb.append(" ");
                group.R();
            } else {
                group.X(-1944359256);
                group.R();
            }
            String text = sb.append(androidx.compose.ui.res.h.c(ResourceIds.editOrderInfoText, group, 0)).toString();
            group.R();
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(group, 6).getBody(), group, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> collapsedInfoTextUpdate(checkoutDate, changed, nextComposer, force));
        }
    }

    /**
     * defaults bit 0 covers modifier and bit 2 (value 4) covers initiallyExpanded. The seven
     * parameters take three-bit slots of changed starting at bits 1, 4, 7, 10, 13, 16 and 19.
     */
    public static final void editOrderOptionsCard(androidx.compose.ui.r modifier,
            EditOrderOptionsCardData editOrderOptionsCardData, boolean initiallyExpanded, Function0 onCancelOrder,
            Function0 onDiscardChanges, Function0 onChangeSlot, Function1 onExpandedChange, r composer, int changed,
            int defaults) {
        int dirty = changed;
        // getClass() on each of these five parameters throws NullPointerException for null;
        // modifier is not checked here.
        editOrderOptionsCardData.getClass();
        onCancelOrder.getClass();
        onDiscardChanges.getClass();
        onChangeSlot.getClass();
        onExpandedChange.getClass();
        r group = composer.h(-1201894249);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r actualModifier;
        // A defaulted modifier gets slot value 6 without any check. The swap to M0 happens only
        // later, inside the body branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (group.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 of changed, the top bit of the data slot, selects group.G instead of group.W
            // for this check.
            dirty |= ((changed & 0x40) == 0 ? group.W(editOrderOptionsCardData) : group.G(editOrderOptionsCardData))
                    ? 32 : 16;
        }
        int expandedDefault = defaults & 4;
        // A defaulted initiallyExpanded gets 0x180, both low bits of its slot, so expandedChanged
        // can never see 256 for it.
        if (expandedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= group.a(initiallyExpanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.G(onCancelOrder) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= group.G(onDiscardChanges) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= group.G(onChangeSlot) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= group.G(onExpandedChange) ? 1048576 : 524288;
        }
        // 0x92493 picks bit 0 and the low bit of all seven slots, and 599186 is that mask minus
        // bit 0. The comparison is therefore false only when every slot holds its 'false' value
        // and bit 0 is clear.
        if (group.r((0x92493 & dirty) != 599186, dirty & 1)) {
            // Defaults are applied only in this branch, so the group.N() path keeps the raw
            // modifier and flag. The defaults mask still reaches the rerun lambda, which applies
            // the defaults again.
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (expandedDefault != 0) {
                initiallyExpanded = false;
            }
            if (t.j()) {
                t.m(-1201894249, dirty, -1,
                        "com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCard (EditOrderOptionsCard.kt:59)");
            }
            Object[] inputs = new Object[0];
            // Slot bits 7-9 equal 256 only when group.a(initiallyExpanded) returned true. Example:
            // a defaulted slot gives 0x180 & 0x380 = 384 and a check that returned false gives
            // 128, so only 256 rebuilds the factory.
            boolean expandedChanged = (dirty & 0x380) == 256;
            Object stateFactory = group.E();
            // The factory is replaced when expandedChanged is set or the stored value equals
            // r.a_5.a(). Otherwise the earlier factory is reused, still capturing the initial
            // value it was built with.
            if (expandedChanged || stateFactory == r.a_5.a()) {
                boolean initial = initiallyExpanded;
                stateFactory = (Function0) () -> mutableBooleanState(initial);
                group.v(stateFactory);
            }
            // f.l receives an empty inputs array and the factory, which builds the state from
            // initiallyExpanded. Every later read and write of it in this file goes through
            // isExpanded and setExpanded.
            q2 expandedState = (q2) f.l(inputs, (Function0) stateFactory, group, 0);
            String title = androidx.compose.ui.res.h.c(ResourceIds.editOrderOptionsTitle, group, 0);
            String actionLabel;
            // The label follows the current state: expandedActionLabel when expanded and
            // collapsedActionLabel otherwise, each formatted with the title.
            if (isExpanded(expandedState)) {
                group.X(1511268346);
                actionLabel = androidx.compose.ui.res.h.d(ResourceIds.expandedActionLabel, new Object[]{title}, group,
                        0);
                group.R();
            } else {
                group.X(1511418076);
                actionLabel = androidx.compose.ui.res.h.d(ResourceIds.collapsedActionLabel, new Object[]{title}, group,
                        0);
                group.R();
            }
            // The toggle is rebuilt when group.W(expandedState) is true or when onExpandedChange's
            // slot (bits 19-21) equals 1048576, which is the 'true' value 4 shifted left by 18.
            boolean toggleChanged = group.W(expandedState) | (dirty & 0x380000) == 1048576;
            Object cachedToggle = group.E();
            if (toggleChanged || cachedToggle == r.a_5.a()) {
                // The toggle writes the new value into expandedState before it invokes
                // onExpandedChange. The state is therefore already changed if the callback throws,
                // and the callback can read the new value.
                cachedToggle = (Function1) expanded -> onExpandedChanged(onExpandedChange, expandedState,
                        (boolean) expanded);
                group.v(cachedToggle);
            }
            Function1 onToggle = (Function1) cachedToggle;
            ExpandableBoxState.Expandable expandable = new ExpandableBoxState.Expandable(isExpanded(expandedState),
                    onToggle);
            Unit pointerKey = Unit.INSTANCE;
            boolean handlerChanged = group.W(onToggle) | group.W(expandedState);
            Object cachedHandler = group.E();
            if (handlerChanged || cachedHandler == r.a_5.a()) {
                // The tap handler negates the stored value and hands it to onToggle. A tap and the
                // semantics action both end in onExpandedChanged with the opposite of the current
                // state.
                cachedHandler = new PointerInputEventHandler() {
                    public static Unit onTap(Function1 callback, q2 state, Object offset) {
                        callback.invoke(!EditOrderOptionsCardKt.isStateExpanded(state));
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
                        // detectTapGestures with its defaults written out: no double tap, no long
                        // press, and a press handler that does nothing.
                        Object result = TapGestureDetectorKt.detectTapGestures(pointerScope, null, null,
                                (pressScope, pressOffset, pressContinuation) -> Unit.INSTANCE,
                                offset -> onTap(onToggle, expandedState, offset), continuation);
                        // detectTapGestures may suspend; its suspended marker is returned
                        // unchanged so that the coroutine can resume later, and any other result
                        // is replaced by Unit.
                        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return result;
                        }
                        return Unit.INSTANCE;
                    }
                };
                group.v(cachedHandler);
            }
            // The handler is attached to the caller's modifier, or M0 when defaulted, with the
            // constant Unit.INSTANCE passed alongside it, and the result then goes through v6.a
            // with its own string.
            androidx.compose.ui.r cardModifier = v6.a(
                    i1.c(actualModifier, pointerKey, (PointerInputEventHandler) cachedHandler), "eooc_card");
            // The lambda is rebuilt when group.W reports a change in the label, the toggle or the
            // state, so a new label string leads to a new lambda capturing it.
            boolean semanticsChanged = group.W(actionLabel) | group.W(onToggle) | group.W(expandedState);
            Object cachedSemantics = group.E();
            if (semanticsChanged || cachedSemantics == r.a_5.a()) {
                String label = actionLabel;
                cachedSemantics = (Function1) receiver -> setToggleSemantics(label, onToggle, expandedState,
                        (j1) receiver);
                group.v(cachedSemantics);
            }
            // The box receives the title, the Expandable, the tagged modifier wrapped by a0.c with
            // the semantics lambda, and the expandIcon painter. It also gets two content lambdas:
            // one leads to collapsedInfoSection and the date text, the other to
            // editOrderOptionsCardContentSection and the full content.
            SaltExpandableBox.ExpandableBoxTextImpl(title, expandable,
                    androidx.compose.ui.semantics.a0.c(cardModifier, true, (Function1) cachedSemantics),
                    d.c(DrawableIds.expandIcon, group, 0),
                    p.d(-841358030, true,
                    (Function3) (columnScope, innerComposer, innerChanged) -> collapsedInfoSection(editOrderOptionsCardData,
                    (y) columnScope, (r) innerComposer, (Integer) innerChanged), group, 54), false,
                    p.d(-1715023632, true,
                    (Function3) (columnScope, innerComposer, innerChanged) -> editOrderOptionsCardContentSection(
                    editOrderOptionsCardData, onCancelOrder, onDiscardChanges, onChangeSlot, (y) columnScope,
                    (r) innerComposer, (Integer) innerChanged), group, 54), group,
                    ExpandableBoxState.Expandable.$stable << 3 | 0x186000
                    | androidx.compose.ui.graphics.painter.d.g_3 << 9, 32);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // Java lambdas capture only effectively final locals, so actualModifier and
        // initiallyExpanded, both possibly reassigned above, are copied before the rerun lambda is
        // built.
        s4 scope = group.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = actualModifier;
            boolean finalExpanded = initiallyExpanded;
            scope.a((nextComposer, force) -> editOrderOptionsCardUpdate(finalModifier, editOrderOptionsCardData,
                    finalExpanded, onCancelOrder, onDiscardChanges, onChangeSlot, onExpandedChange, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * The holder created here is read back by isExpanded as a Boolean, so only boolean values
     * should be stored in it.
     */
    public static final q2 mutableBooleanState(boolean initial) {
        return m5.j(initial, null, 2, null);
    }

    /**
     * Unboxes the stored value: a non-Boolean value throws ClassCastException, and a null one
     * throws NullPointerException.
     */
    public static final boolean isExpanded(q2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setExpanded(q2 state, boolean expanded) {
        state.setValue(expanded);
    }

    public static final Unit onExpandedChanged(Function1 onExpandedChange, q2 state, boolean expanded) {
        setExpanded(state, expanded);
        onExpandedChange.invoke(expanded);
        return Unit.INSTANCE;
    }

    /**
     * Adds one action to receiver through f1.A with the given label. Running the action calls
     * toggleExpanded, which reads the state at that moment rather than when the lambda was built.
     */
    public static final Unit setToggleSemantics(String label, Function1 onToggle, q2 state, j1 receiver) {
        receiver.getClass();
        f1.A(receiver, label, () -> toggleExpanded(onToggle, state));
        return Unit.INSTANCE;
    }

    /**
     * Returns true once onToggle has returned, and that value becomes the action lambda's result.
     */
    public static final boolean toggleExpanded(Function1 onToggle, q2 state) {
        onToggle.invoke(!isExpanded(state));
        return true;
    }

    /**
     * Content column spaced by the section spacing: an optional date line, the two buttons, then
     * the reserved-slot section. Its four slots start at bits 1, 4, 7 and 10.
     */
    public static final void editOrderOptionsCardContent(EditOrderOptionsCardData editOrderOptionsCardData,
            Function0 onCancelOrder, Function0 onDiscardChanges, Function0 onChangeSlot, r composer, int changed) {
        int dirty = changed;
        r group = composer.h(-1866432418);
        if ((changed & 6) == 0) {
            // Bit 3 of changed, the top bit of the data slot, selects group.G instead of group.W.
            dirty = (((changed & 8) == 0 ? group.W(editOrderOptionsCardData) : group.G(editOrderOptionsCardData))
                    ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.G(onCancelOrder) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.G(onDiscardChanges) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.G(onChangeSlot) ? 2048 : 1024;
        }
        // 0x493 = 1171 covers bit 0 and the low bit of four slots. 1170 drops bit 0, so only four
        // 'false' slots with bit 0 clear take the group.N() branch.
        if (group.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-1866432418, dirty, -1,
                        "com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCardContent (EditOrderOptionsCard.kt:123)");
            }
            androidx.compose.ui.r fillModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            androidx.compose.foundation.layout.k arrangements = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            z0 measurePolicy = g0.a(arrangements.r(saltTheme.getSpacing(group, 6).getSectionSpacing()),
                    c.a_5.k(), group, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
            androidx.compose.runtime.f0 localMap = group.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(group, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                androidx.compose.runtime.m.d();
            }
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            r updater = b6.c(group);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Unlike collapsedInfoText, only the formatted date is shown here, without
            // editOrderInfoText. A null date emits nothing, but its branch still opens and closes
            // its own constant.
            if (editOrderOptionsCardData.getCheckoutDate() != null) {
                group.X(924299332);
                sd.h(androidx.compose.ui.res.h.d(ResourceIds.checkoutDateText,
                        new Object[]{editOrderOptionsCardData.getCheckoutDate()}, group, 0), null, 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        saltTheme.getTypography(group, 6).getBody(), group, 0, 0, 131070);
                group.R();
            } else {
                group.X(924554958);
                group.R();
            }
            // Shifting right by 3 moves each slot down one position. & 0x7e keeps onCancelOrder
            // (bits 4-6 to 1-3) and onDiscardChanges (7-9 to 4-6) for the buttons. & 0x380 keeps
            // onChangeSlot, moved from bits 10-12 to 7-9, which is reservedSlotInfo's third slot;
            // its first two slots stay zero so that reservedSlotInfo checks them itself. Example:
            // dirty 0x800 becomes 0x100.
            int shiftedDirty = dirty >> 3;
            cancelOrderAndDiscardChangesButtons(onCancelOrder, onDiscardChanges, group, shiftedDirty & 0x7e);
            reservedSlotInfo(editOrderOptionsCardData.getReservedSlotDescription(),
                    editOrderOptionsCardData.getNewSlotExpirationDate(), onChangeSlot, group, shiftedDirty & 0x380);
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> editOrderOptionsCardContentUpdate(editOrderOptionsCardData,
                    onCancelOrder, onDiscardChanges, onChangeSlot, changed, nextComposer, force));
        }
    }

    /**
     * Column with item spacing holding optional description text, the change-slot button (emitted
     * in every case) and an optional warning about the new expiration. Its slots start at bits 1,
     * 4 and 7.
     */
    public static final void reservedSlotInfo(CharSequence reservedSlotDescription, String newSlotExpirationDate,
            Function0 onChangeSlot, r composer, int changed) {
        int dirty = changed;
        r group = composer.h(-1468879695);
        if ((changed & 6) == 0) {
            // Bit 3 selects group.G instead of group.W for the description, as in
            // editOrderOptionsCardContent.
            dirty = (((changed & 8) == 0 ? group.W(reservedSlotDescription) : group.G(reservedSlotDescription))
                    ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.W(newSlotExpirationDate) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.G(onChangeSlot) ? 256 : 128;
        }
        // 0x93 = 147 is bit 0 plus the low bit of three slots; 146 is the same without bit 0, so
        // only three 'false' slots with bit 0 clear skip the body.
        if (group.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1468879695, dirty, -1,
                        "com.renmero.mobile.android.lib.basket.ui.ReservedSlotInfo (EditOrderOptionsCard.kt:196)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            androidx.compose.foundation.layout.k arrangements = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            z0 measurePolicy = g0.a(arrangements.r(saltTheme.getSpacing(group, 6).getItemSpacing()), c.a_5.k(),
                    group, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(group, 0));
            androidx.compose.runtime.f0 localMap = group.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(group, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                androidx.compose.runtime.m.d();
            }
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            r updater = b6.c(group);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // A null description skips the text, and so does any value for which StringsKt.isBlank
            // returns true.
            if (reservedSlotDescription != null && !StringsKt.isBlank(reservedSlotDescription)) {
                group.X(-1298764493);
                // slotText stays a CharSequence from alternateStringResource. The visible text
                // uses its toString(), while the semantics lambda first passes it through
                // CharSequenceUnwrapper.unwrap.
                CharSequence slotText = ResourcesExtensions.alternateStringResource(ResourceIds.reservedSlotText,
                        new CharSequence[]{reservedSlotDescription}, group, 0);
                // The semantics lambda is rebuilt when group.G(slotText) is true or the stored
                // value equals r.a_5.a().
                boolean textChanged = group.G(slotText);
                Object cachedSemantics = group.E();
                if (textChanged || cachedSemantics == r.a_5.a()) {
                    cachedSemantics = (Function1) receiver -> setTextSemantics(slotText, (j1) receiver);
                    group.v(cachedSemantics);
                }
                androidx.compose.ui.r textModifier = androidx.compose.ui.semantics.a0.d(modifierCompanion, false,
                        (Function1) cachedSemantics, 1, null);
                sd.h(slotText.toString(), textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, saltTheme.getTypography(group, 6).getBody(), group, 0, 0, 131068);
                group.R();
            } else {
                group.X(-1298326277);
                group.R();
            }
            androidx.compose.ui.r buttonModifier = v6.a(a4.h(modifierCompanion, 0.0F, 1, null),
                    "eooc_change_slot_button");
            String buttonLabel = androidx.compose.ui.res.h.c(ResourceIds.changeSlotButtonLabel, group, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onChangeSlot, buttonModifier, buttonLabel, null, null, null,
                    false, false, null, null, group, dirty >> 3 & 0x70 | 0x186, 0, 2032);
            // The warning follows the button and is emitted only for a non-null expiration that
            // StringsKt.isBlank rejects.
            if (newSlotExpirationDate != null && !StringsKt.isBlank(newSlotExpirationDate)) {
                group.X(-1297901887);
                androidx.compose.ui.r alertModifier = v6.a(a4.h(modifierCompanion, 0.0F, 1, null),
                        "eooc_new_slot_alert");
                SaltAlertBanner.AlertBannerContent(androidx.compose.ui.res.h.d(ResourceIds.newSlotAlertText,
                        new Object[]{newSlotExpirationDate}, group, 0), alertModifier, AlertBannerType.Warning,
                        AlertBannerState.Hidden.INSTANCE, group, 3504, 0);
                group.R();
            } else {
                group.X(-1297467205);
                group.R();
            }
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // Reruns go through reservedSlotInfoUpdate with the original changed, so the first two
        // slots, left at zero by editOrderOptionsCardContent, are checked again on each rerun.
        s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> reservedSlotInfoUpdate(reservedSlotDescription, newSlotExpirationDate,
                    onChangeSlot, changed, nextComposer, force));
        }
    }

    /**
     * f1.g0 receives CharSequenceUnwrapper.unwrap(text).toString() rather than text itself; a null
     * receiver fails at getClass() before that.
     */
    public static final Unit setTextSemantics(CharSequence text, j1 receiver) {
        receiver.getClass();
        f1.g0(receiver, CharSequenceUnwrapper.unwrap(text).toString());
        return Unit.INSTANCE;
    }

    /**
     * Static accessor used by the tap handler's onTap; it only delegates to isExpanded.
     */
    public static final boolean isStateExpanded(q2 state) {
        return isExpanded(state);
    }
}
