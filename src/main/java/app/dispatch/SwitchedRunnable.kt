/*
 * Carries one payload and a selector so that several unrelated single-argument actions can share
 * one Runnable type. Each branch casts the payload to its own type and throws ClassCastException
 * on a mismatch. Selectors outside 0 to 6 create the data_migrations table.
 */
package app.dispatch

import android.content.SharedPreferences
import androidx.fragment.app.D_2
import com.amazon.device.ads.DTBAdMRAIDInterstitialController
import com.inmobi.media.l0_2
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader
import storage.SchemaMigrator

/**
 * Runs one of several actions on [payload], chosen by [kind].
 */
class SwitchedRunnable(val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> l0_2.a(payload as com.inmobi.media.m0_2?)
            1 -> D_2.c(4, payload as ArrayList<*>)
            2 -> DTBAdMRAIDInterstitialController.l(payload as DTBAdMRAIDInterstitialController)

            3 -> com.applovin.impl.v1_2.H(payload as com.applovin.impl.v1_2)
            4 -> {
                payload as com.google.firebase.messaging.E_2
                // Holding the lock on d while iterating keeps other code that locks d from
                // changing it mid-loop. Each element is followed by separator c, so elements x and
                // y with c of "," give "x,y,". That string is stored under key b, and commit
                // writes it synchronously on this thread.
                synchronized(payload.d) {
                    val editor: SharedPreferences.Editor = payload.a.edit()
                    val topics = payload.b
                    val subtopics = StringBuilder()
                    for (topic in payload.d) {
                        subtopics.append(topic).append(payload.c)
                    }
                    editor.putString(topics, subtopics.toString()).commit()
                }
            }

            5 -> io.bidmachine.media3.ui.n_2.h(payload as io.bidmachine.media3.ui.n_2)
            6 -> FileLoader.b(payload as FileLoader)
            else -> (payload as SchemaMigrator).db
                .execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))")
        }  
    }
}
