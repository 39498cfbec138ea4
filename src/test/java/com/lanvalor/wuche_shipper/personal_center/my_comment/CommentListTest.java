/*
 * Checks the comment list screen against the test server. openList logs in, opens
 * CommentListActivity and keeps its RecyclerView, and rows() reads that list's adapter count. The
 * tests cover loading a second page by scrolling to the end, switching to the second tab, the
 * empty placeholder after a refresh, and loads that keep working after requests fail.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterTestCase;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * CommentListActivity (opened from the personal-center tab): two tabs, refresh, load more.
 */
public class CommentListTest extends PersonalCenterTestCase {

    private CommentListActivity a;
    private RecyclerView list;

    @Before
    public void openList() {
        login();
        a = open(CommentListActivity.class, null);
        list = a.findViewById(R.id.recyclerView);
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void pagesTheFirstTabAndSwitchesToTheSecond() {
        assertEquals(10, rows());
        // The list needs a measure and a layout before it shows rows. scrollToPosition only takes
        // effect on the next layout, which is why layout is called a second time; that layout
        // brings the tenth and last row into view.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(9);
        list.layout(0, 0, 480, 800);
        waitForReplies();
        // Reaching the end added one row to the first page: 10 plus 1.
        assertEquals(11, rows());

        click(((ViewGroup) a.findViewById(R.id.tl_1)).getChildAt(1));
        assertEquals(2, rows());
        assertEquals(View.GONE, a.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void refreshShowsTheEmptyPlaceholder() {
        JsonArray all = server.store().list("comments");
        while (all.size() > 0) all.remove(0);
        a.onRefresh();
        waitForReplies();
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, a.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void aPullAfterAFailedLoadAndFailedPagesGoOn() {
        failRoute("GET", "comment");
        openList();
        server.reset();
        login();
        assertFalse(pull(a.getWindow().getDecorView(), a));
        assertEquals(10, rows());
        List<String> asked = failRoute("GET", "comment");
        assertFalse(pull(a.getWindow().getDecorView(), a));
        reachEndTwice(list);
        // The values recorded by the failing route show the pull asking for 1 and both end reaches
        // asking for 2, so a page that failed is asked for again, not skipped.
        assertEquals(Arrays.asList("1", "2", "2"), asked);
    }
}
