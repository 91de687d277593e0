/*
 * Checks that a composition shares one controller and that dispatched intents update its state at
 * once.
 */
package io.ak1.drawbox.presentation.viewmodel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import io.ak1.drawbox.domain.model.Intent
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class DrawBoxControllerTest {
    @Test
    fun oneControllerPerStoreRunsIntents() = runComposeUiTest {
        val controllers = mutableSetOf<DrawBoxController>()
        // Calling rememberDrawBoxController twice in one composition must give equal controllers,
        // or single() throws.
        setContent { repeat(2) { controllers += rememberDrawBoxController() } }
        controllers.single().run {
            dispatch(Intent.SetStrokeWidth(12f))
            dispatch(Intent.InsertNewPath(Offset.Zero))
            // state is read straight after dispatch, and the new path takes the width that was set
            // just before it.
            assertEquals(12f, state.value.elements.single().strokeWidth)
        }
    }
}
