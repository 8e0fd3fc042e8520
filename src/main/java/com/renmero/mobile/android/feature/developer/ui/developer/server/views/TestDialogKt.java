/*
 * Compose UI for the connection test dialog. TestDialog computes a change mask and keeps a close
 * callback that sends DismissDialog with the Loading state through $onAction. It passes that
 * callback and a lambda over TestDialogContent to SaltDialog.saltDialog. TestDialogContent emits a
 * title, the server name, a nested group holding TestIndicator, and a close button. TestIndicator
 * picks a loading, success or error view from the TestIndicatorStates index, and the restart
 * methods replay both composables with their captured arguments.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server.views;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material.e0;
import androidx.compose.material.m0;
import androidx.compose.material.z4;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.dialog.SaltDialog;
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsAction;
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsState;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class TestDialogKt {

    /**
     * Target of the lambda registered at the end of TestDialog; $force is not read, and the
     * captured arguments are replayed with the composer passed in.
     */
    public static Unit restartTestDialog(
        String $name,
        ServerSettingsState.ServerRequestState $testState,
        Function1 $onAction,
        int $changed,
        r $composer,
        int $force
    ) {
        // $changed | 1 sets bit 0 before w3.a, so 146 becomes 147 and 147 stays 147.
        TestDialog($name, $testState, $onAction, $composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartTestIndicator(
        ServerSettingsState.ServerRequestState $testState,
        int $changed,
        r $composer,
        int $force
    ) {
        TestIndicator($testState, $composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit TestDialogContent(
        String $name,
        Function0 onClose,
        ServerSettingsState.ServerRequestState $testState,
        r $composer,
        int $changed
    ) {
        // The first argument is false only when ($changed & 3) == 2: a value of 2 gives false,
        // while 0 or 3 gives true.
        if ($composer.r(($changed & 3) != 2, $changed & 1)) {
            if (t.j()) {
                t.m(2105610544, $changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.server.views.TestDialog.<anonymous> (TestDialog.kt:37)");
            }
            c.a alignment = c.a_5;
            c.b horizontalAlignment = alignment.g();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // Each v6.a call in this file gives its node a distinct string beginning with
            // server_settings_test_connection_dialog.
            androidx.compose.ui.r dialogModifier = v6.a(modifierCompanion, "server_settings_test_connection_dialog");
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 columnPolicy = g0.a(arrangement.r(theme.getDimensions($composer, 6).getContentSpacing()), horizontalAlignment, $composer, 48);
            // Long.hashCode folds the 64-bit m.b result to an int by XORing its halves:
            // 0x100000002 gives 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h($composer, dialogModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            // This J pairs with the last x, after the close button, and the nested group's J pairs
            // with the earlier x, so each group's content must come before its own x.
            $composer.J();
            if ($composer.f()) {
                $composer.M(nodeFactory);
            } else {
                $composer.u();
            }
            r updater = b6.c($composer);
            b6.g(updater, columnPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Unlike the other sd.h calls, this one passes the theme's title typography as the
            // eighteenth argument and ends with 131070 rather than 262142.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.test_connection_title, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, theme.getTypography($composer, 6).getTitle(), $composer, 0, 0, 131070);
            sd.h($name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0,
                    262142);
            c.b indicatorAlignment = alignment.g();
            z0 indicatorPolicy = g0.a(arrangement.r(theme.getDimensions($composer, 6).getContentSpacing()), indicatorAlignment, $composer, 48);
            int indicatorKeyHash = Long.hashCode(m.b($composer, 0));
            f0 indicatorLocalMap = $composer.t();
            androidx.compose.ui.r indicatorModifier = androidx.compose.ui.m.h($composer, modifierCompanion);
            Function0 indicatorFactory = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(indicatorFactory);
            } else {
                $composer.u();
            }
            r indicatorUpdater = b6.c($composer);
            b6.g(indicatorUpdater, indicatorPolicy, nodeCompanion.m());
            b6.g(indicatorUpdater, indicatorLocalMap, nodeCompanion.o());
            b6.g(indicatorUpdater, indicatorKeyHash, nodeCompanion.l());
            b6.f(indicatorUpdater, nodeCompanion.j());
            b6.g(indicatorUpdater, indicatorModifier, nodeCompanion.n());
            TestIndicator($testState, $composer, 0);
            $composer.x();
            e0 closeButtonColors = androidx.compose.material.f0.a.h(0L, 0L, 0L, $composer, 3072, 7);
            // The button calls onClose and draws the lambda held in
            // TestDialogComposables.testDialogLambda.
            m0.l(onClose, v6.a(modifierCompanion, "server_settings_test_connection_dialog_close_button"), false, null, null, null,
                    null, closeButtonColors, null, TestDialogComposables.INSTANCE.getTestDialogLambda(), $composer, 805306416, 380);
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void TestDialog(
        final String $name,
        final ServerSettingsState.ServerRequestState $testState,
        final Function1 $onAction,
        r $composer,
        final int $changed
    ) {
        // getClass on each argument throws NullPointerException for a null value before the
        // composer is touched.
        $name.getClass();
        $testState.getClass();
        $onAction.getClass();

        r composer = $composer.h(176998755);

        int $dirty;

        // Bits 1-2 of $dirty hold the $name state: when the caller left them at 0, W($name) adds 4
        // or 2, so $changed 0 with W true gives 4.
        if (($changed & 6) == 0) {
            $dirty = (composer.W($name) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        // Bits 4-5 (48) do the same for $testState, adding 32 or 16; when bit 6 (64) of $changed
        // is set, G is used instead of W.
        if (($changed & 48) == 0) {
            $dirty |= (
                ($changed & 64) == 0
                    ? composer.W($testState)
                    : composer.G($testState)
                ) ? 32 : 16;

        }

        // Bits 7-8 (384) hold the $onAction state, taken from G only: 256 or 128.
        if (($changed & 384) == 0) {
            $dirty |= composer.G($onAction) ? 256 : 128;

        }

        // 147 keeps bits 0, 1, 4 and 7, so the argument is false only for 2, 16 and 128 with bit 0
        // clear: 146 gives false, while 148 (4|16|128) masks to 144 and gives true.
        if (
            composer.r(
                ($dirty & 147) != 146,
                $dirty & 1
            )
            ) {
            if (t.j()) {
                t.m(
                    176998755, $dirty, -1,
                    "com.renmero.mobile.android.feature.developer.ui.developer.server.views.TestDialog (TestDialog.kt:32)"
                );

            }

            // 896 covers bits 7-9, the $onAction group, and the test holds only when that group is
            // exactly 256, as after G($onAction) returned true.
            boolean evaluatedCondition = ($dirty & 896) == 256;

            Object onClose = composer.E();
            // A new lambda is stored via v only when that test holds or E() returns r.a_5.a();
            // otherwise the object from E() is reused.
            if (evaluatedCondition || onClose == r.a_5.a()) {
                // Closing sends DismissDialog (of the request dialog) through onAction.
                onClose = (Function0) () -> requestTestServer($onAction);
                // The lambda captures only $onAction, which is why the rebuild test looks only at
                // the $onAction bits.
                composer.v(onClose);
            }

            Function0 closeDialog = (Function0) onClose;

            // closeDialog is both SaltDialog's first argument and TestDialogContent's onClose, so
            // both send the same action; p.d gets 2105610544, the number TestDialogContent passes
            // to t.m.
            SaltDialog.saltDialog(
                closeDialog, null,
                p.d(2105610544, true,
                    (Function2) (given0, given1) -> TestDialogContent($name, closeDialog, $testState, (r) given0, (Integer) given1),
                    composer, 54),
                composer, 384, 2
            );

            if (t.j()) {
                t.l();

            }

        } else {
            composer.N();

        }

        // The restart lambda is registered only for a non-null scope, and it captures the original
        // $changed, not $dirty.
        s4 scope = composer.l();

        if (scope != null) {
            scope.a((given0, given1) -> restartTestDialog(
                $name, $testState, $onAction, $changed, given0, given1
            ));

        }

    }

    /**
     * Sends one DismissDialog holding ServerRequestState.Loading.INSTANCE to $onAction and returns
     * Unit, so it fits the Function0 lambda in TestDialog.
     */
    public static final Unit requestTestServer(Function1 $onAction) {
        $onAction.invoke(new ServerSettingsAction.DismissDialog(ServerSettingsState.ServerRequestState.Loading.INSTANCE));
        return Unit.INSTANCE;
    }

    public static final void TestIndicator(
        final ServerSettingsState.ServerRequestState $testState,
        r $composer,
        final int $changed
    ) {
        int $dirty = $changed;
        r composer = $composer.h(-275411694);

        // Bits 1-2 hold the $testState state, with bit 3 (8) of $changed choosing G over W:
        // $changed 0 with W true gives $dirty 4.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0
                ? composer.W($testState)
                : composer.G($testState))
                ? 4
                : 2) | $changed;

        }

        // The first argument is false only when ($dirty & 3) == 2, for example when W returned
        // false and bit 0 was clear.
        if (
            composer.r(
                ($dirty & 3) != 2,
                ($dirty & 1)
            )
            ) {
            if (t.j()) {
                t.m(
                    -275411694, $dirty, -1,
                    "com.renmero.mobile.android.feature.developer.ui.developer.server.views.TestIndicator (TestDialog.kt:65)"
                );

            }

            // Starting at 0 makes TestIndicatorStates try Loading, Success and Error in that
            // order; null gives -1 and any other subtype gives -2, which is what reaches the
            // fallback branch.
            int stateIndex = TestIndicatorStates.indexOfIndicatorState($testState, 0);

            if (stateIndex != 0) {
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        composer.X(1617337713);
                        composer.R();
                        // The fallback returns right after si.a(), so the restart lambda at the
                        // end is not registered on this path.
                        si.a();
                        return;
                    }
                    composer.X(-1401481309);
                    // The cast to Error below holds because index 2 is returned only for an
                    // instanceof Error match.
                    androidx.compose.ui.graphics.painter.d failureIcon = androidx.compose.ui.res.d.c(DrawableIds.ic_circle_warning, composer, 0);
                    long errorColor = SaltTheme.INSTANCE.getColors(composer, 6).getError();
                    n6.d(failureIcon, null, v6.a(androidx.compose.ui.r.M0, "server_settings_test_connection_dialog_fail"), errorColor,
                            composer, androidx.compose.ui.graphics.painter.d.g_3 | 432, 0);
                    sd.h(((ServerSettingsState.ServerRequestState.Error) $testState).getMessage(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                    composer.R();
                } else {
                    composer.X(-1401874916);
                    // Index 1 comes only from an instanceof Success match, so the cast to Success
                    // for getResponse holds.
                    androidx.compose.ui.graphics.painter.d successIcon = androidx.compose.ui.res.d.c(DrawableIds.ic_circle_check, composer, 0);
                    long successColor = SaltTheme.INSTANCE.getColors(composer, 6).getSuccess();
                    n6.d(successIcon, null, v6.a(androidx.compose.ui.r.M0, "server_settings_test_connection_dialog_success"), successColor,
                            composer, androidx.compose.ui.graphics.painter.d.g_3 | 432, 0);
                    sd.h(((ServerSettingsState.ServerRequestState.Success) $testState).getResponse(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                    composer.R();
                }
            } else {
                composer.X(-1402090056);
                z4.e(v6.a(androidx.compose.ui.r.M0, "server_settings_test_connection_dialog_loading"), 0L, 0.0f, 0L, 0,
                        composer, 6, 30);
                composer.R();
            }

            if (t.j()) {
                t.l();

            }

        } else {
            composer.N();

        }

        s4 scope = composer.l();

        if (scope != null) {
            scope.a((given0, given1) -> restartTestIndicator(
                $testState, $changed, given0, given1
            ));

        }

    }
}
