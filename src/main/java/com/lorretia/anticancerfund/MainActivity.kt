/*
 * Home screen that sends taps on its tiles to other screens and asks for confirmation before
 * exiting. onCreate attaches listeners to three tiles. onClick(view) chooses an action by the
 * tapped view's id: opening a screen, sharing the app as text, or closing. onBackPressed is
 * overridden to show a yes/no dialog, and the close action also goes through it.
 */
package com.lorretia.anticancerfund

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    /**
     * Refers to this activity and is set at construction, so the listeners can use it as the
     * Intent source.
     */
    var context: Context = this

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val One =        findViewById<LinearLayout>(R.id.id_1)
       One.setOnClickListener(View.OnClickListener {
           val mySend = Intent(context, BreastCancer::class.java)
            startActivity(mySend)
        })
        val Two =        findViewById<LinearLayout>(R.id.id_3)
        Two.setOnClickListener(View.OnClickListener {
            val mySend = Intent(context, BreastCancer2::class.java)
            // The value is the String "2", not an Int, so it has to be read back as a string
            // extra.
            mySend.putExtra("my_nam", "2")
            // Changes this activity's own action bar title just before the next screen opens.
            supportActionBar?.setTitle("سرطان الثدي")
            startActivity(mySend)
        })
        val Two2 =        findViewById<LinearLayout>(R.id.id_33)
        Two2.setOnClickListener(View.OnClickListener {
            val mySend = Intent(context, BreastCancer3::class.java)
            mySend.putExtra("my_nam", "4")
            supportActionBar?.setTitle("سرطان الثدي")
            startActivity(mySend)
        })
    }


    /**
     * Views whose id has no branch below are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.id_close -> {
                // Calls onBackPressed rather than finish, so closing shows the same confirmation
                // dialog as the back key.
                this.onBackPressed()
            }

            R.id.id_share -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "تحميل تطبيق   .. ")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "تحميل تطبيق الوقاية من سرطان الثدي " + "\n" +
                            " من متجر قوقل بلاي" + "\n" +
                            " على الرابط التالي "  + "\n" +
                            " https://play.google.com/store/apps/details?id=com.lorretia.anticancerfund"
        )
                // The text/plain type lets any app that shares plain text appear in the chooser.
                intent.type = "text/plain"
                this.startActivity(Intent.createChooser(intent, "مشاركة التطبيق مع ..  :"))
            }
         R.id.id_10 -> {    val intent = Intent(applicationContext, AboutApp::class.java)
           startActivity(intent)
        }

            R.id.id_alarm -> {
                // Resolves to a class in this package, because android.app.AlarmManager is not
                // imported.
                val intent = Intent(applicationContext, AlarmManager::class.java)
                startActivity(intent)
            }

            R.id.id_4 -> {
        val intent = Intent(applicationContext, About::class.java)
        startActivity(intent)
    }

            R.id.id_2 -> {
                val intent = Intent(applicationContext, BreastCancer4::class.java)
                startActivity(intent)

            }

            R.id.id_6 -> {
                val intent = Intent(applicationContext, BreastCancer5::class.java)
                startActivity(intent)

            }

            R.id.id_66 -> {
                val intent = Intent(applicationContext, BreastCancer6::class.java)
                startActivity(intent)

            }
            R.id.id_8 -> {
                val intent = Intent(applicationContext, BreastCancer8::class.java)
                startActivity(intent)
            }

            R.id.id_9 -> {
                val intent = Intent(applicationContext, BreastCancer9::class.java)
                startActivity(intent)
            }

            R.id.id_5 -> {
                // The ids do not follow the screen numbers; id_5 opens BreastCancer7.
                val intent = Intent(applicationContext, BreastCancer7::class.java)
                startActivity(intent)
            }
        }
    }


    fun nabaaN1() {
        val intLocal = Intent()
        intLocal.putExtra("p1", '1')
    }

    /**
     * super is not called, so back never closes the screen by itself; the activity ends only
     * through finish() in the positive button.
     */
    override fun onBackPressed() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("إغلاق التطبيق")
        alertDialog.setMessage("هل فعلاً تريد الخروج من التطبيق ؟")
        alertDialog.setPositiveButton("نعم") { dialog, which ->
            Toast.makeText(this, "  وداعاً  ", Toast.LENGTH_LONG).show()
            finish()
        }
        // The empty handler only dismisses the dialog and leaves the activity open.
        alertDialog.setNegativeButton("لا") { dialog, which ->

        }
        alertDialog.show()

    }

}
