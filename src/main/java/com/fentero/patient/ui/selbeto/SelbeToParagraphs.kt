package com.fentero.patient.ui.selbeto

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import composables.text.FootnoteText

/** The shop's first disclaimer paragraph, under a product list. */
@Composable
fun SelbeToParagraph1() {
    FootnoteText(text = stringResource(R.string.over_the_counter_disclaimer_paragraph_1))
}

/** The shop's second disclaimer paragraph, after the first. */
@Composable
fun SelbeToParagraph2() {
    FootnoteText(text = stringResource(R.string.over_the_counter_disclaimer_paragraph_2))
}
