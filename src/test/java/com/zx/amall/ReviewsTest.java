/*
 * Robolectric tests of the shop's review list and complaint list, each opened with an empty intent
 * after signing in as the seeded shop account. They read the single seeded row. A complaint is
 * marked handled with the `click` from ShopOrdersTest, and the test checks both the server's
 * complaint row and the row's buttons.
 */
package com.zx.amall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectCommitActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectComplainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static com.zx.amall.ShopOrdersTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop's reviews and complaints, as the work tab opens them. */
public class ReviewsTest extends AppTest {

    @Test
    public void aReviewShowsItsStarsAndTags() throws Exception {
        signIn("13800000001", "1");
        ShopProjectCommitActivity a = open(ShopProjectCommitActivity.class, new Intent());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle_view);
        // A single child is not enough; the check that it holds pro_name makes sure the row is
        // bound to a review.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.pro_name) != null);
        View row = list.getChildAt(0);
        List<String> shown = texts(row);
        assertTrue(shown.containsAll(Arrays.asList("和平里301安防安装", "非常满意", "着装整齐", "工艺规范", "文明施工")));
        // The rating must be exactly 5, with no tolerance.
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.ratingBar_synthesizepj)).getRating(), 0f);
    }

    @Test
    public void theShopMarksAComplaintHandled() throws Exception {
        signIn("13800000001", "1");
        ShopProjectComplainActivity a = open(ShopProjectComplainActivity.class, new Intent());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("施工时间比约定晚了半小时"));
        click(list.getChildAt(0).findViewById(R.id.bjcl_text));
        // Marking the complaint sets its "isStatus" to "1" on the server.
        waitFor(() -> "1".equals(server.find("complaints", "id", 1).get("isStatus")));
        // The row then shows the handled label and hides the button, so it cannot be marked twice.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.text_ycl).getVisibility() == View.VISIBLE
                && list.getChildAt(0).findViewById(R.id.bjcl_text).getVisibility() != View.VISIBLE);
    }
}
