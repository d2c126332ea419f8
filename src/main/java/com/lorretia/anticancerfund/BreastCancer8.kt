package com.lorretia.anticancerfund

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar

/**
 * Screen with the shared toolbar and options menu and nothing else; the layout must hold a Toolbar
 * with id toolbar or findViewById fails.
 */
class BreastCancer8 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breast_cancer8)

        // Set up the toolbar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Enable the back button in the toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Handle back button click
        toolbar.setNavigationOnClickListener {
            // The title is set after finish(), while the activity is already closing.
            finish() // Finish the activity when back button is pressed
            supportActionBar?.title = "\u0631\u062c\u0640\u0640\u0640\u0640\u0648\u0639"
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_nabaa_app, menu)
        // Cast the menu to MenuBuilder and enable icons
        if (menu is MenuBuilder) {
            // MenuBuilder hides icons on overflow items by default; this makes the icons in
            // menu_nabaa_app show beside their text.
            menu.setOptionalIconsVisible(true)
        }
        // Returning true is what makes the menu appear.
        return true
    }
}
