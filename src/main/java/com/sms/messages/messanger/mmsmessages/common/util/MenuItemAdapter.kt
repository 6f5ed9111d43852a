/*
 * Each assignment to data redraws the whole list, and each row shows only its item's title. The
 * click listener is set once per view holder and looks up the row's item at tap time, so taps stay
 * correct after data changes.
 */
package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.databinding.MenuListItemBinding
import com.sms.messages.messanger.mmsmessages.util.Preferences

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The rows of a menu dialog (layout menu_list_item). A tap emits the row's actionId on
 * [menuItemClicks].
 */
class MenuItemAdapter @Inject constructor(
    context: Context,
    private val colors: Colors,
    preferences: Preferences
) : RecyclerView.Adapter<RpViewHolder>() {

    @Inject
    lateinit var prefs: Preferences

    val menuItemClicks: Subject<Int> = PublishSubject.create()

    var data: List<MenuItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val binding = MenuListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // colors.theme() with threadId 0 always returns the fixed themeColor, never a
        // per-conversation colour. The check starts hidden, and binding never shows it.
        binding.check.imageTintList = ColorStateList.valueOf(colors.theme().theme)
        binding.check.visibility = View.GONE

        return RpViewHolder(binding.root).apply {
            itemView.setOnClickListener {
                // adapterPosition is -1 while the row is leaving the list, so getOrNull drops such
                // taps instead of throwing.
                data.getOrNull(adapterPosition)?.let { menuItemClicks.onNext(it.actionId) }
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val item = data[position]
        // Rebinds the existing row view rather than inflating a new one, so only the title
        // changes.
        MenuListItemBinding.bind(holder.itemView).title.text = item.title
    }

    override fun getItemCount(): Int = data.size
}
