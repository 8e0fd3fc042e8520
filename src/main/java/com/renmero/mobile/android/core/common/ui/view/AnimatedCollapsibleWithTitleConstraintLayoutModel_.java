/*
 * Epoxy model that creates an AnimatedCollapsibleWithTitleConstraintLayout in code and pushes one
 * attribute onto it, the title. The title lives in titleData, a StringAttributeData that is turned
 * into text with the view's context only at bind time. handlePreBind and handlePostBind run around
 * bind and check that the model was not changed after being added. unbind and the two visibility
 * callbacks pass their events to optional listeners. equals and hashCode cover the title, and for
 * each listener only whether it is set; Epoxy's diffing relies on these two methods.
 */
package com.renmero.mobile.android.core.common.ui.view;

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

public class AnimatedCollapsibleWithTitleConstraintLayoutModel_ extends EpoxyModel<AnimatedCollapsibleWithTitleConstraintLayout> implements GeneratedModel<AnimatedCollapsibleWithTitleConstraintLayout>, AnimatedCollapsibleWithTitleConstraintLayoutModelBuilder {
  public OnModelBoundListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> boundListener;
  public OnModelUnboundListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> unboundListener;
  public OnModelVisibilityStateChangedListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> visibilityStateListener;
  public OnModelVisibilityChangedListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> visibilityListener;
  /**
   * Starts as a fresh instance, so the null checks in bind, equals and hashCode matter only if the
   * public field is later set to null.
   */
  public StringAttributeData titleData = new StringAttributeData();

  public AnimatedCollapsibleWithTitleConstraintLayoutModel_() {
    super();
  }

  /**
   * Full bind: sets the title whatever the view showed before. It serves new views and is the
   * fallback of the diffing overload below.
   */
  @Override
  public void bind(final AnimatedCollapsibleWithTitleConstraintLayout object) {
    super.bind(object);
    object.setTitle(titleData.toString(object.getContext()));
  }

  /**
   * Diffing bind: with a previous model of this class, setTitle runs only when the two titleData
   * values differ. For example, "A" then "A" skips it, and "A" then "B" calls it once. A previous
   * model of any other type gets the full bind.
   */
  @Override
  @SuppressWarnings({
      "unchecked",
      "EqualsReplaceableByObjectsCall"
  })
  public void bind(final AnimatedCollapsibleWithTitleConstraintLayout object,
      final EpoxyModel previousModel) {
    if (!(previousModel instanceof AnimatedCollapsibleWithTitleConstraintLayoutModel_)) {
      bind(object);
      return;
    }
    AnimatedCollapsibleWithTitleConstraintLayoutModel_ that = (AnimatedCollapsibleWithTitleConstraintLayoutModel_) previousModel;
    super.bind(object);
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      object.setTitle(titleData.toString(object.getContext()));
    }
  }

  /**
   * Builds the view with full-width, content-height margin layout params. No layout resource is
   * involved, which is why getDefaultLayout throws.
   */
  @Override
  public AnimatedCollapsibleWithTitleConstraintLayout buildView(final ViewGroup parent) {
    AnimatedCollapsibleWithTitleConstraintLayout view = new AnimatedCollapsibleWithTitleConstraintLayout(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * After bind, notifies the bound listener with the adapter position, then checks that neither
   * bind nor the listener changed the model's state.
   */
  @Override
  public void handlePostBind(final AnimatedCollapsibleWithTitleConstraintLayout object,
      final int position) {
    OnModelBoundListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before bind, checks that the model was not changed after it was added to the controller. The
   * position is passed only for the error report.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AnimatedCollapsibleWithTitleConstraintLayout object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AnimatedCollapsibleWithTitleConstraintLayoutModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AnimatedCollapsibleWithTitleConstraintLayoutModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The listener hears about the change first and the base class second, both with the same
   * measurements.
   */
  @Override
  public void onVisibilityChanged(float height, float width, int visibleTop, int visibleBottom,
      final AnimatedCollapsibleWithTitleConstraintLayout object) {
    OnModelVisibilityChangedListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, height, width, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(height, width, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AnimatedCollapsibleWithTitleConstraintLayout object) {
    OnModelVisibilityStateChangedListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Unlike the visibility callbacks, the base unbind runs before the listener is told.
   */
  @Override
  public void unbind(final AnimatedCollapsibleWithTitleConstraintLayout object) {
    super.unbind(object);
    OnModelUnboundListener<AnimatedCollapsibleWithTitleConstraintLayoutModel_, AnimatedCollapsibleWithTitleConstraintLayout> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * Returns 0 rather than a layout id, matching a view that buildView makes in code.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Returns its first argument unchanged; called with 4, 0 and 2, it returns 4.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Adds itself to the controller, then runs the debug validation. This model has no required
   * attribute, so nothing further is checked.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Listeners are compared by presence only. Two models holding different bound listeners stay
   * equal, while a model with a listener and one without are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AnimatedCollapsibleWithTitleConstraintLayoutModel_)) return false;
    if (!super.equals(o)) return false;
    AnimatedCollapsibleWithTitleConstraintLayoutModel_ that = (AnimatedCollapsibleWithTitleConstraintLayoutModel_) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((titleData != null ? !titleData.equals(that.titleData) : that.titleData != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, never its own hash. With no listeners and base hash
   * h, the result is 28629151·h plus the title's hash, in wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
    return result;
  }

  /**
   * Prints only titleData, leaves out the listeners, and then appends the base model's text.
   */
  @Override
  public String toString() {
    return "AnimatedCollapsibleWithTitleConstraintLayoutModel_{" +
        "title_StringAttributeData=" + titleData +
        "}" + super.toString();
  }
}
