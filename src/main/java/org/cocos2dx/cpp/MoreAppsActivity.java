/*
 * Shows a list of game names and, on a tap, opens the store page for the package at the same
 * position. The names array fills the list and the packages array is read by row position, so the
 * two must stay the same length and in the same order.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the studio's other games; a tap opens that game's store page (market: link, or the
 * https page when no activity handles market: links).
 */
public class MoreAppsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        String[] packages = getResources().getStringArray(R.array.more_apps_packages);
        ListView list = findViewById(R.id.more_apps_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.more_apps_names)));
        // position comes from the adapter over more_apps_names, so a names array longer than
        // packages would throw ArrayIndexOutOfBoundsException here.
        list.setOnItemClickListener((parent, view, position, id) -> openStorePage(packages[position]));
    }

    private void openStorePage(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
