package com.sms.messages.messanger.mmsmessages.common.messgeData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content comes from [createLayout]. On a wide screen (tablet, landscape) the
 * sheet keeps a phone-like width instead of spanning the whole screen, and opens fully expanded.
 */
abstract class TabletOptimizedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val MAX_WIDTH_DP = 600
    }

    abstract fun createLayout(inflater: LayoutInflater): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createLayout(inflater)

    override fun onStart() {
        super.onStart()

        val metrics = resources.displayMetrics
        val maxWidth = (MAX_WIDTH_DP * metrics.density).toInt()
        if (metrics.widthPixels > maxWidth) {
            dialog?.window?.setLayout(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
