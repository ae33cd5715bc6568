// Stand-in for androidx.constraintlayout.widget.Group: a LinearLayout holding the group's views, so
// that its click and visibility apply to them.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The library's Group is a childless helper view that points to views by id.
 */
public class Group extends LinearLayout {

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
