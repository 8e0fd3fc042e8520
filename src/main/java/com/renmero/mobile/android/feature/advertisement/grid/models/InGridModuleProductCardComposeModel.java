/*
 * Renders an in-grid image advert card in Compose as a box holding an advertising banner. The
 * banner is built from the content's banner and image item and tagged "ingridmodule_image_advert".
 * The banner's click and impression callbacks are wrapped so that each adds the cell index from
 * GridItemMetadata before calling the content's own callbacks. These wrappers are cached through
 * the composer and rebuilt when this model or the metadata changes.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models;

import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleProductCardContent;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBannerKt;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InGridModuleProductCardComposeModel implements ComposeRenderModel {

    public static final int contentTypeId = InGridModuleProductCardContent.$stable;

    /**
     * Holds the banner, its BannerImageItem and the two callbacks that the notify methods invoke.
     */
    public final InGridModuleProductCardContent content;

    public InGridModuleProductCardComposeModel(InGridModuleProductCardContent content) {
        this.content = content;
    }

    @Override // com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel
    public void render(androidx.compose.ui.r modifier, GridItemMetadata metadata, int i, androidx.compose.ui.r contentModifier, androidx.compose.runtime.r composer, int changed) {
        composer.X(-384483342);
        if (t.j()) {
            t.m(-384483342, changed, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.InGridModuleProductCardComposeModel.Render (InGridModuleProductCardComposeModel.kt:23)");
        }
        // This semantics lambda captures nothing, so it is cached once and never rebuilt, unlike
        // the two callbacks below.
        Object remembered = composer.E();
        androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
        if (remembered == composerCompanion.a()) {
            remembered = (Function1<j1, Unit>) semantics -> applyNoSemantics(semantics);
            composer.v(remembered);
        }
        androidx.compose.ui.r semanticsModifier = a0.c(modifier, true, (Function1) remembered);
        c.a alignmentCompanion = c.a_5;
        z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignmentCompanion.o(), false);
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
        androidx.compose.foundation.layout.y boxScope = z.a;
        // The alt text is read from the banner image item, so getBannerImageItem() must not be
        // null here or this line throws. createAdvertModel only builds this content after the
        // mapper returns a non-null item.
        BannerViewState bannerViewState = new BannerViewState(this.content.getBanner(), this.content.getBannerImageItem(), this.content.getBannerImageItem().getAltText());
        androidx.compose.ui.r bannerModifier = boxScope.g(r.M0, alignmentCompanion.e());
        int thisFlags = (changed & 57344) ^ 24576;
        // For the metadata bits under mask 112: bits 32 give 32 ^ 48 = 16, not above 32, but
        // changed & 48 == 32, so the lambdas are rebuilt. Bits 16 give 32, so they are kept. Bits
        // 0 give 48, which is above 32, so composer.G(metadata) decides.
        int metadataFlags = (changed & 112) ^ 48;
        // Callbacks are remembered again when this model or the metadata changes
        boolean invalid = ((thisFlags > 16384 && composer.G(this)) || (changed & 24576) == 16384)
                | ((metadataFlags > 32 && composer.G(metadata)) || (changed & 48) == 32);
        Object onClickRemembered = composer.E();
        if (invalid || onClickRemembered == composerCompanion.a()) {
            onClickRemembered = (Function3<String, String, String, Unit>) (s, s1, s2) -> notifyClick(this, metadata, s, s1, s2);
            composer.v(onClickRemembered);
        }
        Function3 onClick = (Function3) onClickRemembered;
        // The same test is recomputed for the second cached callback, so both wrappers capture the
        // same model and metadata.
        boolean invalid2 = ((thisFlags > 16384 && composer.G(this)) || (changed & 24576) == 16384)
                | ((metadataFlags > 32 && composer.G(metadata)) || (changed & 48) == 32);
        Object onImpressionRemembered = composer.E();
        if (invalid2 || onImpressionRemembered == composerCompanion.a()) {
            onImpressionRemembered = (Function2<String, String, Unit>) (s, s1) -> notifyImpression(this, metadata, s, s1);
            composer.v(onImpressionRemembered);
        }
        // The banner calls back with three and two string values; the cell index is added only
        // inside notifyClick and notifyImpression.
        AdvertisingBannerKt.advertisingBanner(bannerViewState, "ingridmodule_image_advert", bannerModifier, onClick, (Function2) onImpressionRemembered, null, composer, 48, 32);
        composer.x();
        if (t.j()) {
            t.l();
        }
        composer.R();
    }

    public static final Unit applyNoSemantics(j1 semantics) {
        return Unit.INSTANCE;
    }

    /**
     * Calls getIndex() on the metadata captured when the lambda was last rebuilt, which is why a
     * change in metadata must invalidate the cached wrappers. Otherwise a moved cell would report
     * its old index.
     */
    public static final Unit notifyClick(InGridModuleProductCardComposeModel model, GridItemMetadata metadata, String s, String s1, String s2) {
        model.content.getOnClick().invoke(s, s1, s2, metadata.getIndex());
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding for impressions: two string values plus the captured metadata's index.
     */
    public static final Unit notifyImpression(InGridModuleProductCardComposeModel model, GridItemMetadata metadata, String s, String s1) {
        model.content.getOnImpression().invoke(s, s1, metadata.getIndex());
        return Unit.INSTANCE;
    }
}
