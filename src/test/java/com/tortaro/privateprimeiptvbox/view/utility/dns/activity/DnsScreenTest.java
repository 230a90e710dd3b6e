/*
 * Every case runs twice through ParameterizedRobolectricTestRunner, once per DnsServiceActivity
 * class in screens(), each paired with the drawable its focused rows use. setUp grants
 * notification permission and clears the static state that outlives an activity: the activation
 * counter, DnsConfig's two pairs and ShadowVpnServiceBuilder. A case drives the screen, takes the
 * service intent it started and runs it through one IPTVVpnService controller built on first use.
 * Each launch_action report is handed back to the open screen through newIntent in sending order.
 * stopService destroys that controller so the tunnel closes and the static running flag is false
 * for the next case.
 */
package com.tortaro.privateprimeiptvbox.view.utility.dns.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortaro.privateprimeiptvbox.R;
import com.tortaro.privateprimeiptvbox.core.common.AppConstants;
import com.tortaro.privateprimeiptvbox.miscelleneious.MyApplication;
import com.tortaro.privateprimeiptvbox.view.device.helper.DeviceHelper;
import com.tortaro.privateprimeiptvbox.view.utility.dns.config.DnsConfig;
import com.tortaro.privateprimeiptvbox.view.utility.dns.config.DnsPreferences;
import com.tortaro.privateprimeiptvbox.view.utility.dns.model.DnsServer;
import com.tortaro.privateprimeiptvbox.view.utility.dns.service.IPTVVpnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.ShadowVpnServiceBuilder;

/**
 * Jobs 3-12 on both copies of the DNS screen. The host's part is done by hand: what the screen
 * starts is taken from the application and driven, and the service's reports are handed back.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DnsScreenTest {
    /**
     * Activity class under test; both copies must pass the same steps.
     */
    private final Class<? extends AppCompatActivity> screen;
    /**
     * Drawable resource id expected behind the custom-name row while its field has focus; it
     * differs between the two copies.
     */
    private final int focusedRow;
    private ShadowApplication app;
    private ActivityController<? extends AppCompatActivity> controller;
    /**
     * Built by runService on its first call and reused, so a stop command reaches the instance
     * that holds the tunnel; null when a case never ran the service.
     */
    private ServiceController<IPTVVpnService> service;

    public DnsScreenTest(Class<? extends AppCompatActivity> screen, int focusedRow) {
        this.screen = screen;
        this.focusedRow = focusedRow;
    }

    /**
     * The {0} pattern names each run after its screen class, so a failure shows which copy broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {DnsServiceActivity.class, R.drawable.shape_button_focused_dns},
                {com.fenvivia.migliorprimeiptvbox.view.utility.dns.activity.DnsServiceActivity.class, R.drawable.shadow_bottom}});
    }

    @Before
    public void setUp() {
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Granted up front so activation passes the notification check; the permission case
        // revokes it.
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // These three are static and survive the previous case's activity, so they are reset to a
        // known start: counter 0 and no selected or custom pair.
        MyApplication.activationCounter.setCount(0);
        DnsConfig.setSelectedDns(null);
        DnsConfig.setCustomDns(null);
        ShadowVpnServiceBuilder.reset();
    }

    @After
    public void stopService() {
        if (service != null) {
            // Runs onDestroy, which closes the tunnel and clears IPTVVpnService's static running
            // flag that later cases would otherwise see as true.
            service.destroy();
        }
    }

    private AppCompatActivity open(Intent intent) {
        // setup drives create, start and resume, so views exist and any launch_action in the
        // intent has already been handled when this returns.
        controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    private AppCompatActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The device type that the screen chose its layout by. */
    private String deviceType() throws ReflectiveOperationException {
        // Read by reflection because screen is typed only as AppCompatActivity, which has no
        // deviceHelper field.
        return ((DeviceHelper) screen.getField("deviceHelper").get(controller.get())).getDeviceType();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
        // Idling the main looper runs posted work, such as a dialog dismissal, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enterCustom(String name, String primary, String secondary) {
        ((EditText) view(R.id.custom_name_summary)).setText(name);
        ((EditText) view(R.id.custom_primary_summary)).setText(primary);
        ((EditText) view(R.id.custom_secondary_summary)).setText(secondary);
    }

    private void pickServer(int position) {
        click(R.id.default_server);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogListView);
        // A null row view is passed and the position doubles as the id; e.g. position 1 picks
        // Cloudflare, the second entry of MyApplication.dnsServers.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the service that the screen started, as the host would, and hands its reports back. */
    private void runService(Intent started, int... expectedReports) {
        // The intent must target IPTVVpnService; stop intents are run through here as well.
        assertEquals(IPTVVpnService.class.getName(), started.getComponent().getClassName());
        if (service == null) {
            service = Robolectric.buildService(IPTVVpnService.class, started).create();
        }
        // Drains the started-activity queue so only intents the command below starts are counted
        // as reports.
        while (app.getNextStartedActivity() != null) {
            // what the screen started before is not a report
        }
        // Flags 0 and start id 1; each report the service sends during the command is queued on
        // the application as a started activity.
        service.withIntent(started).startCommand(0, 1);
        List<Intent> reports = new ArrayList<>();
        for (Intent report = app.getNextStartedActivity(); report != null; report = app.getNextStartedActivity()) {
            // The queue returns the newest intent first, so inserting at index 0 restores sending
            // order, e.g. a successful start gives [6, 5], a refused one [6, 4], a stop [3].
            reports.add(0, report);
        }
        assertEquals(expectedReports.length, reports.size());
        for (int i = 0; i < reports.size(); i++) {
            Intent report = reports.get(i);
            int expected = expectedReports[i];
            assertEquals(DnsServiceActivity.class.getName(), report.getComponent().getClassName());
            // NEW_TASK is needed to start an activity from a service, and SINGLE_TOP sends the
            // report to the open screen's onNewIntent instead of a new instance.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, report.getFlags());
            assertEquals(expected, report.getIntExtra("launch_action", 0));
            // newIntent delivers the report to the open screen as SINGLE_TOP would, and the idle
            // lets the screen update before the next report.
            controller.newIntent(report);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Activates the picked server with consent already given, and brings the VPN up. */
    private void activatePreset() {
        // A null prepare result means consent is already given, so activation starts the service
        // without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        open();
        pickServer(1);
        click(R.id.dns_activate);
        runService(app.getNextStartedService(), 6, 5);
    }

    private boolean loaderShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A ProgressDialog as the latest dialog, still showing, counts as the loader being up.
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    // Job 3
    @Test
    public void opensAndRestoresTheSavedModeServerAndCustomEntry() throws ReflectiveOperationException {
        // First run: pick Cloudflare, switch to custom, enter an entry and bring the VPN up, so
        // mode, server and entry are all stored before the screen is destroyed.
        ShadowVpnService.setPrepareResult(null);
        open();
        // Default qualifiers are not television, so the screen takes the non-TV path.
        assertFalse(AppConstants.DEVICE_TYPE_TV.equals(deviceType()));
        assertEquals("Activate", text(R.id.dns_tv));
        pickServer(1);
        click(R.id.customSwitch);
        enterCustom("Home", "9.9.9.9", "149.112.112.112");
        click(R.id.dns_activate);
        runService(app.getNextStartedService(), 6, 5);
        // The activity is destroyed while the service controller stays alive, so the VPN is still
        // running at the second open.
        controller.pause().stop().destroy();

        open();
        // Because running is still true, the screen opens in its active state: Deactivate label
        // and locked fields.
        assertEquals("Deactivate", text(R.id.dns_tv));
        assertFalse(view(R.id.custom_primary_summary).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.custom_cl).getVisibility());
        assertEquals(View.GONE, view(R.id.primary_secondary_cl).getVisibility());
        assertEquals("Home", text(R.id.custom_name_summary));
        assertEquals("149.112.112.112", text(R.id.custom_secondary_summary));
        // The preset fields still show the saved pick even though custom mode is on.
        assertEquals("Cloudflare", text(R.id.select_server));
        assertEquals("1.1.1.1", text(R.id.primary_summary));
    }

    @Test
    @Config(qualifiers = "television")
    public void opensOnTelevision() throws ReflectiveOperationException {
        open();
        assertEquals(AppConstants.DEVICE_TYPE_TV, deviceType());
        assertEquals("Activate", text(R.id.dns_tv));
        // Custom mode is off by default, so the preset panel is shown.
        assertEquals(View.VISIBLE, view(R.id.primary_secondary_cl).getVisibility());
    }

    @Test
    public void customModeWithNothingSavedShowsPlaceholderEntry() {
        open();
        // Turning custom mode on saves the mode but no entry.
        click(R.id.customSwitch);
        controller.pause().stop().destroy();
        open();
        // With custom mode on and no saved entry, the reopened screen fills the custom fields with
        // a placeholder entry.
        assertEquals("dummy", text(R.id.custom_name_summary));
        assertEquals("0.0.0.0", text(R.id.custom_primary_summary));
    }

    // Job 4
    @Test
    public void pickerShowsServersAndSavesThePick() {
        open();
        click(R.id.default_server);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogListView);
        // One row per preset, four as MyApplication.dnsServers lists them.
        assertEquals(MyApplication.dnsServers.size(), list.getAdapter().getCount());
        // Row 2 is Quad9; DnsServerAdapter shows the server's name.
        assertEquals("Quad9", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking closes the dialog and fills the preset fields.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Quad9", text(R.id.select_server));
        assertEquals("9.9.9.9", text(R.id.primary_summary));
        assertEquals("149.112.112.112", text(R.id.secondary_summary));
        // The pick sets DnsConfig's selected pair right away, before any activation, and with
        // custom mode off getDnsInUse returns it.
        assertEquals(Arrays.asList("9.9.9.9", "149.112.112.112"), DnsConfig.getDnsInUse());
    }

    // Jobs 4 and 5: no change while the VPN runs
    @Test
    public void serverAndModeAreLockedWhileTheVpnRuns() {
        activatePreset();
        // Kept to check that no new picker opens while the VPN runs.
        Dialog picker = ShadowAlertDialog.getLatestAlertDialog();
        click(R.id.default_server);
        assertEquals("Deactivate the vpn first.", ShadowToast.getTextOfLatestToast());
        // Same object: the click only toasted and opened no dialog.
        assertTrue(picker == ShadowAlertDialog.getLatestAlertDialog());

        click(R.id.customSwitch);
        // While running, the switch click leaves it unchecked and the preset panel visible;
        // reopening shows custom mode was not saved either.
        assertFalse(((android.widget.Checkable) view(R.id.customSwitch)).isChecked());
        assertEquals(View.VISIBLE, view(R.id.primary_secondary_cl).getVisibility());
        controller.pause().stop().destroy();
        open();
        assertEquals(View.GONE, view(R.id.custom_cl).getVisibility());
    }

    // Job 5
    @Test
    public void customSwitchSwapsThePanelsAndSavesTheMode() {
        open();
        click(R.id.customSwitch);
        assertEquals(View.VISIBLE, view(R.id.custom_cl).getVisibility());
        assertEquals(View.GONE, view(R.id.primary_secondary_cl).getVisibility());
        // Each click flips the mode: on, off, then on again, and the final state must come back
        // from preferences after a fresh open.
        click(R.id.customSwitch);
        assertEquals(View.GONE, view(R.id.custom_cl).getVisibility());
        click(R.id.customSwitch);
        controller.pause().stop().destroy();
        open();
        assertTrue(((android.widget.Checkable) view(R.id.customSwitch)).isChecked());
    }

    // Job 6
    @Test
    public void activatesACustomEntryAfterConsent() {
        open();
        click(R.id.customSwitch);
        enterCustom("Home", "9.9.9.9", "149.112.112.112");
        click(R.id.dns_activate);
        // Consent comes first: the screen starts the consent intent for a result and starts no
        // service until it returns.
        Intent consent = shadowOf((Activity) controller.get()).getNextStartedActivityForResult().intent;
        assertNull(app.getNextStartedService());
        // RESULT_OK counts one activation and puts the custom pair into DnsConfig before the
        // service runs.
        shadowOf((Activity) controller.get()).receiveResult(consent, Activity.RESULT_OK, null);
        assertEquals(1, MyApplication.activationCounter.getCount());
        assertEquals(Arrays.asList("9.9.9.9", "149.112.112.112"), DnsConfig.getDnsInUse());

        runService(app.getNextStartedService(), 6, 5);
        // Report 5 has hidden the loader that report 6 showed.
        assertFalse(loaderShowing());
        assertTrue(IPTVVpnService.isRunning());
        // The addresses the service gave the builder, in order.
        assertEquals(Arrays.asList("9.9.9.9", "149.112.112.112"), ShadowVpnServiceBuilder.getEstablishedDnsServers());
        assertEquals("Deactivate", text(R.id.dns_tv));
        // While running, the custom fields are disabled.
        assertFalse(view(R.id.custom_name_summary).isEnabled());
    }

    @Test
    public void emptyCustomFieldsAreRefusedInOrder() {
        ShadowVpnService.setPrepareResult(null);
        open();
        click(R.id.customSwitch);
        // Fields are checked name, then primary, then secondary, and the first empty one gets the
        // error.
        enterCustom("", "", "");
        click(R.id.dns_activate);
        assertEquals("name required", ((EditText) view(R.id.custom_name_summary)).getError().toString());
        enterCustom("Home", "", "");
        click(R.id.dns_activate);
        assertEquals("primary dns required", ((EditText) view(R.id.custom_primary_summary)).getError().toString());
        enterCustom("Home", "9.9.9.9", "");
        click(R.id.dns_activate);
        assertEquals("secondary dns required", ((EditText) view(R.id.custom_secondary_summary)).getError().toString());
        // Refusal starts nothing, counts nothing and sets no pair; getDnsInUse is null because
        // custom mode is on with neither a custom pair nor a saved entry.
        assertNull(app.getNextStartedService());
        assertEquals(0, MyApplication.activationCounter.getCount());
        assertNull(DnsConfig.getDnsInUse());
    }

    @Test
    public void counterAtMinusOneStaysThere() {
        ShadowVpnService.setPrepareResult(null);
        // An activation that still starts the service leaves a counter of -1 unchanged.
        MyApplication.activationCounter.setCount(-1);
        open();
        pickServer(0);
        click(R.id.dns_activate);
        assertNotNull(app.getNextStartedService());
        assertEquals(-1, MyApplication.activationCounter.getCount());
    }

    // Jobs 7 and 8
    @Test
    public void presetServerComesUpAndDeactivateBringsItDown() {
        // One activation counted, and the tunnel carries Cloudflare's pair.
        activatePreset();
        assertEquals(1, MyApplication.activationCounter.getCount());
        assertEquals(Arrays.asList("1.1.1.1", "1.0.0.1"), ShadowVpnServiceBuilder.getEstablishedDnsServers());
        assertEquals("Deactivate", text(R.id.dns_tv));

        // While running, the same button deactivates: it starts the service with ACTION_STOP.
        click(R.id.dns_activate);
        Intent stop = app.getNextStartedService();
        assertEquals(IPTVVpnService.ACTION_STOP, stop.getAction());
        // The stop command reports 3, which returns the label to Activate and unlocks the fields.
        runService(stop, 3);
        assertFalse(IPTVVpnService.isRunning());
        assertEquals("Activate", text(R.id.dns_tv));
        assertTrue(view(R.id.custom_name_summary).isEnabled());
    }

    // Job 9
    @Test
    public void refusedAddressReportsGivenDnsNotWorking() {
        ShadowVpnService.setPrepareResult(null);
        open();
        click(R.id.customSwitch);
        // The primary is not a numeric address, so the builder refuses it and the service reports
        // 4 with no tunnel; the screen toasts and stays inactive.
        enterCustom("Home", "dns.example", "9.9.9.9");
        click(R.id.dns_activate);
        runService(app.getNextStartedService(), 6, 4);
        assertFalse(IPTVVpnService.isRunning());
        assertNull(ShadowVpnServiceBuilder.getEstablishedDnsServers());
        assertEquals("Given DNS not working", ShadowToast.getTextOfLatestToast());
        assertEquals("Activate", text(R.id.dns_tv));
        assertFalse(loaderShowing());
    }

    @Test
    public void startWithNoPairReportsFailure() {
        ShadowVpnService.setPrepareResult(null);
        open();
        // No server picked and custom mode off, so the selected pair is null and the service
        // reports 4.
        click(R.id.dns_activate);
        runService(app.getNextStartedService(), 6, 4);
        assertFalse(IPTVVpnService.isRunning());
    }

    // Job 10
    @Test
    public void withoutNotificationPermissionActivateAsksForIt() {
        // Without the permission, activation only requests it; once a rationale should be shown,
        // activation opens a dialog whose positive button opens this app's details page in
        // settings.
        app.denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        open();
        click(R.id.dns_activate);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf((Activity) controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(app.getNextStartedService());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        click(R.id.dns_activate);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", RuntimeEnvironment.getApplication().getPackageName(), null), settings.getData());
    }

    @Test
    public void refusedConsentSaysPermissionRequired() {
        open();
        pickServer(0);
        click(R.id.dns_activate);
        Intent consent = shadowOf((Activity) controller.get()).getNextStartedActivityForResult().intent;
        // Cancelled consent toasts and starts no service.
        shadowOf((Activity) controller.get()).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Required", ShadowToast.getTextOfLatestToast());
        assertNull(app.getNextStartedService());
    }

    // Job 11
    @Test
    public void launchActionsGivenToTheScreen() {
        ShadowVpnService.setPrepareResult(null);
        // A selected pair is set directly so the start needs no pick.
        DnsConfig.setSelectedDns(Arrays.asList("8.8.8.8", "8.8.4.4"));
        // launch_action 1 on the opening intent starts the service with no action, a start, and
        // counts one activation.
        open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("launch_action", 1));
        Intent start = app.getNextStartedService();
        assertNull(start.getAction());
        assertEquals(1, MyApplication.activationCounter.getCount());
        // recreate delivers the same intent again, yet nothing is counted or started a second
        // time.
        controller.recreate();
        assertEquals(1, MyApplication.activationCounter.getCount());
        assertNull(app.getNextStartedService());

        // launch_action 2 sends the stop action.
        controller.newIntent(new Intent().putExtra("launch_action", 2));
        assertEquals(IPTVVpnService.ACTION_STOP, app.getNextStartedService().getAction());

        click(R.id.customSwitch);
        // The screen's handling of each report: 6 shows the loader, 5 hides it, 3 hides it and
        // resets the label to Activate, 4 toasts the failure.
        controller.newIntent(new Intent().putExtra("launch_action", 6));
        assertTrue(loaderShowing());
        controller.newIntent(new Intent().putExtra("launch_action", 5));
        assertFalse(loaderShowing());
        controller.newIntent(new Intent().putExtra("launch_action", 6));
        controller.newIntent(new Intent().putExtra("launch_action", 3));
        assertFalse(loaderShowing());
        assertEquals("Activate", text(R.id.dns_tv));
        controller.newIntent(new Intent().putExtra("launch_action", 4));
        assertEquals("Given DNS not working", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchActionStartUsesTheSavedCustomEntryAfterARestart() {
        ShadowVpnService.setPrepareResult(null);
        DnsPreferences.getInstance().setCustomDnsEnabled(true);
        // Custom mode and one entry are saved, but DnsConfig holds no custom pair, as after a
        // restart.
        DnsPreferences.getInstance().setCustomDnsList(Arrays.asList(new DnsServer("76.76.2.0", "76.76.10.0", "Lab")));
        open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("launch_action", 1));
        runService(app.getNextStartedService(), 6, 5);
        assertEquals(Arrays.asList("76.76.2.0", "76.76.10.0"), ShadowVpnServiceBuilder.getEstablishedDnsServers());
    }

    // Job 12
    /** Presses a D-pad key; Robolectric's getCurrentFocus is told the window's focused view first. */
    private boolean press(int keyCode) {
        Activity activity = controller.get();
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void dpadFocusEffectsAndBack() {
        AppCompatActivity activity = open();
        // requestFocusFromTouch takes focus even in touch mode, where requestFocus can be refused.
        view(R.id.dns_back_iv).requestFocusFromTouch();
        // Right from the back arrow returns false from onKeyDown, yet focus is on the switch
        // afterwards; down is handled and moves focus to the server row.
        assertFalse(press(KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(view(R.id.customSwitch).isFocused());
        assertTrue(press(KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(view(R.id.default_server).isFocused());

        // With custom mode on, down from the switch enters the custom fields instead.
        click(R.id.customSwitch);
        view(R.id.customSwitch).requestFocus();
        assertTrue(press(KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(view(R.id.custom_name_summary).isFocused());
        // The focused row's background is the screen's focus drawable, and it changes once focus
        // leaves for the activate button.
        assertEquals(focusedRow, shadowOf(view(R.id.summary_custom_name_ll).getBackground()).getCreatedFromResId());
        view(R.id.dns_activate).requestFocus();
        assertTrue(focusedRow != shadowOf(view(R.id.summary_custom_name_ll).getBackground()).getCreatedFromResId());
        // Up from activate lands on the last custom field.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(view(R.id.custom_secondary_summary).isFocused());

        click(R.id.dns_back_iv);
        // The back arrow finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
