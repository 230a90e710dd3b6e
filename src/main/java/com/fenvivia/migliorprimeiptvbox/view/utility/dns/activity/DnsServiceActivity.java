/*
 * Lets the user switch a DNS service that runs as a VPN on and off, and choose its servers. The
 * choice is either a preset from MyApplication.dnsServers picked in a dialog, or a custom name
 * with primary and secondary addresses typed into three fields. refreshUi rebuilds the screen from
 * DnsPreferences and pushes the stored choice into DnsConfig. The activate button then stores
 * custom input when that panel shows, gets VPN consent through VpnService.prepare, and starts or
 * stops the service through MyApplication. Progress comes back as intents whose launch_action
 * extra onNewIntent maps to button text, field locking and the loader. While
 * IPTVVpnService.isRunning() reports true, the switch and the server picker refuse changes.
 */
package com.fenvivia.migliorprimeiptvbox.view.utility.dns.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaro.privateprimeiptvbox.R;
import com.tortaro.privateprimeiptvbox.core.common.AppConstants;
import com.tortaro.privateprimeiptvbox.core.common.AppUtils;
import com.tortaro.privateprimeiptvbox.miscelleneious.MyApplication;
import com.tortaro.privateprimeiptvbox.view.device.helper.DeviceHelper;
import com.tortaro.privateprimeiptvbox.view.utility.dns.adapter.DnsServerAdapter;
import com.tortaro.privateprimeiptvbox.view.utility.dns.config.DnsConfig;
import com.tortaro.privateprimeiptvbox.view.utility.dns.config.DnsPreferences;
import com.tortaro.privateprimeiptvbox.view.utility.dns.model.DnsServer;
import com.tortaro.privateprimeiptvbox.view.utility.dns.service.IPTVVpnService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so setClickListeners can hand the activity to every clickable
 * view, and onClick then tells them apart by view id.
 */
public class DnsServiceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate and read there once to choose between the TV and phone layouts.
     */
    public DeviceHelper deviceHelper;
    @BindView(R.id.dns_back_iv)
    public ImageView dns_back_iv;
    @BindView(R.id.primary_summary)
    public TextView primary_summary;
    @BindView(R.id.secondary_summary)
    public TextView secondary_summary;
    @BindView(R.id.dns_tv)
    public TextView dns_tv;

    @BindView(R.id.dns_activate)
    public LinearLayout dns_activate;
    @BindView(R.id.summary_primary_ll)
    public LinearLayout summary_primary_ll;
    @BindView(R.id.summary_secondary_ll)
    public LinearLayout summary_secondary_ll;
    @BindView(R.id.summary_custom_name_ll)
    public LinearLayout summary_custom_name_ll;
    @BindView(R.id.summary_custom_primary_ll)
    public LinearLayout summary_custom_primary_ll;
    @BindView(R.id.summary_custom_secondary_ll)
    public LinearLayout summary_custom_secondary_ll;
    @BindView(R.id.custom_primary_summary)
    public EditText custom_primary_summary;
    @BindView(R.id.custom_secondary_summary)
    public EditText custom_secondary_summary;
    @BindView(R.id.custom_name_summary)
    public EditText custom_name_summary;
    @BindView(R.id.customSwitch)
    public SwitchCompat customSwitch;
    @BindView(R.id.primary_secondary_cl)
    public ConstraintLayout primary_secondary_cl;
    @BindView(R.id.custom_cl)
    public ConstraintLayout custom_cl;
    @BindView(R.id.select_server)
    public TextView select_server;
    @BindView(R.id.default_server)
    public LinearLayout default_server;
    /**
     * Set only by validateCustomInputs, each one as its own field passes, and read when building
     * the custom DnsServer on activation.
     */
    public String customName = "";
    public String primaryDns = "";
    public String secondaryDns = "";
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires; startVpn launches it with the
     * system consent intent.
     */
    public final ActivityResultLauncher<Intent> vpnPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onVpnPermissionResult(result));

    /**
     * Runs for every check change, including ones made by setChecked in code. While the service
     * runs, the switch is put back to the stored custom flag, so neither the panel nor the
     * preference changes under an active VPN. That setChecked re-enters this method once, and the
     * second pass sets the value the switch already has, which raises no further change.
     */
    private void onCustomSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (IPTVVpnService.isRunning()) {
            Toast.makeText(getApplicationContext(), "Deactivate the vpn first.", Toast.LENGTH_SHORT).show();
            if (DnsPreferences.getInstance().isCustomDnsEnabled()) {
                customSwitch.setChecked(true);
            } else {
                customSwitch.setChecked(false);
            }
        } else {
            // Otherwise the new state picks the visible panel and is saved at once, so refreshUi
            // shows the same panel on the next launch.
            if (isChecked) {
                primary_secondary_cl.setVisibility(View.GONE);
                custom_cl.setVisibility(View.VISIBLE);
                DnsPreferences.getInstance().setCustomDnsEnabled(true);
            } else {
                primary_secondary_cl.setVisibility(View.VISIBLE);
                custom_cl.setVisibility(View.GONE);
                DnsPreferences.getInstance().setCustomDnsEnabled(false);
            }
        }
    }

    /**
     * Receives the outcome of the consent screen that startVpn launches; any result other than
     * RESULT_OK, such as the user backing out, shows a toast.
     */
    private void onVpnPermissionResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            Toast.makeText(getApplicationContext(), "Permission Required", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * position indexes the same list the dialog's adapter was built from, so the tapped row maps
     * to one DnsServer. Its name is saved so refreshUi can find it again by name, its addresses
     * become the selected DNS in DnsConfig, and the two summaries show its primary and secondary
     * addresses.
     */
    private void onServerSelected(List<DnsServer> servers, AlertDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        select_server.setText(servers.get(position).getName());
        DnsPreferences.getInstance().setSelectedServerName(servers.get(position).getName());
        DnsConfig.setSelectedDns(servers.get(position).getDnsAddresses());
        primary_summary.setText(servers.get(position).getPrimaryDns());
        secondary_summary.setText(servers.get(position).getSecondaryDns());
        if (dialog != null) dialog.dismiss();
    }

    // Scales or highlights a view when it gains or loses focus.
    public class FocusAnimator implements View.OnFocusChangeListener {
        /**
         * The view whose tag picks the effect; setFocusListeners builds each instance with the
         * very view it listens on.
         */
        public final View target;

        public FocusAnimator(View target) {
            this.target = target;
        }

        /**
         * Branches on target's tag string, so a view gets an effect only if its layout tag equals
         * one of the six strings here; a null target or tag does nothing. The back button grows to
         * 1.5 times and the switch to 1.2 times on focus, and both return to 1.0 on blur, while
         * the three custom fields and the preset row swap the background of their enclosing
         * layout.
         */
        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                if (target != null && target.getTag() != null && target.getTag().equals("dns_back_iv")) {
                    float scale = hasFocus ? 1.5f : 1.0f;
                    animateScaleX(scale);
                    animateScaleY(scale);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("customSwitch")) {
                    float scale = hasFocus ? 1.2f : 1.0f;
                    animateScaleX(scale);
                    animateScaleY(scale);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("custom_name_summary")) {
                    summary_custom_name_ll.setBackgroundResource(R.drawable.shadow_bottom);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("custom_primary_summary")) {
                    summary_custom_primary_ll.setBackgroundResource(R.drawable.shadow_bottom);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("custom_secondary_summary")) {
                    summary_custom_secondary_ll.setBackgroundResource(R.drawable.shadow_bottom);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("default_server")) {
                    default_server.setBackgroundResource(R.drawable.shadow_from_top);
                }
            } else {
                if (target != null && target.getTag() != null && target.getTag().equals("dns_back_iv")) {
                    float scale = hasFocus ? 1.5f : 1.0f;
                    animateScaleX(scale);
                    animateScaleY(scale);
                    animateAlpha(hasFocus);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("customSwitch")) {
                    float scale = hasFocus ? 1.2f : 1.0f;
                    animateScaleX(scale);
                    animateScaleY(scale);
                    animateAlpha(hasFocus);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("custom_name_summary")) {
                    summary_custom_name_ll.setBackgroundResource(R.drawable.shape_drawer_close_focused);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("custom_primary_summary")) {
                    summary_custom_primary_ll.setBackgroundResource(R.drawable.shape_drawer_close_focused);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("custom_secondary_summary")) {
                    summary_custom_secondary_ll.setBackgroundResource(R.drawable.shape_drawer_close_focused);
                } else
                if (target != null && target.getTag() != null && target.getTag().equals("default_server")) {
                    default_server.setBackgroundResource(R.drawable.shape_dots_icon);
                }
            }
        }

        /**
         * Animates target's alpha to 0.6 over 150 ms only when hasFocus is true; with false it
         * returns without starting an animator.
         */
        public final void animateAlpha(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(target, "alpha", alpha);
                animatorAlpha.setDuration(150);
                animatorAlpha.start();
            }
        }

        /**
         * Animates from the view's current scaleX to the given value over 150 ms; each focus
         * change starts a fresh animator.
         */
        public final void animateScaleX(float scale) {
            ObjectAnimator zoomAnimatorX = ObjectAnimator.ofFloat(target, "scaleX", scale);
            zoomAnimatorX.setDuration(150);
            zoomAnimatorX.start();
        }

        public final void animateScaleY(float scale) {
            ObjectAnimator zoomAnimatorY = ObjectAnimator.ofFloat(target, "scaleY", scale);
            zoomAnimatorY.setDuration(150);
            zoomAnimatorY.start();
        }
    }

    /**
     * VpnService.prepare returns an intent when the user has not yet granted VPN consent, and that
     * intent goes to vpnPermissionLauncher. A null result means consent is already held, so
     * onActivityResult is called directly with RESULT_OK, which starts the service at once.
     */
    public void startVpn() {
        Intent vpnIntent = VpnService.prepare(MyApplication.getAppContext());
        if (vpnIntent != null) vpnPermissionLauncher.launch(vpnIntent);
        else onActivityResult(0, RESULT_OK, null);
        // The counter rises on every call, even while consent is still pending; a stored -1 is
        // left unchanged, and any other value grows by one, for example 7 becomes 8.
        long count = MyApplication.activationCounter.getCount();
        if (count != -1) MyApplication.activationCounter.setCount(count + 1);
    }

    /**
     * Activation path that onClick uses on Android 13 and later. The service is started or stopped
     * only when the notification permission is already granted. Otherwise the user is asked for
     * the permission and nothing starts, so after granting a second press is needed.
     */
    public void onDnsActivateRequested() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            if (IPTVVpnService.isRunning()) {
                MyApplication.stopDnsService(getApplicationContext());
            } else {
                // Custom fields are used only while the custom panel is showing. Otherwise the
                // preset set by onServerSelected or refreshUi stays in DnsConfig.
                if (custom_cl.getVisibility() == View.VISIBLE) {
                    if (!validateCustomInputs()) return;
                    List<DnsServer> customServerList = new ArrayList<>();
                    customServerList.add(new DnsServer(primaryDns, secondaryDns, customName));
                    DnsPreferences.getInstance().setCustomDnsList(customServerList);
                    DnsConfig.setCustomDns(DnsPreferences.getInstance().getCustomDnsList().get(0).getDnsAddresses());
                }
                startVpn();
            }
        } else {
            // shouldShowRequestPermissionRationale exists from API 23, hence the guard. When it is
            // true the user is led toward the app settings page; otherwise the system permission
            // dialog is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    showPermissionRationale();
                } else requestNotificationPermission();
            }
        }
    }

    /**
     * Called from onCreate after ButterKnife.bind, since every step touches bound views. It
     * attaches listeners and shows the panel that matches the stored custom flag. It also restores
     * the preset selection into the summaries and DnsConfig, replays any launch_action in the
     * current intent, and sets the button and field states from the service state.
     */
    public final void refreshUi() {
        setClickListeners();
        setFocusListeners();
        if (DnsPreferences.getInstance().isCustomDnsEnabled()) {
            primary_secondary_cl.setVisibility(View.GONE);
            custom_cl.setVisibility(View.VISIBLE);
            // A stored list that is missing or empty is replaced by one placeholder entry, so the
            // get(0) reads below always find an element; the fields then show that entry's
            // addresses and name.
            if (DnsPreferences.getInstance().getCustomDnsList() == null || DnsPreferences.getInstance().getCustomDnsList().size() == 0) {
                List<DnsServer> customServerList = new ArrayList<>();
                customServerList.add(new DnsServer("0.0.0.0", "0.0.0.0", "dummy"));
                DnsPreferences.getInstance().setCustomDnsList(customServerList);
            }
            custom_primary_summary.setText(DnsPreferences.getInstance().getCustomDnsList().get(0).getPrimaryDns());
            custom_secondary_summary.setText(DnsPreferences.getInstance().getCustomDnsList().get(0).getSecondaryDns());
            custom_name_summary.setText(DnsPreferences.getInstance().getCustomDnsList().get(0).getName());
            customSwitch.setChecked(true);
        } else {
            customSwitch.setChecked(false);
            primary_secondary_cl.setVisibility(View.VISIBLE);
            custom_cl.setVisibility(View.GONE);
        }
        // getSelectedServerName may be null. The text is then cleared and the lookup loop is skipped.
        select_server.setText(DnsPreferences.getInstance().getSelectedServerName());
        if (DnsPreferences.getInstance().getSelectedServerName() != null) {
            // The first name match wins. If no server matches, the summaries and DnsConfig stay
            // as they were.
            for (DnsServer server : MyApplication.dnsServers) {
                if (server.getName().equalsIgnoreCase(DnsPreferences.getInstance().getSelectedServerName())) {
                    primary_summary.setText(server.getPrimaryDns());
                    secondary_summary.setText(server.getSecondaryDns());
                    DnsConfig.setSelectedDns(server.getDnsAddresses());
                    break;
                }
            }
        }

        // Attached only after the setChecked calls above, so restoring the stored state does not
        // run onCustomSwitchChanged and its preference writes.
        customSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCustomSwitchChanged(buttonView, isChecked));
        // Replays the launch intent through the handler used for later intents; an intent without
        // launch_action reads as 0 and changes nothing.
        if (getIntent() != null) onNewIntent(getIntent());
        // While the service runs, the button offers deactivation and the custom fields are locked,
        // so the addresses in use cannot be edited.
        if (IPTVVpnService.isRunning()) {
            dns_tv.setText(R.string.button_text_deactivate);
            custom_name_summary.setEnabled(false);
            custom_primary_summary.setEnabled(false);
            custom_secondary_summary.setEnabled(false);
        } else {
            dns_tv.setText(R.string.button_text_activate);
            custom_name_summary.setEnabled(true);
            custom_primary_summary.setEnabled(true);
            custom_secondary_summary.setEnabled(true);
        }
    }

    /**
     * Asks only on Android 13 and later, where POST_NOTIFICATIONS is a runtime permission, and
     * only when it is not granted yet.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, AppUtils.getNotificationPermissions(), 1);
            }
        }
    }

    /**
     * Each view gets its own FocusAnimator built around that view, and its tag then selects the
     * effect.
     */
    public final void setFocusListeners() {
        dns_back_iv.setOnFocusChangeListener(new FocusAnimator(dns_back_iv));
        customSwitch.setOnFocusChangeListener(new FocusAnimator(customSwitch));
        custom_name_summary.setOnFocusChangeListener(new FocusAnimator(custom_name_summary));
        custom_primary_summary.setOnFocusChangeListener(new FocusAnimator(custom_primary_summary));
        custom_secondary_summary.setOnFocusChangeListener(new FocusAnimator(custom_secondary_summary));
        default_server.setOnFocusChangeListener(new FocusAnimator(default_server));
    }

    /**
     * All five views share this activity's onClick, which switches on the clicked view's id.
     */
    public final void setClickListeners() {
        dns_activate.setOnClickListener(this);
        dns_back_iv.setOnClickListener(this);
        summary_primary_ll.setOnClickListener(this);
        summary_secondary_ll.setOnClickListener(this);
        default_server.setOnClickListener(this);
    }

    /**
     * Shown after an earlier refusal. Yes opens this app's system details page, addressed by a
     * package URI built from getPackageName(), where the permission can be granted by hand; No
     * only closes the dialog.
     */
    public void showPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This app needs you to allow this permission in order to function. Will you allow it?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists MyApplication.dnsServers through DnsServerAdapter. The dialog is created before the
     * item listener is set, so the lambda can capture it and close it once onServerSelected has
     * stored the choice.
     */
    public final void showServerPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.dialog_custom_layout, null);
        builder.setView(dialogLayout);
        ListView listView = dialogLayout.findViewById(R.id.dialogListView);
        List<DnsServer> servers = MyApplication.dnsServers;
        listView.setAdapter(new DnsServerAdapter(this, servers));
        AlertDialog dialog = builder.create();
        listView.setOnItemClickListener((parent, view, position, id) -> onServerSelected(servers, dialog, parent, view, position, id));
        dialog.show();
    }

    /**
     * Checks name, primary and secondary in that order and stops at the first empty field, marking
     * it with an error and returning false. Each field that passes is copied into its member
     * before the next check, so a failed run may leave the earlier members holding new text. Only
     * emptiness is checked, and any non-empty text is accepted.
     */
    public final boolean validateCustomInputs() {
        if (custom_name_summary == null || custom_name_summary.getText() == null || custom_name_summary.getText().length() <= 0) {
            custom_name_summary.setError("name required");
            return false;
        } else customName = custom_name_summary.getText().toString();

        if (custom_primary_summary == null || custom_primary_summary.getText() == null || custom_primary_summary.getText().length() <= 0) {
            custom_primary_summary.setError("primary dns required");
            return false;
        } else primaryDns = custom_primary_summary.getText().toString();

        if (custom_secondary_summary == null || custom_secondary_summary.getText() == null || custom_secondary_summary.getText().length() <= 0) {
            custom_secondary_summary.setError("secondary dns required");
            return false;
        } else secondaryDns = custom_secondary_summary.getText().toString();

        return true;
    }

    /**
     * Reached from the system and also directly from startVpn with request code 0 when consent is
     * already held. RESULT_OK starts the DNS service whatever the request code is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            MyApplication.startDnsService(MyApplication.getAppContext());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dns_activate: {
                // From Android 13 the button goes through onDnsActivateRequested for the
                // notification permission check; older versions run the same stop, or validate,
                // store and start steps directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) onDnsActivateRequested();
                else {
                    if (IPTVVpnService.isRunning()) {
                        MyApplication.stopDnsService(getApplicationContext());
                    } else {
                        // The custom input becomes the stored one-entry custom list and
                        // DnsConfig's custom DNS only while the custom panel shows. A failed
                        // validation returns before startVpn, so nothing starts.
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            if (!validateCustomInputs()) return;
                            List<DnsServer> customServerList = new ArrayList<>();
                            customServerList.add(new DnsServer(primaryDns, secondaryDns, customName));
                            DnsPreferences.getInstance().setCustomDnsList(customServerList);
                            DnsConfig.setCustomDns(DnsPreferences.getInstance().getCustomDnsList().get(0).getDnsAddresses());
                        }
                        startVpn();
                    }
                }
                break;
            }
            case R.id.dns_back_iv: {
                finish();
                break;
            }
            // The preset cannot change while the service runs, matching the lock on the switch.
            case R.id.default_server: {
                if (IPTVVpnService.isRunning()) {
                    Toast.makeText(getApplicationContext(), "Deactivate the vpn first.", Toast.LENGTH_SHORT).show();
                } else {
                    showServerPicker();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.deviceHelper = new DeviceHelper(this);
        // The TV layout is used when DeviceHelper reports AppConstants.DEVICE_TYPE_TV, and the
        // phone layout for any other device type.
        setContentView(this.deviceHelper.getDeviceType().equals(AppConstants.DEVICE_TYPE_TV)
                ? R.layout.activity_dns_service_tv
                : R.layout.activity_dns_service);
        ButterKnife.bind(this);
        // A recreated screen has already handled its launch_action, so the replay below skips it.
        if (savedInstanceState != null && getIntent() != null) getIntent().removeExtra("launch_action");
        refreshUi();
    }

    // D-pad navigation between the back button, the switch and the server fields.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the focus and key pairs listed below are redirected; with no focused view, or any
        // other key, the superclass handles the event. Returning true consumes the key, while the
        // branches that return false move focus and leave the key unconsumed.
        if (getCurrentFocus() != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (getCurrentFocus().getId() == R.id.dns_back_iv) {
                    customSwitch.requestFocus();
                    return false;
                } else if (getCurrentFocus().getId() == R.id.dns_activate) {
                    customSwitch.requestFocus();
                    return false;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (getCurrentFocus().getId() == R.id.dns_back_iv) {
                    dns_back_iv.requestFocus();
                    return false;
                } else if (getCurrentFocus().getId() == R.id.dns_activate) {
                    customSwitch.requestFocus();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Down from the switch goes to the name field when the custom panel shows and the
                // service is stopped. It goes to the activate button when the custom panel shows
                // but a running service has locked its fields, and to the preset row when the
                // preset panel shows.
                if (getCurrentFocus().getId() == R.id.customSwitch) {
                    if (IPTVVpnService.isRunning()) {
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            dns_activate.requestFocus();
                            return true;
                        } else {
                            default_server.requestFocus();
                            return true;
                        }
                    } else {
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            custom_name_summary.requestFocus();
                            return true;
                        } else {
                            default_server.requestFocus();
                            return true;
                        }
                    }
                } else if (getCurrentFocus().getId() == R.id.dns_back_iv) {
                    customSwitch.requestFocus();
                    return true;
                }
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Up from the activate button mirrors the down path: the last custom field when it
                // is editable, the switch when the custom fields are locked, and the preset row
                // when the preset panel shows.
                if (getCurrentFocus().getId() == R.id.dns_activate) {
                    if (IPTVVpnService.isRunning()) {
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            customSwitch.requestFocus();
                            return true;
                        } else {
                            default_server.requestFocus();
                            return true;
                        }
                    } else {
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            custom_secondary_summary.requestFocus();
                            return true;
                        } else {
                            default_server.requestFocus();
                            return true;
                        }
                    }
                } else if (getCurrentFocus().getId() == R.id.customSwitch) {
                    dns_back_iv.requestFocus();
                    return true;
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles launch_action codes sent by the system for later intents and by refreshUi for the
     * launch intent. Because setIntent is never called here, getIntent() keeps returning the
     * launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int launchAction = intent.getIntExtra("launch_action", 0);
        Log.e("jdoe", "Updating user interface with Launch Action " + launchAction);
        // Code 1 runs the same start path as the button and code 2 stops the service; 0, the
        // default for a missing extra, and any unlisted code change nothing.
        if (launchAction == 1) {
            startVpn();
        } else
        if (launchAction == 2) {
            MyApplication.stopDnsService(getApplicationContext());
        } else
        if (launchAction == 3) {
            Log.e("jdoe", "LAUNCH_ACTION_SERVICE_DONE");
            // Codes 3 and 5 take the same steps: the button text and field locks follow the
            // service's actual state, then the loader is hidden.
            if (IPTVVpnService.isRunning()) {
                dns_tv.setText(R.string.button_text_deactivate);
                custom_name_summary.setEnabled(false);
                custom_primary_summary.setEnabled(false);
                custom_secondary_summary.setEnabled(false);
            } else {
                dns_tv.setText(R.string.button_text_activate);
                custom_name_summary.setEnabled(true);
                custom_primary_summary.setEnabled(true);
                custom_secondary_summary.setEnabled(true);
            }
            AppUtils.hideLoader();
        } else
        if (launchAction == 5) {
            Log.e("jdoe", "LAUNCH_ACTION_SERVICE_SUCCESS");
            if (IPTVVpnService.isRunning()) {
                dns_tv.setText(R.string.button_text_deactivate);
                custom_name_summary.setEnabled(false);
                custom_primary_summary.setEnabled(false);
                custom_secondary_summary.setEnabled(false);
            } else {
                dns_tv.setText(R.string.button_text_activate);
                custom_name_summary.setEnabled(true);
                custom_primary_summary.setEnabled(true);
                custom_secondary_summary.setEnabled(true);
            }
            AppUtils.hideLoader();
        } else
        if (launchAction == 4) {
            Log.e("jdoe", "LAUNCH_ACTION_SERVICE_CONNECT");
            dns_tv.setText(R.string.button_text_activate);
            custom_name_summary.setEnabled(true);
            custom_primary_summary.setEnabled(true);
            custom_secondary_summary.setEnabled(true);
            // The screen returns to the inactive state whatever IPTVVpnService reports, then the user
            // is told the DNS failed.
            Toast.makeText(getApplicationContext(), "Given DNS not working", Toast.LENGTH_SHORT).show();
            AppUtils.hideLoader();
        } else if (launchAction == 6) {
            Log.e("jdoe", "LAUNCH_ACTION_SERVICE_LOADER_START");
            // Code 6 shows the loader only when the preset panel is hidden, which is when the
            // custom panel shows.
            if (primary_secondary_cl.getVisibility() == View.GONE) {
                AppUtils.showLoader(this);
            }
        }
    }
}
