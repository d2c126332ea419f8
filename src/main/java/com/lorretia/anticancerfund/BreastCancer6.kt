/*
 * Shows one page of text held in views par1 to par3 and lets the user share or copy it. onCreate
 * inflates the layout, sets the toolbar as action bar, fetches the clipboard service and wires the
 * share, copy and navigation listeners. Share and copy produce the same block: a fixed heading,
 * par1 to par3 on separate lines, a separator and a fixed closing line.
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
import kotlinx.android.synthetic.main.activity_breast_cancer6.*

class BreastCancer6 : AppCompatActivity() {
    private var myClipboard: ClipboardManager? =null
    private var myClip: ClipData? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breast_cancer6)

        setSupportActionBar(toolbar)
        // Obtained once here; the copy listener reads it through a safe call.
        myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?

        butChar.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.action=Intent.ACTION_SEND
            // The subject puts par1's text before a fixed suffix.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,  par1.text.toString() + "تحميل تطبيق التوعية بسرطان الثدي .. ")
            emailIntent.putExtra(Intent.EXTRA_TEXT, par2.text.toString())
            emailIntent.putExtra(Intent.EXTRA_TEXT, ("التوعية بسرطان الثدي" +'\n'+par1.text +'\n' + par2.text + '\n' +par3.text + '\n'+ "___________"+'\n' + "تطبيق التوعية بسرطان الثدي"))
            // Declaring text/plain limits the chooser to apps that accept plain text.
            emailIntent.type = "text/plain"

            startActivity(Intent.createChooser(emailIntent, "اختار التطبيق الذي تريد مشاركة النص معه :"))
        }
        butCopy.setOnClickListener {
            // Serves only as the clip's label.
            val text = "text"
            val textToCopy:CharSequence=("التوعية بسرطان الثدي" +'\n' + par1.text +'\n' + par2.text +'\n' + par3.text + '\n' + "___________"+'\n' + "تطبيق التوعية بسرطان الثدي")
            myClip = ClipData.newPlainText(text, textToCopy)
            // myClip was just assigned, so !! cannot fail; the toast shows even when the clipboard
            // service is null.
            myClipboard?.setPrimaryClip(myClip!!)
            Toast.makeText(applicationContext, "تم النسخ الى الحافظة", Toast.LENGTH_SHORT).show()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Tapping the up arrow finishes the activity, returning to the previous screen.
        toolbar.setNavigationOnClickListener{
            finish()
            supportActionBar?.setTitle("رجــــوع")
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        // The icon flag is set only when the menu is a MenuBuilder.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }
}
