/*
 * Receives the Intent returned through GhostFragment and passes its "data" string extra to onScan.
 */
package com.landario.zuogongjiao.app.ui.home

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.landario.baselibrary.util.GhostFragment
import kotlin.jvm.internal.Lambda

class ScanQrResultHandler(
    private val fm: FragmentManager,
    private val fragment: GhostFragment,
    private val onScan: (String) -> Unit
) : Lambda<Unit>(1), (Intent?) -> Unit {
    override fun invoke(it: Intent?) {
        val result = it?.getStringExtra("data")
        if (result != null) {
            onScan(result)
        }
        // This runs even for a null Intent or a missing extra, so the ghost fragment is removed
        // every time.
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
