/*
 * Renders a form label in Compose as one container whose modifier carries the theme spacing and a
 * FieldType LABEL tag, holding the message text followed by the title text, either one left out
 * when null. The message goes through an HTML parser and takes the theme message style, while the
 * title stays a plain string in the theme title style. Change bits for title and message are
 * folded into dirty at the start, and currentComposer.r decides from them which branch runs. A
 * restart lambda registered at the end calls updateFormLabel, which runs FormLabel again with the
 * same title, message and flags.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldType;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FormLabelKt {

    /**
     * Runs FormLabel again with the title, message and flags captured by the restart lambda,
     * setting bit 0 of those flags and passing them through w3.a.
     */
    public static Unit updateFormLabel(String title, String message, int flags, r composer, int changed) {
        FormLabel(title, message, composer, w3.a(flags | 1));
        return Unit.INSTANCE;
    }

    public static final void FormLabel(String title, String message, r composer, int changed) {
        int dirty = changed;
        r currentComposer = composer.h(-2059191992);
        // titleFlag starts at 2 and becomes 4 when currentComposer.W(title) is true; the message
        // uses 16 and 32 the same way in the next two bits.
        int titleFlag = 2;
        // Record which arguments changed unless the caller already supplied that information.
        if ((0 == (changed & 6))) {
            if ((currentComposer.W(title))) {
                titleFlag = 4;
            }
            dirty = changed | titleFlag;
        }
        if ((0 == (changed & 48))) {
            dirty |= (currentComposer.W(message)) ? 32 : 16;
        }
        // Worked case: with changed 0 and both W checks false, dirty is 2 | 16 = 18, so dirty & 19
        // equals 18 and the first argument to r is false; a 4 or 32 bit, or bit 0, makes it true.
        if (currentComposer.r((dirty & 19) != 18, dirty & 1)) {
            // The t.m call made when t.j() is true is matched by t.l() under the same check before
            // this branch ends.
            if (t.j()) {
                t.m(-2059191992, dirty, 0xFFFFFFFF, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.FormLabel (FormLabel.kt:21)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r paddedModifier = e3.q(modifierCompanion, theme.getDimensions(currentComposer, 6).getSpacing(), 0.0f, 0.0f, 0.0f, 14, null);
            androidx.compose.ui.r fillModifier = a4.h(paddedModifier, 0.0f, 1, null);
            // The tag is built from FieldType LABEL and the message, using an empty string when
            // the message is null, so a null message still yields a tag.
            androidx.compose.ui.r taggedModifier = v6.a(fillModifier,
                    FieldType.Companion.tag(FieldType.Companion.LABEL, message != null ? message : ""));
            // The measure policy also takes the theme spacing, and is applied together with cl, cp
            // and the materialized modifier through b6.g, each paired with its own nodeFactory
            // accessor.
            z0 rowMeasurePolicy = g0.a(k.a.r(theme.getDimensions(currentComposer, 6).getSpacing()), androidx.compose.ui.c.a_5.k(), currentComposer, 0);
            int cp = Long.hashCode(m.b(currentComposer, 0));
            f0 cl = currentComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(currentComposer, taggedModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 ca = nodeFactory.k();
            if (currentComposer.k() == null) {
                m.d();
            }
            currentComposer.J();
            if (currentComposer.f()) {
                currentComposer.M(ca);
            } else {
                currentComposer.u();
            }
            r rVar = b6.c(currentComposer);
            b6.g(rVar, rowMeasurePolicy, nodeFactory.m());
            b6.g(rVar, cl, nodeFactory.o());
            b6.g(rVar, cp, nodeFactory.l());
            b6.f(rVar, nodeFactory.j());
            b6.g(rVar, materializedModifier, nodeFactory.n());
            k0 rowScopeInstance = k0.a_5;
            // The message is emitted before the title and is passed through
            // SpannedTextConverter.parseHtmlWithDefaults rather than shown as the raw string; each
            // branch, shown or not, makes an X call with its own constant followed by R.
            if (message != null) {
                currentComposer.X(-2002010895);
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(message, null, 1, null), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        theme.getTypography(currentComposer, 6).getMessageStyle(), currentComposer, 0, 0, 262142);
                currentComposer.R();
            } else {
                currentComposer.X(-2001858096);
                currentComposer.R();
            }
            // The title is drawn as a plain string in the theme title style with its own modifier
            // built from the theme spacing, and receives dirty & 14, the title's change bits.
            if (title != null) {
                currentComposer.X(-2001810666);
                j4 textStyle = theme.getTypography(currentComposer, 6).getTitleStyle();
                androidx.compose.ui.r titleModifier = e3.q(modifierCompanion, theme.getDimensions(currentComposer, 6).getSpacing(), 0.0f, 0.0f, 0.0f, 14, null);
                sd.h(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, currentComposer, dirty & 14, 0, 131068);
                currentComposer.R();
            } else {
                currentComposer.X(-2001622000);
                currentComposer.R();
            }
            currentComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            currentComposer.N();
        }
        s4 endRestartGroup = currentComposer.l();
        if (!(endRestartGroup == null)) {
            // The lambda keeps the caller's original changed value, not dirty, and hands it to
            // updateFormLabel.
            endRestartGroup.a((nextComposer, nextChanged) -> FormLabelKt.updateFormLabel(title, message, changed, nextComposer, nextChanged));
        }
    }

}
