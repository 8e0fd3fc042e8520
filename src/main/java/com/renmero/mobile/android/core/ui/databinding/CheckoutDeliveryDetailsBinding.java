/*
 * Holds typed references to the checkout delivery details views. These are the address, date and
 * title texts, a change-delivery button, two AlertBanners, a Space, and an age-confirmation block
 * made of a Group, CheckBox, container, error text and text. inflate adds the layout's views
 * directly into the given parent, and that parent becomes the root, so the binding is tied to a
 * ViewGroup the caller owns. bind finds all thirteen children by id in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.core.ui.R;
import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner;

public final class CheckoutDeliveryDetailsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the views were inflated into, not a
   * view from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SaltButtonView buttonChangeDelivery;

  @NonNull
  public final AlertBanner ageRestrictionBanner;

  @NonNull
  public final CheckBox ageConfirmationCheckbox;

  @NonNull
  public final ConstraintLayout ageConfirmationContainer;

  @NonNull
  public final TextView ageConfirmationError;

  @NonNull
  public final TextView ageConfirmationText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AlertBanner collectionInstructionsBanner;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewAddressInformation;

  @NonNull
  public final TextView textviewDateTime;

  @NonNull
  public final TextView textviewTitle;

  /**
   * A ConstraintLayout Group, which refers to other views by id rather than containing them;
   * binding still requires it to be found.
   */
  @NonNull
  public final Group ageConfirmationGroup;

  /**
   * Parameters are positional and several share a type (four TextViews, two AlertBanners), so a
   * reordered call still compiles and silently swaps views. Fields are assigned by name, so their
   * declaration order does not matter.
   */
  public CheckoutDeliveryDetailsBinding(@NonNull View rootView, @NonNull Group ageConfirmationGroup,
      @NonNull CheckBox ageConfirmationCheckbox, @NonNull ConstraintLayout ageConfirmationContainer, @NonNull TextView ageConfirmationError,
      @NonNull TextView ageConfirmationText, @NonNull AlertBanner ageRestrictionBanner, @NonNull Space spacer,
      @NonNull SaltButtonView buttonChangeDelivery, @NonNull AlertBanner collectionInstructionsBanner, @NonNull TextView textviewAddress,
      @NonNull TextView textviewAddressInformation, @NonNull TextView textviewDateTime, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.ageConfirmationGroup = ageConfirmationGroup;
    this.ageConfirmationCheckbox = ageConfirmationCheckbox;
    this.ageConfirmationContainer = ageConfirmationContainer;
    this.ageConfirmationError = ageConfirmationError;
    this.ageConfirmationText = ageConfirmationText;
    this.ageRestrictionBanner = ageRestrictionBanner;
    this.spacer = spacer;
    this.buttonChangeDelivery = buttonChangeDelivery;
    this.collectionInstructionsBanner = collectionInstructionsBanner;
    this.textviewAddress = textviewAddress;
    this.textviewAddressInformation = textviewAddressInformation;
    this.textviewDateTime = textviewDateTime;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required despite @Nullable, because the views are added into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so no return value is kept, and bind
    // then searches the whole of parent for the ids.
    inflater.inflate(R.layout.c, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutDeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that lookup's id. The thirteen lookups run in the
    // same order as the constructor's parameters after rootView.
    missingId: {
      id = R.id.f;
      Group ageConfirmationGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmationGroup == null) {
        break missingId;
      }

      id = R.id.g;
      CheckBox ageConfirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.h;
      ConstraintLayout ageConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.i;
      TextView ageConfirmationError = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmationError == null) {
        break missingId;
      }

      id = R.id.j;
      TextView ageConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (ageConfirmationText == null) {
        break missingId;
      }

      id = R.id.k;
      AlertBanner ageRestrictionBanner = ViewBindings.findChildViewById(rootView, id);
      if (ageRestrictionBanner == null) {
        break missingId;
      }

      id = R.id.p;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.r;
      SaltButtonView buttonChangeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeDelivery == null) {
        break missingId;
      }

      id = R.id.u;
      AlertBanner collectionInstructionsBanner = ViewBindings.findChildViewById(rootView, id);
      if (collectionInstructionsBanner == null) {
        break missingId;
      }

      id = R.id.V;
      TextView textviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddress == null) {
        break missingId;
      }

      id = R.id.W;
      TextView textviewAddressInformation = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressInformation == null) {
        break missingId;
      }

      id = R.id.X;
      TextView textviewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewDateTime == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new CheckoutDeliveryDetailsBinding(rootView, ageConfirmationGroup, ageConfirmationCheckbox, ageConfirmationContainer, ageConfirmationError,
          ageConfirmationText, ageRestrictionBanner, spacer, buttonChangeDelivery, collectionInstructionsBanner, textviewAddress, textviewAddressInformation, textviewDateTime, textviewTitle);
    }
    // Names the first missing id; lookups after it were not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
