/*
 * Lists the screens a navigator can record; NONE is the navigator's starting value and the default
 * in beginStrategy.
 */
package com.syrino.android.features.onboarding.external.models.constants

enum class ExternalOnboardingScreen { NONE }
