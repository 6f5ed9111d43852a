package com.velrotec.callmoniter.presentation.fragments

import androidx.recyclerview.widget.RecyclerView
import com.velrotec.databinding.ClsdkListItemReminderColorBinding

/** One colour swatch of the reminder screen. */
class ColorViewHolder(@JvmField val binding: ClsdkListItemReminderColorBinding) :
    RecyclerView.ViewHolder(binding.root)
