/*
 * Declares BadgeBarItemModel, a class with no properties, constructor arguments or methods.
 */
package com.syrino.android.ui.compose.components.badgebar

class BadgeBarItemModel
