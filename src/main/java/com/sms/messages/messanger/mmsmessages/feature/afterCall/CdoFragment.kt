/*
 * Shows AfterCallModel's state and feeds the user's swipes back to it. Injection happens in
 * onAttach and the views and listeners are set up in onCreateView. The model is bound only in
 * onViewCreated, so the binding already exists by then. Taps go straight to activities or the
 * navigator; only swipes travel through archiveIntent. onDestroyView drops the binding and clears
 * the click subscription, and both are recreated on the next onCreateView.
 */
package com.sms.messages.messanger.mmsmessages.feature.afterCall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sms.messages.messanger.mmsmessages.common.base.BaseFragment
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.databinding.FragmentCdoLayoutBinding
import com.sms.messages.messanger.mmsmessages.feature.adapters.conversations.ConversationsAdapter
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The messages panel shown after a call: the inbox conversations (a tap opens the thread, a swipe
 * archives it), a new message, and the way into the full app.
 */
class CdoFragment : BaseFragment(), AfterCallView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var conversationsAdapter: ConversationsAdapter

    /**
     * Fragment-scoped from CdofragmentModule; holds the conversation click subscription made in
     * each onCreateView.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * A PublishSubject so that onSwiped can emit into it; swipes made while nothing subscribes are
     * not kept.
     */
    override val archiveIntent: PublishSubject<List<Long>> = PublishSubject.create()

    /**
     * Lazy so the factory is read only after onAttach has injected it; keyed to this fragment, so
     * the same model outlives view recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AfterCallModel::class.java] }

    private var binding: FragmentCdoLayoutBinding? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the lateinit fields are set before any later
        // lifecycle call reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCdoLayoutBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.recyclerView1.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView1.adapter = conversationsAdapter
        // No drag directions are allowed (onMove also refuses), and a swipe in either direction
        // archives the row.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // When getItem gives null for the position nothing is emitted; otherwise the row's
                // single thread id is sent.
                conversationsAdapter.getItem(viewHolder.bindingAdapterPosition)?.let { archiveIntent.onNext(listOf(it.id)) }
            }
        }).attachToRecyclerView(binding.recyclerView1)

        // Opened from the after-call panel: back from the thread just closes it and returns here.
        disposables.add(conversationsAdapter.conversationClick.subscribe { threadId ->
            startActivity(
                Intent(requireContext(), ComposeActivity::class.java)
                    .putExtra("threadId", threadId)
                    .putExtra("IS_FROM_CDO_ACTIVITY", true)
            )
        })
        // Unlike a row tap this passes no threadId extra, so it starts a new message.
        binding.cardSendMsg.setOnClickListener { startActivity(Intent(requireContext(), ComposeActivity::class.java)) }
        binding.cardViewMsg.setOnClickListener { navigator.showMainScreen() }
        binding.txtSeeMore.setOnClickListener { navigator.showMainScreen() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindView(this)
    }

    override fun render(state: AfterCallState) {
        val binding = binding ?: return
        conversationsAdapter.updateData(state.conversations)
        // Null counts as empty: null != false is true, and so is an empty result; only a non-empty
        // list shows the rows and "see more".
        val empty = state.conversations?.isEmpty() != false
        binding.txtNoMessages.isVisible = empty
        binding.recyclerView1.isVisible = !empty
        binding.txtSeeMore.isVisible = !empty
    }

    override fun onDestroyView() {
        // clear() keeps the container usable; without it, each recreated view would add another
        // click subscription and one tap would open the thread several times.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
