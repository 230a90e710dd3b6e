/*
 * Lets the user pick a preset DNS server pair or type a custom one, then starts or stops a
 * VPN-based DNS service through MyApplication. Preset and custom choices are saved in
 * DnsPreferences and pushed to DnsConfig before the service starts, and setupViews restores them
 * when the screen is created. The activate button, the launch_action intent extra and the VPN
 * consent result all lead to startVpn, onActivityResult and MyApplication.startDnsService.
 * IPTVVpnService.isRunning decides the button text, which custom fields are editable and whether
 * switch or server changes are refused. On TV layouts, FocusEffectListener and onKeyDown supply
 * D-pad focus visuals and focus routing.
 */
package com.tortaro.privateprimeiptvbox.view.utility.dns.activity;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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
 * Acts as its own click listener for the views registered in setupClickListeners, and onClick
 * dispatches on the clicked view id.
 */
public class DnsServiceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used in onCreate to choose between the TV and the regular layout.
     */
    public DeviceHelper deviceHelper;
    @BindView(R.id.dns_activate)
    public LinearLayout dns_activate;
    @BindView(R.id.select_server)
    public TextView select_server;
    @BindView(R.id.primary_summary)
    public TextView primary_summary;
    @BindView(R.id.secondary_summary)
    public TextView secondary_summary;
    @BindView(R.id.dns_tv)
    public TextView dns_tv;
    @BindView(R.id.customSwitch)
    public SwitchCompat customSwitch;
    @BindView(R.id.summary_primary_ll)
    public LinearLayout summary_primary_ll;
    @BindView(R.id.default_server)
    public LinearLayout default_server;
    @BindView(R.id.summary_secondary_ll)
    public LinearLayout summary_secondary_ll;
    @BindView(R.id.primary_secondary_cl)
    public ConstraintLayout primary_secondary_cl;
    @BindView(R.id.custom_cl)
    public ConstraintLayout custom_cl;
    @BindView(R.id.summary_custom_name_ll)
    public LinearLayout summary_custom_name_ll;
    @BindView(R.id.custom_name_summary)
    public EditText custom_name_summary;
    @BindView(R.id.summary_custom_primary_ll)
    public LinearLayout summary_custom_primary_ll;
    @BindView(R.id.custom_primary_summary)
    public EditText custom_primary_summary;
    @BindView(R.id.summary_custom_secondary_ll)
    public LinearLayout summary_custom_secondary_ll;
    @BindView(R.id.custom_secondary_summary)
    public EditText custom_secondary_summary;
    @BindView(R.id.dns_back_iv)
    public ImageView dns_back_iv;

    /**
     * These three hold the last text accepted by validateCustomInputs and are read right after it
     * returns true to build the custom DnsServer; a check that fails partway leaves earlier fields
     * updated and later ones unchanged.
     */
    public String customName = "";
    public String customPrimaryDns = "";
    public String customSecondaryDns = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceHelper = new DeviceHelper(this);
        // Both layouts must carry every id bound with @BindView below, and the tags that
        // FocusEffectListener compares, or binding and focus effects break on one device type.
        int layout = deviceHelper.getDeviceType().equals(AppConstants.DEVICE_TYPE_TV) ? R.layout.activity_dns_service_tv : R.layout.activity_dns_service;
        setContentView(layout);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        // A recreated screen has already handled its launch_action, so the replay below skips it.
        if (savedInstanceState != null && getIntent() != null) getIntent().removeExtra("launch_action");
        setupViews();
    }

    public final void setupViews() {
        setupClickListeners();
        setupFocusListeners();
        // The saved custom flag decides which panel is shown, so the screen reopens in the mode
        // the user last chose.
        if (DnsPreferences.getInstance().isCustomDnsEnabled()) {
            primary_secondary_cl.setVisibility(View.GONE);
            custom_cl.setVisibility(View.VISIBLE);
            // Seeds a one-entry list when nothing is stored, so the get(0) reads just below always
            // find an entry; the DnsServer arguments are primary, secondary, then name.
            if (DnsPreferences.getInstance().getCustomDnsList() == null || DnsPreferences.getInstance().getCustomDnsList().size() == 0) {
                List<DnsServer> customDNs = new ArrayList<>();
                DnsServer customEntry = new DnsServer("0.0.0.0", "0.0.0.0", "dummy");
                customDNs.add(customEntry);
                DnsPreferences.getInstance().setCustomDnsList(customDNs);
            }
            // Only the first stored custom entry is shown, matching activateDns and onClick, which
            // always save a one-entry list.
            custom_primary_summary.setText(DnsPreferences.getInstance().getCustomDnsList().get(0).getPrimaryDns());
            custom_secondary_summary.setText(DnsPreferences.getInstance().getCustomDnsList().get(0).getSecondaryDns());
            custom_name_summary.setText(DnsPreferences.getInstance().getCustomDnsList().get(0).getName());
            customSwitch.setChecked(true);
        } else {
            customSwitch.setChecked(false);
            primary_secondary_cl.setVisibility(View.VISIBLE);
            custom_cl.setVisibility(View.GONE);

        }

        // The stored preset name is matched case-insensitively against MyApplication.dnsServers
        // and the first match wins; with no match the summaries keep their layout text and
        // DnsConfig is left as it was.
        select_server.setText(DnsPreferences.getInstance().getSelectedServerName());
        if (DnsPreferences.getInstance().getSelectedServerName() != null) {
            for (DnsServer server : MyApplication.dnsServers) {
                if (server.getName().equalsIgnoreCase(DnsPreferences.getInstance().getSelectedServerName())) {
                    primary_summary.setText(server.getPrimaryDns());
                    secondary_summary.setText(server.getSecondaryDns());

                    // Pushes the preset addresses to DnsConfig at startup, so activating without
                    // opening the server dialog still uses the saved preset.
                    DnsConfig.setSelectedDns(server.getDnsAddresses());
                    break;
                }
            }
        }
        // Attached after the initial setChecked calls above, so restoring the switch state neither
        // writes preferences nor shows the toast.
        customSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While the VPN runs the mode cannot change: the toast is shown and the switch is set
            // back to the stored flag, which the preferences still hold because neither branch
            // below ran.
            if (IPTVVpnService.isRunning()) {
                Toast.makeText(getApplicationContext(), "Deactivate the vpn first.", Toast.LENGTH_SHORT).show();

                if (DnsPreferences.getInstance().isCustomDnsEnabled())
                    customSwitch.setChecked(true);
                else
                    customSwitch.setChecked(false);
            } else if (isChecked) {
                // Only the flag is saved here; the custom addresses are saved later, at activation
                // time.
                primary_secondary_cl.setVisibility(View.GONE);
                custom_cl.setVisibility(View.VISIBLE);
                DnsPreferences.getInstance().setCustomDnsEnabled(true);
            } else {
                primary_secondary_cl.setVisibility(View.VISIBLE);
                custom_cl.setVisibility(View.GONE);
                DnsPreferences.getInstance().setCustomDnsEnabled(false);
            }
        });

        // Sends the launch intent through the same handler as later intents, so a screen opened
        // with launch_action 1 starts the VPN straight away.
        if (getIntent() != null) {
            onNewIntent(getIntent());
        }

        // Applied last, so it replaces any button text set by the replayed intent; custom fields
        // are locked while running because their values are read only at activation.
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
     * Asks only on Android 13 and later and only when the permission is not yet granted; the
     * request code is 1.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request the notification permission
                ActivityCompat.requestPermissions(this, AppUtils.getNotificationPermissions(), 1); // 1 is the request code
            }
        }
    }

    public final void setupFocusListeners() {
        // Each view gets its own listener instance, which remembers that view and picks its effect
        // from the view's tag.
        dns_back_iv.setOnFocusChangeListener(new FocusEffectListener(dns_back_iv));
        customSwitch.setOnFocusChangeListener(new FocusEffectListener(customSwitch));

        custom_name_summary.setOnFocusChangeListener(new FocusEffectListener(custom_name_summary));
        custom_primary_summary.setOnFocusChangeListener(new FocusEffectListener(custom_primary_summary));
        custom_secondary_summary.setOnFocusChangeListener(new FocusEffectListener(custom_secondary_summary));
        default_server.setOnFocusChangeListener(new FocusEffectListener(default_server));
    }

    /**
     * Chooses a focus effect by comparing the remembered view's tag string; a view whose tag
     * matches none of the checked strings gets no effect.
     */
    public class FocusEffectListener implements View.OnFocusChangeListener {
        public final View view;

        /**
         * @param view the view whose focus effect is animated
         */
        public FocusEffectListener(@NonNull View view) {
            this.view = view;
        }


        /**
         * Animates scaleX from its current value to the given scale over 150 ms; scaleVertically
         * does the same for scaleY.
         */
        public final void scaleHorizontally(float scale) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
            scaleX.setDuration(150);
            scaleX.start();
        }

        public final void scaleVertically(float scale) {
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
            scaleY.setDuration(150);
            scaleY.start();
        }

        /**
         * Animates alpha to 0.6 over 150 ms when hasFocus is true and does nothing when it is
         * false.
         */
        public final void fadeView(boolean hasFocus) {
            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", alpha);
                alphaAnimation.setDuration(150);
                alphaAnimation.start();
            }
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus scales are 1.5 for the back icon and 1.2 for the switch, and blur returns both
            // to 1.0.
            float focusScale = 1.5f;
            float unFocusScale = 1.0f;
            float focusScaleCompound=1.2f;


            if (hasFocus) {
                // Back icon and switch are enlarged on focus; the three edit texts highlight their
                // wrapping row instead of themselves, and the server row swaps its own background.
                if (view != null && view.getTag() != null && view.getTag().equals("dns_back_iv")) {
                    scaleHorizontally(hasFocus ? focusScale : unFocusScale);
                    scaleVertically(hasFocus ? focusScale : unFocusScale);
                } else if (view != null && view.getTag() != null && view.getTag().equals("customSwitch")) {
                    scaleHorizontally(hasFocus ? focusScaleCompound : unFocusScale);
                    scaleVertically(hasFocus ? focusScaleCompound : unFocusScale);
                } else if (view != null && view.getTag() != null && view.getTag().equals("custom_name_summary")) {
                    summary_custom_name_ll.setBackgroundResource(R.drawable.shape_button_focused_dns);
                } else if (view != null && view.getTag() != null && view.getTag().equals("custom_primary_summary")) {
                    summary_custom_primary_ll.setBackgroundResource(R.drawable.shape_button_focused_dns);
                } else if (view != null && view.getTag() != null && view.getTag().equals("custom_secondary_summary")) {
                    summary_custom_secondary_ll.setBackgroundResource(R.drawable.shape_button_focused_dns);
                } else if (view != null && view.getTag() != null && view.getTag().equals("default_server")) {
                    default_server.setBackgroundResource(R.drawable.shape_button_focused_dnsnew);
                }

            } else {
                // Blur undoes the matching focus effect: scales go back to 1.0 and the row
                // backgrounds return to the list-selected drawables.
                if (view != null && view.getTag() != null && view.getTag().equals("dns_back_iv")) {
                    scaleHorizontally(hasFocus ? focusScale : unFocusScale);
                    scaleVertically(hasFocus ? focusScale : unFocusScale);
                    fadeView(hasFocus);
                } else if (view != null && view.getTag() != null && view.getTag().equals("customSwitch")) {
                    scaleHorizontally(hasFocus ? focusScaleCompound : unFocusScale);
                    scaleVertically(hasFocus ? focusScaleCompound : unFocusScale);
                    fadeView(hasFocus);
                } else if (view != null && view.getTag() != null && view.getTag().equals("custom_name_summary")) {
                    summary_custom_name_ll.setBackgroundResource(R.drawable.shape_list_selected);
                } else if (view != null && view.getTag() != null && view.getTag().equals("custom_primary_summary")) {
                    summary_custom_primary_ll.setBackgroundResource(R.drawable.shape_list_selected);
                } else if (view != null && view.getTag() != null && view.getTag().equals("custom_secondary_summary")) {
                    summary_custom_secondary_ll.setBackgroundResource(R.drawable.shape_list_selected);
                } else if (view != null && view.getTag() != null && view.getTag().equals("default_server")) {
                    default_server.setBackgroundResource(R.drawable.shape_list_select_dns);
                }
            }
        }

    }

    /**
     * The two summary rows are registered here as well, while onClick only has cases for the
     * server row, the activate button and the back icon.
     */
    public final void setupClickListeners() {
        dns_activate.setOnClickListener(this);
        dns_back_iv.setOnClickListener(this);
        summary_primary_ll.setOnClickListener(this);
        summary_secondary_ll.setOnClickListener(this);
        default_server.setOnClickListener(this);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra gives 0, which matches no branch, so plain launches change
        // nothing here.
        final int launchAction = intent.getIntExtra("launch_action", 0);
        Log.e("tovan", "Updating user interface with Launch Action " + launchAction);
        // Action 1 starts the VPN, 2 stops the service, 3 and 5 sync the UI with the running
        // state, 4 reports a failed DNS and unlocks the fields, and 6 shows the loader.
        if (launchAction == 1) {
            startVpn();
        } else if (launchAction == 2) {
            MyApplication.stopDnsService(DnsServiceActivity.this.getApplicationContext());
        } else if (launchAction == 3) {
            Log.e("tovan", "LAUNCH_ACTION_SERVICE_DONE");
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
        } else if (launchAction == 5) {
            Log.e("tovan", "LAUNCH_ACTION_SERVICE_SUCCESS");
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
        } else if (launchAction == 4) {
            Log.e("tovan", "LAUNCH_ACTION_SERVICE_CONNECT");
            dns_tv.setText(R.string.button_text_activate);
            custom_name_summary.setEnabled(true);
            custom_primary_summary.setEnabled(true);
            custom_secondary_summary.setEnabled(true);
            Toast.makeText(getApplicationContext(), "Given DNS not working", Toast.LENGTH_SHORT).show();
            AppUtils.hideLoader();
        } else if (launchAction == 6) {
            Log.e("tovan", "LAUNCH_ACTION_SERVICE_LOADER_START");
            // The loader is shown only when the preset panel is hidden, that is, in custom mode.
            if (primary_secondary_cl.getVisibility() == View.GONE) {
                AppUtils.showLoader(DnsServiceActivity.this);
            }

        }

    }


    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity is started; the callback only toasts when consent is refused.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != RESULT_OK) {
                    Toast.makeText(getApplicationContext(), "Permission Required", Toast.LENGTH_SHORT).show();
                }
            });

    public void startVpn() {
        // VpnService.prepare returns null when the app already holds VPN consent, and otherwise
        // the system consent intent that has to be launched.
        Intent vpnIntent = VpnService.prepare(MyApplication.getAppContext());
        if (vpnIntent != null) {
            permissionLauncher.launch(vpnIntent);
        } else {
            // With consent already held, onActivityResult is called directly with RESULT_OK so the
            // service starts immediately; it ignores the request code 0.
            onActivityResult(0, RESULT_OK, null);
        }
        // The counter is raised once per call whatever the consent outcome, and a value of -1 is
        // left untouched; for example 4 becomes 5.
        long count = MyApplication.activationCounter.getCount();
        if (count != -1) {
            MyApplication.activationCounter.setCount(count + 1);
        }
    }

    /**
     * Used by onClick only on Android 13 and later; it runs the same start and stop logic as the
     * older-version branch there, but only once notification permission is granted.
     */
    public void activateDns() {
        // Check whether the notification permission has been granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Given permission is accessible
            if (IPTVVpnService.isRunning()) {
                // A running VPN makes the button act as a stop toggle, matching the deactivate
                // text set while running.
                MyApplication.stopDnsService(DnsServiceActivity.this.getApplicationContext());
            } else {
                // Custom addresses are saved and pushed to DnsConfig only when the custom panel is
                // visible; otherwise the preset already set in DnsConfig is used.
                if (custom_cl.getVisibility() == View.VISIBLE) {
                    if (!validateCustomInputs())
                        return;
                    List<DnsServer> customDNs = new ArrayList<>();
                    DnsServer customEntry = new DnsServer(customPrimaryDns, customSecondaryDns, customName);
                    customDNs.add(customEntry);
                    DnsPreferences.getInstance().setCustomDnsList(customDNs);
                    // The list just saved is read back with get(0), so DnsConfig gets the
                    // addresses of the one entry built above.
                    DnsConfig.setCustomDns(DnsPreferences.getInstance().getCustomDnsList().get(0).getDnsAddresses());
                }
                startVpn();
            }
        } else {
            // The rationale check needs API 23; when it is false the permission is requested
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Explain to the user why the permission is needed.
                    showPermissionRationaleDialog();
                } else {
                    // No explanation needed; request the permission.
                    requestNotificationPermission();
                }
            }

        }

    }


    // related to notification permission

    public void showPermissionRationaleDialog() {
        // Offers to open the app's settings page, where the user can grant notification permission
        // by hand.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This app needs you to allow this permission in order to function. Will you allow it?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // send the user to app settings
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The flag starts settings as a new task so it opens outside this activity's back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A package URI of this app's own name makes settings open this app's details
                // page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                // Dismiss the dialog, the user is going to settings
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Dismiss the dialog
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only three ids are handled; clicks from other registered views fall through the switch
        // with no effect.
        switch (v.getId()) {
            case R.id.default_server:
                // Changing the preset while the VPN runs is refused, in line with the switch
                // listener.
                if (IPTVVpnService.isRunning()) {
                    Toast.makeText(getApplicationContext(), "Deactivate the vpn first.", Toast.LENGTH_SHORT).show();
                } else
                    showServerDialog();
                break;

            case R.id.dns_activate:
                // On Android 13 and later the path goes through activateDns, which first checks
                // notification permission; older versions run the same logic inline with no
                // permission check, so a change to one copy needs the same change in the other.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activateDns();
                } else {
                    if (IPTVVpnService.isRunning()) {
                        MyApplication.stopDnsService(DnsServiceActivity.this.getApplicationContext());
                    } else {
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            if (!validateCustomInputs())
                                return;
                            List<DnsServer> customDNs = new ArrayList<>();
                            DnsServer customEntry = new DnsServer(customPrimaryDns, customSecondaryDns, customName);
                            customDNs.add(customEntry);
                            DnsPreferences.getInstance().setCustomDnsList(customDNs);
                            DnsConfig.setCustomDns(DnsPreferences.getInstance().getCustomDnsList().get(0).getDnsAddresses());
                        }
                        startVpn();
                    }
                }
                break;
            case R.id.dns_back_iv:
                finish();
                break;
        }

    }

    /**
     * Checks name, primary and secondary in that order and stops at the first empty one, putting
     * an error on it; only non-emptiness is tested, not address format. For example, name "Home"
     * with an empty primary sets customName to "Home", flags the primary field and returns false.
     */
    public final boolean validateCustomInputs() {
        if (custom_name_summary != null && custom_name_summary.getText() != null && custom_name_summary.getText().length() > 0)
            customName = custom_name_summary.getText().toString();
        else {
            custom_name_summary.setError("name required");
            return false;
        }
        if (custom_primary_summary != null && custom_primary_summary.getText() != null && custom_primary_summary.getText().length() > 0)
            customPrimaryDns = custom_primary_summary.getText().toString();
        else {
            custom_primary_summary.setError("primary dns required");
            return false;
        }
        if (custom_secondary_summary != null && custom_secondary_summary.getText() != null && custom_secondary_summary.getText().length() > 0)
            customSecondaryDns = custom_secondary_summary.getText().toString();
        else {
            custom_secondary_summary.setError("secondary dns required");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so any RESULT_OK result, including the direct call from
        // startVpn, starts the DNS service.
        if (resultCode == RESULT_OK)
            MyApplication.startDnsService(MyApplication.getAppContext());
    }

    /**
     * Shows the preset servers in a list dialog; a pick updates the label, the saved name,
     * DnsConfig and both summaries, then closes the dialog.
     */
    public final void showServerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_custom_layout, null);
        builder.setView(dialogView);

        ListView listView = dialogView.findViewById(R.id.dialogListView);
        // The adapter and the click handler both use this one list, so a clicked position indexes
        // the same entry that was shown.
        final List<DnsServer> server_list = MyApplication.dnsServers;
        DnsServerAdapter adapter = new DnsServerAdapter(this, server_list);
        listView.setAdapter(adapter);

        // The dialog is created before the click listener, so that a pick can close it.
        final AlertDialog alertDialog = builder.create();

        // Each pick saves the server name and pushes its addresses to DnsConfig immediately, so
        // the next activation uses it without further steps.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Handle item click here
            select_server.setText(server_list.get(position).getName());
            DnsPreferences.getInstance().setSelectedServerName(server_list.get(position).getName());
            DnsConfig.setSelectedDns(server_list.get(position).getDnsAddresses());
            primary_summary.setText(server_list.get(position).getPrimaryDns());
            secondary_summary.setText(server_list.get(position).getSecondaryDns());
            if (alertDialog != null)
                alertDialog.dismiss();
        });

        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes D-pad focus by hand among the back icon, switch, custom fields, server row and
        // activate button; true consumes the key and false lets it go on to default handling after
        // the focus request.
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
                    // Left on the back icon keeps focus where it is, since nothing lies to its
                    // left.
                    dns_back_iv.requestFocus();
                    return false;
                } else if (getCurrentFocus().getId() == R.id.dns_activate) {
                    customSwitch.requestFocus();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (getCurrentFocus().getId() == R.id.customSwitch) {

                    // Down from the switch skips the custom fields while the VPN runs, because
                    // they are disabled then, and goes to the activate button; in preset mode it
                    // goes to the server row.
                    if (IPTVVpnService.isRunning()) {
                        // vpn running
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            dns_activate.requestFocus();
                            // visible
                            return true;
                        } else {
                            default_server.requestFocus();
                            //hidden
                            return true;
                        }
                    } else {
                        // vpn  not running
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            custom_name_summary.requestFocus();
                            // visible
                            return true;
                        } else {
                            default_server.requestFocus();
                            //hidden
                            return true;
                        }
                    }
                } else if (getCurrentFocus().getId() == R.id.dns_back_iv) {
                    customSwitch.requestFocus();
                    return true;
                }
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (getCurrentFocus().getId() == R.id.dns_activate) {

                    // Up from the activate button mirrors the down routing: while running it jumps
                    // over the disabled custom fields to the switch, otherwise it goes to the last
                    // custom field or to the server row.
                    if (IPTVVpnService.isRunning()) {
                        // vpn running
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            customSwitch.requestFocus();
                            // visible
                            return true;
                        } else {
                            default_server.requestFocus();
                            //hidden
                            return true;
                        }
                    } else {
                        // vpn  not running
                        if (custom_cl.getVisibility() == View.VISIBLE) {
                            custom_secondary_summary.requestFocus();
                            // visible
                            return true;
                        } else {
                            default_server.requestFocus();
                            //hidden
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
        // Keys not handled above, and any key when nothing has focus, get the default activity
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
