/*
 * Runs one of several deferred jobs on an untyped target, picking both the job and the cast of
 * target from taskId, so a mismatched pair throws ClassCastException when run. Most branches make
 * one call on the target. Others do their work inline: passing on a marked user id or key map,
 * diffing semantics-node text for content capture, closing a TimedSemaphore period, releasing a
 * spherical view's surfaces, and reloading a table of contents. The branches that handle a mark
 * read and clear it under a lock, then make their follow-up call outside that lock. Any taskId
 * other than 0 to 12 falls to else.
 */
package app.tasks


import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.installations.FirebaseInstallations
import com.syrino.android.features.course.components.TableOfContentsModel
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.ui.components.ImageComponent

import java.util.Collections
import java.util.HashMap

import media.MediaPreparedListener
import metadata.KeysMapWriter
import runner.ActionRunnable
import errors.ErrorCallback
import tableofcontents.TableOfContentsCallback

import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.concurrent.TimedSemaphore

/** Runnable that performs the task selected by [taskId] on [target]. */
class DeferredTask(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
	override fun run() {
		when (taskId) {
			0 -> {
				val locationListener = target as LocationUpdateListener

				// timeoutTask is nulled before the callback, so it is already null while
				// onLocationChanged(null) runs.
				locationListener.timeoutTask = null
				locationListener.onLocationChanged(null)
			}

			1 -> {
				(target as MediaPreparedListener).onPrepared()
			}

			2 -> {
				val userMetadata = target as UserMetadata
				var needsUpdate = false
				var userId: String? = null

				// The mark is tested and cleared under the lock on g, so two concurrent runs
				// cannot both see it set; the follow-up call happens outside the lock and only
				// when the mark was set.
				synchronized(userMetadata.g) {
					if (userMetadata.g.isMarked) {
						userId = userMetadata.userId
						userMetadata.g.set(userId, false)
						needsUpdate = true
					}
				}

				if (needsUpdate) {
					userMetadata.a.i(userMetadata.c, userId)
				}
			}

			3 -> {
				val keysMapWriter = target as KeysMapWriter

				// pendingTask is reset before the mark is read, at the very start of the run.
				keysMapWriter.pendingTask.set(null)

				// Copies the marked keys and clears the mark before writing them out
				val map = synchronized(keysMapWriter) {
					val keysMap = keysMapWriter.keysMap

					if (keysMap.isMarked) {
						val snapshot = keysMap.reference
						// The map is copied under its own lock into an unmodifiable HashMap, so
						// the later write works on a fixed snapshot even if the live map changes
						// afterwards.
						val copy = synchronized(snapshot) {
							Collections.unmodifiableMap(HashMap(snapshot.map))
						}

						// Keeps the same reference and only clears the mark.
						keysMap.set(keysMap.reference, false)
						copy
					} else {
						null
					}
				}

				// A null result means the mark was not set, so nothing is written.
				if (map != null) {
					val userMetadata = keysMapWriter.userMetadata as UserMetadata

					userMetadata.a.g(map, userMetadata.c, keysMapWriter.isInternal)
				}
			}

			4 -> {
				(target as ImageComponent).setScaleTypeCropTop(true)
			}

			5 -> {
				val captureManager = target as AndroidContentCaptureManager

				// While capture is disabled nothing runs, and the stored snapshot and p keep their
				// old values.
				if (captureManager.isEnabled) {
					val view = captureManager.a

					// Layout runs first, so the semantics tree read next reflects current
					// measurements.
					view.measureAndLayout()
					captureManager.d(view.semanticsOwner.unmergedRootSemanticsNode, captureManager.o)
					captureManager.b(view.semanticsOwner.unmergedRootSemanticsNode, captureManager.o)

					// Reports text that is new or changed since the previous snapshot
					val currentNodes = captureManager.currentSemanticsNodes
					val previousNodes = captureManager.n

					currentNodes.forEachKey { id ->
						val previousNode = previousNodes[id]
						// Each key from forEachKey is expected to have a value; a missing one
						// makes error throw IllegalStateException.
						val currentNode = currentNodes[id]?.semanticsNode
							?: error("no value for specified key")

						// A node missing from the previous snapshot reports its first Text
						// element; for example, a new node with Text ["Hi"] reports "Hi".
						if (previousNode == null) {
							for (entry in currentNode.unmergedConfig) {
								if (entry.key == SemanticsProperties.Text) {
									val text = currentNode.unmergedConfig
										.getOrNull(SemanticsProperties.Text)?.firstOrNull()

									captureManager.c(currentNode.id, text.toString())
								}
							}
						} else {
							for (entry in currentNode.unmergedConfig) {
								if (entry.key == SemanticsProperties.Text) {
									val oldText = previousNode.unmergedConfig
										.getOrNull(SemanticsProperties.Text)?.firstOrNull()
									val newText = currentNode.unmergedConfig
										.getOrNull(SemanticsProperties.Text)?.firstOrNull()

									// Only the first Text element is compared: old "Hi" and new
									// "Hello" reports "Hello", while unchanged text reports
									// nothing.
									if (oldText != newText) {
										captureManager.c(currentNode.id, newText.toString())
									}
								}
							}
						}
					}

					// Stores the current nodes as the new snapshot
					previousNodes.clear()
					// The snapshot is rebuilt after being cleared, so nodes gone from the tree are
					// dropped and the next run compares against this pass.
					captureManager.currentSemanticsNodes.forEach { id, node ->
						previousNodes[id] = SemanticsNodeCopy(
							node.semanticsNode,
							captureManager.currentSemanticsNodes
						)
					}

					captureManager.o = SemanticsNodeCopy(
						view.semanticsOwner.unmergedRootSemanticsNode,
						captureManager.currentSemanticsNodes
					)
					captureManager.p = false
				}
			}

			6 -> {
				val downloadHelper = target as DownloadHelper

				Assertions.checkNotNull(downloadHelper.i).onPrepared(downloadHelper)
			}

			7 -> {
				(target as ActionRunnable).perform()
			}

			8 -> {
				// Functions.run calls the failable runnable and rethrows any checked exception
				// unchecked, since Runnable.run cannot declare one.
				Functions.run(target as Functions.FailableRunnable<Throwable>)
			}

			9 -> {
				val semaphore = target as TimedSemaphore

				// Closes the current period and resets its acquire count
				synchronized(semaphore) {
					// j takes i's value, f grows by that value, g grows by one and i resets; for
					// example i=3, f=10, g=2 becomes j=3, f=13, g=3, i=0.
					semaphore.j = semaphore.i
					semaphore.f += semaphore.j.toLong()
					semaphore.g += 1L
					semaphore.i = 0
					(semaphore as Object).notifyAll()
				}
			}

			10 -> {
				PreloadMediaSource.a(target as PreloadMediaSource)
			}

			11 -> {
				(target as FirebaseInstallations).a(false)
			}

			12 -> {
				val surfaceView = target as SphericalGLSurfaceView
				// h is read once, so listeners are told the surface is destroyed before the
				// texture and the surface are released.
				val surface = surfaceView.h

				if (surface != null) {
					for (listener in surfaceView.a) {
						listener.onVideoSurfaceDestroyed(surface)
					}
				}

				val surfaceTexture = surfaceView.g

				if (surfaceTexture != null) {
					surfaceTexture.release()
				}

				if (surface != null) {
					surface.release()
				}

				// Both fields are nulled, so a second run finds nothing to notify or release.
				surfaceView.g = null
				surfaceView.h = null
			}

			else -> {
				val fragment = target as TableOfContentsFragment
				val model: TableOfContentsModel = fragment.getContentsComponent().model

				// The height flag and both reset handlers are set before loadContent(true), so
				// they are already in place when the reload runs.
				model.forceHeightRecalculation = true
				model.onResetContentHandler = TableOfContentsCallback(fragment, 0)
				model.onResetContentErrorHandler = ErrorCallback(8)
				fragment.loadContent(true)
			}
		}
	}
}
