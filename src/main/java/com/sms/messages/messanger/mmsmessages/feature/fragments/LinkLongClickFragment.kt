/*
 * Shows a bottom sheet of actions for one link: copy it to the clipboard, cancel, or, when from is
 * true, open it in a Custom Tab whose share button sends the link as plain text. Callers set from
 * and the link through newInstance, setLink or setvalue before createLayout builds the view. The
 * buttons dismiss the sheet once they have acted.
 */
package com.sms.messages.messanger.mmsmessages.feature.fragments

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.messgeData.TabletOptimizedBottomSheetDialogFragment
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setVisible

import java.util.Random

class LinkLongClickFragment : TabletOptimizedBottomSheetDialogFragment() {

  /**
   * Kept only in this field and not in the fragment arguments, so a recreated fragment starts with
   * link null and from false.
   */
  private var link: String? = null
  private var mainColor : Int = 0
  private var accentColor : Int = 0
  var from = false

  companion object {
    fun newInstance() = LinkLongClickFragment()



    fun newInstance(from: Boolean) = LinkLongClickFragment().apply { this.from = from }

  }

  fun setLink(from: Boolean,link: String){
    this.from = from
    this.link = link
  }
  override fun createLayout(inflater: LayoutInflater): View {
    val rootView = View.inflate(context, R.layout.bottom_tap, null)
    val copy = rootView.findViewById<View>(R.id.copy)
    val cancel = rootView.findViewById<View>(R.id.cancel)
    val openExt = rootView.findViewById<View>(R.id.open_external) as LinearLayout

    // from is read only once, here, so changing it after the layout is built leaves this button as
    // it is.
    openExt.setVisible(from)
    openExt.setOnClickListener {
      val builder = CustomTabsIntent.Builder()
      builder.setToolbarColor(mainColor)
      builder.setShowTitle(true)

      val shareIcon: Bitmap = BitmapFactory.decodeResource (resources, R.drawable.ic_share)
      builder.setActionButton(shareIcon, getString(R.string.Share), getShareIntent(link), true)

      val customBuilderIntent = builder.build()
      // If launching fails, the exception is dropped and the sheet is still dismissed below.
      try {
        customBuilderIntent.launchUrl(activity!!, Uri.parse(link))
      } catch (e : Exception) {
      }

      dismiss()
    }

    cancel.setOnClickListener { dismiss() }
    copy.setOnClickListener {
      // If the fragment is detached, the tap does nothing and the sheet stays open.
      val activity = activity ?: return@setOnClickListener
      val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("msg", link)
      clipboard.setPrimaryClip(clip)
      Toast.makeText(activity, R.string.text_copy, Toast.LENGTH_SHORT).show()
      dismiss()
    }
    return rootView
  }
  private fun getShareIntent(url: String?): PendingIntent {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_TEXT, url)
    intent.type = "text/plain"
    // PendingIntents with equal intents and the same request code are matched even when their
    // extras differ, so a random request code makes it unlikely that an earlier share intent
    // carrying another URL is reused.
    return PendingIntent.getActivity(activity, (Random().nextInt(Int.MAX_VALUE)), intent, PendingIntent.FLAG_IMMUTABLE)
  }


  override fun onSaveInstanceState(outState: Bundle) {
    // State is deliberately not saved.
  }

  fun setvalue(from: Boolean) {

    this.from = from
  }
}
