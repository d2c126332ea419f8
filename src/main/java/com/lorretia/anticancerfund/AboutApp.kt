/*
 * Shows the app's contact and about screen, wiring each tappable view in activity_about_app to an
 * implicit intent: store listing, email composer, phone dialer, website, Facebook page and
 * WhatsApp chat. Each listener builds its intent only when tapped and passes it straight to
 * startActivity; only the email path catches ActivityNotFoundException. The Facebook tap goes
 * through OpenFacebookPage, which picks a URI based on whether the Facebook app is installed and
 * its version. The toolbar and options menu behave as in About.
 */
package com.lorretia.anticancerfund

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar

class AboutApp : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_app)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // id_l1 and id_l2 open the same store listing URL for this package; the raw action string
        // is the value of Intent.ACTION_VIEW.
        findViewById<LinearLayout>(R.id.id_l1).setOnClickListener {
            val viewIntent =
                Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.lorretia.anticancerfund"))
            startActivity(viewIntent)
        }

        findViewById<LinearLayout>(R.id.id_l2).setOnClickListener {
            val viewIntent =
                Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.lorretia.anticancerfund"))
            startActivity(viewIntent)
        }



        findViewById<ImageView>(R.id.GoEmail).setOnClickListener {
            val intent1 = Intent(Intent.ACTION_SEND)
            // The message/rfc822 MIME type narrows the chooser to apps that handle email messages.
            intent1.type = "message/rfc822"
            intent1.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mail.example"))
            intent1.putExtra(Intent.EXTRA_SUBJECT, " تطبيق التوعية بامراض سرطان الثدي")
            intent1.putExtra(
                Intent.EXTRA_TEXT,
                "مرحبا, مرسل بواسطة تطبيق التوعية بامراض سرطان الثدي \n  \n "
            )


            try {
                // The chooser lets the user pick the mail app on each tap; if no activity can take
                // the intent, a short toast replaces the exception.
                startActivity(Intent.createChooser(intent1, "اختيار تطبيق الارسال"))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this, "vsh", Toast.LENGTH_SHORT).show()
            }


        }
        findViewById<ImageView>(R.id.GoTell).setOnClickListener {
            // ACTION_DIAL only fills the number into the dialer, so the user still places the call
            // and no call permission is needed.
            val intentp = Intent(Intent.ACTION_DIAL)
            intentp.data = Uri.parse("tel:+10000000000")
            startActivity(intentp)
        }
        findViewById<ImageView>(R.id.GoNet).setOnClickListener {
            val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse("https://devsite.example"))
            startActivity(intent2)
        }

        findViewById<ImageView>(R.id.GoFacebook).setOnClickListener {
            OpenFacebookPage()

        }

        findViewById<ImageView>(R.id.GoWhatsapp).setOnClickListener {
            // The text parameter is built from pieces where %20 encodes spaces; Uri.parse does no
            // encoding, so the trailing spaces and newlines pass through as written.
            val i = Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://api.whatsapp.com/send?phone=+10000000000&text=" + "مرحبا,%20مرسل%20بواسطة" +
                            "%20" + "تطبيق%20%20" + "الوقاية%20من%20سرطان%20الثدي" + " \n" + " \n"
                )
            )
            startActivity(i)
        }


        // finish() returns to the previous activity on the back stack.
        toolbar.setNavigationOnClickListener {
            finish()
            supportActionBar?.setTitle("رجــــوع")
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        // The cast check guards the call that shows icons on items listed in the overflow menu.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true

    }

    fun OpenFacebookPage() {
        val FACEBOOK_URL = "https://www.facebook.com/" + "examplepage"
        val FACEBOOK_PAGE_ID = "examplepage"

        //Trys to make intent with FB's URI
        var intent: Intent? = null
        try {
            if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                val uri = Uri.parse("fb://facewebmodal/f?href=" + FACEBOOK_URL)
                intent = Intent(Intent.ACTION_VIEW, uri)
            } else {
                intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/$FACEBOOK_PAGE_ID"))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL))
        }
        // Every branch assigns intent, so it is non-null by this point.
        startActivity(intent)
    }

}
