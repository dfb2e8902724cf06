/*
 * Orders card type entries by product_type_id through compareValues, which uses that field's
 * natural ordering and sorts a null id first.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import com.landario.zuogongjiao.app.ui.card.bean.IcCardTypeListBean

class ProductTypeIdComparator : Comparator<IcCardTypeListBean.DataBean> {
    override fun compare(first: IcCardTypeListBean.DataBean, second: IcCardTypeListBean.DataBean): Int {
        return compareValues(first.product_type_id, second.product_type_id)
    }
}
