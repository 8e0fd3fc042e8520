/*
 * Renders the card shown after a meal's products were added to the trolley. The card has a header
 * row with an icon, the meal title, a pluralised item count and a "Show trolley" button, followed
 * by the products as a grid of image tiles. The card passes the product list and URL builder down
 * to the grid, which splits the list into rows of four and hands each product to a tile. Each tile
 * builds an image URL from the product's image id and adds a badge when the product is a
 * favourite. Each of the three composables folds per-argument check results into a dirty mask and
 * runs its body only when composer.r accepts that mask, calling composer.N() otherwise. Each then
 * registers a lambda that re-invokes it through the matching restart helper with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.shape.g;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class AiMealAssistantAddedToTrolleyCardKt {
    /**
     * Fixed tile height of 84, read only by the tile to derive the integer height it passes to
     * buildUrl.
     */
    public static final float ProductTileHeight = androidx.compose.ui.unit.h.g(84.0F);

    /**
     * Sample meal with eight products, which the grid splits into exactly two full rows of four,
     * so no spacer slots are added. Three of the entries carry true as their boolean, the rest
     * false.
     */
    public static final AiMealAssistantModel.AddedToTrolleyMeal PreviewRecipe = new AiMealAssistantModel.AddedToTrolleyMeal("Quick and Easy Fish Finger Gyros Pittas", kotlin.collections.CollectionsKt.listOf(new AiMealAssistantModel.AddedToTrolleyMeal.Product[]{new AiMealAssistantModel.AddedToTrolleyMeal.Product("1", false, "abc-987"), new AiMealAssistantModel.AddedToTrolleyMeal.Product("2", true, "def-654"), new AiMealAssistantModel.AddedToTrolleyMeal.Product("3", true, "ghi-321"), new AiMealAssistantModel.AddedToTrolleyMeal.Product("4", false, "jkl-159"), new AiMealAssistantModel.AddedToTrolleyMeal.Product("5", false, "mno-753"), new AiMealAssistantModel.AddedToTrolleyMeal.Product("6", true, "pqr-852"), new AiMealAssistantModel.AddedToTrolleyMeal.Product("7", false, "stu-951"), new AiMealAssistantModel.AddedToTrolleyMeal.Product("8", false, "vwx-486")}));

    /**
     * Restart helper for the tile. It calls the tile again with the original product, URL builder
     * and modifier, passing changed with its lowest bit set through w3.a. It returns Unit so it
     * can serve as the body of the lambda registered at the end of the tile.
     */
    public static Unit restartProductGridTile(AiMealAssistantModel.AddedToTrolleyMeal.Product product, UrlBuilder urlBuilder, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        AiMealAssistantProductGridTile(product, urlBuilder, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern for the grid. The products, urlBuilder and defaults values are forwarded
     * unchanged, so when defaults asks for it the default modifier is substituted again on each
     * re-run.
     */
    public static Unit restartProductGrid(List products, UrlBuilder urlBuilder, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        AiMealAssistantProductGrid(products, urlBuilder, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern for the card, additionally forwarding the onClick callback that the trolley
     * button receives.
     */
    public static Unit restartAddedToTrolleyCard(AiMealAssistantModel.AddedToTrolleyMeal reply, UrlBuilder urlBuilder, Function0<Unit> onClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        AiMealAssistantAddedToTrolleyCard(reply, urlBuilder, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Lays the card out as a column with the theme's medium spacing between the header row and the
     * product grid. The parameter checks fill dirty slot by slot: reply uses 2/4, with bit 8
     * choosing G over W; urlBuilder uses 16/32, with bit 64 choosing G; onClick uses 128/256; and
     * modifier uses 1024/2048. When defaults has bit 8 set, the modifier slot is forced to 3072
     * and the modifier becomes r.M0.
     */
    public static final void AiMealAssistantAddedToTrolleyCard(AiMealAssistantModel.AddedToTrolleyMeal reply, UrlBuilder urlBuilder, Function0<Unit> onClick, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        composer = composer.h(1600086772);
        if ((changed & 6) == 0) {
            // When bit 8 of changed is clear the reply is checked with W, otherwise with G. The
            // result, 4 or 2, is ORed with changed so caller-supplied bits are kept, and the later
            // slots OR into dirty in the same way.
            dirty = (((changed & 8) == 0 ? composer.W(reply) : composer.G(reply)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.W(modifier) ? 2048 : 1024;
        }
        // The first argument is false only if the masked bits equal 1170 = 2+16+128+1024, meaning
        // every slot took its lower value and the lowest bit is clear. In that case the else
        // branch calls composer.N() instead of building the card.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaults & 8) != 0) {
                // The default is applied inside the body, so the defaults flag, not the value
                // passed in, decides the modifier. The restart lambda captures the value after
                // this substitution.
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1600086772, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantAddedToTrolleyCard (AiMealAssistantAddedToTrolleyCard.kt:45)");
            }
            // The caller's modifier is used only for the outer column. The header row, its
            // children and the grid all start from r.M0, so caller settings never reach inner
            // content directly.
            r fillMaxWidth = a4.h(modifier, 0.0F, 1, null);
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getMedium());
            c.a alignments = c.a_5;
            z0 rememberedValue = g0.a(verticalArrangement, alignments.k(), composer, 0);
            int cc = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 compositionLocalMap = composer.t();
            r materializedWithFillWidthModifier = androidx.compose.ui.m.h(composer, fillMaxWidth);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            // This node set-up sequence repeats for every nested container below. The result of
            // f() chooses between M(constructor) and u(), and then the b6 calls with m(), o(),
            // l(), j() and n() always follow in this fixed order with that container's own measure
            // policy, local map, hash and modifier.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r composerImpl = b6.c(composer);
            b6.g(composerImpl, rememberedValue, uiNode.m());
            b6.g(composerImpl, compositionLocalMap, uiNode.o());
            b6.g(composerImpl, Integer.valueOf(cc), uiNode.l());
            b6.f(composerImpl, uiNode.j());
            b6.g(composerImpl, materializedWithFillWidthModifier, uiNode.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            r.a modifierCompanion = r.M0;
            // Header row: icon, title and item count with the trolley button
            r fillMaxWidth2 = a4.h(modifierCompanion, 0.0F, 1, null);
            c.c_2 centerVertically = alignments.i();
            z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getMedium()), centerVertically, composer, 48);
            int cc2 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 compositionLocalMap2 = composer.t();
            r materializedWithFillWidthModifier2 = androidx.compose.ui.m.h(composer, fillMaxWidth2);
            Function0 constructor2 = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor2);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r composerImpl2 = b6.c(composer);
            b6.g(composerImpl2, rowMeasurePolicy, uiNode.m());
            b6.g(composerImpl2, compositionLocalMap2, uiNode.o());
            b6.g(composerImpl2, Integer.valueOf(cc2), uiNode.l());
            b6.f(composerImpl2, uiNode.j());
            b6.g(composerImpl2, materializedWithFillWidthModifier2, uiNode.n());
            x3 rowScope = x3.a_5;
            // Icon container, built from a 24-unit size value, the theme's icon-container colour
            // and the shape from g.f(). The 14-unit icon inside it is tinted with the matching
            // on-icon-container colour.
            r scaffolding = j.c(a4.q(modifierCompanion, androidx.compose.ui.unit.h.g(24.0F)), theme.getColors(composer, 6).getIconContainer(), g.f());
            z0 rowMeasurePolicy2 = androidx.compose.foundation.layout.t.h(alignments.e(), false);
            int cc3 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 compositionLocalMap3 = composer.t();
            r materializedWithFillWidthModifier3 = androidx.compose.ui.m.h(composer, scaffolding);
            Function0 constructor3 = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor3);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r composerImpl3 = b6.c(composer);
            b6.g(composerImpl3, rowMeasurePolicy2, uiNode.m());
            b6.g(composerImpl3, compositionLocalMap3, uiNode.o());
            b6.g(composerImpl3, Integer.valueOf(cc3), uiNode.l());
            b6.f(composerImpl3, uiNode.j());
            b6.g(composerImpl3, materializedWithFillWidthModifier3, uiNode.n());
            z boxScope = z.a;
            androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.d.c(com.renmero.mobile.android.core.R.drawable.ic_added_to_trolley, composer, 0);
            long tint = theme.getColors(composer, 6).getOnIconContainer();
            n6.d(painter, null, a4.q(modifierCompanion, androidx.compose.ui.unit.h.g(14.0F)), tint, composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 0);
            // Pairs with the icon container's J() call, so the column that follows is built as a
            // sibling of the icon within the header row.
            composer.x();
            // Only this title column receives the row-scope modifier with 1.0F in the header row;
            // the icon container is built without it.
            r trailingScaffolding = androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
            z0 rowMeasurePolicy3 = g0.a(arrangement.k(), alignments.k(), composer, 0);
            int cc4 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 compositionLocalMap4 = composer.t();
            r materializedWithFillWidthModifier4 = androidx.compose.ui.m.h(composer, trailingScaffolding);
            Function0 constructor4 = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor4);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r composerImpl4 = b6.c(composer);
            b6.g(composerImpl4, rowMeasurePolicy3, uiNode.m());
            b6.g(composerImpl4, compositionLocalMap4, uiNode.o());
            b6.g(composerImpl4, Integer.valueOf(cc4), uiNode.l());
            b6.f(composerImpl4, uiNode.j());
            b6.g(composerImpl4, materializedWithFillWidthModifier4, uiNode.n());
            // The title comes straight from reply.getTitle() with the theme's title typography and
            // no modifier, unlike the count label below, which is given one.
            sd.h(reply.getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
            c.c_2 centerVertically2 = alignments.i();
            z0 rowMeasurePolicy4 = t3.b(arrangement.r(theme.getSpacing(composer, 6).getMedium()), centerVertically2, composer, 48);
            int cc5 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 compositionLocalMap5 = composer.t();
            r materializedWithFillWidthModifier5 = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 constructor5 = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor5);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r composerImpl5 = b6.c(composer);
            b6.g(composerImpl5, rowMeasurePolicy4, uiNode.m());
            b6.g(composerImpl5, compositionLocalMap5, uiNode.o());
            b6.g(composerImpl5, Integer.valueOf(cc5), uiNode.l());
            b6.f(composerImpl5, uiNode.j());
            b6.g(composerImpl5, materializedWithFillWidthModifier5, uiNode.n());
            // The product count is passed twice: once as the plural quantity that picks the
            // wording and once as the format argument. For the eight-product preview both are 8,
            // and an empty product list gives 0 for both.
            String addedItemsCountLabel = androidx.compose.ui.res.h.b(com.renmero.mobile.android.core.R.plurals.added_items_count, reply.getProducts().size(), new Object[]{reply.getProducts().size()}, composer, 0);
            j4 labelStyle = theme.getTypography(composer, 6).getLabel();
            // Only the label gets the row-scope modifier with 1.0F in this row; the button after
            // it is given no such modifier.
            sd.h(addedItemsCountLabel, androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131068);
            Function0<Unit> function0 = onClick;
            ButtonSize buttonSize = ButtonSize.S;
            // The button label is the literal "Show trolley". Its flags take the onClick bits from
            // dirty shifted right by three, so 128/256 become 16/32, the slot of the button's
            // second argument. These are ORed with fixed bits for the other arguments.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, function0, null, "Show trolley", null, buttonSize, null, false, false, null, null, composer, dirty >> 3 & 0x70 | 0x30c06, 0, 2004);
            // These three x() calls pair, innermost first, with the J() calls of the count row,
            // the text column and the header row. Removing or reordering one would change which
            // container the grid is built in.
            composer.x();
            composer.x();
            composer.x();
            // The grid receives only the urlBuilder slot of dirty, because mask 0x70 covers
            // 16/32/64 and urlBuilder is the second parameter in both functions. The products bits
            // are not forwarded, so the grid checks the list itself. Passing defaults 4 makes the
            // grid use its own default modifier.
            AiMealAssistantProductGrid(reply.getProducts(), urlBuilder, null, composer, dirty & 0x70, 4);
            // Pairs with the outer column's J() call.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When composer.l() returns a scope, that scope receives a lambda that re-invokes the card
        // through restartAddedToTrolleyCard with the original changed and defaults values. When it
        // returns null, nothing is registered.
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            r finalModifier = modifier;
            endRestartGroup.a((nextComposer, force) -> restartAddedToTrolleyCard(reply, urlBuilder, onClick, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Stacks rows in a column with the theme's medium spacing, and each row also uses medium
     * spacing. The parameter slots are products 2/4 (bit 8 picks G) and urlBuilder 16/32 (bit 64
     * picks G). The modifier slot is 128/256, forced to 384 when defaults has bit 4 set. The body
     * runs unless the masked bits equal 146 = 2+16+128.
     */
    public static final void AiMealAssistantProductGrid(List products, UrlBuilder urlBuilder, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        composer = composer.h(-1403132600);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(products) : composer.G(products)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.W(modifier) ? 256 : 128;
        }
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 4) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1403132600, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantProductGrid (AiMealAssistantAddedToTrolleyCard.kt:103)");
            }
            // The caller's modifier applies only to the outer column; each row starts from r.M0.
            r fillMaxWidth = a4.h(modifier, 0.0F, 1, null);
            z0 rememberedValue = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium()), c.a_5.k(), composer, 0);
            int cc = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 compositionLocalMap = composer.t();
            r materializedWithFillWidthModifier = androidx.compose.ui.m.h(composer, fillMaxWidth);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r composerImpl = b6.c(composer);
            b6.g(composerImpl, rememberedValue, uiNode.m());
            b6.g(composerImpl, compositionLocalMap, uiNode.o());
            b6.g(composerImpl, Integer.valueOf(cc), uiNode.l());
            b6.f(composerImpl, uiNode.j());
            b6.g(composerImpl, materializedWithFillWidthModifier, uiNode.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // Each X(key) in this method is closed by an R() after its loop. There is one pair
            // around the whole row loop and, per row, one pair around the tiles and one around the
            // spacers.
            composer.X(276124797);
            // Rows of four tiles; a short last row is padded with spacers
            for (List row : (List<List>) CollectionsKt.chunked((Iterable) products, 4)) {
                // chunked keeps list order, so ten products give rows of 4, 4 and 2. An empty list
                // gives no rows at all, leaving the column with no children.
                r rowModifier = a4.h(r.M0, 0.0F, 1, null);
                z0 rememberedValue2 = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium()), c.a_5.l(), composer, 0);
                int cc2 = Long.hashCode(m.b(composer, 0));
                androidx.compose.runtime.f0 compositionLocalMap2 = composer.t();
                r materializedWithFillWidthModifier2 = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowUiNode = androidx.compose.ui.node.t.P0;
                Function0 constructor2 = rowUiNode.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(constructor2);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r composerImpl2 = b6.c(composer);
                b6.g(composerImpl2, rememberedValue2, rowUiNode.m());
                b6.g(composerImpl2, compositionLocalMap2, rowUiNode.o());
                b6.g(composerImpl2, Integer.valueOf(cc2), rowUiNode.l());
                b6.f(composerImpl2, rowUiNode.j());
                b6.g(composerImpl2, materializedWithFillWidthModifier2, rowUiNode.n());
                x3 rowScope = x3.a_5;
                composer.X(-1584307575);
                for (AiMealAssistantModel.AddedToTrolleyMeal.Product product : (List<AiMealAssistantModel.AddedToTrolleyMeal.Product>) row) {
                    // Each tile gets the row-scope modifier with 1.0F and only the urlBuilder bits
                    // of the grid's dirty mask, ORed with Product.$stable. Passing defaults 0
                    // means the tile keeps the modifier it is given.
                    AiMealAssistantProductGridTile(product, urlBuilder, androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0F, false, 2, null), composer, AiMealAssistantModel.AddedToTrolleyMeal.Product.$stable | dirty & 0x70, 0);
                }
                composer.R();
                composer.X(-1584298471);
                // emptySlots is four minus the row size, so a last row of 2 products gets 2 spacer
                // slots and a full row gets none. Every row therefore holds four slots built with
                // the same 1.0F modifier call.
                int emptySlots = 4 - row.size();
                for (int slot = 0; slot < emptySlots; slot++) {
                    d4.a(androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0F, false, 2, null), composer, 0);
                }
                composer.R();
                // Pairs with this row's J() call, so the next row is added to the column rather
                // than nested in this row.
                composer.x();
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Registers the re-invocation through restartProductGrid with the original list, URL
        // builder, changed and defaults values, when composer.l() returns a scope.
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            r finalModifier = modifier;
            endRestartGroup.a((nextComposer, force) -> restartProductGrid(products, urlBuilder, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Draws one product as a container with the theme's surface colour, medium shape and medium
     * spacing, holding the remote image and, for favourites, a badge. The slot layout matches the
     * grid: product 2/4, urlBuilder 16/32, and modifier 128/256, or 384 when defaults has bit 4
     * set.
     */
    public static final void AiMealAssistantProductGridTile(AiMealAssistantModel.AddedToTrolleyMeal.Product product, UrlBuilder urlBuilder, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        composer = composer.h(1591715385);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(product) : composer.G(product)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.W(modifier) ? 256 : 128;
        }
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 4) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1591715385, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantProductGridTile (AiMealAssistantAddedToTrolleyCard.kt:133)");
            }
            // The image is requested at the tile height in pixels
            int heightPx = ((androidx.compose.ui.unit.d) composer.p(y4.P())).O0(ProductTileHeight);
            // The caller's modifier, which the grid supplies as the 1.0F row-scope one, is passed
            // through m.b with 1.0F before the colour, shape and spacing are added.
            r tileModifier = androidx.compose.foundation.layout.m.b(modifier, 1.0F, false, 2, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            r backgrounded = e3.m(j.c(tileModifier, theme.getColors(composer, 6).getSurface(), theme.getShapes(composer, 6).getMedium()), theme.getSpacing(composer, 6).getMedium());
            z0 rememberedValue = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int cc = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 compositionLocalMap = composer.t();
            r materializedWithFillWidthModifier = androidx.compose.ui.m.h(composer, backgrounded);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r composerImpl = b6.c(composer);
            b6.g(composerImpl, rememberedValue, uiNode.m());
            b6.g(composerImpl, compositionLocalMap, uiNode.o());
            b6.g(composerImpl, Integer.valueOf(cc), uiNode.l());
            b6.f(composerImpl, uiNode.j());
            b6.g(composerImpl, materializedWithFillWidthModifier, uiNode.n());
            z boxScope = z.a;
            String imageId = product.getImageId();
            // A null image id gives a null URL without calling buildUrl, and RemoteImage then
            // receives that null. Otherwise the id and the computed pixel height go to buildUrl.
            String imageUrl = imageId != null ? urlBuilder.buildUrl(imageId, heightPx) : null;
            androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.d();
            ImageKt.RemoteImage(a4.f(r.M0, 0.0F, 1, null), imageUrl, null, null, null, null, null, null, null, null, null, contentScale, 0.0F, null, 0, composer, 390, 48, 30712);
            // The badge is added only when getFavorite() is true, after the image in the same
            // container. Both branches open and close a keyed group, so the X/R pairing holds
            // whichever branch runs.
            if (product.getFavorite()) {
                composer.X(-1325543028);
                FavouriteBadgeComposables.AiMealAssistantFavouriteBadge(boxScope, composer, 6);
                composer.R();
            } else {
                composer.X(-1325490173);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Registers the re-invocation through restartProductGridTile with the original product,
        // URL builder, changed and defaults values.
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            r finalModifier = modifier;
            endRestartGroup.a((nextComposer, force) -> restartProductGridTile(product, urlBuilder, finalModifier, changed, defaults, nextComposer, force));
        }
    }
}
