package io.ak1.drawbox.presentation.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import io.ak1.drawbox.domain.usecase.UseCase
import io.ak1.drawbox.presentation.reducer.Reducer

/**
 * The initializer runs only when the ViewModel store holds no DrawBoxController yet; later calls
 * return that instance.
 */
@Composable
fun rememberDrawBoxController(useCase: UseCase = UseCase()): DrawBoxController {
    return viewModel(initializer = remember<CreationExtras.() -> DrawBoxController>(useCase) {
        { DrawBoxController(Reducer(useCase)) }
    })
}
