/*
 * Connects a settings screen's layout to its activity. The constructor looks up each required view
 * by resource id inside the given root view and casts it to the declared widget type. It stores
 * the view in a field of the target activity. For most views it also attaches a click listener
 * that sends the tap to the activity's single onViewClicked handler, and keeps the raw view in a
 * field of this binding. unbind reverses that work exactly once: it clears the activity's view
 * fields, detaches every listener and drops the binding's own references.
 */
package com.rendalin.tritaniumiptvbox.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortaro.privateprimeiptvbox.R;

/**
 * Built once per activity layout and held as an Unbinder, so the only later call the owner needs
 * is unbind(). The constructor must finish for every field below to be non-null, because any
 * failed lookup throws before the object is returned.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(). unbind() then sets it to null, and a
     * second call uses that null to detect that the bindings are already gone.
     */
    public SettingsActivity target;

    /**
     * Each view field here keeps the same View that got a click listener in the constructor, even
     * when the activity's own field holds it under a cast type. unbind() needs this reference to
     * remove the listener after the activity fields are nulled. Each is assigned once in the
     * constructor and nulled once in unbind().
     */
    public View viewRlPlayerCard;

    public View viewCvplayersettingscard;

    public View viewRlParental;

    public View viewRlParentalCard;

    public View viewRlEPGShift;

    public View viewRlEPGShiftCard;

    public View viewRlStreamFormat;

    public View viewRlStreamCard;

    public View viewRlTimeFormat;

    public View viewRlTimeCard;

    public View viewRlAutomation;

    public View viewRlAutomationCard;

    public View viewRlGeneralSettings;

    public View viewMultiscreen;

    public View viewMultiInner;

    public View viewRlGeneralSettingsCard;

    public View viewRlPlayerSettings;

    public View viewCardAppUpdate;

    public View viewLlAppUpdate;

    public View viewCardRateus;

    public View viewSpeedtestCard;

    public View viewLlRateus;

    public View viewSpeedTest;

    public View viewCvExternalPlayers;

    public View viewLlExternalPlayer;

    public View viewCardScreenType;

    public View viewLlScreenType;

    public View viewCardBackupRestore;

    public View viewLlBackupRestore;

    public View viewCvVpn;

    public View viewLlVpn;

    public View viewRlMovie;

    /**
     * The source is searched with the standard id lookup, so only views inside that subtree can be
     * found. Each lookup throws IllegalStateException when the id is missing, and the message
     * names the description string that is passed. Each cast throws IllegalStateException when the
     * view is not the expected widget class. In either case construction stops partway, and some
     * activity fields may already be set while others are not.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        // Stored before any listener is created, although the anonymous listeners read the
        // constructor parameter, not this field.
        this.target = target;

        // Reused scratch variable: each click binding first loads the plain View into it, then
        // casts it for the activity field and saves it in the matching binding field.
        View view;
        // A find and a cast in one call, for a view the activity only reads; no listener is
        // attached.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'toolbar'", Toolbar.class);
        // The description names both the field and the handler, so a missing view is reported
        // against both bindings.
        view = Utils.findRequiredView(source, R.id.custom_primary_server, "field 'rlPlayerCard' and method 'onViewClicked'");
        // Same id as the lookup above, so a type mismatch is reported for the same resource. A
        // layout element of another class fails here with IllegalStateException rather than later
        // in the activity.
        target.rlPlayerCard = Utils.castView(view, R.id.custom_primary_server, "field 'rlPlayerCard'", CardView.class);
        viewRlPlayerCard = view;
        // The debouncing listener is ButterKnife's. One enabled flag is shared by all its
        // instances and is turned back on by a task posted to the main thread. If two cards are
        // tapped in the same frame, only the first reaches onViewClicked, and the second is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the tapped View itself, so one method serves every
                // clickable view bound in this constructor, and only the view argument differs.
                target.onViewClicked(v);
            }
        });
        // Fetched without a listener; the activity gets a LinearLayout it can show, hide or fill.
        target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_no_left_channel_found, "field 'llPlayer'", LinearLayout.class);
        // Follows the same four steps as the card above: find, cast, remember for unbind, attach
        // listener.
        view = Utils.findRequiredView(source, R.id.custom_primary_summary, "field 'cvplayersettingscard' and method 'onViewClicked'");
        target.cvplayersettingscard = Utils.castView(view, R.id.custom_primary_summary, "field 'cvplayersettingscard'", CardView.class);
        viewCvplayersettingscard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, each settings section is bound as a pair: a LinearLayout row and a
        // CardView around it. Both are clickable and both forward to the same handler.
        view = Utils.findRequiredView(source, R.id.rl_layout_to_hide_7, "field 'rlParental' and method 'onViewClicked'");
        target.rlParental = Utils.castView(view, R.id.rl_layout_to_hide_7, "field 'rlParental'", LinearLayout.class);
        viewRlParental = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout_to_hide_8, "field 'rlParentalCard' and method 'onViewClicked'");
        target.rlParentalCard = Utils.castView(view, R.id.rl_layout_to_hide_8, "field 'rlParentalCard'", CardView.class);
        viewRlParentalCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the resource id name differ here, and likewise in several pairs
        // below. Behaviour follows the id, because the id is the only thing passed to the lookup.
        view = Utils.findRequiredView(source, R.id.rl_automation_card, "field 'rlEPGShift' and method 'onViewClicked'");
        target.rlEPGShift = Utils.castView(view, R.id.rl_automation_card, "field 'rlEPGShift'", LinearLayout.class);
        viewRlEPGShift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlEPGShiftCard' and method 'onViewClicked'");
        target.rlEPGShiftCard = Utils.castView(view, R.id.rl_back, "field 'rlEPGShiftCard'", CardView.class);
        viewRlEPGShiftCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password_prompt, "field 'rlStreamFormat' and method 'onViewClicked'");
        target.rlStreamFormat = Utils.castView(view, R.id.rl_password_prompt, "field 'rlStreamFormat'", LinearLayout.class);
        viewRlStreamFormat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password_verification, "field 'rlStreamCard' and method 'onViewClicked'");
        target.rlStreamCard = Utils.castView(view, R.id.rl_password_verification, "field 'rlStreamCard'", CardView.class);
        viewRlStreamCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_player_settings, "field 'rlTimeFormat' and method 'onViewClicked'");
        target.rlTimeFormat = Utils.castView(view, R.id.rl_player_settings, "field 'rlTimeFormat'", LinearLayout.class);
        viewRlTimeFormat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_playlist_name, "field 'rlTimeCard' and method 'onViewClicked'");
        target.rlTimeCard = Utils.castView(view, R.id.rl_playlist_name, "field 'rlTimeCard'", CardView.class);
        viewRlTimeCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A bound view must be a LinearLayout, or the cast throws even if the id exists.
        view = Utils.findRequiredView(source, R.id.relLayout1, "field 'rlAutomation' and method 'onViewClicked'");
        target.rlAutomation = Utils.castView(view, R.id.relLayout1, "field 'rlAutomation'", LinearLayout.class);
        viewRlAutomation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_layout_loading, "field 'rlAutomationCard' and method 'onViewClicked'");
        target.rlAutomationCard = Utils.castView(view, R.id.relative_layout_loading, "field 'rlAutomationCard'", CardView.class);
        viewRlAutomationCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_categories_view, "field 'rlGeneralSettings' and method 'onViewClicked'");
        target.rlGeneralSettings = Utils.castView(view, R.id.rl_categories_view, "field 'rlGeneralSettings'", LinearLayout.class);
        viewRlGeneralSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The card and its inner layout are bound as two separate click targets. A tap on either
        // one calls onViewClicked, each with its own View argument.
        view = Utils.findRequiredView(source, R.id.mtrl_calendar_frame, "field 'multiscreen' and method 'onViewClicked'");
        target.multiscreen = Utils.castView(view, R.id.mtrl_calendar_frame, "field 'multiscreen'", CardView.class);
        viewMultiscreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtrl_calendar_day_selector_frame, "field 'multi_inner' and method 'onViewClicked'");
        target.multi_inner = Utils.castView(view, R.id.mtrl_calendar_day_selector_frame, "field 'multi_inner'", LinearLayout.class);
        viewMultiInner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlGeneralSettingsCard' and method 'onViewClicked'");
        target.rlGeneralSettingsCard = Utils.castView(view, R.id.rl_category, "field 'rlGeneralSettingsCard'", CardView.class);
        viewRlGeneralSettingsCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The date, time and logo views are bound for display only. With no listener, there is no
        // matching binding field and nothing to detach in unbind().
        target.date = Utils.findRequiredViewAsType(source, R.id.cut, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.test_radiobutton_app_button_tint, "field 'time'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.ll_video_player, "field 'logo'", ImageView.class);
        // Bound as a LinearLayout with a listener, like the other section rows.
        view = Utils.findRequiredView(source, R.id.rl_movie_image, "field 'rlPlayerSettings' and method 'onViewClicked'");
        target.rlPlayerSettings = Utils.castView(view, R.id.rl_movie_image, "field 'rlPlayerSettings'", LinearLayout.class);
        viewRlPlayerSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_app_update, "field 'cardAppUpdate' and method 'onViewClicked'");
        target.cardAppUpdate = Utils.castView(view, R.id.card_app_update, "field 'cardAppUpdate'", CardView.class);
        viewCardAppUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id comes from a resource class in another package. The lookup still searches the
        // same source subtree by that integer id.
        view = Utils.findRequiredView(source, com.amazonaws.services.s3.R.id.list_item, "field 'llAppUpdate' and method 'onViewClicked'");
        target.llAppUpdate = Utils.castView(view, com.amazonaws.services.s3.R.id.list_item, "field 'llAppUpdate'", LinearLayout.class);
        viewLlAppUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The card and the row below it are bound as separate click targets; both call
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.card_Rateus, "field 'cardRateus' and method 'onViewClicked'");
        target.cardRateus = Utils.castView(view, R.id.card_Rateus, "field 'cardRateus'", CardView.class);
        viewCardRateus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id comes from another package's resource class and must resolve to a CardView inside
        // source; that view is kept in viewSpeedtestCard.
        view = Utils.findRequiredView(source, com.amazonaws.mobile.client.R.id.small, "field 'speedtest' and method 'onViewClicked'");
        target.speedtest = Utils.castView(view, com.amazonaws.mobile.client.R.id.small, "field 'speedtest'", CardView.class);
        viewSpeedtestCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the id name differ; binding follows the id passed to the lookup.
        view = Utils.findRequiredView(source, R.id.leftToRight, "field 'll_Rateus' and method 'onViewClicked'");
        target.ll_Rateus = Utils.castView(view, R.id.leftToRight, "field 'll_Rateus'", LinearLayout.class);
        viewLlRateus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sliding_tabs, "field 'speed_test' and method 'onViewClicked'");
        target.speed_test = Utils.castView(view, R.id.sliding_tabs, "field 'speed_test'", LinearLayout.class);
        viewSpeedTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity field keeps the spelling it is declared with; the description string
        // repeats that spelling, so error messages match the field.
        view = Utils.findRequiredView(source, R.id.custom_name_summary, "field 'cvExteranlPlayers' and method 'onViewClicked'");
        target.cvExteranlPlayers = Utils.castView(view, R.id.custom_name_summary, "field 'cvExteranlPlayers'", CardView.class);
        viewCvExternalPlayers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_epg1_box, "field 'llExternalPlayer' and method 'onViewClicked'");
        target.llExternalPlayer = Utils.castView(view, R.id.ll_epg1_box, "field 'llExternalPlayer'", LinearLayout.class);
        viewLlExternalPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The screen-type card, row and icon follow; the icon at the end of this group gets no
        // listener.
        view = Utils.findRequiredView(source, R.id.card_screenType, "field 'card_screenType' and method 'onViewClicked'");
        target.card_screenType = Utils.castView(view, R.id.card_screenType, "field 'card_screenType'", CardView.class);
        viewCardScreenType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_player_header_footer, "field 'll_screenType' and method 'onViewClicked'");
        target.ll_screenType = Utils.castView(view, R.id.ll_player_header_footer, "field 'll_screenType'", LinearLayout.class);
        viewLlScreenType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only icon: cast to ImageView and stored on the activity with no click handler.
        target.iv_screenType = Utils.findRequiredViewAsType(source, R.id.iv_parental, "field 'iv_screenType'", ImageView.class);
        // The backup card and row below are paired, and a separate icon follows them.
        view = Utils.findRequiredView(source, R.id.card_backup_restore, "field 'card_backup_restore' and method 'onViewClicked'");
        target.card_backup_restore = Utils.castView(view, R.id.card_backup_restore, "field 'card_backup_restore'", CardView.class);
        viewCardBackupRestore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A layout with this id must be a LinearLayout, or construction fails at the cast.
        view = Utils.findRequiredView(source, R.id.ll_Rateus, "field 'll_backup_restore' and method 'onViewClicked'");
        target.ll_backup_restore = Utils.castView(view, R.id.ll_Rateus, "field 'll_backup_restore'", LinearLayout.class);
        viewLlBackupRestore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Icon for the backup section, fetched without a listener.
        target.iv_backup_restore = Utils.findRequiredViewAsType(source, R.id.iv_Rateus, "field 'iv_backup_restore'", ImageView.class);
        // The last card and row pair with listeners before the icon block.
        view = Utils.findRequiredView(source, R.id.custom_secondary_summary, "field 'cv_vpn' and method 'onViewClicked'");
        target.cv_vpn = Utils.castView(view, R.id.custom_secondary_summary, "field 'cv_vpn'", CardView.class);
        viewCvVpn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_status_updating, "field 'll_vpn' and method 'onViewClicked'");
        target.ll_vpn = Utils.castView(view, R.id.ll_status_updating, "field 'll_vpn'", LinearLayout.class);
        viewLlVpn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id comes from another package's resource class, and the view must be an ImageView
        // inside source.
        target.iv_back_button = Utils.findRequiredViewAsType(source, com.amplifyframework.core.R.id.issue_buttons, "field 'iv_back_button'", ImageView.class);
        // The icons from here to the end of the block are display-only ImageView lookups. Each one
        // throws if its id is absent or is not an ImageView, so adding a field here also requires
        // that view in the layout.
        target.iv_general_settings = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_general_settings'", ImageView.class);
        target.iv_epg_shift = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo_3, "field 'iv_epg_shift'", ImageView.class);
        target.iv_stream_format = Utils.findRequiredViewAsType(source, R.id.iv_play_single_stream_arrow, "field 'iv_stream_format'", ImageView.class);
        target.iv_automation = Utils.findRequiredViewAsType(source, R.id.invoice_frag, "field 'iv_automation'", ImageView.class);
        target.iv_time_format = Utils.findRequiredViewAsType(source, R.id.iv_player_settings, "field 'iv_time_format'", ImageView.class);
        target.iv_parental = Utils.findRequiredViewAsType(source, R.id.iv_hp_play_from_beginning, "field 'iv_parental'", ImageView.class);
        target.iv_player_selection = Utils.findRequiredViewAsType(source, R.id.iv_login_with_m3u, "field 'iv_player_selection'", ImageView.class);
        target.iv_player_settings = Utils.findRequiredViewAsType(source, R.id.iv_login_with_m3u_arrow, "field 'iv_player_settings'", ImageView.class);
        target.iv_external_player = Utils.findRequiredViewAsType(source, R.id.iv_channel_logo_4, "field 'iv_external_player'", ImageView.class);
        target.iv_multi_inner = Utils.findRequiredViewAsType(source, R.id.iv_gear_loader, "field 'iv_multi_inner'", ImageView.class);
        target.iv_speed_test = Utils.findRequiredViewAsType(source, R.id.iv_play_from_device_arrow, "field 'iv_speed_test'", ImageView.class);
        target.iv_vpn = Utils.findRequiredViewAsType(source, R.id.iv_rec_aud, "field 'iv_vpn'", ImageView.class);
        target.iv_Rateus = Utils.findRequiredViewAsType(source, R.id.import_m3u, "field 'iv_Rateus'", ImageView.class);
        // Bound for clicks only: the description names just the method, no activity field receives
        // this view, and viewRlMovie is the only reference kept for unbind().
        view = Utils.findRequiredView(source, R.id.rl_movie, "method 'onViewClicked'");
        viewRlMovie = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once, after the constructor has completed. Every binding view field
     * is dereferenced without a null check, which holds because a constructor that returns has set
     * all of them.
     */
    @Override
    public void unbind() {
        // Copied to a local so the fields can be cleared after this.target is set to null below.
        SettingsActivity target = this.target;
        // A second call fails here, before any field or listener is touched, so a double unbind
        // changes nothing and throws instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the instance counts as unbound even if a later step throws.
        this.target = null;

        // Every activity field set in the constructor is nulled, including the display-only views.
        // After this, the activity code must not use them without rebinding.
        target.toolbar = null;
        target.rlPlayerCard = null;
        target.llPlayer = null;
        target.cvplayersettingscard = null;
        target.rlParental = null;
        target.rlParentalCard = null;
        target.rlEPGShift = null;
        target.rlEPGShiftCard = null;
        target.rlStreamFormat = null;
        target.rlStreamCard = null;
        target.rlTimeFormat = null;
        target.rlTimeCard = null;
        target.rlAutomation = null;
        target.rlAutomationCard = null;
        target.rlGeneralSettings = null;
        target.multiscreen = null;
        target.multi_inner = null;
        target.rlGeneralSettingsCard = null;
        target.date = null;
        target.time = null;
        target.logo = null;
        target.rlPlayerSettings = null;
        target.cardAppUpdate = null;
        target.llAppUpdate = null;
        target.cardRateus = null;
        target.speedtest = null;
        target.ll_Rateus = null;
        target.speed_test = null;
        target.cvExteranlPlayers = null;
        target.llExternalPlayer = null;
        target.card_screenType = null;
        target.ll_screenType = null;
        target.iv_screenType = null;
        target.card_backup_restore = null;
        target.ll_backup_restore = null;
        target.iv_backup_restore = null;
        target.cv_vpn = null;
        target.ll_vpn = null;
        target.iv_back_button = null;
        target.iv_general_settings = null;
        target.iv_epg_shift = null;
        target.iv_stream_format = null;
        target.iv_automation = null;
        target.iv_time_format = null;
        target.iv_parental = null;
        target.iv_player_selection = null;
        target.iv_player_settings = null;
        target.iv_external_player = null;
        target.iv_multi_inner = null;
        target.iv_speed_test = null;
        target.iv_vpn = null;
        target.iv_Rateus = null;

        // Clearing the listeners matters because each DebouncingOnClickListener is an anonymous inner class
        // that captures target. A view that outlives this binding would otherwise keep the
        // activity reachable and still forward clicks into it.
        viewRlPlayerCard.setOnClickListener(null);
        // Nulled right after its listener is detached. Each pair that follows does the same for
        // one view, in the order the views were bound.
        viewRlPlayerCard = null;
        viewCvplayersettingscard.setOnClickListener(null);
        viewCvplayersettingscard = null;
        viewRlParental.setOnClickListener(null);
        viewRlParental = null;
        viewRlParentalCard.setOnClickListener(null);
        viewRlParentalCard = null;
        viewRlEPGShift.setOnClickListener(null);
        viewRlEPGShift = null;
        viewRlEPGShiftCard.setOnClickListener(null);
        viewRlEPGShiftCard = null;
        viewRlStreamFormat.setOnClickListener(null);
        viewRlStreamFormat = null;
        viewRlStreamCard.setOnClickListener(null);
        viewRlStreamCard = null;
        viewRlTimeFormat.setOnClickListener(null);
        viewRlTimeFormat = null;
        viewRlTimeCard.setOnClickListener(null);
        viewRlTimeCard = null;
        viewRlAutomation.setOnClickListener(null);
        viewRlAutomation = null;
        viewRlAutomationCard.setOnClickListener(null);
        viewRlAutomationCard = null;
        viewRlGeneralSettings.setOnClickListener(null);
        viewRlGeneralSettings = null;
        viewMultiscreen.setOnClickListener(null);
        viewMultiscreen = null;
        viewMultiInner.setOnClickListener(null);
        viewMultiInner = null;
        viewRlGeneralSettingsCard.setOnClickListener(null);
        viewRlGeneralSettingsCard = null;
        viewRlPlayerSettings.setOnClickListener(null);
        viewRlPlayerSettings = null;
        viewCardAppUpdate.setOnClickListener(null);
        viewCardAppUpdate = null;
        viewLlAppUpdate.setOnClickListener(null);
        viewLlAppUpdate = null;
        viewCardRateus.setOnClickListener(null);
        viewCardRateus = null;
        viewSpeedtestCard.setOnClickListener(null);
        viewSpeedtestCard = null;
        viewLlRateus.setOnClickListener(null);
        viewLlRateus = null;
        viewSpeedTest.setOnClickListener(null);
        viewSpeedTest = null;
        viewCvExternalPlayers.setOnClickListener(null);
        viewCvExternalPlayers = null;
        viewLlExternalPlayer.setOnClickListener(null);
        viewLlExternalPlayer = null;
        viewCardScreenType.setOnClickListener(null);
        viewCardScreenType = null;
        viewLlScreenType.setOnClickListener(null);
        viewLlScreenType = null;
        viewCardBackupRestore.setOnClickListener(null);
        viewCardBackupRestore = null;
        viewLlBackupRestore.setOnClickListener(null);
        viewLlBackupRestore = null;
        viewCvVpn.setOnClickListener(null);
        viewCvVpn = null;
        viewLlVpn.setOnClickListener(null);
        viewLlVpn = null;
        // The click-only view is cleared last, the same way as the others, though no activity
        // field ever held it.
        viewRlMovie.setOnClickListener(null);
        viewRlMovie = null;
    }
}
