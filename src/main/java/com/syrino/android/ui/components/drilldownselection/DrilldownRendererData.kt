package com.syrino.android.ui.components.drilldownselection

/** An entry of a drilldown selection, known by its [key]. */
class DrilldownRendererData(val key: String)
