package com.velrotec.callmoniter.presentation.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrotec.R
import com.velrotec.callmoniter.presentation.activity.CallerIdActivity
import java.util.Calendar

/**
 * Sets a reminder about the call: a note, a colour and a time; at that time a notification in the
 * chosen colour offers to call the number back.
 */
class ReminderFragment : Fragment() {

    /** The colours to choose from. */
    lateinit var colors: IntArray

    /** Index in [colors] of the chosen colour. */
    @JvmField
    var selectedColorIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        colors = intArrayOf(
            0xFFE53935.toInt(), 0xFFFB8C00.toInt(), 0xFFFDD835.toInt(),
            0xFF43A047.toInt(), 0xFF1E88E5.toInt(), 0xFF8E24AA.toInt(),
        )
        selectedColorIndex = savedInstanceState?.getInt(KEY_COLOR, 0) ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_COLOR, selectedColorIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val note = EditText(context).apply { setHint(R.string.clsdk_reminder_hint) }
        val colorList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ReminderColorAdapter(this@ReminderFragment)
        }
        val set = Button(context).apply {
            setText(R.string.clsdk_reminder_set)
            setOnClickListener { pickTime(note.text.toString().trim()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(note, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(colorList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(set, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun pickTime(note: String) {
        val now = Calendar.getInstance()
        TimePickerDialog(requireContext(), { _, hour, minute ->
            val at = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // A time already past today means tomorrow.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
            }
            val details = (activity as? CallerIdActivity)?.callDetails?.value
            ReminderWorker.schedule(
                requireContext(),
                at.timeInMillis,
                note,
                details?.contact?.name ?: details?.number.orEmpty(),
                details?.number.orEmpty(),
                colors[selectedColorIndex],
            )
            Toast.makeText(
                requireContext(),
                getString(R.string.clsdk_reminder_saved, DateFormat.getTimeFormat(requireContext()).format(at.time)),
                Toast.LENGTH_SHORT
            ).show()
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext())).show()
    }

    private companion object {
        const val KEY_COLOR = "selected_color"
    }
}
