/*
 * Round-trips a backup through the backup screen: it writes a backup file, deletes a thread, and
 * restores that thread from the file. Restoring runs as WorkManager work, so the test starts
 * WorkManager first and then polls the work by the worker's tag. Each UI step that finishes later
 * is awaited with waitUntil. The step can be a screen opening, the summary changing, or a dialog
 * appearing. Only then does the test touch the next view.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup

import android.content.DialogInterface
import android.os.Looper
import android.provider.Telephony
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackupActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aBackupRestoresAThreadDeletedAfterIt() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        // This comes before launch, so the work that restore enqueues runs on this test's
        // WorkManager instance.
        TestDevice.startWorkManager(app)
        val home = TestDevice.launch(app)
        home.findViewById<View>(R.id.backup).performClick()
        // peek leaves the intent queued, so nextStartedActivity on the next line still gets it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(BackupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val lastBackup = screen.findViewById<View>(R.id.backup).findViewById<TextView>(R.id.summaryView)
        assertEquals(app.getString(R.string.backup_never), lastBackup.text.toString())

        screen.findViewById<View>(R.id.fab).performClick()
        waitUntil { lastBackup.text.toString() != app.getString(R.string.backup_never) }
        // single() fails unless the backup wrote exactly one file into Backups.
        val file = File(app.getExternalFilesDir(null), "Backups").listFiles()!!.single()
        // The summary shows the backup file's last-modified time, formatted by DateFormatter's
        // detailed timestamp.
        assertEquals(DateFormatter(app).getDetailedTimestamp(file.lastModified()), lastBackup.text.toString())

        // The thread is deleted after the backup, so only the restore can bring it back.
        app.contentResolver.delete(Telephony.Sms.CONTENT_URI, "${Telephony.Sms.ADDRESS} = ?", arrayOf("+15550101"))
        assertEquals(listOf<String>(), bodiesFrom("+15550101"))
        screen.findViewById<View>(R.id.restore).performClick()
        // The first dialog lists the backup files and must hold one row. Clicking that row opens
        // the confirmation.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.files)?.childCount == 1 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.files).getChildAt(0).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val work = { WorkManager.getInstance(app).getWorkInfosByTag(RestoreBackupWorker::class.java.name).get() }
        // singleOrNull also fails if two restore jobs were enqueued under the tag.
        waitUntil { work().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertEquals(listOf("Are we still on for lunch tomorrow?", "Yes, 12:30 at the usual place."), bodiesFrom("+15550101"))
    }

    /**
     * Reads the bodies oldest first from column 0 until the cursor runs out. use closes the
     * cursor.
     */
    private fun bodiesFrom(address: String): List<String> = app.contentResolver.query(
        Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.BODY), "${Telephony.Sms.ADDRESS} = ?", arrayOf(address), "${Telephony.Sms.DATE} ASC"
    )!!.use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }

    /**
     * Polls for at most 100 rounds. Each round advances the main looper by 100 ms, then sleeps 100
     * ms of real time so background threads can progress. That gives about 10 s in total before it
     * throws.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}
