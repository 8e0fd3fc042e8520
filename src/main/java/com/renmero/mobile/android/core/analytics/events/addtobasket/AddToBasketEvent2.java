/*
 * Abstract add-to-cart event that maps itself to an MMP ADD_TO_CART event and a Facebook
 * add-to-cart event. The constructor stores fields, but both mappings read only the abstract
 * getters, so subclasses decide what is reported. Price may be null: the MMP map then gets a null
 * currency, and Facebook omits currency and value.
 */
package com.renmero.mobile.android.core.analytics.events.addtobasket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.appevents.cloudbridge.CustomEventField;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEvent;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEvent;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventSource;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventType;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpParam;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;

import org.joda.money.Money;

public abstract class AddToBasketEvent2 extends AnalyticsEvent implements FacebookEventMapper, MmpEventSource {

   @NonNull
   public final PageId pageId;

   @NonNull
   public final String productId;

   /**
    * Reported as a decimal string to MMP and as a long under "Quantity" to Facebook, via
    * getQuantity.
    */
   public final long quantity;

   @Nullable
   public final Money price;

   @Nullable
   public final String basketId;

   public final boolean optedOut;

   public AddToBasketEvent2(@NonNull PageId pageId, @NonNull String productId, long quantity, @Nullable Money price, @Nullable String basketId, boolean optedOut) {
      this.pageId = pageId;
      this.productId = productId;
      this.quantity = quantity;
      this.price = price;
      this.basketId = basketId;
      this.optedOut = optedOut;
   }

   @NonNull
   public abstract String getProductId();

   public abstract long getQuantity();

   @Nullable
   public abstract Money getPrice();

   /**
    * No field backs this getter; a null result omits CI and LD from the Facebook bundle.
    */
   @Nullable
   public abstract String getCustomerId();

   public abstract boolean isOptedOut();

   @Override
   @NonNull
   public MmpEvent getEvents() {
      return new MmpEvent(MmpEventType.ADD_TO_CART, createMmpParameters());
   }

   public final Map<MmpParam, String> createMmpParameters() {
      // getPrice is read twice, and each result is null-checked separately before use.
      Money currencyPrice = getPrice();
      org.joda.money.CurrencyUnit currency = currencyPrice != null ? currencyPrice.getCurrencyUnit() : null;
      Money amountPrice = getPrice();
      // For 2.50 GBP and quantity 3 this yields CURRENCY "GBP", PRICE "2.50" and QUANTITY "3".
      // With no price, String.valueOf of the null amount produces the text "null" for PRICE.
      Pair[] allPairs = {TuplesKt.to(MmpParam.CONTENT_ID, getProductId()), TuplesKt.to(MmpParam.CONTENT_TYPE, "product"), TuplesKt.to(MmpParam.CURRENCY, currency != null ? currency.getCode() : null), TuplesKt.to(MmpParam.PRICE, String.valueOf(amountPrice != null ? amountPrice.getAmount() : null)), TuplesKt.to(MmpParam.QUANTITY, String.valueOf(getQuantity()))};
      // All five keys are distinct, so the map always holds exactly five entries.
      return MapsKt.mapOf(allPairs);
   }

   @Override
   @NonNull
   public FacebookEvent mapEvent(@NonNull FacebookEventNameProvider sdkEventName) {
      Bundle eventBundle = createFacebookBundle(sdkEventName);
      return new FacebookEvent(FacebookEvent.FacebookEventType.Event, "fb_mobile_add_to_cart", eventBundle);
   }

   @NonNull
   public final Bundle createFacebookBundle(@NonNull FacebookEventNameProvider sdkEventNameProvider) {
      Bundle params = new Bundle();
      params.putString(CustomEventField.CONTENT_IDS.getRawValue(), getProductId());
      params.putString(CustomEventField.CONTENT_TYPE.getRawValue(), "product");
      Money currentPrice = getPrice();
      if (currentPrice != null) {
         params.putString(CustomEventField.CURRENCY.getRawValue(), currentPrice.getCurrencyUnit().getCode());
         // The amount is converted to float, so the value is sent with float precision rather than
         // the exact decimal.
         params.putFloat(CustomEventField.VALUE_TO_SUM.getRawValue(), currentPrice.getAmount().floatValue());
      }
      String customerId = getCustomerId();
      if (customerId != null) {
         params.putString("CI", customerId);
         // As in the registration bundle, last requires a non-empty customer ID; "C42" gives "2".
         params.putString("LD", String.valueOf(StringsKt.last(customerId)));
      }
      params.putString("DUC", sdkEventNameProvider.getEventName());
      // "false" here, while RegistrationEvent writes "true" under EB.
      params.putString("EB", "false");
      params.putString("ODP", String.valueOf(isOptedOut()));
      // Written on every call, unlike the price and customer keys.
      params.putLong("Quantity", getQuantity());

      return params;
   }
}
