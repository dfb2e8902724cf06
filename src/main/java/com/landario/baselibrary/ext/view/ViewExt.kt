package com.landario.baselibrary.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun gone(vararg views: View?) {
    views.forEach { it?.gone() }
}

fun visible(vararg views: View?) {
    views.forEach { it?.visible() }
}

fun invisible(vararg views: View?) {
    views.forEach { it?.invisible() }
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/** Enables or disables the view and its clicks together; returns the view. */
fun View.canClick(canClick: Boolean): View {
    isEnabled = canClick
    isClickable = canClick
    return this
}

fun View.canSelect(select: Boolean) {
    isSelected = select
}

/** Calls afterTextChanged with the text after each change. */
fun EditText.afterTextChange(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }
    })
}

/** notNullAction with the value when it is not null, else nullAction. */
fun <T> T?.notNull(notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    if (this != null) notNullAction.invoke(this) else nullAction.invoke()
}

@JvmName("notNullOf")
fun <T> notNull(any: T?, notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    any.notNull(notNullAction, nullAction)
}

/** The same choice as notNull: notNullAction with a value, nullAction without one. */
fun <T> T?.ifNull(notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    if (this != null) notNullAction.invoke(this) else nullAction.invoke()
}
