package com.bitmovin.player.ui.web.c

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.SurfaceView
import android.view.TextureView
import com.bitmovin.player.core.internal.vr.GlVrRenderer

/**
 * Creates the playback surfaces for [com.bitmovin.player.ui.web.d.a].
 */
internal class d {
    /**
     * The VR surface.
     */
    fun a(context: Context): com.bitmovin.player.ui.web.d.d =
        com.bitmovin.player.ui.web.e.a(GLSurfaceView(context), GlVrRenderer())

    /**
     * The TextureView surface.
     */
    fun b(context: Context): com.bitmovin.player.ui.web.d.d =
        com.bitmovin.player.ui.web.d.c(TextureView(context))

    /**
     * The SurfaceView surface.
     */
    fun a(
        context: Context,
        onSurfaceSizeChanged: (surfaceView: SurfaceView) -> Unit
    ): com.bitmovin.player.ui.web.d.d =
        com.bitmovin.player.ui.web.d.b(SurfaceView(context), onSurfaceSizeChanged)
}
