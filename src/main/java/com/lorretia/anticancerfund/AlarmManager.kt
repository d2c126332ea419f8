/*
 * Lets the user pick a day of the month for a reminder, shows how many days remain until it, and
 * schedules or cancels a broadcast to AlarmNotificationReceiver through the system alarm service.
 * onCreate restores the saved day and switch state from the "myAlarmManager" preferences, fills in
 * the countdown, and wires up the day field, the date dialog and the switch. The countdown text in
 * rdays is what gets handed on: a switch click copies it into daysAhead, and startAlarm adds that
 * many days to the current time. Every scheduling call builds the same PendingIntent identity, so
 * a new alarm replaces the one before it.
 */
package com.lorretia.anticancerfund

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.widget.DatePicker
import android.widget.Switch
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.app.NotificationCompat

import kotlinx.android.synthetic.main.activity_alarm_manager.*
import kotlinx.android.synthetic.main.alert_dialog.view.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The activity is also its own TextWatcher, so afterTextChanged recomputes the countdown whenever
 * reminderDays changes, including when the date dialog writes a new day.
 */
class AlarmManager : AppCompatActivity(), TextWatcher {
    /**
     * Holds the broadcast PendingIntent built in onCreate; startAlarm builds an equal one of its
     * own rather than reading this field.
     */
    private var pendingIntent: PendingIntent? = null
    /**
     * Number of days until the reminder, kept as text and parsed with toInt in startAlarm. The
     * dialog's OK button calls startAlarm(false) before any switch click has set it, and in that
     * case this initial value is the one parsed, though the alarm is only cancelled.
     */
    var daysAhead : String? ="5"
/**
 * Day of the month read from reminderDays; the countdown and savePrefsDataDay both use it.
 */
var chosenDay : Int? =0
    var currentDay : String? ="5"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_manager)
        setSupportActionBar(findViewById(R.id.toolbar))
        val preferences =getApplicationContext().getSharedPreferences(
            "myAlarmManager",
            Context.MODE_PRIVATE
        )
        // Restores the day that savePrefsDataDay stored, or "15" on first run. The listener is
        // attached at 56, after this write, so the write does not trigger afterTextChanged; the
        // countdown is computed explicitly further down instead.
        val savedDay :String? = preferences.getString("isAlarmManagerDay2", "15")
        reminderDays.text= savedDay

        // show back button on toolbar
        // on back button press, it will navigate to parent activity
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        currentDay = SimpleDateFormat("dd", Locale.US).format(System.currentTimeMillis())
        reminderDays.addTextChangedListener(this);

        val calendar = Calendar.getInstance()

        // Set Alarm to 19 May 2021, 23:10. Only a time still ahead is set: a past one would fire at
        // once and replace the reminder that the switch scheduled.
        calendar[Calendar.MONTH] = Calendar.MAY
        calendar[Calendar.YEAR] = 2021
        calendar[Calendar.DAY_OF_MONTH] = 19
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 10
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.AM_PM] = Calendar.PM

        // Intent part
        val alarmIntent = Intent(this, AlarmNotificationReceiver::class.java)
        // Request code 0 with flags 0 is the same identity startAlarm uses, so cancelling there
        // also cancels this one.
        pendingIntent =
            PendingIntent.getBroadcast(this, 0, alarmIntent, 0)
        val manager = getSystemService(ALARM_SERVICE) as android.app.AlarmManager

        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            manager.set(
                android.app.AlarmManager.RTC,
                calendar.getTimeInMillis(),
                pendingIntent
            )
        }

        // reminderDays must hold a plain integer here, as written by the restore above or by the
        // dialog, or toInt throws.
        chosenDay = reminderDays.text.toString().toInt()

        // Countdown from today to the chosen day, wrapping through a 30-day month. For example,
        // today 10 and chosen 15 gives 15 - 10 = 5; today 25 and chosen 3 takes the else branch,
        // giving (30 - 25) + 3 = 8.
        val today = SimpleDateFormat("dd", Locale.US).format(System.currentTimeMillis()).toInt()
        if(chosenDay!!>=today){
            val daysLeft = chosenDay!! -today
            rdays.text= daysLeft.toString()
        }else{
            val daysLeft = (30-today)+chosenDay!!
            rdays.text= daysLeft.toString()
        }

        toolbar.setNavigationOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
                supportActionBar?.title = "رجــــوع"

            }
        })
        // The switch and the countdown's visibility follow the saved on/off flag, which is false
        // if it has never been saved.
        val simpleSwitch = findViewById<Switch>(R.id.switchld)
        simpleSwitch.setChecked(restorePrefData())
        if(restorePrefData()){
            rdays.visibility = View.VISIBLE

        }
        rdays1.visibility = View.VISIBLE

        reminderDays.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Create AlertDialog builder and inflate the dialog's view
                val builder = AlertDialog.Builder(this@AlarmManager)
                val view: View = layoutInflater.inflate(R.layout.alert_dialog, null)
                builder.setView(view)
                // Access datePicker child
                val datePicker = view.findViewById<DatePicker>(R.id.datePick)
                val calendar = Calendar.getInstance()
                // The picker starts at today. Its change listener does nothing; the values are
                // read only when OK is pressed.
                datePicker.init(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                ) { view, year, monthOfYear, dayOfMonth ->
                }
                builder.setPositiveButton("OK", object : DialogInterface.OnClickListener {
                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        // DatePicker months are zero-based, hence the + 1; day and month are
                        // padded to two digits, so 7 becomes "07", which still parses as 7 in
                        // afterTextChanged.
                        val year = view.datePick.year
                        val monthOfYear = 1 + view.datePick.month
                        val dayOfMonth = view.datePick.dayOfMonth
                        val day = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                        val month = if (monthOfYear < 10) "0$monthOfYear" else monthOfYear.toString()
                        // Only the day goes into the field. This triggers afterTextChanged, which
                        // recomputes rdays for the new day.
                        reminderDays.text = day
                        // Display Date on AlertDialog
                        Toast.makeText(
                            this@AlarmManager,
                            "$year/$month/$day",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Choosing a new date turns the reminder off: it saves false, cancels the
                        // alarm, unchecks the switch and hides the countdown, so the user has to
                        // switch it on again to schedule with the new day.
                        savePrefsData(false)
                        showToast("قم بتشغيل التذكير ")
                        startAlarm(false)
                        simpleSwitch.setChecked(restorePrefData())
                        if(!restorePrefData()){
                            rdays.visibility = View.GONE

                        }
                        rdays1.visibility = View.GONE

                    }
                })
                // Cancel closes the dialog without changing the day, the flag or the alarm.
                builder.setNeutralButton("Cancel") { dialogInterface, i -> }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        })

        switchld.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // rdays holds the countdown just computed from reminderDays. startAlarm reads it
                // through daysAhead as the number of days ahead.
                daysAhead  =rdays.text.toString()
                chosenDay = reminderDays.text.toString().toInt()
                // When switched on, it saves the flag, schedules the alarm and then stores both
                // the countdown and the day; the day stored here is what onCreate restores next
                // time.
                if (simpleSwitch.isChecked) {
                    savePrefsData(true)
                    showToast("تم ضبط التذكر !")
                    startAlarm(true)
                    savePrefsDataDay(daysAhead!!,chosenDay.toString())
                    rdays.visibility = View.VISIBLE
                    rdays1.visibility = View.VISIBLE
                }
                // When switched off, it clears the flag and cancels the alarm; the stored day is
                // left as it was.
                if(!simpleSwitch.isChecked){

                    savePrefsData(false)
                    showToast("تم ايقاف تشغيل التذكير")
                    startAlarm(false)
                    rdays.visibility = View.GONE
                    rdays1.visibility = View.GONE
                }
            }
        })
    }

    internal fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The target is the current moment plus daysAhead days at the same clock time, with
     * Calendar.add rolling over into later months and years. For example, daysAhead "8" at 14:00
     * gives 14:00 eight days later. daysAhead must be non-null and numeric.
     */
    internal fun startAlarm(isOn: Boolean) {
        val alarmMgr: android.app.AlarmManager
        val alarmIntent: PendingIntent
        alarmMgr = getSystemService(ALARM_SERVICE) as android.app.AlarmManager
        // This is the same PendingIntent identity as in onCreate, so the calls below overwrite or
        // cancel any earlier alarm rather than adding a second one.
        alarmIntent = Intent(this, AlarmNotificationReceiver::class.java).let { intent ->
            PendingIntent.getBroadcast(this, 0, intent, 0)
        }
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(System.currentTimeMillis())
        // set the alarm for particular time
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead!!.toInt())

        // With the switch off the alarm is cancelled. With the switch on it uses RTC_WAKEUP.
        if (!isOn) {
            alarmMgr.cancel(alarmIntent)
        } else {
            alarmMgr.set(
                android.app.AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                alarmIntent
            )
        }
        // The confirmation toast with the day count appears only when an alarm was set, not when
        // it was cancelled.
        if (isOn) {
            Toast.makeText(baseContext, "التذكير بعد " + daysAhead + " يوم ", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Builds and posts a big-text notification with id 0, so a later post replaces an earlier one.
     * On Android O and later it first registers a high-importance channel and builds with that
     * channel id; on older versions it uses NotificationCompat without a channel.
     */
    private fun BigTextNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ANDROID_CHANNEL_ID = "com.example_developer.navigation.ANDROID"

            // Create the NotificationChannel
            val name = "ANDROID_CHANNEL"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel(ANDROID_CHANNEL_ID, name, importance)

            // Convert the icon to bitmap
            val icon = BitmapFactory.decodeResource(resources, R.drawable.micon2)
            val bigText = Notification.BigTextStyle()
            bigText.bigText("\u0627\u0644\u0639\u0646\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0627\u0646")
            bigText.setBigContentTitle("العنوان 2")
            bigText.setSummaryText("By : Jordan Vale")


            // Create the notification
            val notification: Notification.Builder = Notification.Builder(
                this,
                ANDROID_CHANNEL_ID
            )
                .setContentText("Big Text Notification.....")
                .setSmallIcon(R.drawable.icon10)
                .setLargeIcon(icon)
                .setStyle(bigText)

            // This replaces the content text set in the builder chain above.
            notification.setContentText("عنوان 3")
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)

            // Show the notification
            notificationManager.notify(0, notification.build())
        } else {

            // Convert the icon to bitmap
            val icon = BitmapFactory.decodeResource(resources, R.drawable.icon10)
            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText("lstData2")
            bigText.setBigContentTitle("{getString(R.string.co_us_login_text9)}umItem")
            bigText.setSummaryText("By : Jordan Vale")


            // Create the notification
            val notification: NotificationCompat.Builder = NotificationCompat.Builder(
                this
            )
                .setContentText("Big Text Notification.....")
                .setSmallIcon(R.drawable.icon10)
                .setLargeIcon(icon)
                .setStyle(bigText)

            // As in the other branch, this replaces the content text set in the chain.
            notification.setContentText("dryftguh")
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Show the notification
            notificationManager.notify(0, notification.build())
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.


        menuInflater.inflate(R.menu.menu_nabaa_app, menu)        // using this method shows the icons.
        // Only appcompat's MenuBuilder has setOptionalIconsVisible, so the type check guards the
        // call; it lets icons show next to overflow menu items.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        return true    }
    /**
     * Reads the on/off flag that savePrefsData writes, defaulting to false.
     */
    internal fun restorePrefData(): Boolean {
        val pre = getApplicationContext().getSharedPreferences("myAlarmManager", Context.MODE_PRIVATE)
        return pre.getBoolean("isAlarmManager", false)
    }

    /**
     * commit writes synchronously, so the restorePrefData call that follows at 142 already sees
     * the new value.
     */
    internal fun savePrefsData(isOn: Boolean) {
        val pre = getApplicationContext().getSharedPreferences("myAlarmManager", Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putBoolean("isAlarmManager", isOn)
        editor.commit()
    }
    /**
     * Stores the countdown under "isAlarmManagerDay" and the chosen day under
     * "isAlarmManagerDay2"; the latter is the key onCreate reads back.
     */
    private fun savePrefsDataDay(daysAhead : String,chosenDay : String) {
        val pre = getApplicationContext().getSharedPreferences("myAlarmManager", Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putString("isAlarmManagerDay", daysAhead)
        editor.putString("isAlarmManagerDay2",chosenDay)
        editor.commit()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Same countdown as in onCreate, run after every change to reminderDays, whether from the
     * restore-free edits or from the dialog's OK button.
     */
    override fun afterTextChanged(p0: Editable?) {
        chosenDay = reminderDays.text.toString().toInt()

       val today = SimpleDateFormat("dd", Locale.US).format(System.currentTimeMillis()).toInt()
        if(chosenDay!!>=today){
            val daysLeft = chosenDay!! -today
            rdays.text= daysLeft.toString()
        }else{
            val daysLeft = (30-today)+chosenDay!!
            rdays.text= daysLeft.toString()
        }
    }


}
