package com.syrino.android.app.component.floatingactionbutton

class FloatingActionButtonModel
