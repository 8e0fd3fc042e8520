/*
 * Epoxy model for the product-list header view, which it builds in code rather than from a layout.
 * The title is held as a StringAttributeData, set through setTitle and resolved against the view's
 * context on bind. The diffing bind re-applies the title only when it differs from the previous
 * model's. Bind, unbind and visibility callbacks forward to optional listeners, and equals and
 * hashCode count those listeners only as present or absent.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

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

public class ProductListHeaderViewModel_
    extends EpoxyModel<ProductListHeaderView>
    implements GeneratedModel<ProductListHeaderView>, ProductListHeaderViewModelBuilder {

  public OnModelBoundListener<ProductListHeaderViewModel_, ProductListHeaderView> boundListener;

  public OnModelUnboundListener<ProductListHeaderViewModel_, ProductListHeaderView> unboundListener;

  public OnModelVisibilityStateChangedListener<ProductListHeaderViewModel_, ProductListHeaderView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ProductListHeaderViewModel_, ProductListHeaderView> visibilityChangedListener;

  /**
   * Starts with a null value, so a model whose title is never set still has a non-null attribute
   * holder for equals, hashCode and bind.
   */
  public StringAttributeData title = new StringAttributeData(null);

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ProductListHeaderView view,
      final int position) {
    // Checks that the model has not changed since it was added to a controller; the message names
    // this pre-bind stage.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ProductListHeaderView view, int position) {
    if (boundListener != null) {
      // boundListener runs before the validateStateHasNotChangedSinceAdded check. A listener that alters the model is therefore
      // reported with the "during the bind call" message.
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ProductListHeaderViewModel_ setTitle(CharSequence title) {
    // onMutation() is called before the new title is stored. Keep it ahead of the mutation.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public ProductListHeaderView buildView(ViewGroup parent) {
    // A new view is created on each call, using the parent's context.
    ProductListHeaderView view = new ProductListHeaderView(parent.getContext());
    // Full width and wrap-content height. The view is never inflated, which is why getDefaultLayout() has no
    // layout to return.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(ProductListHeaderView view) {
    super.bind(view);
    // The title is turned into text with the view's context before it is handed to the view.
    view.a(title.toString(view.getContext()));
  }

  @Override
  public void bind(ProductListHeaderView view, EpoxyModel previousModel) {
    // A null previous model, or one of another type, gets a full bind because there is nothing
    // comparable to diff against.
    if (!(previousModel instanceof ProductListHeaderViewModel_)) {
      bind(view);
      return;
    }
    ProductListHeaderViewModel_ that = (ProductListHeaderViewModel_) previousModel;
    // This calls super.bind, not bind, so the title is rebound only when it differs from the previous
    // model's.
    super.bind(view);
    // Example: a previous title of "A" and a new title of "A" make no call to the view, while "B"
    // after "A" calls it once with "B".
    if (title != null ? !title.equals(that.title) : that.title != null) {
      view.a(title.toString(view.getContext()));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProductListHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProductListHeaderViewModel_ that = (ProductListHeaderViewModel_) o;
    // Listeners are compared by presence only, so two models with different bound listeners but
    // the same title and base state are equal and count as unchanged to anything relying on
    // equals.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals, which also checks only whether a listener is set;
    // for example, with only boundListener set, the four listener steps add 1, 0, 0, 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the title first, then appends the base model's own string.
    return "ProductListHeaderViewModel_{"
        + "title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // Always throws, because buildView() builds the view directly and no layout resource id exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // A fixed 0 rather than a layout id, because this model has no layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // This method always returns the whole row, so in a 2-column grid it returns 2.
    return totalSpanCount;
  }

  @Override
  public ProductListHeaderViewModel_ setId(CharSequence id) {
    // setId must call super.id, not id. id delegates back to setId, so the change would recurse
    // without end.
    super.id(id);
    return this;
  }

  @Override
  public ProductListHeaderViewModel_ id(CharSequence id) {
    return setId(id);
  }

  @Override
  public ProductListHeaderViewModel_ id(long id) {
    // Calls super.id directly; unlike the CharSequence overload, it does not route through setId.
    super.id(id);
    return this;
  }

  @Override
  public ProductListHeaderViewModel_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Stores the callback in the base model and returns this typed model for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float visibleTopRatioBound,
      float visibleBottomRatioBound, int visibleHeight, int visibleWidth,
      ProductListHeaderView view) {
    if (visibilityChangedListener != null) {
      // The visibility listeners are notified before super is called. The unbound listener in unbind
      // is notified after super.
      visibilityChangedListener.onVisibilityChanged(this, view, visibleTopRatioBound, visibleBottomRatioBound, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(visibleTopRatioBound, visibleBottomRatioBound, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductListHeaderView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void unbind(ProductListHeaderView view) {
    super.unbind(view);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, view);
    }
  }
}
