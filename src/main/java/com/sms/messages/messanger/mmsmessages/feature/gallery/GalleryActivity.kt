/*
 * Shows the parts chosen by GalleryViewModel in a ViewPager2, keeping the title set to the current
 * part's name and a "position / count" subtitle as pages change. The view model is bound only
 * after the pager adapter and page callback are in place, so the first render finds them ready.
 * The first render that carries parts jumps once to the state's index; later renders only replace
 * the adapter's data. Save and share act on whichever part is on screen when the menu item is
 * chosen.
 */
package com.sms.messages.messanger.mmsmessages.feature.gallery

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.GalleryActivityBinding
import com.sms.messages.messanger.mmsmessages.model.MmsPart

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Full-screen pictures and videos of a conversation, from the part that was tapped (extra
 * "partId"). The menu saves the shown part to the device's pictures or shares it.
 */
class GalleryActivity : BaseActivity(), GalleryView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: GalleryActivityBinding
    /**
     * Created on first use, which comes after AndroidInjection has set viewModelFactory in
     * onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[GalleryViewModel::class.java] }
    private val pagerAdapter by lazy { GalleryPagerAdapter(this) }
    /**
     * Set after the first jump so later states do not pull the pager back from a page the user has
     * swiped to.
     */
    private var positioned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_activity)
        binding = GalleryActivityBinding.bind(findViewById(R.id.root))
        showBackButton(true)

        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPosition(position)
        })

        viewModel.bindView(this)
    }

    override fun render(state: GalleryState) {
        pagerAdapter.data = state.parts
        if (!positioned && state.index >= 0 && state.parts.isNotEmpty()) {
            positioned = true
            // When index is 0 the pager is already on that page and onPageSelected does not fire,
            // so the title and subtitle are set here directly.
            binding.pager.setCurrentItem(state.index, false)
            showPosition(state.index)
        }
    }

    private fun showPosition(position: Int) {
        val count = pagerAdapter.itemCount
        title = pagerAdapter.data.getOrNull(position)?.name ?: ""
        // Example: position 0 of 3 parts shows "1 / 3"; a single part shows an empty subtitle.
        binding.toolbarSubtitle.text = if (count > 1) "${position + 1} / $count" else ""
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.gallery, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Read at the moment of the tap; with no parts it is null, so save and share do nothing
        // but the item still counts as handled.
        val part = pagerAdapter.data.getOrNull(binding.pager.currentItem)
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.save -> part?.let(::save)
            R.id.share -> part?.let(::share)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Copies the part into the shared Pictures (or Movies) collection of the media store.
     */
    private fun save(part: MmsPart) {
        // Only a video/ type goes to the video collection under Movies; any other type is written
        // to images under Pictures.
        val video = part.type.startsWith("video/")
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            // A part without a name is saved as MMS_ plus its id, for example MMS_42.
            put(MediaStore.MediaColumns.DISPLAY_NAME, part.name ?: "MMS_${part.id}")
            put(MediaStore.MediaColumns.MIME_TYPE, part.type)
            // RELATIVE_PATH exists only from Android Q, so older versions leave the folder to the
            // media store.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH,
                    if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            }
        }
        // Declared outside the try so the catch can delete an entry that was inserted but not
        // fully written.
        var inserted: Uri? = null
        val saved = try {
            val target = contentResolver.insert(collection, values) ?: throw IllegalStateException("no media store")
            inserted = target
            // A null stream becomes an exception here and ends in the same catch as a failed copy.
            contentResolver.openInputStream(part.uri)!!.use { input ->
                contentResolver.openOutputStream(target)!!.use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            // runCatching keeps a failing delete from escaping; the user still gets the error
            // toast.
            inserted?.let { runCatching { contentResolver.delete(it, null, null) } }
            false
        }
        Toast.makeText(this, if (saved) R.string.gallery_toast_saved else R.string.gallery_error, Toast.LENGTH_SHORT).show()
    }

    private fun share(part: MmsPart) {
        // The read-grant flag lets the receiving app open the part's content uri.
        val intent = Intent(Intent.ACTION_SEND)
            .setType(part.type)
            .putExtra(Intent.EXTRA_STREAM, part.uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
    }
}
