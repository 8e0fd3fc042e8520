/*
 * Registration event that presents itself to three reporting paths. Google Analytics receives a
 * sign-up event carrying the customer ID. The MMP path receives a registration event with no
 * parameters. Facebook receives a complete-registration event whose bundle comes from
 * createFacebookBundle. Each getter builds a fresh object per call and none depends on another
 * having been called.
 */
package com.renmero.mobile.android.core.analytics.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEvent;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEvent;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventSource;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventType;
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent;
import com.renmero.mobile.android.googleanalytics.SignUpEventV1;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class RegistrationEvent extends AnalyticsEvent implements MmpEventSource, FacebookEventMapper, FirebaseReporterConfig {

   @NonNull
   public final String customerId;

   @Nullable
   public final Integer position;

   /**
    * Reported to Facebook as the string under ODP.
    */
   public final boolean dataProcessingOption;

   public RegistrationEvent(@NonNull String customerId, @Nullable Integer position, boolean dataProcessingOption) {
      this.customerId = customerId;
      this.position = position;
      this.dataProcessingOption = dataProcessingOption;
   }

   @NonNull
   public final String getCustomerId() {
      return customerId;
   }

   @Override
   @NonNull
   public GoogleAnalyticsEvent getConfig() {
      return new SignUpEventV1(customerId);
   }

   @NonNull
   @Override
   public MmpEvent getEvents() {
      // Registration carries no MMP parameters, so the map is always empty.
      return new MmpEvent(MmpEventType.REGISTRATION, MapsKt.emptyMap());
   }

   @Override
   @NonNull
   public FacebookEvent mapEvent(@NonNull FacebookEventNameProvider sdkEventName) {
      Bundle eventBundle = createFacebookBundle(sdkEventName);
      return new FacebookEvent(FacebookEvent.FacebookEventType.Event, "fb_mobile_complete_registration", eventBundle);
   }

   @NonNull
   public final Bundle createFacebookBundle(@NonNull FacebookEventNameProvider facebookEventNameProvider) {
      Bundle params = new Bundle();
      params.putString("CI", customerId);
      // StringsKt.last throws NoSuchElementException on an empty string, so customerId must be
      // non-empty; for example "A123" gives "3".
      params.putString("LD", String.valueOf(StringsKt.last(customerId)));
      params.putString("DUC", facebookEventNameProvider.getEventName());
      // Fixed "true" here, whereas the add-to-basket bundle writes "false" under the same key.
      params.putString("EB", "true");
      params.putString("ODP", String.valueOf(dataProcessingOption));
      // POC is present only when position is non-null, and it is stored as an int, unlike the
      // string-valued keys above.
      if (position != null) {
         int intValue = position.intValue();
         params.putInt("POC", intValue);
      }
      return params;
   }
}
