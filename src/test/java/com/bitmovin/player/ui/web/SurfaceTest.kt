/*
 * Checks the playback surfaces under Robolectric, reading the Player stub's recorded output to see
 * where each player would draw. The per-surface tests attach a player, swap in a second or clear
 * it, and expect the old player to lose its output each time. The VR test fires the renderer's
 * callbacks by hand because its GLSurfaceView is a mock.
 */
package com.bitmovin.player.ui.web

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.SurfaceType
import com.bitmovin.player.core.internal.vr.GlVrRenderer
import com.bitmovin.player.ui.web.d.a
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.inOrder
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.spy
import org.mockito.Mockito.times
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.bitmovin.player.ui.web.c.d as Factory
import com.bitmovin.player.ui.web.d.d as PlaybackSurface

@RunWith(RobolectricTestRunner::class)
class SurfaceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Returns the first child and asserts it is the only one, so a surface left attached after a
     * swap fails the check.
     */
    private fun View.only() = (this as ViewGroup).getChildAt(0).also { assertEquals(1, childCount) }

    @Test
    fun containerStartsWithTheSurfaceForItsModeAndType() {
        assertTrue(a(context, false, SurfaceType.SurfaceView, Factory()) {}.b.only() is SurfaceView)
        assertTrue(a(context, false, SurfaceType.TextureView, Factory()) {}.b.only() is TextureView)
        val vr = a(context, true, SurfaceType.TextureView, Factory()) {}
        assertTrue(vr.b.only() is GLSurfaceView)
        assertTrue(vr.a)
    }

    @Test
    fun containerSwapsSurfacesAndPassesOnTheLifecycle() {
        val made = mutableListOf<PlaybackSurface>()
        val factory = spy(Factory())
        // Each answer calls the real factory method, wraps the result in a spy and records it, so
        // made lists every surface in creation order.
        doAnswer { spy(it.callRealMethod() as PlaybackSurface).also(made::add) }.`when`(factory).a(context)
        doAnswer { spy(it.callRealMethod() as PlaybackSurface).also(made::add) }.`when`(factory).b(context)
        val container = a(context, false, SurfaceType.TextureView, factory) {}
        val view = container.b
        val player = Player()
        container.player = player

        // A non-VR surface is already running, so asking for non-VR again must make no new one.
        container.b(false)
        assertEquals(1, made.size)

        // Switching to VR must destroy the old surface, keep the same outer view with the new
        // surface as its only child, and carry the player over.
        container.b(true)
        verify(made[0]).onDestroy()
        assertSame(view, container.b)
        assertSame(made[1].b, view.only())
        assertTrue(container.a)
        assertSame(player, made[1].player)

        container.onStart()
        container.onResume()
        container.onPause()
        container.onStop()
        container.onDestroy()
        // Lifecycle events must reach the current surface in the order sent, while the replaced
        // one gets none.
        inOrder(made[1]).apply {
            verify(made[1]).onStart()
            verify(made[1]).onResume()
            verify(made[1]).onPause()
            verify(made[1]).onStop()
            verify(made[1]).onDestroy()
        }
        verify(made[0], never()).onStart()
    }

    @Test
    fun surfaceViewSurfaceGivesItsHolderToThePlayer() {
        var reported: SurfaceView? = null
        val surface = Factory().a(context) { reported = it }
        val surfaceView = surface.b as SurfaceView
        val first = Player()
        val second = Player()
        surface.player = first
        assertSame(surfaceView.holder, first.output)

        surface.player = second
        assertNull(first.output)
        assertSame(surfaceView.holder, second.output)

        // Robolectric's fake holder fires surfaceChanged at 640 by 360 on each registered
        // callback, as a resize would.
        shadowOf(surfaceView).fakeSurfaceHolder.callbacks.forEach { it.surfaceChanged(surfaceView.holder, 0, 640, 360) }
        assertSame(surfaceView, reported)
    }

    @Test
    fun textureViewSurfaceGivesItsViewToThePlayer() {
        val surface = Factory().b(context)
        val first = Player()
        val second = Player()
        surface.player = first
        assertSame(surface.b, first.output)

        surface.player = second
        assertNull(first.output)
        assertSame(surface.b, second.output)
    }

    @Test
    fun vrSurfaceDrivesTheRendererAndGl() {
        // A mocked GLSurfaceView runs no GL thread, so renderer callbacks come only from the test.
        val gl = mock(GLSurfaceView::class.java)
        val renderer = spy(GlVrRenderer())
        val surface = com.bitmovin.player.ui.web.e.a(gl, renderer)
        val player = Player()
        surface.player = player
        assertSame(player, renderer.player)
        verify(gl).onResume()

        // The stub renderer makes and reports its SurfaceTexture here, after which the player must
        // hold a Surface.
        renderer.onSurfaceCreated(null, null)
        assertTrue(player.output is Surface)

        surface.onStop()
        verify(gl).onPause()
        surface.onStart()
        verify(gl, times(2)).onResume()
        verify(gl).setRenderer(renderer)

        // Clearing the player detaches its output, unhooks the renderer and pauses GL; onStart
        // without a player must not resume GL.
        surface.player = null
        assertNull(player.output)
        assertNull(renderer.player)
        verify(gl, times(2)).onPause()
        surface.onStart()
        verify(gl, times(2)).onResume()

        // Reattaching gives a Surface without another onSurfaceCreated; destroying then detaches
        // it, pauses GL a third time and releases the renderer.
        surface.player = player
        assertTrue(player.output is Surface)
        surface.onDestroy()
        assertNull(player.output)
        verify(gl, times(3)).onPause()
        verify(renderer).release()
    }
}
