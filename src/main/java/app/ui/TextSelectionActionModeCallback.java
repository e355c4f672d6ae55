package app.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Action mode callback that removes cut, copy and share from the text selection menu.
 */
public final class TextSelectionActionModeCallback implements ActionMode.Callback {

    // Paste, select all and autofill are passed on; every other item is reported as handled.
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // A null item is reported as handled, so nothing else acts on it.
        if (item == null) {
            return true;
        }
        switch (item.getItemId()) {
            // Copy and cut are consumed, so they do nothing even if still shown.
            case android.R.id.copy:
            case android.R.id.cut:
                return true;
            case android.R.id.paste:
            case android.R.id.selectAll:
            case android.R.id.autofill:
                return false;
            // Share and all other items are consumed as well.
            default:
                return true;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (menu != null) {
            menu.removeItem(android.R.id.cut);
            menu.removeItem(android.R.id.copy);
            menu.removeItem(android.R.id.shareText);
        }
        // Returning true starts the action mode even when menu is null.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {}

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }
}
