/*
 * Binds a Spannable to a BoxWithTextView inside an Epoxy list. buildView creates the view in code.
 * Epoxy then calls handlePreBind, one of the bind methods to push text_Spannable into the view,
 * and handlePostBind. unbind runs when the view is released. equals and hashCode define what
 * counts as a change, which drives both the diff bind and the checks that the model was not
 * altered after addTo. Listener fields count only by whether they are set.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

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

public class BoxWithTextViewModel_ extends EpoxyModel<BoxWithTextView> implements GeneratedModel<BoxWithTextView>, BoxWithTextViewModelBuilder {
    /**
     * Each of the four optional callbacks is invoked from its matching lifecycle hook when it is
     * non-null; equals and hashCode look only at whether each one is set.
     */
    public OnModelBoundListener<BoxWithTextViewModel_, BoxWithTextView> boundListener;
    public OnModelUnboundListener<BoxWithTextViewModel_, BoxWithTextView> unboundListener;
    public OnModelVisibilityStateChangedListener<BoxWithTextViewModel_, BoxWithTextView> visibilityStateListener;
    public OnModelVisibilityChangedListener<BoxWithTextViewModel_, BoxWithTextView> visibilityListener;
    /**
     * Text handed to the view through setText; compared with equals in the diff bind, in equals
     * and in hashCode.
     */
    public Spannable text_Spannable;

    /**
     * Runs before binding. With debug validation on, it throws if hashCode no longer matches the
     * value recorded at addTo, which means a field changed after the model was added.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BoxWithTextView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so the check also catches changes that listener
     * makes to the model during the bind.
     */
    @Override
    public void handlePostBind(final BoxWithTextView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Returns this model type rather than the base type, so id calls can be chained with other
     * calls on this class.
     */
    @Override
    public BoxWithTextViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BoxWithTextViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The registered listener hears about the change before the base class handles it.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BoxWithTextView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BoxWithTextView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Runs the base unbind first, then the unbound listener; the view's text is left as it was.
     */
    @Override
    public void unbind(final BoxWithTextView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * addWithDebugValidation records the model's state at this point, and the pre-bind and
     * post-bind checks compare against that record.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * A full bind always sets the text, null included, so a reused view never keeps the previous
     * item's text.
     */
    @Override
    public void bind(BoxWithTextView object) {
        super.bind(object);
        object.setText(text_Spannable);
    }

    /**
     * Partial bind, used when Epoxy knows which model this view last showed; it touches only what
     * differs.
     */
    @Override
    public void bind(BoxWithTextView object, EpoxyModel previousModel) {
        // A different model type gives no usable baseline, so this falls back to a full bind.
        if (!(previousModel instanceof BoxWithTextViewModel_)) {
            bind(object);
            return;
        }
        BoxWithTextViewModel_ that = (BoxWithTextViewModel_) previousModel;
        super.bind(object);
        // Calls setText when the texts differ by equals or when the text changed from set to null.
        // For example, old null and new null makes no call, while old "A" and new null calls
        // setText(null).
        if ((text_Spannable != null && !text_Spannable.equals(that.text_Spannable)) || (text_Spannable == null && that.text_Spannable != null)) {
            object.setText(text_Spannable);
        }
    }

    @Override
    public BoxWithTextView buildView(ViewGroup parent) {
        BoxWithTextView v = new BoxWithTextView(parent.getContext());
        // Width matches the parent and height wraps the content; margin params let the parent
        // apply margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Models are equal when the base state matches, each listener is set on both or on neither,
     * and the texts are equal; the listener objects themselves are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxWithTextViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BoxWithTextViewModel_ that = (BoxWithTextViewModel_) o;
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
        if (text_Spannable != null ? !text_Spannable.equals(that.text_Spannable) : that.text_Spannable != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 or 0 and the text adds its own hash. With base hash h,
     * only boundListener set and null text, the result is (31h+1)·31⁴ = 28629151h + 923521,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (text_Spannable != null ? text_Spannable.hashCode() : 0);
        return result;
    }

    /**
     * Prints only the text, followed by the base model's string.
     */
    @Override
    public String toString() {
        return "BoxWithTextViewModel_{" +
                "text_Spannable=" + text_Spannable +
                "}" + super.toString();
    }

    /**
     * Throws on every call because the view comes from buildView rather than from a layout
     * resource.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Always spans the whole row; for example, with 3 spans per row it returns 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Overridden so view-type lookup never reaches getDefaultLayout, which throws.
     */
    @Override
    public int getViewType() {
        return 0;
    }
}
