/*
 * Shows a centered permission prompt in the MyDialog style, with a message, a cancel button and a
 * confirm button. The two callbacks are fixed at construction. The three texts are public and are
 * copied into the layout in onCreate, so they must be set before the dialog is first shown. Cancel
 * goes through DialogClickListener code 0, which runs cancelCallback and then dismisses; confirm
 * goes through ClickAction code 2.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elmemex.base.R;

import app.ui.ClickAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends Dialog {
   public final Function0<Unit> confirmCallback;
   public final Function0<Unit> cancelCallback;
   public String cancelText;
   public String confirmText;
   public String messageText;
   public static final int DEFAULT_VALUE = 0;

   /**
    * The button texts start as fixed labels and the message starts empty; callers overwrite
    * messageText before show.
    */
   public PermissionDialog(Context context, RequestPermissionTask confirmCallback, NoOpAction cancelToDo) {
      super(context, R.style.MyDialog);
      Intrinsics.checkNotNullParameter(cancelToDo, "cancelToDo");
      this.confirmCallback = confirmCallback;
      this.cancelCallback = cancelToDo;
      this.cancelText = "取消";
      this.confirmText = "去授权";
      this.messageText = "";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_permission_base);
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes;
      // getWindow can return null, and then every attribute write below is skipped.
      if (window != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      if (attributes != null) {
         // The dialog is full width and only as tall as its content.
         attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      }

      if (attributes != null) {
         attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
      }

      if (attributes != null) {
         // Centers the dialog in the window.
         attributes.gravity = Gravity.CENTER;
      }

      ((TextView)this.findViewById(R.id.cancelBtn)).setText(this.cancelText);
      ((TextView)this.findViewById(R.id.confirmBtn)).setText(this.confirmText);
      ((TextView)this.findViewById(R.id.tv_msg)).setText(this.messageText);
      ((TextView)this.findViewById(R.id.cancelBtn)).setOnClickListener(new DialogClickListener(this, 0));
      ((TextView)this.findViewById(R.id.confirmBtn)).setOnClickListener(new ClickAction(this, 2));
   }
}
