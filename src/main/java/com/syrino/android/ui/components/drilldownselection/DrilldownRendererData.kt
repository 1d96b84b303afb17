/*
 * Carries one string key and nothing else.
 */
package com.syrino.android.ui.components.drilldownselection

class DrilldownRendererData(val key: String)
