/*
 * A consumer of String declared as a fun interface, so a lambda can implement it.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer

fun interface PostCodeConsumer : MNConsumer<String>
