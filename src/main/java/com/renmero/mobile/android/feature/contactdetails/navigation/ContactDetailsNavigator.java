/*
 * Sends a ContactDetailsParams route to one of two injected destinations, the dialog destination
 * when isReadOnly is true and the contact-details destination otherwise, each receiving the
 * fragment carried by the params. Any other route type is passed to tk.a with an error message.
 */
package com.renmero.mobile.android.feature.contactdetails.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsParams;
import javax.inject.Inject;

public final class ContactDetailsNavigator implements Navigator {
    public final ContactDetailsDestination contactDetailsDestination;
    public final ContactDetailsDialogDestination dialogDestination;

    @Inject
    public ContactDetailsNavigator(ContactDetailsDestination contactDetailsDestination, ContactDetailsDialogDestination dialogDestination) {
        // Both destinations are null-checked at construction, so navigate calls them without
        // further checks.
        contactDetailsDestination.getClass();
        dialogDestination.getClass();
        this.contactDetailsDestination = contactDetailsDestination;
        this.dialogDestination = dialogDestination;
    }

    @Override
    public void navigate(Navigator.Route route) {
        route.getClass();
        if (route instanceof ContactDetailsParams) {
            if (((ContactDetailsParams) route).isReadOnly()) {
                dialogDestination.navigate(((ContactDetailsParams) route).getFragment());
                return;
            } else {
                contactDetailsDestination.navigate(((ContactDetailsParams) route).getFragment());
                return;
            }
        }
        // Reached only for non-null routes that are not ContactDetailsParams.
        tk.a("ContactDetailsNavigator requires ContactDetailsParams");
    }
}
