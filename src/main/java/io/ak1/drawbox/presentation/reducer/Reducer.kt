/*
 * Computes the next drawing State from the current State and one Intent, and always returns a copy
 * or a fresh State rather than changing the one passed in. Changes to the element list go through
 * UseCase, and style settings are copied straight from the intent. Each branch that inserts an
 * element also empties undoStack, while updates and deletes leave it unchanged.
 */
package io.ak1.drawbox.presentation.reducer

import io.ak1.drawbox.domain.model.Intent
import io.ak1.drawbox.domain.model.State
import io.ak1.drawbox.domain.usecase.UseCase

class Reducer(private val useCase: UseCase) {

    fun reduce(state: State, intent: Intent): State {
        // This when is used as an expression with no else branch, so a new Intent subtype needs
        // its own branch here.
        return when (intent) {
            is Intent.AddElement -> {
                // Emptying undoStack here discards any entries saved before this element was
                // added.
                state.copy(
                    elements = useCase.addElement(intent.element, state.elements),
                    undoStack = emptyList()
                )
            }

            is Intent.UpdateElement -> {
                // Unlike adds, updates and deletes keep undoStack as it was.
                state.copy(
                    elements = useCase.updateElement(intent.element, state.elements)
                )
            }

            is Intent.DeleteElement -> {
                state.copy(
                    elements = useCase.deleteElement(intent.elementId, state.elements)
                )
            }

            is Intent.InsertNewPath -> {
                // The new path takes its stroke color, width and opacity from state, so a
                // SetStrokeColor, SetStrokeWidth or SetOpacity must be dispatched before this
                // intent to affect it.
                val newPath = useCase.insertNewPath(
                    intent.offset,
                    state.strokeColor,
                    state.strokeWidth,
                    state.opacity
                )
                state.copy(
                    elements = useCase.addElement(newPath, state.elements),
                    undoStack = emptyList()
                )
            }

            is Intent.UpdateLatestPath -> {
                // This leaves undoStack alone, so extending the path keeps the stack that
                // InsertNewPath emptied.
                state.copy(elements = useCase.updateLatestPath(intent.newPoint, state.elements))
            }

            is Intent.InsertNewShape -> {
                // Shapes get the current color and width but, unlike paths, no opacity.
                val newShape = useCase.insertNewShape(
                    intent.shapeType,
                    intent.offset,
                    state.strokeColor,
                    state.strokeWidth
                )
                state.copy(
                    elements = useCase.addElement(newShape, state.elements),
                    undoStack = emptyList()
                )
            }

            is Intent.UpdateLatestShape -> {
                state.copy(elements = useCase.updateLatestShape(intent.newPoint, state.elements))
            }

            is Intent.SetStrokeColor -> {
                // Elements that already exist are not rewritten, so only later inserts use the new
                // color.
                state.copy(strokeColor = intent.color)
            }

            is Intent.SetStrokeWidth -> {
                state.copy(strokeWidth = intent.width)
            }

            is Intent.SetOpacity -> {
                state.copy(opacity = intent.opacity)
            }

            is Intent.SetBgColor -> {
                state.copy(bgColor = intent.bgColor)
            }

            is Intent.SetMode -> {
                state.copy(mode = intent.mode)
            }

            is Intent.Undo -> {
                // UseCase returns both lists as a pair, and both replace the state together.
                val (newElements, newUndoStack) = useCase.undo(state.elements, state.undoStack)
                state.copy(elements = newElements, undoStack = newUndoStack)
            }

            is Intent.Redo -> {
                val (newElements, newUndoStack) = useCase.redo(state.elements, state.undoStack)
                state.copy(elements = newElements, undoStack = newUndoStack)
            }

            is Intent.Reset -> {
                // Reset state completely
                State()
            }
        }
    }
}
