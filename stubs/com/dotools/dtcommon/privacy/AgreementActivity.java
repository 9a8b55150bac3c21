// Replacement for the maker's hosted user agreement page: a plain screen showing its title, no network.
package com.dotools.dtcommon.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("用户协议");
        setContentView(title);
    }
}
