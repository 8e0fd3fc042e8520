/*
 * Renders an order's items as an expandable card. OrderItems adds up item quantities into a plural
 * count and builds the title. It keeps the expanded flag in saved state and passes a preview slot
 * and an expanded body to SaltExpandableBox. The preview shows a subtitle and, when enabled, a
 * thumbnail row that works out how many thumbnails fit and shows the rest as a "+N" text; the
 * expanded body shows a subtitle and the full product list, flat or split by groups. Each
 * composable packs per-parameter comparison results into a $dirty int, three bits per parameter,
 * and registers a restart lambda that calls back in through a matching *Restart helper with
 * $changed | 1.
 */
package com.renmero.mobile.android.core.ui.orderitems;

import androidx.compose.animation.core.p0;
import androidx.compose.animation.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.saveable.f;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.e;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.p3;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.PluralIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.UntintedPainterKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.core.ui.productview.ProductItem;
import com.renmero.mobile.android.core.ui.productview.ProductViewKt;
import com.renmero.mobile.android.core.ui.utils.ComposableWidthCalculatorKt;
import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;
import com.renmero.mobile.android.salt.theme.SaltElevationKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.TuplesKt;

/**
 * Declares only static members and no fields. Any value reused between calls, such as the summed
 * item count, the built title or the cached semantics lambdas, is kept through composer's E() and
 * v() pairs rather than in the class.
 */
public abstract class OrderItemsKt {

    /**
     * Restart helper for ItemsThumbnailRowWithRemainingItems: calls it again with the same
     * arguments, the caller's $default and $changed | 1 passed through w3.a. Because $default is
     * passed unchanged, a defaulted isSmallProductsSmallEnabled is set to true again on the new
     * call.
     */
    public static Unit ItemsThumbnailRowWithRemainingItemsRestartBody(List items, int remainingItemsCount, float maxWidth,
            boolean isSmallProductsSmallEnabled, int $changed, int $default, r composer, int force) {
        ItemsThumbnailRowWithRemainingItems(items, remainingItemsCount, maxWidth, isSmallProductsSmallEnabled, composer,
                w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Shows one group heading. The group name is formatted into ResourceIds.orderItemsGroupTitle,
     * the top padding comes from the caller and the bottom padding is the theme's small spacing.
     * ItemsExpandedList is the only caller in this code and passes edge spacing for the first
     * group.
     */
    public static final void GroupTitle(String title, float topPadding, r composer, int $changed) {
        int $dirty = $changed;
        r composer2 = composer.h(-1316711417);
        if (($changed & 6) == 0) {
            // title owns the slot at bits 0x6 and gets 4 when W(title) returns true, 2 otherwise;
            // topPadding owns 0x30 and gets 32 or 16. When a caller has already filled a slot in
            // $changed, that check is skipped and the caller's bits are kept.
            $dirty = (composer2.W(title) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.b(topPadding) ? 32 : 16;
        }
        // The mask 0x13 keeps bit 0 and the lower bit of both slots. It equals 18 (2 + 16) only
        // when bit 0 is clear and both lower bits are set, as results 2 and 16 produce. That is
        // the one case where the first argument is false.
        if (composer2.r(($dirty & 0x13) != 18, $dirty & 1)) {
            if (t.j()) {
                t.m(-1316711417, $dirty, -1, "com.renmero.mobile.android.core.ui.orderitems.GroupTitle (OrderItems.kt:456)");
            }
            // The heading text always comes from the resource, with title as its only format
            // argument, so an empty group name still yields the resource's surrounding text.
            String text = h.d(ResourceIds.orderItemsGroupTitle, new Object[]{title}, composer2, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 typography = theme.getTypography(composer2, 6).getTitle();
            // Only top and bottom padding are set here, the bottom one from the theme's small
            // spacing; the title typography is passed as the style.
            sd.h(text, e3.q(androidx.compose.ui.r.M0, 0.0F, topPadding, 0.0F, theme.getSpacing(composer2, 6).getSmall(), 5,
                    null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer2,
                    0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        // The restart lambda captures the caller's original $changed rather than $dirty. A restart
        // therefore runs every parameter comparison again, apart from bit 0, which
        // GroupTitleRestart adds.
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> GroupTitleRestart(title, topPadding, $changed, given0, given1));
        }
    }

    /**
     * Draws one item image at DimenIds.orderItemThumbnailSize, using the item title as
     * RemoteImage's name argument. The same placeholder drawable is passed for both the loading
     * and the error painter.
     */
    public static final void ItemThumbnail(OrderItemUiModel item, androidx.compose.ui.r modifier, r composer, int $changed,
            int $default) {
        int $dirty = $changed;
        r composer2 = composer.h(1697258291);
        if (($changed & 6) == 0) {
            // Bit 0x8 in $changed selects G instead of W for the item check; either way a true
            // result sets the slot to 4 and a false one to 2.
            $dirty = ((($changed & 8) == 0 ? composer2.W(item) : composer2.G(item)) ? 4 : 2) | $changed;
        }
        int modifierDefault = $default & 2;
        androidx.compose.ui.r modifier2;
        // $default bit 2 means the caller left out modifier: its slot is marked 0x30 so no
        // comparison runs, and r.M0 replaces it inside the body. ItemThumbnailWithBlurBody relies
        // on this when it passes null with $default 2.
        if (modifierDefault != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= composer2.W(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if (composer2.r(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1697258291, $dirty, -1, "com.renmero.mobile.android.core.ui.orderitems.ItemThumbnail (OrderItems.kt:411)");
            }
            // a4.q is applied on top of the caller's modifier, so padding from
            // ItemsThumbnailRowContent is applied before the thumbnail size is added.
            androidx.compose.ui.r sizedModifier = a4.q(modifier2, e.b(DimenIds.orderItemThumbnailSize, composer2, 0));
            k contentScale = k.a_5.d();
            String imageUrl = item.getItemImageUrl();
            String name = item.getItemTitle();
            d placeholder = androidx.compose.ui.res.d.c(DrawableIds.productImagePlaceholder, composer2, 0);
            d error = androidx.compose.ui.res.d.c(DrawableIds.productImagePlaceholder, composer2, 0);
            int painterStable = d.g_3;
            // Each argument has a 3-bit slot starting at bit 1, so a shift of 3k targets argument
            // k. painterStable << 12 fills the fifth argument (placeholder) and << 15 the sixth
            // (error).
            ImageKt.RemoteImage(sizedModifier, imageUrl, name, null, placeholder, error, null, null, null, null, null,
                    contentScale, 0.0F, null, 0, composer2, painterStable << 12 | painterStable << 15, 48, 30664);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            androidx.compose.ui.r restartModifier = modifier2;
            endRestartGroup.a((given0, given1) -> ItemThumbnailRestart(item, restartModifier, $changed, $default, given0,
                    given1));
        }
    }

    /**
     * Wraps the thumbnail in ProductRestrictionBlurBox with its first argument fixed to true. The
     * caller's modifier, extended by two e2 calls with g2.Min, goes on the blur box, while the
     * inner thumbnail receives the default modifier.
     */
    public static final void ItemThumbnailWithBlur(OrderItemUiModel item, androidx.compose.ui.r modifier, r composer,
            int $changed, int $default) {
        r composer2 = composer.h(-85417120);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(item) : composer2.G(item)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Same default handling for modifier as in ItemThumbnail: $default bit 2 marks the slot
        // 0x30 and substitutes r.M0 once the body runs.
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer2.W(modifier) ? 32 : 16;
        }
        if (composer2.r(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-85417120, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemThumbnailWithBlur (OrderItems.kt:396)");
            }
            g2 intrinsicSize = g2.Min;
            // The content lambda is created by p.d with key 1068035587, the same key that
            // ItemThumbnailWithBlurBody passes to t.m. Keep the two in step if either changes.
            ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(true, e2.a(e2.b(modifier, intrinsicSize), intrinsicSize),
                    p.d(1068035587, true,
                    (Function3) (given0, given1, given2) -> ItemThumbnailWithBlurBody(item, (y) given0, (r) given1,
                    (Integer) given2), composer2, 54), composer2, 390, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            // Copied after the default has been applied, so the restart lambda captures the
            // resolved modifier; $default still carries bit 2, so the restart substitutes r.M0
            // again either way.
            androidx.compose.ui.r restartModifier = modifier;
            endRestartGroup.a((given0, given1) -> ItemThumbnailWithBlurRestart(item, restartModifier, $changed, $default,
                    given0, given1));
        }
    }

    /**
     * Lays out the full product list in one column. With isSplitByGroupsEnabled each group gets a
     * GroupTitle followed by its own items and the flat items list is ignored; otherwise only
     * items is used and groups is ignored.
     */
    public static final void ItemsExpandedList(List items, List groups, boolean isSplitByGroupsEnabled,
            Function0 onProductClick, r composer, int $changed) {
        r composer2 = composer.h(909921718);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(items) : composer2.G(items)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // groups owns slot 0x30; bit 0x40 selects G over W for it, just as bit 0x8 does for
            // items.
            $dirty |= ((($changed & 0x40) == 0 ? composer2.W(groups) : composer2.G(groups)) ? 32 : 16);
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.a(isSplitByGroupsEnabled) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer2.G(onProductClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the lower bit of all four slots; 1170 is 2 + 16 + 128 + 1024, so
        // the body is skipped only when every slot reads unchanged and bit 0 is clear.
        if (composer2.r(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (t.j()) {
                t.m(909921718, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemsExpandedList (OrderItems.kt:437)");
            }
            androidx.compose.ui.r testTagModifier = v6.a(androidx.compose.ui.r.M0, "order-items-expanded-list");
            // The steps from here to composer2.x() are the node setup repeated for every layout in
            // this file. Measure policy, locals, key hash, j() and modifier are written in this
            // fixed order, and each J() must be matched by an x() after the children.
            z0 columnMeasurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer2, 0);
            int columnCompositeKeyHash = Long.hashCode(m.b(composer2, 0));
            f0 columnLocalMap = composer2.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer2, testTagModifier);
            androidx.compose.ui.node.t.a columnApplier = androidx.compose.ui.node.t.P0;
            Function0 constructor = columnApplier.k();
            if (composer2.k() == null) {
                m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(constructor);
            } else {
                composer2.u();
            }
            r composer3 = b6.c(composer2);
            b6.g(composer3, columnMeasurePolicy, columnApplier.m());
            b6.g(composer3, columnLocalMap, columnApplier.o());
            b6.g(composer3, columnCompositeKeyHash, columnApplier.l());
            b6.f(composer3, columnApplier.j());
            b6.g(composer3, columnModifier, columnApplier.n());
            k0 columnScope = k0.a_5;
            // Every X call in this method is paired with an R call on every path, including the
            // per-group padding choice; keep that pairing when adding branches.
            if (isSplitByGroupsEnabled) {
                composer2.X(131714688);
                int index = 0;
                // index counts groups; a negative value can only come from int overflow of the
                // counter, which CollectionsKt.throwIndexOverflow reports.
                for (Object element : groups) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    OrderItemsPerGroupUiModel group = (OrderItemsPerGroupUiModel) element;
                    String title = group.getGroupName();
                    float topPadding;
                    // Only the first group's heading gets edge spacing above it; later headings
                    // get small spacing. For three groups the top paddings are edge, small, small.
                    if (index == 0) {
                        composer2.X(2057066131);
                        topPadding = SaltTheme.INSTANCE.getSpacing(composer2, 6).getEdge();
                    } else {
                        composer2.X(2057067091);
                        topPadding = SaltTheme.INSTANCE.getSpacing(composer2, 6).getSmall();
                    }
                    composer2.R();
                    GroupTitle(title, topPadding, composer2, 0);
                    // $dirty >> 6 & 0x70 moves onProductClick's slot from 0xc00 down to
                    // ItemsList's second slot 0x30, so 2048 becomes 32. The items slot is not
                    // forwarded because each group passes its own list, not the one compared here.
                    ItemsList(group.getItems(), onProductClick, composer2, $dirty >> 6 & 0x70);
                    index = nextIndex;
                }
                composer2.R();
            } else {
                composer2.X(132082131);
                // In the flat case items sits at slot 0x6 in both methods, so its bits pass
                // through unshifted alongside the moved click slot.
                ItemsList(items, onProductClick, composer2, $dirty >> 6 & 0x70 | $dirty & 0xe);
                composer2.R();
            }
            composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> ItemsExpandedListRestart(items, groups, isSplitByGroupsEnabled,
                    onProductClick, $changed, given0, given1));
        }
    }

    /**
     * Emits one ProductView per item, in iteration order. An empty list emits nothing, and equal
     * items each produce their own row. Each row shares the same onProductClick, which takes no
     * argument.
     */
    public static final void ItemsList(List items, Function0 onProductClick, r composer, int $changed) {
        r composer2 = composer.h(-1106903549);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(items) : composer2.G(items)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.G(onProductClick) ? 32 : 16;
        }
        if (composer2.r(($dirty & 0x13) != 18, $dirty & 1)) {
            if (t.j()) {
                t.m(-1106903549, $dirty, -1, "com.renmero.mobile.android.core.ui.orderitems.ItemsList (OrderItems.kt:471)");
            }
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                // Two strings are formatted from the same arguments, quantity first and title
                // second, but from different resources: one goes into the semantics lambda and one
                // into the visible ProductItem title.
                Object[] descriptionArgs = new Object[2];
                OrderItemUiModel item = (OrderItemUiModel) iterator.next();
                int descriptionId = ResourceIds.orderItemContentDescription;
                descriptionArgs[0] = item.getItemQuantity();
                descriptionArgs[1] = item.getItemTitle();
                String ariaLabel = h.d(descriptionId, descriptionArgs, composer2, 0);
                OrderItemUiModel currentItem = item;
                Object[] titleArgs = new Object[2];
                int titleId = ResourceIds.orderItemTitle;
                titleArgs[0] = currentItem.getItemQuantity();
                titleArgs[1] = currentItem.getItemTitle();
                String title = h.d(titleId, titleArgs, composer2, 0);
                String imageUrl = currentItem.getItemImageUrl();
                ProductItem productItem = new ProductItem(title, imageUrl);
                // Each row gets the theme's item padding before the semantics lambda is attached.
                androidx.compose.ui.r paddingModifier = e3.m(androidx.compose.ui.r.M0,
                        SaltTheme.INSTANCE.getSpacing(composer2, 6).getItemPadding());
                // The semantics lambda is stored through composer and rebuilt only when
                // G(currentItem) or W(ariaLabel) returns true, or when the stored value is
                // r.a_5.a(); the | operator runs both checks on every item.
                boolean invalidated = composer2.G(currentItem) | composer2.W(ariaLabel);
                Object semanticsBlock = composer2.E();
                if (invalidated || semanticsBlock == r.a_5.a()) {
                    semanticsBlock = (Function1) semantics -> applySemantics(currentItem, ariaLabel, (j1) semantics);
                    composer2.v(semanticsBlock);
                }
                // $dirty << 12 & 0x70000 lifts onProductClick's slot from 0x30 to 0x30000, the
                // sixth argument of ProductView; 0x180 marks the third argument, the constant
                // false. getRequiresAgeVerification is passed separately from the semantics
                // lambda.
                ProductViewKt.ProductView(productItem, a0.d(paddingModifier, false, (Function1) semanticsBlock, 1, null),
                        false, currentItem.getRequiresAgeVerification(), null, onProductClick, composer2,
                        ProductItem.$stable | 0x180 | $dirty << 12 & 0x70000, 16);
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> ItemsListRestart(items, onProductClick, $changed, given0, given1));
        }
    }

    // Restricted items get no content description.
    public static final Unit applySemantics(OrderItemUiModel item, String ariaLabel, j1 semantics) {
        // The visible title still renders for restricted items; only this call that attaches
        // ariaLabel is skipped.
        if (!item.getRequiresAgeVerification()) {
            f1.g0(semantics, ariaLabel);
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point of the thumbnail carousel. It defaults modifier to r.M0 and
     * isSmallProductsSmallEnabled to true, then lets ItemsThumbnailRowBody, inside a d0.d
     * container, decide between a plain row and one with a remaining-count text.
     */
    public static final void ItemsThumbnailRow(List items, androidx.compose.ui.r modifier,
            boolean isSmallProductsSmallEnabled, r composer, int $changed, int $default) {
        int $dirty = $changed;
        r composer2 = composer.h(1189200698);
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(items) : composer2.G(items)) ? 4 : 2) | $changed;
        }
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer2.W(modifier) ? 32 : 16;
        }
        // $default bit 4 belongs to the third parameter; when set, the flag's slot is marked 0x180
        // and the flag becomes true inside the body.
        int paddingDefault = $default & 4;
        if (paddingDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer2.a(isSmallProductsSmallEnabled) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the lower bit of the three slots; 146 is 2 + 16 + 128.
        if (composer2.r(($dirty & 0x93) != 146, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (paddingDefault != 0) {
                isSmallProductsSmallEnabled = true;
            }
            if (t.j()) {
                t.m(1189200698, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemsThumbnailRow (OrderItems.kt:256)");
            }
            boolean topPaddingEnabled = isSmallProductsSmallEnabled;
            // The lambda captures items and the resolved flag, not the raw parameter, so the body
            // sees true whenever the caller used the default. The same string is also applied by
            // applyCarouselTestTag on the preview's modifier.
            androidx.compose.foundation.layout.d0.d(v6.a(a4.h(modifier, 0.0F, 1, null), "order-items-thumbnail-carousel"),
                    null, false,
                    p.d(-1658653936, true,
                    (Function3) (given0, given1, given2) -> ItemsThumbnailRowBody(items, topPaddingEnabled,
                    (androidx.compose.foundation.layout.e0) given0, (r) given1, (Integer) given2), composer2, 54),
                    composer2, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        // Taken after the defaults have been resolved so the restart lambda captures the values
        // the body used.
        androidx.compose.ui.r restartModifier = modifier;
        boolean restartTopPadding = isSmallProductsSmallEnabled;
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> ItemsThumbnailRowRestart(items, restartModifier, restartTopPadding,
                    $changed, $default, given0, given1));
        }
    }

    /**
     * Draws the first productsInRowNumber items left to right and then, if remainingItemsCount is
     * positive, a full-width column holding the "+N" text. productsInRowNumber must not exceed
     * items.size(); the Math.min in calculateProductsInCarouselCount ensures this, and a larger
     * value would make items.get throw.
     */
    public static final void ItemsThumbnailRowContent(List items, int productsInRowNumber, int remainingItemsCount,
            boolean isSmallProductsSmallEnabled, r composer, int $changed, int $default) {
        int $dirty = $changed;
        r composer2 = composer.h(65779760);
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(items) : composer2.G(items)) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.c(productsInRowNumber) ? 32 : 16;
        }
        // $default bit 4 sets remainingItemsCount to 0 so no count column is drawn; bit 8 sets the
        // padding flag to true. ItemsThumbnailRowBody passes 4 when every item fits.
        int remainingDefault = $default & 4;
        if (remainingDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer2.c(remainingItemsCount) ? 256 : 128;
        }
        int paddingDefault = $default & 8;
        if (paddingDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer2.a(isSmallProductsSmallEnabled) ? 2048 : 1024;
        }
        if (composer2.r(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (remainingDefault != 0) {
                remainingItemsCount = 0;
            }
            if (paddingDefault != 0) {
                isSmallProductsSmallEnabled = true;
            }
            if (t.j()) {
                t.m(65779760, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemsThumbnailRowContent (OrderItems.kt:346)");
            }
            androidx.compose.ui.r modifier;
            // A true flag gives the row small top padding; with false the row modifier is plain
            // r.M0. The preview passes false, while ItemsThumbnailRow's default is true.
            if (isSmallProductsSmallEnabled) {
                composer2.X(-1210152457);
                modifier = e3.q(androidx.compose.ui.r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(composer2, 6).getSmall(),
                        0.0F, 0.0F, 13, null);
                composer2.R();
            } else {
                composer2.X(-1210151048);
                composer2.R();
                modifier = androidx.compose.ui.r.M0;
            }
            c.c_2 verticalAlignment = c.a_5.i();
            z0 rowMeasurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, composer2, 48);
            int rowCompositeKeyHash = Long.hashCode(m.b(composer2, 0));
            f0 rowLocalMap = composer2.t();
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h(composer2, modifier);
            androidx.compose.ui.node.t.a rowApplier = androidx.compose.ui.node.t.P0;
            Function0 constructor = rowApplier.k();
            if (composer2.k() == null) {
                m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(constructor);
            } else {
                composer2.u();
            }
            r composer3 = b6.c(composer2);
            b6.g(composer3, rowMeasurePolicy, rowApplier.m());
            b6.g(composer3, rowLocalMap, rowApplier.o());
            b6.g(composer3, rowCompositeKeyHash, rowApplier.l());
            b6.f(composer3, rowApplier.j());
            b6.g(composer3, rowModifier, rowApplier.n());
            x3 rowScope = x3.a_5;
            composer2.X(-748592818);
            // Each iteration builds its own box node holding the thumbnail and, when needed, a
            // quantity badge placed with alignment.n() inside the same box.
            for (int index = 0; index < productsInRowNumber; index++) {
                androidx.compose.ui.r.a baseModifier = androidx.compose.ui.r.M0;
                c.a alignment = c.a_5;
                z0 thumbnailBoxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                int thumbnailBoxCompositeKeyHash = Long.hashCode(m.b(composer2, 0));
                f0 thumbnailBoxLocalMap = composer2.t();
                androidx.compose.ui.r thumbnailBoxModifier = androidx.compose.ui.m.h(composer2, baseModifier);
                androidx.compose.ui.node.t.a thumbnailBoxApplier = androidx.compose.ui.node.t.P0;
                Function0 constructor2 = thumbnailBoxApplier.k();
                if (composer2.k() == null) {
                    m.d();
                }
                composer2.J();
                if (composer2.f()) {
                    composer2.M(constructor2);
                } else {
                    composer2.u();
                }
                r composer4 = b6.c(composer2);
                b6.g(composer4, thumbnailBoxMeasurePolicy, thumbnailBoxApplier.m());
                b6.g(composer4, thumbnailBoxLocalMap, thumbnailBoxApplier.o());
                b6.g(composer4, thumbnailBoxCompositeKeyHash, thumbnailBoxApplier.l());
                b6.f(composer4, thumbnailBoxApplier.j());
                b6.g(composer4, thumbnailBoxModifier, thumbnailBoxApplier.n());
                y boxScope = z.a;
                OrderItemUiModel item = (OrderItemUiModel) items.get(index);
                SaltTheme theme = SaltTheme.INSTANCE;
                // Every thumbnail gets small vertical padding and small end padding; only the
                // start padding varies. With three thumbnails the start paddings are edge, small,
                // small.
                androidx.compose.ui.r verticalPaddingModifier = e3.o(baseModifier, 0.0F,
                        theme.getSpacing(composer2, 6).getSmall(), 1, null);
                float startPadding;
                if (index == 0) {
                    composer2.X(1012655074);
                    startPadding = theme.getSpacing(composer2, 6).getEdge();
                } else {
                    composer2.X(1012656034);
                    startPadding = theme.getSpacing(composer2, 6).getSmall();
                }
                composer2.R();
                androidx.compose.ui.r itemModifier = e3.q(verticalPaddingModifier, startPadding, 0.0F,
                        theme.getSpacing(composer2, 6).getSmall(), 0.0F, 10, null);
                // Age-restricted items go through the blur wrapper. Both calls pass
                // OrderItemUiModel.$stable as $changed and 0 as $default, so the computed
                // itemModifier is used and not replaced.
                if (item.getRequiresAgeVerification()) {
                    composer2.X(1327691069);
                    ItemThumbnailWithBlur(item, itemModifier, composer2, OrderItemUiModel.$stable, 0);
                    composer2.R();
                } else {
                    composer2.X(1327864421);
                    ItemThumbnail(item, itemModifier, composer2, OrderItemUiModel.$stable, 0);
                    composer2.R();
                }
                // Quantities of 1 or less get no badge; otherwise the quantity itself is passed,
                // so an item with quantity 3 passes 3 with QuantityBadgeStyle.Action.
                if (item.getItemQuantity() > 1) {
                    composer2.X(1328092519);
                    androidx.compose.ui.r badgeModifier = boxScope.g(baseModifier, alignment.n());
                    SaltQuantityBadge.SaltQuantityBadge(item.getItemQuantity(), QuantityBadgeStyle.Action, badgeModifier,
                            composer2, 48, 0);
                    composer2.R();
                } else {
                    composer2.X(1328324678);
                    composer2.R();
                }
                composer2.x();
            }
            composer2.R();
            // Zero, or the defaulted 0, emits no count column at all; only its X/R pair runs.
            if (remainingItemsCount > 0) {
                composer2.X(-1730394403);
                androidx.compose.ui.r fillMaxWidthModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
                c.b horizontalAlignment = c.a_5.g();
                z0 countColumnMeasurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), horizontalAlignment,
                        composer2, 48);
                int countColumnCompositeKeyHash = Long.hashCode(m.b(composer2, 0));
                f0 countColumnLocalMap = composer2.t();
                androidx.compose.ui.r countColumnModifier = androidx.compose.ui.m.h(composer2, fillMaxWidthModifier);
                androidx.compose.ui.node.t.a countColumnApplier = androidx.compose.ui.node.t.P0;
                Function0 constructor3 = countColumnApplier.k();
                if (composer2.k() == null) {
                    m.d();
                }
                composer2.J();
                if (composer2.f()) {
                    composer2.M(constructor3);
                } else {
                    composer2.u();
                }
                r countColumnComposer = b6.c(composer2);
                b6.g(countColumnComposer, countColumnMeasurePolicy, countColumnApplier.m());
                b6.g(countColumnComposer, countColumnLocalMap, countColumnApplier.o());
                b6.g(countColumnComposer, countColumnCompositeKeyHash, countColumnApplier.l());
                b6.f(countColumnComposer, countColumnApplier.j());
                b6.g(countColumnComposer, countColumnModifier, countColumnApplier.n());
                k0 countColumnScope = k0.a_5;
                // $dirty >> 6 & 0xe moves remainingItemsCount's slot from 0x380 down to
                // RemainingItemsCountText's first slot, so a changed mark of 256 becomes 4.
                RemainingItemsCountText(remainingItemsCount, composer2, $dirty >> 6 & 0xe);
                composer2.x();
                composer2.R();
            } else {
                composer2.X(-1730162802);
                composer2.R();
            }
            composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            // Captured after the defaults so the restart lambda sees the resolved count and flag.
            int restartRemainingCount = remainingItemsCount;
            boolean restartTopPadding = isSmallProductsSmallEnabled;
            endRestartGroup.a((given0, given1) -> ItemsThumbnailRowContentRestart(items, productsInRowNumber,
                    restartRemainingCount, restartTopPadding, $changed, $default, given0, given1));
        }
    }

    /**
     * Used when the first fit calculation leaves items over. The first lambda renders the count
     * text in its padded box. The second receives a width value and recalculates the fit with that
     * width taken off maxWidth.
     */
    public static final void ItemsThumbnailRowWithRemainingItems(List items, int remainingItemsCount, float maxWidth,
            boolean isSmallProductsSmallEnabled, r composer, int $changed, int $default) {
        r composer2 = composer.h(-850334884);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(items) : composer2.G(items)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.c(remainingItemsCount) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.b(maxWidth) ? 256 : 128;
        }
        // Only the padding flag has a default here (bit 8 of $default gives true); items,
        // remainingItemsCount and maxWidth must always be supplied.
        int paddingDefault = $default & 8;
        if (paddingDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer2.a(isSmallProductsSmallEnabled) ? 2048 : 1024;
        }
        if (composer2.r(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (paddingDefault != 0) {
                isSmallProductsSmallEnabled = true;
            }
            if (t.j()) {
                t.m(-850334884, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemsThumbnailRowWithRemainingItems (OrderItems.kt:295)");
            }
            // The count slot is built from the first-pass remainingItemsCount, while the text
            // drawn inside the row uses the count recalculated in
            // ItemsThumbnailRowWithRemainingItemsBody; the two are computed separately.
            boolean topPaddingEnabled = isSmallProductsSmallEnabled;
            // Measures the remaining-count slot first, then lays out the thumbnails in the width left over.
            ComposableWidthCalculatorKt.MeasureUnconstrainedViewWidth(p.d(-525086925, true,
                    (Function2) (given0, given1) -> RemainingItemsCountSlot(remainingItemsCount, (r) given0,
                    (Integer) given1), composer2, 54),
                    p.d(1538951934, true,
                    (Function3) (given0, given1, given2) -> ItemsThumbnailRowWithRemainingItemsBody(items, maxWidth,
                    topPaddingEnabled, (androidx.compose.ui.unit.h) given0, (r) given1, (Integer) given2), composer2, 54),
                    composer2, 54);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        boolean restartTopPadding = isSmallProductsSmallEnabled;
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> ItemsThumbnailRowWithRemainingItemsRestartBody(items,
                    remainingItemsCount, maxWidth, restartTopPadding, $changed, $default, given0, given1));
        }
    }

    /**
     * Top-level card. It resolves defaults (no expansion, count shown), keeps the expanded flag
     * through f.l, sums quantities into a plural label, builds the annotated title and chooses
     * Expandable or Static box state from getAccordionEnabled. The preview and body lambdas it
     * passes to ExpandableBoxAnnotatedImpl are what the rest of this code renders.
     */
    public static final void OrderItems(androidx.compose.ui.r modifier, OrderItemsUiModel state, boolean initialIsExpanded,
            boolean shouldShowCount, Function1 onExpandedStateChangeListener, Function0 onItemClick, r composer,
            int $changed, int $default) {
        int $dirty = $changed;
        r composer2 = composer.h(-1592453880);
        int modifierDefault = $default & 1;
        androidx.compose.ui.r modifier2;
        if (modifierDefault != 0) {
            // modifier is the first parameter, so its $default bit is 1 and its slot is 0x6; the
            // later parameters take slots 0x30, 0x180, 0xc00, 0x6000 and 0x30000 in order.
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = (composer2.W(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= ((($changed & 0x40) == 0 ? composer2.W(state) : composer2.G(state)) ? 32 : 16);
        }
        int expandedDefault = $default & 4;
        if (expandedDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer2.a(initialIsExpanded) ? 256 : 128;
        }
        int countDefault = $default & 8;
        if (countDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer2.a(shouldShowCount) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer2.G(onExpandedStateChangeListener) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= composer2.G(onItemClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the lower bit of all six slots; 74898 is 2 + 16 + 128 + 1024 +
        // 8192 + 65536.
        if (composer2.r((0x12493 & $dirty) != 74898, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            // Defaults: initialIsExpanded false and shouldShowCount true; modifier becomes r.M0
            // above.
            if (expandedDefault != 0) {
                initialIsExpanded = false;
            }
            if (countDefault != 0) {
                shouldShowCount = true;
            }
            if (t.j()) {
                t.m(-1592453880, $dirty, -1, "com.renmero.mobile.android.core.ui.orderitems.OrderItems (OrderItems.kt:77)");
            }
            Object[] inputs = new Object[0];
            // The factory is rebuilt only when initialIsExpanded's slot reads exactly 256 or
            // nothing is stored yet. f.l receives an empty inputs array together with that
            // factory, and the holder it returns becomes isExpandedState.
            int expandedChanged = ($dirty & 0x380) == 256 ? 1 : 0;
            Object expandedFactory = composer2.E();
            if (expandedChanged != 0 || expandedFactory == r.a_5.a()) {
                boolean initial = initialIsExpanded;
                expandedFactory = (Function0) () -> createExpandedState(initial);
                composer2.v(expandedFactory);
            }
            q2 isExpandedState = (q2) f.l(inputs, (Function0) expandedFactory, composer2, 0);
            // stateChanged is 1 when state's slot reads 32, or when bit 0x40 is set and W(state)
            // returns true; otherwise the stored count is reused.
            int stateChanged = ($dirty & 0x70) != 32 && (($dirty & 0x40) == 0 || !composer2.W(state)) ? 0 : 1;
            Object productsNumber = composer2.E();
            if (stateChanged != 0 || productsNumber == r.a_5.a()) {
                int productsNumberInDeliveryPhase = 0;
                // This is a sum of quantities, not a count of items: quantities 2, 1 and 3 give 6,
                // and an empty getAllItems() gives 0.
                for (OrderItemUiModel item : state.getAllItems()) {
                    productsNumberInDeliveryPhase += item.getItemQuantity();
                }
                productsNumber = productsNumberInDeliveryPhase;
                composer2.v(productsNumber);
            }
            Object[] formatArgs = new Object[1];
            int productsCount = ((Number) productsNumber).intValue();
            int pluralId = PluralIds.orderItemsCount;
            formatArgs[0] = productsCount;
            // The count is passed both as the plural quantity argument and inside formatArgs.
            String productsNumberText = h.b(pluralId, productsCount, formatArgs, composer2, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.text.SpanStyle bodySmallStyle = theme.getTypography(composer2, 6).getBodySmall().N();
            // The built title is rebuilt when shouldShowCount's slot reads 2048 or any W check on
            // title, count text or style returns true. The | operators never short-circuit, so all
            // three W calls run on every pass.
            boolean titleChanged = ($dirty & 0x1c00) == 2048
                    | (composer2.W(state.getTitle()) | composer2.W(productsNumberText) | composer2.W(bodySmallStyle));
            Object titleValue = composer2.E();
            if (titleChanged || titleValue == r.a_5.a()) {
                androidx.compose.ui.text.h.b builder = new androidx.compose.ui.text.h.b(0, 1, null);
                builder.k(state.getTitle());
                // With shouldShowCount, a space and productsNumberText are appended after the
                // plain title. The index returned by s is always handed to p in the finally block,
                // even if k throws.
                if (shouldShowCount) {
                    int spanStyleIndex = builder.s(bodySmallStyle);
                    try {
                        builder.k(" " + productsNumberText);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        builder.p(spanStyleIndex);
                    }
                }
                titleValue = builder.u();
                composer2.v(titleValue);
            }
            androidx.compose.ui.text.h title = (androidx.compose.ui.text.h) titleValue;
            ExpandableBoxState boxState;
            // With the accordion enabled the box receives an Expandable state whose listener
            // writes to isExpandedState. Otherwise it receives a Static state with the current
            // value, and nothing in this code changes the flag on that path.
            if (state.getAccordionEnabled()) {
                composer2.X(1416368435);
                boolean isExpanded = getExpanded(isExpandedState);
                // The listener lambda is rebuilt when onExpandedStateChangeListener's slot reads
                // 16384 or W(isExpandedState) returns true.
                boolean listenerChanged = ($dirty & 0xe000) == 16384 | composer2.W(isExpandedState);
                Object onExpandedChange = composer2.E();
                if (listenerChanged || onExpandedChange == r.a_5.a()) {
                    onExpandedChange = (Function1) expanded -> onExpandedChanged(onExpandedStateChangeListener,
                            isExpandedState, (Boolean) expanded);
                    composer2.v(onExpandedChange);
                }
                Function1 onExpandedChangeListener = (Function1) onExpandedChange;
                boxState = new ExpandableBoxState.Expandable(isExpanded, onExpandedChangeListener);
                composer2.R();
            } else {
                composer2.X(1416567920);
                composer2.R();
                boxState = new ExpandableBoxState.Static(getExpanded(isExpandedState));
            }
            androidx.compose.ui.r boxModifier = a4.z(modifier2, null, false, 3, null);
            // The shadow comes from elevationShadow1 with the theme's shadow colour and is only
            // added when getShowShadow() is true; its two X calls are matched by two R calls.
            if (state.getShowShadow()) {
                composer2.X(-1337987003);
                composer2.X(694850275);
                if (t.j()) {
                    t.m(694850275, 0, -1,
                            "com.renmero.mobile.android.core.ui.orderitems.OrderItems.<anonymous> (OrderItems.kt:116)");
                }
                boxModifier = SaltElevationKt.elevationShadow1(boxModifier, theme.getColors(composer2, 6).getShadow(),
                        composer2, 0, 0);
                if (t.j()) {
                    t.l();
                }
                composer2.R();
                composer2.R();
            } else {
                composer2.X(-1337958328);
                composer2.R();
            }
            androidx.compose.animation.core.g0 easing = p0.b();
            d icon = null;
            // l.b receives an animation spec built from 250 and the easing; the tag string is
            // applied after it on the same modifier.
            androidx.compose.ui.r componentModifier = v6.a(l.b(boxModifier,
                    androidx.compose.animation.core.m.n(250, 0, easing, 2, null), null, 2, null), "order-items-component");
            String iconName = state.getIcon();
            // The icon painter is only created when getIcon() is non-null; otherwise icon stays
            // null and the box gets no painter.
            if (iconName == null) {
                composer2.X(1417153168);
            } else {
                composer2.X(1417153169);
                icon = UntintedPainterKt.rememberUntintedPainter(iconName, composer2, 0);
            }
            composer2.R();
            boolean showCount = shouldShowCount;
            // orderItemsPreviewOrNull can return null, which leaves the box without a preview
            // slot; the body lambda always renders OrderItemsExpandedContent through
            // OrderItemsBody. d.g_3 << 9 fills the fourth argument's slot, the icon, and 0x180000
            // marks the seventh, the body lambda.
            SaltExpandableBox.ExpandableBoxAnnotatedImpl(title, boxState, componentModifier, icon,
                    orderItemsPreviewOrNull(state, productsNumberText, shouldShowCount), false,
                    p.d(905920417, true,
                    (Function3) (given0, given1, given2) -> OrderItemsBody(state, productsNumberText, showCount, onItemClick,
                    (y) given0, (r) given1, (Integer) given2), composer2, 54), composer2, d.g_3 << 9 | 0x180000, 32);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            // Captured after defaults were applied, so a restart reuses the resolved modifier and
            // flags; $default is passed along as well.
            androidx.compose.ui.r restartModifier = modifier2;
            boolean restartExpanded = initialIsExpanded;
            boolean restartShowCount = shouldShowCount;
            endRestartGroup.a((given0, given1) -> OrderItemsRestart(restartModifier, state, restartExpanded,
                    restartShowCount, onExpandedStateChangeListener, onItemClick, $changed, $default, given0, given1));
        }
    }

    /**
     * Builds the holder from the initial flag; its only use in this code is as the saved-state
     * factory in OrderItems.
     */
    public static final q2 createExpandedState(boolean initialIsExpanded) {
        return m5.j(initialIsExpanded, null, 2, null);
    }

    /**
     * Casts the held value to Boolean and unboxes it; the holder is created by createExpandedState
     * from a boolean.
     */
    public static final boolean getExpanded(q2 expandedState) {
        return (Boolean) expandedState.getValue();
    }

    public static final void setExpanded(q2 expandedState, boolean expanded) {
        expandedState.setValue(expanded);
    }

    /**
     * Calls the optional listener first and only then stores the new value, so the listener runs
     * before the holder changes; with a null listener only the holder is updated.
     */
    public static final Unit onExpandedChanged(Function1 onExpandedStateChangeListener, q2 expandedState,
            boolean expanded) {
        if (onExpandedStateChangeListener != null) {
            onExpandedStateChangeListener.invoke(expanded);
        }
        setExpanded(expandedState, expanded);
        return Unit.INSTANCE;
    }

    /**
     * Column shared by the preview and expanded bodies: full width, children separated by the
     * theme's small spacing, and content invoked with k0.a_5 as its scope.
     */
    public static final void OrderItemsColumn(Function3 content, r composer, int $changed) {
        r composer2 = composer.h(2024227291);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.G(content) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (composer2.r(($dirty & 3) != 2, $dirty & 1)) {
            if (t.j()) {
                t.m(2024227291, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.OrderItemsColumn (OrderItems.kt:216)");
            }
            androidx.compose.ui.r fillMaxWidthModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            androidx.compose.foundation.layout.k.f verticalArrangement = androidx.compose.foundation.layout.k.a.r(
                    SaltTheme.INSTANCE.getSpacing(composer2, 6).getSmall());
            // content's slot is moved from bits 0x6 up by 9 and then down by 6 into 0x70, and 6 is
            // ORed into the scope's slot. For $dirty = 4: 4 << 9 = 0x800, | 6 = 0x806, >> 6 & 0x70
            // = 0x20, | 6 = 0x26.
            int columnChanged = $dirty << 9 & 0x1c00 | 6;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, c.a_5.k(), composer2, 0);
            int columnCompositeKeyHash = Long.hashCode(m.b(composer2, 0));
            f0 columnLocalMap = composer2.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer2, fillMaxWidthModifier);
            androidx.compose.ui.node.t.a columnApplier = androidx.compose.ui.node.t.P0;
            Function0 constructor = columnApplier.k();
            if (composer2.k() == null) {
                m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(constructor);
            } else {
                composer2.u();
            }
            r composer3 = b6.c(composer2);
            b6.g(composer3, columnMeasurePolicy, columnApplier.m());
            b6.g(composer3, columnLocalMap, columnApplier.o());
            b6.g(composer3, columnCompositeKeyHash, columnApplier.l());
            b6.f(composer3, columnApplier.j());
            b6.g(composer3, columnModifier, columnApplier.n());
            // content runs between the node setup and composer2.x(), so everything it emits
            // becomes a child of this column.
            content.invoke(k0.a_5, composer2, columnChanged >> 6 & 0x70 | 6);
            composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> OrderItemsColumnRestart(content, $changed, given0, given1));
        }
    }

    /**
     * Expanded body: subtitle first, then the full list, using groups or flat items according to
     * state.getGroupSplitEnabled().
     */
    public static final void OrderItemsExpandedContent(OrderItemsUiModel state, String productsNumberText,
            boolean shouldShowCount, Function0 onItemClick, r composer, int $changed) {
        // Slots: state 0x6 (bit 0x8 selects G over W), productsNumberText 0x30, shouldShowCount
        // 0x180 and onItemClick 0xc00.
        r composer2 = composer.h(341667499);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(state) : composer2.G(state)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.W(productsNumberText) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.a(shouldShowCount) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer2.G(onItemClick) ? 2048 : 1024;
        }
        if (composer2.r(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (t.j()) {
                t.m(341667499, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.OrderItemsExpandedContent (OrderItems.kt:199)");
            }
            // The lambda key -16433370 matches the one OrderItemsExpandedContentBody passes to
            // t.m; the lambda captures all four arguments rather than reading them from the
            // column.
            OrderItemsColumn(p.d(-16433370, true,
                    (Function3) (given0, given1, given2) -> OrderItemsExpandedContentBody(productsNumberText, state,
                    shouldShowCount, onItemClick, (j0) given0, (r) given1, (Integer) given2), composer2, 54),
                    composer2, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> OrderItemsExpandedContentRestart(state, productsNumberText,
                    shouldShowCount, onItemClick, $changed, given0, given1));
        }
    }

    /**
     * Collapsed preview: subtitle first, then the thumbnail row when state.getShowCarousel()
     * is true.
     */
    public static final void OrderItemsPreviewContent(OrderItemsUiModel state, String productsNumberText,
            boolean shouldShowCount, r composer, int $changed) {
        // Same slot layout as OrderItemsExpandedContent without the click handler, so the skip
        // check uses 0x93 and 146.
        r composer2 = composer.h(1024273390);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer2.W(state) : composer2.G(state)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.W(productsNumberText) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.a(shouldShowCount) ? 256 : 128;
        }
        if (composer2.r(($dirty & 0x93) != 146, $dirty & 1)) {
            if (t.j()) {
                t.m(1024273390, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.OrderItemsPreviewContent (OrderItems.kt:173)");
            }
            // The lambda key 1724045907 matches the one in OrderItemsPreviewContentBody; only
            // OrderItemsColumn's spacing and width separate the subtitle from the row.
            OrderItemsColumn(p.d(1724045907, true,
                    (Function3) (given0, given1, given2) -> OrderItemsPreviewContentBody(productsNumberText, state,
                    shouldShowCount, (j0) given0, (r) given1, (Integer) given2), composer2, 54),
                    composer2, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> OrderItemsPreviewContentRestart(state, productsNumberText,
                    shouldShowCount, $changed, given0, given1));
        }
    }

    /**
     * Attaches the same string that ItemsThumbnailRow adds with v6.a; its only use in this code is
     * in OrderItemsPreviewContentBody.
     */
    public static final Unit applyCarouselTestTag(j1 semantics) {
        f1.B0(semantics, "order-items-thumbnail-carousel");
        return Unit.INSTANCE;
    }

    /**
     * Chooses the subtitle from two flags. Count hidden with a store: formatted count and store.
     * Count hidden without a store: count text alone. Count shown with a store: store name alone.
     * Count shown without a store: nothing is drawn.
     */
    public static final void OrderItemsSubtitle(String productsNumberText, String storeName, boolean shouldShowCount,
            r composer, int $changed) {
        // subtitle starts as the count text and is replaced in two of the four cases;
        // storeNameText keeps the store name for the shown-count branch.
        String subtitle = productsNumberText;
        String storeNameText = storeName;
        int $dirty = $changed;
        r composer2 = composer.h(-661083303);
        if (($changed & 6) == 0) {
            $dirty = (composer2.W(productsNumberText) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.W(storeName) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.a(shouldShowCount) ? 256 : 128;
        }
        s4 endRestartGroup;
        Function2 restart;
        if (composer2.r(($dirty & 0x93) != 146, $dirty & 1)) {
            if (t.j()) {
                t.m(-661083303, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.OrderItemsSubtitle (OrderItems.kt:233)");
            }
            // Example: with shouldShowCount false, storeName present and a count text, the text
            // comes from ResourceIds.orderItemsSubtitleWithStore with the count first and the
            // store second.
            if (!shouldShowCount && storeName != null) {
                composer2.X(354111837);
                subtitle = h.d(ResourceIds.orderItemsSubtitleWithStore, new Object[]{productsNumberText, storeName},
                        composer2, 0);
                composer2.R();
            } else if (!shouldShowCount) {
                composer2.X(354117027);
                composer2.R();
            } else {
                composer2.X(-1907246924);
                composer2.R();
                // The count is already in the title, so without a store name there is nothing to show.
                if (storeName == null) {
                    // This early exit mirrors the normal ending: it matches the t.m trace with t.l
                    // and registers a restart through OrderItemsSubtitleRetry, which calls this
                    // method the same way OrderItemsSubtitleRestart does.
                    if (t.j()) {
                        t.l();
                    }
                    endRestartGroup = composer2.l();
                    if (endRestartGroup != null) {
                        restart = (given0, given1) -> OrderItemsSubtitleRetry(productsNumberText, storeName,
                                shouldShowCount, $changed, (r) given0, (Integer) given1);
                        endRestartGroup.a(restart);
                        return;
                    }
                    return;
                }
                subtitle = storeNameText;
            }
            // A single line of text in the theme's subtitle style; the caller's productsNumberText
            // is never styled here, since the count highlighting lives in the card title.
            sd.h(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null,
                    SaltTheme.INSTANCE.getTypography(composer2, 6).getSubtitle(), composer2, 0, 24960, 110590);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        endRestartGroup = composer2.l();
        if (endRestartGroup == null) {
            return;
        }
        restart = (given0, given1) -> OrderItemsSubtitleRestart(productsNumberText, storeName, shouldShowCount,
                $changed, (r) given0, (Integer) given1);
        endRestartGroup.a(restart);
    }

    /**
     * Draws the "+N" text used both in the measured count slot and inside the thumbnail row.
     */
    public static final void RemainingItemsCountText(int remainingItemsCount, r composer, int $changed) {
        int $dirty = $changed;
        r composer2 = composer.h(-952354964);
        if (($changed & 6) == 0) {
            $dirty = (composer2.c(remainingItemsCount) ? 4 : 2) | $changed;
        }
        int unchanged = 0;
        if (composer2.r(($dirty & 3) != 2, $dirty & 1)) {
            if (t.j()) {
                t.m(-952354964, $dirty, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.RemainingItemsCountText (OrderItems.kt:423)");
            }
            // The string is stored and rebuilt only when the count's slot reads 4 or nothing is
            // stored yet; a count of 6 gives "+6". Both callers in this code pass only counts from
            // branches where the remainder is positive.
            int countChanged = ($dirty & 0xe) == 4 ? 1 : unchanged;
            Object text = composer2.E();
            if (countChanged != 0 || text == r.a_5.a()) {
                text = "+" + remainingItemsCount;
                composer2.v(text);
            }
            sd.h((String) text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(composer2, 6).getTitle(), composer2, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup = composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> RemainingItemsCountTextRestart(remainingItemsCount, $changed, given0,
                    given1));
        }
    }

    // Returns how many thumbnails fit in the row and how many items are left over.
    public static final Pair calculateProductsInCarouselCount(float parentViewWidth, float itemViewWidth,
            float itemViewRightPadding, int productsNumber, float maximumWidth, r composer, int $changed,
            int $default) {
        // $default bit 0x10 sets maximumWidth to zero, so the first pass in ItemsThumbnailRowBody
        // uses the full parent width.
        if (($default & 0x10) != 0) {
            maximumWidth = androidx.compose.ui.unit.h.g(0.0F);
        }
        if (t.j()) {
            t.m(1107219898, $changed, -1,
                    "com.renmero.mobile.android.core.ui.orderitems.calculateProductsInCarouselCount (OrderItems.kt:326)");
        }
        // For each of the five inputs: a slot reading the changed mark (4, 32, 256, 2048, 16384)
        // invalidates outright; a slot of 0, or one with its top bit set, falls back to a
        // comparison call on composer; 2 or 6 leave it alone. Any hit forces the result to be
        // recomputed.
        int invalidated = (($changed & 0xe ^ 6) > 4 && composer.b(parentViewWidth) || ($changed & 6) == 4 ? 1 : 0)
                | (($changed & 0x70 ^ 0x30) > 32 && composer.b(itemViewWidth) || ($changed & 0x30) == 32 ? 1 : 0)
                | (($changed & 0x380 ^ 0x180) > 256 && composer.b(itemViewRightPadding) || ($changed & 0x180) == 256
                        ? 1 : 0)
                | (($changed & 0x1c00 ^ 0xc00) > 2048 && composer.c(productsNumber) || ($changed & 0xc00) == 2048
                        ? 1 : 0)
                | ((0xe000 & $changed ^ 0x6000) > 16384 && composer.b(maximumWidth) || ($changed & 0x6000) == 16384
                        ? 1 : 0);
        Object cached = composer.E();
        if (invalidated != 0 || cached == r.a_5.a()) {
            // Fit = (parentViewWidth - maximumWidth + itemViewRightPadding) / itemViewWidth,
            // truncated and capped at productsNumber. Example: 300 - 0 + 8 = 308, and 308 / 64 =
            // 4.8 gives 4, so 10 items yield (4, 6) and 3 items yield (3, 0). The padding is added
            // once because the last thumbnail needs no trailing gap. Zero over zero gives NaN,
            // which becomes 0.
            int productsInCarousel = Math.min(productsNumber,
                    (int) (androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(parentViewWidth - maximumWidth)
                            + itemViewRightPadding) / itemViewWidth));
            // The Pair is (shown, remaining), with remaining = productsNumber - shown, so it is 0
            // exactly when every item fits.
            cached = TuplesKt.to(productsInCarousel, productsNumber - productsInCarousel);
            composer.v(cached);
        }
        Pair result = (Pair) cached;
        if (t.j()) {
            t.l();
        }
        return result;
    }

    /**
     * Returns null when shouldShowCount is on, there is no description and the carousel is off. In
     * that case OrderItemsSubtitle draws nothing and no row would follow, so the preview would be
     * empty. Otherwise it returns a lambda keyed 356542420 that renders OrderItemsPreviewContent.
     */
    public static final Function3 orderItemsPreviewOrNull(OrderItemsUiModel state, String productsNumberText,
            boolean shouldShowCount) {
        if (shouldShowCount && state.getDescription() == null && !state.getShowCarousel()) {
            return null;
        }
        return p.b(356542420, true,
                (Function3) (given0, given1, given2) -> PreviewOrNullContent(state, productsNumberText, shouldShowCount,
                (y) given0, (r) given1, (Integer) given2));
    }

    /**
     * Restart helper: calls ItemsThumbnailRow again with the captured arguments, the same $default
     * and $changed | 1 passed through w3.a.
     */
    public static Unit ItemsThumbnailRowRestart(List items, androidx.compose.ui.r modifier,
            boolean isSmallProductsSmallEnabled, int $changed, int $default, r composer, int force) {
        ItemsThumbnailRow(items, modifier, isSmallProductsSmallEnabled, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Runs inside ItemsThumbnailRow's container. It reads the thumbnail width and spacing from
     * dimension resources, passes boxScope.e() as the parent width and picks one of two layouts
     * from the remaining count.
     */
    public static Unit ItemsThumbnailRowBody(List items, boolean isSmallProductsSmallEnabled,
            androidx.compose.foundation.layout.e0 boxScope, r composer, int $changed) {
        if (($changed & 6) == 0) {
            $changed |= composer.W(boxScope) ? 4 : 2;
        }
        if (composer.r(($changed & 0x13) != 18, $changed & 1)) {
            if (t.j()) {
                t.m(-1658653936, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemsThumbnailRow.<anonymous> (OrderItems.kt:262)");
            }
            float itemViewWidth = e.b(DimenIds.orderItemThumbnailWidth, composer, 0);
            float itemViewRightPadding = e.b(DimenIds.orderItemThumbnailSpacing, composer, 0);
            // $changed 0 makes every input go through the comparison calls, and $default 16 leaves
            // maximumWidth at zero, so this first pass measures against the whole boxScope.e()
            // value.
            Pair pair = calculateProductsInCarouselCount(boxScope.e(), itemViewWidth, itemViewRightPadding, items.size(),
                    0.0F, composer, 0, 16);
            int productsInCarouselNumber = ((Number) pair.component1()).intValue();
            int remainingItemsCount = ((Number) pair.component2()).intValue();
            // When every item fits, $default 4 makes ItemsThumbnailRowContent set its count to 0.
            // Otherwise the same boxScope.e() value becomes maxWidth for the second pass, which
            // subtracts the measured count slot.
            if (remainingItemsCount <= 0) {
                composer.X(639884410);
                ItemsThumbnailRowContent(items, productsInCarouselNumber, 0, isSmallProductsSmallEnabled, composer, 0, 4);
                composer.R();
            } else {
                composer.X(640073293);
                ItemsThumbnailRowWithRemainingItems(items, remainingItemsCount, boxScope.e(), isSmallProductsSmallEnabled,
                        composer, 0, 0);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls ItemThumbnail again with the captured item and modifier, the same
     * $default and $changed | 1.
     */
    public static Unit ItemThumbnailRestart(OrderItemUiModel item, androidx.compose.ui.r modifier, int $changed,
            int $default, r composer, int force) {
        ItemThumbnail(item, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls ItemsThumbnailRowContent again with the captured row size, count and
     * flag, the same $default and $changed | 1.
     */
    public static Unit ItemsThumbnailRowContentRestart(List items, int productsInRowNumber, int remainingItemsCount,
            boolean isSmallProductsSmallEnabled, int $changed, int $default, r composer, int force) {
        ItemsThumbnailRowContent(items, productsInRowNumber, remainingItemsCount, isSmallProductsSmallEnabled, composer,
                w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * The preview lambda body: unless skipped, it renders OrderItemsPreviewContent and passes
     * OrderItemsUiModel.$stable as its $changed.
     */
    public static Unit PreviewOrNullContent(OrderItemsUiModel state, String productsNumberText, boolean shouldShowCount,
            y cardScope, r composer, int $changed) {
        if (composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(356542420, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.orderItemsPreviewOrNull.<anonymous> (OrderItems.kt:154)");
            }
            OrderItemsPreviewContent(state, productsNumberText, shouldShowCount, composer, OrderItemsUiModel.$stable);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls GroupTitle again with the captured title and padding and $changed | 1.
     */
    public static Unit GroupTitleRestart(String title, float topPadding, int $changed, r composer, int force) {
        GroupTitle(title, topPadding, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls OrderItems again with the resolved modifier and flags, the same
     * $default and $changed | 1.
     */
    public static Unit OrderItemsRestart(androidx.compose.ui.r modifier, OrderItemsUiModel state,
            boolean initialIsExpanded, boolean shouldShowCount, Function1 onExpandedStateChangeListener,
            Function0 onItemClick, int $changed, int $default, r composer, int force) {
        OrderItems(modifier, state, initialIsExpanded, shouldShowCount, onExpandedStateChangeListener, onItemClick,
                composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static Unit OrderItemsExpandedContentRestart(OrderItemsUiModel state, String productsNumberText,
            boolean shouldShowCount, Function0 onItemClick, int $changed, r composer, int force) {
        OrderItemsExpandedContent(state, productsNumberText, shouldShowCount, onItemClick, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Second-pass body: it receives constrainedSlotWidth from MeasureUnconstrainedViewWidth and
     * recalculates how many thumbnails fit once that width is set aside.
     */
    public static Unit ItemsThumbnailRowWithRemainingItemsBody(List items, float maxWidth,
            boolean isSmallProductsSmallEnabled, androidx.compose.ui.unit.h constrainedSlotWidth, r composer,
            int $changed) {
        if (($changed & 6) == 0) {
            // The slot for constrainedSlotWidth is filled from a comparison on its l() value, 4
            // when it differs and 2 otherwise.
            $changed = (composer.b(constrainedSlotWidth.l()) ? 4 : 2) | $changed;
        }
        if (composer.r(($changed & 0x13) != 18, $changed & 1)) {
            if (t.j()) {
                t.m(1538951934, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemsThumbnailRowWithRemainingItems.<anonymous> (OrderItems.kt:300)");
            }
            // The spacing comes from the theme's thumbnail spacing, not the dimension resource the
            // first pass uses. $changed << 12 & 0xe000 moves the width's slot from 0x6 to
            // maximumWidth's slot 0x6000. Example: 300 - 40 + 8 = 268, and 268 / 64 = 4.2 gives 4,
            // so 10 items show 4 and leave 6.
            Pair pair = calculateProductsInCarouselCount(maxWidth, e.b(DimenIds.orderItemThumbnailWidth, composer, 0),
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getThumbnailSpacing(), items.size(),
                    constrainedSlotWidth.l(), composer, 0xe000 & $changed << 12, 0);
            // Both values of the recalculated pair are passed with $default 0, so the count drawn
            // in the row is this pass's remainder and the flag is used as received.
            ItemsThumbnailRowContent(items, ((Number) pair.component1()).intValue(), ((Number) pair.component2()).intValue(),
                    isSmallProductsSmallEnabled, composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the normal ending of OrderItemsSubtitle: same arguments and $changed | 1.
     */
    public static Unit OrderItemsSubtitleRestart(String productsNumberText, String storeName, boolean shouldShowCount,
            int $changed, r composer, int force) {
        OrderItemsSubtitle(productsNumberText, storeName, shouldShowCount, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls ItemsExpandedList again with both lists, the split flag and the click
     * handler, and $changed | 1.
     */
    public static Unit ItemsExpandedListRestart(List items, List groups, boolean isSplitByGroupsEnabled,
            Function0 onProductClick, int $changed, r composer, int force) {
        ItemsExpandedList(items, groups, isSplitByGroupsEnabled, onProductClick, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls RemainingItemsCountText again with the captured count and $changed |
     * 1.
     */
    public static Unit RemainingItemsCountTextRestart(int remainingItemsCount, int $changed, r composer, int force) {
        RemainingItemsCountText(remainingItemsCount, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls ItemsList again with the captured list and handler and $changed | 1.
     */
    public static Unit ItemsListRestart(List items, Function0 onProductClick, int $changed, r composer, int force) {
        ItemsList(items, onProductClick, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Expanded column content: state.getDescription() is passed as the store name to the subtitle,
     * and the list receives all items, the groups and getGroupSplitEnabled() together with
     * $changed 0.
     */
    public static Unit OrderItemsExpandedContentBody(String productsNumberText, OrderItemsUiModel state,
            boolean shouldShowCount, Function0 onItemClick, j0 columnScope, r composer, int $changed) {
        if (composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(-16433370, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.OrderItemsExpandedContent.<anonymous> (OrderItems.kt:201)");
            }
            OrderItemsSubtitle(productsNumberText, state.getDescription(), shouldShowCount, composer, 0);
            ItemsExpandedList(state.getAllItems(), state.getItemsPerGroup(), state.getGroupSplitEnabled(), onItemClick, composer,
                    0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls OrderItemsPreviewContent again with the captured arguments and
     * $changed | 1.
     */
    public static Unit OrderItemsPreviewContentRestart(OrderItemsUiModel state, String productsNumberText,
            boolean shouldShowCount, int $changed, r composer, int force) {
        OrderItemsPreviewContent(state, productsNumberText, shouldShowCount, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper: calls OrderItemsColumn again with the captured content lambda and $changed |
     * 1.
     */
    public static Unit OrderItemsColumnRestart(Function3 content, int $changed, r composer, int force) {
        OrderItemsColumn(content, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Blur box content: passes null as the modifier with $default 2, so ItemThumbnail falls back
     * to r.M0 and the caller's modifier stays on the blur box.
     */
    public static Unit ItemThumbnailWithBlurBody(OrderItemUiModel item, y blurScope, r composer, int $changed) {
        if (composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(1068035587, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemThumbnailWithBlur.<anonymous> (OrderItems.kt:403)");
            }
            ItemThumbnail(item, null, composer, OrderItemUiModel.$stable, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Card body lambda: renders the expanded content with OrderItemsUiModel.$stable as $changed;
     * the key 905920417 matches the p.d call in OrderItems.
     */
    public static Unit OrderItemsBody(OrderItemsUiModel state, String productsNumberText, boolean shouldShowCount,
            Function0 onItemClick, y boxScope, r composer, int $changed) {
        if (composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(905920417, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.OrderItems.<anonymous> (OrderItems.kt:132)");
            }
            OrderItemsExpandedContent(state, productsNumberText, shouldShowCount, onItemClick, composer,
                    OrderItemsUiModel.$stable);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Count slot that MeasureUnconstrainedViewWidth measures: a box with the theme's count padding
     * around RemainingItemsCountText, so the measured width includes that padding.
     */
    public static Unit RemainingItemsCountSlot(int remainingItemsCount, r composer, int $changed) {
        if (composer.r(($changed & 3) != 2, $changed & 1)) {
            if (t.j()) {
                t.m(-525086925, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.ItemsThumbnailRowWithRemainingItems.<anonymous> (OrderItems.kt:296)");
            }
            androidx.compose.ui.r paddingModifier = e3.o(androidx.compose.ui.r.M0,
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getCountPadding(), 0.0F, 2, null);
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int boxCompositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 boxLocalMap = composer.t();
            androidx.compose.ui.r boxModifier = androidx.compose.ui.m.h(composer, paddingModifier);
            androidx.compose.ui.node.t.a boxApplier = androidx.compose.ui.node.t.P0;
            Function0 constructor = boxApplier.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r boxComposer = b6.c(composer);
            b6.g(boxComposer, boxMeasurePolicy, boxApplier.m());
            b6.g(boxComposer, boxLocalMap, boxApplier.o());
            b6.g(boxComposer, boxCompositeKeyHash, boxApplier.l());
            b6.f(boxComposer, boxApplier.j());
            b6.g(boxComposer, boxModifier, boxApplier.n());
            z boxScope = z.a;
            RemainingItemsCountText(remainingItemsCount, composer, 0);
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
     * Restart helper: calls ItemThumbnailWithBlur again with the captured item and modifier, the
     * same $default and $changed | 1.
     */
    public static Unit ItemThumbnailWithBlurRestart(OrderItemUiModel item, androidx.compose.ui.r modifier, int $changed,
            int $default, r composer, int force) {
        ItemThumbnailWithBlur(item, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Preview column content: the subtitle first, then, when getShowCarousel() is true, the
     * thumbnail row for all items.
     */
    public static Unit OrderItemsPreviewContentBody(String productsNumberText, OrderItemsUiModel state,
            boolean shouldShowCount, j0 columnScope, r composer, int $changed) {
        if (composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(1724045907, $changed, -1,
                        "com.renmero.mobile.android.core.ui.orderitems.OrderItemsPreviewContent.<anonymous> (OrderItems.kt:175)");
            }
            OrderItemsSubtitle(productsNumberText, state.getDescription(), shouldShowCount, composer, 0);
            if (state.getShowCarousel()) {
                composer.X(1832942614);
                List items = state.getAllItems();
                androidx.compose.ui.r.a baseModifier = androidx.compose.ui.r.M0;
                // The semantics lambda has no inputs, so it is created once and reused for as long
                // as composer returns it.
                Object semanticsBlock = composer.E();
                if (semanticsBlock == r.a_5.a()) {
                    semanticsBlock = (Function1) semantics -> applyCarouselTestTag((j1) semantics);
                    composer.v(semanticsBlock);
                }
                // false turns off the row's top padding in the preview, and 384 (0x180) fills the
                // flag's slot so ItemsThumbnailRow makes no comparison for it; $default 0 keeps
                // both arguments as passed.
                ItemsThumbnailRow(items, a0.a(baseModifier, (Function1) semanticsBlock), false, composer, 384, 0);
                composer.R();
            } else {
                composer.X(1833161071);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the early exit in OrderItemsSubtitle, when the count is shown and there
     * is no store name: calls the method again with $changed | 1, exactly like
     * OrderItemsSubtitleRestart.
     */
    public static Unit OrderItemsSubtitleRetry(String productsNumberText, String storeName, boolean shouldShowCount,
            int $changed, r composer, int force) {
        OrderItemsSubtitle(productsNumberText, storeName, shouldShowCount, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }
}
