/*
 * Opens the page activity with the stub shop server running and waits for the expected home-screen
 * texts. It then checks that the language and action-bar colour were saved in preferences and that
 * a "10%" text is shown.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.PageBuilder.Views.ActPage;
import com.mivanix.stub.ShopServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * start() returns at once while a server is already listening, so running it once per class
     * alongside other classes' starts is harmless.
     */
    @BeforeClass
    public static void server() throws Exception {
        ShopServer.start();
    }

    @Test
    public void homeShowsTheServersSettingsElementsAndMenu() throws Exception {
        ActPage act = Robolectric.buildActivity(ActPage.class).setup().get();
        View root = act.getWindow().getDecorView();
        Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of(
                "Vendors", "Shop news", "New phones are in", "Categories", "Books", "Phones", "Phone A1", "Poetry book")));
        Pref pref = new Pref(act);
        // pref_jsonsetting holds the settings as JSON text; if it were unset, the "" default would
        // make JSONObject throw, failing the test here rather than at the assert.
        assertEquals("en", new JSONObject(pref.GetValue("pref_jsonsetting", "")).getString("language"));
        assertEquals("d32f2f", pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", ""));
        assertTrue(Screens.texts(root).contains("10%"));
    }
}
