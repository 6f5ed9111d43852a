/*
 * Builds the two pages of the compose screen's attachment pager, inflating the layout
 * msg_screen_cards afresh for each page. Every page wires the same taps into the one
 * OnItemClickListener as a name plus an int type: camera, gallery, contacts, location, notes,
 * schedule, adding a quick reply and choosing one. The page position only decides which half of
 * the layout is shown. The inflated view itself serves as the key handed back to the pager.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setVisible
import com.sms.messages.messanger.mmsmessages.util.Preferences

class MyPagerAdapter(
    var mContext: Activity, var clickResponse: OnItemClickListener
) : PagerAdapter() {

    /**
     * Identity works as the check because instantiateItem returns the page's root view as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return `object` === view
    }

    override fun getCount(): Int {
        // Position 0 shows the attachment options and position 1 the quick replies, and the when
        // below handles only these two.
        return 2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(mContext).inflate(R.layout.msg_screen_cards, container, false)
        val rvSuggetionsList = view.findViewById<View>(R.id.rvSuggetionsList) as RecyclerView
        val mainCardLyt = view.findViewById<View>(R.id.cardsOption) as LinearLayout
        val rlPage2 = view.findViewById<View>(R.id.rlPage2) as RelativeLayout
        val liAddNewQuick = view.findViewById<View>(R.id.liAddNewQuick) as LinearLayout
        val cameraLayout = view.findViewById<View>(R.id.cameraLayout) as LinearLayout
        // Option taps report fixed types 0 to 5 in the order camera, gallery, contact, location,
        // notes, schedule, each paired with its layout name.
        cameraLayout.setOnClickListener {
            clickResponse.onItemClicked(
                "cameraLayout", 0
            )
        }
        val galleryLayout = view.findViewById<View>(R.id.galleryLayout) as LinearLayout
        galleryLayout.setOnClickListener {
            clickResponse.onItemClicked(
                "galleryLayout", 1
            )
        }
        val contactLayout = view.findViewById<View>(R.id.contactLayout) as LinearLayout

        contactLayout.setOnClickListener {
            clickResponse.onItemClicked(
                "contactLayout", 2
            )
        }

        val locationLayout = view.findViewById<View>(R.id.locationLayout) as ConstraintLayout

        locationLayout.setOnClickListener {
            clickResponse.onItemClicked(
                "locationLayout", 3
            )
        }

        val notesLayout = view.findViewById<View>(R.id.notesLayout) as ConstraintLayout

        notesLayout.setOnClickListener {
            clickResponse.onItemClicked(
                "notesLayout", 4
            )
        }

        val scheduleLayout = view.findViewById<View>(R.id.scheduleLayout) as ConstraintLayout
        val ivPro = view.findViewById<View>(R.id.ivPro)
        // The pro badge on scheduling shows only when PreferencesManager reports no subscription.
        // It is read once while the page is built, so a later change shows only after the page is
        // recreated.
        ivPro.setVisibility(if (!PreferencesManager(mContext).isSubscribed()) View.VISIBLE else View.GONE)
        scheduleLayout.setOnClickListener {
            clickResponse.onItemClicked(
                "scheduleLayout", 5
            )
        }

        liAddNewQuick.setOnClickListener {
            clickResponse.onItemClicked(
                "new Add", SoftKeyBoardPopup.TYPE_ADD_QUICK_REPLY
            )
        }

        // Both halves sit in every inflated page, so each position hides the half it does not use.
        when (position) {
            0 -> {
                mainCardLyt.setVisible(true)
                rlPage2.setVisible(false)
            }

            1 -> {
                mainCardLyt.setVisible(false)
                rlPage2.setVisible(true)
            }
        }

        // The quick reply list is filled from the stored responses on both pages. Picking a reply
        // forwards its text with TYPE_QUICK_REPLY.
        val quickRespAdapter = QuickResponseAdapter(
            mContext,
            Preferences.getQuickResponse(mContext),
            object : QuickResponseAdapter.OnItemClickListener {
                override fun onItemClicked(name: String) {
                    clickResponse.onItemClicked(
                        name, SoftKeyBoardPopup.TYPE_QUICK_REPLY
                    )
                }

                override fun onRemoveItem(pos: Int) {

                }
            })
        rvSuggetionsList.layoutManager = LinearLayoutManager(mContext)
        rvSuggetionsList.adapter = quickRespAdapter

        // PagerAdapter leaves attaching to instantiateItem, so the page is added to the container
        // before its view is returned.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Because of this cast, the root of msg_screen_cards has to be a LinearLayout; any other
        // root type throws ClassCastException here.
        container.removeView(`object` as LinearLayout)
    }

    /**
     * Receives every tap from the pager. Name is the source layout or the chosen reply text, and
     * type is the option number or a SoftKeyBoardPopup type.
     */
    interface OnItemClickListener {
        fun onItemClicked(name: String, type: Int)
    }
}
