/*
 * Turns address and delivery interactions into analytics events. Each track method gives
 * PageViewTracker.track a lambda that takes a UUID and calls the matching static build method,
 * which passes that UUID first to one of two factories. AddressEventFactory builds list, option,
 * option-change, delivery-method, selection and flags events. DeliveryEventFactory builds entry,
 * toggle, user-action and details events. The emitter holds no mutable state, because its three
 * fields are final and set once in the constructor.
 */
package com.renmero.mobile.android.lib.address.domain.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.lib.address.mapper.DeliveryOption;

import java.util.List;
import java.util.UUID;

public final class AddressAnalyticsEmitter {
   /**
    * Bitwise OR of the DEFAULT_VALUE constants of both factories, set once in the static
    * initializer.
    */
   public static final int EVENT_FLAGS;
   /**
    * Receives the event-building lambda from every track method.
    */
   public final PageViewTracker analytics;
   /**
    * Factory for list, option, option-change, delivery-method, selection and flags events.
    */
   public final AddressEventFactory addressEvents;
   /**
    * Factory for entry, toggle, user-action, and details viewed, edited and saved events.
    */
   public final DeliveryEventFactory dataEvents;

   static {
      EVENT_FLAGS = AddressEventFactory.DEFAULT_VALUE | DeliveryEventFactory.DEFAULT_VALUE;
   }

   /**
    * Stores the tracker and both factories as given.
    */
   public AddressAnalyticsEmitter(PageViewTracker analytics, AddressEventFactory addressEvents, DeliveryEventFactory dataEvents) {
      this.analytics = analytics;
      this.addressEvents = addressEvents;
      this.dataEvents = dataEvents;
   }

   /**
    * The builder takes the list before the UUID, but the factory takes the UUID first.
    */
   public static AnalyticsEvent buildListEvent(AddressAnalyticsEmitter emitter, List list, UUID uuid) {
      return emitter.addressEvents.createListEvent(uuid, list);
   }

   public static AnalyticsEvent buildEntryEvent(AddressAnalyticsEmitter emitter, String label, AddressEntryType entryType,
         DeliveryOption option, String id, String extra, UUID uuid) {
      return emitter.dataEvents.createEntryEvent(uuid, label, entryType, option, id, extra);
   }

   public static AnalyticsEvent buildToggleEvent(AddressAnalyticsEmitter emitter, boolean enabled, String label, UUID uuid) {
      return emitter.dataEvents.createToggleEvent(uuid, enabled, label);
   }

   public static AnalyticsEvent buildUserActionEvent(AddressAnalyticsEmitter emitter, TriggerUserAction action, String label,
         UUID uuid) {
      return emitter.dataEvents.createUserActionEvent(uuid, action, label);
   }

   public static AnalyticsEvent buildOptionChangeEvent(AddressAnalyticsEmitter emitter, String label, DeliveryOption option,
         String id, String extra, UUID uuid) {
      return emitter.addressEvents.createOptionChangeEvent(uuid, label, option, id, extra);
   }

   public static AnalyticsEvent buildDetailsViewedEvent(AddressAnalyticsEmitter emitter, String label, String detail,
         String id, String extra, UUID uuid) {
      return emitter.dataEvents.createDetailsViewedEvent(uuid, label, detail, id, extra);
   }

   public static AnalyticsEvent buildDetailsEditedEvent(AddressAnalyticsEmitter emitter, String label, String detail,
         String id, String extra, UUID uuid) {
      return emitter.dataEvents.createDetailsEditedEvent(uuid, label, detail, id, extra);
   }

   public static AnalyticsEvent buildDeliveryMethodSelectionEvent(AddressAnalyticsEmitter emitter,
         DeliveryMethod deliveryMethod, AddressMode mode, String label, UUID uuid) {
      // Sends the enum constant's name, so a null deliveryMethod throws NullPointerException when
      // the event is built. The final argument is true only when mode is AddressMode.DDS.
      return emitter.addressEvents.createDeliveryMethodSelectionEvent(uuid, deliveryMethod.name(), label, mode,
            mode == AddressMode.DDS);
   }

   public static AnalyticsEvent buildFlagsEvent(AddressAnalyticsEmitter emitter, boolean primary, boolean secondary,
         String label, UUID uuid) {
      // Both booleans become the strings "true" or "false".
      return emitter.addressEvents.createFlagsEvent(uuid, String.valueOf(primary), String.valueOf(secondary), label);
   }

   public static AnalyticsEvent buildOptionEvent(AddressAnalyticsEmitter emitter, String label, DeliveryOption option,
         String id, String extra, UUID uuid) {
      return emitter.addressEvents.createOptionEvent(uuid, label, option, id, extra);
   }

   public static AnalyticsEvent buildDeliveryMethodEvent(AddressAnalyticsEmitter emitter, DeliveryMethod deliveryMethod,
         UUID uuid) {
      // Only the enum constant's name reaches the factory.
      return emitter.addressEvents.createDeliveryMethodEvent(uuid, deliveryMethod.name());
   }

   public static AnalyticsEvent buildDetailsSavedEvent(AddressAnalyticsEmitter emitter, String label, String detail,
         String id, String extra, UUID uuid) {
      return emitter.dataEvents.createDetailsSavedEvent(uuid, label, detail, id, extra);
   }

   // Fills in the default arguments selected by the mask.
   public static void trackFlags$default(AddressAnalyticsEmitter emitter, boolean primary, boolean secondary, String label,
         int mask, Object handler) {
      // Bit 2 defaults secondary to false and bit 4 defaults label to null, while primary is
      // always passed through. For example, mask 6 calls trackFlags(primary, false, null). The
      // handler argument is not read.
      emitter.trackFlags(primary, (mask & 2) != 0 ? false : secondary, (mask & 4) != 0 ? null : label);
   }

   public final void trackDeliveryMethod(DeliveryMethod deliveryMethod) {
      // The event is not built here; it is built only when the tracker calls the lambda with a
      // UUID, using the captured arguments and this.
      analytics.track(uuid -> buildDeliveryMethodEvent(this, deliveryMethod, uuid));
   }

   public final void trackDeliveryMethodSelected(DeliveryMethod deliveryMethod, String label, AddressMode mode) {
      // Passes mode before label, which matches the builder's parameter order rather than this
      // method's.
      analytics.track(uuid -> buildDeliveryMethodSelectionEvent(this, deliveryMethod, mode, label, uuid));
   }

   public final void trackOption(String label, DeliveryOption option, String id, String extra) {
      analytics.track(uuid -> buildOptionEvent(this, label, option, id, extra, uuid));
   }

   public final void trackFlags(boolean primary, boolean secondary, String label) {
      analytics.track(uuid -> buildFlagsEvent(this, primary, secondary, label, uuid));
   }

   public final void trackOptionChange(DeliveryOption option, String label, String id, String extra) {
      // Takes option before label, unlike trackOption, but forwards them in the label-then-option
      // order that the builder and factory expect.
      analytics.track(uuid -> buildOptionChangeEvent(this, label, option, id, extra, uuid));
   }

   public final void trackEntry(String label, AddressEntryType entryType, DeliveryOption option, String id, String extra) {
      // Routes to the delivery factory, unlike trackOption and trackOptionChange, which go to the
      // address factory.
      analytics.track(uuid -> buildEntryEvent(this, label, entryType, option, id, extra, uuid));
   }

   public final void trackList(List list) {
      analytics.track(uuid -> buildListEvent(this, list, uuid));
   }

   public final void trackToggle(boolean enabled, String label) {
      analytics.track(uuid -> buildToggleEvent(this, enabled, label, uuid));
   }

   public final void trackDetailsViewed(String label, String detail, String id, String extra) {
      analytics.track(uuid -> buildDetailsViewedEvent(this, label, detail, id, extra, uuid));
   }

   public final void trackDetailsEdited(String label, String detail, String id, String extra) {
      analytics.track(uuid -> buildDetailsEditedEvent(this, label, detail, id, extra, uuid));
   }

   public final void trackDetailsSaved(String label, String detail, String id, String extra) {
      analytics.track(uuid -> buildDetailsSavedEvent(this, label, detail, id, extra, uuid));
   }

   public final void trackUserAction(TriggerUserAction action, String label) {
      analytics.track(uuid -> buildUserActionEvent(this, action, label, uuid));
   }
}
