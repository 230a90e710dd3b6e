/*
 * Robolectric tests that open SettingsActivity with the package's launch intent and check where
 * its clicks lead and what unbinding the generated view binding undoes. Started activities are
 * read from the application's queue, and each read consumes one entry.
 */
package com.rendalin.tritaniumiptvbox.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tortaro.privateprimeiptvbox.R;
import com.tortaro.privateprimeiptvbox.view.utility.dns.activity.DnsServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;
    private ShadowApplication app;

    @Before
    public void openLauncher() {
        app = shadowOf(RuntimeEnvironment.getApplication());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start and resume and makes the window visible, so the layout is
        // inflated and bound before any click.
        activity = (SettingsActivity) Robolectric.buildActivity(SettingsActivity.class, launcher).setup().get();
    }

    /** A click, then the main looper runs, which lets the bindings take the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vpnCardAndItsRowOpenTheDnsScreen() {
        click(activity.cv_vpn);
        // getNextStartedActivity removes the intent it returns, so the next check sees only what
        // the row click started.
        assertEquals(DnsServiceActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        click(activity.ll_vpn);
        assertEquals(DnsServiceActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCardsOpenNothingAndTheBackArrowCloses() {
        click(activity.rlParentalCard);
        click(activity.speedtest);
        // Null shows that neither click queued any activity start.
        assertNull(app.getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // rl_movie has no field, so it is found in the view tree.
        click(activity.findViewById(R.id.rl_movie));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unbindClearsFieldsAndListenersOnce() {
        // A second binding on the same activity and decor view assigns the fields and listeners
        // again; unbinding it must null the fields, remove the listeners and refuse a second call.
        SettingsActivity_ViewBinding binding =
                new SettingsActivity_ViewBinding(activity, activity.getWindow().getDecorView());
        View vpnCard = activity.cv_vpn;
        binding.unbind();
        assertNull(activity.cv_vpn);
        assertNull(activity.toolbar);
        assertFalse(vpnCard.hasOnClickListeners());
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
