package listeners;

import android.view.View;

import com.valrobex.privacy.adapter.PayPageVipAdapter;
import com.valrobex.privacy.bean.VipListBean;

/**
 * A click on a plan row: that plan becomes the only selected one, the rows are redrawn and the
 * screen's listener is told which plan was chosen.
 */
public final class VipItemClickListener implements View.OnClickListener {
    public final PayPageVipAdapter adapter;
    public final int position;

    public VipItemClickListener(PayPageVipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(adapter.items.get(position));
        }
    }
}
