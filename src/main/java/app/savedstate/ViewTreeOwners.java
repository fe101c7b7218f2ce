/*
 * Attaches a SavedStateOwner to a view as a tag under the saved-state registry owner id.
 */
package app.savedstate;

import android.view.View;

import l8.l_2;

public abstract class ViewTreeOwners {
    public static void setViewTreeOwner(View view, SavedStateOwner owner) {
        l_2.e(view, "<this>");
        view.setTag(SavedStateIds.view_tree_saved_state_registry_owner, owner);
    }
}
