/*
 * Works like the five-block awareness page, but with three text blocks, par1 to par3. The share
 * and copy buttons each build the same text: a header, the blocks joined by newlines, a separator
 * and a footer. The share button sends that text through a chooser, and the copy button places it
 * on the clipboard and shows a toast. The clipboard service is fetched once in onCreate. Toolbar
 * navigation finishes the activity, and the options menu forces its icons visible.
 */
package com.lorretia.anticancerfund

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import kotlinx.android.synthetic.main.activity_breast_cancer2.*

class BreastCancer2 : AppCompatActivity() {

    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breast_cancer2)
        // A null result leaves myClipboard null, so copying skips the clipboard write without
        // failing.
        myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        setSupportActionBar(toolbar)
        butChar.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, "${par1.text}تحميل تطبيق التوعية بسرطان الثدي .. ")
            intent.putExtra(Intent.EXTRA_TEXT,"${par2.text}")
            // With blocks A, B and C this yields the header, "A\nB\nC", then "\n___________" and
            // the footer line.
            var mList = "التوعية بسرطان الثدي\n"
            mList += ("${par1.text}\n")
            mList += ("${par2.text}\n")
            mList += ("${par3.text}")
            mList += ("\n___________")
            mList += ("\nتطبيق التوعية بسرطان الثدي")
            // Replaces the par2-only text stored under the same key above, so the full assembled
            // text is what gets shared.
            intent.putExtra(Intent.EXTRA_TEXT,"$mList")
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent,"اختار التطبيق الذي تريد مشاركة النص معه :"))
        }

        butCopy.setOnClickListener {

            var mList = "التوعية بسرطان الثدي\n"
            mList += ("${par1.text}\n")
            mList += ("${par2.text}\n")
            mList += ("${par3.text}")
            mList += ("\n___________")
            mList += ("\nتطبيق التوعية بسرطان الثدي")
            myClip = ClipData.newPlainText("text", mList)
            // myClip was just assigned, so the non-null assertion always holds here.
            myClipboard?.setPrimaryClip(myClip!!)
            Toast.makeText(applicationContext,"تم النسخ الى الحافظة",Toast.LENGTH_SHORT).show()
        }




        // The up arrow is enabled on the action bar that setSupportActionBar installed earlier in
        // onCreate.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        toolbar.setNavigationOnClickListener {
            finish()
            supportActionBar?.title = "\u0631\u062c\u0640\u0640\u0640\u0640\u0648\u0639"
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_nabaa_app, menu)

        // setOptionalIconsVisible is only available on MenuBuilder, so other menu types skip it.
        if (menu is MenuBuilder) {

            menu.setOptionalIconsVisible(true)

        }

        // Returning true tells the activity to show the inflated menu.
        return true

    }
}
