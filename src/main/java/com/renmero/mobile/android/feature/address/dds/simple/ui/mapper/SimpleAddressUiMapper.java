/*
 * Turns proposition selector data, meaning a chosen delivery proposition and a delivery location,
 * into the display state of a simple proposition selector. applyPropositionState drives it: it
 * builds the address summary first, then derives a type label and a message from the proposition's
 * delivery method, passing the summary into the message, and gathers impression info. All text
 * comes from Android string resources. The DDS_DP feature flag, read through isFeatureEnabled on
 * each call, switches the summary between name-with-nickname and per-method wording, and it stops
 * delivery option resolution. Delivery methods are matched through the WhenMappings ordinal table.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorImpressionInfo;
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorState;
import com.renmero.mobile.android.lib.address.dds.simple.ui.mapper.SimpleUiMapper;
import com.renmero.mobile.android.lib.address.domain.model.AddressLocale;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress;
import com.renmero.mobile.android.lib.address.domain.model.PropositionType;
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition;
import com.renmero.mobile.android.lib.address.mapper.DeliveryOption;
import com.renmero.mobile.android.lib.address.mapper.DeliveryTypeResolver;

import kotlin.text.Regex;

public final class SimpleAddressUiMapper
  implements SimpleUiMapper
{
  public final Resources resources;
  public final IsFeatureEnabledUseCase isFeatureEnabled;
  /**
   * Used only by buildAddressInfo, and only while DDS_DP is off.
   */
  public final DeliveryTypeResolver addressMapper;
  
  public SimpleAddressUiMapper(Resources resources, IsFeatureEnabledUseCase isFeatureEnabled, DeliveryTypeResolver addressMapper) {
    this.resources = resources;
    this.isFeatureEnabled = isFeatureEnabled;
    this.addressMapper = addressMapper;
  }

  /**
   * Rebuilds a Success state from the new data but keeps the old state's selector visibility; if
   * old is any other state or null, visibility starts false. For example, an old Success with
   * showPropositionSelector true and a new collection proposition yields a Success with the
   * collection summary, the collection type label and visibility still true.
   */
  @Override
  public SimplePropositionSelectorState applyPropositionState(SimplePropositionSelectorState old, PropositionSelectorData.PropositionData propositionData) {
    // The summary is computed first because the message embeds it.
    String address = buildAddressSummary(propositionData);
    DeliveryMethod deliveryMethod = null;
    SupportedProposition proposition = propositionData.getProposition();
    if (proposition!=null) deliveryMethod = proposition.getDeliveryMethod();
    String type = getDeliveryTypeName(deliveryMethod);
    DeliveryMethod messageDeliveryMethod = null;
    Boolean showPropositionSelector = null;
    proposition = propositionData.getProposition();
    if (proposition!=null) messageDeliveryMethod = proposition.getDeliveryMethod();
    String message = formatDeliveryMessage(messageDeliveryMethod, address);
    SimplePropositionSelectorImpressionInfo info = buildAddressInfo(propositionData);
    SimplePropositionSelectorState.Success successState = old instanceof SimplePropositionSelectorState.Success ? (SimplePropositionSelectorState.Success) old : null;
    if (successState != null) {
      SimplePropositionSelectorState.Success it = successState;
      showPropositionSelector = it.getShowPropositionSelector();
    }
    if (showPropositionSelector==null) showPropositionSelector = Boolean.valueOf(false);

    return new SimplePropositionSelectorState.Success(address,
            type,
            message,
            info,
            showPropositionSelector.booleanValue());
  }

  /**
   * Impression info carries the resolved delivery option, whether the location address is
   * temporary, and the proposition's id and details name. Each part falls back to null, or to
   * false for the temporary flag, when the proposition, location, address or details are absent.
   */
  public final SimplePropositionSelectorImpressionInfo buildAddressInfo(PropositionSelectorData.PropositionData destinationInfo) {
    SupportedProposition proposition = destinationInfo.getProposition();
    DeliveryOption address = null;
    // With DDS_DP on, or without a proposition, no delivery option is resolved and the info
    // carries null.
    if (proposition!=null && !this.isFeatureEnabled.isEnabled(FeatureFlag.DDS_DP)) {
      address = this.addressMapper.resolve(proposition.getDeliveryMethod(), proposition.getPropositionType());
    }

    DeliveryLocation location = destinationInfo.getAddress();
    DeliveryLocationAddress locationAddress = location != null ? location.getDeliveryLocationAddress() : null;
    final boolean isTemporary = (locationAddress != null && locationAddress.isTemporary());
    String proposition_id = null;
    proposition = destinationInfo.getProposition();
    if (proposition!=null) proposition_id = proposition.getPropositionId();
    String display_name = null;
    proposition = destinationInfo.getProposition();
    if (proposition!=null) {
      AddressLocale details = proposition.getDetails();
      display_name = details!=null ? details.getName() : null;
    }
    return new SimplePropositionSelectorImpressionInfo(address, isTemporary, proposition_id, display_name);
  }

  /**
   * Home delivery and customer collection get the address message with the summary filled in; a
   * null or any other method gets the default message.
   */
  public final String formatDeliveryMessage(DeliveryMethod deliveryMethod, String address) {
    String message;
    switch(deliveryMethod != null ? WhenMappings.$EnumSwitchMapping$0[deliveryMethod.ordinal()] : -1) {
      case 1:
      case 2:
        // The non-greedy pattern removes each tag on its own, e.g. "<b>Home</b> 5" becomes "Home
        // 5", instead of one match swallowing everything from the first < to the last >.
        message = this.resources.getString(ResourceIds.proposition_selector_address_message, new String[]{(new Regex("<.*?>")).replace(address, "")});
        break;
      default:
        message = this.resources.getString(ResourceIds.proposition_selector_default);
    }

    return message;
  }

  /**
   * Same split as formatDeliveryMessage: the two mapped methods share one type label, and
   * everything else, including null, gets the default label.
   */
  public final String getDeliveryTypeName(DeliveryMethod deliveryMethod) {
    String string;
    switch(deliveryMethod != null ? WhenMappings.$EnumSwitchMapping$0[deliveryMethod.ordinal()] : -1) {
      case 1:
      case 2:
        string = this.resources.getString(ResourceIds.proposition_selector_type);
        break;
      default:
        string = this.resources.getString(ResourceIds.proposition_selector_default_type);
    }

    return string;
  }

  /**
   * With no proposition, the default text is returned whatever the flag. Otherwise DDS_DP on gives
   * name-with-nickname, with empty strings for a missing details name or nickname, and DDS_DP off
   * picks wording by delivery method and proposition type.
   */
  public final String buildAddressSummary(PropositionSelectorData.PropositionData destinationInfo) {
    if (destinationInfo.getProposition()==null) {
      String defaultText = this.resources.getString(ResourceIds.proposition_selector_default);

      return defaultText;
    } else {
      DeliveryMethod deliveryMethod;
      String nickname;
      String displayFormat;
      if (this.isFeatureEnabled.isEnabled(FeatureFlag.DDS_DP)) {
        String name = null;
        SupportedProposition namedProposition = destinationInfo.getProposition();
        if (namedProposition!=null) {
          AddressLocale details = namedProposition.getDetails();
          if (details!=null) name = details.getName();
        }

        String displayName = name;
        if (displayName == null) displayName = "";

        nickname = null;
        DeliveryLocation address = destinationInfo.getAddress();
        if (address!=null) {
          DeliveryLocationAddress deliveryLocationAddress = address.getDeliveryLocationAddress();
          if (deliveryLocationAddress!=null) nickname = deliveryLocationAddress.getNickname();
        }
        String displayNickname = nickname;
        if (displayNickname == null) displayNickname = "";

        displayFormat = this.resources.getString(ResourceIds.proposition_selector_name_with_nickname, new String[]{displayName, displayNickname});

        return displayFormat;
      } else {
        String locationNickname = null;
        DeliveryLocation location = destinationInfo.getAddress();
        if (location!=null) {
          DeliveryLocationAddress locationAddress = location.getDeliveryLocationAddress();
          if (locationAddress!=null) locationNickname = locationAddress.getNickname();
        }
        // A missing location, address or nickname becomes an empty string, so the format argument
        // is never null.
        nickname = locationNickname != null ? locationNickname : "";
        SupportedProposition selectedProposition = destinationInfo.getProposition();
        deliveryMethod = selectedProposition!=null ? selectedProposition.getDeliveryMethod() : null;
        // The three nested switches test cases in order: home delivery with SCHEDULED type, then
        // home delivery with FAST type, then customer collection. Home delivery with any other
        // type, a null method or other methods reach the default text. For example, HOME_DELIVERY
        // with FAST misses the first check, falls through and returns the fast delivery text.
        switch(deliveryMethod != null ? WhenMappings.$EnumSwitchMapping$0[deliveryMethod.ordinal()] : -1) {
          case 1:
            SupportedProposition scheduledProposition = destinationInfo.getProposition();
            if ((scheduledProposition!=null ? scheduledProposition.getPropositionType() : null) == PropositionType.SCHEDULED) {
              displayFormat = this.resources.getString(ResourceIds.proposition_selector_scheduled_delivery, new String[]{nickname});

              return displayFormat;
            }
            // falls through to the next checks
          default:
            switch(deliveryMethod != null ? WhenMappings.$EnumSwitchMapping$0[deliveryMethod.ordinal()] : -1) {
              case 1:
                SupportedProposition fastProposition = destinationInfo.getProposition();
                PropositionType propositionType = fastProposition != null ? fastProposition.getPropositionType() : null;
                if (propositionType == PropositionType.FAST) {
                  displayFormat = this.resources.getString(ResourceIds.proposition_selector_fast_delivery, new String[]{nickname});

                  return displayFormat;
                }
                // falls through to the next checks
              default:
                switch(deliveryMethod != null ? WhenMappings.$EnumSwitchMapping$0[deliveryMethod.ordinal()] : -1) {
                  case 2:
                    displayFormat = this.resources.getString(ResourceIds.proposition_selector_collection, new String[]{nickname});

                    return displayFormat;
                  default:
                    String defaultText = this.resources.getString(ResourceIds.proposition_selector_default);

                    return defaultText;
                }
            }
        }
      }

    }
  }

  // Switch indices for delivery methods: 1 for home delivery, 2 for customer collection.
  public abstract static class WhenMappings {

    /**
     * Indexed by DeliveryMethod ordinal. Ordinals not set stay 0, which no switch here matches, so
     * those methods take the default branches.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
      int[] mapping = new int[DeliveryMethod.values().length];
      // Each entry is set in its own try, so a constant missing at run time leaves only its own
      // slot at 0 instead of failing class initialisation.
      try {
        mapping[DeliveryMethod.HOME_DELIVERY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
        mapping[DeliveryMethod.CUSTOMER_COLLECTION.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      $EnumSwitchMapping$0 = mapping;
    }
  }
}
