/*
 * Builds the bottom navigation controller for a page view from a list of tab models, choosing one
 * tab view class per model. customBuild first gives the builder the positions of the player-mode
 * tab and the jump-type tab. It then adds exactly one item per column in list order, so item
 * positions match column indices. Each item's colors come from SkinTheme and app color resources
 * and are fixed when the item is created; the items repaint themselves later in setChecked. The
 * optional callback sees each column right after its item has been added.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.style.R
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme

fun PageNavigationView.customBuild(
    activity: AppCompatActivity,
    columns: List<BottomTabModel>,
    action: ((column: BottomTabModel, index: Int) -> Unit)? = null,
): NavigationController {
    val controller = newBuilder()
    // indexOfFirst yields -1 when no column has player mode 1, and only the first matching column
    // counts.
    val playModeIndex = columns.indexOfFirst {
        it.isPlayerMode == 1
    }
    controller.disableItemAtPosition(playModeIndex)
    val jumpIndex = columns.indexOfFirst {
        it.jumpContentType == "3"
    }
    // The range check skips the refresh setup when no column has jump type "3", because
    // indexOfFirst then returns -1.
    if (jumpIndex in 0 until columns.count()) {
        controller.refreshAtPosition(jumpIndex)
        controller.enableSelectedRefreshAll()
    }
    // Amplified wins over player mode: a column with isAmplified true and isPlayerMode 1 becomes a
    // RoundImageTabItem, not a PlayTabItem. A null isAmplified falls through to the player-mode
    // test.
    columns.forEachIndexed { index, column ->
        if (column.isAmplified == true) {
            controller.addItem(
                newRoundImageItem(
                    context = activity,
                    column = column,
                )
            )
        } else if (column.isPlayerMode != 1) {
            controller.addItem(
                newItem(
                    context = activity,
                    column = column,
                )
            )
        } else {
            controller.addItem(
                newPlayItem(
                    activity = activity,
                    column = column
                )
            )
        }
        action?.invoke(column, index)
    }
    return controller.build()
}

private fun newItem(
    context: Context,
    column: BottomTabModel,
): BaseTabItem {
    val item = TabItem(context = context)
    item.initialize(
        tab = column,
        defaultTextColor = if (column.isAlwaysSelected) {
            SkinTheme.colorPrimary()
        } else {
            R.color.app_main_text_color_60.toColorInt()
        },
        checkedTextColor = SkinTheme.colorPrimary(),
        darkTextColor = R.color.color_white_40.toColorInt(),
    )
    return item
}

private fun newRoundImageItem(
    context: Context,
    column: BottomTabModel,
): BaseTabItem {
    val item = RoundImageTabItem(context = context)
    item.initialize(
        tab = column,
        defaultTextColor = if (column.isAlwaysSelected) {
            SkinTheme.colorPrimary()
        } else {
            R.color.app_main_text_color_60.toColorInt()
        },
        checkedTextColor = SkinTheme.colorPrimary(),
        darkTextColor = R.color.color_white_40.toColorInt(),
    )
    return item
}

private fun newPlayItem(
    activity: AppCompatActivity,
    column: BottomTabModel,
): BaseTabItem {
    val item = PlayTabItem(context = activity)
    item.initialize(
        tab = column,
    )
    return item
}
