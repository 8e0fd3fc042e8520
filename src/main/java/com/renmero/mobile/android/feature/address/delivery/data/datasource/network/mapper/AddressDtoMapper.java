/*
 * Copies the six text fields of a proposition details DTO into a PropositionDetailsInfo, field for
 * field, with no defaults applied.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.PropositionDetailsDto;
import com.renmero.mobile.android.lib.address.domain.model.PropositionDetailsInfo;
import javax.inject.Inject;

public final class AddressDtoMapper
{
  @Inject
  public AddressDtoMapper() {
  }

  /**
   * The icon URL becomes the light icon and the dark icon URL the dark one; details must be
   * non-null because it is dereferenced at once.
   */
  public final PropositionDetailsInfo toAddress(PropositionDetailsDto details) {
    String name = details.getName();
    String alternativeName = details.getAlternativeName();
    String description = details.getShortDescription();
    String iconLightUrl = details.getIconUrl();
    String iconDarkUrl = details.getDarkIconUrl();
    String iconDescription = details.getIconDescription();
    return new PropositionDetailsInfo(name, alternativeName, description, iconLightUrl, iconDarkUrl, iconDescription);
  }
}
