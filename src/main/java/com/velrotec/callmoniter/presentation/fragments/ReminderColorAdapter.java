/*
 * Shows one checkable swatch for each entry of the fragment's colors array. The single selection
 * lives in the fragment's selectedColorIndex, which this adapter both reads and writes. A full
 * bind sets each check state without animation. A click moves the selection and notifies the old
 * and new rows with an "ANIMATE" payload. The payload-aware onBindViewHolder sends those rows back
 * to bindColorItem with animation turned on.
 */
package com.velrotec.callmoniter.presentation.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotec.R;
import com.velrotec.databinding.ClsdkListItemReminderColorBinding;
import com.velrotec.utils.SmoothCheckBox;

import java.util.List;

public final class ReminderColorAdapter extends RecyclerView.Adapter {
    public final ReminderFragment fragment;

    public ReminderColorAdapter(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    /**
     * animate is true only for "ANIMATE" payload rebinds. All three box colors are the swatch color, so
     * only the check state marks the selection.
     */
    public final void bindColorItem(ColorViewHolder colorViewHolder, int position, boolean animate) {
        ClsdkListItemReminderColorBinding clsdkListItemReminderColorBinding = colorViewHolder.binding;
        ReminderFragment reminderFragment = this.fragment;
        int color = reminderFragment.colors[position];
        clsdkListItemReminderColorBinding.colorCheckBox.setCheckedColor(color);
        clsdkListItemReminderColorBinding.colorCheckBox.setUnCheckedColor(color);
        clsdkListItemReminderColorBinding.colorCheckBox.setStrokeColor(color);
        boolean selected = false;
        if (position == reminderFragment.selectedColorIndex) {
            selected = true;
        }
        if (animate) {
            SmoothCheckBox smoothCheckBox = clsdkListItemReminderColorBinding.colorCheckBox;
            // Skipping rows already in the right state stops a rebind from replaying the
            // animation; the second argument equals the new state, so it is true only when
            // checking.
            if (smoothCheckBox.checked != selected) {
                smoothCheckBox.setChecked(selected, selected);
            }
        } else {
            clsdkListItemReminderColorBinding.colorCheckBox.setChecked(selected, false);
        }
        // The listener is replaced on every bind, including payload binds, so it always refers to
        // the holder now showing this row.
        clsdkListItemReminderColorBinding.colorCheckBox.setOnClickListener(
                view -> onItemClicked(reminderFragment, colorViewHolder, this, view));
    }

    public static final void onItemClicked(ReminderFragment reminderFragment, ColorViewHolder colorViewHolder, ReminderColorAdapter reminderColorAdapter, View view) {
        int selectedIndex = reminderFragment.selectedColorIndex;
        int bindingAdapterPosition = colorViewHolder.getBindingAdapterPosition();
        // Tapping the swatch that is already selected changes nothing and sends no notification.
        if (selectedIndex != bindingAdapterPosition) {
            // Read before overwriting so both rows can be rebound: with 2 selected and row 5
            // tapped, the index becomes 5, row 2 unchecks and row 5 checks.
            int previousIndex = reminderFragment.selectedColorIndex;
            reminderFragment.selectedColorIndex = colorViewHolder.getBindingAdapterPosition();
            reminderColorAdapter.notifyItemChanged(previousIndex, "ANIMATE");
            reminderColorAdapter.notifyItemChanged(reminderFragment.selectedColorIndex, "ANIMATE");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Rows map one-to-one onto the colors array, so bindColorItem can use the position
        // directly as an index into it.
        return this.fragment.colors.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindColorItem((ColorViewHolder) viewHolder, i, false);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent so it gets layout params, but not attached; RecyclerView
        // attaches the item view itself.
        return new ColorViewHolder(ClsdkListItemReminderColorBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.clsdk_list_item_reminder_color, viewGroup, false)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder without animation; any other payload list rebinds in place, animating
        // only if it contains "ANIMATE".
        if (!list.isEmpty()) {
            bindColorItem(colorViewHolder, i, list.contains("ANIMATE"));
        } else {
            super.onBindViewHolder(colorViewHolder, i, list);
        }
    }
}
