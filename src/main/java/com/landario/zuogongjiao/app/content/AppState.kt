package com.landario.zuogongjiao.app.content

//App状态
enum class AppState(type: Int){
    /**
     * Numbered 1 to 3 in lifecycle order: before listing, listed, delisted.
     */
    PRE(1),//预备未上架
    LISTING(2),//已上架
    DELIST(3)//已下架
}
