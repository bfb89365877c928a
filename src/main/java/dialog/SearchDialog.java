/*
 * Typing in the search box filters the stored lock rows live. initViews wires the cancel button, a
 * MainAdapter list and a text watcher whose afterTextChanged calls filter with the whole text.
 * filter reads every CommLockInfo row from the repository's session on each call and passes the
 * matches to the adapter, replacing what it showed. onShow clears the box, which through the
 * watcher runs filter on an empty text and so empties the list left from the previous search.
 */
package dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.applock.R;
import com.valrobex.applock.adapter.MainAdapter;
import com.valrobex.applock.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

import common.BaseDialog;
import lock.LockInfoRepository;

/**
 * Search in the lock list: the apps whose name holds the typed text, each with its lock switch.
 * The lock list reloads when the dialog closes.
 */
public final class SearchDialog extends BaseDialog {
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public MainAdapter adapter;

    public SearchDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_search;
    }

    @Override
    public void initViews() {
        searchEdit = findViewById(R.id.edit_query);
        recyclerView = findViewById(R.id.recyclerView);
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismiss());
        adapter = new MainAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged reacts, so each edit, paste or the clearing in onShow
                // yields one filter call with the full current text.
                filter(s.toString());
            }
        });
    }

    /** Shows the rows whose app name contains the text; an empty text shows none. */
    public void filter(String text) {
        List<CommLockInfo> result = new ArrayList<>();
        // Blank or spaces-only text skips the lookup. Otherwise the trimmed text is matched
        // case-insensitively anywhere in the name, so " pho " matches "Photos". Rows with no name
        // are never matched.
        if (!text.trim().isEmpty()) {
            for (CommLockInfo info : LockInfoRepository.sInstance.commLockDao.session.loadAll(CommLockInfo.class)) {
                if (info.getAppName() != null && info.getAppName().toLowerCase().contains(text.trim().toLowerCase())) {
                    result.add(info);
                }
            }
        }
        // Called even for an empty result, so the previous matches disappear.
        adapter.setData(result);
    }

    @Override
    public void onShow() {
        if (searchEdit != null) {
            searchEdit.setText("");
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public float getWidthRatio() {
        return 0.9f;
    }
}
