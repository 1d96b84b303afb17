package com.syrino.android.ui.dialogs.compose

/** What a small dialog's content can reach: the dialog it is in. */
class SmallDialogScope(val dialog: SmallDialog)
