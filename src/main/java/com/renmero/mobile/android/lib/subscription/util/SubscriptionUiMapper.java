/*
 * Turns a SubscriptionPass into the title, message and button style of the checkout subscription
 * view. Each getter gets a kind code from toStateCode starting at index 0 and switches on it,
 * casting the pass to NoPass, AutoRenewablePass or ExpiringPass for codes 0, 1 and 2. Codes -1 and
 * -2 reach the default branch, which calls si.a() and returns null. createViewState runs all three
 * getters on the same pass, and a null pass or Resources throws NullPointerException at the
 * leading getClass() calls.
 */
package com.renmero.mobile.android.lib.subscription.util;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionButtonStyle;
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionViewState;

public abstract class SubscriptionUiMapper {
    public static final String getTitle(SubscriptionPass $this$title, Resources resources) {
        SubscriptionPass $this$title2 = $this$title;
        $this$title2.getClass();
        Resources resources2 = resources;
        resources2.getClass();
        String string;
        switch (SubscriptionKindResolver.toStateCode($this$title2, 0)) {
            case 0:
                // Only NoPass chooses between two titles by eligibility, while the auto-renewing
                // and expiring kinds share the push-in-menu title.
                if (((SubscriptionPass.NoPass) $this$title2).isEligible()) {
                    string = resources2.getString(ResourceIds.subscription_in_checkout_title_eligible);
                    // getClass() on the fetched string throws NullPointerException if getString
                    // returned null, and the same check follows every resource lookup here.
                    string.getClass();
                    return string;
                }
                string = resources2.getString(ResourceIds.subscription_in_checkout_title_not_eligible);
                string.getClass();
                return string;
            case 1:
                string = resources2.getString(ResourceIds.subscription_in_checkout_title_push_in_menu);
                string.getClass();
                return string;
            case 2:
                string = resources2.getString(ResourceIds.subscription_in_checkout_title_push_in_menu);
                string.getClass();
                return string;
            default:
                si.a();
                return null;
        }
    }

    public static final String getMessage(SubscriptionPass $this$message, Resources resources) {
        SubscriptionPass $this$message2 = $this$message;
        $this$message2.getClass();
        Resources resources2 = resources;
        resources2.getClass();
        String string;
        switch (SubscriptionKindMatcher.toStateCode($this$message2, 0)) {
            case 0:
                // NoPass takes its message from the pass itself rather than from a resource,
                // returning whatever getAdvertisingMessage gives.
                return ((SubscriptionPass.NoPass) $this$message2).getAdvertisingMessage();
            case 1:
                int i = ResourceIds.subscription_in_checkout_message_push_in_menu;
                SubscriptionPass.AutoRenewablePass subscriptionPass = (SubscriptionPass.AutoRenewablePass) $this$message2;
                // Benefit name and description become the first and second format arguments of the
                // resource string.
                Object[] objArr = new Object[]{subscriptionPass.getBenefitName(), subscriptionPass.getBenefitDescription()};
                string = resources2.getString(i, objArr);
                string.getClass();
                return string;
            case 2:
                int i2 = ResourceIds.subscription_in_checkout_message_push_in_cancelled;
                SubscriptionPass.ExpiringPass subscriptionPass2 = (SubscriptionPass.ExpiringPass) $this$message2;
                // The same two arguments as the auto-renewing case, plus the expiry as a third.
                Object[] objArr2 = new Object[]{subscriptionPass2.getBenefitName(), subscriptionPass2.getBenefitDescription(), subscriptionPass2.getExpiry()};
                string = resources2.getString(i2, objArr2);
                string.getClass();
                return string;
            default:
                si.a();
                return null;
        }
    }

    public static final SubscriptionViewState createViewState(SubscriptionPass $this$createViewState, Resources resources) {
        SubscriptionPass $this$createViewState2 = $this$createViewState;
        $this$createViewState2.getClass();
        Resources resources2 = resources;
        resources2.getClass();
        // The constructor takes message first, then title, then style, and each getter classifies
        // the pass again on its own.
        return new SubscriptionViewState(getMessage($this$createViewState2, resources2), getTitle($this$createViewState2, resources2), getStyle($this$createViewState2));
    }

    public static final SubscriptionButtonStyle getStyle(SubscriptionPass $this$style) {
        $this$style.getClass();
        switch (SubscriptionKindChecker.toStateCode($this$style, 0)) {
            case 0:
                return SubscriptionButtonStyle.Action;
            case 1:
                return SubscriptionButtonStyle.Success;
            case 2:
                return SubscriptionButtonStyle.Alert;
            default:
                si.a();
                return null;
        }
    }
}
