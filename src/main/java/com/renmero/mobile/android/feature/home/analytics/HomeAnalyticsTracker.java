/*
 * Records home screen analytics along two paths. Page-level events are registered as listeners on
 * PageViewTracker, each listener being a function from a UUID to an AnalyticsEvent built by the
 * static factories. Navigation selections and componentised-area impressions go straight to
 * EventIdProvider.createEventId instead. The static factories reject a null UUID, then either
 * delegate to HomeEventMapper or construct shop-in-shop event classes. Login state from
 * AuthPreferences is read only when a componentised area is tracked.
 */
package com.renmero.mobile.android.feature.home.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.ComponentLocation;
import com.renmero.mobile.android.core.analytics.events.SelectNavigationEvent;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType;
import com.renmero.mobile.android.feature.home.data.mapper.HomeEventMapper;
import com.renmero.mobile.android.feature.home.ui.model.ComponentizedAreaItem;
import com.renmero.mobile.android.lib.shopinshop.analytics.ComponentClickEvent;
import com.renmero.mobile.android.lib.shopinshop.analytics.ComponentImpressionEvent;
import com.renmero.mobile.android.lib.shopinshop.analytics.GridComponentImpressionEvent;
import com.renmero.mobile.android.lib.shopinshop.analytics.HeroImageClickEvent;

import java.util.List;
import java.util.UUID;

public final class HomeAnalyticsTracker {
    public final PageViewTracker analytics;
    public final EventIdProvider eventTracker;
    public final AuthPreferences preferences;

    /**
     * All three collaborators are required; calling getClass() on a null one throws
     * NullPointerException before any field is set.
     */
    public HomeAnalyticsTracker(PageViewTracker analytics, EventIdProvider eventTracker, AuthPreferences preferences) {
        analytics.getClass();
        eventTracker.getClass();
        preferences.getClass();
        this.analytics = analytics;
        this.eventTracker = eventTracker;
        this.preferences = preferences;
    }

    /**
     * Each static factory receives the UUID that PageViewTracker hands to the listener, while the
     * lambdas below capture the caller's other arguments.
     */
    public static AnalyticsEvent productsEvent(List products, UUID uuid) {
        uuid.getClass();
        // HomeEventMapper takes the UUID first, which is the reverse of this factory's parameter
        // order.
        return HomeEventMapper.Companion.productsEvent(uuid, products);
    }

    public static AnalyticsEvent shopInShopEvent(Component component, UUID uuid) {
        uuid.getClass();
        return new ComponentClickEvent(uuid, component, null, true, 4, null);
    }

    public static AnalyticsEvent pageViewEvent(UUID uuid) {
        uuid.getClass();
        return HomeEventMapper.Companion.pageViewEvent(uuid);
    }

    public static AnalyticsEvent homeLoadEvent(UUID uuid) {
        uuid.getClass();
        return HomeEventMapper.Companion.homeLoadEvent(uuid);
    }

    public static AnalyticsEvent standaloneShopInShopEvent(Component component, UUID uuid) {
        uuid.getClass();
        return new ComponentImpressionEvent(uuid, component);
    }

    public static AnalyticsEvent refreshEvent(UUID uuid) {
        uuid.getClass();
        return HomeEventMapper.Companion.refreshEvent(uuid);
    }

    public static AnalyticsEvent heroImageEvent(Component component, UUID uuid) {
        uuid.getClass();
        return new HeroImageClickEvent(uuid, component, CategoryType.HomeComponentisedArea);
    }

    public static AnalyticsEvent gridComponentEvent(Component component, UUID uuid) {
        uuid.getClass();
        // Grid impressions are tagged with the HomeComponentisedArea category type, as hero image
        // clicks are.
        return new GridComponentImpressionEvent(uuid, component, CategoryType.HomeComponentisedArea, false, 8, null);
    }

    public static AnalyticsEvent componentLoadEvent(String id, boolean success, UUID uuid) {
        uuid.getClass();
        return HomeEventMapper.Companion.componentLoadEvent(uuid, id, success);
    }

    public final void trackPageView() {
        // Passes a function from UUID to event rather than a built event, so the UUID comes from
        // PageViewTracker.
        this.analytics.setEventListener(HomeAnalyticsTracker::pageViewEvent);
    }

    public final void trackHomePageCard(ComponentLocation location) {
        location.getClass();
        // Home page card selections and home box selections differ only in their
        // ComponentLocation.Type tag.
        this.eventTracker.createEventId(new SelectNavigationEvent(location, ComponentLocation.Type.HomePageCard));
    }

    public final void trackHomeBox(ComponentLocation location) {
        location.getClass();
        this.eventTracker.createEventId(new SelectNavigationEvent(location, ComponentLocation.Type.HomeBox));
    }

    public final void trackComponent(ComponentizedAreaItem item) {
        item.getClass();
        // Login state is read at tracking time, so the impression reflects whether the user is
        // logged in at the moment the item is reported.
        this.eventTracker.createEventId(new ComponentisedAreaImpressionEvent(item.getId(), item.getTitle(), this.preferences.isLoggedIn()));
    }

    public final void trackShopInShop(Component component) {
        component.getClass();
        if (component.isStandaloneItem()) {
            this.analytics.setEventListener(uuid -> standaloneShopInShopEvent(component, uuid));
        }
        this.analytics.setEventListener(uuid -> shopInShopEvent(component, uuid));
    }

    public final void trackRefresh() {
        // Refresh and home load events carry only the UUID, so their method references need no
        // captured state.
        this.analytics.setEventListener(HomeAnalyticsTracker::refreshEvent);
    }

    public final void trackProducts(List products) {
        products.getClass();
        this.analytics.setEventListener(uuid -> productsEvent(products, uuid));
    }

    public final void trackHomeLoad() {
        this.analytics.setEventListener(HomeAnalyticsTracker::homeLoadEvent);
    }

    public final void trackComponentLoad(String id, boolean success) {
        id.getClass();
        // The id and success flag are captured so that the component load event can be built for
        // whatever UUID the tracker passes.
        this.analytics.setEventListener(uuid -> componentLoadEvent(id, success, uuid));
    }

    public final void trackHeroOrComponent(Component component) {
        component.getClass();
        // Hero images are checked before grid types; a component of neither type registers no
        // listener at all.
        if (component.getType() == ComponentType.HERO_IMAGE) {
            this.analytics.setEventListener(uuid -> heroImageEvent(component, uuid));
        } else if (component.getType().isGrid()) {
            this.analytics.setEventListener(uuid -> gridComponentEvent(component, uuid));
        }
    }
}
