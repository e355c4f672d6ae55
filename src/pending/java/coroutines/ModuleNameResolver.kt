/*
 * Resolves the module name of a continuation's class by reflection on Class.getModule,
 * Module.getDescriptor and ModuleDescriptor.name. The three Method handles are looked up on first
 * use and cached. If any lookup throws, the all-null UNSUPPORTED marker is cached instead, so
 * later calls return null without looking the methods up again.
 */
package coroutines

import java.lang.reflect.Method

internal object ModuleNameResolver {
    /**
     * Sentinel that is compared by identity; the early return keeps its null methods from being
     * used.
     */
    private val UNSUPPORTED = Cache(null, null, null)

    private var cache: Cache? = null

    fun getModuleName(baseContinuationImpl: BaseContinuationImpl): String? {
        val elem = cache ?: buildCache(baseContinuationImpl)
        if (elem === UNSUPPORTED) return null
        // Resolves the module name of the continuation's class reflectively
        val module = elem.getModuleMethod?.invoke(baseContinuationImpl::class.java) ?: return null
        // An unnamed module has no descriptor, so this returns null for classes outside named
        // modules.
        val descriptor = elem.getDescriptorMethod?.invoke(module) ?: return null
        return elem.nameMethod?.invoke(descriptor) as? String
    }

    private fun buildCache(baseContinuationImpl: BaseContinuationImpl): Cache {
        try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            // Loaded through the continuation's class loader; on runtimes that lack these classes,
            // the exception path caches UNSUPPORTED.
            val moduleClass = baseContinuationImpl::class.java.classLoader.loadClass("java.lang.Module")
            val getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor")
            val moduleDescriptorClass =
                baseContinuationImpl::class.java.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val nameMethod = moduleDescriptorClass.getDeclaredMethod("name")
            val result = Cache(getModuleMethod, getDescriptorMethod, nameMethod)
            this.cache = result
            return result
        } catch (e: Exception) {
            this.cache = UNSUPPORTED
            return UNSUPPORTED
        }
    }

    private class Cache(
        val getModuleMethod: Method?,
        val getDescriptorMethod: Method?,
        val nameMethod: Method?
    )
}
