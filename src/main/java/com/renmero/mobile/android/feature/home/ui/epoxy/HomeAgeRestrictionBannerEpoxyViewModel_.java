/*
 * Epoxy model for HomeAgeRestrictionBannerEpoxyView, whose view is built in code by buildView. It
 * keeps four optional listener fields: the bound listener fires after super.bind, the unbound
 * listener after super.unbind, and both visibility listeners before their super calls.
 * text(CharSequence) uses its argument as the model id and returns the model for chaining.
 * Equality and hashing add only whether each listener is set to the base model's state, so
 * swapping one non-null listener for another leaves both unchanged.
 */
package com.renmero.mobile.android.feature.home.ui.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The view is built in code, not inflated from a layout, so getDefaultLayout throws and buildView constructs the view.
 */
public class HomeAgeRestrictionBannerEpoxyViewModel_ extends EpoxyModel<HomeAgeRestrictionBannerEpoxyView> implements GeneratedModel<HomeAgeRestrictionBannerEpoxyView>, HomeAgeRestrictionBannerEpoxyViewModelBuilder {
  /**
   * Null means no callback; equals and hashCode look only at whether this and the three fields
   * below are null, not at which listener object they hold.
   */
  public OnModelBoundListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> boundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> unboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void bind(HomeAgeRestrictionBannerEpoxyView object) {
    super.bind(object);
  }

  @Override
  public void bind(HomeAgeRestrictionBannerEpoxyView object, EpoxyModel<?> previousModel) {
    // A previous model of another class falls back to bind. Both branches end in super.bind, so the
    // outcome is the same either way.
    if (!(previousModel instanceof HomeAgeRestrictionBannerEpoxyViewModel_)) {
      bind(object);
      return;
    }
    HomeAgeRestrictionBannerEpoxyViewModel_ that = (HomeAgeRestrictionBannerEpoxyViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public HomeAgeRestrictionBannerEpoxyView buildView(ViewGroup parent) {
    // Width MATCH_PARENT and height WRAP_CONTENT make the banner fill the row horizontally and
    // size to its content vertically; MarginLayoutParams lets the parent apply margins.
    HomeAgeRestrictionBannerEpoxyView view = new HomeAgeRestrictionBannerEpoxyView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(HomeAgeRestrictionBannerEpoxyView object, int position) {
    OnModelBoundListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> listener = boundListener_epoxyGeneratedModel;
    if (listener  != null)  {
        listener .onModelBound(this, object, position);
    }
    // The listener runs before validateStateHasNotChangedSinceAdded, so anything the listener changes is seen by validateStateHasNotChangedSinceAdded.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeAgeRestrictionBannerEpoxyView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeAgeRestrictionBannerEpoxyViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeAgeRestrictionBannerEpoxyViewModel_ text(CharSequence text) {
    // This must call super.id. Calling id on this instance would route back into text() and
    // recurse without end.
    super.id(text);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight,
      int totalViewWidth, HomeAgeRestrictionBannerEpoxyView view) {
    OnModelVisibilityChangedListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener  != null)  {
        listener .onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    // The listener is told first, then super runs. The same order applies in onVisibilityStateChanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeAgeRestrictionBannerEpoxyView view) {
    OnModelVisibilityStateChangedListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener  != null)  {
        listener .onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void unbind(HomeAgeRestrictionBannerEpoxyView object) {
    super.unbind(object);
    OnModelUnboundListener<HomeAgeRestrictionBannerEpoxyViewModel_, HomeAgeRestrictionBannerEpoxyView> listener = unboundListener_epoxyGeneratedModel;
    if (listener  != null)  {
        listener .onModelUnbound(this, object);
    }
  }

  @Override
  public EpoxyModel id(CharSequence text) {
    return text(text);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeAgeRestrictionBannerEpoxyViewModel_)) return false;
    if (!super.equals(o)) return false;
    HomeAgeRestrictionBannerEpoxyViewModel_ that = (HomeAgeRestrictionBannerEpoxyViewModel_) o;
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeAgeRestrictionBannerEpoxyViewModel_{}" + super.toString();
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }
}
