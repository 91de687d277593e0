package io.ak1.drawbox.domain.model

import kotlinx.serialization.Serializable

/** Colours as "#AARRGGBB", points as [x, y]; no defaults, so a missing field throws. */
@Serializable
data class SerializableDrawing(val bgColor: String, val elements: List<SerializableElement>)

@Serializable
data class SerializableElement(
    val id: String,
    val type: ElementType,
    val zIndex: Int,
    val points: List<List<Float>>,
    val strokeColor: String,
    val strokeWidth: Float,
    val alpha: Float,
    val shapeType: ShapeType?,
    val fillColor: String?
)

typealias ElementDto = SerializableElement
