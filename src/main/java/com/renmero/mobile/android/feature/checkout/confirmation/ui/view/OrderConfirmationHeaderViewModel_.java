/*
 * Epoxy model that builds an OrderConfirmationHeaderView in code and binds one attribute,
 * cutOutText, to it. cutOutText() stores the text after calling onMutation(). bind copies the text
 * to the view, resolved against the view's context. The diffing bind rewrites the view only when
 * the text differs from the previous model's. Optional bound, unbound and visibility listeners are
 * called around Epoxy's callbacks. equals and hashCode decide whether Epoxy treats two models as
 * having the same content.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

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

public class OrderConfirmationHeaderViewModel_ extends EpoxyModel<OrderConfirmationHeaderView> implements GeneratedModel<OrderConfirmationHeaderView>, OrderConfirmationHeaderViewModelBuilder {
  public OnModelBoundListener<OrderConfirmationHeaderViewModel_, OrderConfirmationHeaderView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<OrderConfirmationHeaderViewModel_, OrderConfirmationHeaderView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<OrderConfirmationHeaderViewModel_, OrderConfirmationHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<OrderConfirmationHeaderViewModel_, OrderConfirmationHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The field starts out holding a null value but is never null itself, so bind always has an
   * object to call toString on.
   */
  public StringAttributeData cutOutText = new StringAttributeData((CharSequence) null);

  @Override
  public OrderConfirmationHeaderView buildView(ViewGroup arg0) {
    OrderConfirmationHeaderView view = null;
    view = new OrderConfirmationHeaderView(arg0.getContext());
    // Width fills the parent and height wraps the content. Margin layout params let a parent apply
    // margins to the view.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(OrderConfirmationHeaderView viewToBind) {
    super.bind(viewToBind);
    viewToBind.setCutOutText(cutOutText.toString(viewToBind.getContext()));
  }

  @Override
  public void bind(OrderConfirmationHeaderView viewToBind, EpoxyModel previousModel) {
    // A previous model of a different type gives nothing to compare against, so the view is bound
    // in full as if it were new.
    if (!(previousModel instanceof OrderConfirmationHeaderViewModel_)) {
      bind(viewToBind);
      return;
    }
    OrderConfirmationHeaderViewModel_ that = (OrderConfirmationHeaderViewModel_) previousModel;
    super.bind(viewToBind);
    // Only the text is compared. For example, rebinding with the same text never calls
    // setCutOutText, while a change from "A" to "B" calls it once.
    if ((cutOutText != null ? !cutOutText.equals(that.cutOutText) : that.cutOutText != null)) {
      viewToBind.setCutOutText(cutOutText.toString(viewToBind.getContext()));
    }
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OrderConfirmationHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(OrderConfirmationHeaderView object, int position) {
    // The bound listener runs before the second validation, so a listener that mutates this model
    // is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(OrderConfirmationHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderConfirmationHeaderViewModel_ id(long arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int arg0, int arg1, int viewType) {
    // Returns the first argument unchanged. In Epoxy that is the total span count, so the header
    // fills a whole row in a grid.
    return arg0;
  }

  @Override
  public OrderConfirmationHeaderViewModel_ cutOutText(CharSequence cutOutText) {
    // onMutation comes first so that Epoxy can reject changes to a model already added to a
    // controller, the same rule handlePreBind and handlePostBind enforce.
    onMutation();
    this.cutOutText.setValue(cutOutText);
    return this;
  }

  @Override
  public OrderConfirmationHeaderViewModel_ cutOutTextId(CharSequence arg0) {
    // Calls the base id directly rather than the override below, which would route straight back
    // here.
    super.id(arg0);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence arg0) {
    // Both id(CharSequence) and cutOutTextId therefore set the same id.
    return cutOutTextId(arg0);
  }

  @Override
  public void onVisibilityChanged(float arg0, float arg1, int arg2, int arg3, OrderConfirmationHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, arg0, arg1, arg2, arg3);
    }
    // The listener hears about the change before the base class handles it.
    super.onVisibilityChanged(arg0, arg1, arg2, arg3, object);
  }

  @Override
  public void onVisibilityStateChanged(int arg0, OrderConfirmationHeaderView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, arg0);
    }
    super.onVisibilityStateChanged(arg0, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderConfirmationHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    OrderConfirmationHeaderViewModel_ that = (OrderConfirmationHeaderViewModel_) o;
    // Listeners count only by whether they are present. Two models with different non-null
    // listeners still compare equal, so changing only a listener does not make Epoxy see a changed
    // model.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((cutOutText != null ? !cutOutText.equals(that.cutOutText) : that.cutOutText != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 for each listener. For example, with super hash s, only the
    // bound listener set and text hash h, the result is 31^5·s + 31^4 + h, with int overflow
    // wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cutOutText != null ? cutOutText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the text attribute first, followed by the base model's own description.
    return "OrderConfirmationHeaderViewModel_{"
        + "cutOutText_StringAttributeData=" + cutOutText
        + "}"
        + super.toString();
  }
}
