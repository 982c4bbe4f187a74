/*
 * Lets a dialog be described as a lambda on AlertDialog.Builder: showAlertDialog creates the
 * builder, runs the lambda on it, then shows and returns the dialog. Each helper takes its text
 * from the explicit value first, then from the resource id, and falls back to an empty string or
 * list when both are null. It then returns the same builder, so calls chain inside the lambda.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The lambda runs before show(), so every helper call inside it applies to the dialog that is
 * displayed.
 */
fun Context.showAlertDialog(func: AlertDialog.Builder.() -> Unit) : AlertDialog {
    return AlertDialog.Builder(this).also { builder ->
        builder.func()
    }.show()
}

fun AlertDialog.Builder.listItems(res: Int? = null, items: List<CharSequence>? = null, listener: (dialog: DialogInterface, which: Int) -> Unit): AlertDialog.Builder {
    // An explicit items list wins over the array resource; with neither, the dialog gets an empty
    // list.
    val list = items ?: res?.let { context.resources.getStringArray(it).toList() } ?: emptyList()
    setItems(list.toTypedArray()) { dialog, which ->
        listener(dialog, which)
    }
    return this
}

fun AlertDialog.Builder.listSingleChoiceItems(res: Int? = null, items: List<CharSequence>? = null, initialCheckedItem: Int = 0, listener: (dialog: DialogInterface, which: Int) -> Unit): AlertDialog.Builder {
    val list = items ?: res?.let { context.resources.getStringArray(it).toList() } ?: emptyList()
    require(initialCheckedItem >= -1 || initialCheckedItem < list.size) { "Initial selection $initialCheckedItem must be between -1 and the size of your items array ${list.size}" }
    // Clicks pass on the clicked index; the default initial index 0 checks the first entry.
    setSingleChoiceItems(list.toTypedArray(), initialCheckedItem) { dialog, which ->
        listener(dialog, which)
    }
    return this
}

fun AlertDialog.Builder.negativeButton(res: Int? = null, text: CharSequence? = null,listener: (() -> Unit)? = null): AlertDialog.Builder {
    val dialogText = text ?: res?.let { context.getString(it) } ?: ""
    // The caller's listener runs before dismiss(), so it still sees the dialog open; with no
    // listener, a click only dismisses.
    setNegativeButton(dialogText) { dialog, _ ->
        listener?.invoke()
        dialog.dismiss()
    }
    return this
}

fun AlertDialog.Builder.positiveButton(res: Int? = null, text: CharSequence? = null, listener: (() -> Unit)? = null): AlertDialog.Builder {
    val dialogText = text ?: res?.let { context.getString(it) } ?: ""
    setPositiveButton(dialogText) { dialog, _ ->
        listener?.invoke()
        dialog.dismiss()
    }
    return this
}

fun AlertDialog.Builder.neutralButton(res: Int? = null, text: CharSequence? = null, listener: (() -> Unit)? = null): AlertDialog.Builder {
    val dialogText = text ?: res?.let { context.getString(it) } ?: ""
    setNeutralButton(dialogText) { dialog, _ ->
        listener?.invoke()
        dialog.dismiss()
    }
    return this
}

fun AlertDialog.Builder.title(res: Int? = null, text: CharSequence? = null): AlertDialog.Builder {
    val dialogText = text ?: res?.let { context.getString(it) } ?: ""
    setTitle(dialogText)
    return this
}

fun AlertDialog.Builder.message(res: Int? = null, text: CharSequence? = null): AlertDialog.Builder {
    val dialogText = text ?: res?.let { context.getString(it) } ?: ""
    setMessage(dialogText)
    return this
}
