package com.renmero.mobile.android.common.activity.productlistfromuri;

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

/**
 * Model for a ProductListHeaderView created in code, with title as its only attribute. Equality
 * covers the title and which listeners are present, not the listener instances themselves.
 */
public class ProductListHeaderViewModel_
    extends EpoxyModel<ProductListHeaderView>
    implements GeneratedModel<ProductListHeaderView>, ProductListHeaderViewModelBuilder {

  public OnModelBoundListener<ProductListHeaderViewModel_, ProductListHeaderView> boundListener;

  public OnModelUnboundListener<ProductListHeaderViewModel_, ProductListHeaderView> unboundListener;

  public OnModelVisibilityStateChangedListener<ProductListHeaderViewModel_, ProductListHeaderView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<ProductListHeaderViewModel_, ProductListHeaderView> visibilityChangedListener;

  public StringAttributeData title = new StringAttributeData(null);

  @Override
  public void S3(final EpoxyViewHolder holder, ProductListHeaderView view,
      final int position) {
    F4("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void d0(final ProductListHeaderView view, int position) {
    if (boundListener != null) {
      // boundListener runs before the F4 check. A listener that alters the model is therefore
      // reported with the "during the bind call" message.
      boundListener.a(this, view, position);
    }
    F4("The model was changed during the bind call.", position);
  }

  @Override
  public ProductListHeaderViewModel_ setTitle(CharSequence title) {
    // v4() is called before the new title is stored. Keep it ahead of the mutation.
    v4();
    this.title.d(title);
    return this;
  }

  @Override
  public ProductListHeaderView h4(ViewGroup parent) {
    ProductListHeaderView view = new ProductListHeaderView(parent.getContext());
    // Full width and wrap-content height. The view is never inflated, which is why i4() has no
    // layout to return.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void c4(final EpoxyController controller) {
    super.c4(controller);
    d4(controller);
  }

  @Override
  public void e4(ProductListHeaderView view) {
    super.e4(view);
    // The title is resolved against the view's own context when bound.
    view.a(title.e(view.getContext()));
  }

  @Override
  public void f4(ProductListHeaderView view, EpoxyModel previousModel) {
    // With no previous header model of this type there is nothing to diff against, so a full bind
    // is done.
    if (!(previousModel instanceof ProductListHeaderViewModel_)) {
      e4(view);
      return;
    }
    ProductListHeaderViewModel_ that = (ProductListHeaderViewModel_) previousModel;
    // This calls super.e4, not e4, so the title is rebound only when it differs from the previous
    // model's.
    super.e4(view);
    if (title != null ? !title.equals(that.title) : that.title != null) {
      view.a(title.e(view.getContext()));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProductListHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProductListHeaderViewModel_ that = (ProductListHeaderViewModel_) o;
    // Only the presence of each listener is compared, so models holding different listener objects
    // still compare equal. hashCode mirrors this with 1 or 0.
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super.hashCode() = 7 and only boundListener set, this gives 31*7+1 = 218, and
    // the next line gives 31*218+0 = 6758.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductListHeaderViewModel_{"
        + "title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  @Override
  public int i4() {
    // Always throws, because h4() builds the view directly and no layout resource id exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int m4() {
    return 0;
  }

  @Override
  public int l4(int totalSpanCount, int position, int itemCount) {
    // Always returns totalSpanCount, whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public ProductListHeaderViewModel_ setId(CharSequence id) {
    // setId must call super.q4, not q4. q4 delegates back to setId, so the change would recurse
    // without end.
    super.q4(id);
    return this;
  }

  @Override
  public ProductListHeaderViewModel_ q4(CharSequence id) {
    return setId(id);
  }

  @Override
  public ProductListHeaderViewModel_ p4(long id) {
    super.p4(id);
    return this;
  }

  @Override
  public ProductListHeaderViewModel_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.D4(spanSizeOverride);
    return this;
  }

  @Override
  public void y4(float visibleTopRatioBound,
      float visibleBottomRatioBound, int visibleHeight, int visibleWidth,
      ProductListHeaderView view) {
    if (visibilityChangedListener != null) {
      // The visibility listeners are notified before super is called. The unbound listener in E4
      // is notified after super.
      visibilityChangedListener.a(this, view, visibleTopRatioBound, visibleBottomRatioBound, visibleHeight, visibleWidth);
    }
    super.y4(visibleTopRatioBound, visibleBottomRatioBound, visibleHeight, visibleWidth, view);
  }

  @Override
  public void z4(int visibilityState, ProductListHeaderView view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, view, visibilityState);
    }
    super.z4(visibilityState, view);
  }

  @Override
  public void E4(ProductListHeaderView view) {
    super.E4(view);
    if (unboundListener != null) {
      unboundListener.a(this, view);
    }
  }
}
