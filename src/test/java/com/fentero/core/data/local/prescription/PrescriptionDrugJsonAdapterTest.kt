/*
 * Parses JSON that has no controlledSubstance key through PrescriptionDrugJsonAdapter and expects
 * a PrescriptionDrug whose absent optional fields come back null instead of failing the parse.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class PrescriptionDrugJsonAdapterTest {

    private val adapter = PrescriptionDrugJsonAdapter(Moshi.Builder().build())

    @Test
    fun absentControlledSubstanceIsNull() {
        val json = """{"name":"Drug","ndc":"1","strength":"10 mg","quantity":"30","daysSupply":"30","isSpecialtyMedication":false}"""

        assertEquals(PrescriptionDrug("Drug", "1", "10 mg", null, "30", "30", false, null), adapter.fromJson(json))
    }
}
