/*
 * Launcher screen whose only job is to gate on permissions. onCreate asks PermissionsHelper to
 * check and request them, passing this activity as the callback. The system's answer returns
 * through onRequestPermissionsResult, which hands it to the helper. The helper then calls back
 * onPermissionsGranted, which opens LoginActivity, or onPermissionsDenied, which does nothing
 * here.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.logpax_evento.v2.databinding.ActivityMainBinding;
import com.app.logpax_evento.v2.utils.PermissionsHelper;

import java.util.List;

/**
 * Launcher: asks for the permissions and opens the sign-in once the helper reports them granted.
 */
public class MainActivity extends AppCompatActivity implements PermissionsHelper.PermissionsCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        PermissionsHelper.checkAndRequestPermissions(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw result is forwarded after super, unread; deciding granted or denied is left
        // entirely to the helper.
        PermissionsHelper.handlePermissionsResult(this, requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted() {
        // finish drops the launcher from the back stack, so Back from the sign-in screen does not
        // return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onPermissionsDenied(List<String> permissionsDenied, boolean shouldShowRationale) {
        // The status dialog already lists the denied permissions and offers the settings.
    }
}
