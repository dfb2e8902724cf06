package com.landario.zuogongjiao.app.ui.code.model

/**
 * The pay types the server offers a user (no caller reads its fields).
 */
class SelectPayTypeBean
