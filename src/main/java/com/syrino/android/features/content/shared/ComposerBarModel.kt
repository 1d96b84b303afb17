package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNResult

/** The composer bar's callbacks for a finished touch; each answers whether it used the touch. */
class ComposerBarModel(var onInputFieldTouch: MNResult<Boolean>? = null, var onTouch: MNResult<Boolean>? = null)
