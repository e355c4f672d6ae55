package resources;

import com.weltenia.medcopharmacy.R;

/**
 * The AccordionView attributes (R.styleable.AccordionView) under the names AccordionView reads them
 * by: the array for obtainStyledAttributes and the index of each attribute in it.
 */
public final class AccordionStyleable {
    public static final int[] attrs = R.styleable.AccordionView;
    public static final int header = R.styleable.AccordionView_header;
    public static final int headerColor = R.styleable.AccordionView_headerColor;
    public static final int expanded = R.styleable.AccordionView_expanded;
    public static final int body = R.styleable.AccordionView_body;

    private AccordionStyleable() {
    }
}
