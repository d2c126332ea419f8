/*
 * Shows a date picker that starts on today's date and, when the user confirms, toasts the chosen
 * date in the locale's medium date format. onCreateDialog creates the calendar and registers this
 * fragment as the listener, so onDateSet and then formatDate reuse that same calendar.
 */
package com.lorretia.anticancerfund

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import java.text.DateFormat
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Set in onCreateDialog; formatDate can read it because onDateSet only fires from the dialog
     * created there.
     */
    private lateinit var calendar: Calendar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, as in DatePickerDialog, so no shift is needed; for
        // example, March is passed as 2.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return DatePickerDialog(
            activity!!,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth,
            this,
            year,
            month,
            day
        )
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        Toast.makeText(activity, "Date Set : ${formatDate(year, month, day)}", Toast.LENGTH_SHORT).show()
    }

    private fun formatDate(year: Int, month: Int, day: Int): String {
        // The time of day is set to midnight; a MEDIUM date instance prints only the date.
        calendar.set(year, month, day, 0, 0, 0)
        val chosenDate = calendar.time
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(chosenDate)
    }
}
