/*
 * Renders a module header cell in Compose as a box holding the module title as single
 * heading-styled text. The text colour is resolved in three steps: an explicit title colour, else
 * a contrast colour computed from the module background, else the theme's primary text colour. A
 * semantics lambda that depends on the title is cached through the composer and applied to the
 * box.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models;

import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.core.util.ColorParser;
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleHeaderContent;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.utils.ContrastColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InGridModuleHeaderComposeModel implements ComposeRenderModel {

    public static final int contentTypeId = InGridModuleHeaderContent.$stable;

    /**
     * Supplies the title and the optional title and background colour strings; every rendering
     * choice below is read from it.
     */
    public final InGridModuleHeaderContent content;

    public InGridModuleHeaderComposeModel(InGridModuleHeaderContent content) {
        this.content = content;
    }

    @Override // com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel
    public void render(androidx.compose.ui.r modifier, GridItemMetadata metadata, int i, androidx.compose.ui.r contentModifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(1785765434);
        if (t.j()) {
            t.m(1785765434, changed, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.InGridModuleHeaderComposeModel.Render (InGridModuleHeaderComposeModel.kt:27)");
        }
        String titleColorString = this.content.getTitleColorString();
        // Step one: an explicit title colour wins. When the string is absent, color stays null and
        // the background colour is tried next.
        v1 color = titleColorString != null ? v1.g(ColorParser.INSTANCE.parseColorLong(titleColorString)) : null;
        if (color == null) {
            composer.X(-2021563049);
            String backgroundColorString = this.content.getBackgroundColorString();
            if (backgroundColorString == null) {
                composer.X(-2021563050);
                composer.R();
                color = null;
            } else {
                composer.X(-2021563049);
                // Step two: the text colour is derived from the parsed background colour by
                // ContrastColor. A module with a background but no title colour still gets a
                // colour chosen against that background.
                color = v1.g(ContrastColor.contrastTextColor(ColorParser.INSTANCE.parseColorLong(backgroundColorString), composer, 0));
                composer.R();
            }
            composer.R();
        } else {
            composer.X(-1866330811);
            composer.R();
        }
        long textColor;
        if (color == null) {
            composer.X(-1866323829);
            // Step three: with neither colour string set, the theme's primary text colour is used.
            textColor = SaltTheme.INSTANCE.getColors(composer, 6).getTextPrimary();
            composer.R();
        } else {
            composer.X(-1866330773);
            composer.R();
            textColor = color.u();
        }
        boolean invalid = true;
        // invalid stays true when the bits of changed under mask 57344 equal 16384. For example,
        // 16384 ^ 24576 = 8192, and changed & 24576 == 16384. For bits 8192, 8192 ^ 24576 = 16384
        // is not above 16384, so invalid becomes false. For bits 0, the xor gives 24576, so the
        // result is decided by composer.G(this).
        if ((((changed & 57344) ^ 24576) <= 16384 || !composer.G(this)) && (changed & 24576) != 16384) {
            invalid = false;
        }
        // The lambda captures this and reads content when it runs, so it is rebuilt when invalid
        // is true or when the cached slot still holds the value from r.a_5.a().
        Object remembered = composer.E();
        if (invalid || remembered == androidx.compose.runtime.r.a_5.a()) {
            remembered = (Function1<j1, Unit>) semantics -> applyTitleSemantics(this, semantics);
            composer.v(remembered);
        }
        androidx.compose.ui.r semanticsModifier = a0.c(modifier, true, (Function1) remembered);
        z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.h(), false);
        int hashCode = Long.hashCode(m.b(composer, 0));
        f0 localMap = composer.t();
        androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, semanticsModifier);
        androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
        Function0 factory = nodeCompanion.k();
        if (composer.k() == null) {
            m.d();
        }
        composer.J();
        if (composer.f()) {
            composer.M(factory);
        } else {
            composer.u();
        }
        androidx.compose.runtime.r updater = b6.c(composer);
        b6.g(updater, measurePolicy, nodeCompanion.m());
        b6.g(updater, localMap, nodeCompanion.o());
        b6.g(updater, Integer.valueOf(hashCode), nodeCompanion.l());
        b6.f(updater, nodeCompanion.j());
        b6.g(updater, materialized, nodeCompanion.n());
        z boxScope = z.a;
        r.a modifierCompanion = r.M0;
        String title = this.content.getTitle();
        j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getHeading();
        // Draws the title with the resolved colour and the theme heading style. The text is drawn
        // even when the title is empty; in that case only applyTitleSemantics treats it
        // differently.
        sd.h(title, modifierCompanion, textColor, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null, textStyle, composer, 48, 24960, 110584);
        composer.x();
        if (t.j()) {
            t.l();
        }
        composer.R();
    }

    /**
     * Applies f1.v to the box semantics only when the title is empty, which is what createContent
     * gives to every item after the first in a titled module. A non-empty title leaves the
     * semantics unchanged.
     */
    public static final Unit applyTitleSemantics(InGridModuleHeaderComposeModel model, j1 semantics) {
        if (model.content.getTitle().length() == 0) {
            f1.v(semantics);
        }
        return Unit.INSTANCE;
    }
}
