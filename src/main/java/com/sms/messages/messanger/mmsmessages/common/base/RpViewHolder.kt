/*
 * Base RecyclerView holder that exposes its item view as the container for synthetic view lookups.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

open class RpViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
