/*
 * Converts a PayLoad to pretty-printed JSON and back by copying every field through the DTO layer
 * and the serializable classes. Serialize goes PayLoad to DTO to SerializableDrawing to string,
 * and deserialize runs the same chain in reverse. Both mappings must list the same fields, or a
 * value is lost on the round trip.
 */
package io.ak1.drawbox.domain.model

import kotlinx.serialization.json.Json

object DrawingSerializer {
    /**
     * One configuration serves both directions; pretty printing only changes the layout of the
     * encoded text.
     */
    private val json = Json { prettyPrint = true }

    fun serialize(payLoad: PayLoad): String {
        val dto = payLoad.toDto()
        val serializable = SerializableDrawing(
            bgColor = dto.bgColor,
            elements = dto.elements.map {
                SerializableElement(
                    id = it.id,
                    type = it.type,
                    zIndex = it.zIndex,
                    points = it.points,
                    strokeColor = it.strokeColor,
                    strokeWidth = it.strokeWidth,
                    alpha = it.alpha,
                    shapeType = it.shapeType,
                    fillColor = it.fillColor
                )
            }
        )
        return json.encodeToString(SerializableDrawing.serializer(), serializable)
    }

    fun deserialize(jsonString: String): PayLoad {
        // Malformed JSON, or JSON that doesn't match SerializableDrawing, throws here, and nothing
        // in this method catches it.
        val serializable = json.decodeFromString(SerializableDrawing.serializer(), jsonString)
        val dto = DrawingExportDto(
            bgColor = serializable.bgColor,
            elements = serializable.elements.map {
                ElementDto(
                    id = it.id,
                    type = it.type,
                    zIndex = it.zIndex,
                    points = it.points,
                    strokeColor = it.strokeColor,
                    strokeWidth = it.strokeWidth,
                    alpha = it.alpha,
                    shapeType = it.shapeType,
                    fillColor = it.fillColor
                )
            }
        )
        return dto.toPayLoad()
    }
}
