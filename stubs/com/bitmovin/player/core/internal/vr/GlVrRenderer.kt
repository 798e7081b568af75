// Stand-in for the player library's VR renderer, which no registry here serves: it draws nothing;
// when its GL surface is created it makes the SurfaceTexture that the video would go to and
// reports it to its render listener.
package com.bitmovin.player.core.internal.vr

import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import com.bitmovin.player.api.Player
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GlVrRenderer : GLSurfaceView.Renderer {
    var player: Player? = null

    private var renderListener: ((SurfaceTexture) -> Unit)? = null
    private var surfaceTexture: SurfaceTexture? = null

    fun setRenderListener(renderListener: (SurfaceTexture) -> Unit) {
        this.renderListener = renderListener
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        surfaceTexture = SurfaceTexture(false).also { renderListener?.invoke(it) }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {}

    override fun onDrawFrame(gl: GL10?) {}

    fun release() {
        surfaceTexture?.release()
        surfaceTexture = null
    }
}
