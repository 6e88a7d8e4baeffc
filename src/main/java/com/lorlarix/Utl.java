/*
 * Loads a whole JSON asset into one JSONObject; the folder is prefixed as given, so it needs its
 * own trailing slash, as in "accodes/".
 */
package com.lorlarix;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class Utl {

    /**
     * Reads the asset folder + name + ".json" through the running Remotes and parses it. Read and
     * parse errors go to the caller.
     */
    public static JSONObject getJSONObjectFromFile(String name, String folder) throws IOException, JSONException {
        try (InputStream in = Remotes.getContext().getAssets().open(folder + name + ".json")) {
            // "\\A" matches only at the start of input, so next() returns the whole stream as one
            // token; an empty file makes next() throw NoSuchElementException.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
