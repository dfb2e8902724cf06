/*
 * Bottom popup for editing a list of labelled text fields. Each row writes keystrokes into its
 * bean's vv field as a draft. Pressing save validates every draft and, only if all pass, copies vv
 * into v, calls the OK listener and dismisses.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.content
import com.landario.zuogongjiao.app.ext.toIntOrZero
import com.landario.zuogongjiao.app.ui.buycard.activity.InfoCheckActivity
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.lxj.xpopup.core.BottomPopupView

class EditIDDialog(context: Context, var data: MutableList<CreateOrderBean.CheckBean>) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_edit_id

    private var mOnOkClickListener: (()->Unit)? = null

    fun setOnOKClickListener(l:()->Unit){
        mOnOkClickListener = l
    }

    override fun onCreate() {
        super.onCreate()
        val rv: RecyclerView = findViewById(R.id.rv)
        val adapter = ItemAdapter()
        rv.adapter = adapter
        adapter.setNewInstance(data.toMutableList())
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // Checking stops at the first failing entry, shows its label in a toast and keeps the
            // dialog open. A required entry is checked for emptiness before its length.
            for (datum in data) {
                //条件一: 必填字段
                if (datum.is_required == 1 && datum.vv.isEmpty()){
                    Toaster.show("请输入${datum.k}")
                    return@setOnClickListener
                }
                //条件二: 限制了最少多长
                if (datum.vv.isNotEmpty()&&datum.input_digit.toIntOrZero()>0
                    &&datum.vv.length<datum.input_digit.toIntOrZero()){
                    Toaster.show("${datum.k}内容长度不小于${datum.input_digit.toIntOrZero()}个字符!")
                    LogUtils.eTag(InfoCheckActivity.TAG, "error:$datum")
                    return@setOnClickListener
                }
            }
            // Drafts are committed only after every entry passed. The adapter holds a copied list
            // of the same bean objects, so setting v here also changes the beans in data.
            for (datum in adapter.data) {
                datum.v = datum.vv
            }
            mOnOkClickListener?.invoke()
            dismiss()
        }

    }

    private class ItemAdapter :
        BaseQuickAdapter<CreateOrderBean.CheckBean, BaseViewHolder>(R.layout.rv_item_dialog_edit_id) {

        override fun convert(holder: BaseViewHolder, item: CreateOrderBean.CheckBean) {
            holder.getView<TextView>(R.id.tvKey).text = item.k
            val etValue = holder.getView<EditText>(R.id.etValue)
            (etValue.getTag(R.id.etValue) as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
            etValue.setText(item.v)
            etValue.hint = item.hint
            //增加输入监听
            val watcher = object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    item.vv = etValue.content()

                }
            }
            etValue.addTextChangedListener(watcher)
            etValue.setTag(R.id.etValue, watcher)

            val input_digit = item.input_digit.toIntOrZero()
            val newMaxLength = 200
            val len = if (input_digit==0) newMaxLength else input_digit
            // Typed length is capped at input_digit, or at 200 when it is 0; for example "11"
            // allows at most 11 characters.
            etValue.filters = arrayOf(InputFilter.LengthFilter(len))
        }
    }
}
