/*
 * Compose content for the search results loading skeleton. loadingContentLambda renders
 * loadingContent, which works out how many skeleton items fit in a row and how many rows fill the
 * space. It then builds a lazy list whose content comes from loadingListContent: a banner skeleton
 * first, followed by rowCount rows drawn by skeletonRow. Each lambda is wrapped by p.b with a
 * fixed key, and that same key appears in its matching trace call.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import android.view.View;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.ui.skeletonloading.BannerAdSkeletonItemKt;
import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchResultsLoadingSingletons {

   public static final SearchResultsLoadingSingletons INSTANCE = new SearchResultsLoadingSingletons();

   /**
    * bannerSkeletonLambda is created once for the class and reused by every loadingListContent
    * call, so the banner item always gets the same lambda instance.
    */
   public static Function3 bannerSkeletonLambda = p.b(-1721385637, false,
         (Function3) (given0, given1, given2) -> bannerSkeletonItem((androidx.compose.foundation.lazy.e) given0, (r) given1, (Integer) given2));

   public static Function3 loadingContentLambda = p.b(516858768, false,
         (Function3) (given0, given1, given2) -> loadingContent((e0) given0, (r) given1, (Integer) given2));

   // Fills the available height with skeleton rows, each holding as many items as fit the width.
   public static Unit loadingContent(final e0 constraintsScope, final r composer, int changed) {
      if ((changed & 6) == 0) {
         changed = (composer.W(constraintsScope) ? 4 : 2) | changed;
      }
      if (composer.r((changed & 0x13) != 18, changed & 1)) {
         if (t.j()) {
            t.m(516858768, changed, -1,
                "com.renmero.mobile.android.feature.search.results.ui.ComposableSingletons$SearchResultsLoadingKt.lambda$516858768.<anonymous> (SearchResultsLoading.kt:24)");
         }
         final float spacing = androidx.compose.ui.res.e.b(DimenIds.skeletonSpacing, composer, 0);
         final SaltTheme theme = SaltTheme.INSTANCE;
         final SaltSpacing saltSpacing = theme.getSpacing(composer, 6);
         final int spacingFlags = SaltSpacing.FLAGS;
         // The four values given to e3.h are page margin, spacing, page margin and spacing. The
         // same h3 goes both to countFittingColumns and to the list, so the column count is
         // computed against the padding that is actually drawn.
         final h3 contentPadding = e3.h(saltSpacing.getPageMargins(composer, spacingFlags), spacing,
               theme.getSpacing(composer, 6).getPageMargins(composer, spacingFlags), spacing);
         final d density = (d) composer.p(y4.P());
         // itemWidth and itemHeight come from DimenIds resources, so changing those resources
         // changes columns and rowCount.
         final float itemWidth = androidx.compose.ui.res.e.b(DimenIds.skeletonItemWidth, composer, 0);
         final float maxWidth = constraintsScope.e();
         final androidx.compose.foundation.layout.k arrangements = androidx.compose.foundation.layout.k.a;
         // countFittingColumns also gets the spacing arrangement, which matches the gap
         // skeletonRow places between items.
         final int columns = GridColumnCalculatorKt.countFittingColumns(density, itemWidth, maxWidth, contentPadding, arrangements.r(spacing));
         final float itemHeight = androidx.compose.ui.res.e.b(DimenIds.skeletonItemHeight, composer, 0);
         // The ceiling counts a partly visible row: 700 / 200 = 3.5 gives 4 rows, while an exact
         // 600 / 200 gives 3.
         final int rowCount = (int) (float) Math.ceil(constraintsScope.i() / itemHeight);
         // hostView is used only to announce the loading text.
         final View hostView = (View) composer.p(androidx.compose.ui.platform.z1.l());
         final CharSequence announcement = androidx.compose.ui.res.h.c(ResourceIds.loadingAnnouncement, composer, 0);
         // The announcement is remembered in a slot so it is spoken once, not on every recomposition.
         final Object announced = composer.E();
         if (announced == r.a_5.a()) {
            hostView.announceForAccessibility(announcement);
            composer.v(Boolean.TRUE);
         }
         final androidx.compose.ui.r modifier = v6.a(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null), "SearchResults_Loading");
         final androidx.compose.foundation.layout.k.f verticalArrangement = arrangements.r(spacing);
         // invalid combines composer checks on rowCount, spacing and columns, the three values the
         // list lambda captures. The stored lambda is reused only while invalid is false and the
         // slot already holds a value.
         final boolean invalid = composer.c(rowCount) | composer.b(spacing) | composer.c(columns);
         Object listContent = composer.E();
         if (invalid || listContent == r.a_5.a()) {
            listContent = (Function1<q0, Unit>) listScope -> loadingListContent(rowCount, spacing, columns, listScope);
            composer.v(listContent);
         }
         androidx.compose.foundation.lazy.d.c(modifier, null, contentPadding, false, verticalArrangement, null, null, false, null,
               (Function1) listContent, composer, 12582918, 362);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * Adapter called from the per-row lambda in loadingListContent; it passes its arguments to
    * skeletonRow unchanged.
    */
   public static Unit invokeSkeletonRow(final float spacing, final int columns, final androidx.compose.foundation.lazy.e itemScope,
         final int index, final r composer, final int changed) {
      return skeletonRow(spacing, columns, itemScope, index, composer, changed);
   }

   /**
    * Draws one BannerAdSkeletonItem and uses nothing from the item scope.
    */
   public static Unit bannerSkeletonItem(final androidx.compose.foundation.lazy.e itemScope, final r composer, final int changed) {
      if (composer.r((changed & 0x11) != 16, changed & 1)) {
         if (t.j()) {
            t.m(-1721385637, changed, -1,
                "com.renmero.mobile.android.feature.search.results.ui.ComposableSingletons$SearchResultsLoadingKt.lambda$-1721385637.<anonymous> (SearchResultsLoading.kt:54)");
         }
         BannerAdSkeletonItemKt.BannerAdSkeletonItem(composer, 0);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   public static final Unit loadingListContent(final int rowCount, final float spacing, final int columns, final q0 listScope) {
      // The banner skeleton is added before the rows, so it comes first in the list.
      q0.e(listScope, null, null, bannerSkeletonLambda, 3, null);
      // The row lambda's second argument is the row index. skeletonRow's drawing does not depend
      // on it, so every row shows the same columns items.
      q0.d(listScope, rowCount, null, null,
            p.b(-1327535822, true,
            (kotlin.jvm.functions.Function4) (given0, given1, given2, given3) -> invokeSkeletonRow(spacing, columns,
            (androidx.compose.foundation.lazy.e) given0, (Integer) given1, (r) given2, (Integer) given3)), 6, null);
      return Unit.INSTANCE;
   }

   public static final Unit skeletonRow(final float spacing, final int columns, final androidx.compose.foundation.lazy.e itemScope,
         final int index, final r composer, final int changed) {
      if (composer.r((changed & 0x81) != 128, changed & 1)) {
         if (t.j()) {
            t.m(-1327535822, changed, -1,
                "com.renmero.mobile.android.feature.search.results.ui.ComposableSingletons$SearchResultsLoadingKt.lambda$516858768.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchResultsLoading.kt:57)");
         }
         final androidx.compose.foundation.layout.k.f horizontalArrangement = androidx.compose.foundation.layout.k.a.r(spacing);
         final androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
         // The row's measure policy uses the same spacing arrangement as the list, giving equal
         // gaps between items and between rows.
         final z0 measurePolicy = t3.b(horizontalArrangement, c.a_5.l(), composer, 0);
         final int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         final androidx.compose.runtime.f0 localMap = composer.t();
         final androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
         final androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         final Function0 factory = node.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(factory);
         } else {
            composer.u();
         }

         final r composer3 = b6.c(composer);

         b6.g(composer3, measurePolicy, node.m());
         b6.g(composer3, localMap, node.o());
         b6.g(composer3, compositeKeyHash, node.l());

         b6.f(composer3, node.j());

         b6.g(composer3, materialized, node.n());

         final x3 rowScopeInstance = x3.a_5;
         composer.X(-782190727);

         // Places columns skeleton items, each with the same w3.c modifier built with 1.0F. A
         // columns value of zero leaves the row empty.
         for (int item = 0; item < columns; item++) {
            FOPSkeletonItemKt.fopSkeletonItem(w3.c(rowScopeInstance, androidx.compose.ui.r.M0, 1.0F, false, 2, null), composer, 0, 0);
         }

         composer.R();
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
    * SearchResultsLoadingKt calls this through INSTANCE to get loadingContentLambda.
    */
   public final Function3 getLambda$516858768$feature_search_release() {
      return loadingContentLambda;
   }
}
