/*
 * Serves as a StopCodeSource by reading the member, the selected drug and its stop code out of the
 * MeldeRel cache. Each call reads the cache again, so results follow whatever was stored last.
 */
package app.melderel

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.prescription.StopCodeTypeResponse
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class CacheMeldeRelDataSource(
    private val cache: Cache<MeldeRelCacheData>
) : StopCodeSource {

    /**
     * Each getter assumes the cache currently holds MeldeRelCacheData. Any other value makes
     * the cast throw ClassCastException.
     */
    override fun getMember(): Member =
        cache.get().member

    override fun getStopCodeType(): StopCodeType {
        val drugInfo = cache.get().selectedDrugInfo
        // A missing drug info or a null stop code falls back to UNKNOWN, so StopCodeType.from
        // always gets a value.
        val stopCode =
            drugInfo?.stopCode
                ?: StopCodeTypeResponse.UNKNOWN
        return StopCodeType.from(stopCode)
    }

    override fun getDrug(): ZalnoTroDrug? = cache.get().selectedDrug
}
