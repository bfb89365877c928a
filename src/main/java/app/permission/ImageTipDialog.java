/*
 * Shows a tip dialog with a title, a body, a confirm button and an optional image, which Glide
 * loads from a resource id. The public text and image fields are read only in initViews. That
 * method copies them into the views of the dialog_tip_img layout and wires the confirm button to a
 * ClickHandler with code 1.
 */
package app.permission;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elmemex.base.R;

import kotlin.jvm.functions.Function0;

import app.clicklistener.ClickHandler;

import common.BaseDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTipDialog extends BaseDialog {
   /**
    * The text fields default to empty strings, so any part left unset shows blank rather than
    * null.
    */
   public String titleText = "";
   public TextView titleView;
   public String bodyText = "";
   public TextView bodyView;
   public String confirmText = "";
   public TextView confirmView;
   /**
    * Null means no image: initViews then skips the Glide load and leaves the image view as the
    * layout defines it.
    */
   public Integer imageRes;
   public ImageView imageView;
   public final int layoutId;
   public static final int DEFAULT_VALUE = 0;
   public Function0<Unit> onConfirm;

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public final float getWidthRatio() {
      return 0.9F;
   }

   @Override
   public final void initViews() {
      // Each lookup can return null if the layout lacks that id, and every later use of these
      // views is guarded for that case.
      this.titleView = (TextView)this.findViewById(R.id.title);
      this.bodyView = (TextView)this.findViewById(R.id.body);
      this.confirmView = (TextView)this.findViewById(R.id.confirm_button);
      this.imageView = (ImageView)this.findViewById(R.id.iv_img);
      TextView textView = this.titleView;
      if (textView != null) {
         textView.setText(this.titleText);
      }

      textView = this.bodyView;
      if (textView != null) {
         textView.setText(this.bodyText);
      }

      textView = this.confirmView;
      if (textView != null) {
         textView.setText(this.confirmText);
      }

      // Loads only when both an image resource and its view exist. checkNotNull asserts this again
      // for the local copy.
      if (this.imageRes != null && this.imageView != null) {
         RequestBuilder<Drawable> request = Glide.with(this.getContext()).load(this.imageRes);
         ImageView image = this.imageView;
         Intrinsics.checkNotNull(image);
         request.into(image);
      }

      View confirm = this.confirmView;
      if (confirm != null) {
         confirm.setOnClickListener(new ClickHandler(this, 1));
      }

   }

   @Override
   public final void onShow() {
   }

   @Override
   public final void onDismiss() {
   }

   public ImageTipDialog(Context mContext) {
      super(mContext);
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.layoutId = R.layout.dialog_tip_img;
   }
}
