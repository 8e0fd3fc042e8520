/*
 * Describes one full-width horizontal banner row in an Epoxy list. Callers set the banner list,
 * the banner state and optional callbacks, then add the model to a controller, which checks that
 * the two required values were set. When the row is shown, bind pushes the stored values into a
 * HorizontalBannerEpoxyViewModel built in code; given the previous model, it pushes only the
 * values that differ, and handlePostBind then calls setUp. equals and hashCode compare the banner
 * list by value, while the state, the callbacks and the four listeners count only by whether they
 * are set.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;

import java.util.BitSet;
import java.util.List;

public class HorizontalBannerEpoxyViewModelModel_ extends EpoxyModel<HorizontalBannerEpoxyViewModel> implements GeneratedModel<HorizontalBannerEpoxyViewModel>, HorizontalBannerEpoxyViewModelModelBuilder {
    /**
     * Each of these four listeners is invoked only when non-null, and equality looks only at
     * whether it is set.
     */
    public OnModelBoundListener onBoundListener_Epoxy_GeneratedModel;
    public OnModelUnboundListener onUnboundListener_Epoxy_GeneratedModel;
    public OnModelVisibilityStateChangedListener onVisibilityStateChangedListener_Epoxy_GeneratedModel;
    public OnModelVisibilityChangedListener onVisibilityChangedListener_Epoxy_GeneratedModel;
    /**
     * Bit 0 records setBannerViewState and bit 1 records setHorizontalBannerState; addTo checks both.
     */
    public final BitSet assignedFields__ = new BitSet(3);

    /**
     * Required; compared by value in equals, hashCode and the diffing bind, so a list equal to the
     * previous one is not pushed to the view again.
     */
    public List bannerViewState_List;

    /**
     * Required and non-null once set; equals and hashCode only check that it is set, so swapping
     * one non-null state for another leaves two models equal.
     */
    public HorizontalBannerState horizontalBannerState_HorizontalBannerState;
    
    /**
     * Optional and may stay null; bind passes null through to the view unchanged.
     */
    public HorizontalBannerCallbacks horizontalBannerCallbacks_HorizontalBannerCallbacks = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The state is checked before the list, so a model missing both values reports
        // setHorizontalBannerState.
        if (!assignedFields__.get(1)) {
            throw new IllegalStateException("A value is required for setHorizontalBannerState");
        }
        if (!assignedFields__.get(0)) {
            throw new IllegalStateException("A value is required for setBannerViewState");
        }
    }

    @Override
    public HorizontalBannerEpoxyViewModelModel_ setBannerViewState(List bannerViewState) {
        // Null is refused here, so a set bit always means a usable list.
        if (bannerViewState == null) {
            throw new IllegalArgumentException("bannerViewState cannot be null");
        }
        assignedFields__.set(0);
        // onMutation runs before the write, so the Epoxy base model can refuse an edit to a model
        // already added to a controller before the field changes.
        onMutation();
        this.bannerViewState_List = bannerViewState;
        return this;
    }

    @Override
    public void bind(HorizontalBannerEpoxyViewModel object) {
        super.bind(object);
        // The state and callbacks reach the view before the list, which is pushed last.
        object.setHorizontalBannerState(horizontalBannerState_HorizontalBannerState);
        object.setHorizontalBannerCallbacks(horizontalBannerCallbacks_HorizontalBannerCallbacks);
        object.setBannerViewState(bannerViewState_List);
    }

    @Override
    public void bind(HorizontalBannerEpoxyViewModel object, EpoxyModel otherModel) {
        // Any other model type falls back to a full bind of every field.
        if (!(otherModel instanceof HorizontalBannerEpoxyViewModelModel_)) {
            bind(object);
            return;
        }
        HorizontalBannerEpoxyViewModelModel_ that = (HorizontalBannerEpoxyViewModelModel_) otherModel;
        // super.bind is called instead of bind so that only the fields that differ are set below.
        super.bind(object);
        // Only a change between set and unset triggers a push. For example, a non-null previous
        // state and a non-null new state give false != false, so nothing is pushed.
        if ((horizontalBannerState_HorizontalBannerState == null) != (that.horizontalBannerState_HorizontalBannerState == null)) {
            object.setHorizontalBannerState(horizontalBannerState_HorizontalBannerState);
        }
        if ((horizontalBannerCallbacks_HorizontalBannerCallbacks == null) != (that.horizontalBannerCallbacks_HorizontalBannerCallbacks == null)) {
            object.setHorizontalBannerCallbacks(horizontalBannerCallbacks_HorizontalBannerCallbacks);
        }
        // Example: an equal list such as [a] against [a] is skipped; a changed list, or a null
        // previous list, is pushed.
        if (bannerViewState_List != null ? !bannerViewState_List.equals(that.bannerViewState_List) : that.bannerViewState_List != null) {
            object.setBannerViewState(bannerViewState_List);
        }
    }

    @Override
    public HorizontalBannerEpoxyViewModelModel_ setHorizontalBannerState(HorizontalBannerState horizontalBannerState) {
        // As with the list, null is refused here so that bit 1 only marks a real state.
        if (horizontalBannerState == null) {
            throw new IllegalArgumentException("horizontalBannerState cannot be null");
        }
        assignedFields__.set(1);
        onMutation();
        this.horizontalBannerState_HorizontalBannerState = horizontalBannerState;
        return this;
    }

    @Override
    public HorizontalBannerEpoxyViewModelModel_ setHorizontalBannerCallbacks(HorizontalBannerCallbacks horizontalBannerCallbacks) {
        // There is no null check and no assigned bit, because callbacks are optional.
        onMutation();
        this.horizontalBannerCallbacks_HorizontalBannerCallbacks = horizontalBannerCallbacks;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HorizontalBannerEpoxyViewModelModel_)) return false;
        // Base model fields are compared first; only then are the fields of this model checked.
        if (!super.equals(o)) return false;

        HorizontalBannerEpoxyViewModelModel_ that = (HorizontalBannerEpoxyViewModelModel_) o;

        // Listeners count only by presence, so two different non-null listeners compare equal
        // here.
        if ((onBoundListener_Epoxy_GeneratedModel == null) != (that.onBoundListener_Epoxy_GeneratedModel == null)) return false;
        if ((onUnboundListener_Epoxy_GeneratedModel == null) != (that.onUnboundListener_Epoxy_GeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) return false;
        if (bannerViewState_List != null ? !bannerViewState_List.equals(that.bannerViewState_List) : that.bannerViewState_List != null) {
            return false;
        }
        if ((horizontalBannerState_HorizontalBannerState == null) != (that.horizontalBannerState_HorizontalBannerState == null)) {
            return false;
        }
        return (horizontalBannerCallbacks_HorizontalBannerCallbacks == null) == (that.horizontalBannerCallbacks_HorizontalBannerCallbacks == null);
    }

    @Override
    public int hashCode() {
        // Matches equals: presence flags add 1 or 0, and only the list adds its own hash. With no
        // listeners, the state set, no callbacks and base hash h, the steps give h·31^4, then
        // 31·that + list hash, then 31·that + 1, then 31·that + 0.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModel != null ? 1 : 0);
        result = 31 * result + (bannerViewState_List != null ? bannerViewState_List.hashCode() : 0);
        result = 31 * result + (horizontalBannerState_HorizontalBannerState != null ? 1 : 0);
        result = 31 * result + (horizontalBannerCallbacks_HorizontalBannerCallbacks != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The state and callbacks print through their own toString, and base model fields follow
        // the closing brace.
        return "HorizontalBannerEpoxyViewModelModel_{" +
                "bannerViewState_List=" + bannerViewState_List +
                ", horizontalBannerState_HorizontalBannerState=" + horizontalBannerState_HorizontalBannerState +
                ", horizontalBannerCallbacks_HorizontalBannerCallbacks=" + horizontalBannerCallbacks_HorizontalBannerCallbacks +
                "}" + super.toString();
    }

    @Override
    public HorizontalBannerEpoxyViewModel buildView(ViewGroup parent) {
        // The view is built in code from the parent's context, full width and with height taken
        // from its content, so no layout resource is involved.
        HorizontalBannerEpoxyViewModel v = new HorizontalBannerEpoxyViewModel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(HorizontalBannerEpoxyViewModel object, int position) {
        OnModelBoundListener onModelBoundListener = onBoundListener_Epoxy_GeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // This check runs after the bound listener, so a listener that changes the model is caught
        // here along with the position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // By this point every field has already been pushed by bind or bind.
        object.setUp();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HorizontalBannerEpoxyViewModel object, int position) {
        // This catches changes made to the model after addTo but before it is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HorizontalBannerEpoxyViewModel object) {
        // The listener sees the change before the base model handles it.
        if (onVisibilityChangedListener_Epoxy_GeneratedModel != null) {
            onVisibilityChangedListener_Epoxy_GeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HorizontalBannerEpoxyViewModel object) {
        // As in onVisibilityChanged, the listener runs before the base model's handling.
        if (onVisibilityStateChangedListener_Epoxy_GeneratedModel != null) {
            onVisibilityStateChangedListener_Epoxy_GeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout id always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the row fill a whole grid line; with 2 columns it takes 2.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public HorizontalBannerEpoxyViewModelModel_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(HorizontalBannerEpoxyViewModel object) {
        // The base unbind runs before the unbound listener is told.
        super.unbind(object);
        if (onUnboundListener_Epoxy_GeneratedModel != null) {
            onUnboundListener_Epoxy_GeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HorizontalBannerEpoxyViewModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HorizontalBannerEpoxyViewModelModel_ setId(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * This routes through setId, so both entry points reach super.id and return this same model.
     */
    @Override
    public EpoxyModel id(CharSequence id) {
        return setId(id);
    }
}
