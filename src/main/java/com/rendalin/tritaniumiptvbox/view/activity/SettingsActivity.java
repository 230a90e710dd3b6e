/*
 * Shows the settings layout and handles the clicks that its generated view binding routes to
 * onViewClicked. onCreate has to set the content view before ButterKnife.bind, because binding
 * looks the views up in that layout and fills the public fields below. onViewClicked tells the VPN
 * card and its inner row apart from other views by reference to those fields, and the back row by
 * its resource id. It starts DnsServiceActivity for the first two and finishes for the last; any
 * other click falls through both checks and does nothing.
 */
package com.rendalin.tritaniumiptvbox.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.tortaro.privateprimeiptvbox.R;
import com.tortaro.privateprimeiptvbox.view.utility.dns.activity.DnsServiceActivity;

/**
 * The settings screen and the app's launcher. SettingsActivity_ViewBinding fills the fields below
 * and sends every card's click to onViewClicked. Of the cards, only the VPN one leads anywhere;
 * the back arrow's row (rl_movie) closes the screen.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Assigned by the generated binding, which lives in this package; null before bind runs and
     * again after that binding is unbound.
     */
    public Toolbar toolbar;
    public CardView rlPlayerCard;
    public LinearLayout llPlayer;
    public CardView cvplayersettingscard;
    public LinearLayout rlParental;
    public CardView rlParentalCard;
    public LinearLayout rlEPGShift;
    public CardView rlEPGShiftCard;
    public LinearLayout rlStreamFormat;
    public CardView rlStreamCard;
    public LinearLayout rlTimeFormat;
    public CardView rlTimeCard;
    public LinearLayout rlAutomation;
    public CardView rlAutomationCard;
    public LinearLayout rlGeneralSettings;
    public CardView multiscreen;
    public LinearLayout multi_inner;
    public CardView rlGeneralSettingsCard;
    public TextView date;
    public TextView time;
    public ImageView logo;
    public LinearLayout rlPlayerSettings;
    public CardView cardAppUpdate;
    public LinearLayout llAppUpdate;
    public CardView cardRateus;
    public CardView speedtest;
    public LinearLayout ll_Rateus;
    public LinearLayout speed_test;
    public CardView cvExteranlPlayers;
    public LinearLayout llExternalPlayer;
    public CardView card_screenType;
    public LinearLayout ll_screenType;
    public ImageView iv_screenType;
    public CardView card_backup_restore;
    public LinearLayout ll_backup_restore;
    public ImageView iv_backup_restore;
    public CardView cv_vpn;
    public LinearLayout ll_vpn;
    public ImageView iv_back_button;
    public ImageView iv_general_settings;
    public ImageView iv_epg_shift;
    public ImageView iv_stream_format;
    public ImageView iv_automation;
    public ImageView iv_time_format;
    public ImageView iv_parental;
    public ImageView iv_player_selection;
    public ImageView iv_player_settings;
    public ImageView iv_external_player;
    public ImageView iv_multi_inner;
    public ImageView iv_speed_test;
    public ImageView iv_vpn;
    public ImageView iv_Rateus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Reference comparison, so only the exact bound views match; the card and its row both
        // lead to the same screen.
        if (view == cv_vpn || view == ll_vpn) {
            startActivity(new Intent(this, DnsServiceActivity.class));
        } else if (view.getId() == R.id.rl_movie) {
            finish();
        }
    }
}
