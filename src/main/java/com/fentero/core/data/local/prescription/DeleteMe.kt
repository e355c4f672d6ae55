/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.fentero.core.data.local.prescription

class DeleteMe
