/*
 * Records page views by asking a lazily obtained PageViewIdProvider for an id, then sending
 * through the EventIdProvider an event of accessibility and display settings plus, when a basket
 * exists, a basket event tied to that id. The latest page view, except app-launch and app-exit
 * pages, is kept in eventState, a flow that starts at null. That state backs getCurrentPageViewId,
 * getLastPageViewId (which also requires dismissed consent), getEventFlow and setEventListener.
 * Because the class is a singleton, every caller shares this one current page view.
 */
package com.renmero.mobile.android.feature.analytics;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewIdRecord;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2;
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2.EventParameter;
import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCase;
import com.renmero.mobile.android.feature.analytics.mapper.BasketEventMapper;
import com.renmero.mobile.android.feature.analytics.usecase.BoldTextUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.ColorInversionUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.DarkModeSettingUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.DpadOnlyNavigationUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.FontScaleUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.HardwareKeyboardUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.HighContrastTextUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.HighDensityUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.AnimationsDisabledUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.OrientationUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.ScreenReaderUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.SystemFontScaleUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.ThemeNameUseCase;
import com.renmero.mobile.android.feature.analytics.usecase.VoiceAccessInstalledUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import com.renmero.mobile.core.basket.domain.model.Basket;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@javax.inject.Singleton
public final class AnalyticsTracker implements PageViewTracker {
    /**
     * The use-case fields from here to deviceOrientation are read only in
     * sendAccessibilitySettings, once per recorded page view.
     */
    public final SystemFontScaleUseCase deviceFontSize;
    public final BasketSnapshotProvider basketProvider;
    /**
     * Resolved through get() at each send, not at construction; the value returned by
     * createEventId is ignored at every call site here.
     */
    public final Lazy<EventIdProvider> analyticsClient;
    public final Lazy<PageViewIdProvider> pageViewTracker;
    public final BasketEventMapper eventMapper;
    public final GetEnabledFeaturesUseCase enabledFeatures;
    public final BoldTextUseCase boldText;
    public final ColorInversionUseCase invertColors;
    public final DarkModeSettingUseCase displayTheme;
    public final ThemeNameUseCase ospDisplayTheme;
    public final HighContrastTextUseCase increaseContrast;
    public final HardwareKeyboardUseCase keyboardControl;
    public final DpadOnlyNavigationUseCase switchControl;
    public final AnimationsDisabledUseCase reduceMotion;
    public final ScreenReaderUseCase screenReader;
    public final VoiceAccessInstalledUseCase voiceControl;
    public final FontScaleUseCase fontScaling;
    public final HighDensityUseCase increaseDisplaySize;
    public final OrientationUseCase deviceOrientation;
    public final ConsentManager consentManager;
    /**
     * Holds the PageViewIdRecord of the latest qualifying page view; no code shown here sets it
     * back to null.
     */
    public final MutableStateFlow eventState;

    @javax.inject.Inject
    public AnalyticsTracker(SystemFontScaleUseCase deviceFontSize, BasketSnapshotProvider basketProvider, Lazy<EventIdProvider> analyticsClient, Lazy<PageViewIdProvider> pageViewTracker, BasketEventMapper eventMapper, GetEnabledFeaturesUseCase enabledFeatures, BoldTextUseCase boldText, ColorInversionUseCase invertColors, DarkModeSettingUseCase displayTheme, ThemeNameUseCase ospDisplayTheme, HighContrastTextUseCase increaseContrast, HardwareKeyboardUseCase keyboardControl, DpadOnlyNavigationUseCase switchControl, AnimationsDisabledUseCase reduceMotion, ScreenReaderUseCase screenReader, VoiceAccessInstalledUseCase voiceControl, FontScaleUseCase fontScaling, HighDensityUseCase increaseDisplaySize, OrientationUseCase deviceOrientation, ConsentManager consentManager) {
        this.deviceFontSize = deviceFontSize;
        this.basketProvider = basketProvider;
        this.analyticsClient = analyticsClient;
        this.pageViewTracker = pageViewTracker;
        this.eventMapper = eventMapper;
        this.enabledFeatures = enabledFeatures;
        this.boldText = boldText;
        this.invertColors = invertColors;
        this.displayTheme = displayTheme;
        this.ospDisplayTheme = ospDisplayTheme;
        this.increaseContrast = increaseContrast;
        this.keyboardControl = keyboardControl;
        this.switchControl = switchControl;
        this.reduceMotion = reduceMotion;
        this.screenReader = screenReader;
        this.voiceControl = voiceControl;
        this.fontScaling = fontScaling;
        this.increaseDisplaySize = increaseDisplaySize;
        this.deviceOrientation = deviceOrientation;
        this.consentManager = consentManager;
        // Starting at null means getCurrentPageViewId returns null and setEventListener sends
        // nothing until the first qualifying page view is stored.
        this.eventState = StateFlowKt.MutableStateFlow(null);
    }

    @Override // com.renmero.mobile.android.core.analytics.PageViewTracker
    public UUID createPageViewId(PageViewEvent event) {
        // The basket is read once, so the correlation id copied into the event and the basket
        // event sent below come from the same snapshot.
        Basket basket = this.basketProvider.invoke();
        if (basket != null) {
            // The other fields keep their values and only the checkout correlation id is replaced.
            event = event.copy(event.getPageId(), event.getLocation(), event.getSource(), event.getSourceEventId(), event.getListingPageIds(), event.getPageName(), event.getStatistic(), event.getPageViewId(), event.getEventParameters(), basket.getCheckoutCorrelationId(), event.getPageDetails());
        }
        // recordPageView sends the accessibility event before this method sends the basket event,
        // so the settings event always precedes it for the same id.
        UUID recordPageView = recordPageView(event);
        if (basket != null) {
            sendBasketEvent(basket, recordPageView);
        }
        // Launch and exit pages still get an id and events but do not replace the current page, so
        // after APP_EXITED listeners keep using the previous screen's id.
        if (!SetsKt.setOf(PageId.APP_LAUNCHED, PageId.APP_EXITED).contains(event.getPageId())) {
            this.eventState.setValue(new PageViewIdRecord(recordPageView, event.getPageId(), event.getPageDetails()));
        }
        return recordPageView;
    }

    @Override // com.renmero.mobile.android.core.analytics.PageViewTracker
    public kotlinx.coroutines.flow.Flow getEventFlow() {
        // Subscribers see only non-null records, so nothing is emitted before the first stored
        // page view.
        return kotlinx.coroutines.flow.FlowKt.filterNotNull(this.eventState);
    }

    @Override // com.renmero.mobile.android.core.analytics.PageViewTracker
    public UUID getLastPageViewId() {
        UUID currentPageViewId = getCurrentPageViewId();
        // Returns null unless a page view exists and consent is dismissed; with a stored id but
        // consent not dismissed the result is still null.
        if (currentPageViewId == null || !this.consentManager.isDismissed()) {
            return null;
        }
        return currentPageViewId;
    }

    @Override // com.renmero.mobile.android.core.analytics.PageViewTracker
    public UUID getCurrentPageViewId() {
        PageViewIdRecord value = (PageViewIdRecord) this.eventState.getValue();
        if (value != null) {
            return value.getId();
        }
        return null;
    }

    @Override // com.renmero.mobile.android.core.analytics.PageViewTracker
    public void setEventListener(Function1<? super UUID, ? extends AnalyticsEvent> listener) {
        // With no stored page view the listener is never invoked and no event is sent.
        UUID currentPageViewId = getCurrentPageViewId();
        if (currentPageViewId == null) {
            return;
        }
        this.analyticsClient.get().createEventId(listener.invoke(currentPageViewId));
    }

    public final void sendBasketEvent(Basket basket, UUID pageViewId) {
        // A null basket sends nothing; otherwise the mapper builds the event parameters for the
        // given page view id.
        if (basket != null) {
            AnalyticsEvent2 buildParams = this.eventMapper.buildParams(basket, pageViewId);
            this.analyticsClient.get().createEventId(buildParams);
        }
    }

    public final void sendAccessibilitySettings(UUID pageViewId) {
        ArrayList arrayList = new ArrayList();
        // Device font size, font scaling, OSP display theme and orientation are added on every
        // call, in that order relative to the optional entries between them.
        arrayList.add(new EventParameter(EventParameter.EventParameterKey.DEVICE_FONT_SIZE, CollectionsKt.listOf(String.valueOf(this.deviceFontSize.getSystemFontScale()))));
        Set<String> invoke = this.enabledFeatures.invoke();
        // An empty feature set adds no parameter; otherwise the names are sorted, e.g. {"b", "a"}
        // becomes ["a", "b"], so the order does not depend on set iteration.
        if (!invoke.isEmpty()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.ENABLED_FEATURES, CollectionsKt.toList(CollectionsKt.sorted(invoke))));
        }
        // Each boolean setting is added only when true, with the value "true", so its absence
        // means false.
        if (this.boldText.isBoldTextEnabled()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.BOLD_TEXT, CollectionsKt.listOf("true")));
        }
        arrayList.add(new EventParameter(EventParameter.EventParameterKey.FONT_SCALING, CollectionsKt.listOf(String.valueOf(this.fontScaling.getFontScale()))));
        if (this.invertColors.isColorInversionEnabled()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.INVERT_COLORS, CollectionsKt.listOf("true")));
        }
        String nightModeSetting = this.displayTheme.getNightModeSetting();
        // A null night-mode setting leaves DISPLAY_THEME out rather than sending an empty value.
        if (nightModeSetting != null) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.DISPLAY_THEME, CollectionsKt.listOf(nightModeSetting)));
        }
        arrayList.add(new EventParameter(EventParameter.EventParameterKey.OSP_DISPLAY_THEME, CollectionsKt.listOf(this.ospDisplayTheme.getThemeName())));
        if (this.increaseContrast.isHighContrastTextEnabled()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.INCREASE_CONTRAST, CollectionsKt.listOf("true")));
        }
        if (this.keyboardControl.isHardwareKeyboardHidden()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.KEYBOARD_CONTROL, CollectionsKt.listOf("true")));
        }
        if (this.switchControl.isDpadOnlyNavigation()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.SWITCH_CONTROL, CollectionsKt.listOf("true")));
        }
        if (this.reduceMotion.areAnimationsDisabled()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.REDUCE_MOTION, CollectionsKt.listOf("true")));
        }
        if (this.screenReader.isScreenReaderEnabled()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.SCREEN_READER_ENABLED, CollectionsKt.listOf("true")));
        }
        if (this.voiceControl.isVoiceAccessInstalled()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.VOICE_CONTROL, CollectionsKt.listOf("true")));
        }
        if (this.increaseDisplaySize.isHighDensity()) {
            arrayList.add(new EventParameter(EventParameter.EventParameterKey.INCREASE_DISPLAY_SIZE, CollectionsKt.listOf("true")));
        }
        arrayList.add(new EventParameter(EventParameter.EventParameterKey.DEVICE_ORIENTATION, CollectionsKt.listOf(this.deviceOrientation.getOrientation())));
        if (!arrayList.isEmpty()) {
            // All parameters go out together as one AnalyticsEvent2 keyed by the page view id.
            this.analyticsClient.get().createEventId(new AnalyticsEvent2(pageViewId, arrayList));
        }
    }

    public final UUID recordPageView(PageViewEvent event) {
        // The id comes from the page view provider; the settings event is then tagged with it
        // before the id is returned to createPageViewId.
        UUID invoke = this.pageViewTracker.get().createPageViewId(event);
        sendAccessibilitySettings(invoke);
        return invoke;
    }
}
