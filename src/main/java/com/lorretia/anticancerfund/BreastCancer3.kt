/*
 * Shows a page of five paragraph views (par1 to par5) and offers two ways to pass the whole page
 * on. butChar sends it through the system share chooser, and butCopy puts it on the clipboard and
 * confirms with a short toast. Both handlers build the same text at click time from the current
 * contents of the views: a fixed heading line, each paragraph on its own line, a line of
 * underscores and a fixed closing line. The clipboard service is looked up once in onCreate and
 * kept for the copy handler.
 */
package com.lorretia.anticancerfund

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import kotlinx.android.synthetic.main.activity_breast_cancer3.*

class BreastCancer3 : AppCompatActivity() {


    // Set in onCreate before any click can arrive; if the lookup yields null, copying is skipped
    // but the toast still shows.
    private var myClipboard: ClipboardManager? = null
    // Replaced by a new clip on every copy click.
    private var myClip: ClipData? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breast_cancer3)
        // The toolbar must be installed as the support action bar before the supportActionBar
        // calls below can act on it.
        setSupportActionBar(toolbar)




        myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        butChar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val intent = Intent()
                intent.action = Intent.ACTION_SEND

                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "${par1.text}"
                            + "تحميل تطبيق التوعية بسرطان الثدي .. "
                )

                intent.putExtra(Intent.EXTRA_TEXT, par2.text.toString()) // body of the text

                // Replaces the body set above with the full text of all paragraphs
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "التوعية بسرطان الثدي" + '\n'
                            + "${par1.text}" + '\n'
                            + "${par2.text}" + '\n'
                            + "${par3.text}" + '\n'
                            + "${par4.text}" + '\n'
                            + "${par5.text}" + '\n'
                            + "___________" + '\n'
                            + "تطبيق التوعية بسرطان الثدي"
                )

                intent.type = "text/plain"
                // A chooser lists the apps that accept text/plain each time instead of going
                // straight to a default app.
                startActivity(Intent.createChooser(intent, "اختار التطبيق الذي تريد مشاركة النص معه :"))

            }
        })

        butCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val text = "text"

                // The clip text matches the share body exactly; the label is the literal word
                // text.
                myClip = ClipData.newPlainText(

                    text,
                    "التوعية بسرطان الثدي" + '\n'
                            + "${par1.text}" + '\n'
                            + "${par2.text}" + '\n'
                            + "${par3.text}" + '\n'
                            + "${par4.text}" + '\n'
                            + "${par5.text}" + '\n'
                            + "___________" + '\n'
                            + "تطبيق التوعية بسرطان الثدي"
                )
                myClipboard?.setPrimaryClip(myClip!!)

                // applicationContext is used because inside this listener object this refers to
                // the listener, not the activity.
                Toast.makeText(applicationContext, "تم النسخ الى الحافظة", Toast.LENGTH_SHORT)
                    .show()

            }
        })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ends this screen, returning to the one below it on the back stack.
                finish()

                supportActionBar?.setTitle("رجــــوع")
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        // setOptionalIconsVisible exists only on MenuBuilder, so the check lets menu items show
        // their icons when the menu has that type and leaves other menu types unchanged.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        // Returning true lets the inflated menu be displayed.
        return true
    }
}
