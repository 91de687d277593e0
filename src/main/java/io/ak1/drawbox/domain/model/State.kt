/*
 * Holds the whole editor state: the drawn elements, the elements removed by undo, and the settings
 * that new elements take.
 */
package io.ak1.drawbox.domain.model

import androidx.compose.ui.graphics.Color

data class State(
    val elements: List<Element> = emptyList(),
    val undoStack: List<Element> = emptyList(),
    val strokeColor: Color = Color.Black,
    val strokeWidth: Float = 5f,
    val opacity: Float = 1f,
    val bgColor: Color = Color.White,
    val mode: ElementType = ElementType.PATH
)
