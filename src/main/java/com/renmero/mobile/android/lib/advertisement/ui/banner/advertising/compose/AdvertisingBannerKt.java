/*
 * Renders an advertising banner whose image comes from an AsyncImagePainter built from the banner
 * URL. advertisingBanner hands it to bannerScreenContainer, which applies the theme's medium shape
 * and hosts advertisingBannerContent. There the image is sized by aspect ratio and a loading
 * animation is layered on top. A remembered boolean, true only when accessibility and touch
 * exploration are both enabled, is seeded from ContextUtils and refreshed by an
 * AccessibilityManager listener that AccessibilityListenerEffect later removes. That boolean picks
 * whether the click is attached through g0.o or through addClickSemantics. The *WithRecompose
 * functions are the lambdas handed to restartScope.a.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.s1;
import androidx.compose.material3.y0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.t0;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import coil3.compose.AsyncImagePainter;
import coil3.compose.w;
import coil3.request.ImageRequest;
import coil3.size.Size;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize;
import com.renmero.mobile.android.core.ui.utils.ShownKt;
import com.renmero.mobile.android.core.util.archcomponents.ContextUtils;
import com.renmero.mobile.android.core.util.image.ImageRequestExtensions;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class AdvertisingBannerKt {
    /**
     * Forwards the captured arguments and the original defaults back into advertisingBanner,
     * setting bit 0 of changed before passing it through w3.a; the force argument is not passed
     * on.
     */
    public static Unit advertisingBannerWithRecompose(BannerViewState bannerViewState, String testTag, r modifier, Function3 onShown,
            Function2 onClick, androidx.compose.ui.layout.k contentScale, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        advertisingBanner(bannerViewState, testTag, modifier, onShown, onClick, contentScale, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the image in a box sized by aspect ratio. The loading animation is layered on top
     * while the painter state is AsyncImagePainter.State.Loading. getBannerAltText() is read directly with length(), so it
     * must not be null.
     */
    public static Unit advertisingBannerContent(BannerViewState bannerViewState, androidx.compose.ui.layout.k contentScale,
            AsyncImagePainter painter, u5 painterState, j0 containerScope, androidx.compose.runtime.r composer, int changed) {
        // The first argument is false only when bit 4 of changed is set and bit 0 is clear
        // (changed & 0x11 == 16); in that case the body is not run and composer.N() is called
        // instead.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(42404837, changed, -1,
                        "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBanner.<anonymous> (AdvertisingBanner.kt:122)");
            }
            r.a modifierCompanion = r.M0;
            r fillModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            BannerImageSize imageSize = bannerViewState.getBannerImageItem().getSafeArea();
            BannerSize bannerSize = bannerViewState.getBannerImageItem().getResolution();
            // Float division: a 320x100 resolution gives 3.2, and a zero height yields Infinity or
            // NaN rather than throwing.
            float bannerRatio = (float) bannerSize.getWidth() / bannerSize.getHeight();
            // A non-null safe area replaces the caller's contentScale with k.a_5.a(), so the
            // passed scale only applies when no safe area exists.
            if (imageSize != null) {
                contentScale = androidx.compose.ui.layout.k.a_5.a();
            }
            // The image's own size, when known, decides the aspect ratio
            r sizedModifier = imageSize != null
                    ? androidx.compose.foundation.layout.m.b(fillModifier, (float) imageSize.getWidth() / imageSize.getHeight(), false, 2, null)
                    : androidx.compose.foundation.layout.m.b(fillModifier, bannerRatio, false, 2, null);
            composer.X(2096365659);
            String bannerAltText = bannerViewState.getBannerAltText();
            // Empty alt text falls back to the ResourceIds.bannerImageDescription string; the
            // lookup sits between composer.X(2096365659) and composer.R().
            String contentDescription = bannerAltText.length() == 0 ? h.c(ResourceIds.bannerImageDescription, composer, 0) : bannerAltText;
            composer.R();
            // The measure policy, key hash, local map and the modifier resolved from sizedModifier
            // are computed up front because the updater writes all four onto the node below.
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, sizedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // When composer.k() returns null, androidx.compose.runtime.m.d() is called before any
            // node work starts.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // The image and the loading animation are emitted between composer.J() and the closing
            // composer.x(); new children must stay inside that span.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            // The updater writes the measure policy, local map, key hash, the j() step and the
            // materialized modifier in this order, each through its matching nodeCompanion setter.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            y boxScope = z.a;
            // The painter is drawn with contentScale, which may already be the safe-area override,
            // and with the resolved contentDescription.
            s1.c(painter, contentDescription, boxScope.j(modifierCompanion), null, contentScale, 0.0F, null, composer, 0, 104);
            // Only the AsyncImagePainter.State.Loading state adds the loading animation. Each branch keeps its own X/R
            // pair with a distinct number, so keep them paired when editing.
            if (getBannerImageState(painterState) instanceof AsyncImagePainter.State.Loading) {
                composer.X(2073282262);
                LoadingLottieAnimationViewKt.loadingLottieAnimation(boxScope.j(modifierCompanion), composer, 0);
                composer.R();
            } else {
                composer.X(2073375479);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit bannerScreenContainerWithRecompose(r modifier, Function3 content, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        bannerScreenContainer(modifier, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a bit slot in changed and dirty: bannerViewState 0x6, testTag 0x30,
     * modifier 0x180, onShown 0xc00, onClick 0x6000 and contentScale 0x30000. The defaults bits 4,
     * 0x10 and 0x20 mark modifier, onClick and contentScale as omitted. Omitted values resolve to
     * r.M0, null and k.a_5.c().
     */
    public static final void advertisingBanner(BannerViewState bannerViewState, String testTag, r modifier, Function3 onShown,
            Function2 onClick, androidx.compose.ui.layout.k contentScale, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-830365870);
        // A slot left at zero in changed is filled by asking the composer. For bannerViewState, W
        // returning true stores 4 and false stores 2; testTag likewise gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.W(bannerViewState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(testTag) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        // An omitted parameter sets both bits of its slot (0x180 here) without querying the
        // composer.
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.W(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onShown) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 0x10;
        Function2 clickAction;
        // All three branches keep clickAction equal to onClick; the switch to null for an omitted
        // onClick happens only once the body below runs.
        if (onClickDefault != 0) {
            dirty |= 0x6000;
            clickAction = onClick;
        } else if ((changed & 0x6000) == 0) {
            clickAction = onClick;
            dirty |= composer.G(onClick) ? 16384 : 8192;
        } else {
            clickAction = onClick;
        }
        int contentScaleDefault = defaults & 0x20;
        androidx.compose.ui.layout.k scale;
        if (contentScaleDefault != 0) {
            dirty |= 0x30000;
            scale = contentScale;
        } else {
            scale = contentScale;
            if ((changed & 0x30000) == 0) {
                dirty |= composer.W(contentScale) ? 131072 : 65536;
            }
        }
        r actualModifier;
        // dirty & 0x12493 keeps bit 0 and the low bit of every slot. It equals 74898 (0x12492)
        // only when bit 0 is clear and each slot holds a low-bit value such as 2, 16, 128, 1024,
        // 8192 or 65536, or the 0b11 of an omitted parameter. In that case the else branch calls
        // composer.N() and keeps the raw arguments.
        if (composer.r((dirty & 0x12493) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            } else {
                actualModifier = modifier;
            }
            if (onClickDefault != 0) {
                clickAction = null;
            }
            androidx.compose.ui.layout.k actualScale = contentScaleDefault != 0 ? androidx.compose.ui.layout.k.a_5.c() : scale;
            if (t.j()) {
                t.m(-830365870, dirty, -1,
                        "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBanner (AdvertisingBanner.kt:57)");
            }
            Context context = (Context) composer.p(z1.h());
            Object rememberedState = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            // The boolean state is created only when composer.E() returns composerCompanion.a().
            // Its starting value needs both accessibility and touch exploration enabled; later
            // changes come from the listener, not from this block.
            if (rememberedState == composerCompanion.a()) {
                rememberedState = m5.j(ContextUtils.isAccessibilityEnabled(context)
                        && ContextUtils.isTouchExplorationEnabled(context), null, 2, null);
                composer.v(rememberedState);
            }
            q2 accessibilityEnabled = (q2) rememberedState;
            String imageUrl = bannerViewState.getBannerImageItem().getUrl();
            // Using | instead of || makes both W calls run on every pass; a change in either the
            // URL or the context rebuilds the request.
            boolean requestInvalid = composer.W(imageUrl) | composer.W(context);
            Object rememberedRequest = composer.E();
            if (requestInvalid || rememberedRequest == composerCompanion.a()) {
                // The request asks for Size.ORIGINAL and sets the skip-auth-header flag to true
                // through ImageRequestExtensions before building.
                rememberedRequest = ImageRequestExtensions.setSkipAuthHeader(new ImageRequest.Builder(context).data(imageUrl).size(Size.ORIGINAL), true).build();
                composer.v(rememberedRequest);
            }
            AsyncImagePainter painter = w.a((ImageRequest) rememberedRequest, null, null, null, 0, composer, 0, 30);
            // painterState wraps painter.getState() so that advertisingBannerContent can test it
            // for AsyncImagePainter.State.Loading through getBannerImageState.
            u5 painterState = m5.b(painter.getState(), null, composer, 0, 1);
            Unit effectKey = Unit.INSTANCE;
            // The effect key is the constant Unit.INSTANCE, and the registering lambda object is
            // rebuilt only when composer.G(context) reports a change or nothing is stored yet.
            boolean effectInvalid = composer.G(context);
            Object rememberedEffect = composer.E();
            if (effectInvalid || rememberedEffect == composerCompanion.a()) {
                rememberedEffect = (Function1) effectScope -> registerAccessibilityListener(context, accessibilityEnabled, (t0) effectScope);
                composer.v(rememberedEffect);
            }
            x0.d(effectKey, (Function1) rememberedEffect, composer, 6);
            String id = bannerViewState.getBanner().getId();
            int stateChanged = dirty & 0xe;
            // shownInvalid is 1 when the onShown bits under 0x1c00 read exactly 2048 or the
            // bannerViewState bits under 0xe read exactly 4. For example, dirty 0x804 matches
            // both, while dirty 0x402 matches neither, so the stored lambda is kept.
            int shownInvalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (stateChanged == 4 ? 1 : 0);
            Object rememberedShown = composer.E();
            if (shownInvalid != 0 || rememberedShown == composerCompanion.a()) {
                // onBannerClick forwards the URL, track id and deeplink to onShown, so this lambda
                // is the shown callback handed to ShownKt.onShown$default, not the click.
                rememberedShown = (Function0) () -> onBannerClick(onShown, bannerViewState);
                composer.v(rememberedShown);
            }
            Function0 shownAction = (Function0) rememberedShown;
            Object rememberedHidden = composer.E();
            // The second callback is emptyAction and has no keys, so it is built once and reused
            // on every pass.
            if (rememberedHidden == composerCompanion.a()) {
                rememberedHidden = (Function0) () -> emptyAction();
                composer.v(rememberedHidden);
            }
            // ShownKt.onShown$default gets the banner id first, then v6.a gets testTag, "_" and
            // the id; for example, testTag "ad" with id "7" gives "ad_7".
            r bannerModifier = v6.a(ShownKt.onShown$default(actualModifier, id, 50, false, shownAction, (Function0) rememberedHidden, 4, null),
                    testTag + "_" + bannerViewState.getBanner().getId());
            // Without accessibility services the whole banner is clickable
            if (!((Boolean) accessibilityEnabled.getValue()).booleanValue() && clickAction != null) {
                // At most one of this block and the next can attach a click, because they test
                // opposite values of the same state. When clickAction is null, as for an omitted
                // onClick, neither block does.
                composer.X(-1337987003);
                composer.X(-1941641642);
                if (t.j()) {
                    t.m(-1941641642, 0, -1,
                            "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBanner.<anonymous> (AdvertisingBanner.kt:103)");
                }
                // Rebuilt when the onClick bits under 0xe000 read 16384 or bannerViewState
                // changed. clickCopy exists because clickAction is reassigned and a Java lambda
                // may only capture effectively final locals.
                int clickInvalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | (stateChanged == 4 ? 1 : 0);
                Object rememberedClick = composer.E();
                if (clickInvalid != 0 || rememberedClick == composerCompanion.a()) {
                    Function2 clickCopy = clickAction;
                    rememberedClick = (Function0) () -> notifyBannerClick(clickCopy, bannerViewState);
                    composer.v(rememberedClick);
                }
                // The lambda passed to g0.o calls notifyBannerClick with the URL and track id; the
                // deeplink only ever goes to onShown.
                bannerModifier = g0.o(bannerModifier, false, null, null, null, (Function0) rememberedClick, 15, null);
                if (t.j()) {
                    t.l();
                }
                composer.R();
                composer.R();
            } else {
                // The outer numbers -1337987003 and -1337958328 repeat in the next block, and each
                // X here is closed by its own R.
                composer.X(-1337958328);
                composer.R();
            }
            // With accessibility services the click is exposed as a semantics action
            if (((Boolean) accessibilityEnabled.getValue()).booleanValue() && clickAction != null) {
                composer.X(-1337987003);
                composer.X(1089839320);
                if (t.j()) {
                    t.m(1089839320, 0, -1,
                            "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBanner.<anonymous> (AdvertisingBanner.kt:111)");
                }
                int clickInvalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | (stateChanged == 4 ? 1 : 0);
                Object rememberedSemantics = composer.E();
                if (clickInvalid != 0 || rememberedSemantics == composerCompanion.a()) {
                    Function2 clickCopy = clickAction;
                    // addClickSemantics hands f1.B a lambda that calls performClickAction, which
                    // returns true even when onClick is null.
                    rememberedSemantics = (Function1) semantics -> addClickSemantics(clickCopy, bannerViewState, (j1) semantics);
                    composer.v(rememberedSemantics);
                }
                bannerModifier = a0.d(bannerModifier, false, (Function1) rememberedSemantics, 1, null);
                if (t.j()) {
                    t.l();
                }
                composer.R();
                composer.R();
            } else {
                composer.X(-1337958328);
                composer.R();
            }
            androidx.compose.ui.layout.k finalScale = actualScale;
            // 42404837 in p.d matches the key advertisingBannerContent passes to t.m. Passing
            // changed 48 sets both content bits, so bannerScreenContainer does not query the
            // composer for content.
            bannerScreenContainer(bannerModifier, p.d(42404837, true,
                    (Function3) (containerScope, contentComposer, contentChanged) -> advertisingBannerContent(bannerViewState, finalScale,
                            painter, painterState, (j0) containerScope, (androidx.compose.runtime.r) contentComposer,
                            (Integer) contentChanged), composer, 54), composer, 48, 0);
            if (t.j()) {
                t.l();
            }
            // scale takes the resolved value, including k.a_5.c() for an omitted contentScale, so
            // the restart lambda receives it.
            scale = finalScale;
        } else {
            composer.N();
            // The skipped path keeps the raw modifier and scale; because the restart lambda still
            // passes the original defaults, omitted values are resolved again on the next run.
            actualModifier = modifier;
        }
        // Java lambdas may only capture effectively final locals, which is why reassigned values
        // get final copies here.
        Function2 finalClickAction = clickAction;
        // When composer.l() returns null, no restart lambda is registered.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            r finalModifier = actualModifier;
            androidx.compose.ui.layout.k finalScale = scale;
            restartScope.a((restartComposer, restartForce) -> advertisingBannerWithRecompose(bannerViewState, testTag, finalModifier,
                    onShown, finalClickAction, finalScale, changed, defaults, restartComposer,
                    (Integer) restartForce));
        }
    }

    /**
     * Returns the current painter state, which advertisingBannerContent compares against AsyncImagePainter.State.Loading.
     */
    public static final AsyncImagePainter.State getBannerImageState(u5 painterState) {
        return (AsyncImagePainter.State) painterState.getValue();
    }

    /**
     * Adds a listener that refreshes accessibilityEnabled, then returns an
     * AccessibilityListenerEffect holding the same manager and listener, whose dispose() removes
     * it.
     */
    public static final s0 registerAccessibilityListener(Context context, q2 accessibilityEnabled, t0 effectScope) {
        Object systemService = context.getSystemService("accessibility");
        AccessibilityManager manager = (AccessibilityManager) systemService;
        AccessibilityManager.AccessibilityStateChangeListener listener = enabled -> updateAccessibilityState(accessibilityEnabled, context, enabled);
        manager.addAccessibilityStateChangeListener(listener);
        return new AccessibilityListenerEffect(manager, listener);
    }

    /**
     * Recomputes the value from ContextUtils with the same both-flags rule used when the state was
     * created, so touch exploration must also be on for the value to be true.
     */
    public static final void updateAccessibilityState(q2 accessibilityEnabled, Context context, boolean enabled) {
        accessibilityEnabled.setValue(ContextUtils.isAccessibilityEnabled(context)
                && ContextUtils.isTouchExplorationEnabled(context));
    }

    /**
     * Passes the URL, track id and deeplink, in that order, to onShown, which is invoked without a
     * null check.
     */
    public static final Unit onBannerClick(Function3 onShown, BannerViewState bannerViewState) {
        onShown.invoke(bannerViewState.getBannerImageItem().getUrl(), bannerViewState.getBannerImageItem().getTrackId(),
                bannerViewState.getBanner().getDeeplink());
        return Unit.INSTANCE;
    }

    public static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * A null onClick makes this do nothing; only the URL and track id are passed.
     */
    public static final Unit notifyBannerClick(Function2 onClick, BannerViewState bannerViewState) {
        if (onClick != null) {
            onClick.invoke(bannerViewState.getBannerImageItem().getUrl(), bannerViewState.getBannerImageItem().getTrackId());
        }
        return Unit.INSTANCE;
    }

    public static final Unit addClickSemantics(Function2 onClick, BannerViewState bannerViewState, j1 semantics) {
        f1.B(semantics, null, () -> performClickAction(onClick, bannerViewState), 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Returns true whether or not onClick is null.
     */
    public static final boolean performClickAction(Function2 onClick, BannerViewState bannerViewState) {
        if (onClick != null) {
            onClick.invoke(bannerViewState.getBannerImageItem().getUrl(), bannerViewState.getBannerImageItem().getTrackId());
        }
        return true;
    }

    /**
     * Bit 1 of defaults marks modifier as omitted, which then becomes r.M0. modifier uses slot 0x6
     * and content uses slot 0x30 of changed and dirty.
     */
    public static final void bannerScreenContainer(r modifier, Function3 content, androidx.compose.runtime.r parentComposer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1381092234);
        int modifierDefault = defaults & 1;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(content) ? 32 : 16;
        }
        // Masking with 0x13 keeps bit 0 and both slots' low bits. The value 18 means bit 0 is
        // clear with low bits 2 and 16 set, and only then does the else branch call composer.N().
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1381092234, dirty, -1,
                        "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.BannerScreenContainer (AdvertisingBanner.kt:156)");
            }
            // The same medium theme shape goes both into j.a on the modifier and in as the second
            // argument to y0.b.
            androidx.compose.foundation.shape.CornerBasedShape shape = SaltTheme.INSTANCE.getShapes(composer, 6).getMedium();
            // dirty << 12 & 0x70000 moves the content slot from bits 4–6 up to bits 16–18; for
            // example, 0x30 becomes 0x30000.
            y0.b(j.a(a4.h(actualModifier, 0.0F, 1, null), shape), shape,
                    androidx.compose.material3.v0.a.b(v1.b.d(), 0L, 0L, 0L, composer, 24582, 14), null, null, content, composer,
                    dirty << 12 & 0x70000, 24);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            r finalModifier = actualModifier;
            restartScope.a((restartComposer, restartForce) -> bannerScreenContainerWithRecompose(finalModifier, content, changed,
                    defaults, restartComposer, (Integer) restartForce));
        }
    }
}
