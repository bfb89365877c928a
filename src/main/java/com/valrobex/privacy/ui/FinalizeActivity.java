package com.valrobex.privacy.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class FinalizeActivity extends AppCompatActivity {
    /**
     * Forwards the finalize-provision action to {@link DummyActivity} in a new task and closes itself.
     *
     * @param savedInstanceState saved state
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(getApplicationContext(), DummyActivity.class);
        intent.setAction("com.valrobex.privacy.action.FINALIZE_PROVISION");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
