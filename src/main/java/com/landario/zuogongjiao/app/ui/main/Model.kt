package com.landario.zuogongjiao.app.ui.main

/**
 * The model of [AgentRecommendList]: the assistant's suggested questions.
 */
class Model {
    var recommendList: List<Recommend> = emptyList()
}

/**
 * One suggested question; `val` is the text that is shown and sent.
 */
class Recommend {
    var `val`: String = ""
}
