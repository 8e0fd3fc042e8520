/*
 * Composes a title, an optional action button and a close button by passing three remembered
 * lambdas and a modifier to w.k. AddAddressMapConfirmationToolbar works out which of its four
 * arguments changed and skips the body when none did. Otherwise each lambda forwards to
 * toolbarTitle, toolbarOptionalButton or toolbarCloseButton. After the group closes, it registers
 * AddAddressMapConfirmationToolbarRecomposed as the restart callback, which re-enters the toolbar
 * with the same arguments.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.i5;
import androidx.compose.material3.sd;
import androidx.compose.material3.w;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class AddAddressMapConfirmationToolbarKt {
    /**
     * Restart entry point: updateChangedFlags(changed | 1) sets bit 0, so the re-entered call is
     * forced to execute with the captured arguments.
     */
    public static Unit AddAddressMapConfirmationToolbarRecomposed(String title, boolean showAction, Function0 onActionClick, Function0 onCloseClick, int changed, Composer composer, int scopeChanged) {
        AddAddressMapConfirmationToolbar(title, showAction, onActionClick, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void AddAddressMapConfirmationToolbar(String title, boolean showAction, Function0 onActionClick, Function0 onCloseClick, Composer composer, int changed) {
        int dirty;
        // Each getClass() call throws NullPointerException on a null argument before the group is
        // opened.
        title.getClass();
        onActionClick.getClass();
        onCloseClick.getClass();
        // The group opened here must be closed by endRestartGroup below on both the execute and
        // the skip path.
        Composer groupComposer = composer.startRestartGroup(1463470877);
        // Records which arguments changed since the last composition.
        if ((changed & 6) == 0) {
            // Each parameter owns three bits; when its bits in changed are 0 (unknown), the
            // composer compares it. Title sets 4 if changed and 2 if same, showAction 32/16,
            // onActionClick 256/128 and onCloseClick 2048/1024.
            dirty = (groupComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= groupComposer.changed(showAction) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // changedInstance compares by identity, so passing a new lambda object on each
            // composition counts as a change.
            dirty |= groupComposer.changedInstance(onActionClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= groupComposer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        // 1171 masks bit 0 plus each parameter's 'same' bit; 1170 = 2 + 16 + 128 + 1024 means all
        // four are unchanged. A changed title makes dirty 4 | 16 | 128 | 1024 = 1172, which masks
        // to 1168, so the body runs.
        if (groupComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1463470877, dirty, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationToolbar (AddAddressMapConfirmationToolbar.kt:22)");
            }
            Modifier modifier = i5.o(Modifier.Companion);
            // rememberComposableLambda keeps one lambda object per key across recompositions and
            // updates its block, so new argument values reach the slots without replacing the
            // lambdas.
            w.k(ComposableLambdaKt.rememberComposableLambda(-703547431, true,
                    (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> toolbarTitle(title, innerComposer, innerChanged),
                    groupComposer, 54), modifier,
                    ComposableLambdaKt.rememberComposableLambda(-951515625, true,
                    (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> toolbarOptionalButton(showAction, onActionClick, innerComposer, innerChanged),
                    groupComposer, 54),
                    ComposableLambdaKt.rememberComposableLambda(994246286, true,
                    (Function3<RowScope, Composer, Integer, Unit>) (rowScope, innerComposer, innerChanged) -> toolbarCloseButton(onCloseClick, rowScope, innerComposer, innerChanged),
                    groupComposer, 54), 0.0f, null, null, null, groupComposer, 3462, 240);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            groupComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed; otherwise the scope is
        // given a callback that re-invokes the toolbar.
        ScopeUpdateScope restartScope = groupComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((innerComposer, innerChanged) -> AddAddressMapConfirmationToolbarRecomposed(title, showAction, onActionClick, onCloseClick, changed, innerComposer, innerChanged));
        }
    }

    /**
     * Title slot: passes the title and the theme's title typography to sd.h, and skips when
     * (changed & 3) == 2, e.g. changed = 2.
     */
    public static Unit toolbarTitle(String title, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-703547431, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationToolbar.<anonymous> (AddAddressMapConfirmationToolbar.kt:25)");
            }
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit toolbarCloseButton(Function0 onCloseClick, RowScope rowScope, Composer composer, int changed) {
        // Close slot: a Tertiary SaltButton that uses the CANCEL string as its label and
        // CLOSE_ICON as its painter, and calls onCloseClick.
        rowScope.getClass();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(994246286, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationToolbar.<anonymous> (AddAddressMapConfirmationToolbar.kt:41)");
            }
            Painter painter = PainterResources_androidKt.painterResource(DrawableIds.CLOSE_ICON, composer, 0);
            String label = StringResources_androidKt.stringResource(ResourceIds.CANCEL, composer, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, onCloseClick, null, null, label, null, null, false, false, painter, null, composer, Painter.$stable << 27 | 6, 0, 1516);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit toolbarOptionalButton(boolean showAction, Function0 onActionClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-951515625, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationToolbar.<anonymous> (AddAddressMapConfirmationToolbar.kt:31)");
            }
            // Each branch opens its own replace group with a distinct key, so toggling showAction
            // swaps the group's contents instead of mismatching slots; the false branch leaves an
            // empty group.
            if (showAction) {
                composer.startReplaceGroup(182235691);
                Painter painter = PainterResources_androidKt.painterResource(DrawableIds.TOOLBAR_ACTION_ICON, composer, 0);
                String label = StringResources_androidKt.stringResource(ResourceIds.SEARCH_TITLE, composer, 0);
                // Built like the close button, but with the SEARCH_TITLE label and
                // TOOLBAR_ACTION_ICON, and it calls onActionClick.
                SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, onActionClick, null, null, label, null, null, false, false, painter, null, composer, Painter.$stable << 27 | 6, 0, 1516);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(182557099);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
