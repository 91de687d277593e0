/*
 * Keeps the drawing State in a ViewModel and changes it only through dispatch, which passes each
 * Intent to Reducer. Composables get a controller from rememberDrawBoxController and read state as
 * a StateFlow.
 */
package io.ak1.drawbox.presentation.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import io.ak1.drawbox.domain.model.Intent
import io.ak1.drawbox.domain.model.State
import io.ak1.drawbox.domain.usecase.UseCase
import io.ak1.drawbox.presentation.reducer.Reducer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Composable
fun rememberDrawBoxController(useCase: UseCase = UseCase()): DrawBoxController {
    // viewModel returns any controller already stored for this owner, so a different useCase
    // passed later does not replace it.
    return viewModel(initializer = remember<CreationExtras.() -> DrawBoxController>(useCase) {
        { DrawBoxController(Reducer(useCase)) }
    })
}

class DrawBoxController(private val reducer: Reducer) : ViewModel() {
    /**
     * Starts from the default State, which is the same value Reset returns.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    fun dispatch(intent: Intent) {
        // update reruns reduce if another dispatch changed the value first, so concurrent intents
        // are not lost.
        _state.update { reducer.reduce(it, intent) }
    }
}
