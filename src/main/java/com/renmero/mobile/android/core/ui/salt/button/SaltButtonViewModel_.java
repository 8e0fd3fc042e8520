/*
 * Describes one SaltButtonView row for an Epoxy list. The builder methods record text, type, width
 * and click listener, and the bind methods copy them onto a view that buildView creates in code.
 * Each builder method calls onMutation first, so that a change made after the model was added to
 * the controller is caught by the checks in handlePreBind and handlePostBind. unbind clears the
 * listener, so a recycled view keeps no callback from its last row.
 */
package com.renmero.mobile.android.core.ui.salt.button;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType;

import java.util.Objects;

/**
 * Epoxy model for a SaltButtonView built in code. Bound properties: text, type, layoutWidth and the
 * click listener; an unset text or type leaves the view's own.
 */
public class SaltButtonViewModel_ extends EpoxyModel<SaltButtonView>
        implements GeneratedModel<SaltButtonView> {
    public CharSequence text = null;

    public SaltButtonType type = null;

    /**
     * Boxed so that null can stand for "no width given"; in that case bind leaves the view's
     * layout params untouched.
     */
    public Integer layoutWidth = null;

    public View.OnClickListener onClick = null;

    @Override
    public void bind(SaltButtonView object) {
        super.bind(object);
        if (text != null) {
            object.setText(text);
        }
        if (type != null) {
            object.setType(type);
        }
        if (layoutWidth != null) {
            object.setLayoutWidth(layoutWidth);
        }
        // The listener is applied even when it is null, so a reused view cannot keep the click
        // handler of the row it showed before.
        object.onClick(onClick);
    }

    @Override
    public void bind(SaltButtonView object, EpoxyModel previouslyBoundModel) {
        // With no earlier model of this class there is nothing to compare against, so a full bind
        // runs.
        if (!(previouslyBoundModel instanceof SaltButtonViewModel_)) {
            bind(object);
            return;
        }
        SaltButtonViewModel_ that = (SaltButtonViewModel_) previouslyBoundModel;
        super.bind(object);
        // Text is pushed only when it differs by equals from the previous model's text.
        if (text != null && !Objects.equals(text, that.text)) {
            object.setText(text);
        }
        // Enum values are compared by identity.
        if (type != null && type != that.type) {
            object.setType(type);
        }
        if (layoutWidth != null && !layoutWidth.equals(that.layoutWidth)) {
            object.setLayoutWidth(layoutWidth);
        }
        // This matches equals, which compares the listener only by presence, so only a change
        // between set and unset reaches the view here.
        if ((onClick == null) != (that.onClick == null)) {
            object.onClick(onClick);
        }
    }

    @Override
    public void unbind(SaltButtonView object) {
        super.unbind(object);
        object.onClick(null);
    }

    @Override
    public View buildView(ViewGroup parent) {
        SaltButtonView v = new SaltButtonView(parent.getContext());
        // Giving the view wrap-content params up front means setLayoutWidth finds params already
        // present and only changes their width.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SaltButtonView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SaltButtonView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SaltButtonViewModel_ text(CharSequence text) {
        onMutation();
        this.text = text;
        return this;
    }

    public SaltButtonViewModel_ type(SaltButtonType type) {
        onMutation();
        this.type = type;
        return this;
    }

    public SaltButtonViewModel_ layoutWidth(int layoutWidth) {
        onMutation();
        this.layoutWidth = layoutWidth;
        return this;
    }

    public SaltButtonViewModel_ onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public SaltButtonViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SaltButtonViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SaltButtonViewModel_ reset() {
        // Clears every bound property before the base reset, so the model can be reused as if new.
        text = null;
        type = null;
        layoutWidth = null;
        onClick = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SaltButtonViewModel_)) {
            return false;
        }
        // The base comparison covers what EpoxyModel itself holds, such as the id.
        if (!super.equals(o)) {
            return false;
        }
        SaltButtonViewModel_ that = (SaltButtonViewModel_) o;
        // The listener counts only by whether it is set, so two models with different non-null
        // listeners compare equal.
        return Objects.equals(text, that.text) && type == that.type && Objects.equals(layoutWidth, that.layoutWidth)
                && (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Fields are mixed with the usual multiplier of 31, in the same order as equals. The
        // listener adds 1 if set and 0 if not, which keeps hashCode consistent with the
        // presence-only comparison in equals.
        result = 31 * result + Objects.hashCode(text);
        result = 31 * result + Objects.hashCode(type);
        result = 31 * result + Objects.hashCode(layoutWidth);
        return 31 * result + (onClick != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // The listener is left out of the text.
        return "SaltButtonViewModel_{text=" + text + ", type=" + type + ", layoutWidth=" + layoutWidth + "}" + super.toString();
    }
}
