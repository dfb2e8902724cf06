package com.landario.zuogongjiao.app.ui.line

/**
 * 推荐方案路子
 */
sealed class LineRecommendationType(val type: Int) {
    //8 时间
    class TIME(val data: Int = 8) : LineRecommendationType(data)
    //0 综合
    class SYNTHESIZE(val data: Int = 0) : LineRecommendationType(data)
    //2 最少换乘
    class TRANSFER(val data: Int = 2) : LineRecommendationType(data)
    //3 最少步行
    class WALK(val data: Int = 3) : LineRecommendationType(data)
}
