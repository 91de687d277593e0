/*
 * Drives the Reducer with UseCase through sequences of intents and checks the resulting State,
 * covering shape drawing, edits by id, setters, freehand paths, reset, undo and redo.
 */
package io.ak1.drawbox.presentation.reducer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import io.ak1.drawbox.domain.model.*
import io.ak1.drawbox.domain.model.Intent.*
import io.ak1.drawbox.domain.usecase.UseCase
import kotlin.test.Test
import kotlin.test.assertEquals

class ReducerTest {
    private val reducer = Reducer(UseCase())
    /**
     * Folds the intents from left to right, each reduce call taking the previous state.
     */
    private fun State.run(vararg intents: Intent) = intents.fold(this, reducer::reduce)
    private val a = Offset(1f, 2f)
    /**
     * Two single-point paths at a, with different random ids, in insertion order.
     */
    private val twoPaths = State().run(InsertNewPath(a), InsertNewPath(a))

    @Test
    fun shapeStretchesFromStartToLatestPoint() {
        val shape = State().run(InsertNewShape(ShapeType.CIRCLE, a), UpdateLatestShape(Offset.Zero)).elements.single()
        // A new shape takes the default black 5f stroke and zIndex 0; its start is kept and its
        // end is replaced.
        assertEquals(Element(shape.id, ElementType.SHAPE, 0, listOf(a, Offset.Zero), Color.Black, 5f, shapeType = ShapeType.CIRCLE), shape)
    }

    @Test
    fun updateAndDeleteById() {
        val (first, second) = twoPaths.elements
        val edited = second.copy(strokeColor = Color.Green)
        assertEquals(listOf(first, edited), twoPaths.run(UpdateElement(edited)).elements)
        assertEquals(listOf(second), twoPaths.run(DeleteElement(first.id)).elements)
    }

    @Test
    fun settersThenFreehandStrokeThenReset() {
        val state = State().run(
            SetStrokeColor(Color.Blue), SetStrokeWidth(3f), SetOpacity(0.2f), SetBgColor(Color.Red), SetMode(ElementType.SHAPE)
        )
        assertEquals(State(emptyList(), emptyList(), Color.Blue, 3f, 0.2f, Color.Red, ElementType.SHAPE), state)
        val drawn = state.run(InsertNewPath(a), UpdateLatestPath(Offset.Zero), UpdateLatestPath(a))
        val path = drawn.elements.single()
        assertEquals(Element(path.id, ElementType.PATH, 0, listOf(a, Offset.Zero, a), Color.Blue, 3f, 0.2f), path)
        // Reset restores the default State, dropping the settings as well as the elements.
        assertEquals(State(), drawn.run(Reset))
    }

    @Test
    fun undoRedoAndAddingDropsRedo() {
        assertEquals(State(), State().run(Undo))
        val undone = twoPaths.run(Undo)
        assertEquals(State(twoPaths.elements.take(1), twoPaths.elements.drop(1)), undone)
        assertEquals(twoPaths, undone.run(Redo))
        // Adding an element after an undo must clear the undo stack, so the following Redo changes
        // nothing; otherwise a third path would appear.
        assertEquals(twoPaths, undone.run(AddElement(twoPaths.elements[1]), Redo))
    }
}
