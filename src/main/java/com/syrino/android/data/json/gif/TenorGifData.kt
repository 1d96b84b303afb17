package com.syrino.android.data.json.gif

/** A page of GIF search results. */
class TenorGifData(val results: List<String> = emptyList())
