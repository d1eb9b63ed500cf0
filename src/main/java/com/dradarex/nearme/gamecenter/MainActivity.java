/*
 * Entry activity: after the platform's own onCreate, it hands itself to a new GameHomepageView to
 * show the homepage.
 */
package com.dradarex.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;

import com.ui.GameHomepageView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new GameHomepageView().show(this);
    }
}
