/*
 * Holds a reference to one reminder fragment in a single final field, with no other behavior.
 */
package com.velrotec.callmoniter.presentation.fragments;

public final class ColorPickerState {
    public final ReminderFragment fragment;

    public ColorPickerState(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }
}
