package com.renmero.mobile.android.core.common.toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


public interface ToolbarWithActionBinder {

    void animateHeight(float height, Function0 onAnimationEnd, androidx.compose.ui.r modifier, Composer composer, int changed);

    public void appBarWithBasket(String title, boolean showBasket, Function3 actions, Composer composer, int changed);

    public abstract void bindBasket(boolean visible, boolean enabled, boolean loading, String label, Function0 onClick, Function0 onDismiss, androidx.compose.ui.r modifier, Composer composer, int changed);

    public void bindToActivity(AppCompatActivity activity, String title, boolean showBasket, Integer iconRes, Function0 onBackClick, Function3 appBarContent);

    /**
     * Bit 16 of defaultMask leaves onBackClick null. Bit 32 swaps in the shared empty app bar.
     */
    static void bindToActivity$default(ToolbarWithActionBinder toolbarWithActionBinder, AppCompatActivity activity, String title, boolean showBasket, Integer iconRes, Function0 onBackClick, Function3 appBarContent, int defaultMask, Object obj) {
        // A non-null obj marks a super call with defaults, which never reaches bindToActivity.
        if (obj == null) {
            toolbarWithActionBinder.bindToActivity(activity, title, showBasket, iconRes, (defaultMask & 16) != 0 ? null : onBackClick, (defaultMask & 32) != 0 ? ComposableSingletons.INSTANCE.getAppBarLambda$core_release() : appBarContent);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindToActivity");
    }

    abstract class ComposeDefaultImpls {
        public static Unit AppBarWithBasket$default$lambda$0(String title, boolean showBasket, Function3 actions, ToolbarWithActionBinder binder, int changed, int defaultMask, Composer composer, int force) {
            // The restart passes the caller's original changed, with bit 0 set, and the same
            // defaultMask, so omitted arguments are resolved again.
            AppBarWithBasket$default(title, showBasket, actions, binder, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
            return Unit.INSTANCE;
        }

        // Resolves the omitted default arguments before delegating to appBarWithBasket
        public static final void AppBarWithBasket$default(String title, boolean showBasket, Function3 actions, ToolbarWithActionBinder binder, Composer composer, int changed, int defaultMask) {
            // -717895185 is also the traceEventStart key below, so keep both equal.
            Composer restartComposer = composer.h(-717895185);
            int dirty;
            // Each parameter has a two-bit slot in dirty: title 0x6, showBasket 0x30, actions
            // 0x180, binder 0xc00. A slot that is still zero in changed is filled here, for
            // example title gives 4 or 2.
            if ((changed & 6) == 0) {
                dirty = (restartComposer.W(title) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
            int showBasketDefaulted = defaultMask & 2;
            if (showBasketDefaulted != 0) {
                // An omitted argument sets both bits of its slot, 0x30 here.
                dirty |= 0x30;
            } else if ((changed & 0x30) == 0) {
                dirty |= restartComposer.a(showBasket) ? 32 : 16;
            }
            int actionsDefaulted = defaultMask & 4;
            if (actionsDefaulted != 0) {
                dirty |= 0x180;
            } else if ((changed & 0x180) == 0) {
                dirty |= restartComposer.G(actions) ? 256 : 128;
            }
            if ((changed & 0xc00) == 0) {
                // Bit 0x1000 of changed chooses which of the two checks is applied to binder.
                dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(binder) : restartComposer.G(binder)) ? 2048 : 1024;
            }
            Function3 resolvedActions;
            // 0x493 keeps bit 0 and the low bit of each slot. Example: title 2, showBasket 16,
            // actions 128, binder 1024 gives 1170, so the first argument is false. An omitted
            // showBasket (0x30) or actions (0x180) also has that low bit set.
            if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                // Defaults are applied only on this executing path: showBasket becomes true and
                // actions the shared empty lambda.
                if (showBasketDefaulted != 0) {
                    showBasket = true;
                }
                resolvedActions = actionsDefaulted != 0 ? ComposableSingletons.INSTANCE.getActionLambda$core_release() : actions;
                if (ComposerKt.j()) {
                    ComposerKt.traceEventStart(-717895185, dirty, -1, "com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder.ComposeDefaultImpls.AppBarWithBasket$default (ToolbarWithActionBinder.kt:-1)");
                }
                // 0x1ffe keeps the four slots and bit 0x1000 but clears bit 0.
                binder.appBarWithBasket(title, showBasket, resolvedActions, restartComposer, dirty & 0x1ffe);
                if (ComposerKt.j()) {
                    ComposerKt.l();
                }
            } else {
                restartComposer.N();
                // On the skipping path, actions stays as passed, and showBasket stays as passed
                // even if omitted.
                resolvedActions = actions;
            }
            ScopeUpdateScope updateScope = restartComposer.l();
            if (updateScope != null) {
                boolean finalShowBasket = showBasket;
                Function3 finalActions = resolvedActions;
                updateScope.updateScope((nextComposer, force) -> AppBarWithBasket$default$lambda$0(title, finalShowBasket, finalActions, binder, changed, defaultMask, nextComposer, force));
            }
        }
    }
}
