/*
 * Drives the vendor list and vendor profile activities against the stub shop server. It covers
 * listing stores and opening one, the error toast when nothing is listening, the city filter
 * dialog and the filter it leaves behind, and sending a store review from the comment dialog after
 * the activity is recreated. Screen texts are always waited for before they are checked, since
 * they depend on server answers.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.camikala.app.R;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Dokan.Objects.ObjVendor;
import com.mivanix.FeaturesZone.Dokan.Views.ActVendorProfile;
import com.mivanix.FeaturesZone.Dokan.Views.ActVendorsList;
import com.mivanix.FeaturesZone.Dokan.Views.DlgSendVendorComment;
import com.mivanix.stub.ShopServer;
import com.rey.material.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VendorTest {
    /**
     * Runs before every test: after serverErrorShowsToast has stopped the server, this starts a
     * new one and rereads shop.json. Otherwise it returns at once and the data, including any
     * review saved by an earlier test, carries over.
     */
    @Before
    public void server() throws Exception {
        ShopServer.start();
    }

    @Test
    public void listShowsVendorsAndTapOpensProfile() throws Exception {
        ActVendorsList act = Robolectric.buildActivity(ActVendorsList.class).setup().get();
        View root = act.getWindow().getDecorView();
        // Rows must be drawn before the tap below, or getChildAt would find no child to tap.
        Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of(
                "Tehran Digital", "Shiraz Books", "Azadi Mobile", "Shiraz", act.getString(R.string.select_city_all))));
        RecyclerView rv = act.findViewById(R.id.recyclerview_vendor);
        // Child 1 is the second row, and the assert below expects store id 2 there, so this relies
        // on the rows keeping the order of the server's stores.
        Screens.tapRow(rv, rv.getChildAt(1));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ActVendorProfile.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check instead of matching by chance.
        assertEquals(2, next.getIntExtra(ActVendorProfile.EXTRA_STORE_ID, 0));
        act.findViewById(R.id.bar_rl_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void serverErrorShowsToast() throws Exception {
        // Stopping before the activity is built means its first request finds no listener, so the
        // error_on_server toast is expected. The next test's @Before restarts the server.
        ShopServer.stop();
        ActVendorsList act = Robolectric.buildActivity(ActVendorsList.class).setup().get();
        String error = act.getString(R.string.error_on_server);
        Screens.waitFor(act.getWindow().getDecorView(), () -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cityFilterKeepsTheChosenCity() throws Exception {
        ActVendorsList act = Robolectric.buildActivity(ActVendorsList.class).setup().get();
        View root = act.getWindow().getDecorView();
        Screens.waitFor(root, () -> Screens.texts(root).contains("Shiraz Books"));
        // Clicking the header text opens the city dialog, which is then fetched as the latest
        // dialog shown.
        act.findViewById(R.id.act_vendorlist_txt).performClick();
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((Spinner) dlg.findViewById(R.id.dlg_select_city_spn)).setSelection(2); // all cities, Tehran, Shiraz
        // Index 2 depends on the spinner's city order; if the cities in the data are reordered,
        // the texts expected below change too.
        dlg.findViewById(R.id.dlg_select_city_btn).performClick();
        Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of("Shiraz Books", act.getString(R.string.select_city) + " Shiraz")));
        // Read only after the wait, so the Tehran row must already be gone by the time the Shiraz
        // row and header appear.
        assertFalse(Screens.texts(root).contains("Tehran Digital"));
        assertEquals("Shiraz", ObjVendor.getCurrentCityFilter(act));

        act.findViewById(R.id.act_vendorlist_txt).performClick();
        dlg = ShadowDialog.getLatestDialog();
        ((Spinner) dlg.findViewById(R.id.dlg_select_city_spn)).setSelection(0);
        // Index 0 clears the filter, which ObjVendor must then report as an empty string, not
        // null.
        dlg.findViewById(R.id.dlg_select_city_btn).performClick();
        Screens.waitFor(root, () -> Screens.texts(root).containsAll(List.of("Tehran Digital", "Shiraz Books")));
        assertEquals("", ObjVendor.getCurrentCityFilter(act));
    }

    @Test
    public void commentNeedsContentThenIsSentAndProfileRefreshes() throws Exception {
        // The login record {"id":7} is stored before the activity is built, so it is present
        // whenever the profile or its comment dialog reads it.
        new Pref(org.robolectric.RuntimeEnvironment.getApplication()).SetValue("pref_infologin2", "{\"id\":7}");
        ActivityController<ActVendorProfile> ctl = Robolectric.buildActivity(ActVendorProfile.class,
                new Intent().putExtra(ActVendorProfile.EXTRA_STORE_ID, 1)).setup();
        View first = ctl.get().getWindow().getDecorView();
        Screens.waitFor(first, () -> Screens.texts(first).contains("Tehran Digital"));
        ctl.get().findViewById(R.id.act_vendor_profile_btn_comment).performClick();
        // The dialog has to be showing before recreate, since the new activity is expected to have
        // it back under the tag "comment".
        Screens.settle(first);
        ActVendorProfile act = ctl.recreate().get(); // rotated: the dialog comes back
        View root = act.getWindow().getDecorView();
        RatingBar profileRating = act.findViewById(R.id.act_vendor_profile_rating);
        Screens.waitFor(root, () -> Screens.texts(root).contains("Tehran Digital"));
        // Read after the profile has reloaded, so before holds the server's current average.
        float before = profileRating.getRating();
        // getFragmentManager is the platform manager, so the dialog must be a platform fragment;
        // if it were not restored, this gives null and getView below fails.
        DlgSendVendorComment dlg = (DlgSendVendorComment) act.getFragmentManager().findFragmentByTag("comment");
        View view = dlg.getView();

        ((EditText) view.findViewById(R.id.editText_content)).setText("ok");
        // No rating has been set yet. The assert follows the click with no wait, so the
        // error_in_pursing_data toast must be shown during the click itself.
        view.findViewById(R.id.button_submit).performClick();
        assertEquals(act.getString(R.string.error_in_pursing_data), ShadowToast.getTextOfLatestToast());

        ((RatingBar) view.findViewById(R.id.ratingBar)).setRating(1);
        ((EditText) view.findViewById(R.id.editText_content)).setText("Slow delivery");
        // Rating 1 and non-blank content pass the server's check of a whole rating from 1 to 5
        // plus a non-empty comment.
        view.findViewById(R.id.button_submit).performClick();
        Screens.waitFor(root, () -> "Thank you, your review is saved".equals(ShadowToast.getTextOfLatestToast()));
        // The server sets the average to (rating*count+1)/(count+1); for example, 4.0 over 3
        // reviews becomes (12+1)/4 = 3.25. The refreshed bar therefore drops whenever the old
        // average was above 1.
        Screens.waitFor(root, () -> profileRating.getRating() < before);
        // A successful send is expected to dismiss the dialog.
        assertFalse(dlg.isAdded());
    }
}
