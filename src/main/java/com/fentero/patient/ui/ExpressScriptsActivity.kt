/*
 * A concrete BaseActivity with no behaviour of its own; onCreate only runs the shared setup.
 */
package com.fentero.patient.ui

import android.os.Bundle

class ExpressScriptsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
