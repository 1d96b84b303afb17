package com.syrino.android.features.onboarding.internal.models.constants

/** Why the member's membership needs their attention during onboarding. */
enum class InternalMembershipProblem { PAID_BUNDLE_UNAVAILABLE, PAID_BUNDLE_ARCHIVED, STARTING_NEW_INTERNAL_ONBOARDING_SESSION }
