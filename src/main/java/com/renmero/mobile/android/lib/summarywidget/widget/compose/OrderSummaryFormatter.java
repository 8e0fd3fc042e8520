/*
 * Formats summary amounts for display: formatAmount turns a SummaryItem into an AmountData holding
 * the formatted text and a positive flag, and toAnnotatedString turns that AmountData into styled
 * text colored by the flag. formatAmount$default supplies false for an omitted withSign according
 * to its mask. toAnnotatedString is called inside composition with the caller's composer, which is
 * needed to look up the colors.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.runtime.t;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.p3;

import app.core.si;

import com.renmero.mobile.android.core.ColorIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;

import org.joda.money.Money;

public abstract class OrderSummaryFormatter {
   /**
    * Charge amounts are marked isPositiveValue true and get a "+" prefix when withSign is set, so "2.50"
    * becomes "+2.50". Saving amounts go through j() first and are marked false.
    */
   public static final AmountData formatAmount(SummaryItem summaryItem, MoneyFormatter moneyFormatter, boolean withSign) {
      // A null chargeType makes the switch throw NullPointerException before any case is chosen.
      SummaryItem.ChargeType chargeType = summaryItem.getChargeType();
      switch (chargeType) {
         case Charge:
            {
               String formatted = moneyFormatter.formatMoneyAsDecimal(summaryItem.getAmount());
               String displayAmount;
               if (withSign) {
                  displayAmount = "+" + formatted;
               } else {
                  displayAmount = formatted;
               }

               return new AmountData(displayAmount, true);
            }
         case Saving:
            {
               // The amount is negated before formatting, so a stored -3.00 is formatted from
               // 3.00; withSign has no effect on savings.
               Money money = summaryItem.getAmount().negated();
               return new AmountData(moneyFormatter.formatMoneyAsDecimal(money), false);
            }
         default:
            si.a();
            return null;
      }
   }

   public static AmountData formatAmount$default(SummaryItem summaryItem, MoneyFormatter moneyFormatter, boolean withSign, int mask,
         Object marker) {
      // Mask value 4 marks withSign as omitted and forces it to false whatever was passed, e.g.
      // mask 4 with true still yields an unsigned charge.
      if ((mask & 4) != 0) {
         withSign = false;
      }

      return formatAmount(summaryItem, moneyFormatter, withSign);
   }

   /**
    * Colors the whole display amount by isPositiveValue, so the result holds one span covering all of its
    * text.
    */
   public static final h toAnnotatedString(AmountData amount, androidx.compose.runtime.r composer, int changed) {
      if (t.j()) {
         t.m(1738873484, changed, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.toAnnotatedString (OrderSummaryFormatter.kt:62)");
      }

      String text = amount.getFormattedMoney();
      long color;
      // Each branch opens X with its own key and closes it with R after the color lookup, choosing
      // chargeAmountColor for true and savingAmountColor for false.
      if (amount.isPositiveValue()) {
         composer.X(1179536664);
         color = androidx.compose.ui.res.a.a(ColorIds.chargeAmountColor, composer, 0);
         composer.R();
      } else {
         composer.X(1179604182);
         color = androidx.compose.ui.res.a.a(ColorIds.savingAmountColor, composer, 0);
         composer.R();
      }

      // The color is the only value set explicitly here; 65534 is passed unchanged as the mask
      // argument.
      p3 spanStyle = new p3(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534,
            null);
      h.b builder = new h.b(0, 1, null);
      // s opens the span and the finally closes it with p, so the span runs from the start to the
      // end of the text, with zero length when the text is empty.
      int spanStyleStart = builder.s(spanStyle);
      try {
         builder.k(text);
      } finally {
         builder.p(spanStyleStart);
      }

      h annotated = builder.u();
      if (t.j()) {
         t.l();
      }

      return annotated;
   }
}
