package com.syrino.android.features.profile.screens

import com.syrino.android.ui.fragments.MBFragment

/** The screen where the member writes their introduction. */
class AddIntroFragment : MBFragment()
