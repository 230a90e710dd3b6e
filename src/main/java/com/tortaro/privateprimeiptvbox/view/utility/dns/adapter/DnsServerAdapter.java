/*
 * Feeds DnsServer items to a list using the platform's single-text row.
 */
package com.tortaro.privateprimeiptvbox.view.utility.dns.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortaro.privateprimeiptvbox.view.utility.dns.model.DnsServer;

import java.util.List;

/** One row per server, showing its name. */
public class DnsServerAdapter extends ArrayAdapter<DnsServer> {
    public DnsServerAdapter(Context context, List<DnsServer> servers) {
        super(context, android.R.layout.simple_list_item_1, servers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row and fills it from toString;
        // simple_list_item_1 is a bare TextView, so the cast holds, and the name then replaces
        // that text.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
