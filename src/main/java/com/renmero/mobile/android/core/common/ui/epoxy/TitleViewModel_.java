/*
 * Epoxy model that creates a TitleView in code and hands it one CharSequence title. The title set
 * through title(...) reaches the view in bind, and the diffing bind rewrites it only when it
 * differs from the previous model's. Equality and hash use the title's own equals and hashCode, so
 * Epoxy's checks see any change of title made after the model was added.
 */
package com.renmero.mobile.android.core.common.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Epoxy model for a TitleView built in code. Its only bound property is title. */
public class TitleViewModel_ extends EpoxyModel<TitleView> implements GeneratedModel<TitleView> {
    public CharSequence title = null;

    @Override
    public void bind(TitleView object) {
        super.bind(object);
        object.setTitle(title);
    }

    @Override
    public void bind(TitleView object, EpoxyModel previouslyBoundModel) {
        // Without a previous TitleViewModel_ there is nothing to compare against, so the title is
        // set unconditionally.
        if (!(previouslyBoundModel instanceof TitleViewModel_)) {
            bind(object);
            return;
        }
        TitleViewModel_ that = (TitleViewModel_) previouslyBoundModel;
        super.bind(object);
        // Null-aware compare: previous "Sale" and new "Sale" skip setTitle; previous "Sale" and
        // new null call setTitle(null) to clear the text.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.setTitle(title);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        TitleView v = new TitleView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TitleView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TitleView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TitleViewModel_ title(CharSequence title) {
        // onMutation lets Epoxy reject a change made after the model was added to a controller.
        onMutation();
        this.title = title;
        return this;
    }

    public CharSequence title() {
        return title;
    }

    @Override
    public TitleViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TitleViewModel_ reset() {
        title = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleViewModel_) || !super.equals(o)) {
            return false;
        }
        TitleViewModel_ that = (TitleViewModel_) o;
        // Two null titles count as equal; a null and a non-null title do not.
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        // Example: a super hash of 7 and a title hash of 3 give 31*7+3 = 220; a null title adds 0.
        return 31 * super.hashCode() + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TitleViewModel_{title=" + title + "}" + super.toString();
    }
}
