// Stand-in for the player library's SurfaceType, which no registry here serves.
package com.bitmovin.player.api.ui

enum class SurfaceType {
    SurfaceView,
    TextureView
}
