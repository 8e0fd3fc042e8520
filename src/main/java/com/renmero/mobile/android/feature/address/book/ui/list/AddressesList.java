/*
 * Renders an address book list. composeAddresses checks its arguments, records which of them
 * changed, and passes them through a lambda to AddressesContent along with a scope of type e0.
 * AddressesContent derives a column count from that scope's e() value and the theme spacing, keeps
 * the count in a state object, and builds the list content lambda from buildListContent.
 * buildListContent emits an optional content block, a spacer, then three placeholder cards while
 * loading, an empty state when there are no addresses, or the addresses in grid rows, and finally
 * the add-address button. The item lambdas call contentBlockItem, emptyStateItem, addressCardItem
 * and addAddressButtonItem, and a card click reaches onAddressSelected through selectAddress.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltBannerMessage;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;
import kotlin.ranges.IntRange;

public abstract class AddressesList {
    /**
     * Four fixed DeliveryAddress values built from literals. Only the third has a non-null fourth
     * argument, and only the fourth passes false as the seventh argument.
     */
    public static final List<DeliveryAddress> sampleAddresses = CollectionsKt.listOf(new DeliveryAddress("", "Abay street", "My fav address", null, false, null, true, null, null, ""), new DeliveryAddress("", "Satpaev street", "My fav address 2", null, false, null, true, null, null, ""), new DeliveryAddress("", " Tole Bi street", "My fav address 3", "Some extra info", false, null, true, null, null, ""), new DeliveryAddress("", " Far away", "My fav address 4", null, false, null, false, null, null, ""));

    /**
     * Body of the lambda from composeAddresses. It reads theme spacing, computes the column count
     * and builds the list content lambda, and reuses both from composer slots while their inputs
     * are unchanged.
     */
    public static Unit AddressesContent(ContentBlockUiModel withContent, Function0<Unit> onContentBlockClick, boolean isLoading, List<? extends DeliveryAddress> addresses, Function1<? super DeliveryAddress, Unit> onAddressSelected, Function0<Unit> onAddClick, e0 BoxWithConstraints, r composer, int changed) {
        // getClass() throws NullPointerException on a null scope before anything is composed.
        BoxWithConstraints.getClass();
        // When bits 1 and 2 of changed are both clear, the scope's state is filled in as 4 or 2
        // from the composer's answer.
        if ((changed & 6) == 0) {
            changed |= composer.W(BoxWithConstraints) ? 4 : 2;
        }
        // 18 is bit 16 plus the scope's lower value 2, so when changed & 19 equals 18, r gets
        // false as its first argument; when r returns false the else branch calls N() instead.
        if (composer.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(1857959407, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.list.AddressesList.<anonymous> (AddressesList.kt:46)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            float spacing4x = saltTheme.getSpacing(composer, 6).getSpacing4x();
            float pageMargins = saltTheme.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.$stable);
            // The same spacing4x reaches buildListContent as itemSpacing, so the arrangement used
            // for counting columns matches the gap between grid items.
            androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a.r(spacing4x);
            d density = (d) composer.p(y4.P());
            float minItemWidth = androidx.compose.ui.res.e.b(DimenIds.addressCardMinWidth, composer, 0);
            // Column count follows the available width
            boolean widthChanged = composer.b(BoxWithConstraints.e()) | composer.W(density);
            // The state read from E() is reused unless the scope's e() value or density changed,
            // or the slot holds the r.a_5.a() marker; otherwise a new m5.e state is stored with v.
            Object columnCountState = composer.E();
            if (widthChanged || columnCountState == r.a_5.a()) {
                columnCountState = m5.e(() -> computeSpacing(density, minItemWidth, BoxWithConstraints, pageMargins, arrangement));
                composer.v(columnCountState);
            }
            // The state object itself is passed on, and readColumnCount unwraps it inside
            // buildListContent.
            u5 columnCount = (u5) columnCountState;
            // The non-short-circuit | evaluates every check on each pass, so all nine captured
            // inputs are compared even after one has already differed; any difference rebuilds the
            // content lambda.
            boolean invalid = composer.G(withContent) | composer.W(onContentBlockClick) | composer.a(isLoading) | composer.b(pageMargins) | composer.W(columnCount) | composer.b(spacing4x) | composer.G(addresses) | composer.W(onAddressSelected) | composer.W(onAddClick);
            Object content = composer.E();
            if (invalid || content == r.a_5.a()) {
                // The lambda captures columnCount as a u5 rather than an int, so buildListContent
                // reads the count through readColumnCount each time it runs.
                Function1 listContent = listScope -> buildListContent(withContent, isLoading, pageMargins, spacing4x, addresses, onContentBlockClick, columnCount, onAddressSelected, onAddClick, (q0) listScope);
                composer.v(listContent);
                content = listContent;
            }
            androidx.compose.foundation.lazy.d.c(null, null, null, false, null, null, null, false, null, (Function1) content, composer, 0, 511);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered at the end of composeAddresses. It forwards the original arguments
     * with bit 1 forced into changed through w3.a; force is not used.
     */
    public static Unit recomposeAddresses(List<? extends DeliveryAddress> addresses, ContentBlockUiModel contentBlockUiModel, boolean isLoading, Function1<? super DeliveryAddress, Unit> onAddressSelected, Function0<Unit> onAddClick, Function0<Unit> onContentBlockClick, int changed, int defaults, r composer, int force) {
        composeAddresses(addresses, contentBlockUiModel, isLoading, onAddressSelected, onAddClick, onContentBlockClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry point: validates the non-null arguments, packs a dirty mask with one bit group per
     * parameter, and then either composes the box lambda or skips. Bit 2 of defaults replaces
     * contentBlockUiModel with null.
     */
    public static final void composeAddresses(List<? extends DeliveryAddress> addresses, ContentBlockUiModel contentBlockUiModel, boolean isLoading, Function1<? super DeliveryAddress, Unit> onAddressSelected, Function0<Unit> onAddClick, Function0<Unit> onContentBlockClick, r composer, int changed, int defaults) {
        ContentBlockUiModel currentContent = contentBlockUiModel;
        int dirty = changed;
        // Each getClass() throws NullPointerException for a null list or callback.
        // contentBlockUiModel is not checked because null is accepted for it.
        addresses.getClass();
        onAddressSelected.getClass();
        onAddClick.getClass();
        onContentBlockClick.getClass();
        r startedComposer = composer.h(167503769);
        // Groups in dirty: addresses 2/4, content 16/32, isLoading 128/256, onAddressSelected
        // 1024/2048, onAddClick 8192/16384, onContentBlockClick 65536/131072. A group is filled in
        // only when the caller left both of its bits clear.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.W(addresses) : startedComposer.G(addresses)) ? 4 : 2) | changed;
        }
        int contentDefaulted = defaults & 2;
        if (contentDefaulted != 0) {
            // A defaulted content sets both bits 16 and 32, so no composer check is made for it.
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? startedComposer.W(contentBlockUiModel) : startedComposer.G(contentBlockUiModel)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.a(isLoading) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.G(onAddressSelected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startedComposer.G(onAddClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startedComposer.G(onContentBlockClick) ? 131072 : 65536;
        }
        // 74899 selects bit 1 and the lower bit of each group (74898 = 2+16+128+1024+8192+65536).
        // The body is skipped only when every parameter recorded its lower value and bit 1 is
        // clear.
        if (startedComposer.r((74899 & dirty) != 74898, dirty & 1)) {
            // A defaulted content becomes null, which buildListContent treats as having no content
            // block.
            ContentBlockUiModel withContent = contentDefaulted != 0 ? null : currentContent;
            if (t.j()) {
                t.m(167503769, dirty, -1, "com.renmero.mobile.android.feature.address.book.ui.list.AddressesList (AddressesList.kt:45)");
            }
            // The key 1857959407 matches the one AddressesContent passes to t.m. The lambda
            // unboxes boxChanged into AddressesContent's int parameter.
            d0.d(null, null, false, p.d(1857959407, true, (kotlin.jvm.functions.Function3) (boxScope, boxComposer, boxChanged) -> AddressesContent(withContent, onContentBlockClick, isLoading, addresses, onAddressSelected, onAddClick, (e0) boxScope, (r) boxComposer, (Integer) boxChanged), startedComposer, 54), startedComposer, 3072, 7);
            if (t.j()) {
                t.l();
            }
            // Keeps the resolved value so that the restart lambda below reuses null for a
            // defaulted content.
            currentContent = withContent;
        } else {
            startedComposer.N();
        }
        // When l() returns a non-null s4, a restart lambda is registered. It calls
        // recomposeAddresses with the original changed and defaults, not with the computed dirty
        // mask.
        s4 scopeUpdate = startedComposer.l();
        if (scopeUpdate != null) {
            ContentBlockUiModel restartContent = currentContent;
            scopeUpdate.a((recomposer, force) -> recomposeAddresses(addresses, restartContent, isLoading, onAddressSelected, onAddClick, onContentBlockClick, changed, defaults, recomposer, force));
        }
    }

    /**
     * Returns a column count, not a spacing. countFittingColumns receives the density, the minimum
     * card width, the scope's e() value, pageMargins wrapped by e3.g, and the item arrangement.
     */
    public static final int computeSpacing(d density, float minItemWidth, e0 boxScope, float pageMargins, androidx.compose.foundation.layout.k.f arrangement) {
        return GridColumnCalculatorKt.countFittingColumns(density, minItemWidth, boxScope.e(), e3.g(pageMargins, 0.0f, 2, null), arrangement);
    }

    /**
     * Reads the value of the state created in AddressesContent as a Number and unboxes it to an
     * int.
     */
    public static final int readColumnCount(u5 columnCount) {
        return ((Number) columnCount.getValue()).intValue();
    }

    /**
     * Emits grid items in a fixed order: the content block when it is non-null, a spacer, exactly
     * one of placeholders, empty state or address rows, and the add-address button last. Loading
     * is checked before emptiness, so an empty list while loading shows placeholders, not the
     * empty state.
     */
    public static final Unit buildListContent(ContentBlockUiModel contentBlockUiModel, boolean isLoading, float pageMargins, float itemSpacing, List<? extends DeliveryAddress> addresses, Function0<Unit> onContentBlockClick, u5 columnCount, Function1<? super DeliveryAddress, Unit> onAddressSelected, Function0<Unit> onAddClick, q0 LazyVerticalGrid) {
        LazyVerticalGrid.getClass();
        if (contentBlockUiModel != null) {
            q0.e(LazyVerticalGrid, null, null, p.b(1449077152, true, (kotlin.jvm.functions.Function3) (itemScope, itemComposer, itemChanged) -> contentBlockItem(contentBlockUiModel, onContentBlockClick, (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
        }
        AddressesListComposables composables = AddressesListComposables.INSTANCE;
        // The spacer is added whether or not a content block was emitted.
        q0.e(LazyVerticalGrid, null, null, composables.getSpacerLambda(), 3, null);
        if (isLoading) {
            androidx.compose.ui.r placeholderModifier = e3.o(androidx.compose.ui.r.M0, pageMargins, 0.0f, 2, null);
            // IntRange(1, 3) becomes the list [1, 2, 3], so three placeholder cards drawn by
            // getCardLambda are laid out with the current column count.
            LazyGridItemBuildersKt.itemsAsGrid$default(LazyVerticalGrid, CollectionsKt.toList(new IntRange(1, 3)), readColumnCount(columnCount), androidx.compose.foundation.layout.k.a.r(itemSpacing), null, false, placeholderModifier, false, null, null, null, composables.getCardLambda(), 984, null);
        } else if (addresses.isEmpty()) {
            // A single item holds the empty state; in this case addAddressButtonItem picks the
            // primary style.
            q0.e(LazyVerticalGrid, null, null, p.b(-1301664952, true, (kotlin.jvm.functions.Function3) (itemScope, itemComposer, itemChanged) -> emptyStateItem(pageMargins, (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
        } else {
            androidx.compose.ui.r addressesModifier = e3.o(androidx.compose.ui.r.M0, pageMargins, 0.0f, 2, null);
            // Each address is passed with a row index and an item index to addressCardItem, which
            // ignores both indexes and uses only the address.
            LazyGridItemBuildersKt.itemsAsGrid$default(LazyVerticalGrid, addresses, readColumnCount(columnCount), androidx.compose.foundation.layout.k.a.r(itemSpacing), null, false, addressesModifier, false, null, null, null, p.b(-1824101034, true, (Function6) (rowScope, rowIndex, itemIndex, address, itemComposer, itemChanged) -> addressCardItem(onAddressSelected, (y) rowScope, (Integer) rowIndex, (Integer) itemIndex, (DeliveryAddress) address, (r) itemComposer, (Integer) itemChanged)), 984, null);
        }
        q0.e(LazyVerticalGrid, null, null, p.b(1292233467, true, (kotlin.jvm.functions.Function3) (itemScope, itemComposer, itemChanged) -> addAddressButtonItem(addresses, isLoading, pageMargins, onAddClick, (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Composes the content block model with its click callback and a modifier built from the
     * "Addresses_ContentBlock" string, unless r returns false, in which case N() is called.
     */
    public static final Unit contentBlockItem(ContentBlockUiModel model, Function0<Unit> onContentBlockClick, e item, r composer, int changed) {
        item.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1449077152, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.list.AddressesList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddressesList.kt:65)");
            }
            ContentBlockComposableKt.ContentBlockComposable(model, onContentBlockClick, v6.a(androidx.compose.ui.r.M0, "Addresses_ContentBlock"), null, composer, ContentBlockUiModel.DEFAULT_FLAGS | 384, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the addressesEmptyTitle and addressesEmptyMessage strings with the addressesEmptyImage
     * drawable and the theme icon tint, inset by pageMargins and spacing4x through e3.n.
     */
    public static final Unit emptyStateItem(float pageMargins, e item, r composer, int changed) {
        item.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1301664952, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.list.AddressesList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddressesList.kt:96)");
            }
            String title = androidx.compose.ui.res.h.c(ResourceIds.addressesEmptyTitle, composer, 0);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            EmptyOrErrorKt.EmptyOrError(title, e3.n(modifierCompanion, pageMargins, saltTheme.getSpacing(composer, 6).getSpacing4x()), DrawableIds.addressesEmptyImage, saltTheme.getColors(composer, 6).getIconTint(), androidx.compose.ui.res.h.c(ResourceIds.addressesEmptyMessage, composer, 0), null, null, null, null, false, composer, 0, 992);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds one address card from the address name, the full address, optional extra information,
     * an optional not-deliverable banner, and a click that selects this address.
     */
    public static final Unit addressCardItem(Function1<? super DeliveryAddress, Unit> onAddressSelected, y items, int rowIndex, int itemIndex, DeliveryAddress address, r composer, int changed) {
        items.getClass();
        address.getClass();
        // The address group uses bits 1024 and 2048 and is filled in only when the caller left
        // both clear; bit 4096 chooses G over W.
        if ((changed & 3072) == 0) {
            changed |= ((changed & 4096) == 0 ? composer.W(address) : composer.G(address)) ? 2048 : 1024;
        }
        boolean matched = true;
        // 9217 selects bit 1, the address's lower bit 1024 and bit 8192. The body is skipped only
        // when changed & 9217 is exactly 9216.
        if (composer.r((changed & 9217) != 9216, changed & 1)) {
            if (t.j()) {
                t.m(-1824101034, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.list.AddressesList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddressesList.kt:115)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            float spacingDouble = SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacingDouble();
            SaltBannerMessage bannerMessage = null;
            androidx.compose.ui.r cardModifier = e3.o(modifierCompanion, 0.0f, spacingDouble, 1, null);
            String addressName = address.getAddressName();
            String fullAddress = address.getFullAddress();
            CharSequence additionalInformation = address.getAdditionalInformation();
            // An empty additional-information string becomes null, so both "" and null reach the
            // card as null.
            String extraInformation = additionalInformation != null && additionalInformation.length() != 0 ? address.getAdditionalInformation() : null;
            // Addresses not deliverable from the current region get an Action banner with the
            // addressNotDeliverableMessage text; deliverable ones keep bannerMessage null.
            if (!address.isDeliverableFromCurrentRegion()) {
                composer.X(-1867018816);
                AlertBannerType bannerType = AlertBannerType.Action;
                String bannerText = androidx.compose.ui.res.h.c(ResourceIds.addressNotDeliverableMessage, composer, 0);
                bannerMessage = new SaltBannerMessage(bannerText, bannerType);
                composer.R();
            } else {
                composer.X(-1866758416);
                composer.R();
            }
            // The click lambda is rebuilt when onAddressSelected differs, when the address group
            // reads 2048, or when bit 4096 is set and G(address) is true. matched is never
            // reassigned, so it only fills the true side of the conditional.
            boolean invalid = composer.W(onAddressSelected) | ((changed & 7168) != 2048 && ((changed & 4096) == 0 || !composer.G(address)) ? false : matched);
            Object onClick = composer.E();
            if (invalid || onClick == r.a_5.a()) {
                // The lambda holds this address, so each card reports its own address to
                // onAddressSelected.
                onClick = (Function0) () -> selectAddress(onAddressSelected, address);
                composer.v(onClick);
            }
            Function0 onCardClick = (Function0) onClick;
            // CardContent.Default gets null for its third, fifth and seventh fields and false for
            // the fourth. Its $stable value shifted left by 3 is passed as the changed argument.
            SaltCardKt.SaltCard(cardModifier, new CardContent.Default(addressName, fullAddress, null, false, null, extraInformation, null, bannerMessage, onCardClick), composer, CardContent.Default.$stable << 3, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit selectAddress(Function1<? super DeliveryAddress, Unit> onAddressSelected, DeliveryAddress address) {
        onAddressSelected.invoke(address);
        return Unit.INSTANCE;
    }

    /**
     * Draws the full-width add-address button below the list and chooses its style and top padding
     * from the list state.
     */
    public static final Unit addAddressButtonItem(List<? extends DeliveryAddress> addresses, boolean isLoading, float pageMargins, Function0<Unit> onAddClick, e item, r composer, int changed) {
        item.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1292233467, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.list.AddressesList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddressesList.kt:139)");
            }
            // Primary style only when there is nothing else on screen
            int primary;
            // An empty list with isLoading false gives primary 1. An empty list during loading
            // gives 0, because placeholders are on screen.
            if (addresses.isEmpty() && !isLoading) {
                primary = 1;
            } else {
                primary = 0;
            }
            androidx.compose.ui.r fillWidth = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
            SaltTheme saltTheme;
            float topPadding;
            // The primary button follows the empty state with spacingNone on top; the secondary
            // one is separated by spacing4x.
            if (primary != 0) {
                composer.X(590821569);
                saltTheme = SaltTheme.INSTANCE;
                topPadding = saltTheme.getSpacing(composer, 6).getSpacingNone();
            } else {
                composer.X(590822529);
                saltTheme = SaltTheme.INSTANCE;
                topPadding = saltTheme.getSpacing(composer, 6).getSpacing4x();
            }
            // A single R closes whichever X group was opened in the branch above.
            composer.R();
            // pageMargins is passed twice and spacing4x last in both cases, so only topPadding
            // differs between the two styles.
            androidx.compose.ui.r buttonModifier = e3.p(fillWidth, pageMargins, topPadding, pageMargins, saltTheme.getSpacing(composer, 6).getSpacing4x());
            String label = androidx.compose.ui.res.h.c(ResourceIds.addAddressButtonLabel, composer, 0);
            SaltButtonKt.SaltButton(primary != 0 ? ButtonStyle2.Primary : ButtonStyle2.Secondary, onAddClick, buttonModifier, label, null, null, null, false, false, null, null, composer, 0, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
