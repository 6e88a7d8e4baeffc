/*
 * Builds the remote list from asset file names and hands the chosen name to Remotes through shared
 * preferences rather than the intent, so Remotes reads whatever name was last committed.
 */
package com.lorlarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of remotes: one row per file in assets/accodes/. A tap stores the remote's name as
 * "ACRemote" in "spwremote", where Remotes reads it, and opens Remotes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final List<String> remotes = new ArrayList<String>();
        try {
            for (String file : getAssets().list("accodes")) {
                // Removes every ".json" in the name, so "LG AC1.json" is listed as "LG AC1", the
                // name that Utl later turns back into a file name.
                remotes.add(file.replace(".json", ""));
            }
        } catch (IOException e) {
            // If the folder cannot be listed, the error is only printed and the list shows
            // whatever was added before it.
            e.printStackTrace();
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, remotes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit() writes synchronously, so the name is saved before Remotes starts and
                // reads it.
                getSharedPreferences("spwremote", MODE_PRIVATE).edit()
                        .putString("ACRemote", remotes.get(position)).commit();
                startActivity(new Intent(MainActivity.this, Remotes.class));
            }
        });
    }
}
