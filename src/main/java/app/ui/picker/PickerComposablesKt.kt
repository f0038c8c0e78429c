/*
 * Provides dropdown-style single-choice selectors for Compose. SelectorDropdown shows the current
 * item in a read-only text field, and a transparent overlay turns a tap into opening a dialog
 * list; picking a row closes the dialog and reports the index and item. DropdownSelector wraps it
 * for a typed list, and SelectorOption is a standalone menu row whose colour follows its selected
 * and enabled flags.
 */
package app.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Dialog
import app.theme2.WarningColors as AppColors
import app.theme2.LocalAppShapes
import unnamed.Singletons.primary as LocalAppTypography

/**
 * Selector de una sola opción: muestra el valor actual en un campo de solo lectura
 * y abre un diálogo con la lista de opciones al pulsarlo.
 */
@Composable
fun SelectorDropdown(
    items: List<Any?>,
    onSelected: (Int, Any?) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalAppTypography.current.smallSemiBold,
    selectedIndex: Int,
    itemToString: (Any?) -> String = { it.toString() },
    itemContent: @Composable (Any?) -> Unit = { item -> Text(itemToString(item)) },
) {
    // The only local state: the overlay click sets it to true, and a dialog dismissal or a row
    // pick sets it back to false.
    var expanded by remember { mutableStateOf(false) }

    // Min intrinsic width sizes the Box to the text field, so the overlay's fillMaxSize covers
    // exactly the field.
    Box(modifier = modifier.width(IntrinsicSize.Min)) {
        // An out-of-range index such as -1 or items.size yields null, and so does a null item, so
        // the field shows an empty string rather than "null".
        val text = items.getOrNull(selectedIndex)?.let(itemToString) ?: ""

        // onValueChange is a no-op because the value only changes when the caller passes a new
        // selectedIndex.
        TextField(
            value = text,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = true,
            textStyle = textStyle,
            trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
            maxLines = 1,
            shape = LocalAppShapes.current.small,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = AppColors.fieldContainer,
                unfocusedContainerColor = AppColors.fieldContainer,
                focusedIndicatorColor = AppColors.fieldIndicator,
                unfocusedIndicatorColor = AppColors.fieldIndicator,
            ),
        )

        // Capa transparente encima del campo: recoge la pulsación y abre el diálogo.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(LocalAppShapes.current.small)
                .clickable(enabled = enabled) { expanded = true },
            color = Color.Transparent,
        ) {}
    }

    if (expanded) {
        Dialog(onDismissRequest = { expanded = false }) {
            // The state is remembered inside the dialog, so each opening starts scrolled to the
            // current selection. A -1 becomes 0 and opens at the top.
            val listState = rememberLazyListState(
                initialFirstVisibleItemIndex = selectedIndex.coerceAtLeast(0)
            )
            Surface(shape = LocalAppShapes.current.small) {
                LazyColumn(state = listState) {
                    // Rows come from the same items list the field reads, so the index passed back
                    // matches selectedIndex numbering.
                    itemsIndexed(items) { index, item ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Closing first means the dialog goes away on the next
                                    // recomposition, whatever the callback does.
                                    expanded = false
                                    onSelected(index, item)
                                }
                        ) {
                            // The default itemContent renders itemToString(item), so rows match
                            // the field text unless the caller overrides it.
                            itemContent(item)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Opción de menú con texto; el color del contenido depende de si está
 * seleccionada y de si está habilitada.
 */
@Composable
fun SelectorOption(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = if (!enabled) {
        // A 0.38 alpha dims the normal content colour for the disabled look.
        AppColors.content.copy(alpha = 0.38f)
    } else if (selected) {
        AppColors.content
    } else {
        AppColors.contentMuted
    }
    // The chosen color reaches the menu item through its colors parameter.
    CompositionLocalProvider(LocalContentColor provides color) {
        DropdownMenuItem(
            text = { Text(text) },
            onClick = onClick,
            enabled = enabled,
            colors = MenuDefaults.itemColors(textColor = color, disabledTextColor = color),
        )
    }
}

/**
 * Variante tipada de [SelectorDropdown], siempre habilitada.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> DropdownSelector(
    items: List<T>,
    modifier: Modifier = Modifier,
    itemToString: (T) -> String,
    textStyle: TextStyle = LocalAppTypography.current.smallSemiBold,
    onSelected: (Int, T) -> Unit = { _, _ -> },
    selectedIndex: Int,
) {
    // Adapta el conversor tipado a la firma sin tipo del selector base.
    val anyToString = remember(itemToString) { { item: Any? -> itemToString(item as T) } }
    // The unchecked cast holds because generics are erased, and the base selector only passes
    // elements of this same list. Because itemContent keeps its default, rows also use
    // anyToString.
    SelectorDropdown(
        items = items,
        onSelected = onSelected as (Int, Any?) -> Unit,
        modifier = modifier,
        enabled = true,
        textStyle = textStyle,
        selectedIndex = selectedIndex,
        itemToString = anyToString,
    )
}
