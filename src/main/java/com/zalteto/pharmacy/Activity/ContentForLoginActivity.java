/*
 * Hosts the login flow in the R.id.login container, starting it with a WelcomeFragment, and passes
 * every activity result it receives to each fragment currently in its fragment manager.
 */
package com.zalteto.pharmacy.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalteto.pharmacy.Fragment.WelcomeFragment;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.FragmentUtil;

import java.util.List;

public class ContentForLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_for_login);
        // A recreated activity gets its fragments back from the saved state, so the welcome
        // screen is added only on the first create.
        if (savedInstanceState == null) {
            FragmentUtil.addFragment(ContentForLoginActivity.this, new WelcomeFragment(), R.id.login);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to each attached fragment, not just the one that started the request,
        // so each fragment must check requestCode itself and ignore codes that are not its own.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
