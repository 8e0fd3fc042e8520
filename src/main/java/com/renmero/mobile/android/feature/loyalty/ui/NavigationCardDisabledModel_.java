/*
 * Epoxy model that renders one NavigationCardDisabled view with a title spannable, an optional
 * margin and a description string resource. Builder setters call onMutation and record values.
 * bind pushes all three values into the view, while the diffing bind reapplies only the values
 * that differ from the previous model. equals and hashCode compare the attribute values but only
 * the presence of the four listeners, and Epoxy uses them to decide whether a rebind is needed.
 * The view is built in code at full width, so no layout resource exists.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import android.text.Spannable;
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

public class NavigationCardDisabledModel_ extends EpoxyModel<NavigationCardDisabled>
    implements GeneratedModel<NavigationCardDisabled>, NavigationCardDisabledModelBuilder {
  /**
   * Listener fields are public and set from outside. Each stays null until then, and the callbacks
   * below skip null ones.
   */
  public OnModelBoundListener<NavigationCardDisabledModel_, NavigationCardDisabled> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<NavigationCardDisabledModel_, NavigationCardDisabled> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<NavigationCardDisabledModel_, NavigationCardDisabled> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<NavigationCardDisabledModel_, NavigationCardDisabled> onModelVisibilityChangedListener_epoxyGeneratedModel;


  /**
   * Bit 1 records whether margin() was called, which lets bind tell an unset margin from one
   * explicitly set to null.
   */
  public final BitSet assignedFields = new BitSet(3);
  public Integer margin_Integer = null;

  public Spannable titleWithIcon_Spannable = null;
  /**
   * Starts with no value and receives a string resource id through cardDescription(). The text is
   * resolved only at bind time, with the view's context.
   */
  public StringAttributeData cardDescription_StringAttributeData = new StringAttributeData(null);

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      NavigationCardDisabled mock, final int position) {
    // Compares the model's current state with its state when it was added to a controller, so
    // changes made after adding are reported before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public
  void bind(NavigationCardDisabled object) {
    super.bind(object);
    // When margin() was never called, b() is invoked with no argument instead of passing null to
    // c().
    if (assignedFields.get(1)) {
      object.c(margin_Integer);
    } else {
      object.b();
    }
    object.setTitleWithIcon(titleWithIcon_Spannable);
    // The description resource is turned into text here, using the view's own context.
    object.a(cardDescription_StringAttributeData.toString(object.getContext()));

  }

  @Override
  public void bind(final NavigationCardDisabled object, EpoxyModel previousModel) {
    // A previous model of another type has no comparable fields, so all attributes are applied.
    if (!(previousModel instanceof NavigationCardDisabledModel_)) {
      bind(object);
      return;
    }
    NavigationCardDisabledModel_ that = (NavigationCardDisabledModel_) previousModel;
    super.bind(object);
    // Margin is reapplied only when something changed. For example, previous 8 and new 16 calls
    // c(16), and both 8 calls nothing. If the new margin is set but the previous was not, c is
    // called. If only the previous margin was set, b() is called.
    if (assignedFields.get(1)) {
      if (that.assignedFields.get(1)) {
        if (margin_Integer != null ? !margin_Integer.equals(that.margin_Integer) : that.margin_Integer != null) {
          object.c(margin_Integer);
        }
      } else {
        object.c(margin_Integer);
      }
    } else if (that.assignedFields.get(1)) {
      object.b();
    }
    // Null-safe comparison: two nulls count as equal, and one null counts as a change.
    if (titleWithIcon_Spannable != null ? !titleWithIcon_Spannable.equals(that.titleWithIcon_Spannable) : that.titleWithIcon_Spannable != null) {
      object.setTitleWithIcon(titleWithIcon_Spannable);
    }
    if (cardDescription_StringAttributeData != null ? !cardDescription_StringAttributeData.equals(that.cardDescription_StringAttributeData) : that.cardDescription_StringAttributeData != null) {
      object.a(cardDescription_StringAttributeData.toString(object.getContext()));
    }
  }

  public NavigationCardDisabledModel_ margin(Integer margin) {
    // The assigned bit is set even when margin is null, so bind then passes null to c() instead of
    // calling b().
    assignedFields.set(1);
    onMutation();
    this.margin_Integer = margin;
    return this;
  }

  public NavigationCardDisabledModel_ titleWithIcon(Spannable titleWithIcon) {
    // Runs before the field changes, so Epoxy's mutation check fires on a model already added to a
    // controller.
    onMutation();
    this.titleWithIcon_Spannable = titleWithIcon;
    return this;
  }

  public NavigationCardDisabledModel_ cardDescription(int cardDescriptionRes) {
    onMutation();
    // Only the resource id is stored, and no lookup happens until bind.
    this.cardDescription_StringAttributeData.setValue(cardDescriptionRes);
    return this;
  }

  @Override
  public NavigationCardDisabled buildView(ViewGroup parent) {
    // Built with the parent's context and margin-capable layout params that fill the parent's
    // width and wrap the content height.
    NavigationCardDisabled v = new NavigationCardDisabled(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span: in a 2-column grid it returns 2, so the card fills a full row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public NavigationCardDisabledModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NavigationCardDisabledModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NavigationCardDisabledModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NavigationCardDisabled object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NavigationCardDisabled object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePostBind(NavigationCardDisabled object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(NavigationCardDisabled object) {
    // Unlike binding, the base unbind runs first and the listener runs afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public int getDefaultLayout() {
    // The view always comes from buildView, so there is no layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NavigationCardDisabledModel_)) return false;
    if (!super.equals(o)) return false;
    NavigationCardDisabledModel_ that = (NavigationCardDisabledModel_) o;
    // Listeners are compared only as present or absent, so two models with different non-null
    // bound listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (titleWithIcon_Spannable != null ? !titleWithIcon_Spannable.equals(that.titleWithIcon_Spannable) : that.titleWithIcon_Spannable != null) {
      return false;
    }
    if (margin_Integer != null ? !margin_Integer.equals(that.margin_Integer) : that.margin_Integer != null) {
      return false;
    }
    if (cardDescription_StringAttributeData != null ? !cardDescription_StringAttributeData.equals(that.cardDescription_StringAttributeData) : that.cardDescription_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, folded in with the usual
    // multiply-by-31 step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleWithIcon_Spannable != null ? titleWithIcon_Spannable.hashCode() : 0);
    result = 31 * result + (margin_Integer != null ? margin_Integer.hashCode() : 0);
    result = 31 * result + (cardDescription_StringAttributeData != null ? cardDescription_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NavigationCardDisabledModel_{"
        + "titleWithIcon_Spannable=" + titleWithIcon_Spannable
        + ", margin_Integer=" + margin_Integer
        + ", cardDescription_StringAttributeData=" + cardDescription_StringAttributeData
        + "}"
        + super.toString()
        ;
  }
}
