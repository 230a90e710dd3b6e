/*
 * Keeps the DNS screen's choices in a private SharedPreferences file reached through one shared
 * instance. Each call fetches the file again via MyApplication.getAppContext, so nothing here
 * works before the application's onCreate has stored the context. Writes use apply, which updates
 * the in-memory values at once and saves to disk in the background, so a read right after a write
 * sees the new value. The custom list is one string holding a JSON array of objects with primary,
 * secondary and name.
 */
package com.tortaro.privateprimeiptvbox.view.utility.dns.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortaro.privateprimeiptvbox.miscelleneious.MyApplication;
import com.tortaro.privateprimeiptvbox.view.utility.dns.model.DnsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The DNS screen's saved choices: the mode, the custom entry (as JSON) and the picked server. */
public final class DnsPreferences {
    private static final DnsPreferences INSTANCE = new DnsPreferences();
    private static final String KEY_CUSTOM_ENABLED = "custom_dns_enabled";
    private static final String KEY_CUSTOM_LIST = "custom_dns_list";
    private static final String KEY_SELECTED_SERVER = "selected_server_name";

    private DnsPreferences() {
    }

    public static DnsPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return MyApplication.getAppContext().getSharedPreferences("dns_preferences", Context.MODE_PRIVATE);
    }

    public boolean isCustomDnsEnabled() {
        return preferences().getBoolean(KEY_CUSTOM_ENABLED, false);
    }

    public void setCustomDnsEnabled(boolean enabled) {
        preferences().edit().putBoolean(KEY_CUSTOM_ENABLED, enabled).apply();
    }

    public String getSelectedServerName() {
        return preferences().getString(KEY_SELECTED_SERVER, null);
    }

    public void setSelectedServerName(String name) {
        preferences().edit().putString(KEY_SELECTED_SERVER, name).apply();
    }

    /** The saved custom entries, or null when none were saved. */
    public List<DnsServer> getCustomDnsList() {
        // A missing key gives null; a saved empty array gives an empty list, which DnsConfig
        // treats the same as null.
        String json = preferences().getString(KEY_CUSTOM_LIST, null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<DnsServer> servers = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                servers.add(new DnsServer(item.getString("primary"), item.getString("secondary"), item.getString("name")));
            }
            return servers;
        } catch (JSONException e) {
            // Text that isn't a JSON array, or an entry lacking one of the three string fields, is
            // rethrown unchecked rather than read as no entries.
            throw new IllegalStateException("Saved custom DNS list is not valid JSON", e);
        }
    }

    public void setCustomDnsList(List<DnsServer> servers) {
        JSONArray array = new JSONArray();
        try {
            for (DnsServer server : servers) {
                array.put(new JSONObject().put("primary", server.getPrimaryDns())
                        .put("secondary", server.getSecondaryDns()).put("name", server.getName()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The whole list replaces the previous one in a single value; an empty list is saved as []
        // and reads back as empty, not null.
        preferences().edit().putString(KEY_CUSTOM_LIST, array.toString()).apply();
    }
}
