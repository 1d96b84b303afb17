package com.syrino.android.contexts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher activity. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MBApplication.mainActivity = this
    }
}
