/*
 * Builds a StackTraceElement for a coroutine frame from its DebugMetadata annotation and from its
 * label field, which is read by reflection.
 */
package coroutines

/**
 * This function finds an annotation instance associated with the given coroutine frame and extracts
 * the data from there.
 */
internal fun BaseContinuationImpl.getStackTraceElement(): StackTraceElement? {
    val internalAnnotation = getDebugMetadata() ?: return null
    // Metadata with a version below 1 is ignored.
    if (internalAnnotation.v < 1) return null
    val label = getDebugLabel()
    // The stored label is one ahead of the index, so label 3 gives index 2 into the line table l;
    // a failed read or a label of 0 gives -1, which means line -1.
    val lineNumber = if (label < 0) -1 else internalAnnotation.l[label]
    val moduleName = ModuleNameResolver.getModuleName(this)
    // A module name, when found, prefixes the class name, e.g. "mod/pkg.Cls".
    val className = moduleName
        ?.let { "$moduleName/${internalAnnotation.c}" }
        ?: internalAnnotation.c

    return StackTraceElement(className, internalAnnotation.m, internalAnnotation.f, lineNumber)
}

private fun BaseContinuationImpl.getDebugMetadata(): DebugMetadata? =
    javaClass.getAnnotation(DebugMetadata::class.java)

private fun BaseContinuationImpl.getDebugLabel(): Int {
    return try {
        val declaredField = javaClass.getDeclaredField("label")
        declaredField.isAccessible = true
        val result = (declaredField.get(this) as? Int) ?: 0
        result - 1
    } catch (e: Exception) {
        -1
    }
}
