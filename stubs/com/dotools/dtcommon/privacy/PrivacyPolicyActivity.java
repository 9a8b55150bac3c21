// Replacement for the maker's hosted privacy policy page: a plain screen showing its title, no network.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("隐私政策");
        setContentView(title);
    }
}
