package io.ak1.drawbox.domain.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** A PATH runs through its points and has no shapeType or fillColor; a SHAPE is held by its start and end. */
data class Element(
    val id: String,
    val type: ElementType,
    val zIndex: Int,
    val points: List<Offset>,
    val strokeColor: Color,
    val strokeWidth: Float,
    val alpha: Float = 1f,
    val shapeType: ShapeType? = null,
    val fillColor: Color? = null
)

enum class ElementType { PATH, SHAPE }

enum class ShapeType { LINE, RECTANGLE, CIRCLE }
