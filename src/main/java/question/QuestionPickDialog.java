/*
 * A picker over a given list of security questions. initViews fills a vertical RecyclerView from
 * it, each row showing the question text, and a tap passes that row's bean to callback and then
 * dismisses the dialog. The adapter reads the list live, with no copy, and nothing notifies it of
 * later changes.
 */
package question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.applock.R;
import com.valrobex.applock.bean.SecurityQuestionBean;

import java.util.List;

import common.BaseDialog;
import kotlin.jvm.functions.Function1;

/**
 * Lists the security questions; tapping one hands it to the callback and closes the dialog.
 */
public final class QuestionPickDialog extends BaseDialog {
    public final List<SecurityQuestionBean> questions;
    public final Function1 callback;

    public QuestionPickDialog(Context context, List<SecurityQuestionBean> questions, Function1 callback) {
        super(context);
        this.questions = questions;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_question_pick;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final SecurityQuestionBean bean = questions.get(position);
                TextView text = holder.itemView.findViewById(R.id.question);
                text.setText(bean.getQ());
                // The listener is replaced on every bind and captures the bean for this position,
                // so a recycled row always reports the question it now shows.
                holder.itemView.setOnClickListener(v -> {
                    // callback is a raw Function1, and its return value is ignored.
                    callback.invoke(bean);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return questions.size();
            }
        });
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public float getWidthRatio() {
        // 0.85f, a little narrower than SearchDialog's 0.9f.
        return 0.85f;
    }
}
