/*
 * Starts the app under Robolectric (its host here) against the stub shop server: opens the launcher activity
 * and prints what its screen shows. Run by the README's start command, not by the test run.
 */
package com.mivanix.stub;

import android.view.View;

import com.mivanix.FeaturesZone.PageBuilder.Views.ActPage;
import com.mivanix.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShopServer.start();
        ActPage act = Robolectric.buildActivity(ActPage.class).setup().get();
        View root = act.getWindow().getDecorView();
        try {
            Screens.waitFor(root, () -> Screens.texts(root).contains("Books"));
        } finally {
            System.out.println("The start screen shows:");
            for (String text : Screens.texts(root))
                System.out.println("  " + text);
        }
    }
}
