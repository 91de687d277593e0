/*
 * Intermediate drawing form between PayLoad and the JSON classes: colour string plus elements.
 */
package io.ak1.drawbox.domain.model

data class DrawingExportDto(
    val bgColor: String,
    val elements: List<ElementDto>
)
