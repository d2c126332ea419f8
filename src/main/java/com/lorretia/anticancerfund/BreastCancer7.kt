/*
 * Shows one page of text held in views par1 to par3 with buttons to share or copy it. onCreate
 * sets the layout and toolbar, gets the clipboard service, then attaches the share, copy and
 * navigation listeners. Both share and copy join a fixed heading, par1 to par3 one per line, a
 * separator and a fixed closing line.
 */
package com.lorretia.anticancerfund

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import kotlinx.android.synthetic.main.activity_breast_cancer7.*

class BreastCancer7 : AppCompatActivity() {
    private var myClipboard: ClipboardManager? =null
    private var myClip: ClipData? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breast_cancer7)

        setSupportActionBar(toolbar)
        // Set once in onCreate; until then it is null and copying does nothing.
        myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?

        butChar.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.action=Intent.ACTION_SEND
            // par1's text leads the subject, followed by a fixed suffix.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,  par1.text.toString() + "تحميل تطبيق التوعية بسرطان الثدي .. ")
            emailIntent.putExtra(Intent.EXTRA_TEXT, par2.text.toString())
            emailIntent.putExtra(Intent.EXTRA_TEXT, ("التوعية بسرطان الثدي" +'\n'+par1.text +'\n' + par2.text + '\n' +par3.text +'\n' + "___________"+'\n' + "تطبيق التوعية بسرطان الثدي"))
            emailIntent.type = "text/plain"

            // Wrapping in a chooser asks the user each time which app gets the text.
            startActivity(Intent.createChooser(emailIntent, "اختار التطبيق الذي تريد مشاركة النص معه :"))
        }
        butCopy.setOnClickListener {
            // Used only as the clip label shown by the system, not copied.
            val text = "text"
            val textToCopy:CharSequence=("التوعية بسرطان الثدي" +'\n' + par1.text +'\n' + par2.text +'\n' + par3.text + '\n' + "___________"+'\n' + "تطبيق التوعية بسرطان الثدي")
            myClip = ClipData.newPlainText(text, textToCopy)
            // The !! is safe from failure since myClip was assigned just above; a missing
            // clipboard service skips copying but not the toast.
            myClipboard?.setPrimaryClip(myClip!!)
            Toast.makeText(applicationContext, "تم النسخ الى الحافظة", Toast.LENGTH_SHORT).show()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Handles the up arrow enabled above by finishing the activity.
        toolbar.setNavigationOnClickListener{
            finish()
            supportActionBar?.setTitle("رجــــوع")
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        // Returning true lets the inflated menu appear.
        return true
    }
}
