package app.text

/**
 * Each word (split on spaces) starts with an upper-case letter; the rest of the word is kept as
 * given, so callers lower-case first ("JANE DOE".lowercase().toTitleCase() == "Jane Doe").
 */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
