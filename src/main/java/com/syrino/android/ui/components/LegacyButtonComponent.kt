package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponent

/** A button component. */
class LegacyButtonComponent : BaseComponent<LegacyButtonModel>()
