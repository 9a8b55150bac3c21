// Replacement for the maker's hosted ICP filing page: a plain screen showing its title, no network.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ICPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("ICP备案");
        setContentView(title);
    }
}
