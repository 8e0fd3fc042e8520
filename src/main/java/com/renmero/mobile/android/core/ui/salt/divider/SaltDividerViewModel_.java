/*
 * Describes one SaltDividerView row in an Epoxy list and carries its margins from the builder to
 * the view. buildView makes a full-width, wrap-content divider in code. The plain bind always
 * applies the margins, while the diffing bind applies them only when they differ from the previous
 * model's margins. The margins method calls onMutation, so that a change made after the model was
 * added is caught by the pre-bind and post-bind checks.
 */
package com.renmero.mobile.android.core.ui.salt.divider;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.renmero.mobile.android.core.common.ui.Margins;

/**
 * Epoxy model for a SaltDividerView built in code. Its only bound property is margins.
 */
public class SaltDividerViewModel_ extends EpoxyModel<SaltDividerView>
        implements GeneratedModel<SaltDividerView> {
    public Margins margins = null;

    @Override
    public void bind(SaltDividerView object) {
        super.bind(object);
        // Null margins are passed on too; the view then sets both its top and bottom padding to 0.
        object.setMargins(margins);
    }

    @Override
    public void bind(SaltDividerView object, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof SaltDividerViewModel_)) {
            bind(object);
            return;
        }
        SaltDividerViewModel_ that = (SaltDividerViewModel_) previouslyBoundModel;
        super.bind(object);
        // This is a null-aware inequality test. For example, null followed by null skips the call,
        // while non-null followed by null still calls setMargins(null) and clears the padding.
        if (margins != null ? !margins.equals(that.margins) : that.margins != null) {
            object.setMargins(margins);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        SaltDividerView v = new SaltDividerView(parent.getContext());
        // MATCH_PARENT width lets the divider span the whole row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SaltDividerView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SaltDividerView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SaltDividerViewModel_ margins(Margins margins) {
        onMutation();
        this.margins = margins;
        return this;
    }

    /**
     * Returns the margins as last set, or null if none were set.
     */
    public Margins margins() {
        return margins;
    }

    @Override
    public SaltDividerViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SaltDividerViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SaltDividerViewModel_ reset() {
        // Returns margins to null before the base reset.
        margins = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SaltDividerViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SaltDividerViewModel_ that = (SaltDividerViewModel_) o;
        // Two null margins count as equal; otherwise Margins.equals decides.
        return margins != null ? margins.equals(that.margins) : that.margins == null;
    }

    @Override
    public int hashCode() {
        // Null margins hash as 0, consistent with equals treating two nulls as equal.
        return 31 * super.hashCode() + (margins != null ? margins.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SaltDividerViewModel_{margins=" + margins + "}" + super.toString();
    }
}
