/*
 * Epoxy model that builds an OrderDetailsClickAndCollectCardView in code and fills it with several
 * values. They are a title, a date title, address text, alert text, a QR flag, a page view id, a
 * map address and a QR click listener. Builder methods store each value after onMutation, and
 * addTo then insists that alertText was set. bind copies every value to the view, while the
 * two-argument bind compares with the previously bound model and calls only the setters whose
 * values differ. equals and hashCode cover the same values, with the click listener counted only
 * as null or non-null.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;
import java.util.UUID;

public class OrderDetailsClickAndCollectCardViewModel_ extends EpoxyModel<OrderDetailsClickAndCollectCardView> implements GeneratedModel<OrderDetailsClickAndCollectCardView>, OrderDetailsClickAndCollectCardViewModelBuilder {
  /**
   * Optional hook that handlePostBind calls after each bind; like the other three listeners, only
   * whether it is null affects equals and hashCode.
   */
  public OnModelBoundListener<OrderDetailsClickAndCollectCardViewModel_, OrderDetailsClickAndCollectCardView> boundListener;

  public OnModelUnboundListener<OrderDetailsClickAndCollectCardViewModel_, OrderDetailsClickAndCollectCardView> unboundListener;

  public OnModelVisibilityStateChangedListener<OrderDetailsClickAndCollectCardViewModel_, OrderDetailsClickAndCollectCardView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<OrderDetailsClickAndCollectCardViewModel_, OrderDetailsClickAndCollectCardView> visibilityChangedListener;

  // Bit 5 records that the required alertText has been set.
  public final BitSet attributeFlags = new BitSet(8);

  /**
   * The view receives false here unless showCodeQr(true) is called.
   */
  public boolean showCodeQr_Boolean = false;

  /**
   * Null until mapAddress is called; bind passes null through to the view.
   */
  public OrderDetailsClickAndCollectCardView.Model.MapAddress mapAddress_MapAddress = null;

  public UUID pageViewId_UUID = null;

  public View.OnClickListener onQrClickListener_OnClickListener = null;

  /**
   * Text values are kept as StringAttributeData and turned into a CharSequence with the view's
   * Context at bind time; this one, addressText and title start with a null default.
   */
  public StringAttributeData dateTitle_StringAttributeData = new StringAttributeData((CharSequence) null);

  public StringAttributeData addressText_StringAttributeData = new StringAttributeData((CharSequence) null);

  /**
   * Built with no default value; addTo refuses the model unless alertText has stored text.
   */
  public StringAttributeData alertText_StringAttributeData = new StringAttributeData();

  public StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model has been added to the controller, so a missing alertText throws from
    // addTo itself; a model given only a title and an address fails here.
    if (!attributeFlags.get(5)) {
      throw new IllegalStateException("A value is required for alertText");
    }
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ showCodeQr(boolean showCodeQR) {
    // Like every setter below, this calls onMutation before writing, so Epoxy's validation can
    // catch a change made after the model was added, and it returns this for chaining.
    onMutation();
    this.showCodeQr_Boolean = showCodeQR;
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ mapAddress(
      OrderDetailsClickAndCollectCardView.Model.MapAddress mapAddress) {
    onMutation();
    this.mapAddress_MapAddress = mapAddress;
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ pageViewId(UUID pageViewId) {
    onMutation();
    this.pageViewId_UUID = pageViewId;
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ onQrClick(View.OnClickListener onQrClickListener) {
    onMutation();
    this.onQrClickListener_OnClickListener = onQrClickListener;
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ dateTitle(CharSequence dateTitle) {
    onMutation();
    this.dateTitle_StringAttributeData.setValue(dateTitle);
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ addressText(CharSequence value) {
    onMutation();
    this.addressText_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ alertText(CharSequence alertText) {
    onMutation();
    // The flag is set before the null check, so a null argument throws with the flag already set
    // while the stored text keeps its earlier value.
    this.attributeFlags.set(5);
    if (alertText == null) {
      throw new IllegalArgumentException("alertText cannot be null");
    }
    this.alertText_StringAttributeData.setValue(alertText);
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ title(CharSequence value) {
    onMutation();
    this.title_StringAttributeData.setValue(value);
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderDetailsClickAndCollectCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // This view has no layout resource and buildView creates it instead, so asking for a layout id
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public OrderDetailsClickAndCollectCardView buildView(ViewGroup parent) {
    final OrderDetailsClickAndCollectCardView view = new OrderDetailsClickAndCollectCardView(parent.getContext());
    // Full parent width with height wrapped to content, so the card spans the list and sizes to
    // what it shows.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "NullableProblems"
  })
  public void bind(OrderDetailsClickAndCollectCardView object) {
    super.bind(object);
    // Each text is resolved against the view's Context here, and the full bind sets all eight
    // values on every call, nulls included.
    object.setDateTitle(dateTitle_StringAttributeData.toString(object.getContext()));
    object.setShowCodeQr(showCodeQr_Boolean);
    object.setPageViewId(pageViewId_UUID);
    object.setAddressText(addressText_StringAttributeData.toString(object.getContext()));
    object.setOnQrClickListener(onQrClickListener_OnClickListener);
    object.setAlertText(alertText_StringAttributeData.toString(object.getContext()));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setMapAddress(mapAddress_MapAddress);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "NullableProblems"
  })
  public void bind(OrderDetailsClickAndCollectCardView object, EpoxyModel otherModel) {
    if (!(otherModel instanceof OrderDetailsClickAndCollectCardViewModel_)) {
      // A model of another class gives no earlier values to compare against, so every value is
      // set.
      bind(object);
      return;
    }
    OrderDetailsClickAndCollectCardViewModel_ that = (OrderDetailsClickAndCollectCardViewModel_) otherModel;
    super.bind(object);
    // Each value is compared with the previous model's and its setter runs only on a difference;
    // if only the title changed, only setTitle is called.
    if ((dateTitle_StringAttributeData != null ? !dateTitle_StringAttributeData.equals(that.dateTitle_StringAttributeData) : that.dateTitle_StringAttributeData != null)) {
      object.setDateTitle(dateTitle_StringAttributeData.toString(object.getContext()));
    }
    if (showCodeQr_Boolean != that.showCodeQr_Boolean) {
      object.setShowCodeQr(showCodeQr_Boolean);
    }
    if ((pageViewId_UUID != null ? !pageViewId_UUID.equals(that.pageViewId_UUID) : that.pageViewId_UUID != null)) {
      object.setPageViewId(pageViewId_UUID);
    }
    if ((addressText_StringAttributeData != null ? !addressText_StringAttributeData.equals(that.addressText_StringAttributeData) : that.addressText_StringAttributeData != null)) {
      object.setAddressText(addressText_StringAttributeData.toString(object.getContext()));
    }
    // The QR listener is reset only when its nullness changes; two different non-null listeners
    // count as the same here, as in equals and hashCode.
    if ((onQrClickListener_OnClickListener == null) != (that.onQrClickListener_OnClickListener == null)) {
      object.setOnQrClickListener(onQrClickListener_OnClickListener);
    }
    if ((alertText_StringAttributeData != null ? !alertText_StringAttributeData.equals(that.alertText_StringAttributeData) : that.alertText_StringAttributeData != null)) {
      object.setAlertText(alertText_StringAttributeData.toString(object.getContext()));
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    // Compared with MapAddress.equals, so that type's equality decides whether the map address is
    // sent again.
    if ((mapAddress_MapAddress != null ? !mapAddress_MapAddress.equals(that.mapAddress_MapAddress) : that.mapAddress_MapAddress != null)) {
      object.setMapAddress(mapAddress_MapAddress);
    }
  }

  @Override
  public void handlePostBind(OrderDetailsClickAndCollectCardView view, int position) {
    if (boundListener != null) {
      // The listener runs before the post-bind check, so any change it makes to this model is seen
      // by that check.
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OrderDetailsClickAndCollectCardView view,
      int position) {
    // Runs before bind, so a change made between addTo and binding is caught before the view is
    // touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of a grid row; with 2 spans per row the card takes both.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderDetailsClickAndCollectCardView object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderDetailsClickAndCollectCardView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(OrderDetailsClickAndCollectCardView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Only the click listener is cleared on unbind; the other values stay on the view until the
    // next bind replaces them.
    object.setOnQrClickListener(null);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderDetailsClickAndCollectCardViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderDetailsClickAndCollectCardViewModel_ that = (OrderDetailsClickAndCollectCardViewModel_) o;
    // Listeners are compared only by whether they are set, never by identity.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Value fields are compared by equals, so two separately built models with the same content
    // are equal.
    if (showCodeQr_Boolean != that.showCodeQr_Boolean) {
      return false;
    }
    if ((mapAddress_MapAddress != null ? !mapAddress_MapAddress.equals(that.mapAddress_MapAddress) : that.mapAddress_MapAddress != null)) {
      return false;
    }
    if ((pageViewId_UUID != null ? !pageViewId_UUID.equals(that.pageViewId_UUID) : that.pageViewId_UUID != null)) {
      return false;
    }
    if ((dateTitle_StringAttributeData != null ? !dateTitle_StringAttributeData.equals(that.dateTitle_StringAttributeData) : that.dateTitle_StringAttributeData != null)) {
      return false;
    }
    if ((addressText_StringAttributeData != null ? !addressText_StringAttributeData.equals(that.addressText_StringAttributeData) : that.addressText_StringAttributeData != null)) {
      return false;
    }
    if ((alertText_StringAttributeData != null ? !alertText_StringAttributeData.equals(that.alertText_StringAttributeData) : that.alertText_StringAttributeData != null)) {
      return false;
    }
    if ((onQrClickListener_OnClickListener == null) != (that.onQrClickListener_OnClickListener == null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Same order as equals: after each multiply by 31, a listener adds 1 or 0, and a value field
    // adds its own hash or 0 for null; showCodeQr true adds 1 at its step.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (showCodeQr_Boolean ? 1 : 0);
    result = 31 * result + (mapAddress_MapAddress != null ? mapAddress_MapAddress.hashCode() : 0);
    result = 31 * result + (pageViewId_UUID != null ? pageViewId_UUID.hashCode() : 0);
    result = 31 * result + (dateTitle_StringAttributeData != null ? dateTitle_StringAttributeData.hashCode() : 0);
    result = 31 * result + (addressText_StringAttributeData != null ? addressText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (alertText_StringAttributeData != null ? alertText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onQrClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every attribute, the QR listener through its own toString, and then the base model's
    // text.
    return "OrderDetailsClickAndCollectCardViewModel_{"
        + "showCodeQR_Boolean=" + showCodeQr_Boolean
        + ", mapAddress_MapAddress=" + mapAddress_MapAddress
        + ", pageViewId_UUID=" + pageViewId_UUID
        + ", dateTitle_StringAttributeData=" + dateTitle_StringAttributeData
        + ", addressText_StringAttributeData=" + addressText_StringAttributeData
        + ", alertText_StringAttributeData=" + alertText_StringAttributeData
        + ", onQrClickListener_OnClickListener=" + onQrClickListener_OnClickListener
        + ", title_StringAttributeData=" + title_StringAttributeData
        + "}"
        + super.toString();
  }
}
