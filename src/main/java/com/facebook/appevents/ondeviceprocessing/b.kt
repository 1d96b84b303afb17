/*
 * Runnable that holds a target, a payload and an integer kind, and whose run picks one of many
 * unrelated actions by kind. The actions include forwarding to static helpers, building a text
 * field's error message, renaming a thread around a task, completing task sources and futures,
 * releasing semaphores and runners, handing out deferred providers, and applying a playback update
 * to a player. The constructors only store the three fields, and run casts target and payload to
 * the types the chosen kind expects, so a mismatched pair throws when cast. Kinds 0 to 28 have
 * their own branches, and every other value, negative ones included, runs the composer-draft
 * branch.
 */
package com.facebook.appevents.ondeviceprocessing

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.opengl.EGLContext
import android.os.StrictMode
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayerImplInternal.PlaybackInfoUpdate
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.c_2
import androidx.media3.exoplayer.source.MediaSource

import com.facebook.appevents.AppEvent
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.material.R
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.h_2
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.S_2
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.messaging.e
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.overlays.ComponentOverlay
import com.syrino.android.ui.overlays.`ComponentOverlay$show$1$1$1$1$1`
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.pusher.client.channel.impl.BaseChannel
import com.pusher.client.channel.impl.ChannelManager
import com.pusher.client.channel.impl.InternalChannel
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.connection.websocket.WebSocketConnection
import com.xodee.client.video.VideoSourceAdapter

import providers.PendingProviders
import providers.DeferredImpl

import runners.ReleasableRunner

import playback.MultiTimeline
import playback.PeriodHolder

import threading.ThreadConfig
import threading.ResolvableFutureImpl
import threading.SemaphoreHolder

import futures.FutureHolder

import actions.ComposerAction

import java.util.Arrays
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture

import timber.log.Timber

/**
 * Runnable that runs one of several tasks, selected by its kind,
 * on the target and payload it was built with.
 */
class b: Runnable {
    /**
     * Selects the branch in run. Nothing at construction checks that target and payload have the
     * types this kind needs.
     */
    @JvmField val kind: Int
    /**
     * A null passes only where run casts to a nullable type, such as the payload of kinds 0 and 2
     * or the target of kind 0 and 27. A null cast to a non-null type throws.
     */
    @JvmField val payload: Any?
    @JvmField val target: Any?

    constructor(target: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Fixes kind 4. The argument order is reversed from the primary constructor, with payload
     * first and target second.
     */
    constructor(payload: h_2, target: String): this(target, payload, 4)

    override fun run() {
        when (kind) {
            // Kinds 0 to 3 call static helpers with target as the first argument and payload as
            // the second.
            0 -> OnDeviceProcessingManager.a(target as String?, payload as AppEvent?)
            1 -> Task.f(target as ScheduledFuture<*>, (payload as TaskCompletionSource<*>))
            2 -> LoginButton.b(target as LoginButton, payload as FetchedAppSettings?)
            3 -> LoginButton.d(target as String, payload as LoginButton)

            4 -> {
                val textInputLayout: TextInputLayout = (payload as h_2).a
                val context: Context = textInputLayout.getContext()
                val invalidFormatMessage = context.getString(R.string.mtrl_picker_invalid_format)
                val pattern = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), (target as String).replace(' ', '\u00a0'))
                val sample = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The sample date comes from F_2.f().timeInMillis and is formatted by payload.c,
                // with its spaces also made non-breaking.
                val today = Date(F_2.f().timeInMillis)
                // The error text is three lines joined by "\n": the invalid-format message, the
                // pattern sentence and the example sentence.
                textInputLayout.error = invalidFormatMessage + "\n" + pattern + "\n" + String.format(sample, payload.c.format(today).replace(' ', '\u00a0'))
                payload.a()
            }

            5 -> (target as S_2).l(payload as ImmutableCollection<*>)

            6 -> {
                val runnable = payload as Runnable
                // The old name is read before the rename. The boolean from the first Callables.b
                // call decides whether finally calls it again with the old name, and finally also
                // runs when runnable throws.
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name

                val newName = (target as Supplier<String?>).get()
                val restoreName = Callables.b(newName, currentThread)
                try {
                    runnable.run()
                } finally {
                    if (restoreName) {
                        Callables.b(oldName, currentThread)
                    }
                }
            }
            7 -> e.a(payload as Intent)
            
            8 -> {
                // The blocking download runs on the current thread. Any Exception goes into the
                // completion source instead of leaving run, so the source gets either a result or
                // an exception.
                val completionSource = (payload as com.google.android.gms.tasks.TaskCompletionSource<Any?>)
                val imageDownload = target as ImageDownload
                try {
                    completionSource.setResult(imageDownload.blockingDownload())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            9 -> {
                val component = target as BaseComponent<*>
                // The action runs only while the component has a root view. Otherwise it is
                // dropped, with only a debug log.
                if (component.hasRootView()){
                    (payload as MNAction).run()
                }else{
                    Timber.d("Couldn't complete runAfterDelay(), %s has no root view!", component.javaClass.getSimpleName())
                }
            }

            // Kinds 10 to 15 call static helpers with target as the first argument and payload as
            // the second.
            10 -> MBDialog.runDialogAction(target as MBDialog, payload as Runnable)
            11 -> BaseChannel.a(target as SubscriptionEventListener, payload as PusherEvent)
            12 -> ChannelManager.b(target as InternalChannel, payload as Exception)
            13 -> WebSocketConnection.g(target as ConnectionEventListener, payload as ConnectionStateChange)
            14 -> WebSocketConnection.c(target as WebSocketConnection, payload as Exception)
            15 -> VideoSourceAdapter.a(target as VideoSourceAdapter, payload as EGLContext)
            
            16 -> {
                val overlay = target as ComponentOverlay
                val rootView = overlay.content.getRootView()
                // Builds the helper with the dialog, the overlay and the root view of the
                // overlay's content, then starts it.
                `ComponentOverlay$show$1$1$1$1$1`(payload as AlertDialog, overlay, rootView).start()
            }

            17 -> {
                val deferred = target as DeferredImpl<Any?>
                val provider = payload as Provider<Any?>
                // A provider can be handed over once. Any delegate other than EMPTY_PROVIDER means
                // one was already set, so a second run throws IllegalStateException.
                if (deferred.delegate !== DeferredImpl.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: Deferred.DeferredHandler<Any?>?
                synchronized(deferred) {
                    handler = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                }
                handler!!.handle(provider)
            }

            18 -> {
                val pendingProviders = target as PendingProviders<Any?>
                val provider = payload as Provider<Any?>
                synchronized(pendingProviders) {
                    // While resolvedValues is null, the provider is queued in providers. Once
                    // resolvedValues is set, the provider's value is fetched at once and appended.
                    // Both paths hold the lock on pendingProviders.
                    if (pendingProviders.resolvedValues == null) {
                        pendingProviders.providers.add(provider)
                    } else {
                        pendingProviders.resolvedValues!!.add(provider.get())
                    }
                }
            }

            19 -> {
                // The map entry's key is the handler that gets the event. The entry's value is not
                // read.
                val entry = target as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                (entry.key as EventHandler<Any?>).handle(payload as Event<Any?>)
            }

            20  -> {
                val runnable = payload as Runnable
                val releasableRunner = target as ReleasableRunner
                try {
                    runnable.run()
                } finally {
                    // release runs in finally, so the runner is released whether runnable returns
                    // or throws.
                    releasableRunner.release()
                }
            }

            21 -> {
                val playerImpl = target as c_2
                val playbackInfoUpdate = payload as PlaybackInfoUpdate
                
                playerImpl.I -= playbackInfoUpdate.operationAcks
                val operationAcks = playerImpl.I

                if (playbackInfoUpdate.positionDiscontinuity) {
                    playerImpl.J = playbackInfoUpdate.discontinuityReason
                    playerImpl.K = true
                }
                if (playbackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    playerImpl.L = playbackInfoUpdate.playWhenReadyChangeReason
                }
                if (operationAcks == 0) {
                    val newTimeline = playbackInfoUpdate.playbackInfo.timeline
                    // When the current w0 timeline has content and the new timeline is empty, x0
                    // and y0 are reset to -1 and 0.
                    if (!playerImpl.w0.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerImpl.x0 = -1
                        playerImpl.y0 = 0

                    }
                    if (!newTimeline.isEmpty()) {
                        val list = Arrays.asList(*(newTimeline as MultiTimeline).timelines)
                        // A non-empty new timeline must be a MultiTimeline with one child per
                        // entry of n, or checkState throws. Each child is stored on the holder at
                        // the same index.
                        Assertions.checkState(list.size == playerImpl.n.size)
                        for (i in list.indices) {
                            (playerImpl.n[i] as PeriodHolder).timeline = list[i] as Timeline
                        }

                    }
                    var positionDiscontinuity = false
                    var discontinuityPositionUs: Long = C.TIME_UNSET
                    if (playerImpl.K) {
                        // A discontinuity is reported only when K is set and the new period id or
                        // start position differs from w0. Example: same period id, start 5_000 and
                        // position 4_000 give true.
                        positionDiscontinuity = if (playbackInfoUpdate.playbackInfo.periodId == playerImpl.w0.periodId && playbackInfoUpdate.playbackInfo.startPositionUs == playerImpl.w0.positionUs) false else true
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the start position is
                            // reported as it is. Otherwise getPeriodByUid fills m, and m's
                            // positionInWindowUs is added. Example: 2_000 plus 5_000 gives 7_000.
                            if (newTimeline.isEmpty() || playbackInfoUpdate.playbackInfo.periodId.isAd) {
                                discontinuityPositionUs = playbackInfoUpdate.playbackInfo.startPositionUs
                            } else {
                                val discontinuityPeriodId: MediaSource.MediaPeriodId = playbackInfoUpdate.playbackInfo.periodId
                                val contentPositionUs = playbackInfoUpdate.playbackInfo.startPositionUs

                                newTimeline.getPeriodByUid(discontinuityPeriodId.periodUid, playerImpl.m)
                                discontinuityPositionUs = playerImpl.m.positionInWindowUs + contentPositionUs
                            }

                        }
                    }
                    // K is cleared after each applied update, so the next one reports a
                    // discontinuity only if it sets the flag again.
                    playerImpl.K = false
                    
                    // Passes the new playback info, the stored L and J, and the computed
                    // discontinuity values, along with fixed arguments 1, -1 and false.
                    playerImpl.A(
                        playbackInfoUpdate.playbackInfo,
                        1,
                        playerImpl.L,
                        positionDiscontinuity,
                        playerImpl.J,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }

            }
            22 -> {
                val playerMessage = payload as PlayerMessage
                try {
                    // An ExoPlaybackException from delivery is logged, then rethrown wrapped in
                    // RuntimeException, so it still leaves run.
                    androidx.media3.exoplayer.e.b(playerMessage)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)

                }
            }

            23 -> {
                val threadConfig = target as ThreadConfig
                // The priority and the optional StrictMode policy are applied to the current
                // thread before runnable runs, and nothing here resets them afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority)
                val policy = threadConfig.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }

            24 -> {
                val callable = target as Callable<Any?>
                val future = (payload as FutureHolder).future as ResolvableFutureImpl<Any?>
                try {
                    // The callable's result, or any Exception it throws, completes the future held
                    // by the payload. A Throwable that is not an Exception is not caught.
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            25 -> {
                val runnable = payload as Runnable
                val semaphoreHolder = target as SemaphoreHolder
                val semaphore = semaphoreHolder.semaphore
                try {
                    runnable.run()
                } finally {
                    // The semaphore reference is read before runnable runs. In finally it is
                    // released first and the holder is cleared second, whether runnable returns or
                    // throws.
                    semaphore.release()
                    semaphoreHolder.clear()
                }
            }

            // Class.cast throws ClassCastException unless target is a FontCallback. Otherwise the
            // payload typeface is delivered to it.
            26 -> ResourcesCompat.FontCallback::class.java.cast(target).onFontRetrieved((payload as Typeface))
            // A null view skips the action without a log. A non-null view only gates the action,
            // which does not receive it.
            27 -> (target as View?)?.let {(payload as MNAction).run() }
            28 -> MetadataViewObserver.a(target as View, payload as MetadataViewObserver)
            
            else -> {
                // This branch serves every kind not matched above. It copies the editor's text
                // with mention anchors into the target draft.
                val component = payload as ComposerComponent
                val textWithMentionAnchors = component.binding().contentEditText.textWithMentionAnchors
                (target as DraftPost<*>).updateContent(textWithMentionAnchors)
                // These checks read the model's draft, not the target. The link spinner is shown
                // and the link resolved only when that draft has a pending link and no image or
                // file.
                if (!component.model.draftPost.hasAnyImage &&
                    !component.model.draftPost.hasAnyFile &&
                    component.model.draftPost.hasPendingLink
                ) {
                    component.binding().linkSpinner.visible()
                    component.model.draftPost.resolveLink(component, ComposerAction(component, 2))
                }

            }
        }
    }
}
