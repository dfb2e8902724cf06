/*
 * Two jump sources for the password settings screen.
 */
package com.landario.zuogongjiao.app.content

/**
 * content is only a constructor parameter, not a readable property.
 */
enum class SettingPasswordJumpType(content: String) {
    LOGIN("登录跳转"),
    AMEND("修改密码")
}
