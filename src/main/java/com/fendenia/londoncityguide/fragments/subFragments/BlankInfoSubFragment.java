/*
 * Base for info screens. Subclasses register this fragment as the click listener of their views
 * and answer in handleClick, where toggleDescription and openLink are available.
 */
package com.fendenia.londoncityguide.fragments.subFragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

/**
 * An info screen of collapsible sections. Clicks on the views that subclasses register go to
 * handleClick with the view's id.
 */
public abstract class BlankInfoSubFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        handleClick(view.getId());
    }

    public abstract void handleClick(int id);

    /**
     * Shows a hidden description or hides a shown one, and turns its arrow to match.
     */
    public void toggleDescription(Group description, ImageView arrow) {
        // Anything other than VISIBLE, INVISIBLE included, counts as hidden, so a click on an
        // INVISIBLE group shows it. The arrow sits at 180 degrees while the group is open and at 0
        // while it is closed.
        boolean show = description.getVisibility() != View.VISIBLE;
        description.setVisibility(show ? View.VISIBLE : View.GONE);
        arrow.setRotation(show ? 180 : 0);
    }

    /**
     * Opens the URL held by the string resource.
     */
    public void openLink(int linkRes) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(linkRes))));
    }
}
