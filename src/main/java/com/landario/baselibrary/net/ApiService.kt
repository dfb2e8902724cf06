package com.landario.baselibrary.net

/**
 * Marker for the Retrofit service interfaces that NetworkApi.getApi creates.
 */
interface ApiService
