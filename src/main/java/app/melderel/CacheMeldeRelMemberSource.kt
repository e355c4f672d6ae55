package app.melderel

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug

class CacheMeldeRelMemberSource(
    private val cache: Cache<MeldeRelCacheData>
) : DrugSelectionSource {

    /**
     * Assumes the cache holds MeldeRelCacheData, otherwise each cast throws. The drug may be
     * null.
     */
    override fun getMember(): Member =
        cache.get().member

    override fun getDrug(): ZalnoTroDrug? = cache.get().selectedDrug
}
