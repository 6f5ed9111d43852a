/*
 * Applies styled attributes and can accept rich content from the keyboard. When input content is
 * enabled, each new input connection advertises image types and is wrapped with a commit listener.
 * The listener requests read permission when it is granted and pushes the content to
 * inputContentSelected.
 */
package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.sms.messages.messanger.mmsmessages.common.util.TextViewStyler
import com.sms.messages.messanger.mmsmessages.injection.appComponent

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The app's edit text: takes its colour and size roles from the RpEditText attributes. When it
 * supports input content, images and GIFs that the keyboard commits (stickers, GIF search) are
 * emitted on [inputContentSelected].
 */
class RpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    @Inject
    lateinit var textViewStyler: TextViewStyler

    /**
     * A PublishSubject gives subscribers only the items committed after they subscribe; earlier
     * content is not replayed.
     */
    val inputContentSelected: Subject<InputContentInfoCompat> = PublishSubject.create()

    /**
     * Read only in onCreateInputConnection, so a change applies to the next connection the
     * keyboard opens, not to the current one.
     */
    private var supportsInputContent: Boolean = false

    init {
        if (!isInEditMode) {
            appComponent.inject(this)
            textViewStyler.applyAttributes(this, attrs)
        }
    }

    fun setSupportsInputContent(supportsInputContent: Boolean) {
        this.supportsInputContent = supportsInputContent
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // If the base class gives no connection, null is passed on unchanged.
        val inputConnection = super.onCreateInputConnection(editorInfo) ?: return null
        if (!supportsInputContent) return inputConnection

        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/*"))

        val callback = InputConnectionCompat.OnCommitContentListener { inputContentInfo, flags, _ ->
            val grantPermission = flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0
            if (grantPermission) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    // If the permission request throws, returning false reports that the content
                    // was not accepted, and nothing is emitted.
                    return@OnCommitContentListener false
                }
            }
            // Content is emitted before the listener returns true, so subscribers get it during
            // the commit.
            inputContentSelected.onNext(inputContentInfo)
            true
        }

        // The wrapper sends content commits to the callback and passes other calls to the original
        // connection.
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo, callback)
    }
}
