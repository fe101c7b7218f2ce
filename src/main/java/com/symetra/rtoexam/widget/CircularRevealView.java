/*
 * Container that keeps its child inkView square and places it at its top-left corner. onMeasure
 * takes the full size offered by the parent and sizes inkView from this view's diagonal. onLayout
 * then places inkView using that measured size. If inkView is unset, the uninitialized-property
 * exception is caught and printed, and that pass is skipped.
 */
package com.symetra.rtoexam.widget;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CircularRevealView extends ViewGroup {
    public static final Companion Companion = new Companion(null);
    /**
     * Read in both measure and layout; each read throws if still unset.
     */
    private View inkView;

    protected CircularRevealView() {
        super(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Places the child at this view's own top-left corner (0, 0), since child coordinates are
        // relative to this view. The
        // child's right and bottom edges come from its own measured width and height.
        try {
            View view = this.inkView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inkView");
                view = null;
            }
            int childLeft = 0;
            View view2 = this.inkView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inkView");
                view2 = null;
            }
            int measuredWidth = view2.getMeasuredWidth() + childLeft;
            View view3 = this.inkView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inkView");
                view3 = null;
            }
            view.layout(childLeft, 0, measuredWidth, view3.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int size2 = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(size, size2);
            // The child side is diagonal*2/8, a quarter of the diagonal, forced with EXACTLY mode
            // (1073741824), e.g. a 300x400 view gives diagonal 500, 1000/8 = 125 px. size*size +
            // size2*size2 is int arithmetic.
            int makeMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((((float) Math.sqrt((double) (size * size + size2 * size2))) * 2.0f) / ((float) 8)), 1073741824);
            View view = this.inkView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inkView");
                view = null;
            }
            // The same spec for both axes makes inkView a square.
            view.measure(makeMeasureSpec, makeMeasureSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
