/*
 * Builds a smoothed Compose Path through a list of offsets, bending at each interior point and
 * ending exactly on the last one.
 */
package io.ak1.drawbox

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

/**
 * Fewer than two points produce an empty Path.
 */
fun createPath(points: List<Offset>) = Path().apply {
    if (points.size > 1) {
        var oldPoint: Offset? = null
        moveTo(points[0].x, points[0].y)

        for (i in 1 until points.size) {
            val currentPoint = points[i]
            // The first pass is skipped because oldPoint is still null, so (0,0),(2,0),(2,2) gives
            // moveTo(0,0), quadraticTo(2,0, 2,1), then lineTo(2,2).
            oldPoint?.let {
                val midPoint = calculateMidpoint(it, currentPoint)
                if (i == 1) lineTo(midPoint.x, midPoint.y)
                else quadraticTo(it.x, it.y, midPoint.x, midPoint.y)
            }
            oldPoint = currentPoint
        }
        // Connect to the last point
        oldPoint?.let {
            lineTo(it.x, it.y)
        }
    }
}

private fun calculateMidpoint(point1: Offset, point2: Offset): Offset {
    val midX = (point1.x + point2.x) / 2
    val midY = (point1.y + point2.y) / 2
    return Offset(midX, midY)
}
