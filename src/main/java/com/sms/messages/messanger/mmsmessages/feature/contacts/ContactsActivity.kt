/*
 * Shows the searchable contact list through ComposeItemAdapter, while ContactsViewModel turns the
 * search field's text changes into states passed to render(). A tapped item resolves to one
 * address, asking the user to choose when its first contact has several numbers. The activity then
 * finishes with that address as its result.
 */
package com.sms.messages.messanger.mmsmessages.feature.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.textChanges
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.ContactsActivityBinding
import com.sms.messages.messanger.mmsmessages.feature.compose.editing.ComposeItem
import com.sms.messages.messanger.mmsmessages.feature.compose.editing.ComposeItemAdapter
import com.sms.messages.messanger.mmsmessages.model.Contact

import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import dagger.android.AndroidInjection

import java.util.HashMap

import javax.inject.Inject

/**
 * Picks one recipient for the compose screen. The result's "chips" extra maps the chosen number
 * to its contact's lookup key (empty for a typed number).
 */
class ContactsActivity : BaseActivity(), ContactsView {

    @Inject
    lateinit var contactsAdapter: ComposeItemAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ContactsActivityBinding
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ContactsViewModel::class.java] }

    /**
     * Lazy, so binding exists before the view model subscribes to this stream in bindView.
     */
    override val queryChangedIntent by lazy { binding.search.textChanges() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the adapter and factory are set before any use.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contacts_activity)
        binding = ContactsActivityBinding.bind(findViewById(R.id.contentView))
        showBackButton(true)
        title = getString(R.string.select_contact)

        binding.contacts.layoutManager = LinearLayoutManager(this)
        binding.contacts.adapter = contactsAdapter
        binding.cancel.setOnClickListener { binding.search.setText("") }
        binding.frmAdView.visibility = View.GONE

        contactsAdapter.clicks
            .autoDispose(scope())
            .subscribe(::onItemPicked)

        viewModel.bindView(this)
    }

    override fun render(state: ContactsState) {
        contactsAdapter.data = state.composeItems
        binding.cancel.visibility = if (state.query.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onItemPicked(item: ComposeItem) {
        // Only the first contact counts. An item with no contact, or a contact with no numbers, is
        // ignored and the screen stays open.
        val contact = item.contacts.firstOrNull() ?: return
        val numbers = contact.numbers.map { it.address }.distinct()
        when {
            numbers.isEmpty() -> Unit
            numbers.size == 1 -> finishWith(numbers[0], contact)
            else -> AlertDialog.Builder(this)
                .setTitle(contact.name)
                .setItems(contact.numbers.map { "${it.address}  ${it.type}".trim() }.toTypedArray()) { _, which ->
                    finishWith(contact.numbers[which]!!.address, contact)
                }
                .show()
        }
    }

    private fun finishWith(address: String, contact: Contact) {
        // HashMap is Serializable, which lets putExtra store it; the map always holds exactly one
        // entry.
        val chips = HashMap<String, String>()
        chips[address] = contact.lookupKey
        setResult(Activity.RESULT_OK, Intent().putExtra("chips", chips))
        finish()
    }
}
