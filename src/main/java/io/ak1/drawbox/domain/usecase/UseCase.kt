/*
 * Pure list operations behind the editor state: each one takes the current element list and
 * returns a new list. New elements get a random UUID and zIndex 0, and drawing, undo and redo all
 * act on the tail of the list.
 */
package io.ak1.drawbox.domain.usecase

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import io.ak1.drawbox.domain.model.Element
import io.ak1.drawbox.domain.model.ElementType
import io.ak1.drawbox.domain.model.ShapeType
import java.util.UUID

class UseCase {
    fun addElement(element: Element, elements: List<Element>) = elements + element

    fun updateElement(element: Element, elements: List<Element>) = elements.map { if (it.id == element.id) element else it }

    fun deleteElement(elementId: String, elements: List<Element>) = elements.filter { it.id != elementId }

    fun insertNewPath(offset: Offset, strokeColor: Color, strokeWidth: Float, opacity: Float) =
        Element(UUID.randomUUID().toString(), ElementType.PATH, 0, listOf(offset), strokeColor, strokeWidth, opacity)

    fun updateLatestPath(newPoint: Offset, elements: List<Element>) = updateLast(elements) { it.copy(points = it.points + newPoint) }

    fun insertNewShape(shapeType: ShapeType, offset: Offset, strokeColor: Color, strokeWidth: Float) =
        Element(UUID.randomUUID().toString(), ElementType.SHAPE, 0, listOf(offset, offset), strokeColor, strokeWidth, shapeType = shapeType)

    /**
     * Keeps the first point as the anchor and replaces the end, so a shape started at (1,2) and
     * dragged to (0,0) holds [(1,2),(0,0)].
     */
    fun updateLatestShape(newPoint: Offset, elements: List<Element>) =
        updateLast(elements) { it.copy(points = listOf(it.points.first(), newPoint)) }

    /**
     * Moves the last element onto the undo stack. On an empty list, both lists come back
     * unchanged.
     */
    fun undo(elements: List<Element>, undoStack: List<Element>) =
        elements.dropLast(1) to undoStack + listOfNotNull(elements.lastOrNull())

    fun redo(elements: List<Element>, undoStack: List<Element>) =
        elements + listOfNotNull(undoStack.lastOrNull()) to undoStack.dropLast(1)

    /**
     * Applies update only to the last element and does not check its type. An empty list stays
     * empty.
     */
    private fun updateLast(elements: List<Element>, update: (Element) -> Element) =
        elements.dropLast(1) + listOfNotNull(elements.lastOrNull()?.let(update))
}
