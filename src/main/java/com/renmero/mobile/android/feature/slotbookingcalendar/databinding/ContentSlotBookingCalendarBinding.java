/*
 * Holds typed references to the calendar, the error-state view and the loading spinner of the
 * content_slot_booking_calendar layout, all under a FrameLayout root. bind looks the children up
 * one after another and builds the binding only when each is found; inflate creates the tree from
 * the layout and passes its root to bind. ActivitySlotBookingCalendarBinding calls bind on its
 * included content view.
 */
package com.renmero.mobile.android.feature.slotbookingcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.applandeo.materialcalendarview.CalendarView;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorStateView;
import com.renmero.mobile.android.feature.slotbookingcalendar.R;

/**
 * Binding for content_slot_booking_calendar: the calendar, its error state and the loading spinner.
 */
public final class ContentSlotBookingCalendarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CalendarView calendar;
    public final EmptyOrErrorStateView slotBookingCalendarError;
    public final ProgressBar loadingSpinner;

    public ContentSlotBookingCalendarBinding(FrameLayout rootView, CalendarView calendar, EmptyOrErrorStateView slotBookingCalendarError, ProgressBar loadingSpinner) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.slotBookingCalendarError = slotBookingCalendarError;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * All three children are required; `id` holds the one that was not found when the lookup fails.
     */
    public static ContentSlotBookingCalendarBinding bind(View rootView) {
        // Lookups run in a fixed order: calendar, then error view, then spinner. If the calendar
        // and the spinner are both missing, only the calendar's ID is named, since the later
        // lookups never run.
        int id = R.id.calendar;
        CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
        if (calendar != null) {
            id = R.id.slotBookingCalendarError;
            EmptyOrErrorStateView slotBookingCalendarError = ViewBindings.findChildViewById(rootView, id);
            if (slotBookingCalendarError != null) {
                id = R.id.loadingSpinner;
                ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
                if (loadingSpinner != null) {
                    // The root is cast to FrameLayout, matching the declared type of rootView and
                    // of getRoot.
                    return new ContentSlotBookingCalendarBinding((FrameLayout) rootView, calendar, slotBookingCalendarError, loadingSpinner);
                }
            }
        }
        // Any missing child ends here; its resource name goes into the message passed to y0.a, and
        // the caller receives null.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ContentSlotBookingCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with the parent used for layout params; it is added to the parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.content_slot_booking_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
