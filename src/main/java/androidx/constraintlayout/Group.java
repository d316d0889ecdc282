/*
 * Group is a layout helper that pushes its own visibility, and its elevation when positive, onto
 * every view whose id it holds before layout. After layout it shrinks its own layout widget to
 * zero width and height so it takes no space.
 */
package androidx.constraintlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Group extends ConstraintHelper {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Group(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    protected void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // Turning this off makes the helper skip measuring itself as a normal view.
        this.mUseViewMeasure = false;
    }

    public void updatePreLayout(ConstraintLayout constraintLayout) {
        int visibility = getVisibility();
        float elevation = getElevation();
        // Only the first mCount entries of mIds are read, and ids with no matching child are
        // skipped.
        for (int i = 0; i < this.mCount; i++) {
            View viewById = constraintLayout.getViewById(this.mIds[i]);
            if (viewById != null) {
                viewById.setVisibility(visibility);
                // An elevation of zero or less is not copied, so the members keep their own
                // elevation.
                if (elevation > 0.0f) {
                    viewById.setElevation(elevation);
                }
            }
        }
    }

    public void updatePostLayout(ConstraintLayout constraintLayout) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        // Zero width and height keep the helper from taking any space in the solved layout.
        constraintLayout.getViewWidget(this).setWidth(0);
        constraintLayout.getViewWidget(this).setHeight(0);
    }
}
