/*
 * Epoxy model that shows a SectionHeaderView built in code, with a header text and an integer
 * margin. Callers set the text through headerText or headerTextRes and may set the margin; addTo
 * throws unless text was set. Binding copies the margin and then the text onto the view, and the
 * diffing overload repeats only what differs from the previous model. The text is kept in a
 * StringAttributeData and turned into characters at bind time with the view's context.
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
 * Implements the builder interface by returning this from each setter, so calls can be chained.
 */
public class SectionHeaderViewModel_ extends EpoxyModel<SectionHeaderView> implements GeneratedModel<SectionHeaderView>, SectionHeaderViewModelBuilder {
  /**
   * Only bit 1 is used: both header text setters set it and addTo reads it. The margin setter does
   * not touch it.
   */
  public final BitSet assignedFlags = new BitSet(2);
  /**
   * Bound as 0 unless margin is called, and no check requires it.
   */
  public int margin_Int = 0;
  public OnModelBoundListener<SectionHeaderViewModel_, SectionHeaderView> boundListener;
  public OnModelUnboundListener<SectionHeaderViewModel_, SectionHeaderView> unboundListener;
  public OnModelVisibilityStateChangedListener<SectionHeaderViewModel_, SectionHeaderView> visibilityStateListener;
  public OnModelVisibilityChangedListener<SectionHeaderViewModel_, SectionHeaderView> visibilityListener;
  /**
   * Assigned a fresh instance in the constructor. It is non-null unless the public field is later
   * set to null, which is the case the null checks in bind, equals and hashCode handle.
   */
  public StringAttributeData headerText_StringAttributeData;

  public SectionHeaderViewModel_() {
    super();
    headerText_StringAttributeData = new StringAttributeData();
  }

  /**
   * The margin goes to the view before the text here, the reverse of ListSectionHeaderViewModel_.
   */
  @Override
  public void bind(final SectionHeaderView object) {
    super.bind(object);
    object.setMargin(margin_Int);
    object.setHeaderText(headerText_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Diffing bind: against a previous SectionHeaderViewModel_, the margin and the text are each
   * compared and set only if changed. Margin 0 then 12 with equal text runs only setMargin(12).
   * Any other previous model gets the full bind.
   */
  @Override
  @SuppressWarnings({
      "unchecked",
      "EqualsReplaceableByObjectsCall"
  })
  public void bind(final SectionHeaderView object, final EpoxyModel previousModel) {
    if (!(previousModel instanceof SectionHeaderViewModel_)) {
      bind(object);
      return;
    }
    SectionHeaderViewModel_ that = (SectionHeaderViewModel_) previousModel;
    super.bind(object);
    if (margin_Int != that.margin_Int) {
      object.setMargin(margin_Int);
    }
    if ((headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null)) {
      object.setHeaderText(headerText_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * Full-width, content-height params on a view made in code.
   */
  @Override
  public SectionHeaderView buildView(final ViewGroup parent) {
    SectionHeaderView view = new SectionHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bound listener runs first, then the check that nothing changed the model during bind.
   */
  @Override
  public void handlePostBind(final SectionHeaderView object, final int position) {
    OnModelBoundListener<SectionHeaderViewModel_, SectionHeaderView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches changes made after adding the model and before binding it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SectionHeaderView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets bit 1 so that addTo passes. headerTextRes writes the same field and flag, so either
   * setter meets the requirement the builder interface notes on headerTextRes.
   */
  @Override
  public SectionHeaderViewModel_ headerText(CharSequence headerText) {
    onMutation();
    assignedFlags.set(1);
    headerText_StringAttributeData.setValue(headerText);
    return this;
  }

  /**
   * Stores a resource id, which bind resolves against the view's context.
   */
  @Override
  public SectionHeaderViewModel_ headerTextRes(int headerTextRes) {
    onMutation();
    assignedFlags.set(1);
    headerText_StringAttributeData.setValue(headerTextRes);
    return this;
  }

  /**
   * Calls onMutation first, as the text setters do, so a margin change on an added model meets the
   * same Epoxy check.
   */
  @Override
  public SectionHeaderViewModel_ margin(int margin) {
    onMutation();
    margin_Int = margin;
    return this;
  }

  @Override
  public SectionHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The listener is told before the base class.
   */
  @Override
  public void onVisibilityChanged(float height, float width, int visibleTop, int visibleBottom,
      final SectionHeaderView object) {
    OnModelVisibilityChangedListener<SectionHeaderViewModel_, SectionHeaderView> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, height, width, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(height, width, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SectionHeaderView object) {
    OnModelVisibilityStateChangedListener<SectionHeaderViewModel_, SectionHeaderView> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * The base unbind runs before the listener.
   */
  @Override
  public void unbind(final SectionHeaderView object) {
    super.unbind(object);
    OnModelUnboundListener<SectionHeaderViewModel_, SectionHeaderView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  /**
   * Returns 0, not a layout id, because buildView supplies the view.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Returns the first argument unchanged.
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
   * Returns the wider EpoxyModel type, unlike id(long).
   */
  @Override
  public EpoxyModel id(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  /**
   * Runs super.addTo and the debug validation, then throws IllegalStateException if neither header
   * text setter was called.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setHeaderText");
    }
  }

  /**
   * Listener fields count by presence only; the margin and the text count by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SectionHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    SectionHeaderViewModel_ that = (SectionHeaderViewModel_) o;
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
    if ((headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  /**
   * Consistent with equals. The margin term is multiplied by 31 once more in the last step, so
   * margin 12 versus 0 shifts the hash by 372 when all else matches.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + margin_Int;
    result = 31 * result + (headerText_StringAttributeData != null ? headerText_StringAttributeData.hashCode() : 0);
    return result;
  }

  /**
   * Includes the margin and the text but not the listeners, followed by the base model's text.
   */
  @Override
  public String toString() {
    return "SectionHeaderViewModel_{" +
        "margin_Int=" + margin_Int +
        ", headerText_StringAttributeData=" + headerText_StringAttributeData +
        "}" + super.toString();
  }
}
