/*
 * Shows the quick-reply popup for one conversation and forwards typing, send taps and menu choices
 * to RPReplyViewModel, which answers with RPReplyState. render closes the popup once hasError is
 * set. While collapsed, it trims the list to unread incoming messages. It also keeps the counter,
 * the send button and the options menu in step with the state. The typed text is saved as a draft
 * when the popup finishes.
 */
package com.sms.messages.messanger.mmsmessages.feature.rpreply

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.RpreplyActivityBinding
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity
import com.sms.messages.messanger.mmsmessages.feature.compose.MessagesAdapter

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * The quick-reply popup for one conversation (extra "threadId").
 */
class RPReplyActivity : BaseActivity(), RPReplyView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: MessagesAdapter

    private lateinit var binding: RpreplyActivityBinding
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[RPReplyViewModel::class.java] }
    /**
     * Mirrors the last rendered expanded flag, so the options menu is rebuilt only when it
     * changes; onPrepareOptionsMenu reads it.
     */
    private var expanded = false

    override val menuItemIntent: Subject<Int> = PublishSubject.create()
    override val textChangedIntent by lazy { binding.message.textChanges() }
    override val sendIntent by lazy { binding.send.clicks() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory, adapter and prefs are set
        // before anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rpreply_activity)
        binding = RpreplyActivityBinding.bind(findViewById(R.id.background))
        binding.sim.visibility = View.GONE
        binding.simIndex.visibility = View.GONE

        adapter.setactivity(this)
        binding.messages.adapter = adapter
        // A tap on the background view closes the popup only while the rpreplyTapDismiss
        // preference is on.
        binding.background.setOnClickListener { if (prefs.rpreplyTapDismiss.get()) finish() }

        // Bound last, after binding is assigned, because the lazy text and send intents read
        // binding when the view model subscribes.
        viewModel.bindView(this)
    }

    override fun render(state: RPReplyState) {
        if (state.hasError) {
            finish()
            return
        }
        title = state.title
        binding.toolbarTitle.text = state.title

        // Collapsed, only what has not been read yet is listed (at least the last message).
        val messages = state.data?.second.orEmpty()
        // Example: messages [incoming read, incoming unread, mine] show only the unread one while
        // collapsed. If no incoming message is unread, only the last message is shown.
        val shown = if (state.expanded) messages
        else messages.filter { !it.isMe && !it.read }.ifEmpty { messages.takeLast(1) }
        adapter.data = state.data?.let { it.first to shown }

        binding.counter.text = state.remaining
        // The view model leaves remaining empty for short texts, which hides the counter.
        binding.counter.visibility = if (state.remaining.isEmpty()) View.GONE else View.VISIBLE
        binding.send.isEnabled = state.canSend
        // A disabled send button is drawn at about half opacity.
        binding.send.imageAlpha = if (state.canSend) 0xFF else 0x80

        if (expanded != state.expanded) {
            expanded = state.expanded
            invalidateOptionsMenu()
        }
    }

    override fun setDraft(draft: String) {
        binding.message.setText(draft)
        binding.message.setSelection(draft.length)
    }

    override fun requestSmsPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.SEND_SMS), 0)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.rpreply, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.expand)?.isVisible = !expanded
        menu?.findItem(R.id.collapse)?.isVisible = expanded
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Every item returns true; ids other than home and view go to the view model through
     * menuItemIntent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.view -> {
                // Opens the whole conversation in the app.
                startActivity(Intent(this, ComposeActivity::class.java)
                    .putExtra("threadId", intent.getLongExtra("threadId", 0L))
                    .putExtra("isNotFromCDO", true))
                finish()
            }
            else -> menuItemIntent.onNext(item.itemId)
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing popup saves the draft, not one merely paused. After a send the view
        // model has already cleared its text, so nothing is written.
        if (isFinishing) viewModel.saveDraft()
    }
}
