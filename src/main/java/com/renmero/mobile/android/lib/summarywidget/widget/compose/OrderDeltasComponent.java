/*
 * Renders the lines of a SummaryPayment as a vertical stack of title and amount rows.
 * orderDeltasComponent picks the expanded or collapsed line list, converts each DeltaLine amount
 * with OrderSummaryFormatter.toAnnotatedString, and passes it to deltaRow, which dispatches to
 * deltaRowExpanded (title and amount as separate texts in a horizontal row) or deltaRowCollapsed
 * (one text joining title, a space and amount with the label and amount styles). Item spacing
 * separates rows vertically and, in the expanded layout, title from amount. Each composable builds
 * a dirty bitmask from changed, either emits content or calls N(), and then hands l() a lambda
 * that re-enters through its $lambda helper with changed | 1. Two lazy fields hold sample
 * payments.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.h;

import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.DeltaLine;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryPayment;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class OrderDeltasComponent {
   // Preview data
   public static final kotlin.Lazy amountToPayPreview$delegate = kotlin.LazyKt.lazy(OrderDeltasComponent::amountToPayPreview_delegate$lambda$5);
   /**
    * Built on first access; its single first-list line carries an empty amount string next to four
    * detail lines.
    */
   public static final kotlin.Lazy multipleTransactionsPreview$delegate = kotlin.LazyKt.lazy(OrderDeltasComponent::multipleTransactionsPreview_delegate$lambda$6);

   public static Unit orderDeltasComponent$lambda$2(boolean expanded, SummaryPayment deltaSet, int changed,
         androidx.compose.runtime.r composer, int force) {
      orderDeltasComponent(expanded, deltaSet, composer, w3.a(changed | 1));
      return Unit.INSTANCE;
   }

   public static SummaryPayment amountToPayPreview_delegate$lambda$5() {
      // "-5.00€" is marked false, so toAnnotatedString colors it with savingAmountColor, while the
      // lines marked true get chargeAmountColor.
      return new SummaryPayment(CollectionsKt.listOf(new DeltaLine("Amount to pay",
            new AmountData("10.00\u20ac", true))),
            CollectionsKt.listOf(new DeltaLine[]{new DeltaLine("Loyalty discount", new AmountData("-5.00\u20ac", false)),
            new DeltaLine("Already paid", new AmountData("15.00\u20ac", true)),
            new DeltaLine("Amount to pay", new AmountData("10.00\u20ac", true))}));
   }

   public static Unit deltaRowCollapsed$lambda$8(String title, h annotatedAmount, int changed,
         androidx.compose.runtime.r composer, int force) {
      deltaRowCollapsed(title, annotatedAmount, composer, w3.a(changed | 1));
      return Unit.INSTANCE;
   }

   public static SummaryPayment multipleTransactionsPreview_delegate$lambda$6() {
      // An empty formatted amount still goes through toAnnotatedString, giving a zero-length color
      // span.
      return new SummaryPayment(CollectionsKt.listOf(new DeltaLine("Multiple transactions, check details",
            new AmountData("", true))),
            CollectionsKt.listOf(new DeltaLine[]{new DeltaLine("Loyalty discount", new AmountData("-10.00\u20ac", false)),
            new DeltaLine("Already paid", new AmountData("15.00\u20ac", true)),
            new DeltaLine("To be refunded", new AmountData("5.00\u20ac", true)),
            new DeltaLine("Points to refund", new AmountData("5.00\u20ac", true))}));
   }

   public static Unit deltaRowExpanded$lambda$4(String title, h annotatedAmount, int changed,
         androidx.compose.runtime.r composer, int force) {
      deltaRowExpanded(title, annotatedAmount, composer, w3.a(changed | 1));
      return Unit.INSTANCE;
   }

   public static Unit deltaRow$lambda$1(String title, h annotatedAmount, boolean expanded, int changed,
         androidx.compose.runtime.r composer, int force) {
      deltaRow(title, annotatedAmount, expanded, composer, w3.a(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void deltaRow(String title, h annotatedAmount, boolean expanded, androidx.compose.runtime.r composer, int changed) {
      androidx.compose.runtime.r restartComposer = composer.h(1906737897);
      int dirty;
      // Fields in dirty: title in bits 1-2 (4 or 2 from W), amount in bits 4-5 (32 or 16),
      // expanded in bits 7-8 (256 or 128 from a(expanded)).
      if ((changed & 6) == 0) {
         dirty = (restartComposer.W(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.W(annotatedAmount) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.a(expanded) ? 256 : 128;
      }
      // 0x93 keeps bits 0, 1, 4 and 7, so dirty 146 (all fields 2, 16, 128 and bit 0 clear) skips
      // to N(); any other value emits a row.
      if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
         if (t.j()) {
            t.m(1906737897, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.DeltaRow (OrderDeltasComponent.kt:41)");
         }

         // Each branch opens with X under its own key and closes with exactly one R, so the two
         // branches never share a group key.
         if (expanded) {
            restartComposer.X(-1608670151);
            // dirty & 0x7e passes bits 1-6, the title and amount fields, and drops both bit 0 and
            // the expanded field that the child does not take.
            deltaRowExpanded(title, annotatedAmount, restartComposer, dirty & 0x7e);
            restartComposer.R();
         } else {
            restartComposer.X(-1608600680);
            deltaRowCollapsed(title, annotatedAmount, restartComposer, dirty & 0x7e);
            restartComposer.R();
         }

         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      s4 scope = restartComposer.l();
      if (scope != null) {
         scope.a((nextComposer, force) -> deltaRow$lambda$1(title, annotatedAmount, expanded, changed, nextComposer, force));
      }
   }

   // Title and amount in a single styled text
   public static final void deltaRowCollapsed(String title, h annotatedAmount, androidx.compose.runtime.r composer, int changed) {
      // dirty starts as changed so that a caller-supplied title field (changed & 6 non-zero) is
      // kept as is.
      int dirty = changed;
      androidx.compose.runtime.r restartComposer = composer.h(1404444630);
      if ((changed & 6) == 0) {
         dirty = (restartComposer.W(title) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.W(annotatedAmount) ? 32 : 16;
      }
      // As in deltaRow but with two fields: dirty 18 (title 2, amount 16, bit 0 clear) skips,
      // anything else emits.
      if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
         if (t.j()) {
            t.m(1404444630, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.DeltaRowCollapsed (OrderDeltasComponent.kt:50)");
         }

         h.b builder = new h.b(0, 1, null);
         SaltTheme theme = SaltTheme.INSTANCE;
         // s opens a range with the label style from N(), and the finally closes it with p, so the
         // style covers exactly the title even if k throws.
         int titleStyleIndex = builder.s(theme.getTypography(restartComposer, 6).getLabelStyle().N());
         try {
            builder.k(title);
         } finally {
            builder.p(titleStyleIndex);
         }

         // The separating space sits outside both style ranges, e.g. title "Already paid" and
         // amount "15.00€" give "Already paid 15.00€".
         builder.k(" ");
         // annotatedAmount is passed to i between s and p, so it lies inside the amount style
         // range while still holding its own color span.
         int amountStyleIndex = builder.s(theme.getTypography(restartComposer, 6).getAmountStyle().N());
         try {
            builder.i(annotatedAmount);
         } finally {
            builder.p(amountStyleIndex);
         }

         // The single annotated text from u() carries both styles, so sd.i is given no further
         // style argument.
         sd.i(builder.u(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, restartComposer,
               0, 0, 524286);
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      s4 scope = restartComposer.l();
      if (scope != null) {
         scope.a((nextComposer, force) -> deltaRowCollapsed$lambda$8(title, annotatedAmount, changed, nextComposer, force));
      }
   }

   // Title and amount side by side in a row
   public static final void deltaRowExpanded(String title, h annotatedAmount, androidx.compose.runtime.r composer, int changed) {
      androidx.compose.runtime.r restartComposer = composer.h(739001748);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (restartComposer.W(title) ? 4 : 2);
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.W(annotatedAmount) ? 32 : 16;
      }
      if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
         if (t.j()) {
            t.m(739001748, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.DeltaRowExpanded (OrderDeltasComponent.kt:64)");
         }

         k arrangement = k.a;
         SaltTheme theme = SaltTheme.INSTANCE;
         // Horizontal gap between title and amount comes from the theme's item spacing, the same
         // value orderDeltasComponent uses between rows.
         k.f spacedBy = arrangement.r(theme.getSpacing(restartComposer, 6).getItemSpacing());
         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         // Alignment comes from c.a_5.l(), and the node receives r.M0 as its modifier.
         z0 measurePolicy = t3.b(spacedBy, androidx.compose.ui.c.a_5.l(), restartComposer, 0);
         int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
         f0 localMap = restartComposer.t();
         androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, modifierCompanion);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 factory = node.k();
         if (restartComposer.k() == null) {
            androidx.compose.runtime.m.d();
         }

         restartComposer.J();
         if (restartComposer.f()) {
            restartComposer.M(factory);
         } else {
            restartComposer.u();
         }

         androidx.compose.runtime.r updater = b6.c(restartComposer);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, localMap, node.o());
         b6.g(updater, compositeKeyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materializedModifier, node.n());
         // Only the title's modifier is built from the scope x3.a_5 with 1.0F and false; the
         // amount text gets none.
         sd.h(title, androidx.compose.foundation.layout.w3.c(x3.a_5, modifierCompanion, 1.0F, false, 2, null), 0L, null, 0L, null, null,
               null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getLabelStyle(), restartComposer,
               dirty & 0xe, 0, 131068);
         // dirty >> 3 & 0xe moves the amount field from bits 4-6 down to bits 1-3, e.g. 32 becomes
         // 4, matching the slot of sd.i's first argument.
         sd.i(annotatedAmount, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
               theme.getTypography(restartComposer, 6).getAmountStyle(), restartComposer, dirty >> 3 & 0xe, 0, 262142);
         restartComposer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      s4 scope = restartComposer.l();
      if (scope != null) {
         scope.a((nextComposer, force) -> deltaRowExpanded$lambda$4(title, annotatedAmount, changed, nextComposer, force));
      }
   }

   public static final void orderDeltasComponent(boolean expanded, SummaryPayment deltaSet, androidx.compose.runtime.r composer, int changed) {
      androidx.compose.runtime.r restartComposer = composer.h(1210259366);
      int dirty;
      if ((changed & 6) == 0) {
         // expanded occupies bits 1-2 (4 or 2 from a(expanded)).
         dirty = (restartComposer.a(expanded) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         // When bit 0x40 is set in changed, G(deltaSet) is consulted instead of W(deltaSet) to
         // pick 32 or 16.
         dirty |= ((changed & 0x40) == 0 ? restartComposer.W(deltaSet) : restartComposer.G(deltaSet)) ? 32 : 16;
      }
      if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
         if (t.j()) {
            t.m(1210259366, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderDeltasComponent (OrderDeltasComponent.kt:24)");
         }

         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         // g0.a builds the measure policy from k.a.k() and c.a_5.k(), in contrast to the t3.b
         // policy used by deltaRowExpanded.
         z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), restartComposer, 0);
         int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
         f0 localMap = restartComposer.t();
         androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, modifierCompanion);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 factory = node.k();
         if (restartComposer.k() == null) {
            androidx.compose.runtime.m.d();
         }

         restartComposer.J();
         if (restartComposer.f()) {
            restartComposer.M(factory);
         } else {
            restartComposer.u();
         }

         androidx.compose.runtime.r updater = b6.c(restartComposer);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, localMap, node.o());
         b6.g(updater, compositeKeyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materializedModifier, node.n());
         k0 columnScope = k0.a_5;
         List lines;
         // expanded alone chooses the list; an empty list emits no rows and no spacers.
         if (expanded) {
            lines = deltaSet.getExpandedLines();
         } else {
            lines = deltaSet.getCollapsedLines();
         }

         // This X group wraps the whole loop and is closed by the R after it, so every row and
         // spacer group nests inside it.
         restartComposer.X(1046365961);
         int index = 0;
         for (Object item : lines) {
            int nextIndex = index + 1;
            // index turns negative only after incrementing past Integer.MAX_VALUE, and
            // throwIndexOverflow is then called.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }
            DeltaLine line = (DeltaLine) item;
            // dirty << 6 & 0x380 moves expanded's field from bits 1-3 to bits 7-9, e.g. 4 becomes
            // 256, the slot deltaRow reads for expanded.
            deltaRow(line.getTitle(), OrderSummaryFormatter.toAnnotatedString(line.getAmount(), restartComposer, AmountData.$stable),
                  expanded, restartComposer, dirty << 6 & 0x380);
            // Spacer between rows, not after the last one
            if (index < CollectionsKt.getLastIndex(lines)) {
               // With three lines, spacers follow indexes 0 and 1 only, since getLastIndex returns
               // 2.
               restartComposer.X(-588966287);
               // Spacer height comes from a4.i with the theme's item spacing.
               d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getItemSpacing()), restartComposer, 0);
               restartComposer.R();
            } else {
               // The last row opens and closes an empty group under a different key instead of
               // adding a spacer.
               restartComposer.X(-588877875);
               restartComposer.R();
            }
            index = nextIndex;
         }

         restartComposer.R();
         restartComposer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      s4 scope = restartComposer.l();
      if (scope != null) {
         // The restart lambda passes the original changed, so the dirty bits computed here are
         // rebuilt on every re-entry.
         scope.a((nextComposer, force) -> orderDeltasComponent$lambda$2(expanded, deltaSet, changed, nextComposer, force));
      }
   }
}
