/*
 * Shows a static screen from the about_dev layout with a toolbar whose up arrow closes the
 * activity, and fills the toolbar's options menu from menu_nabaa_app.
 */
package com.lorretia.anticancerfund

import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar

class About : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_dev)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        Typeface.createFromAsset(getAssets(), "Rosenio.ttf")

        // finish() removes this activity, so the user returns to whichever screen started it on
        // the back stack.
        toolbar.setNavigationOnClickListener {
            finish()
            supportActionBar?.setTitle("رجــــوع")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        // MenuBuilder is AppCompat's concrete menu class; the type check guards the call that
        // shows icons on items listed in the overflow menu.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        // Returning true makes the menu display.
        return true

    }
}
