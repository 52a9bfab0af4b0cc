/*
 * Computes each cell's offsets from its adapter position and column, sharing hSpace between
 * columns and adding vSpace between rows.
 */
package app.base.common.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing between the cells of a grid. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, hSpace, vSpace;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int hSpace, int vSpace, boolean includeEdge) {
        this.spanCount = spanCount;
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view), col = pos % spanCount;
        if (includeEdge) {
            // With includeEdge, 3 columns and hSpace 30 give left/right offsets of 30/10, 20/20
            // and 10/30, so every inner gap and both outer edges are 30. The first row also gets a
            // top offset, and every row gets a bottom one.
            out.left = hSpace - col * hSpace / spanCount;
            out.right = (col + 1) * hSpace / spanCount;
            if (pos < spanCount) out.top = vSpace;
            out.bottom = vSpace;
        } else {
            // Without includeEdge, the same grid gets 0/20, 10/10 and 20/0: 30 between columns and
            // nothing at the sides. Only rows after the first get a top offset. Integer division
            // truncates when hSpace is not a multiple of spanCount.
            out.left = col * hSpace / spanCount;
            out.right = hSpace - (col + 1) * hSpace / spanCount;
            if (pos >= spanCount) out.top = vSpace;
        }
    }
}
