package com.fentero.patient.ui.sybetro.main;

import app.idcard.IdCardImageData;

import java.util.Comparator;

public final class SybeTroSecondarySortComparator implements Comparator<IdCardImageData> {
    @Override
    public final int compare(IdCardImageData a, IdCardImageData b) {
        // Uses the same getIndex key as SybeTroSortComparator, so both give identical
        // orderings.
        return nq.b_2.d(a.getIndex(), b.getIndex());
    }
}
