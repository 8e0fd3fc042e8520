/*
 * Holds one content lambda that draws the screen. It is created once into the static field content
 * and returned by getContent. The lambda builds an outer column with the
 * ResourceIds.screenBackground colour, holding a BottomSheetTitle and an inner column. The inner
 * column is padded by the theme's screen padding and shows a heading, a spacer, three
 * title-and-body pairs split by two dividers, and a closing spacer, each text styled from
 * SaltTheme typography. The title's navigation click goes through navigateBack with the dispatcher
 * read from LocalOnBackPressedDispatcherOwner, so it does nothing when no owner is present.
 */
package com.renmero.mobile.android.feature.regulars.noregulars.ui;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.p3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.e6;
import androidx.compose.ui.res.a;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HowRegularsWorkSingletons {
    public static final HowRegularsWorkSingletons INSTANCE = new HowRegularsWorkSingletons();
    /**
     * p.b gets the same key, -1653471907, that renderContent passes to t.m, and the lambda is
     * built once when the class is initialised.
     */
    public static Function2 content = p.b(-1653471907, false,
            (Function2<r, Integer, Unit>) HowRegularsWorkSingletons::renderContent);

    /**
     * When the first check fails, everything is skipped except composer.N(). Otherwise the outer
     * and inner columns are each opened with composer.J() and ended by the two composer.x() calls
     * near the end, and the t.m and t.l pair brackets the whole layout.
     */
    public static Unit renderContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1653471907, changed, -1,
                        "com.renmero.mobile.android.feature.regulars.noregulars.ui.ComposableSingletons$HowRegularsWorkScreenKt.lambda$-1653471907.<anonymous> (HowRegularsWorkScreen.kt:28)");
            }
            OnBackPressedDispatcherOwner dispatcherOwner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 6);
            OnBackPressedDispatcher onBackPressedDispatcher;
            // A missing owner leaves the dispatcher null, which navigateBack later treats as
            // nothing to do.
            if (dispatcherOwner != null) {
                onBackPressedDispatcher = dispatcherOwner.getOnBackPressedDispatcher();
            } else {
                onBackPressedDispatcher = null;
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r screenModifier = j.d(a4.h(modifierCompanion, 0.0F, 1, null),
                    a.a(ResourceIds.screenBackground, composer, 0), null, 2, null);
            k arrangement = k.a;
            k.n topArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a;
            // Both columns use the top arrangement with alignment.k(). The measure policy,
            // composite key hash, local map and materialized modifier are gathered before the node
            // is opened, because they are passed to b6.g straight after.
            z0 measurePolicy = g0.a(topArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, screenModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() picks between M with the factory from nodeCompanion.k() and u. Either
            // way the same five b6 calls follow in a fixed order: measure policy, local map, key
            // hash, b6.f, then modifier.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            BottomSheetTitleIcon navigationIcon = BottomSheetTitleIcon.of(DrawableIds.toolbarNavigationIcon);
            String title = androidx.compose.ui.res.h.c(StringIds.toolbarTitle, composer, 0);
            // The navigation click lambda is rebuilt only when G reports a change in the
            // dispatcher or the stored object equals r.a.a(); otherwise the one from composer.E()
            // is reused, and the same instance goes to BottomSheetTitle.
            boolean dispatcherChanged = composer.G(onBackPressedDispatcher);
            Object onNavigationClick = composer.E();
            if (dispatcherChanged || onNavigationClick == r.a.a()) {
                OnBackPressedDispatcher dispatcher = onBackPressedDispatcher;
                onNavigationClick = (Function0) () -> navigateBack(dispatcher);
                composer.v(onNavigationClick);
            }
            // BottomSheetTitle takes the title from StringIds.toolbarTitle, the icon from
            // DrawableIds.toolbarNavigationIcon and the cached click lambda; its remaining
            // arguments before the composer are null, 0, 0L or false.
            BottomSheetTitleKt.BottomSheetTitle(null, null, title, (Function0) onNavigationClick, null, null,
                    navigationIcon, 0, null, null, null, 0L, false, null, composer, 0, 0, 16307);
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r scrollModifier = androidx.compose.ui.input.nestedscroll.e.b(p3.i(
                    e3.m(fillWidth, theme.getSpacing(composer, 6).getScreenPadding()),
                    p3.d(0, composer, 0, 1), false, null, false, 14, null), e6.h(null, composer, 0, 1), null, 2, null);
            // The inner column repeats the outer column's node sequence with its own measure
            // policy, key hash, local map and modifier; every element emitted from here until the
            // first composer.x() belongs to it.
            z0 scrollMeasurePolicy = g0.a(arrangement.k(), alignment.k(), composer, 0);
            int scrollCompositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 scrollLocalMap = composer.t();
            androidx.compose.ui.r scrollMaterializedModifier = androidx.compose.ui.m.h(composer, scrollModifier);
            Function0 scrollFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(scrollFactory);
            } else {
                composer.u();
            }
            r scrollUpdater = b6.c(composer);
            b6.g(scrollUpdater, scrollMeasurePolicy, nodeCompanion.m());
            b6.g(scrollUpdater, scrollLocalMap, nodeCompanion.o());
            b6.g(scrollUpdater, scrollCompositeKeyHash, nodeCompanion.l());
            b6.f(scrollUpdater, nodeCompanion.j());
            b6.g(scrollUpdater, scrollMaterializedModifier, nodeCompanion.n());
            // Each text call uses the theme's textPadding through e3.o and one of three styles:
            // heading once, sectionTitle for each section title, and body for each body.
            String heading = androidx.compose.ui.res.h.c(StringIds.heading, composer, 0);
            j4 headingStyle = theme.getTypography(composer, 6).getHeading();
            sd.h(heading, e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getTextPadding(), 1, null), 0L, null,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 131068);
            // d4.a with a4.i of the screen padding appears twice, once after the heading and once
            // after the third body.
            d4.a(a4.h(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getScreenPadding()), 0.0F, 1, null), composer,
                    0);
            String firstTitle = androidx.compose.ui.res.h.c(StringIds.firstSectionTitle, composer, 0);
            j4 firstTitleStyle = theme.getTypography(composer, 6).getSectionTitle();
            sd.h(firstTitle, e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getTextPadding(), 1, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstTitleStyle, composer, 0,
                    0, 131068);
            String firstBody = androidx.compose.ui.res.h.c(StringIds.firstSectionBody, composer, 0);
            j4 firstBodyStyle = theme.getTypography(composer, 6).getBody();
            sd.h(firstBody, e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getTextPadding(), 1, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstBodyStyle, composer, 0, 0,
                    131068);
            // The two dividers use dividerPadding and separate the first section from the second
            // and the second from the third; there is none before the first title or after the
            // third body.
            SaltDividerKt.RenderSaltDivider(
                    e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getDividerPadding(), 1, null), null, composer,
                    0, 2);
            String secondTitle = androidx.compose.ui.res.h.c(StringIds.secondSectionTitle, composer, 0);
            j4 secondTitleStyle = theme.getTypography(composer, 6).getSectionTitle();
            sd.h(secondTitle, e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getTextPadding(), 1, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondTitleStyle, composer, 0,
                    0, 131068);
            String secondBody = androidx.compose.ui.res.h.c(StringIds.secondSectionBody, composer, 0);
            j4 secondBodyStyle = theme.getTypography(composer, 6).getBody();
            sd.h(secondBody, e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getTextPadding(), 1, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondBodyStyle, composer, 0,
                    0, 131068);
            SaltDividerKt.RenderSaltDivider(
                    e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getDividerPadding(), 1, null), null, composer,
                    0, 2);
            String thirdTitle = androidx.compose.ui.res.h.c(StringIds.thirdSectionTitle, composer, 0);
            j4 thirdTitleStyle = theme.getTypography(composer, 6).getSectionTitle();
            sd.h(thirdTitle, e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getTextPadding(), 1, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, thirdTitleStyle, composer, 0,
                    0, 131068);
            String thirdBody = androidx.compose.ui.res.h.c(StringIds.thirdSectionBody, composer, 0);
            j4 thirdBodyStyle = theme.getTypography(composer, 6).getBody();
            sd.h(thirdBody, e3.o(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getTextPadding(), 1, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, thirdBodyStyle, composer, 0, 0,
                    131068);
            d4.a(a4.h(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getScreenPadding()), 0.0F, 1, null), composer,
                    0);
            // These two calls pair with the two composer.J() calls in reverse order, the inner
            // column first, so the number of each must stay equal when elements are added or
            // removed.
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

    // The dispatcher is absent when no back-press owner is provided.
    public static final Unit navigateBack(OnBackPressedDispatcher dispatcher) {
        if (dispatcher != null) {
            dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static content field, which HowRegularsWorkScreen passes to OspThemeContent by
     * reading it through INSTANCE, although the field itself is static.
     */
    public final Function2 getContent() {
        return content;
    }
}
