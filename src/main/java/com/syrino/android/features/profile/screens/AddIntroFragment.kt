/*
 * Builds the introduction screen as a vertical layout holding one ButtonView, which
 * ProfileScreenCallback is applied to.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.ButtonView

/** The screen where the member writes their introduction, with the about-me questions to help. */
class AddIntroFragment : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ButtonView(context).also { ProfileScreenCallback(this@AddIntroFragment, 0)(it) })
    }

    /**
     * Appends one TextView per question below the button. The view must already be created, and
     * calling this twice shows the questions twice.
     */
    fun showQuestions(questions: List<String>) = questions.forEach { (view as ViewGroup).addView(TextView(context).apply { text = it }) }
}
