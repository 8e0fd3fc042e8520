/*
 * Builds analytics PageEvent objects for the shopping-list screens. Each method takes a womId and
 * a listId and returns a new event with a fixed type key, a description and an attribute list that
 * always begins with listId. Events from one modal share a single type and record the user's
 * choice in a userAction attribute. The caller picks the method that matches the choice. The
 * factory holds no state and is used through INSTANCE.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui;

import java.util.UUID;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import kotlin.collections.CollectionsKt;

public final class ListEventsFactory {
    /**
     * The factory has no fields, so one shared instance serves every caller.
     */
    public static final ListEventsFactory INSTANCE = new ListEventsFactory();

    /**
     * This event carries only the listId attribute and has no userAction.
     */
    public final PageEvent listNameChanged(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("LIST_NAME_CHANGED", "The name of a list was changed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId)));
    }

    public final PageEvent deleteListModalDeleteClicked(UUID womId, String listId) {
        // The type is the delete modal's displayed key. The delete click appears only as
        // userAction DELETE_LIST.
        return new PageEvent(womId, new PageEvent.Type("DELETE_LIST_MODAL_DISPLAYED", "A modal to delete a list was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("userAction", "DELETE_LIST")));
    }

    /**
     * The type is the same as deleteListModalDeleteClicked, and only userAction CANCEL differs.
     * Analytics must read the attribute to tell these two events apart.
     */
    public final PageEvent deleteListModalCancelled(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("DELETE_LIST_MODAL_DISPLAYED", "A modal to delete a list was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("userAction", "CANCEL")));
    }

    public final PageEvent addAllToTrolleyClicked(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("ADD_ALL_TO_TROLLEY_BUTTON_CLICKED", "User clicked add all to trolley button"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId)));
    }

    /**
     * Both edit-name events use EDIT_NAME_MODAL_DISPLAYED. SAVE here and CANCEL in the next method
     * separate the two outcomes.
     */
    public final PageEvent editNameModalSaved(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("EDIT_NAME_MODAL_DISPLAYED", "A modal to edit the name of a list was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("userAction", "SAVE")));
    }

    public final PageEvent editNameModalCancelled(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("EDIT_NAME_MODAL_DISPLAYED", "A modal to edit the name of a list was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("userAction", "CANCEL")));
    }

    /**
     * All three list-actions events share LIST_ACTIONS_MODAL_DISPLAYED. They differ only in
     * userAction, which is DELETE_LIST, EDIT_LIST or CLOSE.
     */
    public final PageEvent listActionsModalDeleteClicked(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("LIST_ACTIONS_MODAL_DISPLAYED", "A modal to delete or edit the name of a list was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("userAction", "DELETE_LIST")));
    }

    public final PageEvent listActionsModalEditClicked(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("LIST_ACTIONS_MODAL_DISPLAYED", "A modal to delete or edit the name of a list was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("userAction", "EDIT_LIST")));
    }

    public final PageEvent listActionsModalClosed(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("LIST_ACTIONS_MODAL_DISPLAYED", "A modal to delete or edit the name of a list was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId), new PageEvent.PageAttribute("userAction", "CLOSE")));
    }

    /**
     * Like addAllToTrolleyClicked, this event has its own type and only a listId attribute.
     */
    public final PageEvent emptyListProductSearchClicked(UUID womId, String listId) {
        return new PageEvent(womId, new PageEvent.Type("EMPTY_LIST_PRODUCT_SEARCH_CLICKED", "User clicked the search button to browse products for an empty list"), CollectionsKt.listOf(new PageEvent.PageAttribute("listId", listId)));
    }
}
