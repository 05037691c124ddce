/*
 * Robolectric tests of StartActivity's menu buttons, its first-launch permission request, and the
 * two choices of its back-key exit dialog. A new menu is built for each test. Helpers click a
 * view, or press back, and return the resulting intent or dialog for the test to check.
 */
package com.elsario.lovesticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.elsario.lovesticker.sticker.StickerMainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity menu;

    /**
     * A fresh activity for each test means earlier clicks and requests leave no started intents
     * behind.
     */
    @Before
    public void openMenu() {
        menu = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Returns the intent that the click started, or null if the click started none.
     */
    private Intent click(int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenWhatTheyName() {
        assertEquals(HomeActivity.class.getName(), click(R.id.homeButton).getComponent().getClassName());
        assertEquals(StickerMainActivity.class.getName(), click(R.id.stickersButton).getComponent().getClassName());

        // This icon opens a store page with an ACTION_VIEW intent rather than a screen in the app.
        Intent store = click(R.id.hairClipperIcon);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hairclipper", store.getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                click(R.id.developerButton).getDataString());
    }

    @Test
    public void asksForCameraPermissionInOneRequestAndNotOnceGranted() {
        // Only the first of several open requests reaches the user, so the first launch makes one.
        assertEquals(10, shadowOf(menu).getLastRequestedPermission().requestCode);
        // CAMERA has to be part of the same request as the other permissions.
        assertTrue(Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));

        // With all three permissions granted, a new menu must not request any of them.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StartActivity next = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(shadowOf(next).getLastRequestedPermission());
    }

    /**
     * Back opens the exit dialog rather than closing the menu; the helper checks that it shows
     * with the expected message.
     */
    private AlertDialog exitDialog() {
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backThenQuitOpensExitScreenAndClosesMenu() {
        // The positive button is the quit choice; idle runs the work it posts before the checks.
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ExitActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backThenRateUsOpensThisAppsStorePageAndThanks() {
        // The negative button is the rate choice: it opens this app's store page and shows a
        // thank-you toast.
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("https://play.google.com/store/apps/details?id=com.elsario.lovesticker",
                shadowOf(menu).getNextStartedActivity().getDataString());
        assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
    }
}
