/*
 * Checks that a drawing survives a JSON round trip and that a missing field fails.
 */
package io.ak1.drawbox.domain.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DrawingSerializerTest {
    @Test
    fun roundTripGivesEqualDrawingAndMissingFieldThrows() {
        val drawing = PayLoad(Color(0xFF102030), listOf(
            Element("p", ElementType.PATH, 0, listOf(Offset(0.1f, 2f), Offset.Zero), Color.Red, 4f, 0.5f),
            Element("s", ElementType.SHAPE, 1, listOf(Offset.Zero), Color(0x80FFEEDD), 2f, 1f, ShapeType.LINE, Color.Blue)
        ))
        val json = DrawingSerializer.serialize(drawing)
        assertEquals(drawing, DrawingSerializer.deserialize(json))
        // The search string assumes a space after each colon in the output. Removing the second
        // element's zIndex must throw IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { DrawingSerializer.deserialize(json.replace("\"zIndex\": 1,", "")) }
    }
}
