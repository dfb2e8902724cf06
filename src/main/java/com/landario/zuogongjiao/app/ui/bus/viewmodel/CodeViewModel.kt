/*
 * Fetches a user's ticket list and a ticket's QR code content from the API. Each method builds a
 * parameter map, wraps it with requestBodyCreate and sends it through requestFlow to apiService.
 * Results come back through callbacks, or as a suspend return value. The ticket calls send the
 * stored user's userId, or an empty value when no user is stored.
 */
package com.landario.zuogongjiao.app.ui.bus.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.bus.model.TicketListBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CodeViewModel : BaseViewModel() {
    /**
     * The failed callback gets no error detail; the exception is only printed.
     */
    fun getTicketList(
        type: Int = 1,
        success: (ArrayList<TicketListBean>) -> Unit,
        failed: () -> Unit
    ) {

        requestFlow(
            block = {
                val map = HashMap<String, Any>()
                map["type"] = type
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                apiService.getTicketList(requestBodyCreate(map))
            },
            success = { success(it) },
            error = {
                failed()
                it.printStackTrace()
            }
        )
    }

    /**
     * Turns the callback-based request into a suspend result: the list size, or 0 on error, so a
     * failure reads the same as an empty list. The isActive checks skip resuming once the
     * coroutine is cancelled or already resumed.
     */
    suspend fun getTicketListCount(type: Int = 1): Int = suspendCancellableCoroutine { cont ->
        requestFlow(
            block = {
                val map = HashMap<String, Any>()
                map["type"] = type
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                apiService.getTicketList(requestBodyCreate(map))
            },
            success = { if (cont.isActive) cont.resume(it.size) },
            error = {
                if (cont.isActive) cont.resume(0)
                it.printStackTrace()
            }
        )
    }

    fun getQRCodeContent(
        id: Int,
        success: (String) -> Unit,
        failed: () -> Unit
    ) {
        // Sends only the ticket id, with no userId.
        requestFlow(
            block = {
                val map = HashMap<String, Any>()
                map["id"] = id
                apiService.getQRCodeContent(requestBodyCreate(map))
            },
            success = { success(it) },
            error = {
                failed()
                it.printStackTrace()
            }
        )
    }
}
