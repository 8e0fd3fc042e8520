/*
 * Epoxy model for one thumbnail. It adds chained setters for the click callback, the selection,
 * the image URL and the position, and it bases equality and hashing on those values so the
 * controller can tell when a thumbnail has changed. The bind hooks fail if any of these values
 * changed after the model was added to a controller, or while it was being bound.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated model for ThumbnailModel: each setter calls onMutation so that a change made after the
 * model was added to a controller is detected.
 */
public class ThumbnailModel_ extends ThumbnailModel implements GeneratedModel<ThumbnailModel.ImageViewHolder> {

  @Override
  public ThumbnailModel.ImageViewHolder createNewHolder(ViewParent parent) {
    return new ImageViewHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ThumbnailModel.ImageViewHolder object, int position) {
    // Runs before binding and compares the current state with the state recorded when the model
    // was added; any difference fails here instead of binding stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ThumbnailModel.ImageViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ThumbnailModel_ onItemClick(Function1<? super Integer, Unit> onItemClick) {
    onMutation();
    // The cast only drops the wildcard, because the underlying property is typed
    // Function1<Integer, Unit>.
    setOnItemClick((Function1<Integer, Unit>) onItemClick);
    return this;
  }

  public ThumbnailModel_ selected(boolean selected) {
    onMutation();
    setSelected(selected);
    return this;
  }

  public ThumbnailModel_ imageUrl(String imageUrl) {
    onMutation();
    setImageUrl(imageUrl);
    return this;
  }

  public ThumbnailModel_ position(int position) {
    onMutation();
    setPosition(position);
    return this;
  }

  @Override
  public ThumbnailModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the added state, which the pre-bind and post-bind checks compare against later.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ThumbnailModel_)) return false;
    if (!super.equals(o)) return false;
    ThumbnailModel_ that = (ThumbnailModel_) o;
    // The click callback is compared only by whether it is present.
    if ((getOnItemClick() == null) != (that.getOnItemClick() == null)) return false;
    if (getSelected() != that.getSelected()) return false;
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) return false;
    return getPosition() == that.getPosition();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hashes only whether a callback is present, to match equals, so models that differ only in
    // their lambda hash alike.
    result = 31 * result + (getOnItemClick() != null ? 1 : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    // Position counts toward equality, so the same image at a different index is a different model
    // and gets rebound.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "ThumbnailModel_{selected=" + getSelected() + ", imageUrl=" + getImageUrl() + ", position=" + getPosition() + "}" + super.toString();
  }
}
