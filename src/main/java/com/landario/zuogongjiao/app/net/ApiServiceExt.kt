package com.landario.zuogongjiao.app.net

/**
 * The app's Retrofit service, the same instance as apiService.
 */
fun getApiService(): ApiServiceImp = apiService
