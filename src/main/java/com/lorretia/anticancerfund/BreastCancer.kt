/*
 * Shows an awareness page with five text blocks, par1 to par5, and lets the user share them
 * through a chooser or copy them to the clipboard. Both buttons assemble the same text: a header
 * line, each block on its own line, a separator and a footer line. The clipboard service is
 * fetched once in onCreate and reused by the copy button. Toolbar navigation closes the activity,
 * and the options menu shows its icons when the menu is a MenuBuilder.
 */
package com.lorretia.anticancerfund

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import kotlinx.android.synthetic.main.breast_cancer.*

class BreastCancer : AppCompatActivity() {

    // Nullable, so a missing clipboard service makes the copy button skip the clip but still show
    // its toast.
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.breast_cancer)
        myClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        Typeface.createFromAsset(assets,"Rosenio.ttf")

        butChar.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The subject starts with the par1 text, followed by the fixed app line.
            intent.putExtra(Intent.EXTRA_SUBJECT, "${par1.text}تحميل تطبيق التوعية بسرطان الثدي .. ")
            intent.putExtra(Intent.EXTRA_TEXT,"${par2.text}")
            // With blocks A to E the result is the header, then "A\nB\nC\nD\nE", then
            // "\n___________" and the footer line.
            var mList = "التوعية بسرطان الثدي\n"
            mList += ("${par1.text}\n")
            mList += ("${par2.text}\n")
            mList += ("${par3.text}\n")
            mList += ("${par4.text}\n")
            // No trailing newline here, because the separator string supplies its own leading one.
            mList += ("${par5.text}")
            mList += ("\n___________")
            mList += ("\nتطبيق التوعية بسرطان الثدي")
            // putExtra with the same key replaces the par2 value set above, so the shared body is
            // the full assembled text.
            intent.putExtra(Intent.EXTRA_TEXT,"$mList")
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent,"اختار التطبيق الذي تريد مشاركة النص معه :"))
        }

        butCopy.setOnClickListener {

            var mList = "التوعية بسرطان الثدي\n"
            mList += ("${par1.text}\n")
            mList += ("${par2.text}\n")
            mList += ("${par3.text}\n")
            mList += ("${par4.text}\n")
            mList += ("${par5.text}")
            mList += ("\n___________")
            mList += ("\nتطبيق التوعية بسرطان الثدي")
            myClip = ClipData.newPlainText("text", mList)
            // myClip is assigned on the line above, so the non-null assertion always holds.
            myClipboard?.setPrimaryClip(myClip!!)
            Toast.makeText(applicationContext,"تم النسخ الى الحافظة",Toast.LENGTH_SHORT).show()
        }


        toolbar.setNavigationOnClickListener {
            finish()
            supportActionBar?.title = "\u0631\u062c\u0640\u0640\u0640\u0640\u0648\u0639"
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_nabaa_app, menu)

        // setOptionalIconsVisible exists only on MenuBuilder, so the type check keeps the call off
        // any other menu implementation.
        if (menu is MenuBuilder) {

            menu.setOptionalIconsVisible(true)

        }

        // Returning true makes the inflated menu appear.
        return true

    }
}
