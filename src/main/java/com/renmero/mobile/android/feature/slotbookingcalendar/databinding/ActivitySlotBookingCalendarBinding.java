/*
 * Holds typed references to the views of the activity_slot_booking_calendar layout. inflate builds
 * the view tree and passes its root to bind, which finds the content child by ID and hands it to
 * ContentSlotBookingCalendarBinding.bind, so the inner views are looked up from that child and not
 * from the root.
 */
package com.renmero.mobile.android.feature.slotbookingcalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.slotbookingcalendar.R;

/**
 * Binding for activity_slot_booking_calendar: a FrameLayout root holding the included calendar content (content).
 */
public final class ActivitySlotBookingCalendarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ContentSlotBookingCalendarBinding content;

    public ActivitySlotBookingCalendarBinding(FrameLayout rootView, ContentSlotBookingCalendarBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySlotBookingCalendarBinding bind(View rootView) {
        // Kept in a variable so the error path below can name the ID.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            return new ActivitySlotBookingCalendarBinding((FrameLayout) rootView, ContentSlotBookingCalendarBinding.bind(content));
        }
        // Reached only when the content child is absent: the ID's resource name goes into the
        // message passed to y0.a, and bind then returns null.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivitySlotBookingCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySlotBookingCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params but attach is false; the view joins the parent
        // only through the addView below, when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_slot_booking_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
