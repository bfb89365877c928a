/*
 * A stateless condition shared through the single instance: it returns false when the Utility
 * platform check passes, and otherwise whether MainFragment.emptyItems is empty.
 */
package app.handler;

import com.valrobex.privacy.ui.fragment.MainFragment;
import com.valrobex.privacy.util.Utility;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainListEmptyCheck extends Lambda implements Function0 {
   public static final MainListEmptyCheck instance = new MainListEmptyCheck();

   public MainListEmptyCheck() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Utility.isMiui() ? false : MainFragment.emptyItems.isEmpty();
   }
}
