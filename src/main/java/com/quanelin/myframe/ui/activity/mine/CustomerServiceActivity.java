/*
 * Sets the title and back button, then places one CustomerFragment into the frameLayout container
 * of a generic host layout, where the fragment does the work.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.widget.TextView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.ui.fragment.mine.CustomerFragment;

/**
 * The customer-service centre: hosts CustomerFragment.
 */
public class CustomerServiceActivity extends BaseMvpActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.kfzx);
        // A page that the system restored stays; only a fresh screen adds one.
        if (getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            // commit() is asynchronous, so the fragment is attached after this method returns, not
            // at once.
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new CustomerFragment()).commit();
        }
    }
}
