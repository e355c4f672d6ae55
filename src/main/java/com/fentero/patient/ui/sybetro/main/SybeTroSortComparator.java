/*
 * Orders IdCardImageData ascending by getIndex() through Kotlin's compareValues, where a null key
 * sorts before non-null keys.
 */
package com.fentero.patient.ui.sybetro.main;

import app.idcard.IdCardImageData;

import java.util.Comparator;

public final class SybeTroSortComparator implements Comparator<IdCardImageData> {
    @Override
    public final int compare(IdCardImageData a, IdCardImageData b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a.getIndex(), b.getIndex());
    }
}
