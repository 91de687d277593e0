/*
 * Lists every action the drawing state can take: edits to an element by value or by id, growing
 * the latest path or shape from pointer offsets, tool settings, and history steps.
 */
package io.ak1.drawbox.domain.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

sealed interface Intent {
    /**
     * These intents are plain classes, not data classes, so two intents with the same payload are
     * not equal.
     */
    class AddElement(val element: Element) : Intent
    class UpdateElement(val element: Element) : Intent
    class DeleteElement(val elementId: String) : Intent
    class InsertNewPath(val offset: Offset) : Intent
    class UpdateLatestPath(val newPoint: Offset) : Intent
    class InsertNewShape(val shapeType: ShapeType, val offset: Offset) : Intent
    class UpdateLatestShape(val newPoint: Offset) : Intent
    class SetStrokeColor(val color: Color) : Intent
    class SetStrokeWidth(val width: Float) : Intent
    class SetOpacity(val opacity: Float) : Intent
    class SetBgColor(val bgColor: Color) : Intent
    class SetMode(val mode: ElementType) : Intent
    object Undo : Intent
    object Redo : Intent
    object Reset : Intent
}
