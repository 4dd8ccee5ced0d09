/*
 * Robolectric tests for the posts element, opened through ActPage.EXTRA_PAGE. One test checks that
 * each of four cell styles shows the stub server's posts of category 3 and not another post. It
 * also checks that tapping a post opens its site link, and that the more button reopens a posts
 * page for the same category. The other test checks that with the server down, the title still
 * shows but no posts appear.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.camikala.app.R;
import com.mivanix.FeaturesZone.PageBuilder.Views.ActPage;
import com.mivanix.stub.ShopServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    @Before
    public void server() throws Exception {
        ShopServer.start();
    }

    private static ActPage page(String cell) {
        // cell is spliced in without quotes, so it lands as a JSON number for ActPage's optInt to
        // read.
        String page = "[{\"type\":\"posts\",\"title\":\"Shop news\",\"cat_id\":\"3\",\"cell\":" + cell + "}]";
        return Robolectric.buildActivity(ActPage.class, new Intent().putExtra(ActPage.EXTRA_PAGE, page)).setup().get();
    }

    @Test
    public void showsCategoryPostsInEachCellAndOpensThem() throws Exception {
        for (String cell : new String[]{"1", "2", "3", "4"}) {
            ActPage act = page(cell);
            View root = act.getWindow().getDecorView();
            Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of("New phones are in", "Winter opening hours")));
            // A post from another category must not appear in any cell style.
            assertFalse(Screens.texts(root).contains("How to pick a laptop"));
        }
        ActPage act = page("2");
        View root = act.getWindow().getDecorView();
        Screens.waitFor(root, () -> Screens.texts(root).contains("New phones are in"));

        ((View) Screens.find(root, "New phones are in").getParent()).performClick();
        // The post must open as a VIEW intent on the site's ?p= link for post 11.
        Intent post = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, post.getAction());
        assertEquals(act.getString(R.string.site_url) + "/?p=11", post.getDataString());

        // The more button must reopen ActPage with a posts element for the same cat_id.
        act.findViewById(R.id.inflate_liner_btnmore).performClick();
        Intent more = shadowOf(act).getNextStartedActivity();
        JSONObject element = new JSONArray(more.getStringExtra(ActPage.EXTRA_PAGE)).getJSONObject(0);
        assertEquals("posts", element.getString("type"));
        assertEquals("3", element.getString("cat_id"));
    }

    @Test
    public void unreachableServerShowsNoPosts() throws Exception {
        ShopServer.stop();
        ActPage act = page("1");
        View root = act.getWindow().getDecorView();
        // There is nothing to wait for here, so settle waits a fixed time before checking that
        // only the title shows.
        Screens.settle(root);
        assertFalse(Screens.texts(root).contains("New phones are in"));
        assertTrue(Screens.texts(root).contains("Shop news"));
    }
}
