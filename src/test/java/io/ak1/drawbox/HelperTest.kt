/*
 * Checks that createPath curves through midpoints and gives an empty path for one point.
 */
package io.ak1.drawbox

import androidx.compose.ui.geometry.Offset
import kotlin.test.Test
import kotlin.test.assertEquals

class HelperTest {
    @Test
    fun createPathCurvesToMidpointsAndEmptyForOnePoint() {
        val path = createPath(listOf(Offset(0f, 0f), Offset(2f, 0f), Offset(2f, 2f)))
        // For (0,0),(2,0),(2,2), the curve uses (2,0) as its control point and ends at (2,1), the
        // midpoint to the next point; a line then finishes at (2,2).
        assertEquals(
            "Move[0.0, 0.0] Quadratic[0.0, 0.0, 2.0, 0.0, 2.0, 1.0] Line[2.0, 1.0, 2.0, 2.0]",
            path.iterator().asSequence().joinToString(" ") { it.type.name + it.points.toList() }
        )
        assertEquals(false, createPath(listOf(Offset(1f, 1f))).iterator().hasNext())
    }
}
