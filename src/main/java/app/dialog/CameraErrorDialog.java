/*
 * Shows nine choices in a dialog and attaches a click listener to each row. Rows one to four and
 * six to nine share four listener classes, paired by position. Within each pair, a second argument
 * of 0 marks the first group and 1 the second. Row five gets its own handler with code 15. The
 * selection handler passed in is kept as a Function1 taking an Integer.
 */
package app.dialog;

import android.widget.TextView;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.AutoRecordPicActivity;

import common.BaseDialog;
import app.handler.AutoRecordFailedCountHandler;
import kotlin.Unit;
import app.ui.ClickHandler;

import kotlin.jvm.functions.Function1;

/**
 * 相机错误弹窗
 */
public final class CameraErrorDialog extends BaseDialog {
    public final Function1<Integer, Unit> onOptionSelected;

    
    @Override
    public int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.dialog_camera_error_count;
    }

    /**
     * Pairs such as tv_1 and tv_6 use the same listener class, so changing that class changes both
     * rows; only the 0 or 1 argument tells them apart.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_1)).setOnClickListener(new FailCount1Or6Listener(this, 0));
        ((TextView) findViewById(R.id.tv_2)).setOnClickListener(new FailCount2Or7Listener(this, 0));
        ((TextView) findViewById(R.id.tv_3)).setOnClickListener(new FailCount3Or8Listener(this, 0));
        ((TextView) findViewById(R.id.tv_4)).setOnClickListener(new FailCount4Or9Listener(this, 0));
        ((TextView) findViewById(R.id.tv_5)).setOnClickListener(
                new ClickHandler(15, this));

        ((TextView) findViewById(R.id.tv_6)).setOnClickListener(new FailCount1Or6Listener(this, 1));
        ((TextView) findViewById(R.id.tv_7)).setOnClickListener(new FailCount2Or7Listener(this, 1));
        ((TextView) findViewById(R.id.tv_8)).setOnClickListener(new FailCount3Or8Listener(this, 1));
        ((TextView) findViewById(R.id.tv_9)).setOnClickListener(new FailCount4Or9Listener(this, 1));
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    /**
     * The handler is stored as a Function1, so it must implement Function1<Integer, Unit>.
     */
    public CameraErrorDialog(AutoRecordPicActivity context, AutoRecordFailedCountHandler onOptionSelected) {
        super(context);
        this.onOptionSelected = onOptionSelected;
    }

    @Override
    public float getWidthRatio() {
        return 0.9f;
    }
}
