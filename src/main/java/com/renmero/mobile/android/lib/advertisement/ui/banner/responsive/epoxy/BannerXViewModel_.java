/*
 * Holds every prop for one BannerXView row in an Epoxy list and copies those props onto the view
 * when Epoxy binds it. Each chained setter calls onMutation and then stores its value; the four
 * required setters also mark a bit in assignedFields, and addTo checks those bits once the model
 * has been handed to the controller. When a row is displayed, Epoxy runs handlePreBind, then one
 * of the bind overloads, then handlePostBind, which ends by calling afterPropsSet on the view. The
 * first bind overload pushes every prop, and the second pushes only the props that differ from the
 * previous model. equals and hashCode cover every prop, but listeners and the loaded callback
 * count only by whether they are null.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy;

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
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Views of this model are built in code by buildView, so getDefaultLayout throws instead of
 * returning a layout resource.
 */
public class BannerXViewModel_ extends EpoxyModel<BannerXView> implements GeneratedModel<BannerXView> {
  /**
   * Optional listener run from handlePostBind. Like the three listener fields below it, only its
   * null or non-null state takes part in equals and hashCode.
   */
  public OnModelBoundListener<BannerXViewModel_, BannerXView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the superclass unbind and before the click listener is cleared from
   * the view.
   */
  public OnModelUnboundListener<BannerXViewModel_, BannerXView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Notified from onVisibilityStateChanged before the superclass handler runs.
   */
  public OnModelVisibilityStateChangedListener<BannerXViewModel_, BannerXView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Notified from onVisibilityChanged with both visible fractions and the pixel size, before the
   * superclass handler runs.
   */
  public OnModelVisibilityChangedListener<BannerXViewModel_, BannerXView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  // Tracks which required props have been set.
  public final BitSet assignedFields = new BitSet(20);
  /**
   * Required prop tracked by bit 0. It is non-null once set, and bind passes it to
   * setBackgroundImageAlignment.
   */
  public ResponsiveBanner.PrimaryBackgroundImageAlignment primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment;
  /**
   * Required prop tracked by bit 1, and it is non-null once set.
   */
  public ResponsiveBanner.SecondaryBackgroundImageAlignment secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment;
  /**
   * Optional prop that stays 0 unless height is called. Bind then passes that 0 to setHeight
   * unchanged.
   */
  public int height_Int;
  /**
   * Required prop tracked by bit 3. The constructor leaves it null, so a model added without
   * altText fails in addTo.
   */
  public String altText_String;
  /**
   * This and the optional strings below start as null, and a full bind forwards a null to the view
   * unchanged.
   */
  public String backgroundColor_String;
  public String backgroundImage_String;
  public String heroImage_String;
  public String secondaryHeroImage_String;
  public String secondaryBackgroundImage_String;
  public String ctaButton_String;
  public String ctaButtonAltText_String;
  /**
   * Compared with equals in both the diffing bind and equals, so the value type's own equality
   * decides whether a rebind pushes it again.
   */
  public ResponsiveBanner.Text text_Text;
  public String roundel_String;
  /**
   * This and the other optional ints default to 0, and the diffing bind compares them with !=.
   */
  public int roundelTextAppearance_Int;
  public int roundelTextLineCount_Int;
  public int roundelHeight_Int;
  public int roundelMinWidth_Int;
  public int roundelMaxWidth_Int;
  /**
   * Required prop tracked by bit 18. Equality only checks whether it is null, so swapping in a
   * different callback does not make two models unequal.
   */
  public Function0<Unit> bannerLoadedCallback_Function0;
  /**
   * Holds the WrappedEpoxyModelClickListener built by bannerClickListener, or null. Unbind resets
   * the view's listener to null.
   */
  public View.OnClickListener bannerClickListener_OnClickListener;

  /**
   * Only the optional props are reset here. The two alignments, altText and bannerLoadedCallback
   * stay null until their setters run, and addTo enforces that.
   */
  public BannerXViewModel_() {
    super();
    this.height_Int = 0;
    this.backgroundColor_String = null;
    this.backgroundImage_String = null;
    this.heroImage_String = null;
    this.secondaryHeroImage_String = null;
    this.secondaryBackgroundImage_String = null;
    this.ctaButton_String = null;
    this.ctaButtonAltText_String = null;
    this.text_Text = null;
    this.roundel_String = null;
    this.roundelTextAppearance_Int = 0;
    this.roundelTextLineCount_Int = 0;
    this.roundelHeight_Int = 0;
    this.roundelMinWidth_Int = 0;
    this.roundelMaxWidth_Int = 0;
    this.bannerClickListener_OnClickListener = null;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void addTo(final EpoxyController epoxyController) {
    // Registration with the controller and debug validation come first. A missing required prop
    // therefore throws while the controller builds its models, not later at bind time.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    // The bits follow the setters: 3 is altText, 1 is secondaryBackgroundAlignment, 0 is
    // backgroundImageAlignment and 18 is bannerLoadedCallback. Each bit is set only after a
    // non-null value has passed that setter's check.
    if (!assignedFields.get(3)) {
      throw new IllegalStateException("A value is required for altText");
    }
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for setSecondaryBackgroundAlignment");
    }
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setBackgroundImageAlignment");
    }
    if (!assignedFields.get(18)) {
      throw new IllegalStateException("A value is required for bannerLoadedCallback");
    }
  }

  @Override
  public void handlePostBind(BannerXView object, int index) {
    // Copied to a local so that the null check and the call both use the same listener.
    OnModelBoundListener<BannerXViewModel_, BannerXView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, index);
    }
    // Runs after the listener, so a listener that changed the model is reported here with this
    // index.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    // Called last, after every setter in bind and the bound listener have run, so the view sees a
    // complete set of props.
    object.afterPropsSet();
  }

  @Override
  public void bind(BannerXView object) {
    // Pushes all twenty props, nulls and zeros included, in this fixed order with setHeight last.
    // This path is used for a first bind or when no comparable previous model exists.
    super.bind(object);
    object.setCtaButton(ctaButton_String);
    object.setRoundel(roundel_String);
    object.setBackgroundColor(backgroundColor_String);
    object.setSecondaryHeroImage(secondaryHeroImage_String);
    object.setCtaButtonAltText(ctaButtonAltText_String);
    object.altText(altText_String);
    object.setBackgroundImage(backgroundImage_String);
    object.setRoundelTextLineCount(roundelTextLineCount_Int);
    object.setSecondaryBackgroundAlignment(secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment);
    object.setHeroImage(heroImage_String);
    object.setRoundelMaxWidth(roundelMaxWidth_Int);
    object.setRoundelTextAppearance(roundelTextAppearance_Int);
    object.setBannerClickListener(bannerClickListener_OnClickListener);
    object.setBackgroundImageAlignment(primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment);
    object.setRoundelMinWidth(roundelMinWidth_Int);
    object.setRoundelHeight(roundelHeight_Int);
    object.setSecondaryBackgroundImage(secondaryBackgroundImage_String);
    object.setText(text_Text);
    object.bannerLoadedCallback(bannerLoadedCallback_Function0);
    object.setHeight(height_Int);
  }

  @Override
  public void bind(BannerXView object, EpoxyModel<?> previousModel) {
    // A null previous model, or one of another type, gives no baseline to diff against, so every
    // prop is pushed.
    if (!(previousModel instanceof BannerXViewModel_)) {
      bind(object);
      return;
    }
    BannerXViewModel_ that = (BannerXViewModel_) previousModel;
    // The superclass bind still runs on the diffing path, before any prop is compared.
    super.bind(object);

    // Only push the props that differ from the previously bound model.
    if (ctaButton_String != null ? !ctaButton_String.equals(that.ctaButton_String) : that.ctaButton_String != null) {
      object.setCtaButton(ctaButton_String);
    }
    if (roundel_String != null ? !roundel_String.equals(that.roundel_String) : that.roundel_String != null) {
      object.setRoundel(roundel_String);
    }
    if (backgroundColor_String != null ? !backgroundColor_String.equals(that.backgroundColor_String) : that.backgroundColor_String != null) {
      object.setBackgroundColor(backgroundColor_String);
    }
    if (secondaryHeroImage_String != null ? !secondaryHeroImage_String.equals(that.secondaryHeroImage_String) : that.secondaryHeroImage_String != null) {
      object.setSecondaryHeroImage(secondaryHeroImage_String);
    }
    if (ctaButtonAltText_String != null ? !ctaButtonAltText_String.equals(that.ctaButtonAltText_String) : that.ctaButtonAltText_String != null) {
      object.setCtaButtonAltText(ctaButtonAltText_String);
    }
    if (altText_String != null ? !altText_String.equals(that.altText_String) : that.altText_String != null) {
      object.altText(altText_String);
    }
    if (backgroundImage_String != null ? !backgroundImage_String.equals(that.backgroundImage_String) : that.backgroundImage_String != null) {
      object.setBackgroundImage(backgroundImage_String);
    }
    // Ints compare by value. For example, a previous line count of 2 and a new one of 3 calls
    // setRoundelTextLineCount(3), while 2 and 2 skips the call.
    if (roundelTextLineCount_Int != that.roundelTextLineCount_Int) {
      object.setRoundelTextLineCount(roundelTextLineCount_Int);
    }
    // The alignment setters are called only when the value actually differs from the previous
    // model's.
    if (secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment != null ? !secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment.equals(that.secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment) : that.secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment != null) {
      object.setSecondaryBackgroundAlignment(secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment);
    }
    if (heroImage_String != null ? !heroImage_String.equals(that.heroImage_String) : that.heroImage_String != null) {
      object.setHeroImage(heroImage_String);
    }
    if (roundelMaxWidth_Int != that.roundelMaxWidth_Int) {
      object.setRoundelMaxWidth(roundelMaxWidth_Int);
    }
    if (roundelTextAppearance_Int != that.roundelTextAppearance_Int) {
      object.setRoundelTextAppearance(roundelTextAppearance_Int);
    }
    // Only a switch between null and non-null reaches the view. A new non-null listener replacing
    // an old non-null one is not pushed on this path.
    if ((bannerClickListener_OnClickListener == null) != (that.bannerClickListener_OnClickListener == null)) {
      object.setBannerClickListener(bannerClickListener_OnClickListener);
    }
    if (primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment != null ? !primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment.equals(that.primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment) : that.primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment != null) {
      object.setBackgroundImageAlignment(primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment);
    }
    if (roundelMinWidth_Int != that.roundelMinWidth_Int) {
      object.setRoundelMinWidth(roundelMinWidth_Int);
    }
    if (roundelHeight_Int != that.roundelHeight_Int) {
      object.setRoundelHeight(roundelHeight_Int);
    }
    if (secondaryBackgroundImage_String != null ? !secondaryBackgroundImage_String.equals(that.secondaryBackgroundImage_String) : that.secondaryBackgroundImage_String != null) {
      object.setSecondaryBackgroundImage(secondaryBackgroundImage_String);
    }
    // The comparison is null-safe: two nulls count as equal, while one null and one value count as
    // a change.
    if (text_Text != null ? !text_Text.equals(that.text_Text) : that.text_Text != null) {
      object.setText(text_Text);
    }
    // Same null-or-not rule as the click listener: the view keeps its current callback unless one
    // side is null and the other is not.
    if ((bannerLoadedCallback_Function0 == null) != (that.bannerLoadedCallback_Function0 == null)) {
      object.bannerLoadedCallback(bannerLoadedCallback_Function0);
    }
    // setHeight stays the last setter, as it is in the full bind.
    if (height_Int != that.height_Int) {
      object.setHeight(height_Int);
    }
  }

  @Override
  public BannerXView buildView(ViewGroup parent) {
    // The view is created with the parent's context. Its layout params fill the parent's width and
    // wrap the content's height.
    BannerXView view = new BannerXView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void unbind(BannerXView object) {
    // The unbound listener runs after the superclass unbind and before the click listener is
    // removed from the view.
    super.unbind(object);
    OnModelUnboundListener<BannerXViewModel_, BannerXView> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Clearing the listener means a recycled view no longer calls back into this model's click
    // listener.
    object.setBannerClickListener(null);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityChanged(float previouslyVisibleFraction, float currentlyVisibleFraction,
      int widthPx, int heightPx, BannerXView object) {
    // The model's own listener sees the change before the superclass handler runs.
    OnModelVisibilityChangedListener<BannerXViewModel_, BannerXView> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, previouslyVisibleFraction, currentlyVisibleFraction, widthPx,
            heightPx);
    }
    super.onVisibilityChanged(previouslyVisibleFraction, currentlyVisibleFraction, widthPx, heightPx, object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onVisibilityStateChanged(int newState, BannerXView object) {
    // Same order as onVisibilityChanged: the listener first, then the superclass.
    OnModelVisibilityStateChangedListener<BannerXViewModel_, BannerXView> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BannerXView object, int position) {
    // Catches changes made to the model after addTo and before this position is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    // buildView supplies the view, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public BannerXViewModel_ id(long id) {
    // Overridden only to return this type, so the chained setters can follow.
    super.id(id);
    return this;
  }

  @Override
  public BannerXViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerXViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * A null is rejected before the bit or the field changes, so a failed call leaves the model as
   * it was.
   */
  public BannerXViewModel_ backgroundImageAlignment(
      ResponsiveBanner.PrimaryBackgroundImageAlignment backgroundImageAlignment) {
    if (backgroundImageAlignment == null) {
      throw new IllegalArgumentException("backgroundImageAlignment cannot be null");
    }
    assignedFields.set(0);
    // onMutation runs before the assignment, so if it rejects the change the old value stays.
    onMutation();
    this.primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment = backgroundImageAlignment;
    return this;
  }

  public BannerXViewModel_ secondaryBackgroundAlignment(
      ResponsiveBanner.SecondaryBackgroundImageAlignment secondaryBackgroundAlignment) {
    if (secondaryBackgroundAlignment == null) {
      throw new IllegalArgumentException("secondaryBackgroundAlignment cannot be null");
    }
    assignedFields.set(1);
    onMutation();
    this.secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment = secondaryBackgroundAlignment;
    return this;
  }

  /**
   * Optional setters have no null check and set no bit, and any int is stored as given.
   */
  public BannerXViewModel_ height(int height) {
    onMutation();
    this.height_Int = height;
    return this;
  }

  public BannerXViewModel_ altText(String altText) {
    if (altText == null) {
      throw new IllegalArgumentException("altText cannot be null");
    }
    assignedFields.set(3);
    onMutation();
    this.altText_String = altText;
    return this;
  }

  /**
   * A null is accepted here and is forwarded to setBackgroundColor on bind.
   */
  public BannerXViewModel_ backgroundColor(String backgroundColor) {
    onMutation();
    this.backgroundColor_String = backgroundColor;
    return this;
  }

  public BannerXViewModel_ backgroundImage(String backgroundImage) {
    onMutation();
    this.backgroundImage_String = backgroundImage;
    return this;
  }

  public BannerXViewModel_ heroImage(String heroImage) {
    onMutation();
    this.heroImage_String = heroImage;
    return this;
  }

  public BannerXViewModel_ secondaryHeroImage(String secondaryHeroImage) {
    onMutation();
    this.secondaryHeroImage_String = secondaryHeroImage;
    return this;
  }

  public BannerXViewModel_ secondaryBackgroundImage(String secondaryBackgroundImage) {
    onMutation();
    this.secondaryBackgroundImage_String = secondaryBackgroundImage;
    return this;
  }

  public BannerXViewModel_ ctaButton(String ctaButton) {
    onMutation();
    this.ctaButton_String = ctaButton;
    return this;
  }

  public BannerXViewModel_ ctaButtonAltText(String ctaButtonAltText) {
    onMutation();
    this.ctaButtonAltText_String = ctaButtonAltText;
    return this;
  }

  /**
   * Stored as given. Bind compares it with equals against the previous model's value.
   */
  public BannerXViewModel_ text(ResponsiveBanner.Text text) {
    onMutation();
    this.text_Text = text;
    return this;
  }

  public BannerXViewModel_ roundel(String roundel) {
    onMutation();
    this.roundel_String = roundel;
    return this;
  }

  public BannerXViewModel_ roundelTextAppearance(int roundelTextAppearance) {
    onMutation();
    this.roundelTextAppearance_Int = roundelTextAppearance;
    return this;
  }

  public BannerXViewModel_ roundelTextLineCount(int roundelTextLineCount) {
    onMutation();
    this.roundelTextLineCount_Int = roundelTextLineCount;
    return this;
  }

  public BannerXViewModel_ roundelHeight(int roundelHeight) {
    onMutation();
    this.roundelHeight_Int = roundelHeight;
    return this;
  }

  public BannerXViewModel_ roundelMinWidth(int roundelMinWidth) {
    onMutation();
    this.roundelMinWidth_Int = roundelMinWidth;
    return this;
  }

  public BannerXViewModel_ roundelMaxWidth(int roundelMaxWidth) {
    onMutation();
    this.roundelMaxWidth_Int = roundelMaxWidth;
    return this;
  }

  /**
   * Required: a null throws, and otherwise bit 18 is set for addTo to find.
   */
  public BannerXViewModel_ bannerLoadedCallback(Function0<Unit> bannerLoadedCallback) {
    if (bannerLoadedCallback == null) {
      throw new IllegalArgumentException("bannerLoadedCallback cannot be null");
    }
    assignedFields.set(18);
    onMutation();
    this.bannerLoadedCallback_Function0 = bannerLoadedCallback;
    return this;
  }

  /**
   * Wraps the Epoxy model click listener in a View.OnClickListener, and a null clears the stored
   * listener.
   */
  public BannerXViewModel_ bannerClickListener(
      OnModelClickListener<BannerXViewModel_, BannerXView> bannerClickListener) {
    onMutation();
    if (bannerClickListener == null) {
      this.bannerClickListener_OnClickListener = null;
    } else {
      // A new wrapper is made on each call. Because equals only looks at nullness, two models with
      // different listeners still compare equal.
      this.bannerClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(bannerClickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from identity and type, through the superclass state, then through every prop in
    // declaration order. The first mismatch returns false.
    if (o == this) return true;
    if (!(o instanceof BannerXViewModel_)) return false;
    // Superclass equality is checked before any field of this class is read.
    if (!super.equals(o)) return false;
    BannerXViewModel_ that = (BannerXViewModel_) o;
    // Listener fields compare by presence only, so two models with distinct non-null listeners
    // pass these four checks.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Nullable object props use a null-safe equals, with two nulls counting as equal.
    if (primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment != null ? !primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment.equals(that.primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment) : that.primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment != null) {
      return false;
    }
    if (secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment != null ? !secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment.equals(that.secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment) : that.secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment != null) {
      return false;
    }
    if (height_Int != that.height_Int) {
      return false;
    }
    if (altText_String != null ? !altText_String.equals(that.altText_String) : that.altText_String != null) {
      return false;
    }
    if (backgroundColor_String != null ? !backgroundColor_String.equals(that.backgroundColor_String) : that.backgroundColor_String != null) {
      return false;
    }
    if (backgroundImage_String != null ? !backgroundImage_String.equals(that.backgroundImage_String) : that.backgroundImage_String != null) {
      return false;
    }
    if (heroImage_String != null ? !heroImage_String.equals(that.heroImage_String) : that.heroImage_String != null) {
      return false;
    }
    if (secondaryHeroImage_String != null ? !secondaryHeroImage_String.equals(that.secondaryHeroImage_String) : that.secondaryHeroImage_String != null) {
      return false;
    }
    if (secondaryBackgroundImage_String != null ? !secondaryBackgroundImage_String.equals(that.secondaryBackgroundImage_String) : that.secondaryBackgroundImage_String != null) {
      return false;
    }
    if (ctaButton_String != null ? !ctaButton_String.equals(that.ctaButton_String) : that.ctaButton_String != null) {
      return false;
    }
    if (ctaButtonAltText_String != null ? !ctaButtonAltText_String.equals(that.ctaButtonAltText_String) : that.ctaButtonAltText_String != null) {
      return false;
    }
    if (text_Text != null ? !text_Text.equals(that.text_Text) : that.text_Text != null) {
      return false;
    }
    if (roundel_String != null ? !roundel_String.equals(that.roundel_String) : that.roundel_String != null) {
      return false;
    }
    if (roundelTextAppearance_Int != that.roundelTextAppearance_Int) {
      return false;
    }
    if (roundelTextLineCount_Int != that.roundelTextLineCount_Int) {
      return false;
    }
    if (roundelHeight_Int != that.roundelHeight_Int) {
      return false;
    }
    if (roundelMinWidth_Int != that.roundelMinWidth_Int) {
      return false;
    }
    if (roundelMaxWidth_Int != that.roundelMaxWidth_Int) {
      return false;
    }
    if ((bannerLoadedCallback_Function0 == null) != (that.bannerLoadedCallback_Function0 == null)) {
      return false;
    }
    if ((bannerClickListener_OnClickListener == null) != (that.bannerClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's hash, and int overflow wraps silently.
    // Listeners and callbacks add 1 when set and 0 when null, matching equals. For example, a
    // super hash h with all four model listeners null becomes h*31*31*31*31 after the first four
    // steps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment != null ? primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment.hashCode() : 0);
    result = 31 * result + (secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment != null ? secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment.hashCode() : 0);
    // Ints add their raw value; for instance, a height of 120 adds 120 at this step.
    result = 31 * result + height_Int;
    result = 31 * result + (altText_String != null ? altText_String.hashCode() : 0);
    result = 31 * result + (backgroundColor_String != null ? backgroundColor_String.hashCode() : 0);
    result = 31 * result + (backgroundImage_String != null ? backgroundImage_String.hashCode() : 0);
    result = 31 * result + (heroImage_String != null ? heroImage_String.hashCode() : 0);
    result = 31 * result + (secondaryHeroImage_String != null ? secondaryHeroImage_String.hashCode() : 0);
    result = 31 * result + (secondaryBackgroundImage_String != null ? secondaryBackgroundImage_String.hashCode() : 0);
    result = 31 * result + (ctaButton_String != null ? ctaButton_String.hashCode() : 0);
    result = 31 * result + (ctaButtonAltText_String != null ? ctaButtonAltText_String.hashCode() : 0);
    result = 31 * result + (text_Text != null ? text_Text.hashCode() : 0);
    result = 31 * result + (roundel_String != null ? roundel_String.hashCode() : 0);
    result = 31 * result + roundelTextAppearance_Int;
    result = 31 * result + roundelTextLineCount_Int;
    result = 31 * result + roundelHeight_Int;
    result = 31 * result + roundelMinWidth_Int;
    result = 31 * result + roundelMaxWidth_Int;
    result = 31 * result + (bannerLoadedCallback_Function0 != null ? 1 : 0);
    result = 31 * result + (bannerClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the four model listeners and bannerLoadedCallback. The superclass string follows
    // the closing brace.
    return "BannerXViewModel_{"
        + "backgroundImageAlignment_PrimaryBackgroundImageAlignment=" + primaryBackgroundImageAlignment_PrimaryBackgroundImageAlignment
        + ", secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment=" + secondaryBackgroundAlignment_SecondaryBackgroundImageAlignment
        + ", height_Int=" + height_Int
        + ", altText_String=" + altText_String
        + ", backgroundColor_String=" + backgroundColor_String
        + ", backgroundImage_String=" + backgroundImage_String
        + ", heroImage_String=" + heroImage_String
        + ", secondaryHeroImage_String=" + secondaryHeroImage_String
        + ", secondaryBackgroundImage_String=" + secondaryBackgroundImage_String
        + ", ctaButton_String=" + ctaButton_String
        + ", ctaButtonAltText_String=" + ctaButtonAltText_String
        + ", text_Text=" + text_Text
        + ", roundel_String=" + roundel_String
        + ", roundelTextAppearance_Int=" + roundelTextAppearance_Int
        + ", roundelTextLineCount_Int=" + roundelTextLineCount_Int
        + ", roundelHeight_Int=" + roundelHeight_Int
        + ", roundelMinWidth_Int=" + roundelMinWidth_Int
        + ", roundelMaxWidth_Int=" + roundelMaxWidth_Int
        + ", bannerClickListener_OnClickListener=" + bannerClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
