package com.syrino.android.contexts

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment

/** The launcher activity: the main screen in its container, with a drawer beside it. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBApplication.mainActivity = this
        setContentView(R.layout.activity_main)
        val main = MainFragment()
        FragmentNavigator.mainFragment = main
        supportFragmentManager.beginTransaction().add(R.id.container, main).commitNow()
        onBackPressedDispatcher.addCallback(this) { if (!FragmentNavigator.handleBackPressed()) finish() }
    }

    fun openDrawer(animate: Boolean) {
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START, animate)
    }
}
