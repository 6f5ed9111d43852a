/*
 * Runs the conversation and compose screen. User actions are exposed as Rx subjects and
 * observables, which ComposeViewModel subscribes to through bindView, and the view model sends
 * each new ComposeState back through render. render decides toolbar items, the spam, unspam and
 * unblock banners, scheduling, attachments, the SIM badge and whether sending is allowed. Activity
 * results from the contact picker, camera, gallery, notes and location settings become further
 * intents or text appended to the message field. The companion's pendingRecipients and the static
 * SmsSentReceiver.address are shared with code outside this activity, so it both reads and writes
 * them.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.Manifest
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.app.role.RoleManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Telephony
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.checkPermissionsStatus
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.ad.AdmobAdManager
import com.sms.messages.messanger.mmsmessages.ad.BannerAdManager
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.common.util.PopupHelper
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.common.util.locationPermissionList
import com.sms.messages.messanger.mmsmessages.common.util.extensions.hideKeyboard
import com.sms.messages.messanger.mmsmessages.common.util.extensions.showKeyboard
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setVisible
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setTint
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setBackgroundTint
import com.sms.messages.messanger.mmsmessages.common.util.extensions.scrapViews
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isNetworkAvailable
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isDefaultSms
import com.sms.messages.messanger.mmsmessages.common.util.extensions.autoScrollToStart
import com.sms.messages.messanger.mmsmessages.common.widget.RPSwitch
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText
import com.sms.messages.messanger.mmsmessages.common.widget.simpleAlertDialog
import com.sms.messages.messanger.mmsmessages.databinding.ComposeActivityBinding
import com.sms.messages.messanger.mmsmessages.extensions.mapNotNull
import com.sms.messages.messanger.mmsmessages.feature.billing.SubscriptionActivity
import com.sms.messages.messanger.mmsmessages.feature.blocking.BlockingDialog
import com.sms.messages.messanger.mmsmessages.feature.compose.editing.ReceipntAdapter
import com.sms.messages.messanger.mmsmessages.feature.contacts.ContactsActivity
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.ApiQueueManager
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.UserDatum
import com.sms.messages.messanger.mmsmessages.feature.simplenotes.NotesListActivity
import com.sms.messages.messanger.mmsmessages.feature.spam.SpamDetector
import com.sms.messages.messanger.mmsmessages.model.logDebug
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.model.Recipient
import com.sms.messages.messanger.mmsmessages.receiver.SmsSentReceiver
import com.sms.messages.messanger.mmsmessages.util.makeToast
import com.sms.messages.messanger.mmsmessages.util.resolveThemeColor
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Implements ComposeView so the view model can read its intents and call render, and
 * PopupMenuListener so the attachment popup can report choices through clickOption.
 */
class ComposeActivity : BaseActivity(), ComposeView, SoftKeyBoardPopup.PopupMenuListener {

    /**
     * Shows an interstitial before the screen closes, but only on the render exit path and only
     * for users who are not subscribed.
     */
    @Inject
    lateinit var adManager: AdmobAdManager

    /**
     * Uploads the committed UserDatum after the default-SMS request starts and again when its
     * result comes back.
     */
    @Inject
    lateinit var apiQueueManager: ApiQueueManager

    /**
     * Holds the pending attachments shown above the compose bar, and its deletions feed
     * attachmentDeletedIntent.
     */
    @Inject
    lateinit var attachmentAdapter: AttachmentAdapter

    @Inject
    lateinit var bannerAdManager: BannerAdManager

    @Inject
    lateinit var blockingDialog: BlockingDialog

    /**
     * Shows the recipient chips in editing mode; render attaches it to the chips list the first
     * time editing mode is seen.
     */
    @Inject
    lateinit var chipsAdapter: ReceipntAdapter

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var messageAdapter: MessagesAdapter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Judges whether the body of the newest message looks like spam, which decides whether render
     * shows the spam banner.
     */
    @Inject
    lateinit var spamDetector: SpamDetector

    /**
     * Used by the lazy viewModel, so the view model must not be touched before
     * AndroidInjection.inject has set this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read once from UserDataPref; requestDefaultSms and the default-SMS result callback change it
     * and commit it back.
     */
    private val userData: UserDatum by lazy { UserDataPref.userDatum }
    private val binding by lazy { ComposeActivityBinding.inflate(layoutInflater) }
    /**
     * Created on first access, which happens in onCreate after injection; ViewModelProviders keeps
     * the same instance across recreation.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[ComposeViewModel::class.java] }

    /**
     * The MediaStore URI the camera writes into. It is kept in the instance state so a recreated
     * activity can still emit it when the camera result arrives.
     */
    private var cameraDestination: Uri? = null
    /**
     * Progress dialog shown while a fresh location fix is awaited, and dismissed by the location
     * callback or when a cached location exists.
     */
    lateinit var dialog: ProgressDialog

    /**
     * Attachment menu popup, assigned in bindView. The global-layout listener registered earlier
     * by setKeyboardListener only runs after layout, by which time this field is set.
     */
    private lateinit var menuKeyboard: SoftKeyBoardPopup
    private lateinit var messageList: RecyclerView
    internal lateinit var spamBlockPopupHelper: PopupHelper
    private lateinit var spamBlockPopupView: ConstraintLayout
    private lateinit var gvClPopupHolder: ConstraintLayout
    private lateinit var unspamPopupHelper: PopupHelper
    private lateinit var unspamPopupView: ConstraintLayout
    private lateinit var unBlockPopupHelper: PopupHelper
    private lateinit var unBlockPopupView: ConstraintLayout
    /**
     * Registered in onCreate through initDefaultSMSResult, because launchers must be registered
     * before the activity reaches STARTED.
     */
    private lateinit var defaultLauncherResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from the launching intent; when it is true, finishActivity just finishes and never
     * opens the main screen.
     */
    private var IS_FROM_CDO_ACTIVITY: Boolean = false
    /**
     * Fetched again on every location request rather than reused.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Emits true from onStart and false from onPause, so the view model sees the screen as hidden
     * as soon as it pauses.
     */
    override val activityVisibleIntent: Subject<Boolean> = PublishSubject.create()

    /**
     * Fed with pendingRecipients at creation and with the chips map returned by the contact
     * picker.
     */
    override val chipsSelectedIntent: Subject<HashMap<String, String>> = PublishSubject.create()

    override val chipDeletedIntent by lazy { chipsAdapter.chipDeleted }

    /**
     * Turns each emission of the inherited menu stream into Unit, so the view model only learns
     * that the menu exists.
     */
    override val menuReadyIntent: Observable<Unit> = menu.map { Unit }

    /**
     * Carries menu item ids; besides the options menu, a toolbar tap sends R.id.info and the
     * add-contact button sends R.id.save_contact.
     */
    override val optionsItemIntent: Subject<Int> = PublishSubject.create()

    /**
     * Lazy because the view only exists after setContentView; the view model reads it during
     * bindView.
     */
    override val sendAsGroupIntent: Observable<Unit> by lazy { findViewById<View>(R.id.sendAsGroupBackground).clicks() }

    override val messageClickIntent by lazy { messageAdapter.clicks }
    override val messagePartClickIntent by lazy { messageAdapter.partClicks }
    override val messagePartContextMenuRegistrar by lazy { messageAdapter.partContextMenuRegistrar }
    override val messagesSelectedIntent by lazy { messageAdapter.selectionChanges }
    override val cancelSendingIntent by lazy { messageAdapter.cancelSending }
    override val attachmentDeletedIntent by lazy { attachmentAdapter.attachmentDeleted }
    /**
     * Every edit of the message field, taken lazily once the layout is inflated.
     */
    override val textChangedIntent by lazy { findViewById<TextView>(R.id.message).textChanges() }

    /**
     * Emits true when the spam banner is closed by the cancel icon or by swiping, and false when
     * it closes through add-contact or report-spam.
     */
    override val spamDismissedClicks: Subject<Boolean> = PublishSubject.create()
    /**
     * Carries the state of the dialog's checkbox, so the view model learns whether the user also
     * asked to block.
     */
    override val reportSpamClicks: Subject<Boolean> = PublishSubject.create()
    override val reportUnSpamClicks: Subject<Unit> = PublishSubject.create()
    override val reportUnBlockClicks: Subject<Unit> = PublishSubject.create()

    override val cameraIntent: Subject<Unit> = PublishSubject.create()
    override val galleryIntent: Subject<Unit> = PublishSubject.create()
    override val scheduleIntent: Subject<Unit> = PublishSubject.create()
    override val attachContactIntent: Subject<Unit> = PublishSubject.create()
    override val notesIntent: Subject<Unit> = PublishSubject.create()
    override val locationIntent: Subject<Unit> = PublishSubject.create()
    override val attachmentSelectedIntent: Subject<Uri> = PublishSubject.create()
    override val contactSelectedIntent: Subject<Uri> = PublishSubject.create()
    /**
     * Rich content, such as images from the keyboard, which the message field accepts because
     * bindView enables input content support.
     */
    override val inputContentIntent: Subject<InputContentInfoCompat> by lazy { findViewById<RpEditText>(R.id.message).inputContentSelected }
    /**
     * Epoch milliseconds picked in requestDatePicker, with seconds and milliseconds set to zero.
     */
    override val scheduleSelectedIntent: Subject<Long> = PublishSubject.create()
    override val changeSimIntent: Observable<Unit> by lazy { findViewById<View>(R.id.simCompose).clicks() }
    override val scheduleCancelIntent: Observable<Unit> by lazy { findViewById<View>(R.id.scheduledCancel).clicks() }
    override val sendIntent: Observable<Unit> by lazy { findViewById<View>(R.id.send).clicks() }
    override val backPressedIntent: Subject<Unit> = PublishSubject.create()
    override val reciepnt: Subject<Unit> = PublishSubject.create()

    /**
     * Returns from the subscription screen. Scheduling only opens if the user is subscribed by
     * then; otherwise nothing happens.
     */
    val inAppActLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(preferencesManager.isSubscribed())
            {
                scheduleIntent.onNext(Unit)
            }
        }

    /**
     * Delayed by 200 ms so the hide request runs after any pending focus or layout change on the
     * message field.
     */
    override fun hideKeyboard() {
        findViewById<RpEditText>(R.id.message).postDelayed({ findViewById<EditText>(R.id.message).hideKeyboard() }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields, and the view model
        // factory, exist before anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.compose_activity)
        // Registers the default-SMS launcher here because registration after STARTED would throw.
        initDefaultSMSResult()
        setKeyboardListener()
        dialog = ProgressDialog(this)

        showBackButton(true)
        // Comes after setContentView because the view model reads lazy intents that look up views
        // such as R.id.send and R.id.message.
        viewModel.bindView(this)
        initMMSBusEvent()
        // Assigns messageList, menuKeyboard and the popup views; setupPopup below depends on all
        // of them.
        bindView()
        setupPopup()
        loadBanner()

        // Tints the loading spinner with a fixed colour resource and hands each theme to the
        // message adapter. The subscription ends with the activity's lifecycle scope.
        theme
            .doOnNext { theme -> findViewById<ProgressBar>(R.id.loading).setTint(resources.getColor(R.color.themeColor)) }
            .doOnNext { theme -> messageAdapter.setTheme(theme) }
            .autoDispose(this.scope())
            .subscribe()

        // Registers each non-null view that the adapter offers for a context menu on a message
        // part.
        messagePartContextMenuRegistrar
            .mapNotNull { it }
            .autoDispose(this.scope())
            .subscribe { registerForContextMenu(it) }

        // Wraps the existing window callback so ComposeWindowCallback can see window events before
        // the original handler.
        window.callback = ComposeWindowCallback(window.callback, this)
        // pendingRecipients carries recipients chosen before this screen opened. A PublishSubject
        // delivers only to subscribers present at emission, so this runs after viewModel.bindView.
        if (pendingRecipients.size > 0) {
            chipsSelectedIntent.onNext(pendingRecipients)
        }
        // A "Check" extra of true opens the scheduling date picker as soon as the screen is
        // created.
        if (intent.getBooleanExtra("Check", false)) {
            requestDatePicker()
        }

        IS_FROM_CDO_ACTIVITY = intent.getBooleanExtra("IS_FROM_CDO_ACTIVITY", false)
        Log.d("TAG", "onCreate:fromCDOSecond = $IS_FROM_CDO_ACTIVITY")

    }


    /**
     * Wires views to adapters and the attachment popup. onCreate calls it after
     * viewModel.bindView, so the lazy intents have already been created.
     */
    private fun bindView() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            resources.getColor(R.color.status_bar_color)
        )
        findViewById<RelativeLayout>(R.id.relTXT).visibility = View.VISIBLE
        findViewById<View>(R.id.message).setBackgroundTint(resolveThemeColor(R.attr.bgmessage))
        spamBlockPopupView = findViewById(R.id.clSpamPopup)
        unspamPopupView = findViewById(R.id.clUnSpamPopup)
        unBlockPopupView = findViewById(R.id.clUnBlockPopup)
        messageList = findViewById(R.id.messageList)
        gvClPopupHolder = findViewById(R.id.clCollapse)
        val containerLayout = findViewById<ConstraintLayout>(R.id.contentView)

        // Child views appearing and disappearing in contentView are animated, but size changes
        // (CHANGING) are not. This keeps the banner height animations from fighting the layout
        // transition.
        val layoutTransition = LayoutTransition()
        layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        containerLayout.layoutTransition = layoutTransition

        findViewById<RPTextView>(R.id.toolbarTitle).setTextSize(18F)

        // The attach button toggles the attachment popup: one tap opens it, the next closes it.
        findViewById<ImageView>(R.id.attach).setOnClickListener {
            if (menuKeyboard.isShowing) {
                menuKeyboard.dismiss()
            } else {
                menuKeyboard.show()
            }
        }

        findViewById<RecyclerView>(R.id.attachments).adapter = attachmentAdapter
        // Lets keyboards commit images and other rich content; these arrive through
        // inputContentIntent.
        findViewById<RpEditText>(R.id.message).setSupportsInputContent(true)

        chipsAdapter.setView(findViewById<RecyclerView>(R.id.chips))
        // With no item animator, chips change at once as render replaces their data.
        findViewById<RecyclerView>(R.id.chips).itemAnimator = null
        // Flexbox wraps the chips onto further lines when they do not fit on one row.
        findViewById<RecyclerView>(R.id.chips).layoutManager = FlexboxLayoutManager(this)
        // The popup is anchored to the content view and the message background, with this activity
        // as its listener, so a chosen item comes back through clickOption.
        menuKeyboard = SoftKeyBoardPopup(
            this,
            findViewById<ViewGroup>(R.id.contentView),
            findViewById<EditText>(R.id.message),
            findViewById<View>(R.id.messageBackground),
            findViewById<View>(R.id.attach),
            this,
            getWindow()
        )
        messageAdapter.autoScrollToStart(messageList)
        messageAdapter.emptyView = findViewById<View>(R.id.messagesEmpty)
        messageAdapter.setactivity(this)
        // The list's size does not depend on its contents, so adapter changes do not cause a full
        // relayout.
        messageList.setHasFixedSize(true)
        messageList.adapter = messageAdapter
    }

    /**
     * Builds one PopupHelper for each of the three banners, all tied to messageList, and wires
     * their buttons to the spam and unblock subjects.
     */
    private fun setupPopup() {
        spamBlockPopupHelper =
            createPopupHelper(spamBlockPopupView)
        unspamPopupHelper =
            createPopupHelper(unspamPopupView)
        unBlockPopupHelper =
            createPopupHelper(unBlockPopupView)

        // Starts with a swipe callback that does nothing; render calls this again with one that
        // emits true when it shows the banner.
        spamBlockPopupHelper.enableSwipeToDismiss {
        }
        // Asks the view model to save the contact first, then hides the banner and reports the
        // dismissal as false.
        findViewById<TextView>(R.id.btnAddContact).setOnClickListener {
            optionsItemIntent.onNext(R.id.save_contact)
            spamBlockPopupHelper.hide {
                spamDismissedClicks.onNext(false)
            }
        }

        // The report dialog opens only after the hide callback runs, so the banner is gone before
        // the dialog appears.
        findViewById<TextView>(R.id.btnReportSpam).setOnClickListener {
            spamBlockPopupHelper.hide {
                spamDismissedClicks.onNext(false)
                showReportSpamDialog()
            }
        }

        // The cancel icon uses dismiss rather than hide and reports true, which marks the banner
        // as dismissed by the user.
        findViewById<AppCompatImageView>(R.id.ivCancel).setOnClickListener {
            spamBlockPopupHelper.dismiss {
                spamDismissedClicks.onNext(true)
            }
        }

        findViewById<TextView>(R.id.btnNotSpam).setOnClickListener {
            unspamPopupHelper.hide {
                reportUnSpamClicks.onNext(Unit)
            }
        }

        findViewById<TextView>(R.id.btnUnBlock).setOnClickListener {
            unBlockPopupHelper.hide {
                reportUnBlockClicks.onNext(Unit)
            }
        }
        // A mutable flag shared by the touch listener and the scroll listener below.
        val mIsTouching = Ref.BooleanRef()

        // Track dragging so only user scrolls collapse or expand the spam banner
        messageList.run {
            // Only ACTION_MOVE sets the flag; down, up and cancel clear it, so a fling that goes
            // on after the finger lifts does not toggle the banner. Returning false leaves the
            // touch to RecyclerView.
            setOnTouchListener { view, motionEvent ->
                mIsTouching.element = motionEvent.action == MotionEvent.ACTION_MOVE
                return@setOnTouchListener false
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scroll steps between -10 and 10 pixels are ignored as jitter. For example,
                    // dy of 14 while dragging collapses the banner, dy of -12 expands it, and dy
                    // of 6 does nothing.
                    if (dy > 10 && mIsTouching.element) {
                        collapseBanner()
                    } else if (dy < -10 && mIsTouching.element) {
                        expandBanner()
                    }
                }
            })
        }

        // Tapping the collapsed preview brings the full banner back.
        findViewById<ConstraintLayout>(R.id.clCollapse).setOnClickListener {
            expandBanner()
        }
    }

    private fun createPopupHelper(view: View): PopupHelper {
        return PopupHelper(view, messageList)
    }

    /**
     * The positive button emits the checkbox state on reportSpamClicks; cancel emits nothing.
     */
    private fun showReportSpamDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_report_spam, null)
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded_custom)
            .setTitle(getString(R.string.report_as_spam))
            .setMessage(getString(R.string.spam_info))
            .setView(dialogView)
            .setPositiveButton(R.string.button_yes) { _, _ ->
                reportSpamClicks
                    .onNext(dialogView.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked)
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()

        // Filled in after show() with the activity title, which render sets to the conversation
        // title when nothing is selected.
        dialogView.findViewById<RPTextView>(R.id.tvBlockTitle)
            .setText(resources.getString(R.string.block_contact, title))
    }


    /**
     * Guards both banner animations so repeated scroll events cannot restart them. render also
     * refuses to show the spam banner while this is true.
     */
    private var isCollapsed = false
    /**
     * Set before the async load starts, so later calls never request a second banner.
     */
    private var isBannerRequested: Boolean = false
    /**
     * Copied from the latest state in render, so the delete dialog can choose its singular or
     * plural text.
     */
    private var selectedMessageCount: Int = 0

    internal fun collapseBanner() {
        val spamBlockView = findViewById<ConstraintLayout>(R.id.clSpamPopup)
        val collapsePreviewInline = findViewById<ConstraintLayout>(R.id.clCollapse)

        // A second call while already collapsed does nothing, which keeps an animation from
        // restarting halfway.
        if (isCollapsed) return

        isCollapsed = true

        spamBlockView.visibility = View.VISIBLE
        collapsePreviewInline.visibility = View.VISIBLE

        // The height is taken before the animation because every frame rewrites
        // layoutParams.height.
        val startHeight = spamBlockView.height

        // Over 280 ms the banner shrinks and fades while the preview fades in. At fraction 0.5,
        // for example, the banner has half its height, alpha 0.5 and a translation of (15, -25),
        // and the preview has alpha 0.5 and a translation of (-10, 10).
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 280

            addUpdateListener { va ->
                val fraction = va.animatedValue as Float
                val inverse = 1f - fraction

                // bubble shrinks down
                spamBlockView.layoutParams.height = (startHeight * inverse).toInt()
                spamBlockView.requestLayout()

                spamBlockView.alpha = inverse
                spamBlockView.translationY = -50f * fraction
                spamBlockView.translationX = 30f * fraction
                // The banner becomes GONE near the end. Its layoutParams.height finishes at 0,
                // which is why expandBanner measures again instead of reading the current height.
                if (fraction >= 0.98f) spamBlockView.visibility = View.GONE

                // preview grows up
                collapsePreviewInline.alpha = fraction
                collapsePreviewInline.translationY = 20f * inverse
                collapsePreviewInline.translationX = -20f * inverse

            }

            start()
        }
    }

    /**
     * Reverses collapseBanner; it does nothing unless the banner is collapsed.
     */
    private fun expandBanner() {
        val spamBlockView = findViewById<ConstraintLayout>(R.id.clSpamPopup)
        val collapsePreviewInline = findViewById<ConstraintLayout>(R.id.clCollapse)

        if (!isCollapsed) return

        isCollapsed = false

        spamBlockView.visibility = View.VISIBLE
        // Starting at alpha 0 keeps the banner from flashing at full opacity before the first
        // animation frame.
        spamBlockView.alpha = 0f
        collapsePreviewInline.visibility = View.VISIBLE

        // measure expanded bubble height
        spamBlockView.measure(
            View.MeasureSpec.makeMeasureSpec(spamBlockView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val targetHeight = spamBlockView.measuredHeight

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 280

            addUpdateListener { va ->
                val fraction = va.animatedValue as Float
                val inverse = 1f - fraction

                // bubble expands
                spamBlockView.layoutParams.height = (targetHeight * fraction).toInt()
                spamBlockView.requestLayout()
                spamBlockView.alpha = fraction
                spamBlockView.translationY = -50f * inverse
                spamBlockView.translationX = 30f * inverse

                // preview deflates
                collapsePreviewInline.alpha = inverse
                collapsePreviewInline.translationY = 20f * fraction
                collapsePreviewInline.translationX = -20f * fraction

                // The preview is removed from layout near the end of the animation, once it is
                // almost fully transparent.
                if (fraction >= 0.98f) collapsePreviewInline.visibility = View.GONE
            }

            start()
        }
    }


    /**
     * No banner ad is requested when one was already requested, when there is no network, or when
     * the user is subscribed. The ad frame becomes visible only in the load callback.
     */
    private fun loadBanner() {
        if (isBannerRequested) return
        if (!isNetworkAvailable()) return
        if (preferencesManager.isSubscribed()) return

        isBannerRequested = true

        bannerAdManager.loadBannerAd(
            this,
            resources.getString(R.string.Ashish_Inner_banner),
            "Sample_Inner_banner",
            findViewById(R.id.frmAdView),
            BannerAdManager.BannerWidthEnums.ADAPTIVE
        ) {
            findViewById<FrameLayout>(R.id.frmAdView).visibility = View.VISIBLE
        }
    }

    /**
     * Collects MMS events only while the activity is at least STARTED. Collection is cancelled
     * when the activity stops and starts again on the next start.
     */
    private fun initMMSBusEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMmsEvents()
            }
        }
    }

    /**
     * After the role or change-default screen returns, records 1 if this app is now the default
     * SMS app and 2 if not, then commits and uploads the data.
     */
    private fun initDefaultSMSResult() {
        defaultLauncherResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            userData.set_as_default_status = if (isDefaultSms()) 1 else 2
            UserDataPref.commit(userData)

            apiQueueManager.sendUserData()
        }
    }

    /**
     * Dismisses the attachment popup once each time the soft keyboard opens. For example, going
     * from closed to open dismisses it and sets the flag; further layouts while open do nothing;
     * closing clears the flag for the next opening.
     */
    private fun setKeyboardListener() {
        val wasOpened = Ref.BooleanRef()
        findViewById<RpEditText>(R.id.message).viewTreeObserver.addOnGlobalLayoutListener {
            val isOpen = keyboardShown(findViewById<RpEditText>(R.id.message).rootView)
            when {
                !isOpen -> wasOpened.element = false
                isOpen == wasOpened.element -> Unit
                isOpen -> {
                    if (!wasOpened.element) {
                        menuKeyboard.dismiss()
                    }
                    wasOpened.element = true
                }
            }
        }

    }

    /**
     * Treats the keyboard as shown when more than 100 dp of the root view lies below the visible
     * frame. At density 2.75 the threshold is 275 px, so a root bottom of 2400 and a visible
     * bottom of 1500 (a gap of 900) count as open.
     */
    private fun keyboardShown(rootView: View): Boolean {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val dm = rootView.resources.displayMetrics

        return rootView.bottom - rect.bottom > 100 * dm.density
    }

    /**
     * Recreates the activity on any handled configuration change; onSaveInstanceState keeps
     * cameraDestination across the restart.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!isFinishing) {
            recreate()
        }
    }

    override fun onStart() {
        super.onStart()
        activityVisibleIntent.onNext(true)
    }

    override fun onPause() {
        super.onPause()
        activityVisibleIntent.onNext(false)
    }

    /**
     * Tints the call icon with a fixed colour through SRC_IN, which replaces the icon's own
     * colours.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.compose, menu)
        menu?.findItem(R.id.call)?.icon?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, R.color.tools_theme), PorterDuff.Mode.SRC_IN
        )
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Delete first asks for confirmation in askForDelete; any other item id is sent straight to
     * the view model. The method always reports the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> askForDelete(item)
            else -> try {
                optionsItemIntent.onNext(item.itemId)
            } catch (_: Exception) {
            }
        }
        return true
    }

    /**
     * Each request code starts its own flow. The contact picker result is handled whatever the
     * result code; the other handled codes need RESULT_OK, except location settings, which
     * re-checks the providers itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SelectContactRequestCode) {
            // A cancelled or empty picker result still emits, as an empty map.
            chipsSelectedIntent.onNext(
                data?.getSerializableExtra("chips") as? HashMap<String, String> ?: HashMap()
            )
        } else if (requestCode == TakePhotoRequestCode && resultCode == Activity.RESULT_OK) {
            // Emits the URI made before the camera started; if it was never created, nothing is
            // emitted.
            cameraDestination?.run(attachmentSelectedIntent::onNext)
        } else if (requestCode == AttachPhotoRequestCode && resultCode == Activity.RESULT_OK) {
            // A multi-select result arrives in clipData, and each non-null item URI becomes one
            // attachment. A single pick arrives in data.data.
            val clipData = data?.clipData
            if (data != null && clipData != null) {
                (0 until clipData.itemCount)
                    .map { index -> data.clipData?.getItemAt(index)?.uri }
                    .filterNotNull()
                    .forEach(attachmentSelectedIntent::onNext)
            } else if (data != null && data.data != null) {
                data.data?.let { attachmentSelectedIntent.onNext(it) }
            }
        } else if (requestCode == AttachContactRequestCode && resultCode == Activity.RESULT_OK) {
            try {
                // Reads the first row of the picked phone entry; any failure in the query or
                // column lookup is swallowed and the message is left unchanged.
                val cursor = contentResolver.query(data!!.data!!, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val name: String? =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val number: String? =
                        cursor.getString(cursor.getColumnIndex((ContactsContract.CommonDataKinds.Phone.NUMBER)))
                    // Starts a new line only when the field already has text, so a contact card
                    // never begins with a blank line.
                    if (findViewById<RpEditText>(R.id.message).text!!.length > 0) findViewById<RpEditText>(R.id.message).append("\n")
                    findViewById<RpEditText>(R.id.message).append("[Name]: $name" + "\n" + "[Number]: $number")
                    findViewById<RpEditText>(R.id.message).setSelection(findViewById<RpEditText>(R.id.message).text!!.length)
                    cursor.close()
                }
            } catch (e: Exception) {
            }
        } else if (requestCode == notesRequestCode && resultCode == Activity.RESULT_OK) {
            // The "[Note]:" label is added only when other text comes before the note; an empty
            // field receives the bare note text.
            if (findViewById<RpEditText>(R.id.message).text!!.length > 0) {
                findViewById<RpEditText>(R.id.message).append("\n[Note]:" + data!!.getStringExtra("noteDetails"))
            } else {
                findViewById<RpEditText>(R.id.message).append(data!!.getStringExtra("noteDetails"))
            }
            findViewById<RpEditText>(R.id.message).setSelection(findViewById<RpEditText>(R.id.message).text!!.length)
            findViewById<EditText>(R.id.message).showKeyboard()
        } else if (requestCode == locationSettingsRequestCode) {
            // Returning from location settings continues the location flow only if GPS or the
            // network provider is now on.
            val manager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                mFusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(this)
                // Without fine or coarse location permission the flow stops silently.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // The last known location is appended at once if one exists. Otherwise the
                // progress dialog is shown and a single fresh fix is requested.
                mFusedLocationClient!!.lastLocation.addOnCompleteListener(
                    this
                ) { task ->
                    var location: Location? = task.result
                    logDebug("location" + location)
                    if (location == null) {
                        dialog.setMessage("Location Fetching !")
                        try {
                            if (dialog != null && !isFinishing()) {
                                dialog.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        requestNewLocationData()
                    } else {
                        dialog.dismiss()
                        appendLocationToMessage(location)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)

        }
        Handler(Looper.getMainLooper()).postDelayed({
        }, 200)
    }

    /**
     * Saves the pending camera URI so the result can still be matched after the process or
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(CameraDestinationKey, cameraDestination)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        cameraDestination = savedInstanceState.getParcelable(CameraDestinationKey)
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Drops any queued recipients and lets the view model decide how to leave. It does so through
     * render's hasError path rather than through the default back handling.
     */
    override fun onBackPressed() {
        pendingRecipients.clear()
        backPressedIntent.onNext(Unit)
    }

    /**
     * The ad path finishes the screen only once the ad reports that it closed. Without a network,
     * or for a subscriber, the screen finishes at once.
     */
    private fun showInterstitialAd(isNotFromCdo: Boolean) {
        if (isNetworkAvailable() && !preferencesManager.isSubscribed()) {
            adManager.showInterstitialAd(
                this,
                "Sample_Home_interstitial",
                object : AdmobAdManager.OnAdClosedListener {
                    override fun onAdClosed(isShowAd: Boolean) {
                        finishActivity(isNotFromCdo)
                    }
                }
            )
        } else {
            finishActivity(isNotFromCdo)
        }
    }

    /**
     * IS_FROM_CDO_ACTIVITY true: just finish. Otherwise, when isNotFromCdo is false, the main
     * screen is opened before finishing, and when it is true the screen just finishes.
     */
    private fun finishActivity(isNotFromCdo: Boolean) {
        if (IS_FROM_CDO_ACTIVITY) {
            finish()
        } else {
            if (!isNotFromCdo)
                navigator.showMainScreen()
            finish()
        }
    }

    /**
     * Applies one ComposeState to the views. hasError is used as the exit signal, and every other
     * field drives a visibility or content update.
     */
    override fun render(state: ComposeState) {

        if (state.hasError) {
            // Clearing pendingRecipients on a back exit keeps stale recipients from being replayed
            // into the next compose screen.
            if (state.isBack)
                pendingRecipients.clear()

            // The interstitial is tried only outside editing mode, when the inherited prefs allow
            // it and the user is not subscribed; otherwise the screen finishes directly.
            if (!state.editingMode && prefs.isPossibleShowInter.get() && !preferencesManager.isSubscribed()) {
                showInterstitialAd(state.isNotFromCdo)
            } else {
                finishActivity(state.isNotFromCdo)
            }
            return
        }

        // Publishes the current thread id to the inherited threadId stream.
        threadId.onNext(state.threadId)
        selectedMessageCount = state.selectedMessages

        // A selection count comes first, then an active search query, then the conversation title.
        // Three selected messages, for example, give the selected-count title with 3.
        title = when {
            state.selectedMessages > 0 -> getString(R.string.compose_title_selected, state.selectedMessages)
            state.query.isNotEmpty() -> state.query
            else -> state.conversationtitle
        }
        // The add-contact banner text is only updated when nothing is selected, so it never shows
        // the "selected" title.
        if (state.selectedMessages == 0) {
            findViewById<RPTextView>(R.id.tvTitle).text = getString(R.string.save_contact, title)
        }
        // The subtitle shows the search position out of the result count, and only while a query
        // is active.
        findViewById<View>(R.id.toolbarSubtitle).setVisible(state.query.isNotEmpty())
        findViewById<RPTextView>(R.id.toolbarSubtitle).text =
            getString(R.string.compose_subtitle_results, state.searchSelectionPosition, state.searchResults)

        messageAdapter.setQueryData(state.query)

        findViewById<RPTextView>(R.id.toolbarTitle).setVisible(!state.editingMode)
        findViewById<View>(R.id.chips).setVisible(state.editingMode)
        findViewById<View>(R.id.composeBar).setVisible(!state.loading)
        // The not-supported bar shows when the compose bar is hidden while loading and the screen
        // is not in editing mode. The address check at the end of render can override this.
        findViewById<View>(R.id.composeBarNotSupport).setVisible(!findViewById<View>(R.id.composeBar).isVisible && !state.editingMode)
        // The listener is reset on every render; a toolbar tap asks the view model for
        // conversation info.
        findViewById<Toolbar>(R.id.toolbar).setOnClickListener {
            try {
                optionsItemIntent.onNext(R.id.info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Selecting messages hides the spam banner. Otherwise it appears only when the state asks
        // for it and at least one message is incoming, the first message is incoming, the last
        // body looks like spam, the banner is not collapsed, and the conversation is neither spam
        // nor blocked. This branch expects state.messages to be non-null and non-empty.
        val spamBlockView = spamBlockPopupView
        if (state.selectedMessages > 0) {
            if (spamBlockView.isVisible) spamBlockPopupHelper.hide {}
        } else if (state.isSpamDialogShow) {
            if (!spamBlockView.isVisible) {
                if (state.messages!!.second.any { !it.isMe } && !state.messages!!.second[0]!!.isMe) {
                    if (spamDetector.isSpam(
                            state.messages!!.second.last()!!.body
                        ) && !isCollapsed && !state.isSpam && !state.isBlock
                    ) {
                        // The swipe callback is set again here so that swiping the shown banner
                        // reports a user dismissal, just as the cancel icon does.
                        spamBlockPopupHelper.enableSwipeToDismiss {
                            spamDismissedClicks.onNext(true)
                        }
                        spamBlockPopupHelper.show()
                    }
                }
            }
        }

        // The not-spam banner appears for a conversation marked spam but not blocked, if it has
        // messages, and hides the spam banner directly. It is hidden again once the conversation
        // becomes blocked.
        val unspamBlockView = unspamPopupView
        val messages = state.messages?.second
        if (state.selectedMessages > 0) {
            if (unspamBlockView.isVisible) unspamPopupHelper.hide {}
        } else if (!unspamBlockView.isVisible) {
            if (messages != null && messages.isNotEmpty() && state.isSpam && !state.isBlock) {
                spamBlockPopupView.visibility = View.GONE
                unspamPopupHelper.show { }
            }
        } else if (state.isBlock) {
            unspamPopupHelper.hide { }
        }

        // The unblock banner follows the blocked flag. It shows when a conversation with messages
        // is blocked and hides when a conversation with messages is no longer blocked; selection
        // always hides it.
        val unblockBlockView = unBlockPopupView
        if (state.selectedMessages > 0) {
            if (unblockBlockView.isVisible) unBlockPopupHelper.hide {}
        } else if ((!unblockBlockView.isVisible && messages != null && messages.isNotEmpty() && state.isBlock)) {
            unBlockPopupHelper.show { }
        } else if (unblockBlockView.isVisible) {
            if (messages != null && messages.isNotEmpty() && !state.isBlock) {
                unBlockPopupHelper.hide { }
            }
        }

        // The chips adapter is attached only once, the first time editing mode is rendered.
        if (state.editingMode && findViewById<RecyclerView>(R.id.chips).adapter == null) {
            findViewById<RecyclerView>(R.id.chips).adapter = chipsAdapter
        }
        // Menu items depend on the mode. For example, with one message selected outside editing
        // mode, copy, details, delete and forward show while call and info hide; with a search
        // query, previous, next and clear show.
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.add)?.isVisible = state.editingMode
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.call)?.isVisible =
            !state.editingMode && state.selectedMessages == 0 && state.query.isEmpty() && findViewById<View>(R.id.composeBar).isVisible && !state.isgroup
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.copy)?.isVisible = !state.editingMode && state.selectedMessages > 0
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.details)?.isVisible = !state.editingMode && state.selectedMessages == 1
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.delete)?.isVisible = !state.editingMode && state.selectedMessages > 0
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.info)?.isVisible =
            !state.editingMode && state.selectedMessages == 0 && state.query.isEmpty()
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.forward)?.isVisible = !state.editingMode && state.selectedMessages == 1
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.previous)?.isVisible = state.selectedMessages == 0 && state.query.isNotEmpty()
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.next)?.isVisible = state.selectedMessages == 0 && state.query.isNotEmpty()
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.clear)?.isVisible = state.selectedMessages == 0 && state.query.isNotEmpty()

        chipsAdapter.setData(state.selectedChips)
        findViewById<View>(R.id.loading).setVisible(state.loading)
        // The send-as-group row only makes sense with two or more recipient chips.
        findViewById<View>(R.id.sendAsGroup).setVisible(state.editingMode && state.selectedChips.size >= 2)
        findViewById<RPSwitch>(R.id.sendAsGroupSwitch).isChecked = state.sendAsGroup
        // While editing, the message list shows only for a single recipient or a group send.
        messageList.setVisible(!state.editingMode || state.sendAsGroup || state.selectedChips.size == 1)
        // A state without a thread (id 0) leaves the adapter's current data as it is.
        if (state.threadId != 0L) {
            messageAdapter.data = state.messages
        }
        messageAdapter.setHighlight(state.searchSelectionId)

        // A scheduled time of 0 means nothing is scheduled, which hides all three scheduling
        // views.
        findViewById<View>(R.id.scheduledGroup).visibility = if (state.scheduled != 0L) View.VISIBLE else View.GONE
        findViewById<View>(R.id.cardSchedule).visibility = if (state.scheduled != 0L) View.VISIBLE else View.GONE
        findViewById<View>(R.id.scheduledSeparator).visibility = if (state.scheduled != 0L) View.VISIBLE else View.GONE
        findViewById<RPTextView>(R.id.scheduledTime).text = dateFormatter.getScheduledTimestamp(state.scheduled)

        attachmentAdapter.setData(state.attachments)

        if (state.attaching) {
            hideKeyboard()
        }

        // remaining is the character or part counter text, and the counter hides whenever that
        // text is blank.
        findViewById<RPTextView>(R.id.counter).text = state.remaining
        findViewById<View>(R.id.counter).setVisible(findViewById<RPTextView>(R.id.counter).text.isNotBlank())

        // The SIM badge shows only when a subscription is chosen, and its label is one-based: slot
        // index 0 shows as "1".
        findViewById<View>(R.id.simCompose).setVisible(state.subscription != null)
        findViewById<ImageView>(R.id.simCompose).contentDescription = getString(R.string.compose_sim_cd, state.subscription?.displayName)
        findViewById<AppCompatTextView>(R.id.simIndexCompose).text = state.subscription?.simSlotIndex?.plus(1)?.toString()


        // A disabled send button is drawn at half opacity (0x80 of 0xFF).
        findViewById<ImageView>(R.id.send).isEnabled = state.canSend
        findViewById<ImageView>(R.id.send).imageAlpha = if (state.canSend) 0xFF else 0x80
        // Keeps a process-wide address for SmsSentReceiver: the first message's address, or else
        // the first recipient's, with commas removed. When both lists are empty the previous value
        // stays.
        val conversationMessages = state.messages
        if (conversationMessages != null) {
            SmsSentReceiver.address =
                if (conversationMessages.second.isNotEmpty())
                    conversationMessages.second[0]?.address.toString()
                        .replace(",", "")
                else if (conversationMessages.first.recipients.isNotEmpty())
                    conversationMessages.first.recipients[0]?.address.toString()
                        .replace(",", "")
                else SmsSentReceiver.address

        }

        // Only the first character is tested, and the address is known to be non-empty here. For
        // example, "AX-BANK" starts with a letter, so the compose bar and call item are hidden and
        // the not-supported bar shows; "+15550100" does not match, so the not-supported bar and
        // the ad frame are hidden.
        if (SmsSentReceiver.address.isNotEmpty()) {
            // An address starting with a letter is a sender name rather than a number
            if (Regex("^[a-zA-Z]*$").matches(SmsSentReceiver.address.substring(0, 1))) {
                // This one literal address is exempt: the compose bar stays as render set it
                // earlier, while the not-supported bar and the ad frame are hidden.
                if (SmsSentReceiver.address == "insert-address-token") {
                    findViewById<View>(R.id.composeBarNotSupport).setVisible(false)
                    findViewById<View>(R.id.frmAdView).setVisible(false)
                    return
                }
                findViewById<View>(R.id.composeBarNotSupport).setVisible(true)
                findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.call)?.isVisible = false
                findViewById<View>(R.id.composeBar).setVisible(false)
                return
            }
            findViewById<View>(R.id.composeBarNotSupport).setVisible(false)
            findViewById<View>(R.id.frmAdView).setVisible(false)
        }
    }

    override fun clearSelection() {
        messageAdapter.clearSelection()
    }

    override fun showDetails(details: String) {
        simpleAlertDialog(this, resources.getString(R.string.compose_details_title), details).show()
    }

    /**
     * The chosen note comes back under notesRequestCode and is appended to the message field.
     */
    override fun requestNotes() {
        startActivityForResult(Intent(this, NotesListActivity::class.java), notesRequestCode)
    }

    /**
     * Records when and from which screen the request was made, and uploads that before asking. On
     * Android Q and later the SMS role is requested; older versions use the change-default intent.
     * Either way the result lands in the launcher from initDefaultSMSResult.
     */
    override fun requestDefaultSms() {
        userData.set_as_default_updated_at = System.currentTimeMillis()
        userData.set_as_default_source = this::class.java.simpleName

        UserDataPref.commit(userData)

        apiQueueManager.sendUserData()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(RoleManager::class.java)!!
            val requestRoleIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
            defaultLauncherResultLauncher.launch(requestRoleIntent)
        } else {
            try {
                val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT).apply {
                    putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
                }
                defaultLauncherResultLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun requestStoragePermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCode
        )
    }

    /**
     * Asks for read and send SMS at once with request code 0. This result goes through the
     * permission callback, not onActivityResult.
     */
    override fun requestSmsPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS
        ), 0)
    }


    /**
     * A date dialog followed by a time dialog, both starting from now, with the time dialog's
     * minute preset two past the current minute. Picking 14:30 gives epoch milliseconds for the
     * chosen day at exactly 14:30:00.000, since seconds and milliseconds are zeroed.
     */
    override fun requestDatePicker() {
        val mcurrentTime = Calendar.getInstance()

        DatePickerDialog(
            this, R.style.AppPickerDialog,
            { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                TimePickerDialog(
                    this, R.style.myTimePickerDialogStyle,
                    { timePicker: TimePicker?, hourOfDay: Int, minute: Int ->
                        mcurrentTime[Calendar.YEAR] = year
                        // DatePicker months are zero-based, like Calendar.MONTH, so the value is
                        // stored without adjustment.
                        mcurrentTime[Calendar.MONTH] = month
                        mcurrentTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                        mcurrentTime[Calendar.HOUR_OF_DAY] = hourOfDay
                        mcurrentTime[Calendar.MINUTE] = minute
                        mcurrentTime[Calendar.SECOND] = 0
                        mcurrentTime[Calendar.MILLISECOND] = 0
                        Log.d("TAG", "requestDatePicker:Schedule Time = ${mcurrentTime.timeInMillis}")
                        scheduleSelectedIntent.onNext(mcurrentTime.timeInMillis)

                    }, mcurrentTime[Calendar.HOUR_OF_DAY], mcurrentTime[Calendar.MINUTE] + 2,
                    android.text.format.DateFormat.is24HourFormat(
                        this
                    )
                ).apply {
                    this.window?.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this@ComposeActivity,
                            R.drawable.bg_button2
                        )
                    )
                    // Both dialogs get the same background drawable and tint to match the app's
                    // dialog style.
                    this.window?.decorView?.backgroundTintList = resources.getColorStateList(R.color.white_new)
                }.show()
            }, mcurrentTime[Calendar.YEAR], mcurrentTime[Calendar.MONTH],
            mcurrentTime[Calendar.DAY_OF_MONTH]
        ).apply {
            this.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ComposeActivity,
                    R.drawable.bg_button2
                )
            )
            this.window?.decorView?.backgroundTintList = resources.getColorStateList(R.color.white_new)
        }.show()
    }

    /**
     * Picking from phone content means the returned row holds the NUMBER column that
     * onActivityResult reads.
     */
    override fun requestContact() {
        val pickContactIntent = Intent(Intent.ACTION_PICK)
        pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        val chooser = Intent.createChooser(pickContactIntent, null)
        startActivityForResult(chooser, AttachContactRequestCode)
    }

    /**
     * Sends each current recipient's address mapped to its contact lookup key (null when there is
     * no contact), and copies FromWidget from this activity's own intent. The picker returns its
     * map under "chips" to SelectContactRequestCode.
     */
    override fun showContacts(sharing: Boolean, chips: List<Recipient>, isNotFromCdo: Boolean) {
        findViewById<EditText>(R.id.message).hideKeyboard()
        val recipientLookupKeys = HashMap(chips.associate { it.address to it.contact?.lookupKey })
        val intent = Intent(this, ContactsActivity::class.java)
            .putExtra("sharing", sharing)
            .putExtra("chips", recipientLookupKeys)
            .putExtra(
                "FromWidget",
                this.intent.getBooleanExtra("FromWidget", false)
            ).putExtra(
            "isNotFromCDO",
            isNotFromCdo
        )
        startActivityForResult(intent, SelectContactRequestCode)
    }

    /**
     * Drops the recycled message views so they are rebound with the new theme.
     */
    override fun themeChanged() {
        messageList.scrapViews()
    }

    override fun showKeyboard() {
        findViewById<RpEditText>(R.id.message).postDelayed({ findViewById<EditText>(R.id.message).showKeyboard() }, 200)
    }

    /**
     * Displays the blocking alert dialog
     */
    override fun showBlockingDialog(conversations: List<Long>, isBlock: Boolean) {
        blockingDialog.show(this, conversations, isBlock)
    }

    /**
     * True when either GPS or the network location provider is enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Puts the text on a new line when the field is not empty, then appends a label and a map
     * search link built from the latitude and longitude. It then moves the cursor to the end and
     * opens the keyboard.
     */
    fun appendLocationToMessage(mLastLocation: Location) {
        logDebug("location" + mLastLocation)
        if (findViewById<RpEditText>(R.id.message).text!!.length > 0) findViewById<RpEditText>(R.id.message).append("\n")
        findViewById<RpEditText>(R.id.message).append("[Current Location]:" + "\n" + "https://www.google.com/maps/search/?api=1&query=${mLastLocation.latitude},${mLastLocation.longitude}")
        findViewById<RpEditText>(R.id.message).setSelection(findViewById<RpEditText>(R.id.message).text!!.length)
        findViewById<EditText>(R.id.message).showKeyboard()
    }

    /**
     * Scheduling is only for subscribers. Others are sent to the subscription screen, and
     * inAppActLauncher opens scheduling if they are subscribed when they return.
     */
    override fun clickOption(attachment: AttachmentMenu) {
        when (attachment) {
            AttachmentMenu.CAMERA -> cameraIntent.onNext(Unit)
            AttachmentMenu.GALLERY -> galleryIntent.onNext(Unit)
            AttachmentMenu.CONTACT -> attachContactIntent.onNext(Unit)
            AttachmentMenu.NOTES -> notesIntent.onNext(Unit)
            AttachmentMenu.LOCATION -> locationIntent.onNext(Unit)
            AttachmentMenu.SCHEDULE -> {
                if(preferencesManager.isSubscribed()){
                    scheduleIntent.onNext(Unit)
                }else{
                    inAppActLauncher.launch(Intent(this,SubscriptionActivity::class.java))
                }
            }

        }
    }

    /**
     * Appends with a single space: "Hi" plus "OK" gives "Hi OK", and an empty field gives " OK".
     */
    override fun quickMsg(msg: String) {
        findViewById<RpEditText>(R.id.message).setText(findViewById<RpEditText>(R.id.message).text.toString() + " " + msg)
    }

    /**
     * Receives the one fresh fix from requestNewLocationData, closes the progress dialog and
     * appends the location when one is present.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            val mLastLocation: Location? = locationResult.lastLocation
            if (mLastLocation != null) {
                appendLocationToMessage(mLastLocation)
            }
        }
    }

    /**
     * Asks for one high-accuracy update with 1 ms intervals, so the first fix is delivered as soon
     * as it exists and the request then ends. Updates arrive on the calling thread's looper, and
     * the request stops silently without location permission.
     */
    private fun requestNewLocationData() {
        val mLocationRequest: LocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 1
        mLocationRequest.fastestInterval = 1
        mLocationRequest.numUpdates = 1
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mFusedLocationClient!!.requestLocationUpdates(
            mLocationRequest,
            mLocationCallback,
            Looper.myLooper()
        )
    }

    /**
     * Needs a connection first. With location turned off it opens the system location settings
     * under locationSettingsRequestCode, and onActivityResult then repeats this flow.
     */
    override fun requestLocation() {
        if (!isConnected) {
            makeToast("Please check your internet connection !")
        } else {
            if (isLocationEnabled()) {
                mFusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(this)
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                mFusedLocationClient!!.lastLocation.addOnCompleteListener(
                    this
                ) { task ->
                    var location: Location? = task.result
                    logDebug("location" + location)
                    if (location == null) {
                        dialog.setMessage("Location Fetching !")
                        try {
                            if (dialog != null && !isFinishing()) {
                                dialog.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        requestNewLocationData()
                    } else {
                        if (dialog != null && !isFinishing() && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        appendLocationToMessage(location)
                    }
                }
            } else {
                makeToast("Turn on location", Toast.LENGTH_LONG)
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(
                    intent,
                    locationSettingsRequestCode
                )
            }
        }
    }


    /*
      Checking Internet Connection
     */
    private val isConnected: Boolean
        /**
         * True only when an active network exists and reports itself connected.
         */
        private get() {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) /// connected to internet
            {
                return true
            }
            return false
        }


    /**
     * The permission APIs take one permission followed by a vararg, so the list is split into its
     * first element and the rest. Missing permissions are requested, and location continues only
     * if all are granted.
     */
    override fun requestLocationPermission() {
        if (!checkPermissionsStatus(locationPermissionList()[0], *locationPermissionList().drop(1).toTypedArray()).allGranted()) {
            val request = permissionsBuilder(locationPermissionList()[0], *locationPermissionList().drop(1).toTypedArray()).build()
            request.send { result ->
                if (result.allGranted()) {
                    requestLocation()
                }
            }
            return
        }
        requestLocation()
    }


    /**
     * Inserts an empty MediaStore image row titled with the current timestamp and asks the camera
     * to write into it. If anything throws, the error is logged and no camera is launched.
     */
    override fun requestCamera() {
        try {
            val date = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val values = ContentValues().apply { put(MediaStore.Images.Media.TITLE, date) }
            cameraDestination = contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraDestination)
            val chooser = Intent.createChooser(intent, null)
            startActivityForResult(chooser, TakePhotoRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Allows picking several images; onActivityResult reads them from clipData, or from data when
     * only one is returned.
     */
    override fun requestGallery() {
        val intent = Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, false)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("image/*")
        val chooser = Intent.createChooser(intent, null)
        startActivityForResult(chooser, AttachPhotoRequestCode)
    }

    /**
     * Replaces the field with the draft and puts the cursor after its last character.
     */
    override fun setDraft(draft: String) {
        findViewById<RpEditText>(R.id.message).setText(draft)
        findViewById<RpEditText>(R.id.message).setSelection(draft.length)
    }

    /**
     * Searches from the newest end of the list toward the start. With five messages and the id at
     * index 3, indexes 4 and then 3 are checked and the list scrolls to 3; if the id is absent,
     * nothing scrolls.
     */
    override fun scrollToMessage(id: Long) {
        messageAdapter.data?.second
            ?.let { data -> (data.size - 1 downTo 0).firstOrNull { position -> data[position].id == id } }
            ?.takeIf { position -> position != RecyclerView.NO_POSITION }
            ?.also { position -> messageList.scrollToPosition(position) }
    }

    /**
     * The plural text uses the count from the latest render, and only confirming sends the delete
     * id to the view model.
     */
    private fun askForDelete(item: MenuItem) = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
        .setTitle(R.string.dialog_delete_title)
        .setMessage(resources?.getQuantityString(R.plurals.dialog_delete_message, selectedMessageCount, selectedMessageCount))
        .setPositiveButton(R.string.button_delete) { _, _ -> optionsItemIntent.onNext(item.itemId) }
        .setNegativeButton(R.string.button_cancel, null)
        .show()

    companion object {
        // Shared by every instance of this activity: callers fill it before opening the screen,
        // onCreate replays it, and back navigation clears it.
        var pendingRecipients: HashMap<String, String> = HashMap()
        // Request codes that tell the activity results apart in onActivityResult.
        private const val SelectContactRequestCode = 0
        private const val TakePhotoRequestCode = 1
        private const val AttachPhotoRequestCode = 2
        private const val AttachContactRequestCode = 3
        private const val notesRequestCode = 4
        private const val locationSettingsRequestCode = 7
        private const val CameraDestinationKey = "camera_destination"
    }


    /**
     * Its result is not inspected; the launcher only opens the exact alarm settings screen.
     */
    private val exactAlarmPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun selctmultiple(data: Boolean) {
    }

    /**
     * Exact alarm permission exists only from Android S, so older versions do nothing; the
     * settings screen opens for this package.
     */
    override fun askAlarmReminderpermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent =
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).setData(Uri.parse("package:$packageName"))
            exactAlarmPermissionLauncher.launch(intent)
        }
    }
    }
