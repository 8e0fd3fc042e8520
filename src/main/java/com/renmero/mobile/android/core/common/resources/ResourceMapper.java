package com.renmero.mobile.android.core.common.resources;

/**
 * Flags of the app build, read from its boolean resources.
 */
public interface ResourceMapper {

    boolean isPharmacyEnabled();

    boolean isPharmacyBadgeEnabled();

    boolean isLegalFooterEnabled();

    boolean isEdgeToEdgeEnabled();

    boolean isToolbarColorDynamic();

    boolean isAgeConfirmationSwitchOn();
}
