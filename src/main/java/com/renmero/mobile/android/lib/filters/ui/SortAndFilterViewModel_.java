/*
 * Epoxy model for a sort-and-filter row. Chained setters record sort options, filters, button
 * visibility, an active-filter count, button size, a bottom margin and two click listeners, and
 * bind copies them onto a SortAndFilterView that buildView creates in code. Each setter calls
 * onMutation() first, and the two list setters also mark assignedFlags so that addTo can require
 * both lists. When a view is rebound with an earlier model of this class, only changed properties
 * are pushed. equals and hashCode cover every stored value but treat listeners by presence alone,
 * which is also how the diffing bind decides whether to re-apply them.
 */
package com.renmero.mobile.android.lib.filters.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;
import java.util.List;

public class SortAndFilterViewModel_ extends EpoxyModel<SortAndFilterView> implements GeneratedModel<SortAndFilterView>, SortAndFilterViewModelBuilder {
    public OnModelBoundListener<SortAndFilterViewModel_, SortAndFilterView> boundListener;
    public List filters_List;
    /**
     * Bit 0 records that sortOptions(...) was called and bit 1 that filters(...) was called; addTo
     * reads them to require both lists. The 9 is only an initial capacity.
     */
    public final BitSet assignedFlags = new BitSet(9);
    /**
     * Defaults used when a setter is never called: counter 0, both buttons hidden, normal size, no
     * bottom margin and no listeners. bind passes these to the view unchanged.
     */
    public int activeFiltersCounter_Int = 0;
    public boolean smallButtonSize_Boolean = false;
    public Integer bottomMargin_Integer = null;
    public View.OnClickListener sortClickListener_OnClickListener = null;
    public View.OnClickListener filterClickListener_OnClickListener = null;
    public boolean showFilterButton_Boolean = false;
    public boolean showSortButton_Boolean = false;
    public List sortOptions_List;
    public OnModelUnboundListener<SortAndFilterViewModel_, SortAndFilterView> unboundListener;
    public OnModelVisibilityChangedListener<SortAndFilterViewModel_, SortAndFilterView> visibilityChangedListener;
    public OnModelVisibilityStateChangedListener<SortAndFilterViewModel_, SortAndFilterView> visibilityStateChangedListener;

    @Override
    public int getViewType() {
        // Returns a constant 0 instead of a layout id, since getDefaultLayout() below throws and
        // views come from buildView.
        return 0;
    }

    @Override
    public SortAndFilterViewModel_ filters(List filters) {
        // Null is rejected before anything changes, so a bad call touches neither the flag nor the
        // field.
        if (filters == null) {
            throw new IllegalArgumentException("filters cannot be null");
        }
        this.assignedFlags.set(1);
        // onMutation() lets Epoxy refuse changes to a model already added to a controller. Because
        // it runs before the assignment, a refused call leaves the stored list unchanged.
        onMutation();
        this.filters_List = filters;
        return this;
    }

    public List getFilters() {
        return this.filters_List;
    }

    @Override
    public SortAndFilterViewModel_ showSortButton(boolean showSortButton) {
        // The plain setters follow one pattern: onMutation() first, then the assignment, then this
        // is returned for chaining.
        onMutation();
        this.showSortButton_Boolean = showSortButton;
        return this;
    }

    @Override
    public SortAndFilterViewModel_ showFilterButton(boolean showFilterButton) {
        onMutation();
        this.showFilterButton_Boolean = showFilterButton;
        return this;
    }

    @Override
    public SortAndFilterViewModel_ activeFiltersCounter(int activeFiltersCounter) {
        onMutation();
        this.activeFiltersCounter_Int = activeFiltersCounter;
        return this;
    }

    @Override
    public SortAndFilterViewModel_ smallButtonSize(boolean smallButtonSize) {
        onMutation();
        this.smallButtonSize_Boolean = smallButtonSize;
        return this;
    }

    @Override
    public SortAndFilterViewModel_ bottomMargin(Integer bottomMargin) {
        onMutation();
        this.bottomMargin_Integer = bottomMargin;
        return this;
    }

    @Override
    public SortAndFilterViewModel_ sortClickListener(OnModelClickListener listener) {
        onMutation();
        // Null clears the listener. Otherwise a new WrappedEpoxyModelClickListener adapts the
        // model-aware listener to a View.OnClickListener, so each call stores a fresh wrapper,
        // even for the same listener.
        if (listener == null) {
            this.sortClickListener_OnClickListener = null;
        } else {
            this.sortClickListener_OnClickListener = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public SortAndFilterViewModel_ filterClickListener(OnModelClickListener listener) {
        onMutation();
        if (listener == null) {
            this.filterClickListener_OnClickListener = null;
        } else {
            this.filterClickListener_OnClickListener = new WrappedEpoxyModelClickListener(listener);
        }
        return this;
    }

    @Override
    public SortAndFilterViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Delegates to EpoxyModel and only narrows the return type, so chaining keeps this class.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public SortAndFilterViewModel_ sortOptions(List sortOptions) {
        // Same null rule as filters(); here bit 0 marks sortOptions as supplied.
        if (sortOptions == null) {
            throw new IllegalArgumentException("sortOptions cannot be null");
        }
        this.assignedFlags.set(0);
        onMutation();
        this.sortOptions_List = sortOptions;
        return this;
    }

    public List getSortOptions() {
        return this.sortOptions_List;
    }

    @Override
    public SortAndFilterViewModel_ filterClickListener(View.OnClickListener listener) {
        // Stores the listener as given, with no wrapping. Both overloads write the same field, so
        // this replaces any listener set through the OnModelClickListener overload.
        onMutation();
        this.filterClickListener_OnClickListener = listener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller before the required-value checks run, so a failing
        // check throws after the model is already in the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // sortOptions is checked first. With only filters set, the message names sortOptions; with
        // only sortOptions set, it names filters; with both set, addTo returns normally.
        if (this.assignedFlags.get(0)) {
            if (!this.assignedFlags.get(1)) {
                throw new IllegalStateException("A value is required for filters");
            }
            return;
        }
        throw new IllegalStateException("A value is required for sortOptions");
    }

    @Override
    public SortAndFilterView buildView(ViewGroup parent) {
        // The view is created in code from the parent's context and is given full width and
        // content height through MarginLayoutParams before it is returned.
        SortAndFilterView v = new SortAndFilterView(parent.getContext());
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(p);
        return v;
    }

    @Override
    public void bind(SortAndFilterView object) {
        // Full bind: every property, including nulls and defaults, is pushed to the view. This is
        // also the fallback when no comparable previous model exists.
        super.bind(object);
        object.setSortButtonVisible(this.showSortButton_Boolean);
        object.setActiveFiltersCounter(this.activeFiltersCounter_Int);
        object.setSmallButtonSize(this.smallButtonSize_Boolean);
        object.setSortOptions(this.sortOptions_List);
        object.setOnFilterClickListener(this.filterClickListener_OnClickListener);
        object.applyBottomMargin(this.bottomMargin_Integer);
        object.setFilterButtonVisible(this.showFilterButton_Boolean);
        object.setOnSortClickListener(this.sortClickListener_OnClickListener);
        object.setFilters(this.filters_List);
    }

    @Override
    public void bind(SortAndFilterView object, EpoxyModel previousModel) {
        // Only push the properties that differ from the previously bound model
        if (previousModel instanceof SortAndFilterViewModel_) {
            SortAndFilterViewModel_ that = (SortAndFilterViewModel_) previousModel;
            super.bind(object);
            boolean z = this.showSortButton_Boolean;
            if (z != that.showSortButton_Boolean) {
                object.setSortButtonVisible(z);
            }
            int i = this.activeFiltersCounter_Int;
            if (i != that.activeFiltersCounter_Int) {
                object.setActiveFiltersCounter(i);
            }
            boolean z2 = this.smallButtonSize_Boolean;
            if (z2 != that.smallButtonSize_Boolean) {
                object.setSmallButtonSize(z2);
            }
            // Null-safe list comparison: the setter runs when exactly one side is null, or when
            // both are non-null and unequal. For example, old [A] and new [A, B] triggers
            // setSortOptions, while two nulls do not.
            List list = this.sortOptions_List;
            if (list != null) {
                if (!list.equals(that.sortOptions_List)) {
                    object.setSortOptions(this.sortOptions_List);
                }
            } else {
                if (that.sortOptions_List != null) {
                    object.setSortOptions(this.sortOptions_List);
                }
            }
            // A listener is re-applied only when one model has it and the other has none;
            // replacing one non-null listener with another leaves the view's current listener in
            // place.
            if ((this.filterClickListener_OnClickListener == null) != (that.filterClickListener_OnClickListener == null)) {
                object.setOnFilterClickListener(this.filterClickListener_OnClickListener);
            }
            // The margin follows the same null-safe rule: old 8 and new null calls
            // applyBottomMargin(null), while two equal values skip the call.
            Integer num = this.bottomMargin_Integer;
            if (num != null) {
                if (!num.equals(that.bottomMargin_Integer)) {
                    object.applyBottomMargin(this.bottomMargin_Integer);
                }
            } else {
                if (that.bottomMargin_Integer != null) {
                    object.applyBottomMargin(this.bottomMargin_Integer);
                }
            }
            boolean z3 = this.showFilterButton_Boolean;
            if (z3 != that.showFilterButton_Boolean) {
                object.setFilterButtonVisible(z3);
            }
            if ((this.sortClickListener_OnClickListener == null) != (that.sortClickListener_OnClickListener == null)) {
                object.setOnSortClickListener(this.sortClickListener_OnClickListener);
            }
            // Filters are compared last. Each branch returns, so the trailing full bind is reached
            // only for a previous model of another class.
            List list2 = this.filters_List;
            List list3 = that.filters_List;
            if (list2 != null) {
                if (!list2.equals(list3)) {
                    object.setFilters(this.filters_List);
                    return;
                }
                return;
            }
            if (list3 != null) {
                object.setFilters(this.filters_List);
                return;
            }
            return;
        }
        bind(object);
    }

    @Override
    public void handlePostBind(SortAndFilterView object, int position) {
        // The bound listener runs first and the no-change check after it, so the check also covers
        // anything the listener changed on this model.
        OnModelBoundListener<SortAndFilterViewModel_, SortAndFilterView> onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SortAndFilterView object, int position) {
        // Before binding, the model is checked against its state when it was added to the
        // controller, which catches changes made in between.
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads delegate to EpoxyModel and return this class for chaining.
     */
    @Override
    public SortAndFilterViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SortAndFilterViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SortAndFilterView object) {
        // The model's own listener, if any, hears the change before EpoxyModel handles it.
        OnModelVisibilityChangedListener<SortAndFilterViewModel_, SortAndFilterView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SortAndFilterView object) {
        OnModelVisibilityStateChangedListener<SortAndFilterViewModel_, SortAndFilterView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(SortAndFilterView object) {
        // After the base unbind and the optional unbound listener, both click listeners are
        // cleared on the view, so a reused view keeps no handler from this model.
        super.unbind(object);
        OnModelUnboundListener<SortAndFilterViewModel_, SortAndFilterView> onModelUnboundListener = this.unboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.setOnSortClickListener((View.OnClickListener) null);
        object.setOnFilterClickListener((View.OnClickListener) null);
    }

    @Override
    public boolean equals(Object o) {
        // Checks super.equals first, then listener presence, then the two lists null-safely, then
        // the four primitives, the margin and click-listener presence. A mismatch at any step
        // returns false.
        if (o == this) {
            return true;
        }
        if (!(o instanceof SortAndFilterViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SortAndFilterViewModel_ that = (SortAndFilterViewModel_) o;
        // Listeners are compared by presence only
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        List list = this.sortOptions_List;
        if (list != null) {
            if (!list.equals(that.sortOptions_List)) {
                return false;
            }
        } else {
            if (that.sortOptions_List != null) {
                return false;
            }
        }
        List list2 = this.filters_List;
        if (list2 != null) {
            if (!list2.equals(that.filters_List)) {
                return false;
            }
        } else {
            if (that.filters_List != null) {
                return false;
            }
        }
        if (this.showSortButton_Boolean != that.showSortButton_Boolean) {
            return false;
        }
        if (this.showFilterButton_Boolean != that.showFilterButton_Boolean) {
            return false;
        }
        if (this.activeFiltersCounter_Int != that.activeFiltersCounter_Int) {
            return false;
        }
        if (this.smallButtonSize_Boolean != that.smallButtonSize_Boolean) {
            return false;
        }
        Integer num = this.bottomMargin_Integer;
        // Null-safe: two nulls are equal, null against a value is not, and otherwise
        // Integer.equals compares the values.
        if (num == null ? that.bottomMargin_Integer != null : !num.equals(that.bottomMargin_Integer)) {
            return false;
        }
        if ((this.sortClickListener_OnClickListener == null) != (that.sortClickListener_OnClickListener == null)) {
            return false;
        }
        if ((this.filterClickListener_OnClickListener == null) != (that.filterClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals checks, so equal models hash alike. Each step
        // multiplies by 31 and adds one of: 1 or 0 for a present listener or a true flag, a list's
        // own hash or 0 for null, or the counter unchanged. A true showSortButton contributes 31^6
        // = 887503681 to the sum, because six more multiplications by 31 follow it.
        int result = super.hashCode();
        int result2 = (result * 31) + (this.boundListener != null ? 1 : 0);
        int result3 = (result2 * 31) + (this.unboundListener != null ? 1 : 0);
        int result4 = (result3 * 31) + (this.visibilityStateChangedListener != null ? 1 : 0);
        int result5 = (result4 * 31) + (this.visibilityChangedListener != null ? 1 : 0);
        List list = this.sortOptions_List;
        int result6 = ((result5 * 31) + (list != null ? list.hashCode() : 0)) * 31;
        List list2 = this.filters_List;
        return ((((((((((((((result6 + (list2 != null ? list2.hashCode() : 0)) * 31) + (this.showSortButton_Boolean ? 1 : 0)) * 31) + (this.showFilterButton_Boolean ? 1 : 0)) * 31) + this.activeFiltersCounter_Int) * 31) + (this.smallButtonSize_Boolean ? 1 : 0)) * 31) + (this.bottomMargin_Integer != null ? this.bottomMargin_Integer.hashCode() : 0)) * 31) + (this.sortClickListener_OnClickListener != null ? 1 : 0)) * 31) + (this.filterClickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the nine properties inside braces, then appends EpoxyModel's own toString after
        // the closing brace.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SortAndFilterViewModel_{");
        stringBuilder.append("sortOptions_List=" + this.sortOptions_List);
        stringBuilder.append(", ");
        stringBuilder.append("filters_List=" + this.filters_List);
        stringBuilder.append(", ");
        stringBuilder.append("showSortButton_Boolean=" + this.showSortButton_Boolean);
        stringBuilder.append(", ");
        stringBuilder.append("showFilterButton_Boolean=" + this.showFilterButton_Boolean);
        stringBuilder.append(", ");
        stringBuilder.append("activeFiltersCounter_Int=" + this.activeFiltersCounter_Int);
        stringBuilder.append(", ");
        stringBuilder.append("smallButtonSize_Boolean=" + this.smallButtonSize_Boolean);
        stringBuilder.append(", ");
        stringBuilder.append("bottomMargin_Integer=" + this.bottomMargin_Integer);
        stringBuilder.append(", ");
        stringBuilder.append("sortClickListener_OnClickListener=" + this.sortClickListener_OnClickListener);
        stringBuilder.append(", ");
        stringBuilder.append("filterClickListener_OnClickListener=" + this.filterClickListener_OnClickListener);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Always throws, because the view comes from buildView rather than a layout resource;
        // getViewType is overridden so it does not depend on this method.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
