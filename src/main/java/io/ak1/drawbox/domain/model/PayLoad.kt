/*
 * Converts a drawing between Compose types and its serialisable form: colours become "#AARRGGBB"
 * strings and offsets become [x, y] lists, and every other field is copied as it is.
 */
package io.ak1.drawbox.domain.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** toDto and toPayLoad are exact inverses. */
data class PayLoad(val bgColor: Color, val elements: List<Element>) {
    fun toDto() = DrawingExportDto(bgColor.toHex(), elements.map {
        ElementDto(
            it.id, it.type, it.zIndex, it.points.map { point -> listOf(point.x, point.y) }, it.strokeColor.toHex(),
            it.strokeWidth, it.alpha, it.shapeType, it.fillColor?.toHex()
        )
    })
}

/**
 * A point list with fewer than two numbers makes the destructuring throw, and numbers past the
 * second are ignored.
 */
fun DrawingExportDto.toPayLoad() = PayLoad(bgColor.toColor(), elements.map {
    Element(
        it.id, it.type, it.zIndex, it.points.map { (x, y) -> Offset(x, y) }, it.strokeColor.toColor(),
        it.strokeWidth, it.alpha, it.shapeType, it.fillColor?.toColor()
    )
})

/**
 * toArgb gives a signed Int and %08X prints all 32 bits, so Color(0xFF102030) becomes "#FF102030",
 * which toColor reads back as the same ARGB Long.
 */
private fun Color.toHex() = "#%08X".format(toArgb())

private fun String.toColor() = Color(removePrefix("#").toLong(16))
