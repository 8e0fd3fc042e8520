/*
 * Draws a bottom sheet that lists payment providers for a LoadState.
 * PaymentProviderBottomSheetContent builds the sheet and uses bottomSheetContent as its body. That
 * body calls PaymentProviderContent, which branches on ArchStateClassifier.classify to a loading
 * view, nothing, or PaymentProviderList over a success state's data. PaymentProviderList hands
 * paymentProviderListItems to a lazy list, which keys rows by provider id and draws each through
 * ProviderItemRenderer and PaymentProviderItem, so a tap calls onProviderSelected with that
 * provider. Each composable packs its arguments into three-bit slots of a dirty flag and takes its
 * else branch when the masked flags hit a fixed value. It also registers a restart function that
 * calls it again with the same arguments.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.s1;
import androidx.compose.material3.cc;
import androidx.compose.material3.r8;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class PaymentProviderBottomSheetContentKt {
    // Restarts PaymentProviderBottomSheetContent when its scope is recomposed.
    public static Unit restartPaymentProviderBottomSheetContent(LoadState state, boolean showProviderId,
            Function1 onProviderSelected, Function0 onDismiss, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignored) {
        // w3.a receives the caller's original changed flags with bit 0 set, and defaults passes
        // through unchanged. A restart therefore resolves the modifier default exactly as the
        // first call did; the other restart functions follow the same pattern.
        PaymentProviderBottomSheetContent(state, showProviderId, onProviderSelected, onDismiss, modifier, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Body of the bottom sheet.
    public static Unit bottomSheetContent(LoadState state, boolean showProviderId, Function1 onProviderSelected,
            j0 sheetScope, androidx.compose.runtime.r composer, int changed) {
        // The body runs unless bit 4 of changed is set and bit 0 is clear; in that case only
        // composer.N() runs.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1197308563, changed, -1,
                        "com.renmero.mobile.android.feature.wallet.ui.payment.compose.PaymentProviderBottomSheetContent.<anonymous> (PaymentProviderBottomSheetContent.kt:59)");
            }
            // A null modifier with defaults 8 sets the modifier-default bit of
            // PaymentProviderContent, which then substitutes r.M0. Passing changed 0 makes it
            // compute every slot itself.
            PaymentProviderContent(state, showProviderId, onProviderSelected, null, composer, 0, 8);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Restarts PaymentProviderList when its scope is recomposed.
    public static Unit restartPaymentProviderList(List providers, boolean showProviderId,
            Function1 onProviderSelected, r modifier, int changed, int defaults, androidx.compose.runtime.r composer,
            int ignored) {
        PaymentProviderList(providers, showProviderId, onProviderSelected, modifier, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    // Restarts PaymentProviderContent when its scope is recomposed.
    public static Unit restartPaymentProviderContent(LoadState state, boolean showProviderId,
            Function1 onProviderSelected, r modifier, int changed, int defaults, androidx.compose.runtime.r composer,
            int ignored) {
        PaymentProviderContent(state, showProviderId, onProviderSelected, modifier, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    // Restarts PaymentProviderItem when its scope is recomposed.
    public static Unit restartPaymentProviderItem(PspWebManagedInfo provider, boolean showProviderId,
            Function0 onClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer,
            int ignored) {
        PaymentProviderItem(provider, showProviderId, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds the sheet with its title text from ResourceIds.payment_provider_title. The title also
     * receives state instanceof LoadState.LoadingState as its fourth argument. onDismiss goes to
     * BottomSheet, and bottomSheetContent supplies the body.
     */
    public static final void PaymentProviderBottomSheetContent(LoadState state,
                                                               boolean showProviderId,
                                                               Function1 onProviderSelected,
                                                               Function0 onDismiss,
                                                               r modifier,
                                                               androidx.compose.runtime.r composer,
                                                               int changed,
                                                               int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r current = composer.h(303509771);
        // Each parameter owns a three-bit slot: state bits 1-3, showProviderId 4-6,
        // onProviderSelected 7-9, onDismiss 10-12, modifier 13-15. A slot already non-zero in
        // changed is kept. Otherwise it gets the high value (4, 32, 256, 2048, 16384) when the
        // check is true, or the low value (2, 16, 128, 1024, 8192) when it is not.
        if ((changed & 6) == 0) {
            // Bit 3 of changed chooses which of the two checks is applied to state.
            dirty = (((changed & 8) == 0 ? current.W(state) : current.G(state)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.a(showProviderId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.G(onProviderSelected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= current.G(onDismiss) ? 2048 : 1024;
        }
        // Bit 4 of defaults means no modifier was given. The slot is then filled with both bits
        // (0x6000), and the value is replaced by r.M0 inside the body.
        int modifierDefault = defaults & 0x10;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            currentModifier = modifier;
            dirty |= current.W(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // The mask 0x2493 keeps bit 0 and the low bit of each slot. It equals 9362
        // (2+16+128+1024+8192) only when every slot's low bit is set and bit 0 is clear; then the
        // else branch runs and no sheet is built in this pass.
        if (current.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(303509771, dirty, -1,
                        "com.renmero.mobile.android.feature.wallet.ui.payment.compose.PaymentProviderBottomSheetContent (PaymentProviderBottomSheetContent.kt:48)");
            }
            // The flags argument moves slots to BottomSheet's parameter positions. dirty >> 6 &
            // 0x380 shifts the modifier slot from bits 13-15 to bits 7-9 (third argument). dirty
            // << 12 & 0x1c00000 shifts the onDismiss slot from bits 10-12 to bits 22-24 (eighth
            // argument). 0x30 fills the slot of the constant true.
            BottomSheetKt.BottomSheet(
                    cc.real(r8.C(true, null, current, 6, 2)),
                    true,
                    currentModifier,
                    null,
                    null,
                    new BottomSheetTitle(androidx.compose.ui.res.h.c(ResourceIds.payment_provider_title, current, 0),
                            null, null, state instanceof LoadState.LoadingState, 6, null),
                    null,
                    onDismiss,
                    false,
                    0.0F,
                    androidx.compose.runtime.internal.p.d(-1197308563, true,
                            (Function3) (sheetScope, sheetComposer, sheetChanged) -> bottomSheetContent(state, showProviderId,
                                    onProviderSelected, (j0) sheetScope, (androidx.compose.runtime.r) sheetComposer,
                                    (Integer) sheetChanged),
                            current, 54),
                    current,
                    dirty >> 6 & 0x380 | 0x30 | BottomSheetTitle.DEFAULT_STYLE << 15 | dirty << 12 & 0x1c00000,
                    6,
                    856);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            current.N();
        }
        // The modifier after the default swap is copied into a final local so the restart lambda
        // can capture it. Because defaults is passed along too, a restart repeats the swap.
        r finalModifier = currentModifier;
        s4 endRestartGroup = current.l();
        // When current.l() returns null, no restart function is registered for this call.
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, restartChanged) -> restartPaymentProviderBottomSheetContent(state,
                    showProviderId, onProviderSelected, onDismiss, finalModifier, changed, defaults, restartComposer,
                    restartChanged));
        }
    }

    /**
     * Chooses the content for the load state. Case 0 of ArchStateClassifier.classify shows a
     * loading view over the modifier, case 1 shows the provider list, and cases 2 and 3 show
     * nothing.
     */
    public static final void PaymentProviderContent(LoadState state,
                                                    boolean showProviderId,
                                                    Function1 onProviderSelected,
                                                    r modifier,
                                                    androidx.compose.runtime.r composer,
                                                    int changed,
                                                    int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r current = composer.h(378903161);
        // Uses the same slot scheme as the sheet for state, showProviderId and onProviderSelected.
        // The modifier takes bits 10-12, and its default bit is 8 in defaults.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? current.W(state) : current.G(state)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.a(showProviderId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.G(onProviderSelected) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= current.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 0x493 keeps bit 0 and the low bit of each of the four slots. It equals 1170
        // (2+16+128+1024) only when every slot's low bit is set and bit 0 is clear; then only
        // current.N() runs.
        if (current.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(378903161, dirty, -1,
                        "com.renmero.mobile.android.feature.wallet.ui.payment.compose.PaymentProviderContent (PaymentProviderBottomSheetContent.kt:73)");
            }
            // Each branch calls current.X with its own key before its content and current.R after
            // it, so the branches use distinct keys.
            switch (ArchStateClassifier.classify(state, 0)) {
                case 0:
                    current.X(730313747);
                    LoadingScreenKt.Loading(v6.a(a4.h(currentModifier, 0.0F, 1, null), "payment_provider_loading"),
                            current, 0, 0);
                    current.R();
                    break;
                case 2:
                case 3:
                    current.X(730883527);
                    current.R();
                    break;
                case 1:
                    current.X(730531088);
                    // Case 1 casts state to LoadState.SuccessState and passes its data as the
                    // provider list. dirty & 0x3f0 keeps bits 4-9, the showProviderId and
                    // onProviderSelected slots, which sit at the same positions in
                    // PaymentProviderList. The state slot is dropped because the list receives the
                    // data instead.
                    PaymentProviderList(
                            (List) ((LoadState.SuccessState) state).getData(),
                            showProviderId,
                            onProviderSelected,
                            v6.a(currentModifier, "payment_provider_list"),
                            current,
                            dirty & 0x3f0,
                            0);
                    current.R();
                    break;
                // Any other classification calls si.a() and returns at once, so the code after the
                // switch does not run on this path.
                default:
                    current.X(-946274333);
                    current.R();
                    si.a();
                    return;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            current.N();
        }
        s4 endRestartGroup = current.l();
        if (endRestartGroup != null) {
            r finalModifier = currentModifier;
            endRestartGroup.a((restartComposer, restartChanged) -> restartPaymentProviderContent(state,
                    showProviderId, onProviderSelected, finalModifier, changed, defaults, restartComposer,
                    restartChanged));
        }
    }

    /**
     * Draws one provider row: an icon, a gap and the provider text. The row is built from the
     * theme's corner radius, item background and content padding, with onClick attached.
     */
    public static final void PaymentProviderItem(PspWebManagedInfo provider,
                                                 boolean showProviderId,
                                                 Function0 onClick,
                                                 r modifier,
                                                 androidx.compose.runtime.r composer,
                                                 int changed,
                                                 int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r current = composer.h(1937342535);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? current.W(provider) : current.G(provider)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.a(showProviderId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.G(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= current.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // Uses the same masking as PaymentProviderContent, with provider in the first slot and
        // onClick in the third.
        if (current.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1937342535, dirty, -1,
                        "com.renmero.mobile.android.feature.wallet.ui.payment.compose.PaymentProviderItem (PaymentProviderBottomSheetContent.kt:134)");
            }
            String name;
            // With showProviderId, the text is the transaction id followed by the provider id in
            // parentheses, with underscores turned into spaces. Transaction id "T1" and provider
            // id "card_pay" give "T1 (card pay)".
            if (showProviderId) {
                String providerId = StringsKt.replace(provider.getProvider().getId(), "_", " ", false);
                name = provider.getTransactionId() + " (" + providerId + ")";
            } else {
                if (showProviderId) {
                    si.a();
                    return;
                }
                // Without showProviderId, the text is the transaction id alone.
                name = provider.getTransactionId();
            }
            r fillModifier = a4.h(currentModifier, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The row modifier wraps fillModifier in order: a shape from the theme's corner
            // radius, then onClick, then the theme's item background colour, then the content
            // padding.
            r rowModifier = e3.m(
                    androidx.compose.foundation.j.d(g0.o(j.a(fillModifier,
                            androidx.compose.foundation.shape.g.c(theme.getSpacing(current, 6).getCornerRadius())),
                            false,
                            null,
                            null,
                            null,
                            onClick,
                            15,
                            null),
                            theme.getColors(current, 6).getItemBackground(),
                            null,
                            2,
                            null),
                    theme.getSpacing(current, 6).getContentPadding());
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, current, 48);
            // The hash, local map and materialized modifier are gathered before current.J(). They
            // are then written through updater in the order measure policy, local map, hash, then
            // b6.f, then modifier.
            int compositeKeyHash = Long.hashCode(m.b(current, 0));
            f0 localMap = current.t();
            r materializedModifier = androidx.compose.ui.m.h(current, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (current.k() == null) {
                m.d();
            }
            current.J();
            if (current.f()) {
                current.M(constructor);
            } else {
                current.u();
            }
            androidx.compose.runtime.r updater = b6.c(current);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // The icon's size comes from DimenIds.payment_provider_icon_size.
            d icon = androidx.compose.ui.res.d.c(DrawableIds.payment_provider_icon, current, 0);
            r.a modifierCompanion = r.M0;
            s1.c(icon, null, a4.q(modifierCompanion, e.b(DimenIds.payment_provider_icon_size, current, 0)), null,
                    null, 0.0F, null, current, d.g_3 | 0x30, 120);
            // The gap between icon and text comes from the theme's item spacing.
            d4.a(a4.v(modifierCompanion, theme.getSpacing(current, 6).getItemSpacing()), current, 0);
            j4 textStyle = theme.getTypography(current, 6).getItemText();
            // The string given to v6.a ends with the provider id, so rows with different ids get
            // different strings. The text style is the theme's itemText.
            sd.h(
                    name,
                    v6.a(modifierCompanion, "payment_provider_item_text_" + provider.getProvider().getId()),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    current,
                    0,
                    0,
                    131068);
            // current.x() closes the node opened by current.J() above; the two calls must stay
            // paired.
            current.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            current.N();
        }
        s4 endRestartGroup = current.l();
        if (endRestartGroup != null) {
            r finalModifier = currentModifier;
            endRestartGroup.a((restartComposer, restartChanged) -> restartPaymentProviderItem(provider,
                    showProviderId, onClick, finalModifier, changed, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Lays out providers through androidx.compose.foundation.lazy.d.c, with padding and item
     * spacing taken from the theme and rows supplied by paymentProviderListItems.
     */
    public static final void PaymentProviderList(List providers,
                                                 boolean showProviderId,
                                                 Function1 onProviderSelected,
                                                 r modifier,
                                                 androidx.compose.runtime.r composer,
                                                 int changed,
                                                 int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r current = composer.h(2142549760);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? current.W(providers) : current.G(providers)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.a(showProviderId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.G(onProviderSelected) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= current.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        if (current.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2142549760, dirty, -1,
                        "com.renmero.mobile.android.feature.wallet.ui.payment.compose.PaymentProviderList (PaymentProviderBottomSheetContent.kt:104)");
            }
            r fillModifier = a4.h(currentModifier, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // Both listModifier and padding use the theme's content padding, and the vertical
            // arrangement spaces rows by the theme's item spacing.
            r listModifier = e3.o(fillModifier, theme.getSpacing(current, 6).getContentPadding(), 0.0F, 2, null);
            h3 padding = e3.i(0.0F, 0.0F, 0.0F, theme.getSpacing(current, 6).getContentPadding(), 7, null);
            k.f verticalArrangement = k.a.r(theme.getSpacing(current, 6).getItemSpacing());
            // The remembered content is rebuilt when any captured argument changed.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !current.G(providers)) ? 0 : 1)
                    | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0);
            // invalid is 1 in three cases: the providers slot is 4 (or bit 3 is set and
            // current.G(providers) is true), the showProviderId slot is 32, or the
            // onProviderSelected slot is 256. In those cases, or when current.E() returns the
            // sentinel r.a_5.a(), a new content lambda is built and stored with current.v.
            Object content = current.E();
            if (invalid != 0 || content == androidx.compose.runtime.r.a_5.a()) {
                content = (Function1) listScope -> paymentProviderListItems(providers, showProviderId,
                        onProviderSelected, (q0) listScope);
                current.v(content);
            }
            androidx.compose.foundation.lazy.d.c(listModifier, null, padding, false, verticalArrangement, null, null,
                    false, null, (Function1) content, current, 0, 490);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            current.N();
        }
        s4 endRestartGroup = current.l();
        if (endRestartGroup != null) {
            r finalModifier = currentModifier;
            endRestartGroup.a((restartComposer, restartChanged) -> restartPaymentProviderList(providers,
                    showProviderId, onProviderSelected, finalModifier, changed, defaults, restartComposer,
                    restartChanged));
        }
    }

    /**
     * Registers providers.size() rows with listScope.i. ItemKeyFunction keys them via providerKey,
     * ItemContentTypeFunction always yields null, and ProviderItemRenderer draws them; all three
     * read the same providers list.
     */
    public static final Unit paymentProviderListItems(List providers, boolean showProviderId,
            Function1 onProviderSelected, q0 listScope) {
        // The key is the provider id, so two providers with the same id get the same key.
        Function1 keySelector = item -> providerKey((PspWebManagedInfo) item);
        NoContentTypeFunction contentType = NoContentTypeFunction.INSTANCE;
        listScope.i(
                providers.size(),
                new ItemKeyFunction(keySelector, providers),
                new ItemContentTypeFunction(contentType, providers),
                androidx.compose.runtime.internal.p.b(802480018, true,
                        new ProviderItemRenderer(providers, showProviderId, onProviderSelected)));
        return Unit.INSTANCE;
    }

    // Items are keyed by their provider id.
    public static final Object providerKey(PspWebManagedInfo provider) {
        return provider.getProvider().getId();
    }

    /**
     * Forwards every argument unchanged to PaymentProviderItem; ProviderItemRenderer calls this
     * rather than PaymentProviderItem directly.
     */
    public static final void accessPaymentProviderItem(PspWebManagedInfo provider, boolean showProviderId,
            Function0 onClick, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        PaymentProviderItem(provider, showProviderId, onClick, modifier, composer, changed, defaults);
    }
}
