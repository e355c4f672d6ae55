// Stand-in for the Okta IDX SDK's IdxRemediation (com.okta.kotlin:okta-idx-kotlin, not served by the
// registry here): one form of a sign-in step, its fields and the authenticators it concerns.
package com.okta.idx.kotlin.dto

class IdxRemediation(
    val type: Type,
    val form: Form,
    val authenticators: List<IdxAuthenticator>,
) {
    /** A field by name; a dotted name ("credentials.passcode") goes into nested forms. */
    operator fun get(name: String): Form.Field? = form[name]

    enum class Type {
        UNKNOWN,
        IDENTIFY,
        SELECT_AUTHENTICATOR_AUTHENTICATE,
        CHALLENGE_AUTHENTICATOR,
        ISSUE,
    }

    class Form(val fields: List<Field>) {
        operator fun get(name: String): Field? {
            val first = name.substringBefore('.')
            val field = fields.firstOrNull { it.name == first } ?: return null
            return if (first == name) field else field.form?.get(name.substringAfter('.'))
        }

        class Field(
            val name: String?,
            val label: String?,
            var value: Any?,
            val form: Form?,
            val options: List<Field>?,
            val authenticator: IdxAuthenticator?,
            val messages: List<IdxMessage>,
        ) {
            var selectedOption: Field? = null

            operator fun get(name: String): Field? = form?.get(name)
        }
    }
}

/** The remediations of one response, looked up by type. */
class IdxRemediationCollection(val remediations: List<IdxRemediation>) : List<IdxRemediation> by remediations {
    operator fun get(type: IdxRemediation.Type): IdxRemediation? = remediations.firstOrNull { it.type == type }
}
