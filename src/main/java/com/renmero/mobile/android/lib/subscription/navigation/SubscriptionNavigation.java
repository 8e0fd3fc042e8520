/*
 * Both route kinds share one destination. Each subclass holds only the host it starts from, an
 * activity or a fragment, and the destination lookup sits in the base, so either form reaches the
 * same target.
 */
package com.renmero.mobile.android.lib.subscription.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;

/**
 * Routes to the subscription settings: started from an activity, or navigated to from a fragment.
 */
public abstract class SubscriptionNavigation implements Navigator.Route {

    /**
     * Neither subclass overrides this, so the host does not change the target. It is always the
     * single SubscriptionNavigationTarget instance.
     */
    @Override
    public Navigator.Destination getDestination() {
        return SubscriptionNavigationTarget.INSTANCE;
    }

    public static final class ActivityRoute extends SubscriptionNavigation {
        public final Activity activity;

        public ActivityRoute(Activity activity) {
            this.activity = activity;
        }

        public final Activity getActivity() {
            return this.activity;
        }
    }

    public static final class FragmentRoute extends SubscriptionNavigation {
        public final Fragment fragment;

        public FragmentRoute(Fragment fragment) {
            this.fragment = fragment;
        }

        public final Fragment getFragment() {
            return this.fragment;
        }
    }
}
