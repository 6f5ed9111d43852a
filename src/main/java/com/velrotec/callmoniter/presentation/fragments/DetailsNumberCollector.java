/*
 * Collects call-details values from a flow and copies the contact's number into the message
 * fragment's phoneNumber field. After each emission the fragment holds the number from the most
 * recently emitted value.
 */
package com.velrotec.callmoniter.presentation.fragments;

import com.velrotec.callmoniter.domain.entity.CallDetails;
import com.velrotec.callmoniter.domain.entity.Contact;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DetailsNumberCollector implements FlowCollector {
    public final MessageFragment fragment;

    public DetailsNumberCollector(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    // Stores the contact number of the latest call details, or an empty string when there is none.
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Contact contact;
        // Each value must be a CallDetails or null; any other type throws ClassCastException
        // during collection.
        CallDetails callDetails = (CallDetails) value;
        String number = null;
        if (callDetails != null && (contact = callDetails.getContact()) != null) {
            number = contact.getNumber();
        }
        if (number == null) {
            number = "";
        }
        fragment.phoneNumber = number;
        // Returning Unit without suspending completes each emission at once.
        return Unit.INSTANCE;
    }
}
