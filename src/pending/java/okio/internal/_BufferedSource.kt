/*
 * Runs a select on the raw options and maps the matched index to its typed value, or null on no
 * match.
 */
@file:JvmName("_BufferedSource")

package okio.internal

import okio.BufferedSource
import okio.TypedOptions

internal inline fun <T : Any> BufferedSource.commonSelect(
  options: TypedOptions<T>,
): T? {
  val index = select(options.options)
  if (index == -1) return null
  return options[index]
}
