package com.fentero.core.data.remote.auth

//we use adapter to parse string 'yes' 'no' and map it to enum values
enum class OhiOptIn {
    /**
     * NO is also the fallback for any string the adapter does not recognize.
     */
    NO,
    YES
}
