package com.fentero.patient.ui.sybetro.main;

import app.idcard.IdCardImageData;

import java.util.Comparator;

public final class SybeTroSecondarySortComparator implements Comparator<IdCardImageData> {
    @Override
    public final int compare(IdCardImageData a, IdCardImageData b) {
        // Uses the same getIndex key as SybeTroSortComparator, so both give identical
        // orderings.
        return kotlin.comparisons.ComparisonsKt.compareValues(a.getIndex(), b.getIndex());
    }
}
