/*
 * Posts a self-check reminder notification when an alarm broadcast arrives, after first reading
 * the stored day count and clearing a pending flag in the "myAlarmManager" preferences. Below API
 * 26 it builds the notification with NotificationCompat and no channel. From API 26 it registers a
 * high-importance channel and builds through the framework Notification.Builder. Both paths show
 * the day count in the expanded title and post with id 0, so each new alarm replaces the previous
 * reminder instead of adding another.
 */
package com.lorretia.anticancerfund

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat

class AlarmNotificationReceiver:BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val mySharedPreferences = context.getSharedPreferences("myAlarmManager",Context.MODE_PRIVATE)
        // Stored as a String and inserted into the title unchanged; if nothing was saved the title
        // shows "1".
        val isAlarmManagerDay = mySharedPreferences.getString("isAlarmManagerDay", "1")

        val editorMySharedPreferences = mySharedPreferences.edit()
        editorMySharedPreferences.putBoolean("isAlarmManager",false )
        // commit writes synchronously, so the false flag is on disk before the notification is
        // posted and any later reader sees the alarm as already fired.
        editorMySharedPreferences.commit()

        val notificationManager : NotificationManager
        // Notification channels exist only from API 26, so older devices use the channel-less
        // NotificationCompat.Builder(context) constructor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            val builder : NotificationCompat.Builder
            val bigTextStyle = NotificationCompat.BigTextStyle()
            val icon = BitmapFactory.decodeResource( context.resources,R.drawable.m12)

                bigTextStyle.bigText("تذكير الفحص")
                bigTextStyle.setBigContentTitle("لقد مر ${isAlarmManagerDay}    ايام من تحديد وقت تذكير الفحص")
                bigTextStyle.setSummaryText("By : ACF")
                builder = NotificationCompat.Builder(context)
                    .setContentText("\u0641\u0627\u0627\u0627\u0627\u0627\u0627\u0635\u064a\u0644 \u0627\u0643\u062b\u0631.....")
                    .setSmallIcon(R.drawable.ic_acf)
                    .setLargeIcon(icon)
                    .setStyle(bigTextStyle)
                    .setContentText("حان وقت الفحص الذاتي")
                notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id 0 means a repeat alarm overwrites the visible reminder rather than
                // stacking.
                notificationManager.notify(0,builder.build())
        }else{
            val notificationChannel : NotificationChannel
            val builder : Notification.Builder
            // The builder and the channel must share this id, or the notification is not tied to
            // the channel created below.
            val channelId = "com.lorretia.anticancerfund.ANDROID"
            val description = "تذكير الفحص"
            notificationChannel = NotificationChannel(channelId,description,NotificationManager.IMPORTANCE_HIGH )
            val icon = BitmapFactory.decodeResource( context.resources,R.drawable.m12)
                val bigTextStyle = Notification.BigTextStyle()
                    .bigText("تذكير الفحص")
                    .setBigContentTitle("لقد مر ${isAlarmManagerDay}    ايام من تحديد وقت تذكير الفحص")
                    .setSummaryText("By : ACF")
            builder = Notification.Builder(context,channelId)
                    .setContentText("تفاصيل اكثر .....")
                    .setSmallIcon(R.drawable.ic_acf)
                    .setLargeIcon(icon)
                    .setStyle(bigTextStyle)
                    .setContentText("حان وقت الفحص الذاتي")
                notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Calling this with an id that already exists does not change that channel's
                // importance, so IMPORTANCE_HIGH takes effect only when the channel is first
                // created.
                notificationManager.createNotificationChannel(notificationChannel)
                notificationManager.notify(0,builder.build())
        }

    }
}
