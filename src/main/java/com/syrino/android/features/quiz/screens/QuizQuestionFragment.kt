/*
 * A fragment for a single quiz question.
 */
package com.syrino.android.features.quiz.screens

import com.syrino.android.ui.fragments.MBFragment

class QuizQuestionFragment : MBFragment()
