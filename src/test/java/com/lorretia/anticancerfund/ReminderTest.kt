/*
 * Tests the reminder screen, its alarm and the date picker against the preferences file the screen
 * keeps its state in. In that file, isAlarmManager holds whether the reminder is on,
 * isAlarmManagerDay2 holds the chosen day of the month, and isAlarmManagerDay holds the count
 * stored when the switch is turned on.
 */
package com.lorretia.anticancerfund

import android.app.DatePickerDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Switch
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myAlarmManager", Context.MODE_PRIVATE)
    /**
     * This is read once per test, because JUnit makes a new instance for each test. The expected
     * day, month and year all come from it.
     */
    private val today = Calendar.getInstance()

    private fun AlarmManager.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun countdownCountsToTheDayOrWrapsAtThirty() {
        val day = today[Calendar.DAY_OF_MONTH]
        prefs.edit().putString("isAlarmManagerDay2", "31").commit()
        // The countdown is the stored day minus today's day of the month, so on the 10th a stored
        // 31 shows 21.
        assertEquals("${31 - day}", start(AlarmManager::class.java).text(R.id.rdays))
        prefs.edit().putString("isAlarmManagerDay2", "0").commit()
        // A stored 0 makes the count run to 30 instead, so on the 10th it shows 20.
        assertEquals("${30 - day}", start(AlarmManager::class.java).text(R.id.rdays))
    }

    @Test
    fun pickingADaySetsItAndTurnsTheReminderOff() {
        prefs.edit().putBoolean("isAlarmManager", true).commit()
        val screen = start(AlarmManager::class.java)
        // With no day stored the screen shows 15. Because isAlarmManager is true, the switch
        // starts checked and the count is visible.
        assertEquals("15", screen.text(R.id.reminderDays))
        assertTrue(screen.findViewById<Switch>(R.id.switchld).isChecked)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rdays).visibility)

        screen.click(R.id.reminderDays)
        // The picker opens on today; OK takes that day, so the count recomputes to 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The picked day is shown as two digits, while the toast gives the whole date as
        // year/month/day.
        assertEquals(SimpleDateFormat("dd", Locale.US).format(today.time), screen.text(R.id.reminderDays))
        assertEquals("0", screen.text(R.id.rdays))
        assertTrue(ShadowToast.showedToast(SimpleDateFormat("yyyy/MM/dd", Locale.US).format(today.time)))
        // Picking a day clears the stored flag and unchecks the switch, which hides both count
        // views.
        assertFalse(prefs.getBoolean("isAlarmManager", true))
        assertFalse(screen.findViewById<Switch>(R.id.switchld).isChecked)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rdays).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rdays1).visibility)
    }

    @Test
    fun switchSchedulesTheAlarmThatPostsTheNotification() {
        val screen = start(AlarmManager::class.java)
        val days = screen.text(R.id.rdays)
        screen.click(R.id.switchld)
        assertTrue(prefs.getBoolean("isAlarmManager", false))
        // Turning the switch on stores the shown count and the default day 15 beside the flag.
        assertEquals(days, prefs.getString("isAlarmManagerDay", null))
        assertEquals("15", prefs.getString("isAlarmManagerDay2", null))
        assertEquals("التذكير بعد $days يوم ", ShadowToast.getTextOfLatestToast())

        val alarms = shadowOf(screen.getSystemService(android.app.AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(android.app.AlarmManager.RTC_WAKEUP, alarm.type)
        val due = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong())
        // The trigger must fall within two hours of now plus the count in days. With a count of 5,
        // that is about 432,000,000 ms ahead.
        assertTrue(Math.abs(alarm.triggerAtTime - due) < TimeUnit.HOURS.toMillis(2))
        assertEquals(AlarmNotificationReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // Opening the screen again keeps the reminder.
        start(AlarmManager::class.java)
        // single() fails if a second alarm was added, and the equal trigger time shows the first
        // alarm was not moved.
        assertEquals(alarm.triggerAtTime, alarms.scheduledAlarms.single().triggerAtTime)

        // Firing the pending intent runs AlarmNotificationReceiver. The receiver clears the flag
        // and posts a notification whose big title contains the day count.
        alarm.operation!!.send()
        idle()
        assertFalse(prefs.getBoolean("isAlarmManager", true))
        val notification = shadowOf(screen.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("com.lorretia.anticancerfund.ANDROID", notification.channelId)
        assertTrue(notification.extras.getString(Notification.EXTRA_TITLE_BIG)!!.contains(days))

        screen.click(R.id.switchld)
        assertFalse(prefs.getBoolean("isAlarmManager", true))
        assertEquals("تم ايقاف تشغيل التذكير", ShadowToast.getTextOfLatestToast())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun datePickerOpensOnTodayAndToastsThePick() {
        val host = start(MainActivity::class.java)
        DatePickerFragment().show(host.supportFragmentManager, "date")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(today[Calendar.YEAR], dialog.datePicker.year)
        assertEquals(today[Calendar.MONTH], dialog.datePicker.month)
        assertEquals(today[Calendar.DAY_OF_MONTH], dialog.datePicker.dayOfMonth)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(today.time)
        // The toast formats the picked date in the default locale's medium date style, matched
        // here with the same formatter.
        assertEquals("Date Set : $date", ShadowToast.getTextOfLatestToast())
    }
}
