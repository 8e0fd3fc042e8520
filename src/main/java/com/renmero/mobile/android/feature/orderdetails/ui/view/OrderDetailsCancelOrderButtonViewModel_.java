/*
 * Epoxy model that places one OrderDetailsCancelOrderButtonView, built in code at full width, in a
 * RecyclerView list and hands it a Kotlin no-argument callback. A controller sets the callback
 * through onCancel and adds the model with addTo. Epoxy then calls handlePreBind, bind and
 * handlePostBind on a view, and later unbind on that same view. equals and hashCode drive Epoxy's
 * diffing and look only at whether each listener is null. The two-argument bind uses the same
 * null-only test to decide whether to touch the view.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OrderDetailsCancelOrderButtonViewModel_ extends EpoxyModel<OrderDetailsCancelOrderButtonView> implements GeneratedModel<OrderDetailsCancelOrderButtonView>, OrderDetailsCancelOrderButtonViewModelBuilder {
  /**
   * Optional hook that handlePostBind calls after each bind; only whether it is null affects
   * equals and hashCode.
   */
  public OnModelBoundListener<OrderDetailsCancelOrderButtonViewModel_, OrderDetailsCancelOrderButtonView> boundListener;

  public OnModelUnboundListener<OrderDetailsCancelOrderButtonViewModel_, OrderDetailsCancelOrderButtonView> unboundListener;

  public OnModelVisibilityStateChangedListener<OrderDetailsCancelOrderButtonViewModel_, OrderDetailsCancelOrderButtonView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<OrderDetailsCancelOrderButtonViewModel_, OrderDetailsCancelOrderButtonView> visibilityChangedListener;

  /**
   * Callback that bind hands to the view and unbind clears; it is null by default, and bind passes
   * null through unchanged.
   */
  public Function0<Unit> onCancelListener_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No attribute is required here, so a model whose callback was never set is added without
    // error.
    addWithDebugValidation(controller);
  }

  @Override
  public OrderDetailsCancelOrderButtonViewModel_ onCancel(Function0<Unit> function0) {
    // onMutation runs before the field is written, so Epoxy's validation can catch a change made
    // after the model was added; returning this lets calls be chained.
    onMutation();
    this.onCancelListener_Function0 = function0;
    return this;
  }

  @Override
  public OrderDetailsCancelOrderButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderDetailsCancelOrderButtonViewModel_ id(CharSequence key) {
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
  public OrderDetailsCancelOrderButtonView buildView(ViewGroup parent) {
    final OrderDetailsCancelOrderButtonView view = new OrderDetailsCancelOrderButtonView(parent.getContext());
    // Full parent width with height wrapped to content, so the button row spans the list;
    // MarginLayoutParams lets the parent apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "NullableProblems"
  })
  public void bind(OrderDetailsCancelOrderButtonView object) {
    super.bind(object);
    // The callback is set even when it is null, so a full bind always replaces whatever the view
    // held before.
    object.setCallback(onCancelListener_Function0);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "NullableProblems"
  })
  public void bind(OrderDetailsCancelOrderButtonView object, EpoxyModel otherModel) {
    // A model of another class gives no earlier values to compare against, so the full bind runs
    // instead.
    if (!(otherModel instanceof OrderDetailsCancelOrderButtonViewModel_)) {
      bind(object);
      return;
    }
    OrderDetailsCancelOrderButtonViewModel_ that = (OrderDetailsCancelOrderButtonViewModel_) otherModel;
    super.bind(object);
    // The callback is reset only when it differs in nullness from the previous model's; two
    // different non-null functions count as the same here, as they do in equals.
    if ((onCancelListener_Function0 == null) != (that.onCancelListener_Function0 == null)) {
      object.setCallback(onCancelListener_Function0);
    }
  }

  @Override
  public void handlePostBind(OrderDetailsCancelOrderButtonView view, int position) {
    if (boundListener != null) {
      // The listener runs before the post-bind check, so any change it makes to this model is seen
      // by that check.
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OrderDetailsCancelOrderButtonView view,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of a grid row; with 3 spans per row the model takes all 3.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderDetailsCancelOrderButtonView view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderDetailsCancelOrderButtonView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void unbind(OrderDetailsCancelOrderButtonView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Cleared after the unbound listener has seen the view, so a recycled view keeps no reference
    // to this model's function.
    object.setCallback(null);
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
    if (!(o instanceof OrderDetailsCancelOrderButtonViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderDetailsCancelOrderButtonViewModel_ that = (OrderDetailsCancelOrderButtonViewModel_) o;
    // Listeners are compared only by whether they are set, never by identity or content.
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
    if ((onCancelListener_Function0 == null) != (that.onCancelListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 for a set listener or 0 for a null one; with base hash
    // h and only the callback set, the result is 28629151·h + 1, wrapping on int overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onCancelListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No attributes are printed between the braces; the base model's text follows them.
    return "OrderDetailsCancelOrderButtonViewModel_{"
        + "}"
        + super.toString();
  }
}
