/*
 * Draws the substitution picker sheet and routes its user events to SelectSubstitutionActions.
 * SelectSubstitutionBottomSheet gives a titled BottomSheet a dismiss callback and SheetContent.
 * When a product is present, SheetContent draws SelectSubstitutionBottomSheetContent followed by
 * SaltNotifications. That content lays out the list built by buildSubstitutionItems (a leading
 * item, the product's own card, a header, then one card per proposed substitute), an opt-out
 * checkbox and a Done button. Callbacks are stored in the composer and rebuilt only when a
 * parameter they capture reports a change. Each restart re-enters through the matching update
 * helper with bit 0 of changed set.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.material3.cc;
import androidx.compose.material3.r8;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.w3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.AnalyticsScreen;
import com.renmero.mobile.android.core.analytics.events.AnalyticsSection;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductCardKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.components.SelectSubstituteProductCardKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ProposedSubstituteUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel;
import com.renmero.mobile.android.lib.order.details.domain.model.OptOutStatus;
import com.renmero.mobile.android.lib.order.details.domain.model.PreferredSubstitute;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationsKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Has only static members. The Unit-returning helpers let lambdas and list item bodies call the
 * composables and action callbacks as Function0, Function1 or Function3 values.
 */
public abstract class SelectSubstitutionBottomSheetKt {

    /**
     * Adapter used by the Done button: it forwards to onDoneClicked and returns Unit so it fits a
     * Function0.
     */
    public static final Unit onDone(SelectSubstitutionActions actions) {
        actions.onDoneClicked();
        return Unit.INSTANCE;
    }

    /**
     * Forwards its flags unchanged. Unlike SheetContent it has no null guard, so callers must pass
     * a product, because the content reads the product's preferred substitute without a check.
     */
    public static final void SelectSubstitutionContent(Modifier modifier, ReceiptProductUIModel product,
            SelectSubstitutionActions actions, androidx.compose.runtime.r composer, int changed, int defaults) {
        SelectSubstitutionBottomSheetContent(modifier, product, actions, composer, changed, defaults);
    }

    public static Unit invokeSelectedProductItem(ReceiptProductUIModel product, SelectSubstitutionActions actions,
            e itemScope, androidx.compose.runtime.r composer, int changed) {
        return selectedProductItem(product, actions, itemScope, composer, changed);
    }

    /**
     * Restart target registered at the end of SelectSubstitutionBottomSheetContent. It re-runs the
     * content with the changed value captured in that pass, bit 0 set, and the same defaults.
     */
    public static Unit updateSelectSubstitutionContent(Modifier modifier, ReceiptProductUIModel product,
            SelectSubstitutionActions actions, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SelectSubstitutionBottomSheetContent(modifier, product, actions, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the sheet, tracked under key 580495884, the same key the sheet uses when wrapping
     * this lambda. For a null product it draws nothing. Otherwise it builds one node from
     * nodeFactory holding the content, which gets a modifier built from the theme's medium
     * spacing, followed by SaltNotifications for the given handler.
     */
    public static Unit SheetContent(ReceiptProductUIModel product, SelectSubstitutionActions actions,
            NotificationHandler notificationHandler, androidx.compose.foundation.layout.j0 columnScope,
            androidx.compose.runtime.r composer, int changed) {
        // The first argument is false only when bits 0x11 of changed equal 16, meaning bit 0 is
        // clear and bit 4 is set. Any other value runs the body; otherwise the else branch calls
        // N.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(580495884, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.SelectSubstitutionBottomSheet.<anonymous> (SelectSubstitutionBottomSheet.kt:71)");
            }
            // A null product draws nothing; each branch passes its own key to X, 2014593545 here
            // and 2014593546 below.
            if (product == null) {
                composer.X(2014593545);
                composer.R();
            } else {
                composer.X(2014593546);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
                int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                f0 localMap = composer.t();
                Modifier materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 nodeFactory = nodeCompanion.k();
                if (composer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(nodeFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r updater = b6.c(composer);
                b6.g(updater, measurePolicy, nodeCompanion.m());
                b6.g(updater, localMap, nodeCompanion.o());
                b6.g(updater, compositeKeyHash, nodeCompanion.l());
                b6.f(updater, nodeCompanion.j());
                b6.g(updater, materializedModifier, nodeCompanion.n());
                z boxScope = z.a;
                // The content is always called with flags 0 and 0, so it uses the spacing-based
                // modifier built here and never its own default.
                SelectSubstitutionBottomSheetContent(
                        e3.o(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium(), 0.0F, 2, null),
                        product, actions, composer, 0, 0);
                SaltNotificationsKt.SaltNotifications(notificationHandler, false, composer, 0, 2);
                composer.x();
                composer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target for the sheet. It re-enters SelectSubstitutionBottomSheet with the captured
     * changed value plus bit 0, the same defaults, and the sheet state chosen in the earlier pass.
     */
    public static Unit updateSelectSubstitutionBottomSheet(boolean visible, ReceiptProductUIModel product,
            Function0 onDismiss, SelectSubstitutionActions actions, cc sheetState,
            NotificationHandler notificationHandler, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SelectSubstitutionBottomSheet(visible, product, onDismiss, actions, sheetState, notificationHandler, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit invokeSubstituteItem(Modifier modifier, ProposedSubstituteUiModel substitute,
            SelectSubstitutionActions actions, int position, Function1 keyFactory, e itemScope, androidx.compose.runtime.r composer,
            int changed) {
        return substituteItem(modifier, substitute, actions, position, keyFactory, itemScope, composer, changed);
    }

    /**
     * Each parameter has a slot in changed and dirty: visible 0x6, product 0x70, onDismiss 0x380,
     * actions 0x1c00, sheetState 0xe000, notificationHandler 0x70000. A zero slot is filled here
     * with the upper value when the composer check is true and the lower one otherwise; for
     * example, visible gets 4 or 2 and product gets 32 or 16. Bit 0x10 of defaults asks for a
     * default sheet state.
     */
    public static final void SelectSubstitutionBottomSheet(boolean visible, ReceiptProductUIModel product,
            Function0 onDismiss, SelectSubstitutionActions actions, cc sheetState,
            NotificationHandler notificationHandler, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(941359790);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed selects G instead of W for the product check; the same pattern
            // uses 0x1000 for actions and 0x40000 for notificationHandler.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(product) : restartComposer.G(product)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(actions) : restartComposer.G(actions)) ? 2048 : 1024;
        }
        cc state;
        // When a default sheet state is requested, the slot is set to 8192 without a check. It is
        // cleared again below once the state is settled.
        if ((changed & 0x6000) == 0) {
            int stateFlag;
            if ((defaults & 0x10) == 0) {
                state = sheetState;
                if (restartComposer.W(sheetState)) {
                    stateFlag = 16384;
                } else {
                    stateFlag = 8192;
                }
            } else {
                state = sheetState;
                stateFlag = 8192;
            }
            dirty |= stateFlag;
        } else {
            state = sheetState;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? restartComposer.W(notificationHandler)
                    : restartComposer.G(notificationHandler)) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the lower value of all six slots combined (2, 16, 128, 1024, 8192,
        // 65536). The first argument is false only when every slot holds its lower value and bit 0
        // of dirty is clear. For example, a changed visible puts 4 in its slot, the masked value
        // no longer equals 74898, and the body runs.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            restartComposer.H();
            // With bit 0 of changed set and P false, N is called and the passed state is kept;
            // otherwise a requested default state is built by r8.C. Either way, the sheetState
            // slot of dirty is cleared whenever a default was asked for.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else if ((defaults & 0x10) != 0) {
                state = r8.C(true, null, restartComposer, 6, 2);
                dirty &= ~0xe000;
            }
            restartComposer.y();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(941359790, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.SelectSubstitutionBottomSheet (SelectSubstitutionBottomSheet.kt:58)");
            }
            // Title text comes from ResourceIds.substitution_sheet_title; the remaining arguments
            // are fixed.
            BottomSheetTitle title = new BottomSheetTitle(
                    androidx.compose.ui.res.h.c(ResourceIds.substitution_sheet_title, restartComposer, 0), null, null,
                    false, 14, null);
            // invalid is 1 when any value captured by the dismiss lambda changed: the onDismiss
            // slot is 256, the actions slot is 2048 (or bit 0x1000 is set with G true), or the
            // product slot is 32 (or bit 0x40 is set with G true). For example, a new onDismiss
            // gives 256 and forces a new lambda.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) != 2048 && ((dirty & 0x1000) == 0 || !restartComposer.G(actions)) ? 0 : 1)
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && restartComposer.G(product) ? 1 : 0);
            // The dismiss callback is read back from the composer. It is rebuilt only when invalid
            // is nonzero or the stored value is Composer.Companion.getEmpty(), as on the first
            // pass.
            Object onDismissRequest = restartComposer.E();
            if (invalid != 0 || onDismissRequest == Composer.Companion.getEmpty()) {
                onDismissRequest = (Function0) () -> confirmAndClose(onDismiss, actions, product);
                restartComposer.v(onDismissRequest);
            }
            // The flags repack two dirty slots for the first two arguments. dirty >> 12 & 0xe
            // moves sheetState (0xe000) down to bits 1-3, and dirty << 3 & 0x70 moves visible
            // (0x6) up to bits 4-6; for example, sheetState 16384 becomes 4 and visible 4 becomes
            // 32.
            BottomSheetKt.BottomSheet(state, visible, null, null, null, title, null, (Function0) onDismissRequest, false,
                    0.0F,
                    androidx.compose.runtime.internal.p.d(580495884, true,
                            (Function3) (scope, contentComposer, flags) -> SheetContent(product, actions,
                                    notificationHandler, (androidx.compose.foundation.layout.j0) scope,
                                    androidx.compose.runtime.r.of((Composer) contentComposer), (Integer) flags),
                            restartComposer, 54),
                    restartComposer, dirty >> 12 & 0xe | 0x6000000 | dirty << 3 & 0x70,
                    6, 604);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // When l() returns a scope, it gets a restart lambda. finalState holds the state chosen in
        // this pass, because state is reassigned above and a Java lambda can capture only an
        // effectively final local.
        androidx.compose.runtime.s4 scope = restartComposer.l();
        if (scope != null) {
            cc finalState = state;
            scope.a((nextComposer, force) -> updateSelectSubstitutionBottomSheet(visible, product, onDismiss,
                    actions, finalState, notificationHandler, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Dismiss handler: it closes through onDismiss first and only then reports onSheetConfirmed.
     * The product is passed as given, so it is null whenever the sheet was shown without one. An
     * exception from onDismiss skips the confirmation.
     */
    public static final Unit confirmAndClose(Function0 onDismiss, SelectSubstitutionActions actions,
            ReceiptProductUIModel product) {
        onDismiss.invoke();
        actions.onSheetConfirmed(product);
        return Unit.INSTANCE;
    }

    /**
     * Lays out the product's list, the opt-out checkbox and the Done button. Precondition: product
     * must not be null, since its preferred substitute is read without a check. Slots are modifier
     * 0x6, product 0x70 and actions 0x380; bit 0 of defaults marks the modifier as defaulted.
     */
    public static final void SelectSubstitutionBottomSheetContent(Modifier modifier, ReceiptProductUIModel product,
            SelectSubstitutionActions actions, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1184735582);
        // A defaulted modifier marks its slot as 6 without a check. The actual default,
        // Modifier.Companion, is put in place only once the body runs.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(product) : restartComposer.G(product)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(actions) : restartComposer.G(actions)) ? 256 : 128;
        }
        // 146 is 0x92, the lower values 2, 16 and 128 of the three slots. The first argument is
        // false only when all three slots hold those values and bit 0 is clear.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1184735582, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.SelectSubstitutionBottomSheetContent (SelectSubstitutionBottomSheet.kt:91)");
            }
            Modifier columnModifier = a4.d(currentModifier, 0.0F, 1, null);
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            Modifier materializedModifier = androidx.compose.ui.m.h(restartComposer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier listModifier = a4.h(
                    androidx.compose.foundation.layout.j0.b(columnScope, modifierCompanion, 1.0F, false, 2, null), 0.0F,
                    1, null);
            int productChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !restartComposer.G(product)) ? 0 : 1;
            int actionsDirty = dirty & 0x380;
            // The list builder is rebuilt when product changed (slot 32, or bit 0x40 with G true),
            // actions changed (slot 256, or bit 0x200 with G true), or the modifier slot is 4. For
            // example, passing a new modifier gives 4 and produces a builder that captures it.
            int invalidList = productChanged
                    | (actionsDirty != 256 && ((dirty & 0x200) == 0 || !restartComposer.G(actions)) ? 0 : 1)
                    | ((dirty & 0xe) == 4 ? 1 : 0);
            Object listContent = restartComposer.E();
            if (invalidList != 0 || listContent == Composer.Companion.getEmpty()) {
                // The caller's modifier is used twice: through a4.d on the outer node, and through
                // this copy on every substitute card.
                Modifier itemModifier = currentModifier;
                listContent = (Function1) listScope -> buildSubstitutionItems(product, actions, itemModifier,
                        (q0) listScope);
                restartComposer.v(listContent);
            }
            androidx.compose.foundation.lazy.d.c(listModifier, null, null, false, null, null, null, false, null,
                    (Function1) listContent, restartComposer, 0, 510);
            SaltTheme theme = SaltTheme.INSTANCE;
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getMedium()), restartComposer, 0);
            PreferredSubstitute preferredSubstitute = product.getPreferredSubstitute();
            // True only when a preferred substitute exists and its choice is OptOutStatus.OPT_OUT.
            // A null preferred substitute compares null with OPT_OUT and yields false.
            boolean optedOut = (preferredSubstitute != null ? preferredSubstitute.getSubstituteChoice() : null)
                    == OptOutStatus.OPT_OUT;
            String optOutLabel = androidx.compose.ui.res.h.c(ResourceIds.substitution_opt_out_label, restartComposer, 0);
            // The opt-out and Done callbacks capture only actions, so only the actions slot (256,
            // or bit 0x200 with G true) triggers a rebuild of them.
            int invalidOptOut = actionsDirty != 256 && ((dirty & 0x200) == 0 || !restartComposer.G(actions)) ? 0 : 1;
            Object onOptOutChange = restartComposer.E();
            if (invalidOptOut != 0 || onOptOutChange == Composer.Companion.getEmpty()) {
                onOptOutChange = (Function1) checked -> onOptOutChanged(actions, (boolean) checked);
                restartComposer.v(onOptOutChange);
            }
            SaltCheckboxKt.SaltCheckboxBoolean(optedOut, optOutLabel, (Function1) onOptOutChange, null, false, null,
                    null, false, false, restartComposer, 0, 504);
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getMedium()), restartComposer, 0);
            Modifier buttonModifier = e3.o(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F,
                    theme.getSpacing(restartComposer, 6).getMedium(), 1, null);
            String doneLabel = androidx.compose.ui.res.h.c(ResourceIds.substitution_done_button, restartComposer, 0);
            ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
            ButtonSize buttonSize = ButtonSize.M;
            int invalidDone = actionsDirty != 256 && ((dirty & 0x200) == 0 || !restartComposer.G(actions)) ? 0 : 1;
            Object onDoneClick = restartComposer.E();
            if (invalidDone != 0 || onDoneClick == Composer.Companion.getEmpty()) {
                onDoneClick = (Function0) () -> onDone(actions);
                restartComposer.v(onDoneClick);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) onDoneClick, buttonModifier, doneLabel, null, buttonSize,
                    null, false, false, null, null, restartComposer, 196614, 0, 2000);
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // Registers the restart through updateSelectSubstitutionContent. finalModifier carries the
        // modifier chosen in this pass, which is Modifier.Companion when the default was applied.
        androidx.compose.runtime.s4 scope = restartComposer.l();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            scope.a((nextComposer, force) -> updateSelectSubstitutionContent(finalModifier, product, actions,
                    changed, defaults, nextComposer, force));
        }
    }

    /**
     * Fills the list in a fixed order: the leading item from
     * SelectSubstitutionBottomSheetSingletons, the product's own card, the substitutes header,
     * then one entry per proposed substitute. A null or empty substitute list leaves just the
     * first three entries.
     */
    public static final Unit buildSubstitutionItems(ReceiptProductUIModel product, SelectSubstitutionActions actions,
            Modifier modifier, q0 listScope) {
        SelectSubstitutionBottomSheetSingletons singletons = SelectSubstitutionBottomSheetSingletons.INSTANCE;
        q0.e(listScope, null, null, singletons.getLeadingItem(), 3, null);
        q0.e(listScope, null, null,
                androidx.compose.runtime.internal.p.b(379040224, true,
                        (Function3) (itemScope, itemComposer, flags) -> invokeSelectedProductItem(product, actions,
                                (e) itemScope, androidx.compose.runtime.r.of((Composer) itemComposer), (Integer) flags)),
                3, null);
        q0.e(listScope, null, null, singletons.getSubstitutesHeaderItem(), 3, null);
        // One key factory is shared by all substitute entries; each entry turns its own position
        // into a key string.
        Function1 itemKey = itemIndex -> substitutionItemKey((int) itemIndex);
        List substitutes = product.getProposedSubstitutes();
        if (substitutes != null) {
            int index = 0;
            for (Object item : substitutes) {
                int nextIndex = index + 1;
                ProposedSubstituteUiModel substitute = (ProposedSubstituteUiModel) item;
                // position is the zero-based index in getProposedSubstitutes. It is copied into a
                // local so each lambda captures its own value, since index keeps changing; the
                // first substitute gets 0 and the third gets 2.
                int position = index;
                Function1 keyFactory = itemKey;
                q0.e(listScope, null, null,
                        androidx.compose.runtime.internal.p.b(-1777734586, true,
                                (Function3) (itemScope, itemComposer, flags) -> invokeSubstituteItem(modifier,
                                        substitute, actions, position, keyFactory, (e) itemScope,
                                        androidx.compose.runtime.r.of((Composer) itemComposer), (Integer) flags)),
                        3, null);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Item body for the product's own card, tracked under key 379040224; tapping the card reports
     * the original product as the choice.
     */
    public static final Unit selectedProductItem(ReceiptProductUIModel product, SelectSubstitutionActions actions,
            e itemScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(379040224, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.SelectSubstitutionBottomSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectSubstitutionBottomSheet.kt:107)");
            }
            // The click lambda is rebuilt when either G check is true, or on the first pass. The
            // non-short-circuit | evaluates G for both actions and product.
            boolean invalid = composer.G(actions) | composer.G(product);
            Object onClick = composer.E();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onSelectedProductClicked(actions, product);
                composer.v(onClick);
            }
            ReceiptProductCardKt.ReceiptProductCard(product, null, (Function0) onClick, null, composer,
                    ReceiptProductUIModel.stableFlags, 10);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the original product with isSubstitute false and position 0, in both the callback
     * and the AnalyticsProductListData, under ORDER_DETAILS and SUBSTITUTES.
     */
    public static final Unit onSelectedProductClicked(SelectSubstitutionActions actions, ReceiptProductUIModel product) {
        actions.onSubstituteChosen(product.getProductId(), product.getProductSku(), product.getProductName(), false, 0,
                new AnalyticsProductListData(new AnalyticsProductListBase.ScreenSection(AnalyticsScreen.ORDER_DETAILS,
                        AnalyticsSection.SUBSTITUTES), 0, null, 4, null));
        return Unit.INSTANCE;
    }

    /**
     * Key for a substitute entry; for example, index 2 gives substitution-item-key-2.
     */
    public static final String substitutionItemKey(int index) {
        return "substitution-item-key-" + index;
    }

    /**
     * Item body for one proposed substitute, tracked under key -1777734586. It adds impression
     * tracking to the given modifier and draws a SelectSubstituteProductCard whose select and info
     * taps call back into actions.
     */
    public static final Unit substituteItem(Modifier modifier, ProposedSubstituteUiModel substitute,
            SelectSubstitutionActions actions, int position, Function1 keyFactory, e itemScope, androidx.compose.runtime.r composer,
            int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1777734586, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.SelectSubstitutionBottomSheetContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectSubstitutionBottomSheet.kt:150)");
            }
            // The key string is built once, on this item's first pass, and read back afterwards; a
            // later change of position does not rebuild it.
            Object baseKey = composer.E();
            Composer.Companion composerCompanion = Composer.Companion;
            if (baseKey == composerCompanion.getEmpty()) {
                baseKey = (String) keyFactory.invoke(position);
                composer.v(baseKey);
            }
            // The impression key joins the stored key and the substitute's product id; for
            // example, position 2 and id P7 give substitution-item-key-2P7.
            String impressionKey = (String) baseKey + substitute.getProduct().getProductId();
            // The impression and select lambdas capture actions, substitute and position, so a
            // change in any of the three rebuilds them. The info lambda captures only actions and
            // substitute.
            boolean invalidImpression = composer.G(actions) | composer.G(substitute) | composer.c(position);
            Object onImpression = composer.E();
            if (invalidImpression || onImpression == composerCompanion.getEmpty()) {
                onImpression = (Function1) impression -> onSubstituteImpression(actions, substitute, position,
                        impression);
                composer.v(onImpression);
            }
            Modifier itemModifier = ImpressionFastKt.trackImpression(modifier, impressionKey, 0L, 0.0F,
                    (Function1) onImpression, 6, null);
            boolean invalidSelect = composer.G(actions) | composer.G(substitute) | composer.c(position);
            Object onSelectValue = composer.E();
            if (invalidSelect || onSelectValue == composerCompanion.getEmpty()) {
                onSelectValue = (Function0) () -> onSubstituteSelected(actions, substitute, position);
                composer.v(onSelectValue);
            }
            Function0 onSelect = (Function0) onSelectValue;
            boolean invalidInfo = composer.G(actions) | composer.G(substitute);
            Object onInfoClick = composer.E();
            if (invalidInfo || onInfoClick == composerCompanion.getEmpty()) {
                onInfoClick = (Function0) () -> onSubstituteInfoClicked(actions, substitute);
                composer.v(onInfoClick);
            }
            SelectSubstituteProductCardKt.SelectSubstituteProductCard(itemModifier, substitute, onSelect,
                    (Function0) onInfoClick, composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Impression handler: it reports through onItemTapped with the substitute's product id, SKU,
     * list position and product quantity.
     */
    public static final Unit onSubstituteImpression(SelectSubstitutionActions actions,
            ProposedSubstituteUiModel substitute, int position, Object impression) {
        actions.onItemTapped(substitute.getProduct().getProductId(), substitute.getProduct().getProductSku(), position,
                substitute.getProduct().getQuantity());
        return Unit.INSTANCE;
    }

    /**
     * Reports a substitute choice with isSubstitute true and the same position in both the
     * callback and the AnalyticsProductListData; for example, the first substitute sends 0 and the
     * second sends 1.
     */
    public static final Unit onSubstituteSelected(SelectSubstitutionActions actions,
            ProposedSubstituteUiModel substitute, int position) {
        actions.onSubstituteChosen(substitute.getProduct().getProductId(), substitute.getProduct().getProductSku(),
                substitute.getProduct().getProductName(), true, position,
                new AnalyticsProductListData(new AnalyticsProductListBase.ScreenSection(AnalyticsScreen.ORDER_DETAILS,
                        AnalyticsSection.SUBSTITUTES), position, null, 4, null));
        return Unit.INSTANCE;
    }

    /**
     * Opens product info with only the substitute's product id.
     */
    public static final Unit onSubstituteInfoClicked(SelectSubstitutionActions actions,
            ProposedSubstituteUiModel substitute) {
        actions.onProductInfoOpened(substitute.getProduct().getProductId());
        return Unit.INSTANCE;
    }

    /**
     * Forwards the checkbox value unchanged; the checkbox shows checked when the product is opted
     * out.
     */
    public static final Unit onOptOutChanged(SelectSubstitutionActions actions, boolean optedOut) {
        actions.onOptOutToggled(optedOut);
        return Unit.INSTANCE;
    }
}
