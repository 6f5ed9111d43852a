package com.sms.messages.messanger.mmsmessages.common.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.Colors
import com.sms.messages.messanger.mmsmessages.feature.models.LANGUAGE_TYPE
import com.sms.messages.messanger.mmsmessages.feature.models.locale
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.sms.messages.messanger.mmsmessages.util.resolveThemeColor

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.util.Locale

import javax.inject.Inject

/**
 * The base of the app's screens: the saved language, the toolbar (R.id.toolbar) as the action bar
 * with the screen's title shown in R.id.toolbarTitle, and the system bar colours. Subclasses inject
 * themselves (AndroidInjection.inject) before super.onCreate.
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * The language the user chose on the language screen, or null to follow the device.
         */
        fun savedLocale(context: Context): Locale? =
            Preferences.sharedPreferences(context).getString(Preferences.KEY_LANGUAGE, null)
                ?.let { name -> LANGUAGE_TYPE.values().firstOrNull { it.name == name } }
                ?.locale
    }

    @Inject
    lateinit var prefs: Preferences

    @Inject
    lateinit var colors: Colors

    /**
     * The conversation the screen shows (0 = none); screens push it as it changes.
     */
    protected val threadId: Subject<Long> = BehaviorSubject.createDefault(0L)

    /**
     * The colours of the conversation shown, for screens that tint their views with them; it emits
     * at once and again when the conversation changes.
     */
    @get:JvmName("getThemeObservable")
    protected val theme: Observable<Colors.Theme> by lazy {
        threadId.distinctUntilChanged().map { colors.theme(it) }
    }

    /**
     * The options menu each time it is created.
     */
    protected val menu: Subject<Menu> = BehaviorSubject.create()

    private var isPremiumScreen = false

    /**
     * Called before super.onCreate by a screen that draws behind the system bars itself (the
     * subscription screen); the bars are then left as the screen sets them.
     */
    fun setPremiumScreen(isPremium: Boolean) {
        isPremiumScreen = isPremium
    }

    override fun attachBaseContext(newBase: Context) {
        val locale = savedLocale(newBase)
        if (locale == null) {
            super.attachBaseContext(newBase)
        } else {
            Locale.setDefault(locale)
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)
            super.attachBaseContext(newBase.createConfigurationContext(config))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isPremiumScreen) {
            setStatusBarColor(android.R.attr.windowBackground)
        }
    }

    /**
     * Applies the saved language to [context]'s resources, so that strings read from it afterwards
     * are in that language.
     */
    fun changeLanguage(context: Context) {
        val locale = savedLocale(context) ?: return
        Locale.setDefault(locale)
        for (resources in listOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    /**
     * Colours the status bar with the colour [attr] of the theme, with dark icons on a light
     * colour.
     */
    fun setStatusBarColor(@AttrRes attr: Int) {
        val color = resolveThemeColor(attr, Color.BLACK)
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setUpToolbar()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        setUpToolbar()
    }

    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        if (supportActionBar == null) {
            setSupportActionBar(toolbar)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolbarTitle)?.text = title
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<TextView>(R.id.toolbarTitle)?.text = title
    }

    open fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val created = super.onCreateOptionsMenu(menu)
        menu?.let(this.menu::onNext)
        return created
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
