/*
 * Binds editable check fields, showing a text or a number EditText per row. Each edit is written
 * back into the item's mInputText and then the listener from setOnContentChangedListener is
 * called. The caller can therefore read values from the items rather than from the views. Rows are
 * recycled, so each bind first removes the watchers the previous bind added. trackWatcher keeps
 * those watchers in a list stored in the EditText's tag, and clearWatchers empties it.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

import android.view.View
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ui.buycard.bean.IcCardCheckListBean

class InputAdapter : BaseQuickAdapter<IcCardCheckListBean.BaseMsgListDTO, BaseViewHolder>(R.layout.rv_item_info_check_input) {
    private var mOnContentChangedListener: (() -> Unit)? = null
    fun setOnContentChangedListener(l: () -> Unit) {
        this.mOnContentChangedListener = l
    }

    override fun convert(holder: BaseViewHolder, item: IcCardCheckListBean.BaseMsgListDTO) {
        holder.setText(R.id.tv, item.check_name)
        // input_type 0 shows etText and any other value shows etNum; the editText picked below
        // follows the same rule.
        holder.setGone(R.id.etText, item.input_type != 0)
        holder.setGone(R.id.etNum, item.input_type == 0)

        val editText = if (item.input_type == 0) holder.getView<EditText>(R.id.etText) else holder.getView<EditText>(R.id.etNum)
        editText.hint = item.input_notify

        holder.getView<View>(R.id.tvRequire).setVisibleOrGone(item.is_required == 1)

        // Old watchers must go before setText. Otherwise restoring this item's text would fire
        // watchers bound to a previously shown item and overwrite that item's mInputText.
        clearWatchers(editText)
        // Clearing the filters first stops a shorter length limit left by the previous item from
        // cutting this item's saved text when it is set.
        editText.filters = arrayOf()
        editText.setText(item.mInputText)

        editText.addTextChangedListener(trackWatcher(editText, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                item.mInputText = editText.content()
                mOnContentChangedListener?.invoke()
            }

        }))

        editText.addTextChangedListener(trackWatcher(editText, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.mInputText = editText.content()
                mOnContentChangedListener?.invoke()
            }

        }))

        // 0 means no limit was configured, fall back to 200 characters
        var int = item.input_digit.toIntOrZero()
        if (int == 0) int = 200
        // The limit is set only after the text is restored. For input_digit "12", the field
        // accepts at most 12 characters in later edits.
        editText.filters = arrayOf(InputFilter.LengthFilter(int))
    }

    /**
     * Adds the watcher to the tag list, creating the list on first use, and returns the same
     * watcher so it can go straight to addTextChangedListener.
     */
    private fun trackWatcher(editText: EditText, watcher: TextWatcher): TextWatcher {
        @Suppress("UNCHECKED_CAST")
        val watchers = editText.getTag(R.id.etText) as? MutableList<TextWatcher>
            ?: mutableListOf<TextWatcher>().also { editText.setTag(R.id.etText, it) }
        watchers.add(watcher)
        return watcher
    }

    private fun clearWatchers(editText: EditText) {
        @Suppress("UNCHECKED_CAST")
        val watchers = editText.getTag(R.id.etText) as? MutableList<TextWatcher> ?: return
        watchers.forEach { editText.removeTextChangedListener(it) }
        watchers.clear()
    }

}
