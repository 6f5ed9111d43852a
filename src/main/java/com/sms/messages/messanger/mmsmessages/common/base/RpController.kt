/*
 * A base controller that inflates layoutRes and keeps its own LifecycleRegistry. Creating the view
 * moves the lifecycle to CREATED, and attaching and detaching it switch between RESUMED and
 * CREATED. On destruction the lifecycle becomes DESTROYED and the presenter is cleared. Subclasses
 * set layoutRes and presenter before these callbacks run.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bluelinelabs.conductor.Controller
import com.sms.messages.messanger.mmsmessages.util.Preferences

import kotlinx.android.extensions.LayoutContainer

import javax.inject.Inject

/**
 * A Conductor screen whose state lives in a [RpPresenter]. The controller is a LifecycleOwner that
 * is resumed while its view is attached, so that the presenter's renders stop with the view.
 */
abstract class RpController<ViewContract : RpViewContract<in State>, State : Any, Presenter : RpPresenter<ViewContract, State>> :
    Controller(), LayoutContainer, LifecycleOwner {

    @Inject
    lateinit var prefs: Preferences

    /**
     * Must be assigned by the time onDestroy runs, because onDestroy calls onCleared on it.
     */
    abstract var presenter: Presenter

    /**
     * The layout onCreateView inflates.
     */
    @LayoutRes
    protected var layoutRes: Int = 0

    /**
     * The root that LayoutContainer view lookups search. It is null between onDestroyView and the
     * next onCreateView.
     */
    override var containerView: View? = null

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        // Passing false leaves adding the view to Conductor.
        return inflater.inflate(layoutRes, container, false).also {
            containerView = it
            // The lifecycle is set before onViewCreated, so subclass code there already sees
            // CREATED.
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
            onViewCreated()
        }
    }

    open fun onViewCreated() {}

    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Moving from RESUMED to CREATED dispatches ON_PAUSE and ON_STOP to lifecycle observers.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDestroyView(view: View) {
        // Cleared before super, so no lookup reaches a destroyed view.
        containerView = null
        super.onDestroyView(view)
    }

    override fun onDestroy() {
        // A controller whose view was never created is still INITIALIZED and is left there.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        presenter.onCleared()
        super.onDestroy()
    }
}
