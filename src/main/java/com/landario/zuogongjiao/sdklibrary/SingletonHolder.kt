/*
 * Lazily builds one shared instance from a creator function and its argument, using double-checked
 * locking on the holder and a volatile field. Only the argument of the call that builds the
 * instance is used. getInstance then drops the creator, while getInstance2 keeps it.
 */
package com.landario.zuogongjiao.sdklibrary

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    /**
     * 双重检查锁，创建后释放creator
     */
    fun getInstance(arg: A): T {
        // The volatile field is read once into a local, so the fast path returns without locking.
        var i = instance
        if (i != null) {
            return i
        }
        synchronized(this) {
            i = instance
            if (i != null) {
                return i as T
            }
            i = creator!!(arg)
            instance = i
            // creator防止泄漏
            creator = null
            return i as T
        }
    }

    /**
     * 双重检查锁，保留creator
     */
    fun getInstance2(arg: A): T {
        var i = instance
        if (i == null) {
            synchronized(this) {
                i = instance
                if (i == null) {
                    i = creator!!(arg)
                    instance = i
                }
            }
        }
        return i as T
    }
}
