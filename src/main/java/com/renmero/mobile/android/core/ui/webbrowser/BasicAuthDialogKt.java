/*
 * Shows a themed dialog that asks for a user name and password and hands both strings to a
 * callback. BasicAuthDialog wraps authDialogWindow in OspTheme. authDialogWindow creates the two
 * TextFieldState objects through BasicAuthFields.rememberFieldState and gives onDismiss and
 * authDialogContent to SaltDialog.saltDialog. authDialogContent lays out a heading, the user name
 * field, the password field, a primary submit button and a secondary cancel button. The password
 * field's keyboard action and the submit button both send the current texts to onSubmit, while
 * cancel calls onDismiss directly.
 */
package com.renmero.mobile.android.core.ui.webbrowser;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.window.m0;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.core.ui.dialog.SaltDialog;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dialog asking for basic authentication credentials.
 */
public abstract class BasicAuthDialogKt {
    public static Unit authDialogWindow(Function0 onDismiss, String title, Function2 onSubmit, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1493455046, changed, -1,
                        "com.renmero.mobile.android.core.ui.webbrowser.BasicAuthDialog.<anonymous> (BasicAuthDialog.kt:39)");
            }
            // Both states are created at this level and captured by the content lambda, which
            // passes the same instances to the fields and to both submit handlers.
            TextFieldState username = BasicAuthFields.rememberFieldState(composer, 0);
            TextFieldState password = BasicAuthFields.rememberFieldState(composer, 0);
            SaltDialog.saltDialog(onDismiss, new m0(false, false, false, 5, null),
                    p.d(-2010050349, true, (Function2) (contentComposer, contentChanged) -> authDialogContent(title, username, onSubmit,
                            password, onDismiss, (r) contentComposer, (Integer) contentChanged), composer, 54), composer, 432, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters BasicAuthDialog with the original changed value and bit 0 set, reusing the same
     * title and callbacks.
     */
    public static Unit basicAuthDialogRestart(String title, Function2 onSubmit, Function0 onDismiss, int changed, r composer, int unused) {
        BasicAuthDialog(title, onSubmit, onDismiss, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void BasicAuthDialog(String title, Function2 onSubmit, Function0 onDismiss, r composer, int changed) {
        r restartComposer = composer.h(-215666148);
        int dirty;
        // dirty holds two bits per parameter: title 4 or 2, onSubmit 32 or 16 and onDismiss 256 or
        // 128, each taken from a probe when the caller left that pair at zero. Example: a changed
        // title with both callbacks unchanged gives 4 | 16 | 128 = 148.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onSubmit) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 256 : 128;
        }
        // Masking with 0x93 keeps bit 0 and the low bit of each pair. The first argument is false
        // only for 146, where all three pairs hold 2, 16 and 128 and bit 0 is clear. For the 148
        // above, 148 & 0x93 is 144, so it is true.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-215666148, dirty, -1,
                        "com.renmero.mobile.android.core.ui.webbrowser.BasicAuthDialog (BasicAuthDialog.kt:38)");
            }
            OspThemeKt.OspTheme(p.d(1493455046, true, (Function2) (themeComposer, themeChanged) -> authDialogWindow(onDismiss, title,
                    onSubmit, (r) themeComposer, (Integer) themeChanged), restartComposer, 54), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, flags) -> basicAuthDialogRestart(title, onSubmit, onDismiss, changed, nextComposer,
                    (Integer) flags));
        }
    }

    public static final Unit authDialogContent(String title, TextFieldState username, Function2 onSubmit,
            TextFieldState password, Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-2010050349, changed, -1,
                        "com.renmero.mobile.android.core.ui.webbrowser.BasicAuthDialog.<anonymous>.<anonymous> (BasicAuthDialog.kt:46)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(companion, 0.0f, 1, null);
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 currentCompositionLocalMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, fillWidth);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // This call and composer.x() after the cancel button bracket the column, so new dialog
            // items belong between them.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, currentCompositionLocalMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getHeading(), composer, 0, 0, 131070);
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            KeyboardOptions usernameOptions = BasicAuthFields.usernameKeyboardOptions;
            // The user name field gets usernameOptions but no keyboard action handler, so
            // submitting happens only from the password field or the submit button.
            SaltTextFieldKt.SaltTextFieldContent(username, "", a4.h(companion, 0.0f, 1, null), false, false, false, null, false, null,
                    null, null, null, usernameOptions, null, null, null, composer, 432, 384, 61432);
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            BulletMaskTransformation bulletMaskTransformation = BulletMaskTransformation.INSTANCE;
            KeyboardOptions passwordOptions = BasicAuthFields.passwordKeyboardOptions;
            // The handler captures onSubmit and both field states and is replaced when
            // keyboardActionChanged is true.
            boolean keyboardActionChanged = composer.W(onSubmit) | composer.W(username) | composer.W(password);
            Object keyboardAction = composer.E();
            if (keyboardActionChanged || keyboardAction == r.a_5.a()) {
                keyboardAction = (KeyboardActionHandler) defaultAction -> submitCredentials(onSubmit, username, password, defaultAction);
                composer.v(keyboardAction);
            }
            KeyboardActionHandler keyboardActionHandler = (KeyboardActionHandler) keyboardAction;
            // Only the password field receives passwordOptions, the keyboard handler and
            // BulletMaskTransformation.INSTANCE.
            SaltTextFieldKt.SaltTextFieldContent(password, "", a4.h(companion, 0.0f, 1, null), false, false, false, null, false, null,
                    null, null, null, passwordOptions, keyboardActionHandler, bulletMaskTransformation, null, composer, 432, 24960,
                    36856);
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            String submitLabel = androidx.compose.ui.res.h.c(ResourceIds.basicAuthSubmit, composer, 0);
            ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
            androidx.compose.ui.r submitModifier = a4.h(companion, 0.0f, 1, null);
            // Same inputs as the keyboard handler, so the button and the keyboard action submit
            // identical values.
            boolean submitActionChanged = composer.W(onSubmit) | composer.W(username) | composer.W(password);
            Object submitAction = composer.E();
            if (submitActionChanged || submitAction == r.a_5.a()) {
                submitAction = (Function0<Unit>) () -> onSubmitClicked(onSubmit, username, password);
                composer.v(submitAction);
            }
            SaltButtonKt.SaltButton(primaryStyle, (Function0) submitAction, submitModifier, submitLabel, null, null, null, false,
                    false, null, null, composer, 390, 0, 2032);
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            String cancelLabel = androidx.compose.ui.res.h.c(ResourceIds.basicAuthCancel, composer, 0);
            // Cancel passes onDismiss straight to the button; it neither reads nor clears either
            // field.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onDismiss, a4.h(companion, 0.0f, 1, null), cancelLabel, null, null, null,
                    false, false, null, null, composer, 390, 0, 2032);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * defaultAction is never invoked, so only onSubmit runs when the password field's keyboard
     * action fires.
     */
    public static final void submitCredentials(Function2 onSubmit, TextFieldState username,
            TextFieldState password, Function0 defaultAction) {
        // The texts are read at the moment of submitting, so the latest typed values are sent;
        // empty fields arrive as empty strings.
        onSubmit.invoke(username.getText().toString(), password.getText().toString());
    }

    /**
     * Gives the same result as submitCredentials, without a default action parameter and returning
     * Unit, which the button's Function0 expects.
     */
    public static final Unit onSubmitClicked(Function2 onSubmit, TextFieldState username,
            TextFieldState password) {
        onSubmit.invoke(username.getText().toString(), password.getText().toString());
        return Unit.INSTANCE;
    }
}
