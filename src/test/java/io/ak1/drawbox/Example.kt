/*
 * Runs a desktop window that draws freehand strokes from mouse drags through a DrawBoxController.
 * On close, it prints the drawing as JSON and then exits.
 */
package io.ak1.drawbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import io.ak1.drawbox.domain.model.DrawingSerializer
import io.ak1.drawbox.domain.model.Intent
import io.ak1.drawbox.domain.model.PayLoad
import io.ak1.drawbox.presentation.viewmodel.DrawBoxController
import io.ak1.drawbox.presentation.viewmodel.rememberDrawBoxController

/** Drag the mouse to draw; closing the window prints the drawing as JSON. */
fun main() = application {
    lateinit var controller: DrawBoxController
    // The close handler reads controller, so it relies on the window content having composed and
    // assigned it first.
    Window({ println(controller.state.value.run { DrawingSerializer.serialize(PayLoad(bgColor, elements)) }); exitApplication() }) {
        controller = rememberDrawBoxController()
        val state = controller.state.collectAsState().value
        Canvas(Modifier.fillMaxSize().pointerInput(Unit) {
            // Each press starts a new path at the down position, and each drag move adds a point
            // to it, so separate drags give separate elements.
            awaitEachGesture {
                val down = awaitFirstDown()
                controller.dispatch(Intent.InsertNewPath(down.position))
                drag(down.id) { controller.dispatch(Intent.UpdateLatestPath(it.position)) }
            }
        }) {
            drawRect(state.bgColor)
            // Every element is drawn as a stroked path, shapes included, using its own colour,
            // alpha and width.
            state.elements.forEach { drawPath(createPath(it.points), it.strokeColor, it.alpha, Stroke(it.strokeWidth)) }
        }
    }
}
