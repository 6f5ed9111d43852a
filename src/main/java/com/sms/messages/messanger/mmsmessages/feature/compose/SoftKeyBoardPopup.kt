/*
 * Shows a bottom-anchored PopupWindow over the compose screen, holding a two-page ViewPager whose
 * taps come back through pagerListener as a type number. show() switches the window to
 * ADJUST_NOTHING, hides the keyboard, pads root and then shows the popup. The dismiss listener set
 * in init undoes the padding and restores the soft input mode captured at construction. Option and
 * quick-reply taps dismiss the panel before calling listener, so the listener always sees it
 * closed.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.viewpager.widget.ViewPager

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.QuickMessageDialog
import com.sms.messages.messanger.mmsmessages.common.util.extensions.hideKeyboard

/**
 * The attachment panel that takes the keyboard's place under the message field: page one holds
 * the six option cards, page two the quick replies. While it shows, the screen's content is
 * padded up by the panel's height so the compose bar stays above it.
 */
class SoftKeyBoardPopup(
    private val activity: Activity,
    private val root: ViewGroup,
    private val editText: EditText,
    private val messageBackground: View,
    private val anchor: View,
    private val listener: PopupMenuListener,
    private val window: Window
) : PopupWindow(activity) {

    interface PopupMenuListener {
        fun clickOption(attachment: AttachmentMenu)
        fun quickMsg(msg: String)
    }

    private val view = LayoutInflater.from(activity).inflate(R.layout.menu_soft_keyboard, null, false) as LinearLayout
    private val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
    private val dots = listOf(view.findViewById<ImageView>(R.id.dot1), view.findViewById<ImageView>(R.id.dot2))
    /**
     * Read once at construction, before show() changes it, so dismissal can put back the mode the
     * screen started with.
     */
    private val originalSoftInputMode = window.attributes.softInputMode

    private val pagerListener = object : MyPagerAdapter.OnItemClickListener {
        override fun onItemClicked(name: String, type: Int) {
            when (type) {
                // Types 0-5 are the option cards, in AttachmentMenu order.
                in AttachmentMenu.values().indices -> {
                    dismiss()
                    listener.clickOption(AttachmentMenu.values()[type])
                }
                TYPE_QUICK_REPLY -> {
                    dismiss()
                    listener.quickMsg(name)
                }
                TYPE_ADD_QUICK_REPLY -> {
                    // Captured so the dialog callback can pass this same listener to the
                    // replacement adapter; inside the nested object, this would refer to the
                    // dialog's listener instead.
                    val pagerListener = this
                    QuickMessageDialog(activity, object : QuickMessageDialog.OnItemClickListener {
                        override fun onItemClick(response: String) {
                            // A fresh adapter reads the stored replies again, the new one included.
                            viewPager.adapter = MyPagerAdapter(activity, pagerListener)
                            // Index 1 is the quick-replies page, so the user lands where the new
                            // reply now appears.
                            viewPager.currentItem = 1
                        }
                    }).show()
                }
            }
        }
    }

    init {
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Not focusable, so the popup does not take input focus away from the window underneath.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(null)
        viewPager.adapter = MyPagerAdapter(activity, pagerListener)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showDot(position)
        })
        showDot(0)
        // Whichever way the popup closes, including the dismiss() calls in pagerListener, bottom
        // padding goes back to 0 and the saved input mode is restored.
        setOnDismissListener {
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, 0)
            window.setSoftInputMode(originalSoftInputMode)
        }
    }

    fun show() {
        // Repeated calls while the panel is open do nothing, so height and padding are set only
        // once per showing.
        if (isShowing) return
        // Measured before the keyboard is hidden, while its inset is still missing from the
        // visible frame.
        height = panelHeight()
        // The keyboard would otherwise resize the window under the panel.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        editText.hideKeyboard()
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, height)
        showAtLocation(anchor.rootView, Gravity.BOTTOM, 0, 0)
        messageBackground.requestLayout()
    }

    private fun showDot(position: Int) {
        dots.forEachIndexed { index, dot -> dot.alpha = if (index == position) 1f else 0.3f }
    }

    /**
     * As tall as the keyboard when it is open, otherwise 260dp.
     */
    private fun panelHeight(): Int {
        val rect = Rect()
        val rootView = window.decorView
        rootView.getWindowVisibleDisplayFrame(rect)
        // Example: a 2400px decor view whose visible frame ends at 1500 gives a 900px keyboard. At
        // density 3 that is above the 300px threshold, so 900 is used; a result of 0 would fall
        // back to 780px.
        val keyboard = rootView.height - rect.bottom
        val minimum = (260 * activity.resources.displayMetrics.density).toInt()
        return if (keyboard > 100 * activity.resources.displayMetrics.density) keyboard else minimum
    }

    companion object {
        const val TYPE_QUICK_REPLY = 6
        const val TYPE_ADD_QUICK_REPLY = 7
    }
}
