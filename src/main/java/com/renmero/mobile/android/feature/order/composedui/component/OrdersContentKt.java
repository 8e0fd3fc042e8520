/*
 * Turns a list of OrdersScreenBlock values into the orders screen's scrolling content.
 * OrdersContent builds a dirty bit mask from its arguments, keeps one builder lambda between runs
 * unless a captured input tests as changed, and passes it to d.c together with list state from
 * b1.c. buildOrderItems then walks the blocks in order and adds grid rows for upcoming and past
 * orders, titles, month subtitles and error views, then an optional loading row and a trailing
 * entry. Every event leaves through the single onEvent callback as an OrderEvent: OrderAction on a
 * card click, OrderCardClick on an upcoming card's impression, Load or Reload from the error
 * retry, and Reload when the loading row is seen.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.b1;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.foundation.z0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.compose.ui.focus.j0;
import androidx.compose.ui.focus.l0;
import androidx.compose.ui.platform.v6;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.order.composedui.OrderCardTags;
import com.renmero.mobile.android.feature.order.composedui.model.OrderEvent;
import com.renmero.mobile.android.feature.order.composedui.model.OrderItemUiModel;
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.card.SaltBannerMessage;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

/**
 * Holds only static functions; being abstract, it cannot be instantiated directly.
 */
public abstract class OrdersContentKt {
    public static final void OrdersContent(final List<? extends OrdersScreenBlock> blocks, final int columns, final boolean showNextPageLoading, String headerLabel, final Function1<? super OrderEvent, Unit> onEvent, r composer, final int changed, final int defaults) {
        int dirty = changed;
        // getClass() on blocks and onEvent throws NullPointerException for a null argument before
        // any composer work starts.
        blocks.getClass();
        onEvent.getClass();
        r restartComposer = composer.h(592710732);
        // Each argument owns a three-bit slot in changed. When the slot is zero, the composer is
        // asked and the slot gets its higher value (4 here) on a true answer or its lower value
        // (2) otherwise. Bit 8 picks G over W for blocks.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(blocks) : restartComposer.G(blocks)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Slots shift left by three per argument: columns uses 16 or 32, showNextPageLoading
            // 128 or 256, headerLabel 1024 or 2048, and onEvent 8192 or 16384.
            dirty |= restartComposer.c(columns) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(showNextPageLoading) ? 256 : 128;
        }
        // Bit 8 of defaults means the caller left headerLabel out. Its slot is then forced to 3072
        // without asking, and label becomes null below.
        int headerLabelDefault = defaults & 8;
        String label;
        if (headerLabelDefault != 0) {
            dirty |= 3072;
            label = headerLabel;
        } else if ((changed & 3072) == 0) {
            label = headerLabel;
            dirty |= restartComposer.W(headerLabel) ? 2048 : 1024;
        } else {
            label = headerLabel;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(onEvent) ? 16384 : 8192;
        }
        boolean showLoadingUnchanged = true;
        // 9362 is the sum of every lower slot value, 2+16+128+1024+8192, and 9363 adds bit 0. So
        // the body runs unless all five slots hold their lower value and bit 0 is clear; in that
        // case restartComposer.N() is called instead.
        if (restartComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (headerLabelDefault != 0) {
                // The null default is applied only here, after the mask check, so an omitted
                // headerLabel reaches the builder as null whatever the caller passed.
                label = null;
            }
            if (t.j()) {
                t.m(592710732, dirty, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersContent (OrdersContent.kt:38)");
            }
            // lazyState is shared: the list gets it, and the builder hands it to
            // renderNextPageLoading, which reads its last entry to build a key.
            final y0 lazyState = b1.c(0, 0, restartComposer, 0, 3);
            // itemSpacing is used three ways: as the vertical arrangement between list entries, as
            // the grid spacing of each orders block, and as title and loading-row padding.
            final float itemSpacing = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getListSpacing();
            // The list's modifier is built from a4.f and screenHorizontalPadding and carries the
            // test tag orders_screen_content_list.
            androidx.compose.ui.r testTag = v6.a(ModifierExtensions.screenHorizontalPadding(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), 0.0f, restartComposer, 6, 1), "orders_screen_content_list");
            k.f vertical = k.a.r(itemSpacing);
            // showLoadingUnchanged ends true only when the showNextPageLoading slot reads 256, and
            // it joins changedAny as one more reason to rebuild.
            if ((dirty & 896) != 256) {
                showLoadingUnchanged = false;
            }
            // changedAny is true if any input the builder captures tests as changed. That covers a
            // slot at its higher value (4, 32, 2048, 16384), a G check on blocks when bit 8 is
            // set, or composer checks on itemSpacing and lazyState. When it is false and a value
            // is already stored, the earlier builder is reused.
            boolean changedAny = ((dirty & 14) == 4 || ((dirty & 8) != 0 && restartComposer.G(blocks))) | ((dirty & 112) == 32) | restartComposer.b(itemSpacing) | ((dirty & 57344) == 16384) | ((dirty & 7168) == 2048) | showLoadingUnchanged | restartComposer.W(lazyState);
            Object content = restartComposer.E();
            if (changedAny || content == r.a_5.a()) {
                // label is reassigned above, so a final copy is taken for the lambda to capture.
                final String labelValue = label;
                Function1 builder = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object scope) {
                        return OrdersContentKt.buildOrderItems(blocks, showNextPageLoading, columns, itemSpacing, onEvent, labelValue, lazyState, (q0) scope);
                    }
                };
                // The new builder goes to restartComposer.v before use. A later run reads the
                // value from E() and keeps it while changedAny stays false.
                restartComposer.v(builder);
                content = builder;
            }
            // The builder is passed together with the tagged modifier, lazyState and the vertical
            // spacing arrangement.
            d.c(testTag, lazyState, null, false, vertical, null, null, false, null, (Function1) content, restartComposer, 0, 492);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // If l() yields a scope, a lambda is registered that replays this call through
        // restartOrdersContent, using the captured arguments and the original changed and
        // defaults.
        s4 scope = restartComposer.l();
        if (scope != null) {
            final String restartLabel = label;
            scope.a((nextComposer, force) -> restartOrdersContent(blocks, columns, showNextPageLoading, restartLabel, onEvent, changed, defaults, nextComposer, (Integer) force));
        }
    }

    /**
     * Sets bit 0 of the original changed before passing it through w3.a; force is ignored.
     * defaults is passed unchanged, so an omitted headerLabel is again replaced by null.
     */
    public static Unit restartOrdersContent(List list, int columns, boolean showNextPageLoading, String headerLabel, Function1 onEvent, int changed, int defaults, r composer, int force) {
        OrdersContent(list, columns, showNextPageLoading, headerLabel, onEvent, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adds one or more list entries per block in list order, so the order of blocks is the order
     * on screen.
     */
    public static final Unit buildOrderItems(final List list, final boolean showNextPageLoading, final int columns, final float itemSpacing, final Function1 onEvent, final String headerLabel, final y0 lazyState, q0 scope) {
        scope.getClass();
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            // index only feeds this overflow check. A negative value means more than
            // Integer.MAX_VALUE blocks were iterated, and throwIndexOverflow is called.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            final OrdersScreenBlock ordersScreenBlock = (OrdersScreenBlock) item;
            // The cast in each branch relies on the index matching the block's class: 0
            // PastOrdersBlock, 1 UpcomingOrdersBlock, 2 TitleBlock, 3 SubtitleBlock, 4
            // OrderErrorModel. A mismatch throws ClassCastException.
            int blockType = OrderItemTypeIndex.indexOfItemType(ordersScreenBlock, 0);
            if (blockType == 0) {
                // Past orders are laid out columns across with itemSpacing between rows, and each
                // cell renders through orderItem, which has click handling only.
                LazyGridItemBuildersKt.itemsAsGrid$default(scope, ((OrdersScreenBlock.PastOrdersBlock) ordersScreenBlock).getItems(), columns, k.a.r(itemSpacing), null, false, null, false, null, null, null, androidx.compose.runtime.internal.p.b(-111594155, true, new Function6() {
                    @Override // kotlin.jvm.functions.Function6
                    public final Object invoke(Object itemScope, Object itemIndex, Object column, Object order, Object composer, Object changed) {
                        return OrdersContentKt.orderItem(onEvent, (androidx.compose.foundation.layout.y) itemScope, ((Integer) itemIndex).intValue(), ((Integer) column).intValue(), (OrderItemUiModel) order, (r) composer, ((Integer) changed).intValue());
                    }
                }), 1016, null);
            } else if (blockType == 1) {
                // Upcoming orders use the same grid layout but render through orderItemWithAction,
                // which adds an impression check on each card.
                LazyGridItemBuildersKt.itemsAsGrid$default(scope, ((OrdersScreenBlock.UpcomingOrdersBlock) ordersScreenBlock).getItems(), columns, k.a.r(itemSpacing), null, false, null, false, null, null, null, androidx.compose.runtime.internal.p.b(-911763522, true, new Function6() {
                    @Override // kotlin.jvm.functions.Function6
                    public final Object invoke(Object itemScope, Object itemIndex, Object column, Object order, Object composer, Object changed) {
                        return OrdersContentKt.orderItemWithAction(onEvent, (androidx.compose.foundation.layout.y) itemScope, ((Integer) itemIndex).intValue(), ((Integer) column).intValue(), (OrderItemUiModel) order, (r) composer, ((Integer) changed).intValue());
                    }
                }), 1016, null);
            } else if (blockType == 2) {
                // Titles, subtitles and errors each take one whole list entry rather than a grid
                // row.
                q0.e(scope, null, null, androidx.compose.runtime.internal.p.b(1722833951, true, new Function3() {
                    @Override // kotlin.jvm.functions.Function3
                    public final Object invoke(Object itemScope, Object composer, Object changed) {
                        return OrdersContentKt.sectionHeader(ordersScreenBlock, headerLabel, itemSpacing, (e) itemScope, (r) composer, ((Integer) changed).intValue());
                    }
                }), 3, null);
            } else if (blockType == 3) {
                q0.e(scope, null, null, androidx.compose.runtime.internal.p.b(1379950142, true, new Function3() {
                    @Override // kotlin.jvm.functions.Function3
                    public final Object invoke(Object itemScope, Object composer, Object changed) {
                        return OrdersContentKt.monthSubheader(ordersScreenBlock, (e) itemScope, (r) composer, ((Integer) changed).intValue());
                    }
                }), 3, null);
            } else {
                // Any index outside 0 to 4 calls si.a(). Should that return, null is returned, and
                // the remaining blocks, the loading row and the trailing entry are not added.
                if (blockType != 4) {
                    si.a();
                    return null;
                }
                q0.e(scope, null, null, androidx.compose.runtime.internal.p.b(1037066333, true, new Function3() {
                    @Override // kotlin.jvm.functions.Function3
                    public final Object invoke(Object itemScope, Object composer, Object changed) {
                        return OrdersContentKt.errorView(ordersScreenBlock, onEvent, (e) itemScope, (r) composer, ((Integer) changed).intValue());
                    }
                }), 3, null);
            }
            index = nextIndex;
        }
        // The loading row comes after every block, so it is reached only by scrolling past all
        // loaded orders.
        if (showNextPageLoading) {
            q0.e(scope, null, null, androidx.compose.runtime.internal.p.b(1562321180, true, new Function3() {
                @Override // kotlin.jvm.functions.Function3
                public final Object invoke(Object itemScope, Object composer, Object changed) {
                    return OrdersContentKt.renderNextPageLoading(lazyState, onEvent, itemSpacing, columns, (e) itemScope, (r) composer, ((Integer) changed).intValue());
                }
            }), 3, null);
        }
        // This entry is added on every call, also for an empty blocks list, and it is always the
        // last entry.
        q0.e(scope, null, null, OrdersContentComposableSingletons.emptyItemLambda, 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Renders one past-order card. Only the order slot of changed (1024 or 2048, with 4096 picking
     * G over W) is filled in here. itemIndex and column are unused, and itemCards is only
     * null-checked.
     */
    public static final Unit orderItem(final Function1 onEvent, androidx.compose.foundation.layout.y itemCards, int itemIndex, int column, final OrderItemUiModel order, r composer, int changed) {
        itemCards.getClass();
        order.getClass();
        if ((changed & 3072) == 0) {
            changed |= ((changed & 4096) == 0 ? composer.W(order) : composer.G(order)) ? 2048 : 1024;
        }
        // 9216 is 8192 plus 1024, and 9217 adds bit 0. The card is rendered unless exactly those
        // two bits are set and bit 0 is clear; in that case composer.N() runs.
        if (composer.r((changed & 9217) != 9216, changed & 1)) {
            if (t.j()) {
                t.m(-111594155, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrdersContent.kt:58)");
            }
            // The card's test tag comes from OrderCardTags.cardTestTag with the order id, so each
            // card is found by its id.
            androidx.compose.ui.r cardModifier = v6.a(a4.d(androidx.compose.ui.r.M0, 0.0f, 1, null), OrderCardTags.INSTANCE.cardTestTag(order.getOrderId()));
            // The click callback is rebuilt when onEvent tests changed or the order slot reads
            // 2048 (or, with bit 4096, G reports the order). Otherwise the value from E() is
            // reused.
            boolean invalid = composer.W(onEvent) | ((changed & 7168) == 2048 || ((changed & 4096) != 0 && composer.G(order)));
            Object onClick = composer.E();
            if (invalid || onClick == r.a_5.a()) {
                onClick = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return OrdersContentKt.orderItem$lambda$19$lambda$18(onEvent, order);
                    }
                };
                composer.v(onClick);
            }
            // Shifting by 9 moves the order field down into bits 1 to 3, for example 2048 >> 9 =
            // 4. It is combined with $stable for the card's first parameter.
            OrderItemCard.renderOrderItemCard(order, cardModifier, (Function0) onClick, composer, OrderItemUiModel.$stable | ((changed >> 9) & 14), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * A click on a past card sends OrderAction carrying that card's order id.
     */
    public static final Unit orderItem$lambda$19$lambda$18(Function1 onEvent, OrderItemUiModel orderItemUiModel) {
        onEvent.invoke(new OrderEvent.OrderAction(orderItemUiModel.getOrderId()));
        return Unit.INSTANCE;
    }

    /**
     * Works like orderItem plus an impression check on the card. Two callbacks are built in a
     * fixed order, impression first and click second.
     */
    public static final Unit orderItemWithAction(final Function1 onEvent, androidx.compose.foundation.layout.y itemCards, int itemIndex, int column, final OrderItemUiModel order, r composer, int changed) {
        itemCards.getClass();
        order.getClass();
        if ((changed & 3072) == 0) {
            changed |= ((changed & 4096) == 0 ? composer.W(order) : composer.G(order)) ? 2048 : 1024;
        }
        if (composer.r((changed & 9217) != 9216, changed & 1)) {
            if (t.j()) {
                t.m(-911763522, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrdersContent.kt:74)");
            }
            androidx.compose.ui.r cardModifier = v6.a(a4.d(androidx.compose.ui.r.M0, 0.0f, 1, null), OrderCardTags.INSTANCE.cardTestTag(order.getOrderId()));
            String orderId = order.getOrderId();
            boolean invalid = composer.W(onEvent) | ((changed & 7168) == 2048 || ((changed & 4096) != 0 && composer.G(order)));
            Object onImpression = composer.E();
            if (invalid || onImpression == r.a_5.a()) {
                onImpression = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object visibility) {
                        return OrdersContentKt.orderItemWithAction$lambda$23$lambda$22(onEvent, order, visibility);
                    }
                };
                composer.v(onImpression);
            }
            // impressionFast is keyed by the order id and receives 0L and 0.01f. It wraps the
            // tagged card modifier, so the card keeps its test tag.
            androidx.compose.ui.r impressionModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(cardModifier, orderId, 0L, 0.01f, (Function1) onImpression));
            // The click callback uses the same invalidation test as the impression callback,
            // evaluated again for the second stored value.
            boolean invalidClick = composer.W(onEvent) | ((changed & 7168) == 2048 || ((changed & 4096) != 0 && composer.G(order)));
            Object onClick = composer.E();
            if (invalidClick || onClick == r.a_5.a()) {
                onClick = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return OrdersContentKt.orderItemWithAction$lambda$25$lambda$24(onEvent, order);
                    }
                };
                composer.v(onClick);
            }
            OrderItemCard.renderOrderItemCard(order, impressionModifier, (Function0) onClick, composer, OrderItemUiModel.$stable | ((changed >> 9) & 14), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * An impression of an upcoming card sends OrderCardClick with its id. visibility must be
     * non-null, or getClass throws NullPointerException.
     */
    public static final Unit orderItemWithAction$lambda$23$lambda$22(Function1 onEvent, OrderItemUiModel orderItemUiModel, Object visibility) {
        visibility.getClass();
        onEvent.invoke(new OrderEvent.OrderCardClick(orderItemUiModel.getOrderId()));
        return Unit.INSTANCE;
    }

    /**
     * A click on an upcoming card sends OrderAction, the same event a past card's click sends.
     */
    public static final Unit orderItemWithAction$lambda$25$lambda$24(Function1 onEvent, OrderItemUiModel orderItemUiModel) {
        onEvent.invoke(new OrderEvent.OrderAction(orderItemUiModel.getOrderId()));
        return Unit.INSTANCE;
    }

    /**
     * Renders a TitleBlock: its title and headerLabel go to OrdersTitle.main, and the list's
     * itemSpacing arrives as topPadding for e3.q. Only bits 16 and 1 of changed are checked, and
     * bit 16 with bit 0 clear skips the body.
     */
    public static final Unit sectionHeader(final OrdersScreenBlock ordersScreenBlock, String headerLabel, float topPadding, e $receiver, r composer, int changed) {
        $receiver.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1722833951, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrdersContent.kt:89)");
            }
            OrdersTitle.main(((OrdersScreenBlock.TitleBlock) ordersScreenBlock).getTitle(), headerLabel, e3.q(androidx.compose.ui.r.M0, 0.0f, topPadding, 0.0f, 0.0f, 13, null), composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders a SubtitleBlock's title through sd.h with the theme's subtitle style, using the same
     * 17/16 check as sectionHeader.
     */
    public static final Unit monthSubheader(final OrdersScreenBlock ordersScreenBlock, e $receiver, r composer, int changed) {
        $receiver.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1379950142, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrdersContent.kt:99)");
            }
            sd.h(((OrdersScreenBlock.SubtitleBlock) ordersScreenBlock).getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getSubtitleStyle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders an OrderErrorModel with a retry action. It builds a j0 and a lambda that calls j0.f
     * on it, passes the lambda to x0.j, and attaches the same j0 to the view's modifier through
     * l0.a.
     */
    public static final Unit errorView(final OrdersScreenBlock ordersScreenBlock, final Function1 onEvent, e errorBlocks, r composer, int changed) {
        errorBlocks.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1037066333, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrdersContent.kt:108)");
            }
            Object remembered = composer.E();
            r.a empty = r.a_5;
            // The j0 and the requestFocus lambda are built only when E() returns the r.a_5.a()
            // value, with no input check, so they are not replaced when the block or onEvent
            // change.
            if (remembered == empty.a()) {
                remembered = new j0();
                composer.v(remembered);
            }
            final j0 focusRequester = (j0) remembered;
            Object requestFocus = composer.E();
            if (requestFocus == empty.a()) {
                requestFocus = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return OrdersContentKt.errorView$lambda$31$lambda$28$lambda$27(focusRequester);
                    }
                };
                composer.v(requestFocus);
            }
            x0.j((Function0) requestFocus, composer, 6);
            // The modifier chain starts from e3.o with the theme's errorSpacing, then adds l0.a
            // with focusRequester, then z0.c, and ends with the test tag orders_screen_error_view.
            androidx.compose.ui.r errorModifier = v6.a(z0.c(l0.a(e3.o(androidx.compose.ui.r.M0, 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getErrorSpacing(), 1, null), focusRequester), false, null, 3, null), "orders_screen_error_view");
            OrdersScreenBlock.OrderErrorModel orderErrorModel = (OrdersScreenBlock.OrderErrorModel) ordersScreenBlock;
            // onRetry is rebuilt when the block or onEvent tests changed, because the lambda reads
            // isFullRefreshRequired from the captured block at call time.
            boolean invalid = composer.G(ordersScreenBlock) | composer.W(onEvent);
            Object onRetry = composer.E();
            if (invalid || onRetry == empty.a()) {
                onRetry = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return OrdersContentKt.errorView$lambda$31$lambda$30$lambda$29(ordersScreenBlock, onEvent);
                    }
                };
                composer.v(onRetry);
            }
            OrdersErrorViewKt.OrdersErrorView(orderErrorModel, errorModifier, (Function0) onRetry, composer, OrdersScreenBlock.OrderErrorModel.$stable, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit errorView$lambda$31$lambda$28$lambda$27(j0 focusRequester) {
        j0.f(focusRequester, 0, 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Retry picks the event from the block: isFullRefreshRequired true sends Load, false sends
     * Reload. Any other block type throws ClassCastException here.
     */
    public static final Unit errorView$lambda$31$lambda$30$lambda$29(OrdersScreenBlock ordersScreenBlock, Function1 onEvent) {
        if (((OrdersScreenBlock.OrderErrorModel) ordersScreenBlock).isFullRefreshRequired()) {
            onEvent.invoke(OrderEvent.Load.INSTANCE);
        } else {
            onEvent.invoke(OrderEvent.Reload.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the next-page loading row and sends Reload when its impression fires. columns goes
     * to OrdersLoadingView, and bottomPadding, which is the list's itemSpacing, goes to e3.q.
     */
    public static final Unit renderNextPageLoading(y0 lazyState, final Function1 onEvent, float bottomPadding, int columns, e $receiver, r composer, int changed) {
        $receiver.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1562321180, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersContent.<anonymous>.<anonymous>.<anonymous> (OrdersContent.kt:131)");
            }
            androidx.compose.ui.r loadingModifier = v6.a(androidx.compose.ui.r.M0, "orders_screen_next_list_loading");
            // The last entry of lazyState.A().k() supplies the index. An empty result gives
            // next_page_loading_0, and a last index of 12 gives next_page_loading_12.
            q visibleItem = CollectionsKt.lastOrNull(lazyState.A().k());
            // The key includes the item index from lazyState, so it differs whenever that index differs.
            String key = "next_page_loading_" + (visibleItem == null ? 0 : ((androidx.compose.foundation.lazy.LazyListItemInfo) visibleItem.real()).getIndex());
            // Only onEvent decides whether the impression callback is rebuilt, while the key above
            // is recomputed on every run.
            boolean invalid = composer.W(onEvent);
            Object onImpression = composer.E();
            if (invalid || onImpression == r.a_5.a()) {
                onImpression = new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object visibility) {
                        return OrdersContentKt.loadNextPage(onEvent, visibility);
                    }
                };
                composer.v(onImpression);
            }
            // The impression check uses the same 0L and 0.01f as the order cards and wraps the
            // tagged loading modifier before the bottom padding is added.
            OrdersLoadingViewKt.OrdersLoadingView(columns, e3.q(androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(loadingModifier, key, 0L, 0.01f, (Function1) onImpression)), 0.0f, 0.0f, 0.0f, bottomPadding, 7, null), 1, composer, 384, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Seeing the loading row sends Reload, the same event as a retry that needs no full refresh.
     */
    public static final Unit loadNextPage(Function1 onEvent, Object visibility) {
        visibility.getClass();
        onEvent.invoke(OrderEvent.Reload.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Fixed sample blocks: a title, an upcoming block with two orders (one with a Warning banner),
     * a second title, a month subtitle, and a past block with two Delivered orders (one with an
     * Error banner). No OrderErrorModel is included, so the index 4 branch is not reached with
     * this data.
     */
    public static final List<OrdersScreenBlock> previewItems() {
        return CollectionsKt.listOf(new OrdersScreenBlock.TitleBlock("Upcoming orders"), new OrdersScreenBlock.UpcomingOrdersBlock(CollectionsKt.listOf(new OrderItemUiModel("", "30 Sept 2025 13:30 - 14:30 BST", "Home, 45.15€", null, false, Integer.valueOf(DrawableIds.drawable_order_process_flashing), null, null, null, new SaltBannerMessage("Your driver will send you delivery updates", AlertBannerType.Warning)), new OrderItemUiModel("", "30 Sept 2025 13:30 - 14:30 BST", "Home, 45.15€", null, false, Integer.valueOf(DrawableIds.drawable_order_process_flashing), null, null, null, null))), new OrdersScreenBlock.TitleBlock("Past orders"), new OrdersScreenBlock.SubtitleBlock("September 2025"), new OrdersScreenBlock.PastOrdersBlock(CollectionsKt.listOf(new OrderItemUiModel("", "30 Sept 2025 13:30 - 14:30 BST", "Home, 45.15€", null, false, null, null, "Delivered", null, null), new OrderItemUiModel("", "30 Sept 2025 13:30 - 14:30 BST", "Home, 45.15€", null, false, null, null, "Delivered", null, new SaltBannerMessage("You cancelled this order", AlertBannerType.Error)))));
    }
}
