/*
 * Runs the main conversation-list screen: a drawer, a toolbar search and a RecyclerView that
 * switches between inbox, archived and search results. UI events are exposed as Rx observables and
 * subjects, which HomeViewModel subscribes to through bindView. The view model pushes MainState
 * back through render, which sets menus, adapters, empty text and the sync overlay. The screen
 * also drives the default-SMS role request, interstitial and banner ads, a rotating "pro"
 * punchline and a layered back-press flow. isBannerRequested, isKeyboardOpen and the process-wide
 * RpApplication.isDrawer flag are shared across the ad methods. onCreate must set content and
 * register the default-SMS launcher before the activity starts.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Telephony
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fuzzproductions.ratingbar.RatingBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.ad.AdmobAdManager
import com.sms.messages.messanger.mmsmessages.ad.BannerAdManager
import com.sms.messages.messanger.mmsmessages.ad.GoogleMobileAdsConsentManager
import com.sms.messages.messanger.mmsmessages.common.androidxcompat.RxDrawerLayout
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.base.RpApplication
import com.sms.messages.messanger.mmsmessages.common.util.AppTrackingManager
import com.sms.messages.messanger.mmsmessages.common.util.MarginItemDecoration
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import com.sms.messages.messanger.mmsmessages.common.util.extensions.autoScrollToStart
import com.sms.messages.messanger.mmsmessages.common.util.extensions.dismissKeyboard
import com.sms.messages.messanger.mmsmessages.common.util.extensions.dp
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isDefaultSms
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isNetworkAvailable
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendMainNewEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendMainRepeatEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setVisible
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText
import com.sms.messages.messanger.mmsmessages.databinding.SetDefaultDialogBinding
import com.sms.messages.messanger.mmsmessages.feature.Constants
import com.sms.messages.messanger.mmsmessages.feature.OnboardingStep
import com.sms.messages.messanger.mmsmessages.feature.Views.HomeView
import com.sms.messages.messanger.mmsmessages.feature.Views.NavItem
import com.sms.messages.messanger.mmsmessages.feature.adapters.SearchAdapter
import com.sms.messages.messanger.mmsmessages.feature.adapters.conversations.ConversationItemTouchCallback
import com.sms.messages.messanger.mmsmessages.feature.adapters.conversations.ConversationsAdapter
import com.sms.messages.messanger.mmsmessages.feature.blocking.BlockingDialog
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.ApiQueueManager
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.UserDatum
import com.sms.messages.messanger.mmsmessages.feature.states.Archived
import com.sms.messages.messanger.mmsmessages.feature.states.Inbox
import com.sms.messages.messanger.mmsmessages.feature.states.MainState
import com.sms.messages.messanger.mmsmessages.feature.states.Searching
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import com.sms.messages.messanger.mmsmessages.util.PreferenceManager
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.sms.messages.messanger.mmsmessages.util.resolveThemeColor
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import dagger.android.AndroidInjection

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.realm.Realm

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Implements HomeView so HomeViewModel can read its intents and call its show/render methods. It
 * also listens to drawer motion (registered in bindView) and to shared-preference changes
 * (registered in onCreate), so opening the drawer or a subscription change re-evaluates ad
 * visibility.
 */
class HomePage @Inject constructor() : BaseActivity(), HomeView, DrawerLayout.DrawerListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    // Adapters
    @Inject
    lateinit var conversationsAdapter: ConversationsAdapter

    @Inject
    lateinit var drawerBadgesExperiment: DrawerBadgesExperiment

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var searchAdapter: SearchAdapter

    // Dialogs
    @Inject
    lateinit var blockingDialog: BlockingDialog

    // Touch handling
    @Inject
    lateinit var itemTouchCallback: ConversationItemTouchCallback

    /**
     * Built on first use, after injection has supplied itemTouchCallback. render attaches it only
     * for the Inbox page and detaches it (attachToRecyclerView(null)) for Searching and Archived,
     * so swipe gestures exist only in the inbox.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(itemTouchCallback)
    }

    // Other Dependencies
    @Inject
    lateinit var adManager: AdmobAdManager

    @Inject
    lateinit var apiQueueManager: ApiQueueManager

    @Inject
    lateinit var bannerAdManager: BannerAdManager

    /**
     * Disposed in onDestroy; nothing in this class adds to it directly.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate before injection and used there to send either the first-run or the
     * repeat main-screen event.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Every assignment in this class sets it to false (drawer opening, toolbar navigation click,
     * clearSearch). loadHomeBanner, showAdsLayout and the adapter read it, and while it is false
     * it never blocks the banner.
     */
    private var isKeyboardOpen = false

    /**
     * Read once from UserDataPref and then mutated in place. checkPermission and the default-SMS
     * result callback each commit it and then ask apiQueueManager to send it.
     */
    private val userData: UserDatum by lazy {
        UserDataPref.userDatum
    }

    /**
     * Receives the launching intent once from onCreate, after viewModel.bindView has subscribed,
     * so the view model sees it.
     */
    override val onNewIntentIntent: Subject<Intent> = PublishSubject.create()

    /**
     * Emits true from onResume and false from onPause, letting the view model react to foreground
     * changes.
     */
    override val activityResumedIntent: Subject<Boolean> = PublishSubject.create()
    /**
     * Lazy so findViewById runs only after setContentView. rxbinding's textChanges emits the
     * current text on subscription and then every edit, and merging a single-element list passes
     * that stream through unchanged.
     */
    override val queryChangedIntent: Observable<CharSequence> by lazy {
        Observable.merge(listOf(findViewById<TextView>(R.id.toolbarSearch).textChanges()))
    }

    /**
     * Created on first access in onCreate (viewModel.bindView). This is after AndroidInjection has
     * filled viewModelFactory, so the factory is never uninitialised here.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]
    }

    /**
     * Animates the ProgressBar's "progress" property. The 0,0 range is only a starting point:
     * render replaces it with (current progress, new progress) before each start.
     */
    private val progressAnimator by lazy {
        ObjectAnimator.ofInt(findViewById<View>(R.id.syncingProgress), "progress", 0, 0)
    }

    /**
     * Couples the toolbar's hamburger icon to the drawer. onCreate calls syncState after
     * setContentView, and showBackButton later drives the icon by faking drawer slide offsets.
     */
    private val toggle: ActionBarDrawerToggle by lazy {
        ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawerLayout),
            findViewById<Toolbar>(R.id.toolbar),
            R.string.main_drawer_open_cd,
            0
        )
    }

    // Subjects
    override val premiumIntent: Observable<Unit> by lazy {
        // Each click on the drawer's premium row becomes a Unit event for the view model.
        findViewById<View>(R.id.premium).clicks()
    }
    /**
     * Click stream on the extended FAB; onCreate also sets a plain click listener on the same view
     * that opens ComposeActivity.
     */
    override val composeIntent: Observable<Unit> by lazy {
        findViewById<View>(R.id.frame_compose).clicks()
    }
    /**
     * Clicks on the button inside the set-as-default overlay.
     */
    override val defaultSmsIntent: Observable<Unit> by lazy {
        findViewById<View>(R.id.btnDefault).clicks()
    }
    /**
     * Fed by the toolbar navigation click and by back press while conversations are selected.
     */
    override val homeIntent: Subject<Unit> = PublishSubject.create()
    override val syncMessages: Subject<Unit> = PublishSubject.create()
    /**
     * On every emission it dismisses the keyboard and clears the list selection. Any exception
     * from clearSelection is printed rather than passed on, so the Rx chain is not ended by an
     * error. If the stream completes, the global drawer flag is set.
     */
    override val drawerOpenIntent: Observable<Boolean> by lazy {
        RxDrawerLayout.drawerOpen(findViewById<DrawerLayout>(R.id.drawerLayout), Gravity.START)
            .doOnComplete { RpApplication.isDrawer = true }.doOnNext {
                isKeyboardOpen = false
                dismissKeyboard()
                try {
                    clearSelection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
    /**
     * Lets back-press handling and drawerevent inject INBOX or BACK into navigationIntent,
     * alongside real drawer clicks.
     */
    private val backPressedSubject: Subject<NavItem> = PublishSubject.create()
    /**
     * Merges the back-press subject with one click stream per drawer row, each mapped to its
     * NavItem (the help row maps to RATEUS). throttleFirst works per row: two taps on settings 300
     * ms apart yield one SETTINGS, and a tap 1.2 s after the first yields a second.
     */
    override val navigationIntent: Observable<NavItem> by lazy {
        Observable.merge(
            listOf(
                backPressedSubject,
                findViewById<View>(R.id.inbox).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.INBOX },
                findViewById<View>(R.id.archived).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.ARCHIVED },
                findViewById<View>(R.id.backup).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.BACKUP },
                findViewById<View>(R.id.scheduled).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.SCHEDULED },
                findViewById<View>(R.id.blocking).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.BLOCKING },
                findViewById<View>(R.id.settings).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.SETTINGS },
                findViewById<View>(R.id.language).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.LANGUAGE },
                findViewById<View>(R.id.share).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.SHARE },
                findViewById<View>(R.id.help).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.RATEUS },
                findViewById<View>(R.id.privacy_consent).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.CONSENT },
                findViewById<View>(R.id.privacy).clicks().throttleFirst(1, TimeUnit.SECONDS).map { NavItem.PRIVACY_POLICY },
            )
        )
    }
    /**
     * Every toolbar menu item id selected in onOptionsItemSelected, consumed by the view model.
     */
    override val optionsItemIntent: Subject<Int> = PublishSubject.create()

    /**
     * Lazily forwards the adapter's own click subjects, so the view model subscribes directly to
     * what the adapter emits.
     */
    override val conversationClick: Subject<Long> by lazy { conversationsAdapter.conversationClick }
    override val conversationFavClick: Subject<Long> by lazy { conversationsAdapter.favClick}
    /**
     * Emits the thread ids only after the user confirms the delete dialog in showDeleteDialog.
     */
    override val confirmDeleteIntent: Subject<List<Long>> = PublishSubject.create()
    /**
     * Selection changes come from the adapter itself.
     */
    override val conversationsSelectedIntent: Subject<List<Long>> by lazy {
        conversationsAdapter.selectionChanges
    }
    /**
     * Swipe events (thread id paired with an Int) come from the touch callback, which is only
     * attached to the list in the Inbox page.
     */
    override val swipeConversationIntent: Subject<Pair<Long, Int>> by lazy {
        itemTouchCallback.swipes
    }
    override val undoArchiveIntent: Subject<Unit> = PublishSubject.create()
    override val snackbarButtonIntent: Subject<Unit> = PublishSubject.create()

    /**
     * Launches the compose screen for one thread through resultLauncher, so returning from it runs
     * that launcher's callback.
     */
    override fun openConversation(threadId: Long) {
        val intent = Intent(this, ComposeActivity::class.java).putExtra("threadId", threadId).putExtra("isNotFromCDO",true)
        resultLauncher.launch(intent)

    }

    /**
     * The sync overlay; onCreate makes it swallow all touches and render shows it only while a
     * sync is Running.
     */
    private val syncing by lazy {
        findViewById<View>(R.id.syncing)
    }
    /**
     * Overlay shown whenever the app is not the default SMS app; it also swallows touches so the
     * list underneath cannot be used.
     */
    private val clSetAsDefault by lazy {
        findViewById<View>(R.id.clSetAsDefault)
    }
    /**
     * Drawer row for privacy options; its visibility follows the consent manager's
     * isPrivacyOptionsRequired in render and on every drawer slide.
     */
    private val llPrivacyConsent by lazy {
        findViewById<LinearLayout>(R.id.privacy_consent)
    }
    /**
     * Handle for the punchline loop started in onCreate; onDestroy cancels it.
     */
    private var punchlineJob: Job? = null
    /**
     * Index of the next punchline to show; it wraps modulo the list size.
     */
    private var currentPunchlineIndexForPro = 0
    private val punchlineForPro = listOf(
        "Ads-Free",
        "Schedule",
        "Backup",
        "Auto-Reply",
        "Stickers",
        "Send Media",
        "Support",
        "Exclusive"
    )
    /**
     * Set true the first time a conversation opened through openConversation returns; nothing in
     * this class resets it.
     */
    private var isInterstitialShown = false
    /**
     * Used for the low-rating email chooser: whatever result comes back, the task is removed and
     * the process killed.
     */
    private val resultEmailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finishAllActivities()
        }

    /**
     * Result callback for openConversation; the result data itself is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (!isInterstitialShown) {
                isInterstitialShown = true
            }
        }

    /**
     * On RESULT_OK it finishes this screen, starts a fresh HomePage with no transition animation
     * and then calls changeLanguage.
     */
    private val resultLanguage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
                this.startActivity(Intent(this, HomePage::class.java))
                overridePendingTransition(0, 0)
                this.changeLanguage(this)
            }
        }

    /**
     * Shows the interstitial only when all four checks pass: network available, not subscribed, an
     * ad object present and adManager reporting it loaded. These are checked once, immediately;
     * otherwise only a log line results. When the ad closes, the default-SMS role is requested if
     * the app still isn't the default.
     */
    private fun showInterstitialAd() {
        if (isNetworkAvailable() && !preferencesManager.isSubscribed() && adManager.interstitialAd != null && adManager.isAdLoad) {
            Log.e("TAG_INTER_AD", "showInterstitialAd:ad show in ${this::class.java.simpleName}")
            adManager.showInterstitialAd(
                this, "Ashish_Home_interstitial",
                object : AdmobAdManager.OnAdClosedListener {
                    override fun onAdClosed(isShowAd: Boolean) {
                        if (!isDefaultSms()) {
                            requestDefaultSms()
                        }
                    }
                })
        } else {
            Log.e("TAG_INTER_AD", "showInterstitialAd:ad not show in HomePage!")
        }
    }

    /**
     * Order matters here. PreferenceManager is initialised before getInstance is used, and
     * injection happens before super.onCreate so injected fields exist. setContentView runs before
     * any lazy findViewById, and the default-SMS launcher is registered while the activity is
     * still below STARTED, which registerForActivityResult requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        PreferenceManager.init(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_page)
        Log.d("EVENT_TAG", OnboardingStep.HOME_PAGE.screen)
        Constants.trackOnboardingScreen(OnboardingStep.HOME_PAGE.screen)

        toggle.syncState()
        initDefaultSMSResult()

        // Subscribes the view model to this view's intents; it must come after setContentView
        // because the lazy intents look up views.
        viewModel.bindView(this)
        preferencesManager.registerOnPreferenceChangeListener(this)
        // "isFirstTime" works inverted: an absent key reads false, so the first launch stores true
        // and sends the "new" event; every later launch finds true and sends the "repeat" event.
        if (!PreferenceManager.getInstance().getBoolean("isFirstTime")){
            PreferenceManager.getInstance().putBoolean("isFirstTime",true)
            sendMainNewEvent(firebaseAnalytics)
        }else{
            sendMainRepeatEvent(firebaseAnalytics)
        }
        onNewIntentIntent.onNext(intent)
        // Stores the first-launch timestamps only once: a stored 0 becomes the current time, and a
        // non-zero value is kept. The two flags are copied from prefs.isShowInter and
        // prefs.is3Days only while they are still false, so once true they stay true until
        // something clears them (the rate dialog path clears isShowedRateUs).
        lifecycleScope.launch(Dispatchers.Main) {
            prefs.storedTimeStampForRateUs.set(
                ((if ( prefs.storedTimeStampForRateUs.get() != 0L)
                        prefs.storedTimeStampForRateUs.get()!!
                    else System.currentTimeMillis()))
            )
            prefs.storedTimeStampForInter.set(
                ((if (prefs.storedTimeStampForInter.get() != 0L)
                        prefs.storedTimeStampForInter.get()!!
                    else System.currentTimeMillis()))
            )
            if (!prefs.isPossibleShowInter.get()) {
                prefs.isPossibleShowInter.set(prefs.isShowInter)
            }
            if (!prefs.isShowedRateUs.get()){
                prefs.isShowedRateUs.set(prefs.is3Days)
            }
        }

        // Preloads the home interstitial only on an early run (language screen not done), for
        // non-subscribers, when not yet the default SMS app and online. The load callback is
        // empty, so showInterstitialAd is not triggered by the load finishing.
        val appTrackingManager: AppTrackingManager = AppTrackingManager(this)
        if (!appTrackingManager.isLanguageScreenDone()) {
            if (!preferencesManager.isSubscribed()){
                if (!isDefaultSms() && UtilsData.isNetworkAvailable(this)){
                    adManager.loadInterstitialAd(
                        this,
                        resources.getString(R.string.Ashish_Home_interstitial),
                        object : AdmobAdManager.OnAdLoadedListener {
                            override fun onAdLoadedORFailed(isLoaded: Boolean) {
                            }
                        }
                    )
                }
            }
        }
        bindView()
        handleBackPress()
        startPunchlineAnimation()
        initMMSBusEvent()
        preferencesManager.putAppRunCount()
        // theme.blockingFirst() blocks until the theme observable emits its first value, then
        // tints both the determinate and indeterminate progress.
        findViewById<ProgressBar>(R.id.syncingProgress)?.progressTintList = ColorStateList.valueOf(theme.blockingFirst().theme)
        findViewById<ProgressBar>(R.id.syncingProgress)?.indeterminateTintList = ColorStateList.valueOf(theme.blockingFirst().theme)

        // Returning true consumes every touch, so while these overlays are visible nothing beneath
        // them reacts.
        syncing.setOnTouchListener { _, _ -> true }
        clSetAsDefault.setOnTouchListener { _, _ -> true }
        // Opens a new, empty compose screen (no threadId) directly, not through resultLauncher.
        findViewById<ExtendedFloatingActionButton>(R.id.frame_compose).setOnClickListener {
            val intent = Intent(this, ComposeActivity::class.java)
            intent.putExtra("isNotFromCDO", true)
            startActivity(intent)
        }
        // Runs last, after the interstitial load above has only just been started.
        showInterstitialAd()
    }

    /**
     * Opens the language screen with isFrom = true; the post-default-SMS path opens it with false.
     */
    override fun showLanguage() {
        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("isFrom", true)
        this.startActivity(intent)
    }

    /**
     * Shows the consent provider's privacy options form; a form error is only logged.
     */
    override fun showConsent() {
        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        googleMobileAdsConsentManager.showPrivacyOptionsForm(
            this
        ) { formError ->
            if (formError != null) {
                Log.e("formError ------->",formError.message)
            }
        }
    }

    /**
     * One-time view wiring called from onCreate: toolbar colour and actions, drawer version text,
     * the drawer listener and the list's touch, decoration and scroll behaviour.
     */
    private fun bindView() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.status_bar_color))
        findViewById<ImageView>(R.id.cancel).setOnClickListener { clearSearch() }
        // Toolbar navigation click closes the keyboard and emits homeIntent for the view model to
        // handle.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            isKeyboardOpen = false
            dismissKeyboard()
            homeIntent.onNext(Unit)
        }
        val drawer = findViewById<ScrollView>(R.id.drawer)
        // Subscribing installs a click listener, which makes the drawer's ScrollView clickable so
        // taps on empty drawer space are consumed. The subscription itself does nothing, and
        // AutoDispose ends it with the lifecycle.
        drawer.clicks().`as`(AutoDispose.autoDisposable<Unit>(AndroidLifecycleScopeProvider.from(this))).subscribe()
        drawer.findViewById<RPTextView>(R.id.txtAppVersion).text =
            "V " + packageManager.getPackageInfo(packageName, 0).versionName
        // Makes this activity receive onDrawerSlide, onDrawerOpened and onDrawerClosed, which
        // drive the banner and the adapter's drawer flag.
        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(this)

        val fab = findViewById<ExtendedFloatingActionButton>(R.id.frame_compose)

        // Gives the swipe callback the adapter it acts on, before the helper is ever attached in
        // render.
        itemTouchCallback.adapter = conversationsAdapter
        conversationsAdapter.autoScrollToStart(findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(MarginItemDecoration(1.dp(this@HomePage), 0))
            // Shrinks the compose button while scrolling down and extends it again when scrolling up
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Positive dy means content moved up (user scrolling down), so the FAB shrinks; dy
                // of 0, as in some layout passes, leaves it unchanged.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        fab.shrink()
                    } else if (dy < 0) {
                        fab.extend()
                    }
                }
            })
        }
    }

    /**
     * If the app is not yet the default SMS app, it first records when and from which screen the
     * request happened, commits and sends it, then asks for the role. From Android Q the request
     * uses RoleManager's ROLE_SMS intent; below Q it uses ACTION_CHANGE_DEFAULT with this package
     * name, and launch failures there are only printed. If the app already is the default, it goes
     * straight to the banner.
     */
    private fun checkPermission() {
        if (!isDefaultSms()) {
            userData.set_as_default_updated_at = System.currentTimeMillis()
            userData.set_as_default_source = HomePage::class.java.simpleName
            UserDataPref.commit(userData)
            apiQueueManager.sendUserData()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = getSystemService(RoleManager::class.java) as RoleManager
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                defaultLauncherResultLauncher.launch(intent)

            } else {
                try {
                    val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                    intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
                    defaultLauncherResultLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else{
            loadHomeBanner()
        }
    }

    /**
     * Must be assigned by initDefaultSMSResult before checkPermission runs; reading a lateinit
     * property earlier throws.
     */
    private lateinit var defaultLauncherResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The callback ignores the result code and re-queries isDefaultSms: status 1 means granted, 2
     * means not. Once default, an unfinished language step opens LanguageActivity. Otherwise
     * consent is gathered (with an empty completion), the banner is loaded and completion is
     * tracked.
     */
    private fun initDefaultSMSResult(){
        defaultLauncherResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                userData.set_as_default_status = if (isDefaultSms()) 1 else 2
                UserDataPref.commit(userData)
                apiQueueManager.sendUserData()
                if (isDefaultSms()) {
                    val appTrackingManager = AppTrackingManager(this)
                    if (!appTrackingManager.isLanguageScreenDone()) {
                        startActivity(
                            Intent(
                                this, LanguageActivity::class.java
                            ).putExtra("isFrom", false)
                        )
                    }else{
                        val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
                        googleMobileAdsConsentManager.gatherConsent(
                            this) {

                        }
                        loadHomeBanner()
                        Log.d("EVENT_TAG", "app_set_as_default_complete")
                        Constants.trackOnboardingAction(
                            OnboardingStep.HOME_PAGE.screen, "app_set_as_default_complete"
                        )
                    }
                }

            }
    }

    private fun initMMSBusEvent(){
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * One-shot guard for the banner request. It is set only when the network and subscription
     * checks pass, so a blocked attempt leaves it false and onResume or onDrawerClosed can retry.
     * Nothing here resets it, and showAdsLayout and checkPremium also require it before showing
     * the frame.
     */
    private var isBannerRequested = false
    /**
     * Does nothing while the drawer flag is set or after a successful request. Otherwise, online
     * non-subscribers get one banner load into frmAdView, and visibility is decided both before
     * loading and again in the load callback. This way a drawer opened meanwhile still hides it.
     */
    private fun loadHomeBanner() {
        Log.d("TAG", "loadHomeBanner:isDrawer = ${RpApplication.isDrawer}")
        if (!RpApplication.isDrawer && !isBannerRequested) {
            if (isNetworkAvailable() && !preferencesManager.isSubscribed()) {
                isBannerRequested = true
                if (!RpApplication.isDrawer && !isKeyboardOpen) {

                    Log.d("TAG_!##W@Q", "load banner: 2")
                    findViewById<FrameLayout>(R.id.frmAdView).visibility = View.VISIBLE
                } else {
                    findViewById<FrameLayout>(R.id.frmAdView).visibility = View.GONE
                }
                bannerAdManager.loadBannerAd(
                    this,
                    resources.getString(R.string.Ashish_Home_banner),
                    "Ashish_Home_banner",
                    findViewById<FrameLayout>(R.id.frmAdView),
                    BannerAdManager.BannerWidthEnums.ADAPTIVE
                ) {
                    if (!RpApplication.isDrawer && !isKeyboardOpen) {
                        Log.d("TAG_!##W@Q", "load banner 3: ")
                        findViewById<FrameLayout>(R.id.frmAdView).visibility = View.VISIBLE
                    } else {
                        findViewById<FrameLayout>(R.id.frmAdView).visibility = View.GONE
                    }
                }
                Log.d("TAG", "showAdsLayout: VISIBLE AdView Home banner")
            } else {
                findViewById<FrameLayout>(R.id.frmAdView).visibility = View.GONE
                Log.d("TAG", "showAdsLayout: GONE AdView")
            }
        }
    }

    /**
     * With drawer and keyboard clear, the frame shows only when every condition holds: isShow,
     * drawer not open, default SMS, adapter not empty, banner already requested, not subscribed.
     * For example, an empty archived list (itemCount 0) keeps it hidden. With the drawer flag or
     * keyboard set it is always GONE.
     */
    private fun showAdsLayout(isShow: Boolean) {
        if (!RpApplication.isDrawer && !isKeyboardOpen) {
            Log.d("TAG_!##W@Q", "showads : 4")
            findViewById<View>(R.id.frmAdView).setVisible(
                isShow && !findViewById<DrawerLayout>(R.id.drawerLayout).isOpen && isDefaultSms() && conversationsAdapter.itemCount != 0 && isBannerRequested && !preferencesManager.isSubscribed()
            )
            Log.d(
                "TAG",
                "showAdsLayout: Visible AdView 1 ${isShow && !findViewById<DrawerLayout>(R.id.drawerLayout).isOpen && isDefaultSms() && conversationsAdapter.itemCount != 0 && isBannerRequested && !preferencesManager.isSubscribed()}"
            )
        } else {
            findViewById<FrameLayout>(R.id.frmAdView).visibility = View.GONE
            Log.d("TAG", "showAdsLayout: GONE AdView else")
        }
    }

    /**
     * Applies a MainState to the UI. An error state closes the whole task immediately and skips
     * the rest.
     */
    override fun render(state: MainState) {
        if (state.hasError) {
            finishAffinity()
            return
        }

        val fab = findViewById<ExtendedFloatingActionButton>(R.id.frame_compose)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)

        findViewById<View>(R.id.ivPro).isVisible = !preferencesManager.isSubscribed()

        llPrivacyConsent.visibility = if (GoogleMobileAdsConsentManager.getInstance(this).isPrivacyOptionsRequired) View.VISIBLE else View.GONE

        // Show contacts option in the action bar if we're adding conversations to archive or block
        var showContactsButton = false

        // Show only pinned or unpinned option
        var showPinnedButton = true

        // Show only read button or unreadCount
        var showReadButton = true

        // Number of selected conversations; Searching leaves it at 0, so every selection-only menu
        // item is hidden there.
        var selectedConversation = 0

        // Only Inbox and Archived carry the per-selection flags; other pages keep the defaults
        // above.
        when (val page = state.page) {
            is Inbox -> {
                showContactsButton = page.addContact
                showPinnedButton = page.markPinned
                showReadButton = page.markRead
                selectedConversation = page.selected
            }
            is Archived -> {
                showContactsButton = page.addContact
                showPinnedButton = page.markPinned
                showReadButton = page.markRead
                selectedConversation = page.selected
            }
        }

        clSetAsDefault.isVisible = !isDefaultSms()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Every item except archive/unarchive needs a non-zero selection; paired items are
        // mutually exclusive. Example: Inbox with 2 selected, markPinned true, markRead false
        // shows archive, delete, pin, unreadCount and block and hides unarchive, unpin and read,
        // while add follows addContact.
        toolbar.menu.findItem(R.id.archive)?.isVisible =
            state.page is Inbox && selectedConversation != 0
        toolbar.menu.findItem(R.id.unarchive)?.isVisible =
            state.page is Archived && selectedConversation != 0
        toolbar.menu.findItem(R.id.delete)?.isVisible = selectedConversation != 0
        toolbar.menu.findItem(R.id.add)?.isVisible =
            showContactsButton && selectedConversation != 0
        toolbar.menu.findItem(R.id.pin)?.isVisible =
            showPinnedButton && selectedConversation != 0
        toolbar.menu.findItem(R.id.unpin)?.isVisible =
            !showPinnedButton && selectedConversation != 0
        toolbar.menu.findItem(R.id.read)?.isVisible =
            showReadButton && selectedConversation != 0
        toolbar.menu.findItem(R.id.unreadCount)?.isVisible =
            !showReadButton && selectedConversation != 0
        toolbar.menu.findItem(R.id.block)?.isVisible = selectedConversation != 0

        findViewById<View>(R.id.cancel).setVisible(state.cancelButtonEnable)
        // && binds tighter than ||: the search bar shows in Inbox with nothing selected, or in
        // Searching; the plain title shows exactly when it is hidden.
        findViewById<View>(R.id.clToolbar).setVisible(
            state.page is Inbox && state.page.selected == 0 || state.page is Searching
        )
        findViewById<View>(R.id.toolbarTitle).setVisible(findViewById<ConstraintLayout>(R.id.clToolbar).visibility != View.VISIBLE)

        // Shows the cancel icon only for queries longer than one character: "ab" shows it, "a" or
        // "" hides it; longer text also strips the field's compound drawables.
        findViewById<RpEditText>(R.id.toolbarSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (s.length > 1) {
                    findViewById<RpEditText>(R.id.toolbarSearch).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    findViewById<View>(R.id.cancel).visibility = View.VISIBLE
                } else findViewById<View>(R.id.cancel).visibility = View.GONE
            }
        })

        // Tapping a conversation opens it directly in ComposeActivity with an empty query,
        // bypassing resultLauncher.
        conversationsAdapter.setListener {
            val intent = Intent(this, ComposeActivity::class.java)
            intent.putExtra("threadId", it)
            intent.putExtra("query", "")
            intent.putExtra("viewType", intent.type)
            intent.putExtra("isNotFromCDO", true)
            startActivity(intent)
        }

        // Both adapters share one empty TextView; takeIf hands null to whichever adapter is not
        // showing, so only the active one controls it.
        searchAdapter.emptyView = findViewById<TextView>(R.id.empty).takeIf { state.page is Searching }
        conversationsAdapter.emptyView =
            findViewById<TextView>(R.id.empty).takeIf { state.page is Inbox || state.page is Archived }


        // Subscribers never see the ad frame; otherwise the adapter gets the current keyboard flag
        // and the frame so it can manage it from its side.
        if (preferencesManager.isSubscribed()) {
            Log.d("TAG_!##W@Q", "render : 5")
            findViewById<View>(R.id.frmAdView).setVisible(false)
        } else {
            conversationsAdapter.isKeyboardOpen = isKeyboardOpen
            conversationsAdapter.adView = findViewById(R.id.frmAdView)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val empty = findViewById<TextView>(R.id.empty)
        // The adapter is swapped only when it differs, avoiding a reset of the list on every
        // render.
        when (state.page) {
            is Inbox -> {
                // Swiping and the back arrow follow selection mode: with 3 selected, swipes are
                // disabled and the title shows the selected count.
                itemTouchCallback.swipeDisabled = state.page.selected > 0
                showBackButton(state.page.selected > 0)
                title = getString(R.string.main_title_selected, state.page.selected)
                if (recyclerView.adapter !== conversationsAdapter) {
                    recyclerView.adapter = conversationsAdapter
                }
                conversationsAdapter.updateData(state.page.data)
                itemTouchHelper.attachToRecyclerView(recyclerView)

                // The inbox empty message is set only while no sync runs, so an in-progress sync
                // does not show "empty" text.
                if (state.syncing is SyncRepository.SyncProgress.Idle) {
                    empty.setText(R.string.inbox_empty_text)
                }
            }

            is Searching -> {
                showBackButton(true)
                if (recyclerView.adapter !== searchAdapter) {
                    recyclerView.adapter = searchAdapter
                }

                // A null result list is shown as empty, and swipes are detached during search.
                searchAdapter.setData(state.page.data ?: listOf())
                itemTouchHelper.attachToRecyclerView(null)
                empty.setText(R.string.inbox_search_empty_text)
            }

            is Archived -> {
                // The title is the selected count while selecting, otherwise the archived title.
                showBackButton(true)
                title =
                    if (state.page.selected != 0) getString(R.string.main_title_selected, state.page.selected)
                    else getString(R.string.title_archived)
                if (recyclerView.adapter !== conversationsAdapter) {
                    recyclerView.adapter = conversationsAdapter
                }
                conversationsAdapter.updateData(state.page.data)
                itemTouchHelper.attachToRecyclerView(null)
                showAdsLayout(true)
                empty.setText(R.string.archived_empty_text)
            }
        }

        // Idle hides the overlay, shows the FAB and locks the drawer shut until the app is the
        // default SMS app. Running shows the overlay and animates from the bar's current value to
        // the new one, e.g. 40 to 75 of max 200. The drawer stays locked while the adapter has no
        // data.
        when (state.syncing) {
            is SyncRepository.SyncProgress.Idle -> {
                syncing.visibility = View.GONE
                fab.visibility = View.VISIBLE
                drawerLayout.setDrawerLockMode(
                    if (!state.defaultSms) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    else DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }
            is SyncRepository.SyncProgress.Running -> {
                syncing.visibility = View.VISIBLE
                fab.visibility = View.GONE
                val syncingProgress = findViewById<ProgressBar>(R.id.syncingProgress)
                syncingProgress.max = state.syncing.max
                progressAnimator.setIntValues(
                    syncingProgress.progress, state.syncing.progress
                )
                progressAnimator.start()
                syncingProgress.isIndeterminate = state.syncing.indeterminate
                drawerLayout.setDrawerLockMode(
                    if (conversationsAdapter.data.isNullOrEmpty()) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    else DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }
        }
    }

    /**
     * Called from onResume and when the subscription preference changes. It retries the banner if
     * it was never requested and the app is default, then hides all ad views for subscribers. For
     * others it shows the frame when the drawer is closed, the list is not empty and a banner was
     * requested.
     */
    private fun checkPremium() {
        val isPremium = preferencesManager.isSubscribed()
        if (!isBannerRequested && isDefaultSms()){
            loadHomeBanner()
        }
        findViewById<View>(R.id.premium).isVisible = !isPremium
        if (isPremium) {
            findViewById<FrameLayout>(R.id.frmAdView).removeAllViews()
            findViewById<View>(R.id.frmAdView).visibility = View.GONE
        } else {
            val showAdContainer =
                !findViewById<DrawerLayout>(R.id.drawerLayout).isOpen && conversationsAdapter.itemCount != 0 && isBannerRequested
            Log.d("TAG_!##W@Q", "checkPremium: 1")
            findViewById<View>(R.id.frmAdView).setVisible(showAdContainer)
            Log.d(
                "TAG",
                "showAdsLayout: Visible AdView 2 $showAdContainer"
            )
        }

    }

    override fun themeChanged() {
    }

    /**
     * Emits foreground state to the view model, then re-checks subscription and ad state, since a
     * purchase may have happened elsewhere.
     */
    override fun onResume() {
        super.onResume()
        activityResumedIntent.onNext(true)
        checkPremium()
    }

    override fun onPause() {
        super.onPause()
        activityResumedIntent.onNext(false)
    }


    /**
     * The punchline loop runs in its own CoroutineScope rather than lifecycleScope, so it is
     * cancelled here explicitly.
     */
    override fun onDestroy() {
        super.onDestroy()
        punchlineJob?.cancel()
        disposables.dispose()
        preferencesManager.unregisterOnPreferenceChangeListener()
    }

    /**
     * Fakes a drawer slide on the toggle: offset 1 draws the fully turned arrow and 0 the
     * hamburger. The colour is secondary text for the arrow and primary for the hamburger.
     */
    override fun showBackButton(show: Boolean) {
        toggle.onDrawerSlide(findViewById<View>(R.id.drawer), if (show) 1f else 0f)
        toggle.drawerArrowDrawable.color = if (show) {
            resolveThemeColor(android.R.attr.textColorSecondary)
        } else {
            resolveThemeColor(android.R.attr.textColorPrimary)
        }
    }

    /**
     * Same role request as the overlay button, without the click tracking.
     */
    override fun requestDefaultSms() {

        checkPermission()

    }

    /**
     * Tracks the set-as-default click, then runs the role request flow.
     */
    override fun showDefaultSMSPermission() {
        Log.d("EVENT_TAG", "set_as_default_clicked")
        Constants.trackOnboardingAction(
            OnboardingStep.HOME_PAGE.screen, "set_as_default_clicked"
        )
        checkPermission()
    }

    override fun requestDefaultinMain() {
        navigator.showDefaultSmsDialog(this)
    }

    /**
     * Asks for SMS read/send and contacts permissions with request code 0.
     */
    override fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS
            ), 0
        )
    }

    /**
     * Acts only for true. When the title bar is showing (selection or non-inbox page) it emits
     * INBOX to go back. Otherwise it closes an open drawer or opens a fully hidden one, and does
     * nothing while the drawer is mid-slide.
     */
    override fun drawerevent(value: Boolean) {
        if (value) {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
            if (findViewById<View>(R.id.toolbarTitle).isVisible) {
                backPressedSubject.onNext(NavItem.INBOX)
            } else if (drawerLayout.isDrawerOpen(
                    Gravity.START
                )
            ) {
                drawerLayout.closeDrawer(Gravity.START)
            } else if (!drawerLayout.isDrawerVisible(Gravity.START)) {
                drawerLayout.openDrawer(Gravity.START)
            }
        }
    }

    /**
     * Closes the drawer and re-evaluates the banner, which was hidden while it was open.
     */
    override fun drawerclose() {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
        showAdsLayout(true)
    }

    /**
     * Clearing the text makes the toolbar field's text-change stream emit an empty query.
     */
    override fun clearSearch() {
        isKeyboardOpen = false
        dismissKeyboard()
        findViewById<RpEditText>(R.id.toolbarSearch).setText(null)
    }

    override fun clearSelection() {
        conversationsAdapter.clearSelection()
    }

    override fun exitApp() {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).setTitle(R.string.exitTitle).setMessage(
            resources.getString(R.string.do_you_want_to_exit_application)
        ).setPositiveButton(R.string.exit) { _, _ ->
            finishAffinity()
        }.setNegativeButton(R.string.button_cancel, null).show()
    }

    /**
     * Blocking needs the default SMS role; without it the default-SMS prompt appears instead.
     */
    override fun showBlockingDialog(conversations: List<Long>, block: Boolean) {
        if (isDefaultSms()) blockingDialog.show(
            this, conversations, block
        )
        else navigator.showDefaultSmsDialog(this)
    }

    /**
     * count feeds both plural selection and the formatted number, e.g. 3 gives the "3
     * conversations" form; deletion is requested only on the positive button.
     */
    override fun showDeleteDialog(conversations: List<Long>) {
        val count = conversations.size
        val threadString = resources.getQuantityString(R.plurals.dialog_delete_message, count, count)

        MaterialAlertDialogBuilder(this,R.style.MaterialAlertDialog_rounded)
            .setTitle(R.string.dialog_delete_title)
            .setMessage(threadString)
            .setPositiveButton(R.string.button_delete) { _, _ -> confirmDeleteIntent.onNext(conversations) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    override fun showArchivedSnackbar()  = Unit

    /**
     * Refreshes this thread's default Realm instance (closed by use) so the latest data is
     * visible, then rebinds the whole list.
     */
    override fun refreshItem(threadId: Long) {
        Realm.getDefaultInstance().use { it.refresh() }
        conversationsAdapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)

    }

    /**
     * Forwards every menu item id to the view model and always reports the selection as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        optionsItemIntent.onNext(item.itemId)
        return true
    }

    /**
     * Back press runs in priority order. A non-default app gets the set-as-default dialog.
     * Otherwise an active selection is cleared via homeIntent, and a visible drawer is closed.
     * Failing those, it clears non-blank search text or the selection and then navigates. The
     * dialog hides the overlay's button and placeholder while shown and restores them on dismiss.
     */
    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback {
            if (!isDefaultSms()) {
                val setDefultDialogBinding = SetDefaultDialogBinding.inflate(layoutInflater, null, false)

                val alertDialog = MaterialAlertDialogBuilder(
                    this@HomePage,
                    R.style.MaterialAlertDialog_rounded
                ).setView(setDefultDialogBinding.root).setCancelable(true).create()

                setDefultDialogBinding.btnDefault.setOnClickListener {
                    alertDialog.dismiss()
                    showDefaultSMSPermission()
                }

                setDefultDialogBinding.btnDoItLater.setOnClickListener {
                    alertDialog.dismiss()
                    // "Do it later" still performs a normal back navigation.
                    backPressedSubject.onNext(NavItem.BACK)
                }

                alertDialog.setOnDismissListener {
                    clSetAsDefault.findViewById<MaterialButton>(R.id.btnDefault).visibility = View.VISIBLE
                    clSetAsDefault.findViewById<AppCompatImageView>(R.id.ivPlaceholder).visibility = View.VISIBLE

                }
                alertDialog.setOnShowListener {
                    clSetAsDefault.findViewById<MaterialButton>(R.id.btnDefault).visibility = View.INVISIBLE
                    clSetAsDefault.findViewById<AppCompatImageView>(R.id.ivPlaceholder).visibility = View.INVISIBLE
                }
                alertDialog.show()
            } else if (conversationsAdapter.selection.isNotEmpty()) {
                homeIntent.onNext(Unit)
            } else if (findViewById<View>(R.id.drawer).isVisible) {
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
            } else {
                // Whitespace-only text such as "  " counts as blank, so it clears the selection
                // instead of the search.
                if (findViewById<RpEditText>(R.id.toolbarSearch).text != null) {
                    if (findViewById<RpEditText>(R.id.toolbarSearch).text.trim().isNotEmpty()) {
                        clearSearch()
                    } else {
                        clearSelection()
                    }
                } else {
                    clearSelection()
                }
                // is_rate becomes true only after a rating of 4 or more. The rate dialog then
                // shows once per time isShowedRateUs is true, because the flag is cleared right
                // after.
                val isRate = Preferences.getBoolean(this@HomePage, "is_rate")
                if (findViewById<View>(R.id.toolbarTitle).isVisible) {
                    backPressedSubject.onNext(NavItem.INBOX)

                } else if (!isRate && prefs.isShowedRateUs.get()) {
                    showRateDialog()
                    prefs.isShowedRateUs.set(false)
                } else {

                    backPressedSubject.onNext(NavItem.BACK)
                }
            }
        }
    }

    /**
     * Removes the task and then kills this process, so nothing of the app keeps running.
     */
    private fun finishAllActivities() {
        finishAndRemoveTask()
        Process.killProcess(Process.myPid())
    }

    /**
     * Non-cancelable rating dialog; the close icon finishes the whole task. The preview image
     * follows the stars, with 0 and 5 both falling to ic_rate_5. Rate needs a connection: 4–5
     * marks rated and opens the store, 1–3 opens an email chooser whose return ends the app, and 0
     * only shows a validation toast.
     */
    private fun showRateDialog() {
        var ratingValue = 0
        val dialog = Dialog(this, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.rating_dialog)

        dialog.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }

        val ratingBar = dialog.findViewById<RatingBar>(R.id.rating_bar)
        ratingValue = ratingBar.rating.toInt()

        ratingBar.setOnRatingBarChangeListener { _, value, _ ->
            ratingValue = value.toInt()
            dialog.findViewById<AppCompatImageView>(R.id.img_preview).setImageResource(
                when (ratingValue) {
                    1 -> R.drawable.ic_rate_1
                    2 -> R.drawable.ic_rate_2
                    3 -> R.drawable.ic_rate_3
                    4 -> R.drawable.ic_rate_4
                    else -> R.drawable.ic_rate_5
                }
            )
        }

        dialog.findViewById<MaterialButton>(R.id.btn_rate_us).setOnClickListener {
            if (UtilsData.isNetworkAvailable(this)) {
                if (ratingValue >= 4) {
                    Preferences.setBoolean(this, "is_rate", true)
                    navigator.showRateUsPlayStore()
                    dialog.dismiss()
                } else if (ratingValue <= 3 && ratingValue > 0) {
                    val emailIntent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:${Uri.encode(resources.getString(R.string.email))}")
                    ).apply {
                        putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    }
                    try {
                        val emailBackIntent = Intent.createChooser(emailIntent, getString(R.string.send_email_via))
                        resultEmailLauncher.launch(emailBackIntent)
                        dialog.dismiss()
                    } catch (ex: ActivityNotFoundException) {
                        // Without an email app the user sees a toast, and the app is ended 1.5 s
                        // later so the toast can be read.
                        Toast.makeText(this, getString(R.string.no_email_installed), Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        Handler(Looper.getMainLooper()).postDelayed({
                            finishAllActivities()
                        }, 1500)
                    }
                } else {
                    Toast.makeText(this, getString(R.string.rating_validation), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(applicationContext,
                    getString(R.string.no_connection), Toast.LENGTH_LONG).show()
            }
        }

        // A dialog shown on a finishing activity would fail, so it is skipped then, and other show
        // errors are printed.
        if (!isFinishing) {
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on every slide frame, keeping the pro badge, premium row and consent row current
     * whenever the drawer moves.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        findViewById<View>(R.id.ivPro).isVisible = !preferencesManager.isSubscribed()
        findViewById<View>(R.id.premium).isVisible = !preferencesManager.isSubscribed()
        llPrivacyConsent.visibility =
            if (!GoogleMobileAdsConsentManager.getInstance(this).isPrivacyOptionsRequired) {
                View.GONE
            } else {
                View.VISIBLE
            }

    }

    /**
     * Hides the banner and sets both the global and adapter drawer flags, which loadHomeBanner and
     * showAdsLayout consult.
     */
    override fun onDrawerOpened(drawerView: View) {
        showAdsLayout(false)
        RpApplication.isDrawer = true
        conversationsAdapter.isDrawerOpen = true
    }

    /**
     * The global flag must be cleared before loadHomeBanner, which returns early while it is set.
     */
    override fun onDrawerClosed(drawerView: View) {
        RpApplication.isDrawer = false
        if (!isBannerRequested) {
            loadHomeBanner()
        }
        conversationsAdapter.isDrawerOpen = false
        showAdsLayout(true)
    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    /**
     * Every 3 s (measured from each start, since startAnimation returns at once) it fades the
     * promo text out over 400 ms, swaps it and fades it back in over 400 ms.
     */
    private fun startPunchlineAnimation() {
        findViewById<TextView>(R.id.tvPurchase).isSelected = true
        punchlineJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                animatePunchlineForPro()
                delay(3000)
            }
        }
    }

    /**
     * The text changes at the end of the fade-out. For example, index 7 shows "Exclusive" and
     * moves the index to (7 + 1) % 8 = 0, so the list repeats.
     */
    private fun animatePunchlineForPro() {
        val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 400
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    findViewById<TextView>(R.id.tvPurchase).text =
                        punchlineForPro[currentPunchlineIndexForPro]
                    currentPunchlineIndexForPro =
                        (currentPunchlineIndexForPro + 1) % punchlineForPro.size
                    val fadeIn = AlphaAnimation(0.0f, 1.0f).apply { duration = 400 }
                    findViewById<TextView>(R.id.tvPurchase).startAnimation(fadeIn)
                }
            })
        }
        findViewById<TextView>(R.id.tvPurchase).startAnimation(fadeOut)
    }

    /**
     * Only the subscription key triggers a re-check; every other preference change is ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "pref_is_subscribed") {
            checkPremium()
        }
    }
}
