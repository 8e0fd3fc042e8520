package com.renmero.mobile.android.core.common.navigation;

public interface Navigator {

    public interface Destination {
    }

    /**
     * NavigatorRegistry picks a Navigator by this destination's runtime class.
     */
    public interface Route {
        Destination getDestination();
    }

    void navigate(Route route);
}
