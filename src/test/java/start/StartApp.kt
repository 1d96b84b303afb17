/*
 * Waits until the Main tab's container has pushed a fragment. It then walks the decor view
 * recursively into an indented outline and draws it into a bitmap, which gets real pixels from the
 * NATIVE graphics mode.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppHarness

/**
 * The README's start command: starts the API stand-in and MainActivity under Robolectric, prints
 * the main screen's view tree and saves it as target/main-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test fun start() {
        val root = AppHarness.startApp().window.decorView
        // The landing opens over the Main tab's placeholder once the network has reloaded.
        AppHarness.waitUntil { (MainContainerFragment.instance?.childFragmentManager?.backStackEntryCount ?: 0) > 0 }
        println(tree(root, ""))
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // gives a 1 by 1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must already exist
        // for the stream to open.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/main-screen.png")
        AppHarness.tearDown()
    }

    private fun tree(view: View, indent: String): String {
        // Ids of 0 or below have no name. Other ids that are missing from the resources make
        // getResourceEntryName throw, which runCatching turns into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // A line reads like: TextView #title "Hi" (hidden). Hidden covers both INVISIBLE and GONE.
        val line = indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            ((view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "") +
            (if (view.visibility != View.VISIBLE) " (hidden)" else "")
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { tree(group.getChildAt(it), "$indent  ") } }
        return (listOf(line) + children.orEmpty()).joinToString("\n")
    }
}
