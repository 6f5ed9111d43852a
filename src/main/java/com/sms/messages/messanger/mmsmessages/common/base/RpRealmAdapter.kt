package com.sms.messages.messanger.mmsmessages.common.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * A list over live Realm results: it redraws when they change, shows [emptyView] while they are
 * empty, and keeps a selection of item ids.
 */
abstract class RpRealmAdapter<T : RealmModel> : RecyclerView.Adapter<RpViewHolder>() {

    /**
     * Shown while the list has no items, hidden otherwise.
     */
    var emptyView: View? = null
        set(value) {
            field = value
            updateEmptyView()
        }

    var data: RealmResults<T>? = null
        private set

    private val dataListener = RealmChangeListener<RealmResults<T>> {
        notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * The ids of the selected items, in the order they were selected.
     */
    var selection: List<Long> = listOf()
        private set

    /**
     * The selection after each change.
     */
    val selectionChanges: Subject<List<Long>> = BehaviorSubject.createDefault(listOf())

    /**
     * Shows [data] (null for nothing) and follows its changes.
     */
    fun updateData(data: RealmResults<T>?) {
        if (this.data === data) return
        this.data?.removeChangeListener(dataListener)
        this.data = data
        data?.addChangeListener(dataListener)
        notifyDataSetChanged()
        updateEmptyView()
    }

    override fun getItemCount(): Int = data?.takeIf { it.isValid }?.size ?: 0

    /**
     * The item at [position], or null when there is none there (or the results are gone).
     */
    fun getItem(position: Int): T? = data?.takeIf { it.isValid }?.getOrNull(position)

    /**
     * Adds [id] to the selection, or removes it if it was selected. With force false nothing
     * changes unless something is already selected. Returns whether selecting is on.
     */
    fun toggleSelection(id: Long, force: Boolean = true): Boolean {
        if (!force && selection.isEmpty()) return false
        selection = if (selection.contains(id)) selection - id else selection + id
        selectionChanges.onNext(selection)
        return true
    }

    fun isSelected(id: Long): Boolean = selection.contains(id)

    fun clearSelection() {
        selection = listOf()
        selectionChanges.onNext(selection)
        notifyDataSetChanged()
    }

    private fun updateEmptyView() {
        emptyView?.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        data?.removeChangeListener(dataListener)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        data?.let {
            it.removeChangeListener(dataListener)
            it.addChangeListener(dataListener)
        }
    }
}
