/*
 * Holds the span names for loading and saving delivery preferences, both registered with SpanId
 * when this class is initialised, and one span type for each name. Neither span carries
 * attributes, so their start reports have an empty attribute map. The toString labels are what
 * SettingsPerformanceMonitor prints in its debug lines.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;

public final class DeliveryPreferencesSpan {
    public static final DeliveryPreferencesSpan INSTANCE = new DeliveryPreferencesSpan();
    public static final String LOAD_NAME = SpanId.registerSpanId("delivery_preferences_load");
    public static final String SAVE_NAME = SpanId.registerSpanId("delivery_preferences_save");

    public static final class DeliveryPreferencesLoad extends PerformanceSpan {
        public static final DeliveryPreferencesLoad INSTANCE = new DeliveryPreferencesLoad();

        public DeliveryPreferencesLoad() {
            // Reading the name through the outer getter initialises DeliveryPreferencesSpan first,
            // so the name is registered before this span exists.
            super(DeliveryPreferencesSpan.getLoadName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality depends on the type alone. Every DeliveryPreferencesLoad, including one
            // made with the public constructor, equals INSTANCE, and hashCode returns one fixed
            // value to match.
            if (!(obj instanceof DeliveryPreferencesLoad)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -473396313;
        }

        @Override
        public String toString() {
            return "DeliveryPreferencesLoad";
        }
    }

    public static final class DeliveryPreferencesSave extends PerformanceSpan {
        public static final DeliveryPreferencesSave INSTANCE = new DeliveryPreferencesSave();

        public DeliveryPreferencesSave() {
            super(DeliveryPreferencesSpan.getSaveName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // As with the load span, any DeliveryPreferencesSave equals any other.
            if (!(obj instanceof DeliveryPreferencesSave)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -473200578;
        }

        @Override
        public String toString() {
            return "DeliveryPreferencesSave";
        }
    }

    public static final String getLoadName() {
        return LOAD_NAME;
    }

    public static final String getSaveName() {
        return SAVE_NAME;
    }
}
