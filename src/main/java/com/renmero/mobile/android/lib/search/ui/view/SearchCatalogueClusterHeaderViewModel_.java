/*
 * Drives a clickable header row with a title in an Epoxy-managed list, building its view in code.
 * Callers set the title and click listener through chained setters, each calling onMutation before
 * writing; addTo then records the model's state, and handlePreBind and handlePostBind check that
 * nothing changed after that. bind pushes the resolved title and the listener to the view, the
 * two-argument bind pushes only what differs from the view's previous model, and unbind clears the
 * listener again. equals and hashCode cover the title and whether each listener is set.
 */
package com.renmero.mobile.android.lib.search.ui.view;

import android.view.View;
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

public class SearchCatalogueClusterHeaderViewModel_ extends EpoxyModel<SearchCatalogueClusterHeaderView> implements GeneratedModel<SearchCatalogueClusterHeaderView>, SearchCatalogueClusterHeaderViewModelBuilder {
    /**
     * Listeners are public fields with no setters here; equality and hashing see only whether each
     * is null.
     */
    public OnModelBoundListener<SearchCatalogueClusterHeaderViewModel_, SearchCatalogueClusterHeaderView> boundListener;
    public OnModelUnboundListener<SearchCatalogueClusterHeaderViewModel_, SearchCatalogueClusterHeaderView> unboundListener;
    public OnModelVisibilityStateChangedListener<SearchCatalogueClusterHeaderViewModel_, SearchCatalogueClusterHeaderView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SearchCatalogueClusterHeaderViewModel_, SearchCatalogueClusterHeaderView> visibilityChangedListener;
    /**
     * Starts as a holder with no value rather than null, so title() can write into it without a
     * null check.
     */
    public StringAttributeData title = new StringAttributeData(null);
    /**
     * Stays null until clickListener() is called; bind then hands null to the view.
     */
    public View.OnClickListener clickListener = null;

    /**
     * Full bind, also used when the previous model is another type; sets the title, resolved with
     * the view's context, and then the listener.
     */
    @Override
    public void bind(SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView) {
        super.bind(searchCatalogueClusterHeaderView);
        searchCatalogueClusterHeaderView.setTitle(title.toString(searchCatalogueClusterHeaderView.getContext()));
        searchCatalogueClusterHeaderView.setClickListener(clickListener);
    }

    @Override
    public void bind(SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof SearchCatalogueClusterHeaderViewModel_)) {
            bind(searchCatalogueClusterHeaderView);
            return;
        }
        SearchCatalogueClusterHeaderViewModel_ that = (SearchCatalogueClusterHeaderViewModel_) epoxyModel;
        super.bind(searchCatalogueClusterHeaderView);
        // Example: an old title "Shoes" and a new "Shoes" are equal, so setTitle is skipped; a new
        // "Boots" resets it.
        if ((title != null) ? !title.equals(that.title) : that.title != null) {
            searchCatalogueClusterHeaderView.setTitle(title.toString(searchCatalogueClusterHeaderView.getContext()));
        }
        // Only a change in whether a listener is set re-applies it, matching how equals compares
        // this field.
        if ((clickListener == null) != (that.clickListener == null)) {
            searchCatalogueClusterHeaderView.setClickListener(clickListener);
        }
    }

    @Override
    public SearchCatalogueClusterHeaderView buildView(ViewGroup viewGroup) {
        SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView = new SearchCatalogueClusterHeaderView(viewGroup.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the header spans the list.
        searchCatalogueClusterHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return searchCatalogueClusterHeaderView;
    }

    /**
     * onMutation runs before the write, so a change to a model already added to a controller can
     * be reported before the field changes.
     */
    @Override
    public SearchCatalogueClusterHeaderViewModel_ clickListener(View.OnClickListener onClickListener) {
        onMutation();
        clickListener = onClickListener;
        return this;
    }

    /**
     * The bound listener runs before the check, so a listener that alters a hashed field can
     * trigger the during-bind exception.
     */
    @Override
    public void handlePostBind(SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView, int i) {
        if (boundListener != null) {
            boundListener.onModelBound(this, searchCatalogueClusterHeaderView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Compares current state with what addTo recorded, before the view is bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public SearchCatalogueClusterHeaderViewModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public SearchCatalogueClusterHeaderViewModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the first argument, the total span count, so the header takes a full grid row.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * After the unbound listener sees the view, its click listener is cleared so a recycled view
     * no longer calls this model's handler.
     */
    @Override
    public void unbind(SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView) {
        super.unbind(searchCatalogueClusterHeaderView);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, searchCatalogueClusterHeaderView);
        }
        searchCatalogueClusterHeaderView.setClickListener(null);
    }

    /**
     * The listener sees visibility values before the base class handles them;
     * onVisibilityStateChanged keeps the same order.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, searchCatalogueClusterHeaderView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, searchCatalogueClusterHeaderView);
    }

    @Override
    public void onVisibilityStateChanged(int i, SearchCatalogueClusterHeaderView searchCatalogueClusterHeaderView) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, searchCatalogueClusterHeaderView, i);
        }
        super.onVisibilityStateChanged(i, searchCatalogueClusterHeaderView);
    }

    /**
     * super.addTo adds the model; addWithDebugValidation records its hash for the bind checks to
     * compare against.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public SearchCatalogueClusterHeaderViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public SearchCatalogueClusterHeaderViewModel_ title(CharSequence charSequence) {
        onMutation();
        title.setValue(charSequence);
        return this;
    }

    /**
     * Two headers with the same title and the same set of non-null listeners are equal even when
     * the listener objects differ, so replacing a listener object alone leaves equals true.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchCatalogueClusterHeaderViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchCatalogueClusterHeaderViewModel_ that = (SearchCatalogueClusterHeaderViewModel_) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((title != null) ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * With base hash h, no lifecycle listeners, title hash t and a click listener set, the result
     * is (h*31^5+t)*31+1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = (result * 31) + (boundListener != null ? 1 : 0);
        result = (31 * result) + (unboundListener != null ? 1 : 0);
        result = (31 * result) + (visibilityStateChangedListener != null ? 1 : 0);
        result = (31 * result) + (visibilityChangedListener != null ? 1 : 0);
        result = (31 * result) + (title != null ? title.hashCode() : 0);
        return (31 * result) + (clickListener == null ? 0 : 1);
    }

    @Override
    public String toString() {
        return "SearchCatalogueClusterHeaderViewModel_{title_StringAttributeData=" + title + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
