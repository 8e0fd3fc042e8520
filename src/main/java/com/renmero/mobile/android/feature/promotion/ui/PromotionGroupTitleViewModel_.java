/*
 * Epoxy model that shows one ComboPromotionTitle in a PromotionGroupTitleView built in code rather
 * than inflated from a layout. The title setter rejects null, marks the title as set in
 * assignedFlags and reports a mutation. addTo then refuses any model whose title was never set.
 * Binding pushes the title to the view; when Epoxy supplies the previous model, the title is
 * pushed only if it changed. equals and hashCode compare the title plus whether each of the four
 * listeners is present, so those are what Epoxy diffing sees.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class PromotionGroupTitleViewModel_ extends EpoxyModel<PromotionGroupTitleView> implements GeneratedModel<PromotionGroupTitleView>, PromotionGroupTitleViewModelBuilder {
  public OnModelBoundListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> boundListener;

  public OnModelUnboundListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> unboundListener;

  public OnModelVisibilityStateChangedListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> visibilityChangedListener;

  public ComboPromotionTitle comboPromotionTitle_ComboPromotionTitle;

  /**
   * Bit 0 records that comboPromotionTitle was set. Nothing here clears it, so once the title is
   * set, the check in addTo passes for this model.
   */
  public final BitSet assignedFlags = new BitSet(1);

  @Override
  public PromotionGroupTitleViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Views come from buildView, not a layout resource, so asking for a default layout always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PromotionGroupTitleView object, int position) {
    // Fails if the model was changed after it was added to a controller, because the diff already
    // used the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PromotionGroupTitleView object, int position) {
    OnModelBoundListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so a bound listener that changes this model is reported
    // instead of leaving the model and the diff out of step.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, PromotionGroupTitleView object) {
    OnModelVisibilityChangedListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PromotionGroupTitleView object) {
    OnModelVisibilityStateChangedListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PromotionGroupTitleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromotionGroupTitleViewModel_ comboPromotionTitle(ComboPromotionTitle comboPromotionTitle) {
    // Null is rejected before any state changes. The title is therefore either unset (null, bit 0
    // clear) or non-null with bit 0 set.
    if (comboPromotionTitle == null) {
      throw new IllegalArgumentException("comboPromotionTitle cannot be null");
    }
    assignedFlags.set(0);
    // onMutation runs before the field changes, so an illegal change to an already added model is
    // caught before it takes effect.
    onMutation();
    this.comboPromotionTitle_ComboPromotionTitle = comboPromotionTitle;
    return this;
  }

  @Override
  public PromotionGroupTitleView buildView(ViewGroup parent) {
    PromotionGroupTitleView view = new PromotionGroupTitleView(parent.getContext());
    // Full width with content height. Together with getSpanSize returning totalSpanCount, the
    // title fills a whole grid row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(PromotionGroupTitleView object) {
    super.bind(object);
    // A full bind always hands the current title to object.a, whether or not it changed.
    object.a(comboPromotionTitle_ComboPromotionTitle);
  }

  @Override
  public void bind(PromotionGroupTitleView object, EpoxyModel<?> previousModel) {
    // A previous model of another type has nothing to compare against, so this falls back to a
    // full bind.
    if (!(previousModel instanceof PromotionGroupTitleViewModel_)) {
      bind(object);
      return;
    }
    PromotionGroupTitleViewModel_ that = (PromotionGroupTitleViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: the title is pushed only when it differs from the previous model's.
    // For example, old title X and new title X skip object.a entirely, while X then Y calls it
    // once with Y.
    if (comboPromotionTitle_ComboPromotionTitle != null ? !comboPromotionTitle_ComboPromotionTitle.equals(that.comboPromotionTitle_ComboPromotionTitle) : that.comboPromotionTitle_ComboPromotionTitle != null) {
      object.a(comboPromotionTitle_ComboPromotionTitle);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the row span every column: with 4 spans it takes all 4,
    // whatever its position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "PromotionGroupTitleViewModel_{" +
        "comboPromotionTitle_ComboPromotionTitle=" + comboPromotionTitle_ComboPromotionTitle +
        "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-title check runs after the model has been added, so a missing title throws
    // during the add itself.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for comboPromotionTitle");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PromotionGroupTitleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromotionGroupTitleViewModel_ that = (PromotionGroupTitleViewModel_) o;
    // Listeners are compared only by presence, not identity, so replacing one listener with
    // another does not by itself make the models unequal.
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
    if (comboPromotionTitle_ComboPromotionTitle != null ? !comboPromotionTitle_ComboPromotionTitle.equals(that.comboPromotionTitle_ComboPromotionTitle) : that.comboPromotionTitle_ComboPromotionTitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present or 0 if absent, then the title's own hash is
    // folded in, so equal models always hash equally.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (comboPromotionTitle_ComboPromotionTitle != null ? comboPromotionTitle_ComboPromotionTitle.hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(PromotionGroupTitleView object) {
    // The unbound listener is notified only after the superclass has finished unbinding the view.
    super.unbind(object);
    OnModelUnboundListener<PromotionGroupTitleViewModel_, PromotionGroupTitleView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }
}
