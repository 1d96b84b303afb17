package com.syrino.android.app.models.spaces

/** Features a network can switch on, as the API names them. */
enum class FeatureFlag(val key: String) {
    DARK_MODE_BRAND_ASSETS("dark_mode_brand_assets"),
    CUSTOM_LANDING_LOCATIONS("custom_landing_locations")
}
