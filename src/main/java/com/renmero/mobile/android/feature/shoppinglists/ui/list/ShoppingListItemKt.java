/*
 * Renders one shopping list as a card. ShoppingListItem wraps the card in a SaltBox whose click
 * opens the list, and passes ShoppingListItemContent as the box content. ShoppingListItemContent
 * lays out a column of four rows: a header with the name and a more button, an info row with
 * price, product count and offers, an images row of five slots, and a buttons row with view and
 * add all. Clicks reach the caller's callbacks through small static helpers that pass the list id,
 * the id and name, or the whole item. Each composable method runs its body only when composer.r
 * returns true and otherwise calls composer.N().
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.PluralIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingListImage;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductImageKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.DividerOrientation;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.time.OffsetDateTime;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ShoppingListItemKt {
    /**
     * Holds the result of h.g applied to 300. The field is public and not final, so
     * getDefaultWidth returns whatever value it holds when called.
     */
    public static float DefaultWidth = h.g(300.0F);

    /**
     * Forwards every argument unchanged to ShoppingListItemImage. The image-slot lambda in
     * ShoppingListItemContent calls this method.
     */
    public static Unit invokeShoppingListItemImage(UrlBuilder urlBuilder, ShoppingListImage image, int imageSizePx,
            float imageSize, y scope, r composer, int changed) {
        return ShoppingListItemImage(urlBuilder, image, imageSizePx, imageSize, scope, composer, changed);
    }

    /**
     * Draws the card body that ShoppingListItem hands to SaltBox. Each row is opened as a node,
     * and the rows are closed in reverse order of opening.
     */
    public static Unit ShoppingListItemContent(ShoppingList item, Function2 onItemClick, Function1 formatPrice,
            boolean currentUserIsMasterUser, UrlBuilder urlBuilder, Function1 onSecondaryClick,
            Function1 onAddAllClick, y boxScope, r composer, int changed) {
        // The first argument is false only when bit 0x10 of changed is set and bit 0x01 is clear.
        // For example, changed = 16 gives false and the else branch calls N(). Values 0 and 17
        // both give true.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            // The key 2014646981 matches the one ShoppingListItem passes to p.d for this content.
            // The t.l call at the end of the body pairs with this t.m call.
            if (t.j()) {
                t.m(2014646981, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListItem.<anonymous> (ShoppingListItem.kt:63)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The theme's item spacing sets the gap between the column's rows. The info and images
            // rows use the same spacing, while the buttons row uses button spacing instead.
            k.f columnArrangement = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            c.a alignment = c.a_5;
            z0 columnPolicy = androidx.compose.foundation.layout.g0.a(columnArrangement, alignment.k(), composer, 0);
            int columnHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 columnLocals = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // Every node in this method is opened the same way. If composer.k() is null, m.d()
            // runs first. J() opens the node, then M(factory) runs if composer.f() is true and u()
            // runs otherwise. The five b6 calls write the policy, locals, hash and modifier. The
            // column opened here is closed by the last of the two x() calls at the end, so each
            // row opened inside it must call x() before then.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;

            // Header row: list name and the "more" button
            z0 headerPolicy = t3.b(arrangement.j(), alignment.l(), composer, 0);
            int headerHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 headerLocals = composer.t();
            androidx.compose.ui.r headerModifier = androidx.compose.ui.m.h(composer, modifier);
            Function0 headerFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(headerFactory);
            } else {
                composer.u();
            }
            r headerUpdater = b6.c(composer);
            b6.g(headerUpdater, headerPolicy, node.m());
            b6.g(headerUpdater, headerLocals, node.o());
            b6.g(headerUpdater, headerHash, node.l());
            b6.f(headerUpdater, node.j());
            b6.g(headerUpdater, headerModifier, node.n());
            x3 rowScope = x3.a_5;
            // The name's modifier passes through ModifierExtensions.wrapTextModifier before
            // reaching the text call.
            androidx.compose.ui.r nameModifier = ModifierExtensions.wrapTextModifier(
                    w3.c(rowScope, modifier, 1.0F, false, 2, null), false, 1, null);
            String name = item.getName();
            j4 nameStyle = theme.getTypography(composer, 6).getTitle();
            v.a overflow = v.a;
            // The name is shown in the theme's title style, with overflow.b() as its overflow
            // setting.
            sd.h(name, nameModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                    null, nameStyle, composer, 0, 24960, 110588);
            // The string "ShoppingLists-more-button" is attached to the more button through v6.a.
            androidx.compose.ui.r moreModifier = v6.a(modifier, "ShoppingLists-more-button");
            ButtonStyle2 moreStyle = ButtonStyle2.Tertiary;
            String moreDescription = androidx.compose.ui.res.h.c(ResourceIds.more_options, composer, 0);
            d moreIcon = androidx.compose.ui.res.d.c(DrawableIds.ic_more, composer, 0);
            ButtonSize moreSize = ButtonSize.S;
            // The code uses | rather than || so that both W(onItemClick) and G(item) run on every
            // pass. The sequence of composer calls is then the same whatever the first result is.
            boolean moreChanged = composer.W(onItemClick) | composer.G(item);
            Object moreClick = composer.E();
            // A new lambda is built and passed to composer.v only when the checks report a change
            // or composer.E() returns the r.a_5.a() marker. Otherwise the object from E() is
            // reused.
            if (moreChanged || moreClick == r.a_5.a()) {
                moreClick = (Function0) () -> openMoreOptions(onItemClick, item);
                composer.v(moreClick);
            }
            // The more button has an icon and a content description but no text label.
            SaltButtonKt.SaltButton(moreStyle, (Function0) moreClick, moreModifier, null, moreDescription, moreSize,
                    null, false, false, moreIcon, null, composer, d.g_3 << 27 | 0x30186, 0, 1480);
            // This call closes the header row opened above.
            composer.x();

            // Info row: price, product count and offers count
            androidx.compose.ui.r infoModifier = e2.a(modifier, g2.Max);
            z0 infoPolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), alignment.l(),
                    composer, 0);
            int infoHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 infoLocals = composer.t();
            androidx.compose.ui.r infoMaterialized = androidx.compose.ui.m.h(composer, infoModifier);
            Function0 infoFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(infoFactory);
            } else {
                composer.u();
            }
            r infoUpdater = b6.c(composer);
            b6.g(infoUpdater, infoPolicy, node.m());
            b6.g(infoUpdater, infoLocals, node.o());
            b6.g(infoUpdater, infoHash, node.l());
            b6.f(infoUpdater, node.j());
            b6.g(infoUpdater, infoMaterialized, node.n());
            // The description and the visible price text below both call formatPrice on the same
            // final price, so formatPrice runs twice on each pass.
            String priceDescription = androidx.compose.ui.res.h.d(ResourceIds.shopping_list_price_description,
                    new Object[]{formatPrice.invoke(item.getFinalPrice())}, composer, 0);
            // The semantics lambda is rebuilt when the master-user flag or the description string
            // changes, or when E() returns the marker.
            boolean semanticsChanged = composer.a(currentUserIsMasterUser) | composer.W(priceDescription);
            Object semantics = composer.E();
            if (semanticsChanged || semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) properties -> setPriceDescription(currentUserIsMasterUser,
                        priceDescription, properties);
                composer.v(semantics);
            }
            androidx.compose.ui.r priceModifier = a0.d(modifier, false, (Function1) semantics, 1, null);
            // Master users get the shopping_list_price_master_user string and other users get
            // shopping_list_price. Both receive the same formatted price as their only argument.
            sd.h(androidx.compose.ui.res.h.d(currentUserIsMasterUser ? ResourceIds.shopping_list_price_master_user
                    : ResourceIds.shopping_list_price, new Object[]{formatPrice.invoke(item.getFinalPrice())},
                    composer, 0), priceModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, theme.getTypography(composer, 6).getBody(), composer, 0, 24576, 114684);
            DividerOrientation vertical = DividerOrientation.VERTICAL;
            // A vertical divider separates the price from the product count.
            SaltDividerKt.RenderSaltDivider(a4.d(modifier, 0.0F, 1, null), vertical, composer, 54, 0);
            // getProductCount chooses the plural form and is also the value shown. For example, a
            // count of 3 picks the form for 3 and prints 3.
            sd.h(androidx.compose.ui.res.h.b(PluralIds.shopping_list_products, item.getProductCount(),
                    new Object[]{item.getProductCount()}, composer, 0), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0,
                    24576, 114686);
            // A divider and the offers text appear only when getOffersCount is above zero. A count
            // of zero or less adds nothing to the row.
            if (item.getOffersCount() > 0) {
                // Both branches open a group with X and close it with R, each with its own key, so
                // the group calls stay balanced either way.
                composer.X(-973484545);
                SaltDividerKt.RenderSaltDivider(a4.d(modifier, 0.0F, 1, null), vertical, composer, 54, 0);
                String offersText = androidx.compose.ui.res.h.b(PluralIds.shopping_list_offers,
                        item.getOffersCount(), new Object[]{item.getOffersCount()}, composer, 0);
                j4 offersStyle = theme.getTypography(composer, 6).getBody();
                // The offers text is drawn in the theme's offer colour.
                sd.h(offersText, null, theme.getColors(composer, 6).getOffer(), null, 0L, null, null, null, 0L, null,
                        null, 0L, overflow.b(), false, 1, 0, null, offersStyle, composer, 0, 24960, 110586);
                composer.R();
            } else {
                composer.X(-972732082);
                composer.R();
            }
            // This call closes the info row.
            composer.x();

            // Images row: up to five product images, empty slots are filled with spacers
            androidx.compose.ui.r imagesModifier = a4.h(modifier, 0.0F, 1, null);
            z0 imagesPolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), alignment.l(),
                    composer, 0);
            int imagesHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 imagesLocals = composer.t();
            androidx.compose.ui.r imagesMaterialized = androidx.compose.ui.m.h(composer, imagesModifier);
            Function0 imagesFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(imagesFactory);
            } else {
                composer.u();
            }
            r imagesUpdater = b6.c(composer);
            b6.g(imagesUpdater, imagesPolicy, node.m());
            b6.g(imagesUpdater, imagesLocals, node.o());
            b6.g(imagesUpdater, imagesHash, node.l());
            b6.f(imagesUpdater, node.j());
            b6.g(imagesUpdater, imagesMaterialized, node.n());
            // The image size is read from the dimension resource shopping_list_image_size.
            float imageSize = androidx.compose.ui.res.e.b(DimenIds.shopping_list_image_size, composer, 0);
            // The size is converted through the androidx.compose.ui.unit.d value read from y4.P()
            // using Z1. The int cast then truncates the result toward zero, so 120.7 becomes 120.
            int imageSizePx = (int) ((androidx.compose.ui.unit.d) composer.p(y4.P())).Z1(imageSize);
            // This group wraps the whole loop and is closed by the R call right after the loop.
            composer.X(650838018);
            // The loop always makes exactly five slots, whatever the list size.
            for (int index = 0; index < 5; index++) {
                // getOrNull returns null when index is past the end of the list. With two images,
                // slots 0 and 1 show images and slots 2 to 4 are empty. With seven images, only
                // the first five are shown.
                ShoppingListImage image = CollectionsKt.getOrNull(item.getImageData(), index);
                if (image != null) {
                    composer.X(2042617476);
                    // getShouldBlur sets the blur flag for this slot. The box content is the image
                    // composable, built through p.d with key -833449599.
                    ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(image.getShouldBlur(),
                            w3.c(rowScope,
                            androidx.compose.foundation.layout.m.b(androidx.compose.ui.r.M0, 1.0F, false, 2, null),
                            1.0F, false, 2, null),
                            p.d(-833449599, true,
                            (Function3) (imageScope, imageComposer, imageChanged) -> invokeShoppingListItemImage(
                            urlBuilder, image, imageSizePx, imageSize, (y) imageScope, (r) imageComposer,
                            (Integer) imageChanged), composer, 54), composer, 384, 0);
                    composer.R();
                } else {
                    // Empty slots get their own group key, different from the one used for images.
                    composer.X(2043297895);
                    d4.a(w3.c(rowScope, androidx.compose.ui.r.M0, 1.0F, false, 2, null), composer, 0);
                    composer.R();
                }
            }
            // This call closes the loop group, and the x() call after it closes the images row.
            composer.R();
            composer.x();

            // Buttons row: view list and add all
            k.f buttonsArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getButtonSpacing());
            androidx.compose.ui.r.a buttonsModifier = androidx.compose.ui.r.M0;
            z0 buttonsPolicy = t3.b(buttonsArrangement, c.a_5.l(), composer, 0);
            int buttonsHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 buttonsLocals = composer.t();
            androidx.compose.ui.r buttonsMaterialized = androidx.compose.ui.m.h(composer, buttonsModifier);
            androidx.compose.ui.node.t.a buttonsNode = androidx.compose.ui.node.t.P0;
            Function0 buttonsFactory = buttonsNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(buttonsFactory);
            } else {
                composer.u();
            }
            r buttonsUpdater = b6.c(composer);
            b6.g(buttonsUpdater, buttonsPolicy, buttonsNode.m());
            b6.g(buttonsUpdater, buttonsLocals, buttonsNode.o());
            b6.g(buttonsUpdater, buttonsHash, buttonsNode.l());
            b6.f(buttonsUpdater, buttonsNode.j());
            b6.g(buttonsUpdater, buttonsMaterialized, buttonsNode.n());
            x3 buttonsScope = x3.a_5;
            String viewText = androidx.compose.ui.res.h.c(ResourceIds.shopping_list_view, composer, 0);
            ButtonStyle2 viewStyle = ButtonStyle2.Secondary;
            androidx.compose.ui.r viewModifier = w3.c(buttonsScope, buttonsModifier, 1.0F, false, 2, null);
            boolean viewChanged = composer.W(onSecondaryClick) | composer.G(item);
            Object viewClick = composer.E();
            if (viewChanged || viewClick == r.a_5.a()) {
                // The view button calls onSecondaryClick with the list id. The click on the whole
                // card does the same.
                viewClick = (Function0) () -> viewShoppingList(onSecondaryClick, item);
                composer.v(viewClick);
            }
            SaltButtonKt.SaltButton(viewStyle, (Function0) viewClick, viewModifier, viewText, null, null, null, false,
                    false, null, null, composer, 6, 0, 2032);
            String addAllText = androidx.compose.ui.res.h.c(ResourceIds.shopping_list_add_all, composer, 0);
            ButtonStyle2 addAllStyle = ButtonStyle2.Action;
            // The string "ShoppingLists-add-all-button" is attached to the add all button through
            // v6.a.
            androidx.compose.ui.r addAllModifier = v6.a(w3.c(buttonsScope, buttonsModifier, 1.0F, false, 2, null),
                    "ShoppingLists-add-all-button");
            boolean addAllChanged = composer.W(onAddAllClick) | composer.G(item);
            Object addAllClick = composer.E();
            if (addAllChanged || addAllClick == r.a_5.a()) {
                // Add all passes the whole ShoppingList to its callback, while the other callbacks
                // receive only the id, or the id and name.
                addAllClick = (Function0) () -> addAllToTrolley(onAddAllClick, item);
                composer.v(addAllClick);
            }
            SaltButtonKt.SaltButton(addAllStyle, (Function0) addAllClick, addAllModifier, addAllText, null, null,
                    null, false, false, null, null, composer, 6, 0, 2032);
            // The first x() closes the buttons row and the second closes the column, in the
            // reverse order of opening.
            composer.x();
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
     * Runs ShoppingListItem again with the same arguments and the same defaults. Before that, it
     * ORs 1 into changed and passes the result through androidx.compose.runtime.w3.a. The last
     * parameter is not used.
     */
    public static Unit restartShoppingListItem(androidx.compose.ui.r modifier, ShoppingList item,
            Function1 formatPrice, UrlBuilder urlBuilder, Function2 onItemClick, Function1 onSecondaryClick,
            Function1 onAddAllClick, boolean currentUserIsMasterUser, int changed, int defaults, r composer,
            int ignored) {
        ShoppingListItem(modifier, item, formatPrice, urlBuilder, onItemClick, onSecondaryClick, onAddAllClick,
                currentUserIsMasterUser, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds a flags value from changed, then wraps the content in a SaltBox whose click opens the
     * list. Each parameter has its own bit slot: when the caller leaves a slot at zero, the code
     * checks that argument on the composer and writes one of two values into the slot.
     */
    public static final void ShoppingListItem(androidx.compose.ui.r modifier, ShoppingList item,
            Function1 formatPrice, UrlBuilder urlBuilder, Function2 onItemClick, Function1 onSecondaryClick,
            Function1 onAddAllClick, boolean currentUserIsMasterUser, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(877496916);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r actualModifier;
        // When bit 0 of defaults is set, the modifier slot is forced to 6, and the passed modifier
        // is later replaced by androidx.compose.ui.r.M0. For example, changed = 0 with defaults =
        // 1 gives dirty = 6.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 decides whether item is checked with W or with G. The result writes 32 or
            // 16 into the item slot.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(item) : restartComposer.G(item)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(formatPrice) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // The urlBuilder slot works like the item slot: bit 0x1000 chooses between W and G,
            // and the result writes 2048 or 1024.
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(urlBuilder) : restartComposer.G(urlBuilder))
                    ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Each callback slot is set from G, giving 16384 or 8192 for onItemClick, 131072 or
            // 65536 for onSecondaryClick and 1048576 or 524288 for onAddAllClick.
            dirty |= restartComposer.G(onItemClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.G(onSecondaryClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.G(onAddAllClick) ? 1048576 : 524288;
        }
        // The boolean is checked with composer.a, which writes 8388608 or 4194304 into the last
        // slot.
        int dirtyAll = (0xc00000 & changed) == 0
                ? dirty | (restartComposer.a(currentUserIsMasterUser) ? 8388608 : 4194304) : dirty;
        int notChanged = 0;
        // The mask 0x492493 keeps bit 0 and the lower bit of each slot. The first argument is
        // false only when every slot holds its lower value and bit 0 is clear. For example, 2 + 16
        // + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 = 4793490, which matches, so the body is
        // not run.
        if (restartComposer.r((0x492493 & dirtyAll) != 4793490, dirtyAll & 1)) {
            actualModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : actualModifier;
            if (t.j()) {
                t.m(877496916, dirtyAll, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListItem (ShoppingListItem.kt:56)");
            }
            // The click lambda is rebuilt when the onSecondaryClick slot equals 131072, when the
            // item slot equals 32, or when bit 0x40 is set and G(item) returns true.
            int clickChanged = ((0x70000 & dirtyAll) == 131072 ? 1 : 0)
                    | ((dirtyAll & 0x70) == 32 || (dirtyAll & 0x40) != 0 && restartComposer.G(item) ? 1 : notChanged);
            Object onClick = restartComposer.E();
            if (clickChanged != 0 || onClick == r.a_5.a()) {
                onClick = (Function0) () -> openShoppingList(onSecondaryClick, item);
                restartComposer.v(onClick);
            }
            // Only the modifier slot bits of the flags (dirtyAll & 0xe) are passed on to SaltBox,
            // ORed with 0x6000. For example, a modifier slot of 4 gives 24580.
            SaltBoxKt.SaltBox(actualModifier, false, false, (Function0) onClick,
                    p.d(2014646981, true,
                    (Function3) (contentScope, contentComposer, contentChanged) -> ShoppingListItemContent(item,
                    onItemClick, formatPrice, currentUserIsMasterUser, urlBuilder, onSecondaryClick, onAddAllClick,
                    (y) contentScope, (r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, dirtyAll & 0xe | 0x6000, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // If composer.l() returns null, no restart lambda is registered.
        s4 scopeUpdate = restartComposer.l();
        if (scopeUpdate != null) {
            androidx.compose.ui.r finalModifier = actualModifier;
            // The restart lambda passes the caller's original changed and defaults, not dirtyAll,
            // so the default-modifier handling runs again on each restart.
            scopeUpdate.a((updateComposer, updateChanged) -> restartShoppingListItem(finalModifier, item,
                    formatPrice, urlBuilder, onItemClick, onSecondaryClick, onAddAllClick, currentUserIsMasterUser,
                    changed, defaults, updateComposer, (Integer) updateChanged));
        }
    }

    /**
     * Sends only the list id to onSecondaryClick, the same callback and argument that
     * viewShoppingList uses.
     */
    public static final Unit openShoppingList(Function1 onSecondaryClick, ShoppingList item) {
        onSecondaryClick.invoke(item.getId());
        return Unit.INSTANCE;
    }

    /**
     * Sends both the list id and the list name to onItemClick.
     */
    public static final Unit openMoreOptions(Function2 onItemClick, ShoppingList item) {
        onItemClick.invoke(item.getId(), item.getName());
        return Unit.INSTANCE;
    }

    /**
     * For master users, the description is passed to androidx.compose.ui.semantics.f1.g0. For
     * other users the semantics properties are left unchanged.
     */
    public static final Unit setPriceDescription(boolean currentUserIsMasterUser, String description,
            j1 semantics) {
        if (currentUserIsMasterUser) {
            androidx.compose.ui.semantics.f1.g0(semantics, description);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one product image inside a blur box slot. It runs its body only when composer.r
     * returns true, and otherwise calls composer.N().
     */
    public static final Unit ShoppingListItemImage(UrlBuilder urlBuilder, ShoppingListImage image, int imageSizePx,
            float imageSize, y scope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-833449599, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShoppingListItem.kt:169)");
            }
            // The URL is built from the image id and the pixel size computed in
            // ShoppingListItemContent. getRestrictImage and getImageOverlayRes are passed straight
            // through to renderProductImage.
            ProductImageKt.renderProductImage(urlBuilder.buildUrl(image.getId(), imageSizePx), imageSize, null,
                    image.getRestrictImage(), null, image.getImageOverlayRes(), composer, 0, 20);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends the list id to onSecondaryClick when the view button is pressed.
     */
    public static final Unit viewShoppingList(Function1 onSecondaryClick, ShoppingList item) {
        onSecondaryClick.invoke(item.getId());
        return Unit.INSTANCE;
    }

    /**
     * Sends the whole item to onAddAllClick.
     */
    public static final Unit addAllToTrolley(Function1 onAddAllClick, ShoppingList item) {
        onAddAllClick.invoke(item);
        return Unit.INSTANCE;
    }

    public static final float getDefaultWidth() {
        return DefaultWidth;
    }

    /**
     * Builds a ShoppingList with the given id and fixed values: the name "test", a zero amount in
     * GBP, a timestamp parsed on every call, one image, an empty list and two nulls.
     */
    public static final ShoppingList createSampleItem(String id) {
        return new ShoppingList(id, "test", 1, 1, org.joda.money.Money.zero(org.joda.money.CurrencyUnit.GBP),
                OffsetDateTime.parse("2022-01-01T00:00:00Z"),
                kotlin.collections.CollectionsKt.listOf(new ShoppingListImage("530a3884-3dd1-4b04-9995-6aa2082e8d04", false, null,
                false, false)), kotlin.collections.CollectionsKt.emptyList(), null, null);
    }
}
