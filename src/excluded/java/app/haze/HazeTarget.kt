package app.haze

import t2.b0_2

interface HazeTarget {

    fun draw(drawScope: b0_2)

    /**
     * A no-op by default, so implementers may leave it out.
     */
    fun release() {}
}
