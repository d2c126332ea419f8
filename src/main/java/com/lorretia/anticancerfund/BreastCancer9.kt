/*
 * Shows a contact screen with toolbar back navigation and three tappable rows: two open the phone
 * dialer prefilled with a number, and one opens an e-mail chooser. All listeners are attached in
 * onCreate, after the layout is inflated. onCreateOptionsMenu adds the shared app menu with its
 * icons shown.
 */
package com.lorretia.anticancerfund

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar

class BreastCancer9 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before every findViewById below, or the lookups find no views and the non-null
        // typed calls throw.
        setContentView(R.layout.activity_breast_cancer9)

        // Set up the toolbar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // After this call supportActionBar is non-null, so the two ?. calls below take effect
        // instead of being skipped.
        setSupportActionBar(toolbar)

        // Enable the back button in the toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        //////////////////////////////////////////////////
        // Contact buttons: dial and e-mail
        //////////////////////////////////////////////////
        findViewById<LinearLayout>(R.id.GoTellA).setOnClickListener {
            val intent =
                Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only fills in the dialer, and the user still has to press call, so no
            // call permission is needed.
            intent.setData((Uri.parse("tel:" + "+15550100001")))
            startActivity(intent)
        }
        // The second number has its own button.
        findViewById<LinearLayout>(R.id.GoTellB).setOnClickListener {
            val intent =
                Intent(Intent.ACTION_DIAL)
            intent.setData((Uri.parse("tel:" + "+15550100002")))
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.GoEmailA).setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            // The rfc822 type narrows the chooser to apps that handle e-mail messages; EXTRA_EMAIL
            // expects an array of recipients, here with one entry.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@anticancer.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, ", مرسل بواسطة تطبيق  توعية سرطان الثدي")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "مرحبا, مرسل بواسطة تطبيق  توعية سرطان الثدي ")
            try {
                // If no app can take the intent, the catch shows a short toast instead of letting
                // the exception end the activity.
                startActivity(Intent.createChooser(emailIntent, "ارسال عبر "))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
            }
        }

        // Handle back button click
        toolbar.setNavigationOnClickListener {
            // Closes this screen and returns to the activity below it on the back stack.
            finish() // Finish the activity when back button is pressed
            supportActionBar?.title = "\u0631\u062c\u0640\u0640\u0640\u0640\u0648\u0639"
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        // Cast the menu to MenuBuilder and enable icons
        if (menu is MenuBuilder) {
            // Only a MenuBuilder exposes this switch for showing icons in the overflow; any other
            // Menu keeps its default look. Returning true displays the menu.
            menu.setOptionalIconsVisible(true)
        }
        return true
    }
}
