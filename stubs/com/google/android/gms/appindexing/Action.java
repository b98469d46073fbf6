// Stand-in for the app indexing action of Google Play services: nothing is indexed here.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        // This ignores its arguments; the real method builds an action from them.
        return new Action();
    }
}
