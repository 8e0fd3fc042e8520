/*
 * Epoxy model for a list section header row. Builder methods record the header text and the
 * margin, addTo requires that text was given, and bind copies both onto a ListSectionHeaderView
 * that buildView makes in code. The diffing bind compares against the previous model and resets
 * only what changed. Each setter calls onMutation before writing, so Epoxy can reject changes to a
 * model that is already added. equals and hashCode cover the text, the margin, and whether each
 * listener is set.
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

import java.util.BitSet;

/**
 * Epoxy model for ListSectionHeaderView, built in code. The header text comes from a string
 * resource or a character sequence, and the margin defaults to 0.
 */
public class ListSectionHeaderViewModel_ extends EpoxyModel<ListSectionHeaderView> implements GeneratedModel<ListSectionHeaderView>, ListSectionHeaderViewModelBuilder {
  /**
   * Bit 1 records that listHeaderText or listHeaderTextRes was called, and addTo throws without it. Bit 0 is never
   * set in this class.
   */
  public final BitSet assignedFlags = new BitSet(2);
  /**
   * Not tracked in assignedFlags, so addTo accepts a model on which margin was never called.
   */
  public int margin_Int = 0;
  public OnModelBoundListener<ListSectionHeaderViewModel_, ListSectionHeaderView> boundListener;
  public OnModelUnboundListener<ListSectionHeaderViewModel_, ListSectionHeaderView> unboundListener;
  public OnModelVisibilityStateChangedListener<ListSectionHeaderViewModel_, ListSectionHeaderView> visibilityStateListener;
  public OnModelVisibilityChangedListener<ListSectionHeaderViewModel_, ListSectionHeaderView> visibilityListener;
  /**
   * Shared by listHeaderText and listHeaderTextRes. It is resolved to characters only in bind,
   * with the view's context, so a resource id needs no context while the model is built.
   */
  public StringAttributeData listHeaderText_StringAttributeData;

  public ListSectionHeaderViewModel_() {
    super();
    listHeaderText_StringAttributeData = new StringAttributeData();
  }

  /**
   * Full bind sets the text and then the margin, each unconditionally. The diffing overload keeps
   * the same order.
   */
  @Override
  public void bind(final ListSectionHeaderView object) {
    super.bind(object);
    object.setListHeaderText(listHeaderText_StringAttributeData.toString(object.getContext()));
    object.setMargin(margin_Int);
  }

  /**
   * Diffing bind: with a previous ListSectionHeaderViewModel_, each attribute is pushed only if it
   * differs. For example, previous margin 8 with text "A" and current margin 16 with text "A" runs
   * only setMargin(16). A previous model of another type gets the full bind.
   */
  @Override
  @SuppressWarnings({
      "unchecked",
      "EqualsReplaceableByObjectsCall"
  })
  public void bind(final ListSectionHeaderView object, final EpoxyModel previousModel) {
    if (!(previousModel instanceof ListSectionHeaderViewModel_)) {
      bind(object);
      return;
    }
    ListSectionHeaderViewModel_ that = (ListSectionHeaderViewModel_) previousModel;
    super.bind(object);
    if ((listHeaderText_StringAttributeData != null ? !listHeaderText_StringAttributeData.equals(that.listHeaderText_StringAttributeData) : that.listHeaderText_StringAttributeData != null)) {
      object.setListHeaderText(listHeaderText_StringAttributeData.toString(object.getContext()));
    }
    if (margin_Int != that.margin_Int) {
      object.setMargin(margin_Int);
    }
  }

  /**
   * Full width, with height wrapping the content; the view comes from code, not from a layout
   * resource.
   */
  @Override
  public ListSectionHeaderView buildView(final ViewGroup parent) {
    ListSectionHeaderView view = new ListSectionHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Notifies the bound listener first, then checks that bind and the listener left the model as it
   * was when added.
   */
  @Override
  public void handlePostBind(final ListSectionHeaderView object, final int position) {
    OnModelBoundListener<ListSectionHeaderViewModel_, ListSectionHeaderView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks for changes made between adding the model and binding it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListSectionHeaderView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListSectionHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the same bit and writes the same StringAttributeData as listHeaderTextRes, so either one
   * satisfies the required-text check in addTo.
   */
  @Override
  public ListSectionHeaderViewModel_ listHeaderText(CharSequence listHeaderText) {
    onMutation();
    assignedFlags.set(1);
    listHeaderText_StringAttributeData.setValue(listHeaderText);
    return this;
  }

  /**
   * Resource-id form of the same attribute. It writes the same field and flag as listHeaderText.
   */
  @Override
  public ListSectionHeaderViewModel_ listHeaderTextRes(int listHeaderTextRes) {
    onMutation();
    assignedFlags.set(1);
    listHeaderText_StringAttributeData.setValue(listHeaderTextRes);
    return this;
  }

  /**
   * Leaves assignedFlags alone. It still calls onMutation, so a margin change on an added model
   * meets the same check as the text setters.
   */
  @Override
  public ListSectionHeaderViewModel_ margin(int margin) {
    onMutation();
    margin_Int = margin;
    return this;
  }

  /**
   * The listener sees the change before the base class does.
   */
  @Override
  public void onVisibilityChanged(float height, float width, int visibleTop, int visibleBottom,
      final ListSectionHeaderView object) {
    OnModelVisibilityChangedListener<ListSectionHeaderViewModel_, ListSectionHeaderView> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, height, width, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(height, width, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ListSectionHeaderView object) {
    OnModelVisibilityStateChangedListener<ListSectionHeaderViewModel_, ListSectionHeaderView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The base unbind runs before the unbound listener, the reverse of the visibility callbacks.
   */
  @Override
  public void unbind(final ListSectionHeaderView object) {
    super.unbind(object);
    OnModelUnboundListener<ListSectionHeaderViewModel_, ListSectionHeaderView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * Returns 0 instead of a layout id, consistent with the view being built in code.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Returns the first argument as is; for 3, 1 and 5, the result is 3.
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
   * Declared to return EpoxyModel, so builder calls chained after it must first get this class's
   * type back.
   */
  @Override
  public EpoxyModel id(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  /**
   * The model is added and debug-validated first, and only then is the text checked. A model with
   * no text therefore throws from addTo after super.addTo has already run.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for listHeaderText");
    }
  }

  /**
   * Listeners count only by presence, while margin and text are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListSectionHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    ListSectionHeaderViewModel_ that = (ListSectionHeaderViewModel_) o;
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
    if (margin_Int != that.margin_Int) {
      return false;
    }
    if ((listHeaderText_StringAttributeData != null ? !listHeaderText_StringAttributeData.equals(that.listHeaderText_StringAttributeData) : that.listHeaderText_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept consistent with equals. The margin term becomes 31·m and is multiplied by 31 again in the
   * last step, so margin 8 versus 0 changes the result by 248 when all else is equal.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + margin_Int;
    result = 31 * result + (listHeaderText_StringAttributeData != null ? listHeaderText_StringAttributeData.hashCode() : 0);
    return result;
  }

  /**
   * Shows the margin and the text, then the base model's text; the listeners are left out.
   */
  @Override
  public String toString() {
    return "ListSectionHeaderViewModel_{" +
        "margin_Int=" + margin_Int +
        ", listHeaderText_StringAttributeData=" + listHeaderText_StringAttributeData +
        "}" + super.toString();
  }
}
