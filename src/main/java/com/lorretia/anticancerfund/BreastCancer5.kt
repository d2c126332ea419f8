/*
 * Shows one page of text held in views par1 to par4 and lets the user share or copy it. onCreate
 * inflates the layout, makes the toolbar the action bar, fetches the clipboard service and wires
 * three listeners: share, copy and toolbar navigation. Share and copy build the same block: a
 * fixed heading, par1 to par4 one per line, a separator line and a fixed closing line.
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
import kotlinx.android.synthetic.main.activity_breast_cancer5.*

class BreastCancer5 : AppCompatActivity() {
    private var myClipboard: ClipboardManager? =null
    private var myClip: ClipData? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breast_cancer5)

        setSupportActionBar(toolbar)
        // Fetched once here and used only through a safe call, so copying before this point does
        // nothing.
        myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?

        butChar.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.action=Intent.ACTION_SEND
            // The subject is par1's text followed by a fixed suffix.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,  par1.text.toString() + "تحميل تطبيق التوعية بسرطان الثدي .. ")
            emailIntent.putExtra(Intent.EXTRA_TEXT, par2.text.toString())
            emailIntent.putExtra(Intent.EXTRA_TEXT, ("التوعية بسرطان الثدي" +'\n'+par1.text +'\n' + par2.text + '\n' +par3.text + '\n' +par4.text + '\n'+ "___________"+'\n' + "تطبيق التوعية بسرطان الثدي"))
            emailIntent.type = "text/plain"

            // The chooser shows the app picker on every tap, titled with the given prompt.
            startActivity(Intent.createChooser(emailIntent, "اختار التطبيق الذي تريد مشاركة النص معه :"))
        }
        butCopy.setOnClickListener {
            // Only the clip's label, never part of the copied text.
            val text = "text"
            val textToCopy:CharSequence=("التوعية بسرطان الثدي" +'\n' + par1.text +'\n' + par2.text +'\n' + par3.text + '\n' + par4.text + '\n' + "___________"+'\n' + "تطبيق التوعية بسرطان الثدي")
            myClip = ClipData.newPlainText(text, textToCopy)
            // The !! holds because myClip was set on the line above; with a null clipboard nothing
            // is copied, yet the toast still appears.
            myClipboard?.setPrimaryClip(myClip!!)
            Toast.makeText(applicationContext, "تم النسخ الى الحافظة", Toast.LENGTH_SHORT).show()
        }
        // The up arrow enabled here is handled by the navigation listener below, which closes this
        // activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener{
            finish()
            supportActionBar?.setTitle("رجــــوع")
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        // setOptionalIconsVisible exists only on MenuBuilder, so other Menu types skip it.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }
}
