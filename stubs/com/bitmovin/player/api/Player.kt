// Stand-in for the player library's Player, which no registry here serves: it plays nothing and
// only keeps the output that it was last given, so a run can see where the player would draw.
package com.bitmovin.player.api

import android.view.Surface
import android.view.SurfaceHolder
import android.view.TextureView

class Player {
    /**
     * The Surface, SurfaceHolder or TextureView that the player would draw on, or null.
     */
    var output: Any? = null
        private set

    fun setSurface(surface: Surface?) {
        output = surface
    }

    fun setSurface(surfaceHolder: SurfaceHolder?) {
        output = surfaceHolder
    }

    fun setTextureView(textureView: TextureView?) {
        output = textureView
    }
}
